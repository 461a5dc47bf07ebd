SELECT c.unid_conv, c.fat_conv
FROM conversao c
WHERE c.unid_conv IN (SELECT m.unid FROM movimento m
    WHERE m.empresa_id = ? AND m.data BETWEEN ? AND ? AND m.item_id = c.item_id)
  AND c.item_id = ?
ORDER BY c.unid_conv

SELECT u.unid, u.descr
FROM unidade u
WHERE EXISTS (SELECT 1 FROM movimento m JOIN item i ON i.id = m.item_id
  WHERE m.empresa_id = ? AND m.data BETWEEN ? AND ? AND (m.unid = u.unid OR i.unid_inv = u.unid))
ORDER BY u.unid

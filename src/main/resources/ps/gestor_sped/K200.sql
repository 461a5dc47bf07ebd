SELECT it.cod_item, e.qtd, e.ind_est, p.cod_part
FROM estoque e
JOIN item it ON it.id = e.item_id
LEFT JOIN pessoa p ON p.id = e.pessoa_id
WHERE e.empresa_id = ? AND e.data = ?
ORDER BY it.cod_item, p.cod_part

SELECT i.id AS item_id, i.cod_item, i.descr_item, i.cod_barra, i.unid_inv, i.tipo_item, i.cod_ncm, i.cod_gen, i.cest
FROM item i
WHERE i.id IN (SELECT m.item_id FROM movimento m WHERE m.empresa_id = ? AND m.data BETWEEN ? AND ?)
ORDER BY i.cod_item

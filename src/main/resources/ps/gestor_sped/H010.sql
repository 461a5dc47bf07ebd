SELECT it.cod_item, it.unid_inv AS unid, i.qtd, i.vl_unit, i.vl_item, i.ind_prop, p.cod_part,
  i.txt_compl, i.cod_cta, i.vl_item_ir
FROM inventario i
JOIN item it ON it.id = i.item_id
LEFT JOIN pessoa p ON p.id = i.pessoa_id
WHERE i.empresa_id = ? AND i.data = ?
ORDER BY it.cod_item, p.cod_part

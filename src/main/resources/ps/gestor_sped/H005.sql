SELECT COALESCE(SUM(vl_item), 0) AS vl_inv
FROM inventario
WHERE empresa_id = ? AND data = ?

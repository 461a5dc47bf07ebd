SELECT cod_comb
FROM item
WHERE id = ? AND cod_comb IS NOT NULL

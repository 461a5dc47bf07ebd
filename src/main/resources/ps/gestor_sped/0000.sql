SELECT nome, cnpj, cpf, uf, ie, cod_mun, im, suframa, ind_ativ
FROM empresa
WHERE id = ?

SELECT p.cod_part, p.nome, p.cod_pais, p.cnpj, p.cpf, p.ie, p.cod_mun, p.suframa,
  p.endereco AS "end", p.numero AS num, p.complemento AS compl, p.bairro
FROM pessoa p
WHERE p.id IN (SELECT m.pessoa_id FROM movimento m WHERE m.empresa_id = ? AND m.data BETWEEN ? AND ?)
  OR p.id IN (SELECT i.pessoa_id FROM inventario i WHERE i.empresa_id = ? AND i.data = ?)
  OR p.id IN (SELECT e.pessoa_id FROM estoque e WHERE e.empresa_id = ? AND e.data = ?)
ORDER BY p.cod_part

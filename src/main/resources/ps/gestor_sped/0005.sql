SELECT fantasia, cep, endereco AS "end", numero AS num, complemento AS compl, bairro, fone, fax, email
FROM empresa
WHERE id = ?

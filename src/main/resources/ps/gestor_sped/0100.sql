SELECT nome, cpf, cep, endereco AS "end", numero AS num, complemento AS compl, bairro, fone, fax, email, cod_mun
FROM pessoa
WHERE id = ?

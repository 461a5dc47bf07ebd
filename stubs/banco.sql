-- Stand-in for the ERP's Firebird database, which can't be had here: the tables the
-- exporter's queries read and a small sample company. H2 runs it in memory from
-- configuracao.properties.
CREATE TABLE empresa (id INTEGER PRIMARY KEY, nome VARCHAR(100), fantasia VARCHAR(60), cnpj VARCHAR(14),
  cpf VARCHAR(11), uf VARCHAR(2), ie VARCHAR(14), cod_mun VARCHAR(7), im VARCHAR, suframa VARCHAR(9),
  ind_ativ INTEGER, cep VARCHAR(8), endereco VARCHAR(60), numero VARCHAR(10), complemento VARCHAR(60),
  bairro VARCHAR(60), fone VARCHAR(11), fax VARCHAR(11), email VARCHAR);
CREATE TABLE pessoa (id INTEGER PRIMARY KEY, cod_part VARCHAR(60), nome VARCHAR(100), cod_pais VARCHAR(5),
  cnpj VARCHAR(14), cpf VARCHAR(11), ie VARCHAR(15), cod_mun VARCHAR(7), suframa VARCHAR(9), cep VARCHAR(8),
  endereco VARCHAR(60), numero VARCHAR(10), complemento VARCHAR(60), bairro VARCHAR(60), fone VARCHAR(11),
  fax VARCHAR(11), email VARCHAR);
CREATE TABLE unidade (unid VARCHAR(6) PRIMARY KEY, descr VARCHAR);
CREATE TABLE item (id INTEGER PRIMARY KEY, cod_item VARCHAR(60), descr_item VARCHAR, cod_barra VARCHAR,
  unid_inv VARCHAR(6), tipo_item VARCHAR(2), cod_ncm VARCHAR(8), cod_gen VARCHAR(2), cest VARCHAR(7),
  cod_comb VARCHAR);
CREATE TABLE conversao (item_id INTEGER, unid_conv VARCHAR(6), fat_conv NUMERIC(15,6));
CREATE TABLE movimento (empresa_id INTEGER, data DATE, pessoa_id INTEGER, item_id INTEGER, unid VARCHAR(6));
CREATE TABLE inventario (empresa_id INTEGER, data DATE, item_id INTEGER, pessoa_id INTEGER, ind_prop INTEGER,
  qtd NUMERIC(15,3), vl_unit NUMERIC(15,6), vl_item NUMERIC(15,2), txt_compl VARCHAR, cod_cta VARCHAR,
  vl_item_ir NUMERIC(15,2));
CREATE TABLE estoque (empresa_id INTEGER, data DATE, item_id INTEGER, pessoa_id INTEGER, ind_est INTEGER,
  qtd NUMERIC(15,3));

INSERT INTO empresa VALUES (1, 'Comércio Exemplo Ltda', 'Posto Exemplo', '11222333000181', NULL, 'SP',
  '110042490114', '3550308', NULL, NULL, 1, '01001000', 'Rua Direita', '100', 'Sala 1', 'Centro',
  '1133334444', NULL, 'contato@exemplo.com.br');
INSERT INTO pessoa VALUES
  (1, 'CONT01', 'Maria Contadora', '01058', NULL, '12345678909', NULL, '3550308', NULL, '01002000',
   'Rua do Contador', '10', NULL, 'Sé', '1122223333', NULL, 'maria@contabil.com.br'),
  (2, 'FORN01', 'Distribuidora de Combustíveis SA', '01058', '33444555000166', NULL, '110111222113', '3509502',
   NULL, '13010000', 'Avenida Brasil', '2000', NULL, 'Jardim', NULL, NULL, NULL),
  (3, 'CLI01', 'João Cliente', '01058', NULL, '98765432100', NULL, '3304557', NULL, '22020000',
   'Rua das Flores', '5', 'Apto 2', 'Copacabana', NULL, NULL, NULL);
INSERT INTO unidade VALUES ('UN', 'Unidade'), ('L', 'Litro'), ('CX', 'Caixa com 12 unidades'), ('KG', 'Quilograma');
INSERT INTO item VALUES
  (1, 'GAS01', 'Gasolina comum', NULL, 'L', '00', '27101259', '27', NULL, '320102001'),
  (2, 'OLEO01', 'Óleo lubrificante 1L', '7891234567895', 'UN', '00', '27101932', '27', '0600500', NULL),
  (3, 'FILTRO01', 'Filtro de óleo', NULL, 'UN', '00', '84212300', '84', NULL, NULL);
INSERT INTO conversao VALUES (2, 'CX', 12), (2, 'KG', 0.9);
INSERT INTO movimento VALUES
  (1, '2026-01-05', 2, 1, 'L'),
  (1, '2026-01-10', 2, 2, 'CX'),
  (1, '2026-01-20', 3, 3, 'UN');
INSERT INTO inventario VALUES
  (1, '2025-12-31', 1, NULL, 0, 1500, 5.899, 8848.50, NULL, '1.1.3.01', NULL),
  (1, '2025-12-31', 2, NULL, 0, 24, 35.5, 852, NULL, '1.1.3.01', NULL);
INSERT INTO estoque VALUES
  (1, '2026-01-31', 1, NULL, 0, 1200),
  (1, '2026-01-31', 2, NULL, 0, 36),
  (1, '2026-01-31', 3, 2, 2, 4);

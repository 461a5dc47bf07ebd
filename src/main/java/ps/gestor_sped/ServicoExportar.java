/*
 * Reads a properties file of export settings, opens one JDBC connection and builds an in-memory
 * list of SPED records for block 0, block H and block K, in output order. executar drives the
 * whole run. Each optional group is switched on by a "<code>.gerar" property equal to S, and
 * getSql loads the SQL text for each query from a class-path resource. Each result row becomes one
 * Registro subclass appended to the shared list. One counter, linhas, is reset for each block so
 * that each closing record (0990, H990, K990) gets the number of lines in its block, itself
 * included. Failures are turned into ServicoException with a status that separates setup, SQL and
 * other runtime errors.
 */
package ps.gestor_sped;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * Serviço que faz a leitura do banco de dados e gera a lista de registros do
 * SPED.
 *
 */
public class ServicoExportar {

    /**
     * Faz a exportação dos dados.
     *
     * @param opcoes Objeto contendo as opções da exportação.
     * @return Lista de {@link Registro} gerados.
     * @throws ps.gestor_sped.ServicoException Caso ocorra algum erro durante a
     * exportação.
     */
    public List<Registro> executar(OpcoesExportar opcoes)
            throws ServicoException {
        // Capturando a instância do Logger.
        final Logger logger = Logger.getLogger(this.getClass().getPackage().getName());

        // Carregando o arquivo de configuração.
        final Properties configuracao = new Properties();

        // The path of the properties file comes from the options and is read as UTF-8, and both
        // stream and reader are closed automatically. A missing or unreadable file ends the export
        // before any connection is opened.
        try (InputStream inputStream = new FileInputStream(opcoes.configuracao);
                Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {
            configuracao.load(reader);
        } catch (IOException excecaoIo) {
            // Configuration failures are reported with the setup status and, unlike the database
            // failures further down, are not logged here.
            throw new ServicoException(ServicoStatus.ERRO_SETUP, excecaoIo);
        }

        // Preparando as propriedades para a conexão com o banco de dados.
        final Properties jdbcProperties = new Properties();
        // These driver properties are set in code, and only the URL is taken from the
        // configuration file. The roleName and charSet keys go to the driver exactly as given.
        jdbcProperties.setProperty("user", "DB_USER");
        jdbcProperties.setProperty("password", "DB_PASSWORD");
        jdbcProperties.setProperty("roleName", "publico");
        jdbcProperties.setProperty("charSet", "UTF-8");

        // Criando o DataSource.
        final DataSource dataSource
                = new DataSourceAbstrato() {
                    // Anonymous DataSource whose getConnection opens a new DriverManager
                    // connection on every call, combining the jdbc.url entry of the loaded
                    // configuration with the fixed properties above. It captures both final
                    // Properties objects, and executar calls it exactly once.
                    @Override
                    public Connection getConnection() throws SQLException {
                        return DriverManager.getConnection(
                                configuracao.getProperty("jdbc.url"),
                                jdbcProperties);
                    }
                };

        // Convertendo as datas para o formato LocalDate.
        final LocalDate dataInicial
                = LocalDate.parse(
                        opcoes.dataInicial,
                        DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        // Both dates use the pattern two-digit day, two-digit month, four-digit year. The parsing
        // happens before the database try block, so a malformed value throws
        // DateTimeParseException straight to the caller instead of becoming a ServicoException.
        final LocalDate dataFinal
                = LocalDate.parse(
                        opcoes.dataFinal,
                        DateTimeFormatter.ofPattern("dd/MM/yyyy"));

        // Determinando se o bloco de estoque deve ser gerado.
        final Boolean gerarBlocoH = (opcoes.dataFinalBlocoH != null);

        // Preparando um objeto para armazenar os registros gerados.
        final List<Registro> result = new ArrayList<>();

        // Preparando um contador para a quantidade de linhas geradas.
        Integer linhas = 0;

        // The connection is the only resource shared by every query below and is closed when this
        // block exits, normally or by exception. Autocommit is switched off and nothing is
        // committed, so all queries run in one transaction on this connection. Any exception
        // thrown inside, including those from getSql and from parsing numeric settings, reaches
        // one of the two catch clauses at the end.
        try (Connection connection = dataSource.getConnection()) {
            // Desativa o autocommit.
            connection.setAutoCommit(false);
            // Coloca a conexão em modo somente leitura.
            connection.setReadOnly(true);

            // Calling equals on the constant S means a missing key gives false instead of an
            // exception, and values such as s or N skip the group. This one check covers 0000,
            // 0001 and 0005 together.
            if ("S".equals(configuracao.getProperty("0000.gerar"))) {
                // Obtendo os dados para o registro 0000.
                try (PreparedStatement preparedStatement
                        = connection.prepareStatement(getSql("0000.sql"))) {
                    // empresa.id is parsed from text at every use. A missing or non-numeric value
                    // throws NumberFormatException, which is a RuntimeException and is reported
                    // with the ERRO_ARQUIVO status.
                    preparedStatement.setInt(1, new Integer(configuracao.getProperty("empresa.id")));
                    logger.info("Preparando registro 0000");
                    try (ResultSet resultSet = preparedStatement.executeQuery()) {
                        logger.info("Gerando registro 0000");
                        // Every row returned by 0000.sql yields one Registro0000. The start and
                        // end dates come from the options, not from the query. The perfil
                        // indicator comes from the configuration, defaults to A and is
                        // upper-cased, so a and A both give A.
                        while (resultSet.next()) {
                            result.add(
                                    new Registro0000(
                                            "0000",
                                            configuracao.getProperty("0000.versao"),
                                            0,
                                            dataInicial,
                                            dataFinal,
                                            resultSet.getString("nome"),
                                            resultSet.getString("cnpj"),
                                            resultSet.getString("cpf"),
                                            resultSet.getString("uf"),
                                            resultSet.getString("ie"),
                                            resultSet.getString("cod_mun"),
                                            resultSet.getString("im"),
                                            resultSet.getString("suframa"),
                                            configuracao.getProperty("0000.indicador.perfil", "A").toUpperCase(),
                                            resultSet.getInt("ind_ativ")));
                            // linhas starts at 0 and counts every block 0 line added to result, so
                            // that 0990 can report the block total.
                            linhas++;
                        }
                        logger.info("Gerado registro 0000");
                    }
                }

                // Inserindo o registro 0001.
                logger.info("Gerando registro 0001");
                // 0001 carries no query data. It is added right after the 0000 rows and counted
                // like them, but only when the 0000 check passes.
                result.add(
                        new Registro0001(
                                "0001",
                                0));
                logger.info("Gerado registro 0001");
                linhas++;

                // Obtendo os dados para o registro 0005.
                try (PreparedStatement preparedStatement
                        = connection.prepareStatement(getSql("0005.sql"))) {
                    preparedStatement.setInt(1, new Integer(configuracao.getProperty("empresa.id")));
                    logger.info("Preparando registro 0005");
                    try (ResultSet resultSet = preparedStatement.executeQuery()) {
                        logger.info("Gerando registro 0005");
                        // 0005 is bound to the same single empresa.id parameter as 0000, and each
                        // returned row becomes one counted Registro0005.
                        while (resultSet.next()) {
                            result.add(
                                    new Registro0005(
                                            "0005",
                                            resultSet.getString("fantasia"),
                                            resultSet.getString("cep"),
                                            resultSet.getString("end"),
                                            resultSet.getString("num"),
                                            resultSet.getString("compl"),
                                            resultSet.getString("bairro"),
                                            resultSet.getString("fone"),
                                            resultSet.getString("fax"),
                                            resultSet.getString("email")));
                            linhas++;
                        }
                        logger.info("Gerado registro 0005");
                    }
                }
            }

            if ("S".equals(configuracao.getProperty("0100.gerar"))) {
                // Obtendo os dados para o registro 0100.
                try (PreparedStatement preparedStatement
                        = connection.prepareStatement(getSql("0100.sql"))) {
                    // The 0100 query is bound to its own id, 0100.contador.id, not empresa.id. The
                    // CRC and CNPJ values come from the configuration, and the other fields come
                    // from the row.
                    preparedStatement.setInt(1, new Integer(configuracao.getProperty("0100.contador.id")));
                    logger.info("Preparando registro 0100");
                    try (ResultSet resultSet = preparedStatement.executeQuery()) {
                        logger.info("Gerando registro 0100");
                        while (resultSet.next()) {
                            result.add(
                                    new Registro0100(
                                            "0100",
                                            resultSet.getString("nome"),
                                            resultSet.getString("cpf"),
                                            configuracao.getProperty("0100.contador.crc"),
                                            configuracao.getProperty("0100.contabilidade.cnpj"),
                                            resultSet.getString("cep"),
                                            resultSet.getString("end"),
                                            resultSet.getString("num"),
                                            resultSet.getString("compl"),
                                            resultSet.getString("bairro"),
                                            resultSet.getString("fone"),
                                            resultSet.getString("fax"),
                                            resultSet.getString("email"),
                                            resultSet.getString("cod_mun")));
                            linhas++;
                        }
                        logger.info("Gerado registro 0100");
                    }
                }
            }

            if ("S".equals(configuracao.getProperty("0150.gerar"))) {
                // Obtendo os dados do registro 0150.
                try (PreparedStatement preparedStatement
                        = connection.prepareStatement(getSql("0150.sql"))) {
                    // The seven positional parameters must match the placeholders of 0150.sql in
                    // this order: empresa.id at positions 1, 4 and 6, the start date at 2, and the
                    // end date at 3, 5 and 7. Date.valueOf turns each LocalDate into a
                    // java.sql.Date for the same day.
                    preparedStatement.setInt(1, new Integer(configuracao.getProperty("empresa.id")));
                    preparedStatement.setDate(2, Date.valueOf(dataInicial));
                    preparedStatement.setDate(3, Date.valueOf(dataFinal));
                    preparedStatement.setInt(4, new Integer(configuracao.getProperty("empresa.id")));
                    preparedStatement.setDate(5, Date.valueOf(dataFinal));
                    preparedStatement.setInt(6, new Integer(configuracao.getProperty("empresa.id")));
                    preparedStatement.setDate(7, Date.valueOf(dataFinal));
                    // setFetchSize asks the driver to fetch rows in batches of 100. It is only a
                    // hint that a JDBC driver may ignore, and it does not limit how many rows come
                    // back.
                    preparedStatement.setFetchSize(100);
                    logger.info("Preparando registro 0150");
                    try (ResultSet resultSet = preparedStatement.executeQuery()) {
                        logger.info("Gerando registro 0150");
                        while (resultSet.next()) {
                            result.add(
                                    new Registro0150(
                                            "0150",
                                            resultSet.getString("cod_part"),
                                            resultSet.getString("nome"),
                                            resultSet.getString("cod_pais"),
                                            resultSet.getString("cnpj"),
                                            resultSet.getString("cpf"),
                                            resultSet.getString("ie"),
                                            resultSet.getString("cod_mun"),
                                            resultSet.getString("suframa"),
                                            resultSet.getString("end"),
                                            resultSet.getString("num"),
                                            resultSet.getString("compl"),
                                            resultSet.getString("bairro")));
                            linhas++;
                        }
                        logger.info("Gerado registro 0150");
                    }
                }
            }

            if ("S".equals(configuracao.getProperty("0190.gerar"))) {
                // Obtendo os dados do registro 0190.
                try (PreparedStatement preparedStatement
                        = connection.prepareStatement(getSql("0190.sql"))) {
                    // 0190.sql takes three parameters: empresa.id, then the start and the end of
                    // the period.
                    preparedStatement.setInt(1, new Integer(configuracao.getProperty("empresa.id")));
                    preparedStatement.setDate(2, Date.valueOf(dataInicial));
                    preparedStatement.setDate(3, Date.valueOf(dataFinal));
                    logger.info("Preparando registro 0190");
                    preparedStatement.setFetchSize(100);
                    try (ResultSet resultSet = preparedStatement.executeQuery()) {
                        logger.info("Gerando registro 0190");
                        while (resultSet.next()) {
                            result.add(
                                    new Registro0190(
                                            "0190",
                                            resultSet.getString("unid"),
                                            resultSet.getString("descr")));
                            linhas++;
                        }
                        logger.info("Gerado registro 0190");
                    }
                }
            }

            // This one check also produces the child 0206 and 0220 lines, which have no check of
            // their own.
            if ("S".equals(configuracao.getProperty("0200.gerar"))) {
                // Obtendo os dados do registro 0200.
                try (PreparedStatement preparedStatement
                        = connection.prepareStatement(getSql("0200.sql"))) {
                    preparedStatement.setInt(1, new Integer(configuracao.getProperty("empresa.id")));
                    preparedStatement.setDate(2, Date.valueOf(dataInicial));
                    preparedStatement.setDate(3, Date.valueOf(dataFinal));
                    preparedStatement.setFetchSize(100);
                    logger.info("Preparando registro 0200");
                    try (ResultSet resultSet = preparedStatement.executeQuery()) {
                        logger.info("Gerando registro 0200");
                        while (resultSet.next()) {
                            // The item id is read before the nested queries because it keys both
                            // child lookups for this 0200 row. The outer ResultSet stays open on
                            // the same connection while they run.
                            final Integer itemId = resultSet.getInt("item_id");
                            result.add(
                                    new Registro0200(
                                            "0200",
                                            resultSet.getString("cod_item"),
                                            resultSet.getString("descr_item"),
                                            resultSet.getString("cod_barra"),
                                            "",
                                            resultSet.getString("unid_inv"),
                                            resultSet.getString("tipo_item"),
                                            resultSet.getString("cod_ncm"),
                                            "",
                                            resultSet.getString("cod_gen"),
                                            "",
                                            BigDecimal.ZERO,
                                            resultSet.getString("cest")));
                            // Each 0200 is counted before its children. Because the 0206 and 0220
                            // rows are appended right after it, each item's children sit directly
                            // behind it in result. For an item with one 0206 row and two 0220
                            // rows, linhas grows by 4 in this pass of the loop.
                            linhas++;

                            // Obtendo os dados do registro 0206.
                            try (PreparedStatement preparedStatement2
                                    = connection.prepareStatement(getSql("0206.sql"))) {
                                // 0206.sql is prepared again for every item row and takes only the
                                // item id. When it returns no rows, nothing is added.
                                preparedStatement2.setInt(1, itemId);
                                logger.info("Preparando registro 0206");
                                try (ResultSet resultSet2 = preparedStatement2.executeQuery()) {
                                    logger.info("Gerando registro 0206");
                                    while (resultSet2.next()) {
                                        result.add(
                                                new Registro0206(
                                                        "0206",
                                                        resultSet2.getString("cod_comb")));
                                        linhas++;
                                    }
                                    logger.info("Gerado registro 0206");
                                }
                            }

                            // Obtendo os dados do registro 0220.
                            try (PreparedStatement preparedStatement2
                                    = connection.prepareStatement(getSql("0220.sql"))) {
                                // 0220.sql takes four parameters: empresa.id, the start date, the
                                // end date, and the item id at position 4.
                                preparedStatement2.setInt(1, new Integer(configuracao.getProperty("empresa.id")));
                                preparedStatement2.setDate(2, Date.valueOf(dataInicial));
                                preparedStatement2.setDate(3, Date.valueOf(dataFinal));
                                preparedStatement2.setInt(4, itemId);
                                logger.info("Preparando registro 0220");
                                try (ResultSet resultSet2 = preparedStatement2.executeQuery()) {
                                    logger.info("Gerando registro 0220");
                                    while (resultSet2.next()) {
                                        result.add(
                                                new Registro0220(
                                                        "0220",
                                                        resultSet2.getString("unid_conv"),
                                                        resultSet2.getBigDecimal("fat_conv")));
                                        linhas++;
                                    }
                                    logger.info("Gerado registro 0220");
                                }
                            }
                        }
                        logger.info("Gerado registro 0200");
                    }
                }
            }

            // Inserindo o registro 0990.
            linhas++;
            // linhas was already increased for 0990 itself just above, and that happens even when
            // this check fails. Example: one 0000, 0001, one 0005, one 0100, three 0150, two 0190,
            // and two 0200 each with one 0220 give 1+1+1+1+3+2+2+2 = 13 lines, so 0990 receives
            // 14.
            if ("S".equals(configuracao.getProperty("0990.gerar"))) {
                logger.info("Gerando registro 0990");
                result.add(
                        new Registro0990(
                                "0990",
                                linhas));
                logger.info("Gerado registro 0990");
            }

            // Contador para o bloco H.
            linhas = 1;

            // The block H branch depends on whether dataFinalBlocoH was supplied. The counter was
            // reset to 1 just before, which counts the H001 line in both branches. This parse runs
            // inside the connection try, so a malformed value here is reported as ERRO_ARQUIVO.
            if (gerarBlocoH) {
                LocalDate dataFinalBlocoH
                        = LocalDate.parse(
                                opcoes.dataFinalBlocoH,
                                DateTimeFormatter.ofPattern("dd/MM/yyyy"));

                // Inserindo o registro H001.
                logger.info("Gerando registro H001");
                // H001 is given 0 in this branch and 1 in the else branch.
                result.add(
                        new RegistroH001(
                                "H001",
                                0));
                logger.info("Gerado registro H001");

                // Obtendo os dados do registro H005.
                try (PreparedStatement preparedStatement
                        = connection.prepareStatement(getSql("H005.sql"))) {
                    preparedStatement.setInt(1, new Integer(configuracao.getProperty("empresa.id")));
                    preparedStatement.setDate(2, Date.valueOf(dataFinalBlocoH));
                    logger.info("Preparando registro H005");
                    try (ResultSet resultSet = preparedStatement.executeQuery()) {
                        logger.info("Gerando registro H005");
                        while (resultSet.next()) {
                            // Every H005 row uses the block H date from the options instead of a
                            // queried date, together with the fixed code 01. The success message
                            // is logged once per row, not once per query.
                            result.add(
                                    new RegistroH005(
                                            "H005",
                                            dataFinalBlocoH,
                                            resultSet.getBigDecimal("vl_inv"),
                                            "01"));
                            logger.info("Gerado registro H005");
                            linhas++;
                        }
                    }
                }

                // Obtendo os dados do registro H010.
                try (PreparedStatement preparedStatement
                        = connection.prepareStatement(getSql("H010.sql"))) {
                    // H010.sql takes the same two parameters as H005.sql: empresa.id and the block
                    // H date.
                    preparedStatement.setInt(1, new Integer(configuracao.getProperty("empresa.id")));
                    preparedStatement.setDate(2, Date.valueOf(dataFinalBlocoH));
                    preparedStatement.setFetchSize(100);
                    logger.info("Preparando registro H010");
                    try (ResultSet resultSet = preparedStatement.executeQuery()) {
                        logger.info("Gerando registro H010");
                        while (resultSet.next()) {
                            result.add(
                                    new RegistroH010(
                                            "H010",
                                            resultSet.getString("cod_item"),
                                            resultSet.getString("unid"),
                                            resultSet.getBigDecimal("qtd"),
                                            resultSet.getBigDecimal("vl_unit"),
                                            resultSet.getBigDecimal("vl_item"),
                                            resultSet.getInt("ind_prop"),
                                            resultSet.getString("cod_part"),
                                            resultSet.getString("txt_compl"),
                                            resultSet.getString("cod_cta"),
                                            resultSet.getBigDecimal("vl_item_ir")));
                            linhas++;
                        }
                        logger.info("Gerado registro H010");
                    }
                }
            } else {
                // Inserindo o registro H001 sem movimento.
                logger.info("Gerando registro H001");
                result.add(
                        new RegistroH001(
                                "H001",
                                1));
                logger.info("Gerado registro H001");
            }

            // This increment counts H990 itself. With data, one H005 and three H010 rows give
            // 1+1+3+1 = 6. In the else branch only H001 and H990 exist, so H990 receives 2. Unlike
            // 0990, H990 is always added.
            linhas++;
            logger.info("Gerando registro H990");
            result.add(
                    new RegistroH990(
                            "H990",
                            linhas));
            logger.info("Gerado registro H990");

            // Contador para o bloco K.
            linhas = 1;

            // Inserindo o registro K001.
            logger.info("Gerando registro K001");
            // Block K is always produced, with no property check, and its counter was reset to 1
            // to count K001.
            result.add(
                    new RegistroK001(
                            "K001",
                            0));
            logger.info("Gerado registro K001");
            // This increment comes after K001 but stands for the K100 line added next, which has
            // no increment of its own.
            linhas++;

            // Inserindo o registro K100.
            logger.info("Gerando registro K100");
            // K100 spans the same start and end dates as the export options.
            result.add(
                    new RegistroK100(
                            "K100",
                            dataInicial,
                            dataFinal));
            logger.info("Gerado registro K100");

            // Obtendo os dados do registro K200.
            try (PreparedStatement preparedStatement
                    = connection.prepareStatement(getSql("K200.sql"))) {
                // K200.sql is bound to empresa.id and the end of the main period. Every K200 row
                // is stamped with that same end date, not the block H date.
                preparedStatement.setInt(1, new Integer(configuracao.getProperty("empresa.id")));
                preparedStatement.setDate(2, Date.valueOf(dataFinal));
                preparedStatement.setFetchSize(100);
                logger.info("Preparando registro K200");
                try (ResultSet resultSet = preparedStatement.executeQuery()) {
                    logger.info("Gerando registro K200");
                    while (resultSet.next()) {
                        result.add(
                                new RegistroK200(
                                        "K200",
                                        dataFinal,
                                        resultSet.getString("cod_item"),
                                        resultSet.getBigDecimal("qtd"),
                                        resultSet.getInt("ind_EST"),
                                        resultSet.getString("cod_part")));
                        linhas++;
                    }
                    logger.info("Gerado registro K200");
                }
            }

            // Inserindo o registro K990.
            linhas++;
            // The increment just before counts K990 itself. With two K200 rows the total is
            // 1+1+2+1 = 5, covering K001, K100, two K200 and K990.
            logger.info("Gerando registro K990");
            result.add(
                    new RegistroK990(
                            "K990",
                            linhas));
            logger.info("Gerado registro K990");

        } catch (final RuntimeException excecaoRuntime) {
            // Runtime failures are logged at SEVERE and reported with ERRO_ARQUIVO. They include
            // NumberFormatException from the id settings and the IOException that getSql wraps.
            // The partly filled list is discarded and never returned.
            logger.log(Level.SEVERE, excecaoRuntime.getMessage(), excecaoRuntime);
            throw new ServicoException(ServicoStatus.ERRO_ARQUIVO, excecaoRuntime);
        } catch (final SQLException excecaoSql) {
            // Driver and query errors are logged the same way but reported with ERRO_SQL.
            logger.log(Level.SEVERE, excecaoSql.getMessage(), excecaoSql);
            throw new ServicoException(ServicoStatus.ERRO_SQL, excecaoSql);
        }

        // The list is returned in output order: block 0, then block H, then block K.
        return result;
    }

    /**
     * Loads the text of a named SQL file from the class path and decodes it as UTF-8. The name has
     * no leading slash, so it resolves against this class's package.
     */
    private static String getSql(String codigo) {
        try (InputStream inputStream
                = ServicoExportar.class.getResourceAsStream(codigo);
                Reader reader
                = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {
            // Text is copied in chunks of up to 1024 chars. Only the lidos chars actually read are
            // appended, so a short last chunk leaves no stale data behind.
            char[] buffer = new char[1024];
            StringBuilder result = new StringBuilder();

            int lidos;
            // read returns -1 at end of stream, which ends the loop. A return of 0 would simply
            // append nothing and read again.
            while ((lidos = reader.read(buffer)) >= 0) {
                result.append(buffer, 0, lidos);
            }

            return result.toString();
        } catch (IOException excecaoIo) {
            // The IOException is wrapped in an unchecked exception so getSql can be used inline
            // inside prepareStatement calls. executar then reports it through its RuntimeException
            // handler.
            throw new RuntimeException(excecaoIo);
        }
    }
}

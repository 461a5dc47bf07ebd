/*
 * Adapts a connection factory to the JDBC DataSource interface: a subclass supplies only the
 * no-argument getConnection. The credentials overload and getParentLogger always throw
 * SQLFeatureNotSupportedException, the log writer and login timeout setters discard their values,
 * getLogWriter returns null and getLoginTimeout returns zero.
 */
package ps.gestor_sped;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * Base de um {@link DataSource} cuja subclasse informa apenas como obter a conexão
 *
 */
public abstract class DataSourceAbstrato implements DataSource {

	@Override
	public abstract Connection getConnection() throws SQLException;

	@Override
	public Connection getConnection(String username, String password) throws SQLException {
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public PrintWriter getLogWriter() throws SQLException {
		return null;
	}

	@Override
	public void setLogWriter(PrintWriter out) throws SQLException {
	}

	@Override
	public void setLoginTimeout(int seconds) throws SQLException {
	}

	@Override
	public int getLoginTimeout() throws SQLException {
		return 0;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		// Unwrapping succeeds only for a type this object already is, so unwrap(DataSource.class)
		// returns this, while any other interface throws an SQLException naming it.
		if (iface.isInstance(this)) {
			return iface.cast(this);
		}
		throw new SQLException("Não é um " + iface.getName());
	}

	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return iface.isInstance(this);
	}
}

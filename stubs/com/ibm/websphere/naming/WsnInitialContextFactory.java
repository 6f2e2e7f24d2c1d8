/*
 * Stand-in for WebSphere's naming service, which is not to be had here. Its context answers
 * ALVALIX2DS with a PostgreSQL data source standing in for the Oracle one, at the JDBC URL of
 * the system property alvalix.db.url.
 */
package com.ibm.websphere.naming;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import oracle.jdbc.OracleTypes;

import org.postgresql.ds.PGSimpleDataSource;

public class WsnInitialContextFactory implements InitialContextFactory {

	public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
		return new InitialContext(true) {
			@Override
			public Object lookup(String name) throws NamingException {
				// Only ALVALIX2DS resolves and the environment is ignored, unlike WebSphere, whose
				// context finds any bound name.
				if (!"ALVALIX2DS".equals(name)) {
					throw new NameNotFoundException(name);
				}
				return new OracleLikeDataSource();
			}
		};
	}

	/**
	 * Gives connections that take Oracle's cursor type as REF_CURSOR and keep autocommit off,
	 * so that a cursor is still open when it is read.
	 */
	static class OracleLikeDataSource extends PGSimpleDataSource {

		OracleLikeDataSource() {
			setURL(System.getProperty("alvalix.db.url",
					"jdbc:postgresql://localhost:5432/alvalix?user=alvalix&password=alvalix"));
		}

		@Override
		public Connection getConnection() throws SQLException {
			Connection conn = super.getConnection();
			conn.setAutoCommit(false);
			return proxy(Connection.class, conn);
		}
	}

	private static <T> T proxy(Class<T> type, Object target) {
		return type.cast(Proxy.newProxyInstance(WsnInitialContextFactory.class.getClassLoader(),
				new Class<?>[] { type }, (self, method, args) -> {
					if (method.getName().equals("registerOutParameter")
							&& args[1].equals(OracleTypes.CURSOR)) {
						args[1] = Types.REF_CURSOR;
					}
					try {
						Object result = method.invoke(target, args);
						return method.getName().equals("prepareCall")
								? proxy(CallableStatement.class, result) : result;
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				}));
	}
}

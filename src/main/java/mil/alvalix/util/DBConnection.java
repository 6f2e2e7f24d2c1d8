/*
 * Looks up the ALVALIX2DS data source through WebSphere's naming context and opens one connection
 * as soon as an instance is built. Callers take that connection with getConnection and close it
 * themselves.
 */
package mil.alvalix.util;

import java.sql.Connection;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * The DBConnection provides the connection to the Oracle Database for
 * the ALVALIX java application.
 * 
 * 
 */
public class DBConnection {

	private DataSource ds;
	private Connection conn;

	public DBConnection() {

		try {
			Hashtable parms = new Hashtable();
			parms.put("java.naming.factory.initial",
					"com.ibm.websphere.naming.WsnInitialContextFactory");

			InitialContext ctx = new InitialContext(parms);

			ds = (DataSource) ctx.lookup("ALVALIX2DS");
			conn = ds.getConnection();
		} catch (Exception e) {
			// A lookup or connect failure is only logged, so getConnection returns null.
			System.out.println("Naming service exception: " + e.getMessage());
			e.printStackTrace();

		}

	}

	public Connection getConnection() {
		return conn;
	}

}

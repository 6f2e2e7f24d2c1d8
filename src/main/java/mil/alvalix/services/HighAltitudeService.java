/*
 * Reads altitude adjustment data from stored procedures over a connection opened by DBConnection,
 * and shifts an mm:ss time back by a group's adjustment in seconds. Each public method opens its
 * own connection and reads a cursor returned as an out parameter. It closes its resources on
 * success and relies on close in finally to release whatever a failure left open.
 */
package mil.alvalix.services;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import mil.alvalix.model.HighAltitude;
import mil.alvalix.util.DBConnection;

import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * HighAltitudeService is provides all of the functionality for use of the
 * altitude adjustment feature.
 * 
 * 
 */
public class HighAltitudeService {

	public List<HighAltitude> getAllHighAltitudes() {

		List<HighAltitude> altitudes = new ArrayList<HighAltitude>();
		DBConnection db = new DBConnection();
		Connection conn = db.getConnection();
		CallableStatement cs = null;
		ResultSet rs = null;

		try {
			
			cs = conn
					.prepareCall("{ call PROCS.GET_HighAltitudes(?)}");
			// The procedure returns its rows as an Oracle ref cursor in parameter 1, which is read
			// back below as a ResultSet.
			cs.registerOutParameter(1, oracle.jdbc.OracleTypes.CURSOR);

			cs.execute();

			rs = (ResultSet) cs.getObject(1);

			while (rs.next()) {
				HighAltitude ha = new HighAltitude(rs.getString("description"), rs.getInt("groupid"), rs.getInt("adjustment"));
				altitudes.add(ha);
			}

			rs.close(); rs=null;
			cs.close(); cs=null;
			conn.close(); conn=null;

		} catch (Exception e) {
			// Any SQL or connection failure reaches the caller unchecked, including the null
			// pointer error from a null DBConnection connection.
			throw new RuntimeException(e);
		} finally {
			close(rs, cs, conn);
		}
		return altitudes;
	}

	public String getAdjustedTime(int groupID, String time){
		DBConnection db = new DBConnection();
		Connection conn = db.getConnection();
		CallableStatement cs = null;
		ResultSet rs = null;
		// This default is used when the procedure returns no rows or any step throws, because the
		// catch below swallows errors. When there are several rows, the last one wins.
		int adjustment = 2;
		String adjustedTime = "";
		
		try {
			cs = conn
					.prepareCall("{ call PROCS.GET_HA_ADJUSTMENT(?,?)}");
			cs.setInt(1, groupID);
			cs.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);

			cs.execute();

			rs = (ResultSet) cs.getObject(2);

			while (rs.next()) {
				adjustment = rs.getInt("adjustment");
			}

			rs.close(); rs=null;
			cs.close(); cs=null;
			conn.close(); conn=null;
			
		}
		catch(Exception e){
			
		}
		finally {
			close(rs, cs, conn);
		}
		
		adjustedTime = calculateHATime(time, adjustment);
		return adjustedTime;
	}
	
		
	private String calculateHATime(String time, int adjustment){
		//should the actual math be done here or by a stored procedure
		DateTimeFormatter fmt = DateTimeFormat.forPattern("mm:ss");
		LocalTime lt = fmt.parseLocalTime(time);
		
		// Example: "10:01" minus 2 gives "09:59", while "00:01" minus 2 wraps past midnight and
		// prints "59:59".
		LocalTime adjusted = lt.minusSeconds(adjustment);
		
		return fmt.print(adjusted);
		
	}
	
	/**
	 * Closes whichever of the given objects a failure left open; those closed already are null.
	 */
	private static void close(AutoCloseable... objects) {
		for (AutoCloseable object : objects) {
			try {
				if (object != null) {
					object.close();
				}
			} catch (Exception e) {
			}
		}
	}
	
	public static void main(String[] args) {
		
		HighAltitudeService ha = new HighAltitudeService();
		
		System.out.println(ha.getAdjustedTime(1, "10:01"));
	}

}

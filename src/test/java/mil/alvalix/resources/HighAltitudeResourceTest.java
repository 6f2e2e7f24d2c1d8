/*
 * Runs the high-altitude REST resources in an in-memory Jersey container against a live database
 * whose high_altitudes table is reset before each test. The tests call the list and query
 * endpoints through the client, and call the service's main method directly. Group 1 takes off 5
 * seconds, group 2 takes off 7, and group 3 is absent so the fallback applies.
 */
package mil.alvalix.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.Application;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.Response;

import mil.alvalix.services.HighAltitudeService;
import mil.alvalix.util.DBConnection;

import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.test.JerseyTest;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs the resources as web.xml registers them, against the database of stubs/db.sh,
 * whose high_altitudes table each test empties and fills anew.
 */
public class HighAltitudeResourceTest extends JerseyTest {

	@Override
	protected Application configure() {
		return new ResourceConfig().packages("mil.alvalix.resources");
	}

	@BeforeEach
	public void insertGroups() throws Exception {
		try (Connection conn = new DBConnection().getConnection()) {
			// Deleting first keeps rows left by earlier runs from changing the count of 2.
			conn.createStatement().execute("DELETE FROM high_altitudes");
			PreparedStatement insert = conn.prepareStatement(
					"INSERT INTO high_altitudes (groupid, description, adjustment) VALUES (?, ?, ?)");
			insert.setInt(1, 1);
			insert.setString(2, "Denver");
			insert.setInt(3, 5);
			insert.executeUpdate();
			insert.setInt(1, 2);
			insert.setString(2, "Colorado Springs");
			insert.setInt(3, 7);
			insert.executeUpdate();
			// The commit makes the rows visible to the separate connections the resources open.
			conn.commit();
		}
	}

	@Test
	public void getAllHighAltitudesReturnsEveryGroup() {
		List<Map<String, Object>> groups = target("highaltitudes").request()
				.get(new GenericType<List<Map<String, Object>>>() {});
		// The rows are expected in groupid order, Denver before Colorado Springs.
		assertEquals(2, groups.size());
		assertEquals("Denver", groups.get(0).get("description"));
		assertEquals(1, groups.get(0).get("groupid"));
		assertEquals(5, groups.get(0).get("adjustment"));
		assertEquals("Colorado Springs", groups.get(1).get("description"));
		assertEquals(2, groups.get(1).get("groupid"));
		assertEquals(7, groups.get(1).get("adjustment"));
	}

	@Test
	public void queryTakesTheGroupsAdjustmentOrTheFallback() {
		// 10:01 minus group 1's 5 seconds is 09:56.
		assertEquals("09:56", query(1, "10:01").readEntity(String.class));
		// Group 3 has no row, so the fallback takes 2 seconds: 10:01 gives 09:59.
		assertEquals("09:59", query(3, "10:01").readEntity(String.class));
	}

	@Test
	public void queryFailsOnATimeNotInMinutesAndSeconds() {
		// The in-memory container hands the service's exception on to the client; Jetty answers 500.
		ProcessingException failure = assertThrows(ProcessingException.class, () -> query(1, "10h01"));
		assertInstanceOf(IllegalArgumentException.class, failure.getCause());
	}

	@Test
	public void mainPrintsTheAdjustedTimeOfGroupOne() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			HighAltitudeService.main(new String[0]);
		} finally {
			// Restoring System.out in finally keeps a failing main from leaving output captured.
			System.setOut(out);
		}
		// This expects the same 09:56 that query(1, "10:01") returns.
		assertEquals("09:56", printed.toString().trim());
	}

	private Response query(int groupID, String time) {
		return target("highaltitudes/query").queryParam("groupID", groupID).queryParam("time", time)
				.request().get();
	}
}

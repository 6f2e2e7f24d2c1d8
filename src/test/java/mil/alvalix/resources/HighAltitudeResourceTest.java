package mil.alvalix.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.Application;
import javax.ws.rs.core.GenericType;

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
			conn.commit();
		}
	}

	@Test
	public void getAllHighAltitudesReturnsEveryGroup() {
		List<Map<String, Object>> groups = target("highaltitudes").request()
				.get(new GenericType<List<Map<String, Object>>>() {});
		assertEquals(2, groups.size());
		assertEquals("Denver", groups.get(0).get("description"));
		assertEquals(1, groups.get(0).get("groupid"));
		assertEquals(5, groups.get(0).get("adjustment"));
		assertEquals("Colorado Springs", groups.get(1).get("description"));
		assertEquals(2, groups.get(1).get("groupid"));
		assertEquals(7, groups.get(1).get("adjustment"));
	}
}

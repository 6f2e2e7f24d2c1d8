/*
 * Serves two GET endpoints under /highaltitudes. Each one builds a new HighAltitudeService for the
 * request and returns its result unchanged: every altitude group as JSON, or an adjusted time as
 * plain text.
 */
package mil.alvalix.resources;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import mil.alvalix.services.HighAltitudeService;

/**
 * HighAltitudeResource represents the web applications connection to the
 * underlying high altitude payer service.
 * 
 * 
 */
@Path("/highaltitudes")
public class HighAltitudeResource {
	
	public HighAltitudeResource() {
	}
	
	@GET
	@Produces("application/json")
	public List getAllHighAltitudes() {
		HighAltitudeService haService = new HighAltitudeService();
		return haService.getAllHighAltitudes();
	}

	@Path("/query")
	@GET
	@Produces("text/plain")
	public String getAdjustedTime(@QueryParam("groupID") int groupID,
			@QueryParam("time") String time) {
		HighAltitudeService haService = new HighAltitudeService();
		return haService.getAdjustedTime(groupID, time);
	}

	public static void main(String[] args) {
	}
}

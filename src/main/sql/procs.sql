-- The high altitude groups and the procedures that HighAltitudeService calls, in PostgreSQL's dialect.
CREATE TABLE IF NOT EXISTS high_altitudes (
	groupid integer PRIMARY KEY,
	description varchar(100) NOT NULL,
	adjustment integer NOT NULL
);

CREATE SCHEMA IF NOT EXISTS procs;

CREATE OR REPLACE FUNCTION procs.get_highaltitudes(OUT altitudes refcursor) AS $$
BEGIN
	OPEN altitudes FOR SELECT description, groupid, adjustment FROM high_altitudes ORDER BY groupid;
END;
$$ LANGUAGE plpgsql;

CREATE OR REPLACE FUNCTION procs.get_ha_adjustment(group_id integer, OUT adjustments refcursor) AS $$
BEGIN
	OPEN adjustments FOR SELECT adjustment FROM high_altitudes WHERE groupid = group_id;
END;
$$ LANGUAGE plpgsql;

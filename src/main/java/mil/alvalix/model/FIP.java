package mil.alvalix.model;

/*
 * Represents a fitness improvement plan for a given fitness assessement
 */
public class FIP {
}

package mil.alvalix.model;

/*
 * Represents an exemption from the fitness assessment program.
 */
public class Exemption {
}

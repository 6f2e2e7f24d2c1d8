package mil.alvalix.model;

/*
 * Represents a component from the console.
 */
public class Component {
	
}

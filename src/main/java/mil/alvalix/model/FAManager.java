package mil.alvalix.model;

/*
 * Represents the Fitness Assessment Manager for a fitness assessment
 */
public class FAManager {
	
	/**
	 * Empty entry point; the class has no other members.
	 */
	public static void main(String[] args) {

	}
}

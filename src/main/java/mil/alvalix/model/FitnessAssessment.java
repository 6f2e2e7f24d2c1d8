/*
 * Declares an empty class whose main method does nothing when run.
 */
package mil.alvalix.model;

public class FitnessAssessment {
	
	public static void main(String[] args) {

	}
	
}

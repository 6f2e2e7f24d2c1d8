/*
 * Declares an empty class with no fields or methods of its own.
 */
package mil.alvalix.util;

public class Config {

}

/*
 * Abstract class with no members beyond its constructor.
 */
package location;

public abstract class LocationConstants {
	public LocationConstants() {
		super();
	}
}

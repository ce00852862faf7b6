/*
 * Immutable holder for one millisecond count; any long, negative included, is kept.
 */
package analytics;

public final class Duration {
	public final long millis;

	public Duration(long millis) {
		this.millis = millis;
	}
}

/*
 * Marker subtype of Provider that DoubleCheck.lazy accepts for caching.
 */
package play.integrity.protocol;

public interface DelegateProvider extends Provider {
}

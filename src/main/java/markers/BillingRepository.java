/*
 * Empty interface with no methods, usable only as a type.
 */
package markers;

public interface BillingRepository {
}

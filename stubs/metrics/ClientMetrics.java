// Stand-in for Google datatransport's ClientMetrics (not served): the metrics record that BillingContext
// encodes through the encoder registered for this class.
package metrics;

public final class ClientMetrics {
}

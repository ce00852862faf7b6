// Stand-in for Firebase encoders' ObjectEncoder (not served): an Encoder for one class of object,
// registered by class in the encoder map BillingContext reads.
package encoders;

public interface ObjectEncoder extends Encoder {
}

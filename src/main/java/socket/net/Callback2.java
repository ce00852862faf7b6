/*
 * Declares an empty interface with no methods or constants to implement.
 */
package socket.net;

public interface Callback2 {
}

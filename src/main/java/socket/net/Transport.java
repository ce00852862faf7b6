/*
 * Declares a transport type whose only inherited operation is Closeable's close.
 */
package socket.net;

import java.io.Closeable;

public interface Transport extends Closeable {
  
}

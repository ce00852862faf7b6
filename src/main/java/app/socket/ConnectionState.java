/*
 * The four socket connection states, from disconnected through reconnecting.
 */
package app.socket;

public enum ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    RECONNECTING;

    ConnectionState() {
    }
}

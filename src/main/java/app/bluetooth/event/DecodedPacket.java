/*
 * Abstract base type that declares no fields or methods of its own.
 */
package app.bluetooth.event;

public abstract class DecodedPacket {
}

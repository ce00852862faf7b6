/*
 * Empty interface with no methods; implementing it only adds a type.
 */
package app.sync;

public interface Marker {}

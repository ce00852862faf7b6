/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package app.birth;

public interface BirthMarker {}

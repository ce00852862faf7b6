/*
 * Declares no members; implementing it only marks a type as Tagged.
 */
package app.standby.ui;

public interface Tagged {
}

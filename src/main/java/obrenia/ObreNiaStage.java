/*
 * Marker interface with no members, implemented here by PermissionIdle and RequestPermission.
 */
package obrenia;

public interface ObreNiaStage {
}

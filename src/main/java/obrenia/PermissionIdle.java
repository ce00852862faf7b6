/*
 * A stateless stage kept as one shared instance and compared by identity.
 */
package obrenia;

public final class PermissionIdle implements ObreNiaStage {
    public static final PermissionIdle INSTANCE = new PermissionIdle();
}

/*
 * Element-free annotation; without @Retention, reflection at runtime cannot see it.
 */
package auth.annotation;

public @interface KeepAnnotation {
}

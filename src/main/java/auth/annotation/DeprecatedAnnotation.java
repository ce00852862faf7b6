/*
 * Declares an annotation with no elements; with no @Retention it is kept in class files but not
 * visible to reflection at runtime.
 */
package auth.annotation;

public @interface DeprecatedAnnotation {
}

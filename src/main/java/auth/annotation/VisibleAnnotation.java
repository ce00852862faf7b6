/*
 * Annotation declaring no elements, left at the default CLASS retention.
 */
package auth.annotation;

public @interface VisibleAnnotation {
}

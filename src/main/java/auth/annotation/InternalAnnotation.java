/*
 * Annotation with no elements; the default CLASS retention hides it from runtime reflection.
 */
package auth.annotation;

public @interface InternalAnnotation {
}

/*
 * Three priority levels; Event uses only DEFAULT.
 */
package event;

public enum Priority2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    Priority2() {
    }
}

/*
 * The four sides, in the fixed order LEFT, TOP, RIGHT, BOTTOM, which is also the order of their
 * ordinals.
 */
package geometry;

public enum Side {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    Side() {
    }
}

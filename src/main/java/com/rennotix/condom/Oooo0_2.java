/*
 * Declares an empty final class with no fields or methods.
 */
package com.rennotix.condom;

public final class Oooo0_2 {
}

/*
 * Declares a KeyboardActivity subclass that adds no behavior of its own.
 */
package io.belvinor.android.box.base

class AdjustPanAndStatealwaysvisibleKeyboardActivity : KeyboardActivity()

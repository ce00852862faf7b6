/*
 * Shows the same screen as the locked-screen charging animation, under its own activity class.
 */
package io.belvinor.android.box.ui.charging

class ChargingAnimationPreviewActivity : ChargingAnimationWhenLockedActivity()

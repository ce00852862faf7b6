package androidx.compose.foundation.layout;

import android.view.WindowInsetsController;

public final class Oooo000_2 {
  /** Clears the light status bar appearance flag (mask 8). */
  public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
    // Only bits inside the mask change, so other appearance flags stay untouched.
    windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
  }
}

package com.yalantis.ucrop;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Stand-in for an R8-merged window-insets listener in uCrop's package (Yalantis/uCrop fork bundled
 * with PictureSelector, not served by the registry). The one use here (kind 3, the picker screens
 * drawn edge to edge) keeps the view's original bottom padding and adds the system bars' bottom
 * inset to it, so content stays above the navigation bar.
 */
public final class BottomInsetPaddingListener implements OnApplyWindowInsetsListener {
    private final int paddingBottom;
    private final int kind;

    public BottomInsetPaddingListener(int paddingBottom, int kind) {
        this.paddingBottom = paddingBottom;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), paddingBottom + bottom);
        return insets;
    }
}

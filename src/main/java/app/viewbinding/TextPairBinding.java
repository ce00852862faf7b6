/*
 * Binds two texts, the first also serving as the root; since a TextView has no children, the
 * second text is held alongside it.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView firstText;

    public TextPairBinding(TextView landscapeModeLabel, TextView text1) {
        this.rootView = landscapeModeLabel;
        this.firstText = text1;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

/*
 * Value type wrapping a string resource id used as a theme install option title. The shared list
 * themes has exactly two entries, built from the _light and then the _dark option resources.
 */
package app.theme2;

import androidx.appcompat.view.menu.OooO00o_2;

import java.util.List;

import kotlin.collections.CollectionsKt;
import io.belvinor.android.box.R;

public final class ThemeInstallData {
    public static final List themes = CollectionsKt.listOf(new ThemeInstallData[]{new ThemeInstallData(R.string.user_feedback_option_theme_install_light), new ThemeInstallData(R.string.user_feedback_option_theme_install_dark)});
    public final int title;

    public ThemeInstallData(int title) {
        this.title = title;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two objects are equal when they are the same object, or when the other is a
        // ThemeInstallData with the same title id. hashCode also uses only title, which keeps it
        // consistent with equals.
        if (this != obj) {
            if (obj instanceof ThemeInstallData) {
                ThemeInstallData data = (ThemeInstallData) obj;
                if (this.title == data.title) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.title);
    }

    @Override
    public final String toString() {
        return OooO00o_2.OooO(this.title, "ThemeInstallData(title=", ")");
    }
}

package app.themes

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ComposeBinding as FragmentComposeBinding

/**
 * Inflates the compose layout for the list; viewGroup may be null and the boolean is the attach
 * flag.
 */
object ThemeListBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentComposeBinding> {
    @Override
    public override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, boolean: Boolean): FragmentComposeBinding {
        return FragmentComposeBinding.inflate(layoutInflater, viewGroup, boolean);
    }
}

/*
 * Acts as a callback for ThemePreviewFragment whose role is chosen by kind: kind 0 builds its
 * detail view-model factory, and any other kind finishes its activity.
 */
package app.themes

import app.desktop.viewmodel.ThemeDetailViewModelFactory

class IdArgumentLambda(
    @JvmField
    public val fragment: ThemePreviewFragment,
    @JvmField
    public val kind: Int
) : Function0<Any> {
    @Override
    public override fun invoke(): Any {
        when (kind) {
            // Throws IllegalStateException when the fragment has no arguments or no "id" string.
            0 -> return ThemeDetailViewModelFactory(checkNotNull(fragment.arguments?.getString("id")));
            else -> {
                fragment.finishActivity();
                return Unit;
            }
        }
    }
}

package app.folder.preview

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Intrinsics

/** Places the constrained element at the parent's top start, with margins scaled by the handler. */
class ActionFactory(
    @JvmField val settings: CircleFolderSettingHandler,
) : (Any?) -> Any? {
    /**
     * The top margin is 60dp and the start margin 20dp, both multiplied by settings.scale; a scale
     * of 1.5 gives 90dp and 30dp.
     */
    override fun invoke(param: Any?): Any {
        val scope = param as ConstrainScope
        Intrinsics.checkNotNullParameter(scope, "\$this\$constrainAs")
        scope.top.linkTo(
            scope.parent.top,
            60.dp * settings.scale,
        )
        scope.start.linkTo(
            scope.parent.start,
            20.dp * settings.scale,
        )
        return Unit
    }
}

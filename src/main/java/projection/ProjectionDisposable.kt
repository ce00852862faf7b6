package projection

import io.reactivex.disposables.Disposable

/** A Disposable that stops [controller]'s projection when disposed (kind 0: WidgetLambdaDispatcher 22). */
class ProjectionDisposable(private val controller: ProjectionController, private val kind: Int) : Disposable {
    @Volatile
    private var disposed = false

    override fun dispose() {
        if (disposed) return
        disposed = true
        controller.stop()
    }

    override fun isDisposed(): Boolean = disposed
}

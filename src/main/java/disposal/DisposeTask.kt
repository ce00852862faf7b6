package disposal

import io.reactivex.disposables.Disposable

/** A disposal to run on another thread (RunnableTask's default kind disposes it). */
class DisposeTask(@JvmField val disposable: Disposable)

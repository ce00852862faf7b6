package completion

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

/**
 * A completion to deliver on another thread: RunnableTask kind 24 calls the observer's onComplete,
 * then disposes the resource.
 */
class CompleteTask(@JvmField val observer: CompletableObserver, @JvmField val resource: Disposable)

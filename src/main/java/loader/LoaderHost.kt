package loader

/** Told when the loader it holds has been released (RunnableTask kind 11 posts the call). */
interface LoaderHost {
    fun onLoaderReleased()
}

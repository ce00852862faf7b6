package app.router

/** Keeps the path rules the deep-link handlers define, by their number of path segments. */
object RouteRegistry {
    val routes = HashMap<Int, MutableList<PathHandler>>()

    @JvmStatic
    fun register(handler: PathHandler, segmentCount: Int) {
        routes.getOrPut(segmentCount) { ArrayList() }.add(handler)
    }
}

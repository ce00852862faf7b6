package app.search

import io.reactivex.Observable

/**
 * A flatMap step that drops the request's result and goes on with the [list] it was given, so
 * both of AlbumUserInfoFragment.searchAndSelectUsers's branches hand the same list on; [kind] only
 * tells the call sites apart.
 */
class ListResultMapper(@JvmField val kind: Int, @JvmField val list: List<Any?>) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = Observable.just(list)
}

package query

import filters.SearchFilter
import search.SearchSource

// Reading: a holder of the values ActionLambda 10 passes to its search callback (a null keyword
// searches without one; the fourth value is passed as null there).
data class SearchQuery(
    val source: SearchSource,
    val keyword: String?,
    val filter: SearchFilter,
    val extra: Any?,
)

/*
 * Holds one SearchResult in a read-only property for passing around.
 */
package app.model

import io.belvinor.android.box.data.SearchResult

class SearchResultHolder(val result: SearchResult)

package app.explore.actions

import org.json.JSONObject

// Reading: decides whether an explore entry, read with its JSON, is filtered out
// (StringListConverter answers it for its entries).
interface ActionFilter {
    fun isFiltered(entry: ExploreDataHolder, json: JSONObject): Boolean
}

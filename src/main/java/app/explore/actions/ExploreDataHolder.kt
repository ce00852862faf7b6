package app.explore.actions

import io.belvinor.android.box.data.ExploreClassify
import io.belvinor.android.box.data.ExploreItemConfig
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry

import cache.ExploreCache

import app.widget9.WidgetManager

import auth.HttpFacade
import network.subscribeExt

import json.JsonUtils

import app.explore3.AppPrefs

import app.sentry.AppBootstrap

class ExploreDataHolder {

    /**
     * Prefers the in-memory cached classifies, then the JSON stored in prefs. Any failure, such as
     * a missing or malformed value, leaves this null.
     */
    var classifies: List<ExploreClassify>? = ExploreCache.exploreClassifies ?: runCatching {
        val json = AppPrefs.popularSearches("", "key_explore_widget_data") as String
        (JsonUtils.getDefault().fromJson(Array<ExploreClassify>::class.java, json)).toList()
    }.getOrNull()

    fun findItem(
        widgetType: String,
        widgetFamily: String,
        pattern: String
    ): ExploreItemData<ExploreItemDefaultEntry>? {
        // The last classify with a match wins; without any, fall back to a match on the widget type only.
        return classifies?.flatMap {
            val list = it.items ?: return@flatMap emptyList()
            // Only the first match in each classify is kept, so each classify adds at most one
            // candidate.
            val res = list.firstOrNull {
                it.widgetType == widgetType && it.widgetFamily == widgetFamily &&
                    when {
                        // An empty pattern accepts any entry. Otherwise the entry's pattern must
                        // be equal, and an item with no entry never matches.
                        pattern.isEmpty() -> {
                            true
                        }

                        else -> {
                            it.entry?.pattern == pattern
                        }
                    }
            }
            if (res != null) {
                listOf(res)
            } else {
                emptyList()
            }
        }?.lastOrNull() ?: classifies?.flatMap {
            val list = it.items ?: return@flatMap emptyList()
            val res = list.firstOrNull {
                it.widgetType == widgetType
            }
            if (res != null) {
                listOf(res)
            } else {
                emptyList()
            }
        }?.lastOrNull()
    }

    /**
     * Whether the explore data is there to answer from: classifies loaded (from memory, prefs or the
     * last /v1/explore answer) and not empty. StringListConverter's ActionFilter filters entries out
     * while it is not.
     */
    fun isEnabled(): Boolean = !classifies.isNullOrEmpty()

    /** Loads /v1/explore into [classifies]; [onLoaded] then gets the new list (on the request's thread). */
    fun loadRemote(onLoaded: (List<ExploreClassify>) -> Unit = {}) {
        // Before bootstrap nothing is requested, and the current classifies stay as they are.
        if (!AppBootstrap.initialized) {
            return
        }

        HttpFacade.get<Array<ExploreClassify>>("/v1/explore").subscribeExt<Array<ExploreClassify>> {
            // A successful response replaces the whole list in memory only. Nothing is written
            // back to prefs here.
            this.classifies = it.asList()
            onLoaded(it.asList())
        }
    }

    fun updateConfig(widgetType: String, widgetFamily: String, config: ExploreItemConfig?) {
        if (classifies == null) {
            return
        }

        // Only the first classify holding this widget type is searched. A null config is stored as
        // given.
        classifies!!.firstOrNull { c -> c.items?.any { it.widgetType == widgetType } == true }
            ?.items?.firstOrNull { it.widgetType == widgetType && it.widgetFamily == widgetFamily }?.config = config
    }

    // The name the headset entry refresh uses for updateConfig: the loaded entry's config is kept for its widget.
    fun incExploreRecommendCountLog(widgetType: String, widgetFamily: String, config: ExploreItemConfig?) =
        updateConfig(widgetType, widgetFamily, config)

    fun markPaid(data: ExploreItemData<ExploreItemDefaultEntry>?) {
        classifies?.firstOrNull { c -> c.items?.any { it.widgetType == data?.widgetType } == true }
            ?.items?.firstOrNull { it.widgetType == data?.widgetType && it.widgetFamily == data?.widgetFamily }?.run {
                // Marks the item paid and clears all trial state.
                config?.paymentInfo?.isPaid = true
                config?.paymentInfo?.isTrialing = false
                config?.paymentInfo?.trialExpiredAt = null
            }
        // Widgets refresh whenever data is non-null, even if no cached item matched.
        data?.run {
            WidgetManager.requestUpdateAll()
            WidgetManager.requestWidgetUpdate(widgetType, null)
        }
    }

    // The names the callers use for findItem, classifies, markPaid and loadRemote.
    fun find(widgetType: String, widgetFamily: String, pattern: String) = findItem(widgetType, widgetFamily, pattern)

    fun findData(widgetType: String, widgetFamily: String, pattern: String) = findItem(widgetType, widgetFamily, pattern)

    fun create(widgetType: String, widgetFamily: String, pattern: String) = findItem(widgetType, widgetFamily, pattern)

    // The catalogue's item; where the catalogue has none (not loaded yet) a default item of that type and family.
    fun createItem(widgetType: String, widgetFamily: String, pattern: String) = findItem(widgetType, widgetFamily, pattern)
        ?: ExploreItemData<ExploreItemDefaultEntry>("widget", widgetType, widgetType, widgetFamily)

    fun createWidgetData(widgetType: String, widgetFamily: String, pattern: String) = findItem(widgetType, widgetFamily, pattern)

    fun findDefault(widgetType: String, widgetFamily: String, pattern: String) = findItem(widgetType, widgetFamily, pattern)

    fun getWidgetData(widgetType: String, widgetFamily: String, pattern: String) = findItem(widgetType, widgetFamily, pattern)

    fun generate(widgetType: String, widgetFamily: String, pattern: String) = findItem(widgetType, widgetFamily, pattern)

    val classes: List<ExploreClassify>?
        get() = classifies

    fun addWidget(data: ExploreItemData<ExploreItemDefaultEntry>?) = markPaid(data)

    fun reload() = loadRemote()

    fun current(): ExploreDataHolder = this

    companion object WidgetDataFactory {

        /**
         * Volatile so the unlocked read in getInstance sees a fully constructed holder.
         */
        @JvmField
        @Volatile
        var instance: ExploreDataHolder? = null

        // Creates the shared holder on first use.
        fun getInstance(): ExploreDataHolder {
            return instance ?: synchronized(this) {
                // Checking again inside the lock stops concurrent first callers from creating two
                // holders.
                instance ?: ExploreDataHolder().also { instance = it }
            }
        }

        // The shared holder under the other names the callers use.
        fun instance(): ExploreDataHolder = getInstance()

        fun create(): ExploreDataHolder = getInstance()

        fun provider(): ExploreDataHolder = getInstance()

        fun current(): ExploreDataHolder = getInstance()

        fun factory(): ExploreDataHolder = getInstance()

        fun dataSource(): ExploreDataHolder = getInstance()

        fun getHolder(): ExploreDataHolder = getInstance()

        val shared: ExploreDataHolder
            get() = getInstance()

        fun getWidgetRepository(): ExploreDataHolder = getInstance()
    }
}

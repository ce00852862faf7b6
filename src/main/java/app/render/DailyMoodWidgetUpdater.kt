package app.render

import app.explore3.AppPrefs
import app.user.UserSession
import app.widget.dao.MoodDao
import app.widget.data.DailyMoodWidgetDbData
import auth.HttpFacade
import common.ResourceHelper
import app.db.migration.WidgetRepository
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.data.DailyMoodResponse
import io.belvinor.android.box.data.User
import java.util.TimeZone
import json.JsonUtils

private const val TAG = "DailyMood4x2Widget"

// 两次请求之间的最小间隔（毫秒）
private const val minRequestInterval = 30000L

/**
 * Refreshes the stored week-mood lists of the daily mood widgets from the server. fetchWeekMoods
 * checks login, user and token, applies a 30-second rate limit, writes the fetched moods into
 * every stored widget row and returns this widget's updated row. It falls back to the stored row
 * on any failure.
 */
class DailyMoodWidgetUpdater {

    /**
     * Instance state, so the rate limit only applies to calls on the same updater. It is set
     * before the request is sent, so a failed request still blocks retries. Example: a call fails
     * at 100000 ms; a call at 120000 ms sees a 20000 ms gap, which is under 30000, and returns the
     * stored row.
     */
    @JvmField
    var lastRequestTime = 0L

    // 从API获取本周心情数据
    suspend fun fetchWeekMoods(widgetId: Int): DailyMoodWidgetDbData? {
        UserSession.ensureInitialized()

        // A missing preference reads as false, so the method returns null without touching the
        // database.
        val isLogin = AppPrefs.getPref(false, "key_user_wechat_is_login") as Boolean
        if (!isLogin)
            return null
        // 优先使用内存中的用户，否则从本地缓存的 JSON 解析
        val currentUser = ResourceHelper.currentUser ?: runCatching {
            // Empty or unparseable cached JSON makes runCatching yield null, which leads to the
            // null return below.
            val json = AppPrefs.getPref("", "key_user_data") as String
            JsonUtils.getInstance().fromJson(User::class.java, json) as User
        }.getOrNull()
        if (currentUser == null)
            return null

        // An empty token skips the whole block and reaches the final null return, even when a
        // stored row exists.
        if (HttpFacade.getCredentials().token.length > 0) { // token保存在credentials里，可以直接使用
            val database = WidgetRepository.getInstance().database
            val widgetDao = database.dailyMoodWidgetDao() as MoodDao

            // 先获取现有的 widget 数据
            val existingWidgetData = widgetDao.query(widgetId)

            val result = runCatching {
                // 检查请求频率限制
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastRequestTime < minRequestInterval) {
                    ResourceHelper.logMessage(TAG) { "跳过心情数据请求 - 请求过于频繁" }
                    // Throwing here turns a skipped request into a failed Result, so it takes the
                    // same stored-row fallback as a network error.
                    throw IllegalAccessException("最小请求时间30秒")
                }

                ResourceHelper.logMessage(TAG) { "开始请求心情数据" }
                lastRequestTime = System.currentTimeMillis()

                val request = HttpFacade.getRequest(
                    "/v1/daily-mood/week",
                    DailyMoodResponse::class
                )

                // 添加参数
                request.addParam("true", "isoWeek")
                request.addParam(TimeZone.getDefault().id, "tz")

                // The awaited value becomes the Result. Any exception thrown while waiting is
                // caught by runCatching and logged below.
                DialogHelper.awaitResult(request.dataObservable(), 1)
            }.onFailure { e ->
                ResourceHelper.logMessage(TAG) { "请求心情数据失败：${e.message}" }
            }

            // 如果请求失败或返回 null，直接返回存储的数据
            if (result.isFailure) {
                return existingWidgetData
            }

            // 安全地转换成 DailyMoodResponse 类型，如果失败则返回存储的数据
            val moodResponse = result.getOrNull() as? DailyMoodResponse
            // A successful call whose value is null or of another type also falls back to the
            // stored row.
            if (moodResponse == null) {
                return existingWidgetData
            }

            // 处理请求并更新数据
            return runCatching {
                // 从响应中提取心情字符串列表
                val moodList = moodResponse.data.map { data -> data.mood ?: "" }
                // 更新现有widget数据
                val updatedData = existingWidgetData?.let {
                    // When this widget has no stored row, updatedData stays null; the loop
                    // below still writes the fetched week moods into every other row.
                    it.copy(weekMoods = moodList)
                }

                // 更新所有widget数据
                widgetDao.getAllWidgets().forEach { dbData ->
                    dbData?.let { it.copy(weekMoods = moodList).also { existingData ->
                        widgetDao.update(existingData)
                    }}
                }

                // This is a copy of the row read before the loop. Null moods become empty strings,
                // so the list keeps one entry per response item.
                updatedData
            }.onFailure { e ->
                ResourceHelper.logMessage(TAG) { "处理心情数据失败：${e.message}" }
            }.getOrElse {
                // 如果处理失败，也返回存储的数据
                existingWidgetData
            }

        }
        // Reached only when the token is empty.
        return null
    }

    // 只更新moodTexts的方法
    suspend fun fetchMoodTexts() {
        val database = WidgetRepository.getInstance().database
        val widgetDao = database.dailyMoodWidgetDao() as MoodDao

        // 使用Result来统一处理成功和失败情况
        val result = runCatching {
            // 使用和 fetchWeekMoods 一致的方式获取心情数据
            val request = HttpFacade.getRequest(
                "/v1/daily-mood/week",
                DailyMoodResponse::class
            )

            // 添加参数（和 fetchWeekMoods 保持一致）
            request.addParam("true", "isoWeek")
            request.addParam(TimeZone.getDefault().id, "tz")

            // fetchMoodTexts has no login check or rate limit, and it does not update
            // lastRequestTime. Failures are only logged.
            DialogHelper.awaitResult(request.dataObservable(), 1)
        }.onFailure { e ->
            ResourceHelper.logMessage(TAG) { "请求心情文字数据失败：${e.message}" }
        }

        // 如果请求失败或返回值不是 DailyMoodResponse，直接返回
        if (result.isFailure) {
            return
        }

        // A null or non-response value ends the call here without a log line.
        val widgetResponse = result.getOrNull() as? DailyMoodResponse ?: return

        // 处理请求结果
        runCatching {
            // 提取心情文本列表（从 widgetResponse.data 获取）
            val newMoodTexts = widgetResponse.data.map { it.mood ?: "" }

            // 只更新moodTexts，并更新所有widget数据
            widgetDao.getAllWidgets().forEach { dbData ->
                dbData?.let { it.copy(weekMoods = newMoodTexts).also { existingData ->
                    widgetDao.update(existingData)
                }}
            }

            // Logged only if every update succeeds. An exception partway through stops the loop,
            // leaving earlier rows already updated.
            ResourceHelper.logMessage(TAG) { "moodTexts更新完成" }
        }.onFailure { e ->
            ResourceHelper.logMessage(TAG) { "更新moodTexts失败：${e.message}" }
        }
    }
}

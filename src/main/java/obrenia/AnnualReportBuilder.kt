/*
 * Builds a yearly phone-usage summary from UsageStatsManager data for the current year. build()
 * reads the year's events three times: once for an hourly unlock tally, once for the first unlock
 * and the unlock count, and once for the latest late-night event. It also reads yearly per-package
 * stats to get a filtered, merged and sorted app list, and monthly stats since the first unlock.
 * These figures become display strings, which are packed with the given recommended app into an
 * AppConfig, tracked, and returned in a SummaryResult.
 */
package obrenia

import analytics.trackCreateAnnualReport
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import app.sentry.AppContextHolder
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs
import logging.LogUtils
import explore.AppConfig
import app.explore3.AppUsage
import app.explore3.DeviceUtils
import utils.formatTwoDecimalsFloat

class AnnualReportBuilder(private val viewModel: PermissionViewModel, private val recommendedApp: ApplicationData) {
    suspend fun build(): SummaryResult {
        val context = AppContextHolder.instance.context
        val mostUsedApp = recommendedApp

        // Keys are two-digit hours from the "HH" format and values count unlock events in that
        // hour, e.g. unlocks at 21:05 and 21:40 give "21" -> 2.
        val appUsageMap = mutableMapOf<String, Int>()
        val usageManager =
            context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

        val thisYearRange = DeviceUtils.getThisYearRange()
        val usageEvents = usageManager.queryEvents(
            thisYearRange[0], thisYearRange[1]
        )

        val event = UsageEvents.Event()
        // SimpleDateFormat uses the device default time zone, so the hour keys are local hours.
        val sdf = SimpleDateFormat("HH")


        // queryEvents may return null, and the safe call then ends the loop at once; the single
        // Event object is refilled by each getNextEvent call.
        while (usageEvents?.hasNextEvent() ?: false) {
            usageEvents?.getNextEvent(event)
            val eventType = event.eventType
            val timeStamp = event.timeStamp
            if (eventType == 18) { // 18 为 KEYGUARD_HIDDEN，即设备解锁事件
                appUsageMap[sdf.format(Date(timeStamp))] = appUsageMap.getOrDefault(sdf.format(Date(timeStamp)), 0) + 1
            }
        }

        appUsageMap.forEach { (appPackageName, openCount) ->

        }

        val maxOpenCountTimeRangeMap = mutableMapOf<String, Int>()
        // Keeps every hour tied for the highest count; maxBy would throw on an empty map but is
        // only reached inside the loop, so no events means no call.
        appUsageMap.forEach { (hour, openCount) ->
            if (openCount == appUsageMap.maxBy { it.value }.value) {
                maxOpenCountTimeRangeMap[hour] = appUsageMap[hour]!!
            }
        }

        // mutableMapOf keeps insertion order, so a tie goes to the hour whose first unlock came
        // earliest in the stream; with no unlock events the hour falls back to "21".
        val maxOpenCountTimeRange =
            maxOpenCountTimeRangeMap.firstNotNullOfOrNull { entry -> entry.key } ?: "21"

        val statsRange = DeviceUtils.getThisYearRange()
        val usageStatsList =
            usageManager.queryUsageStats(
                UsageStatsManager.INTERVAL_YEARLY, statsRange[0], statsRange[1]
            )
        val appFullStats = mutableListOf<AppUsage>()


        usageStatsList.forEach { usageStats ->
            if (usageStats.packageName == "com.tencent.mm") {
                LogUtils.log(null) {
                    "com.tencent.mm totalTimeInForeground: ${usageStats.totalTimeInForeground}"
                }
            }

            // Starts false, so a package whose info lookup throws is not marked as system; such a
            // package is dropped by the installed check below instead.
            var isSystemApp = false
            if (usageStats.packageName.isNotEmpty()) {
                try {
                    val applicationInfo = context.packageManager.getApplicationInfo(usageStats.packageName, 0)

                    val isSystemFlag = applicationInfo.flags
                    if (isSystemFlag and android.content.pm.ApplicationInfo.FLAG_SYSTEM != 0) {
                        // This flag in the ApplicationInfo object indicates it's a system app
                        isSystemApp = true
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                }
            }



            // Only installed, non-system packages with some foreground time, other than the one
            // excluded package name, enter the list.
            if (usageStats.packageName.isNotEmpty() &&
                runCatching { context.packageManager.getPackageInfo(usageStats.packageName, 0) }.isSuccess &&
                usageStats.packageName != "com.growing.topwidgets"  // 过滤掉包名
                && !(isSystemApp)
                && usageStats.totalTimeInForeground > 0//前台使用时间大于0
            ) {
                // The yearly query can return several entries for one package; their foreground
                // times are summed into a single AppUsage.
                val listAppItem: AppUsage? = appFullStats.find { it.packageName == usageStats.packageName }
                if (listAppItem != null) {
                    listAppItem.totalTime = usageStats.totalTimeInForeground + listAppItem.totalTime
                } else {
                    val packageName = usageStats.packageName

                    val packageManager = context.packageManager

                    val packageInfo = try {
                        packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                    } catch (e: PackageManager.NameNotFoundException) {
                        null
                    }

                    val appName = packageInfo?.applicationInfo?.let { appInfo ->
                        appInfo.loadLabel(packageManager)
                    }
                    appFullStats.add(
                        AppUsage(
                            usageStats.packageName,
                            appName.toString().ifEmpty {
                                usageStats.packageName
                            },
                            usageStats.totalTimeInForeground
                        )
                    )
                }
            }
        }

        // Swap sort into descending totalTime, so index 0 holds the app with the most foreground
        // time; equal times are never swapped.
        for (i in appFullStats.indices) {
            for (j in i + 1 until appFullStats.size) {
                if (appFullStats[i].totalTime < appFullStats[j].totalTime) {
                    // 交换 appFullStats[i] 和 appFullStats[j]
                    val temp = appFullStats[i]
                    appFullStats[i] = appFullStats[j]
                    appFullStats[j] = temp
                }
            }
        }

        // Holds the summed foreground milliseconds of the listed apps, not a count.
        var openAppCount: Long = 0

        appFullStats.forEach { openAppCount += it.totalTime }


        val bestTimeHour = "$maxOpenCountTimeRange:00"



        val cardRange = DeviceUtils.getThisYearRange()
        val usageEventsCard = usageManager.queryEvents(
            cardRange[0], cardRange[1]
        )

        val eventCard = UsageEvents.Event()


        // Zero means not yet seen: the first unlock timestamp in event order becomes the start of
        // the monthly query below, while appNum counts every unlock of the year.
        var firstOpenTime = 0L
        var appNum = 0

        var foregroundTime = 0L

        while (usageEventsCard?.hasNextEvent() ?: false) {
            usageEventsCard?.getNextEvent(eventCard)
            val eventTypeCard = eventCard.eventType
            val timeStampCard = eventCard.timeStamp
            if (eventTypeCard == 18) { // 18 为 KEYGUARD_HIDDEN，即设备解锁事件
                if (firstOpenTime == 0L) {
                    firstOpenTime = timeStampCard
                }
                appNum += 1
            }
        }

        // Sums the foreground time of every returned package, unfiltered, from the first unlock to
        // now; with no unlock found the range starts at epoch zero.
        val usageStatsCardFg =
            usageManager.queryUsageStats(UsageStatsManager.INTERVAL_MONTHLY, firstOpenTime, System.currentTimeMillis())

        usageStatsCardFg.forEach { usageStats ->
            foregroundTime += usageStats.totalTimeInForeground
        }


        LogUtils.log(null) {
            "firstOpenTime: $firstOpenTime, appNum: $appNum, foregroundTime: $foregroundTime, openAppCount: $openAppCount"
        }


        // Unlocks per foreground millisecond, scaled by the listed apps' time: 1000 unlocks,
        // foregroundTime 2,000,000,000 and openAppCount 1,000,000,000 give 500, then 1500 thumbs
        // up.
        val openCountMedian = appNum.toFloat() / foregroundTime
        val commitNum = (openCountMedian * openAppCount).toInt()
        val thumbsUpCount = commitNum * 3
        val filterStartTime = 5 to 0
        val filterEndTime = 22 to 0


        // -1 means no matching event yet; if none is found, "%02d" prints -1 and the result reads
        // "-1:-1".
        var latestSleepTimeHour = -1
        var latestSleepTimeMinute = -1
        val sdfSleep = SimpleDateFormat("HH")
        val sdfMinute = SimpleDateFormat("mm")
        val eventSleep = UsageEvents.Event()

        val sleepRange = DeviceUtils.getThisYearRange()
        val usageEventsSleep = usageManager.queryEvents(sleepRange[0], sleepRange[1])

        while (usageEventsSleep?.hasNextEvent() ?: false) {
            usageEventsSleep?.getNextEvent(eventSleep)
            val eventTypeSleep = eventSleep.eventType
            val timeStampSleep = eventSleep.timeStamp
            // Only events of type 1 feed the latest late-night time.
            if (eventTypeSleep == 1) {
                val sleepTime = Date(timeStampSleep)
                val hour = sdfSleep.format(sleepTime).toIntOrNull() ?: 0
                val minute = sdfMinute.format(sleepTime).toIntOrNull() ?: 0
                // 只统计 22 点到次日 5 点之间的事件
                val isInFilterRange = hour < filterStartTime.first || hour >= filterEndTime.first

                if (!isInFilterRange) continue

                if (latestSleepTimeHour == -1) {
                    latestSleepTimeHour = hour
                    latestSleepTimeMinute = minute
                } else {
                    // Orders times across midnight, so any hour before 5 is later than 22 or 23:
                    // latest 23:10 then 01:05 is later, latest 02:00 then 23:50 is not, and 23:10
                    // then 23:40 compares minutes.
                    val isLaterTime = when {
                        hour == latestSleepTimeHour -> minute > latestSleepTimeMinute
                        latestSleepTimeHour >= filterStartTime.first && hour < filterStartTime.first -> true
                        latestSleepTimeHour < filterStartTime.first && hour >= filterStartTime.first -> false
                        else -> hour > latestSleepTimeHour
                    }

                    if (isLaterTime) {
                        latestSleepTimeHour = hour
                        latestSleepTimeMinute = minute
                    }
                }
            }
        }


        val outPutLatestSleepTimeSleep = String.format("%02d", latestSleepTimeHour) + ":" +
                String.format("%02d", latestSleepTimeMinute)


        // Daily average foreground milliseconds over a fixed 365 days, e.g. 1,971,000,000 ms gives
        // 5,400,000 ms a day, so hours is 1 and minutes is 30.
        val totalHours = abs(openAppCount / 365)
        val hours: Long = totalHours / (1000 * 60 * 60)
        val minutes: Long = (totalHours - hours * (1000 * 60 * 60)) / (1000 * 60)
        // Maps the leftover minutes onto 0–10, so 30 minutes give 5.0.
        val thumbsUpRatio = (minutes / 60f) * 10
        val textTotalHours = totalHours
        val textDayHours = hours
        val textDayMinutes = minutes
        val textThumbsUpRatio = thumbsUpRatio.formatTwoDecimalsFloat()
        LogUtils.log(null) {
            "openAppCount: $openAppCount, totalHours: $textTotalHours, hours: $textDayHours, minutes: $textDayMinutes, thumbsUpRatio: $textThumbsUpRatio"
        }

        // Puts the whole-hours digit in front of the minute ratio text, so 1 h 30 min gives "1",
        // then the formatted 5.0, then "%"; ten or more hours give a fixed 99.99%.
        val thumbsUpRatioGuide = when {
            textDayHours >= 10 -> "99.99%"
            textDayHours >= 9 -> "9$textThumbsUpRatio%"
            textDayHours >= 8 -> "8$textThumbsUpRatio%"
            textDayHours >= 7 -> "7$textThumbsUpRatio%"
            textDayHours >= 6 -> "6$textThumbsUpRatio%"
            textDayHours >= 5 -> "5$textThumbsUpRatio%"
            textDayHours >= 4 -> "4$textThumbsUpRatio%"
            textDayHours >= 3 -> "3$textThumbsUpRatio%"
            textDayHours >= 2 -> "2$textThumbsUpRatio%"
            textDayHours >= 1 -> "1$textThumbsUpRatio%"
            else -> "$textThumbsUpRatio%"
        }

        val data = AppConfig(
            appFullStats,
            mostUsedApp,
            bestTimeHour,
            openAppCount,
            thumbsUpCount,
            outPutLatestSleepTimeSleep,
            thumbsUpRatioGuide,
        )

        // Whole hours of the listed apps' yearly foreground time, truncated by integer division,
        // sent to tracking with the best hour and app name.
        val totalTime = (openAppCount / 1000 / 60 / 60).toString()
        val topName = mostUsedApp.name
        trackCreateAnnualReport(totalTime, bestTimeHour, topName)
        return SummaryResult(data)
    }
}

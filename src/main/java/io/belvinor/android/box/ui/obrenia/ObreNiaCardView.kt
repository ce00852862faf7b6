/*
 * Fills a report card view with a user's device and app-usage figures. When the view is
 * constructed, init reads the stored CPU name and phone model, the signed-in user's nickname, the
 * SIM operator and the ROM name. It also gives two headline labels a horizontal blue gradient and
 * a bundled number font. Later, setData hands one AppConfig to the private setters, and each
 * setter writes formatted text into the binding's labels. setAllApps does the most work: it fills
 * the top-three slots, splits the usage list across three horizontal lists and picks one entry as
 * the music app.
 */
package io.belvinor.android.box.ui.obrenia

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import obrenia.AppAdapter
import click.onClick
import cpu.pinyin4jCpuName
import dimen.dp2px
import explore.AppConfig
import app.explore3.AppPrefs
import app.explore3.AppUsage
import app.explore3.DeviceUtils
import app.explore3.getRomName
import app.image.ImageLoader
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import app.language.ui.LocaleUtils
import device.MemoryInfoKind
import app.glide2.RadiusImageBinder
import app.user.UserSession
import app.viewbinding.ObreNiaReportCardBinding

class ObreNiaCardView(context: Context) : ConstraintLayout(context, null, 0) {

    /**
     * Inflating with this as the root attaches the card layout directly to this ConstraintLayout,
     * so every child view is reached through binding.
     */
    private val binding: ObreNiaReportCardBinding =
        ObreNiaReportCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * There is one adapter for each horizontal row; the adapters are created once and receive new
     * items on each setData call.
     */
    private val firstAppAdapter = AppAdapter()
    private val secondAppAdapter = AppAdapter()
    private val thirdAppAdapter = AppAdapter()

    // Packages that count as music apps
    private val musicPackages = listOf(
        "com.kugou.android",
        "com.netease.cloudmusic",
        "com.tencent.qqmusic",
        "cn.wenyu.bodian",
        "com.tencent.blackkey",
        "com.luna.music",
        "cmccwm.mobilemusic",
        "com.tencent.qqmusiclite",
        "com.kugou.android.lite",
        "com.salt.music",
        "com.spotify.music",
        "com.google.android.apps.youtube.music",
        "com.apple.android.music",
        "com.shazam.android",
        "com.miui.player"
    )

    // Packages never picked as the music app, even if their name contains "music"
    private val videoPackages = listOf(
        "com.zhiliaoapp.musically",
        "com.miui.mediaeditor",
        "com.mxtech.videoplayer.ad",
        "com.netflix.mediaclient"
    )

    private fun setActiveTime(millis: String) {
        //手机最活跃的时间
        binding.secondLabel.text = millis
    }

    /**
     * The list must not be empty, because the music fallback calls first(), which throws
     * NoSuchElementException on an empty list. Entries are shown in list order, so the first three
     * become the top three.
     */
    private fun setAllApps(appUsageList: List<AppUsage>) {
        //TOP3APP
        setTop3App(appUsageList.take(3))

        binding.firstList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.secondList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.thirdList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val size = appUsageList.size
        // Below 45 entries the list is cut into thirds and the remainder goes to the last row; for
        // 10 entries third is 3, giving rows of 3, 3 and 4. With fewer than 3 entries the first
        // two rows are empty.
        if (size < 45) {
            val third = size / 3
            val firstAppList = appUsageList.subList(0, third)
            val secondAppList = appUsageList.subList(third, 2 * third)
            val thirdAppList = appUsageList.subList(2 * third, size)
            firstAppAdapter.submitItems(firstAppList)
            secondAppAdapter.submitItems(secondAppList)
            thirdAppAdapter.submitItems(thirdAppList)
        } else {
            // From 45 entries on, each row shows exactly 15 and nothing past index 44 is shown.
            val firstAppList = appUsageList.subList(0, 15)
            val secondAppList = appUsageList.subList(15, 30)
            val thirdAppList = appUsageList.subList(30, 45)
            firstAppAdapter.submitItems(firstAppList)
            secondAppAdapter.submitItems(secondAppList)
            thirdAppAdapter.submitItems(thirdAppList)
        }

        // Adapters are attached after their items are submitted. Each row then starts scrolled to
        // item 1, with a 4 dp offset for the outer rows and a 10 dp offset for the middle row.
        binding.firstList.adapter = firstAppAdapter
        binding.secondList.adapter = secondAppAdapter
        binding.thirdList.adapter = thirdAppAdapter

        (binding.firstList.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(1, context.dp2px(4))
        (binding.thirdList.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(1, context.dp2px(4))
        (binding.secondList.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(1, context.dp2px(10))

        // Clicking the count label replaces its text with the total number of entries received,
        // not just the up to 45 shown.
        binding.tvUseAppCount.onClick {
            binding.tvUseAppCount.text = appUsageList.size.toString()
        }

        // Picks the first entry whose package is listed as music or contains "music", unless it is
        // listed as video. For example, com.zhiliaoapp.musically contains "music" but is skipped.
        // With no match, the first entry is used.
        val music = appUsageList.find {
            (it.packageName in musicPackages || it.packageName.contains("music"))
                    && it.packageName !in videoPackages
        } ?: appUsageList.first()
        val musicIcon = binding.ivMusicApp
        ImageLoader.loadImage(musicIcon, music.packageName.let {
            // If the package is not installed, getApplicationIcon throws NameNotFoundException and
            // a bundled drawable is shown instead.
            try {
                context.packageManager.getApplicationIcon(it)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                context.resources.getDrawable(2131232100)
            }
        }, RadiusImageBinder(4F))

        val musicName = binding.twelfthLabel
        // Only the Chinese-locale string gets the app name as a format argument; other locales use
        // the same resource without it.
        val name =
            if (LocaleUtils.isChineseLocale()) context.getString(2131887869, music.name)
            else context.getString(2131887869)
        musicName.text = name

        val video = binding.eleventhLabel
        // Uses integer arithmetic: the duration is multiplied by 8, truncated to whole hours, then
        // multiplied by 60. For 1,800,000 ms this gives 14,400,000 / 3,600,000 = 4, then 240. Any
        // product under 3,600,000 gives 0.
        val minus = music.duration * 8 / 3600000 * 60
        video.text = context.getString(2131887870,
            minus.toString() + " " + context.getString(2131888026))
    }

    private fun setDefeat(content: String) {
        binding.fourteenthLabel.text = context.getString(2131887866, content)
    }


    private fun setLatestTime(content: String) {
        binding.tenthLabel.text = context.getString(2131887868, content)
    }

    /**
     * Unlike the top-three slots, the icon here comes straight from the ApplicationData, with no
     * package manager lookup.
     */
    private fun setMyAnnualApp(firstAppInfo: ApplicationData) {
        val firstIcon = binding.ivAnnualApp
        ImageLoader.loadImage(firstIcon, firstAppInfo.icon, RadiusImageBinder(4F))
        binding.thirdLabel.text = "Top1 ${firstAppInfo.name}"
    }

    private fun setUnlockCount(count: Int) {
        binding.sixteenthLabel.text = context.getString(2131887874, count.toString())
    }

    /**
     * Splits the total into whole hours and leftover minutes, both truncated. For 5,430,000 ms
     * this gives 1 hour and (5,430,000 − 3,600,000) / 60,000 = 30 minutes.
     */
    private fun setUseTotalTime(millis: Long) {
        val hours = millis / (1000 * 60 * 60)
        val minutes = (millis - hours * (1000 * 60 * 60)) / (1000 * 60)
        binding.eighteenthLabel.text = hours.toString()
        binding.nineteenthLabel.text = minutes.toString()
    }

    /**
     * Handles up to three entries in order; with fewer, the remaining slots keep whatever they
     * showed before. Each slot looks up its icon by package name and falls back to the same
     * drawable as the music icon.
     */
    private fun setTop3App(appDataList: List<AppUsage>) {
        appDataList.forEachIndexed { index, appUsage ->
            when (index) {
                0 -> {
                    binding.fourthLabel.text = appUsage.name
                    ImageLoader.loadImage(binding.ivAppTop1, appUsage.packageName.let {
                        try {
                            context.packageManager.getApplicationIcon(it)
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                            context.resources.getDrawable(2131232100)
                        }
                    }, RadiusImageBinder(4F))
                    binding.fifthLabel.text = formatHours(appUsage.duration)
                }
                1 -> {
                    binding.sixthLabel.text = appUsage.name
                    ImageLoader.loadImage(binding.ivAppTop2, appUsage.packageName.let {
                        try {
                            context.packageManager.getApplicationIcon(it)
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                            context.resources.getDrawable(2131232100)
                        }
                    }, RadiusImageBinder(4F))
                    binding.seventhLabel.text = formatHours(appUsage.duration)
                }
                2 -> {
                    binding.eighthLabel.text = appUsage.name
                    ImageLoader.loadImage(binding.ivAppTop3, appUsage.packageName.let {
                        try {
                            context.packageManager.getApplicationIcon(it)
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                            context.resources.getDrawable(2131232100)
                        }
                    }, RadiusImageBinder(4F))
                    binding.ninthLabel.text = formatHours(appUsage.duration)
                }
            }
        }
    }

    /**
     * Truncates to whole hours and appends the hours unit string: 5,399,999 ms gives 1, and
     * anything under 3,600,000 ms gives 0.
     */
    fun formatHours(millis: Long): String =
        "${millis / (1000 * 60 * 60)} ${context.getString(2131888015)}"

    init {
        val cpuInfoStr = AppPrefs.getCpuInfo()
        val phoneModel = AppPrefs.getPhoneModel()
        // When a CPU string is stored, non-Chinese locales show it after conversion by
        // pinyin4jCpuName. The icon comes from the first matching branch in order. The checks are
        // case-sensitive, so "Kirin" with a capital K matches no Latin branch and gets the default
        // icon.
        if (cpuInfoStr.isNotEmpty()) {
            binding.twentiethLabel.text =
                if (LocaleUtils.isChineseLocale()) cpuInfoStr else pinyin4jCpuName(cpuInfoStr)
            binding.fifthIcon.setImageResource(
                when {
                    cpuInfoStr.contains("麒麟") || cpuInfoStr.contains("kirin") -> 2131231464
                    cpuInfoStr.contains("天玑") || cpuInfoStr.contains("曦力")
                            || cpuInfoStr.contains("helio") || cpuInfoStr.contains("dimensity") ->
                        2131231467
                    cpuInfoStr.contains("猎户座") || cpuInfoStr.contains("exynos") ->
                        2131231461
                    else -> 2131231472
                }
            )
        } else if (MemoryInfoKind.isMiui()) {
            // Without a stored CPU string, only MIUI devices get this icon and label here; on
            // other devices both are left unchanged.
            binding.fifthIcon.setImageResource(2131231464)
            binding.twentiethLabel.text = "麒麟"
        }
        if (phoneModel.isNotEmpty()) {
            binding.twentySixthLabel.text = phoneModel
        }

        // When there is no current user, the nickname label is set to an empty string.
        val activeUser = UserSession.Instance.get().currentUser
        binding.twentyFourthLabel.text = activeUser?.nickname ?: ""

        val operator = DeviceUtils.getSimOperatorName(context)
        binding.twentySeventhLabel.text = operator

        val startColor = "#0071C9"
        val endColor = "#2DD3F0"

        val colorList: List<String> = listOf(startColor, endColor)
        val intColorList = colorList.map { Color.parseColor(it) }
        val gradientColors = intColorList.toIntArray()

        // The plain text colour matches the gradient start. The shader then paints the text from x
        // = 0 to the measured text width, and CLAMP extends the end colours beyond that span. The
        // width is measured once here, so if the text changes later, the gradient keeps this span.
        binding.labelTopone.setTextColor(gradientColors.first())
        val topColorStart = binding.labelTopone.paint.measureText(binding.labelTopone.text.toString())
        val topColorLinearGradient = LinearGradient(
            0f, 0f,
            topColorStart,
            binding.labelTopone.textSize,
            gradientColors, null, Shader.TileMode.CLAMP
        )
        binding.labelTopone.paint.shader = topColorLinearGradient

        binding.labelDestroy.setTextColor(gradientColors.first())
        val destroyColorStart = binding.labelDestroy.paint.measureText(binding.labelDestroy.text.toString())
        val destroyColorLinearGradient = LinearGradient(
            0f, 0f,
            destroyColorStart,
            binding.labelDestroy.textSize,
            gradientColors, null, Shader.TileMode.CLAMP
        )
        binding.labelDestroy.paint.shader = destroyColorLinearGradient

        // The font is loaded from assets on every construction and shared by the five number
        // labels.
        val numberTypeface = Typeface.createFromAsset(context.assets, "fonts/DINNextSlabPro-Black.otf")
        binding.labelTopone.typeface = numberTypeface
        binding.labelDestroy.typeface = numberTypeface
        binding.secondLabel.typeface = numberTypeface
        binding.tvUseAppCount.typeface = numberTypeface
        binding.firstLabel.typeface = numberTypeface

        // On MIUI, the ROM name is followed by the version digits from the system property
        binding.twentyThirdLabel.text = "${getRomName()}${if (DeviceUtils.isMiuiUi()) {
            runCatching {
                " " + (DeviceUtils.getSystemProperty("ro.miui.ui.version.name") ?: "").substring(1, 3)
            }.getOrDefault("")
        } else ""}"
        // The Kotlin textSize setter goes through setTextSize(float), so these values are in sp;
        // non-Chinese locales get the smaller size.
        binding.fourteenthLabel.textSize = if (LocaleUtils.isChineseLocale()) 6F else 5F

        binding.fifteenthLabel.textSize = if (LocaleUtils.isChineseLocale()) 6F else 5F

        // The header icon is bound with a 16 corner radius, while app icons use 4.
        ImageLoader.loadImage(binding.ivIcon, 2131232097, RadiusImageBinder(16F))
    }

    /**
     * Calls each setter once. setAllApps runs first and throws on an empty allApps list, which
     * leaves the later labels unset.
     */
    fun setData(data: AppConfig) {
        setAllApps(data.allApps)
        setDefeat(data.defeat)
        setLatestTime(data.latestTime)
        setUnlockCount(data.unlockCount)
        setUseTotalTime(data.useTotalTime)
        setActiveTime(data.activeTime)
        setMyAnnualApp(data.myAnnualApp)
    }
}

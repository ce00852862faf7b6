package app.birth

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ads.BirthDateInfo
import app.viewbinding.BirthViewBinding
import app.explore3.AppPrefs
import app.explore3.DateHelper
import app.explore3.dateFormat
import app.explore3.startTargetActivity
import app.language.ui.LocaleUtils
import app.widget.content.PageType
import app.ui.binding.BaseBindingFragment
import app.widget9.WidgetManager
import device.state.AppGlobals
import feature.BirthdayUtils
import device.state.MutableStateHolder
import io.belvinor.android.box.ui.birth.BirthAnimationActivity
import io.belvinor.android.box.ui.birth.clock.CustomClock
import java.util.Date

class BirthDetailFragment : BaseBindingFragment<BirthViewBinding>() {

    override fun getWidgetInfoProvider(): PageType {
        return PageType.BIRTH_DETAIL
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BirthViewBinding {
        return FragmentBirthBindingInflater::invoke
    }

    override fun createBindingCallback(): (BirthViewBinding) -> Unit {
        return BirthPageCallback(this, 0)
    }

    /**
     * Stores the chosen birth date, pushes it to both views and the birth widgets, and clears any
     * chosen death age.
     */
    fun saveBirthData(date: Date, info: BirthDateInfo?) {
        AppPrefs.putPref("key_user_birth_time", dateFormat.format(date))
        // The birthday notice's alarm follows the stored date (LocalNotificationBroadcastReceiver).
        BirthdayUtils.update(requireContext(), dateFormat.format(date))
        applyBirthDate(date)
        binding.liveView.hasUserData = true
        binding.liveView.expand()
        AppPrefs.putPref("key_is_select_user_birth_date", true)
        binding.deathView.hasUserDeathData = false
        WidgetManager.refreshBirthWidgets()
        WidgetManager.sendUpdateBroadcast(requireContext())
        AppPrefs.putPref("key_user_select_dead_age", false)
        (AppGlobals.eventFlow.value as MutableStateHolder)
            .update(Unit)

        // Lunar fields are only touched when info is given; a null info leaves earlier lunar
        // values in place.
        if (info != null) {
            val day = info.lunarDay
            val birthMonth = info.lunarMonth
            val birthIsLunar = info.isLunar
            AppPrefs.putPref("key_user_birth_is_lunar", birthIsLunar)
            val birthYear = info.lunarYear
            // All three lunar parts must be present; a lunar flag with any part missing is stored
            // as no lunar date.
            if (birthIsLunar && birthYear != null && birthMonth != null && day != null) {
                AppPrefs.putPref("key_user_birth_lunar_year", birthYear)
                AppPrefs.putPref("key_user_birth_lunar_month", birthMonth)
                AppPrefs.putPref("key_user_birth_lunar_day", day)
            } else {
                // -1 marks that no lunar birth date is stored
                AppPrefs.putPref("key_user_birth_lunar_year", -1)
                AppPrefs.putPref("key_user_birth_lunar_month", -1)
                AppPrefs.putPref("key_user_birth_lunar_day", -1)
            }
        }
        // The birth time was written just above, so this parse is null only when the stored text
        // can't be read back; when it reads back, on a Chinese locale, the animation is opened.
        if (DateHelper.parseDate(AppPrefs.getPref("", "key_user_birth_time") as String) != null
            && LocaleUtils.isChineseLocale()) {
            requireContext().startTargetActivity(BirthAnimationActivity::class, null)
        }
    }

    /**
     * A null date changes nothing: views, widgets and shared state keep their last values.
     */
    fun applyBirthDate(date: Date?) {
        if (date != null) {
            binding.liveView.birthDate = date
            binding.deathView.birthDate = date
            WidgetManager.refreshBirthWidgets()
            WidgetManager.sendUpdateBroadcast(requireContext())
            (AppGlobals.eventFlow.value as MutableStateHolder)
                .update(Unit)
        }
    }

    /**
     * Every ticker resumed in onResume is paused here, so animations don't run while the fragment
     * is hidden; a ticker that was never started stays idle on resume.
     */
    override fun onPause() {
        super.onPause()
        binding.liveView.ticker.setRunning(false)
        (binding.liveView.binding.clock as CustomClock).ticker.setRunning(false)
        binding.deathView.timer.setRunning(false)
    }

    override fun onResume() {
        super.onResume()
        binding.liveView.ticker.setRunning(true)
        (binding.liveView.binding.clock as CustomClock).ticker.setRunning(true)
        binding.deathView.timer.setRunning(true)
    }
}

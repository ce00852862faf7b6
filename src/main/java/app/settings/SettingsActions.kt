/*
 * Handles every click and the one-time setup of the advanced settings screen in a single Function1
 * class, choosing its action by an index fixed at construction. Index 3 receives the screen's view
 * binding, styles its rows, sets the switch states and attaches a new SettingsActions with another
 * index (0, 1, 2, 4 to 9) to each row, so index 3 must run before any of those handlers exist.
 * Those row indices receive the clicked View, and any index outside 0 to 9 receives a nullable
 * config object that shows or hides one row. The fragment is the only shared state: each branch
 * reads its root context, host activity, lifecycle scope or current binding from it. Every call
 * returns Unit.
 */
package app.settings

import app.island.LyricSupplier
import app.island.WidgetActions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import com.safedk.android.utils.Logger
import io.belvinor.android.box.databinding.FragmentAdvancedSettingBinding as SettingsBinding
import app.ui.helpers2.DialogHelper
import app.callbacks.Dispatcher2 as InsetsListener
import io.belvinor.android.box.R
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.ConfigBasicInfo
import io.belvinor.android.box.setting.SettingItemView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.page.ActionClickListener
import app.permission2.PermissionRequester
import app.rallanex.AppSettings
import resources.ResourceHelper
import toast.ToastUtils
import app.language.ui.UiHelpers
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.explore3.uploadCpuInfo
import app.explore3.uploadDeviceInfo
import app.explore3.ImageHelper
import app.explore3.PermissionUtils
import app.explore3.setClickListenerSafe
import app.settings.NotificationSwitchClickListener as SwitchClickListener
import app.widget.WidgetUtils
// The merged switch listener: kinds 0 and 1 (personalization, sound here) ignore the switch events.
import app.settings.PersonalitySwitchListener
// The personalization page the layPersonality row opens (PersonalityBindingInflater, WidgetLambdaDispatcher 17).
import app.settings.MineFragmentDelegate as HubFragment

// Each index selects one action of the advanced settings screen.
class SettingsActions(
    val fragment: AdvancedSettingsFragment,
    val index: Int
) : Function1<Any?, Any?> {

    /**
     * The binding argument is dropped and only fragment and index are kept, so rows built with
     * this constructor behave exactly like those built with the primary one.
     */
    constructor(
        binding: SettingsBinding,
        fragment: AdvancedSettingsFragment,
        index: Int
    ) : this(fragment, index) {
    }

    /**
     * The argument is cast according to the index: a View for 0 to 2 and 4 to 9, the screen
     * binding for 3, and a nullable ConfigBasicInfo for any other index. A null or wrong-typed
     * argument throws ClassCastException in the View and binding branches, even where the cast
     * result is not used.
     */
    override fun invoke(value: Any?): Any? {
        // Assigned only in branch 3. Every other branch reaches the binding through
        // fragment.getBinding().
        val binding: SettingsBinding
        when (index) {
            0 -> {
                val v = value as View
                PermissionUtils.requiredPermissions
                // requireActivity throws if the fragment is detached, and the cast requires the
                // host to be an AppCompatActivity.
                PermissionUtils.requestNotificationPermission(
                    fragment.requireActivity() as AppCompatActivity,
                    true
                )
            }

            1 -> {
                value as View
                ActivityLauncher.openAutoStartSettings(fragment.rootContext)
            }

            2 -> {
                value as View
                // Any exception from these steps is only printed, and the steps after the failing
                // one are skipped. For example, if uploadCpuInfo throws, no toast is shown and no
                // refresh job starts.
                kotlin.runCatching {
                    DeviceUtils.uploadCpuInfo(fragment.rootContext)
                    DeviceUtils.uploadDeviceInfo(fragment.rootContext)
                    ToastUtils.show(fragment.getString(R.string.device_info_refreshed))
                    // The job runs in the fragment's lifecycleScope, so it is cancelled when that
                    // lifecycle is destroyed.
                    fragment.lifecycleScope.launch(block = ConfigRefreshJob(2, null))
                }.exceptionOrNull()?.let { e ->
                    e.printStackTrace()
                }
            }

            3 -> {
                binding = value as SettingsBinding
                // The container is read from the fragment's own binding, not from the argument, so
                // getBinding must already return a binding when index 3 runs.
                ViewCompat.setOnApplyWindowInsetsListener(
                    (fragment.getBinding() as SettingsBinding).layContainer,
                    InsetsListener(14)
                )
                val toolbar = binding.toolbar
                val switchNotify = binding.switchNotify
                toolbar.setNavigationIcon(
                    DeviceUtils.tintDrawable(
                        ResourceHelper.getDrawable(fragment.rootContext, R.drawable.ic_arrow_back),
                        Color.BLACK
                    )
                )
                // Going back through the dispatcher lets any registered back callbacks run before
                // the activity's default back handling.
                toolbar.setNavigationOnClickListener { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() }
                binding.layHideBackground.visibility = View.VISIBLE
                // Each tappable row gets its own ripple background. The argument varies by row (6,
                // 10 or 14).
                binding.layPushPermission.background = ImageHelper.createRippleRoundedDrawable(10)
                binding.rowCache.background = ImageHelper.createRippleRoundedDrawable(14)
                binding.layHideBackground.background = ImageHelper.createRippleRoundedDrawable(14)
                binding.layAutoStart.background = ImageHelper.createRippleRoundedDrawable(14)
                binding.layIgnoreBatteryOpt.background = ImageHelper.createRippleRoundedDrawable(14)
                binding.layAccessibility.background = ImageHelper.createRippleRoundedDrawable(14)
                binding.layBackgroundDialog.background = ImageHelper.createRippleRoundedDrawable(6)
                binding.layUpdate.background = ImageHelper.createRippleRoundedDrawable(10)
                binding.layUpdateConfig.background = ImageHelper.createRippleRoundedDrawable(10)
                binding.layCache.background = ImageHelper.createRippleRoundedDrawable(14)
                binding.layPersonality.background = ImageHelper.createRippleRoundedDrawable(6)
                // The update row and its divider are hidden. The row is still passed to
                // WidgetUtils.takeIfVisible below, and only a non-null SettingItemView result gets
                // the WidgetActions(6) handler.
                binding.layUpdate.visibility = View.GONE
                binding.updateLine.visibility = View.GONE
                // Every row click below goes through setClickListenerSafe with a fresh
                // SettingsActions, and its index picks the branch that runs.
                binding.layPushPermission.setClickListenerSafe(SettingsActions(fragment, 0))
                val switchVibrate = binding.switchVibrate
                // The switch opens only when the foreground-notification preference is on and, on
                // API 33 (TIRAMISU) or later, POST_NOTIFICATIONS is granted. For example, on API
                // 34 with the preference on but the permission denied, the switch stays closed.
                // Below API 33 the preference alone decides.
                switchVibrate.setOpened(
                    if (AppPrefs.shouldShowForegroundNotification()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            PermissionRequester.TAG
                            DialogHelper.hasPermission(
                                fragment.requireContext(),
                                "android.permission.POST_NOTIFICATIONS"
                            )
                        } else true
                    } else false
                )
                // The order of the two arguments picks the NotificationSwitchClickListener
                // constructor, so this switch and switchNotify get different click behaviours.
                switchVibrate.setOnClickListener(SwitchClickListener(fragment, binding))
                // The switch shows the hide-from-recents setting its click writes
                // (NotificationSwitchClickListener kind 1: AppSettings.appHideBackground).
                switchNotify.setOpened(AppSettings.appHideBackground.get() as Boolean)
                switchNotify.setOnClickListener(SwitchClickListener(binding, fragment))
                binding.layAutoStart.setClickListenerSafe(SettingsActions(fragment, 1))
                val settingItem =
                    WidgetUtils.takeIfVisible(binding.layUpdate, LyricSupplier(4)) as SettingItemView?
                settingItem?.setClickListenerSafe(WidgetActions(6))
                // A short tap runs branch 2, which uploads the device info and refreshes the
                // config. A long tap goes to SettingLongClickListener kind 0.
                binding.layUpdateConfig.setClickListenerSafe(SettingsActions(fragment, 2))
                binding.layUpdateConfig.setOnLongClickListener(SettingLongClickListener(fragment, 0))
                // The three-argument constructor is used, but its binding is discarded, so only
                // index 4 matters here.
                binding.ivEle.setClickListenerSafe(
                    SettingsActions(
                        binding,
                        fragment,
                        4
                    )
                )
                binding.ivMeituan.setClickListenerSafe(
                    SettingsActions(
                        binding,
                        fragment,
                        5
                    )
                )
                binding.layIgnoreBatteryOpt.setClickListenerSafe(SettingsActions(fragment, 6))
                binding.switchPersonalization.setOnStateChangedListener(PersonalitySwitchListener(0))
                binding.layBackgroundDialog.setClickListenerSafe(SettingsActions(fragment, 7))
                binding.switchSound.setOnStateChangedListener(PersonalitySwitchListener(1))
                // The row is hidden but still gets handler 8, so making it visible again is enough
                // to make it usable.
                binding.layPersonality.visibility = View.GONE
                binding.layPersonality.setClickListenerSafe(SettingsActions(fragment, 8))
                binding.layAccessibility.setClickListenerSafe(SettingsActions(fragment, 9))
                // Reading the cache size runs on Dispatchers.IO inside lifecycleScope, so the read
                // stays off the main thread and stops with the fragment's lifecycle.
                fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    // The load shows the cache size on the page (as the cache row's clear does after it).
                    block = { loadCacheSize(fragment, binding) }
                )
                // Clearing the cache is handled by ActionClickListener kind 11, which receives the
                // fragment and binding.
                binding.layCache.setClickListenerSafe(ActionClickListener(11, fragment, binding))
            }

            4 -> {
                value as View
                kotlin.runCatching {
                    // The app deep link is tried first. If starting it throws, for example
                    // ActivityNotFoundException when no installed app handles the scheme, the web
                    // address in the catch branch is opened instead.
                    safedkStartActivity(
                        fragment,
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("eleme://web?url=https%3A%2F%2Fs.click.ele.me%2Ft%3Funion_lens%3DlensId%253AMAPI%25401641977060%25402127d4b5_0ac9_17e4d759bfb_0b49%254001%253BeventPageId%253A20150318019998877%26%26e%3D-s023GaOpNZCxvgtXDx3YB3jEjm1ISPsOgEpDE309AXxbmeFkrv79GROZlHch4WQ5TnC9Kvl4Ofq5S3ALKgpZmL1FpZiSSZU8VKiXJVStDNIzBKwS2VTsdwJn7aRW6OLn4lCKtVXYpZRk63xR9Y3EWcJUSsqsWGeWmQlpYHlAOVUYZ36dSLBSTrOAkOHxMsTUcTQt31GIspBxWZ6YHrvBCpQToUJH9ZugUEsBRNHvzbB5t5nDYYh1X4kpG1DveitKDYrdchBo5idY7o0cMtaJ0sq63rRBhmDfo1wG1aKwKehwZmDqCcIuS2xBctelIQ7AmnEmEEhMo6hZyKzexkcJlCT0Mj7b1cL7LOH4VPFIFt8DENyLKtAHUPvE8y6Vl2lXEnipNFmrptutTCiABYvk3UerKYUGEw6aLMcmZavyOpCMlzl28Zj5R417h3NZKBDiURVQX1caWj9oUJaTKOXcC6uUoxUsNPIDqT6rj8ezJPEEHPDMd0K2k8u2mr3MvqRXvtuhfhXtzEUS4vkoqmWAM3glg0XssjhlR59MmoCskT8KPXDY2gw6CvjArthvzqDz8UHklz3k%26")
                        )
                    )
                }.exceptionOrNull()?.let { e ->
                    ActivityLauncher.openWebUrl(fragment.rootContext, "https://s.click.ele.me/t?union_lens=lensId%3AMAPI%401641977060%402127d4b5_0ac9_17e4d759bfb_0b49%4001%3BeventPageId%3A20150318019998877&&e=-s023GaOpNZCxvgtXDx3YB3jEjm1ISPsOgEpDE309AXxbmeFkrv79GROZlHch4WQ5TnC9Kvl4Ofq5S3ALKgpZmL1FpZiSSZU8VKiXJVStDNIzBKwS2VTsdwJn7aRW6OLn4lCKtVXYpZRk63xR9Y3EWcJUSsqsWGeWmQlpYHlAOVUYZ36dSLBSTrOAkOHxMsTUcTQt31GIspBxWZ6YHrvBCpQToUJH9ZugUEsBRNHvzbB5t5nDYYh1X4kpG1DveitKDYrdchBo5idY7o0cMtaJ0sq63rRBhmDfo1wG1aKwKehwZmDqCcIuS2xBctelIQ7AmnEmEEhMo6hZyKzexkcJlCT0Mj7b1cL7LOH4VPFIFt8DENyLKtAHUPvE8y6Vl2lXEnipNFmrptutTCiABYvk3UerKYUGEw6aLMcmZavyOpCMlzl28Zj5R417h3NZKBDiURVQX1caWj9oUJaTKOXcC6uUoxUsNPIDqT6rj8ezJPEEHPDMd0K2k8u2mr3MvqRXvtuhfhXtzEUS4vkoqmWAM3glg0XssjhlR59MmoCskT8KPXDY2gw6CvjArthvzqDz8UHklz3k&")
                }
            }

            5 -> {
                value as View
                kotlin.runCatching {
                    // Same pattern as branch 4: a deep link first, falling back to the web address
                    // if starting the activity throws.
                    safedkStartActivity(
                        fragment,
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("imeituan://web?url=https%3A%2F%2Fclick.meituan.com%2Ft%3Ft%3D1%26c%3D1%26p%3DOWMpZ-uzIFOVe6JyOONs3VzolOCHG2b7aH-XB09jFlbbAeBCxOxg6qjsKAN88woECqGz2skMgwlWvtuPQnzDUJpl0BzGcFqUMfMWeTKTuMC3Afb5fTJljtvffGECCwemfKnlnDoGEWkcax2qVd7rAde_5qDksH6i9g8IDaBvOU64dTYZ6kt8oUKhKJN7lXUPN1972bQRtsUn9WI1Ff4db1JG6PD95Kh2CtsGvvWe9XI5wRLjayGbWJ23x4Tn0ynGg12k4R0bJTk2WNsdcu8iUT3gIk8gxydz7kOjULoOiHF63lmny91eUXoWi0vCbDwZ4RnahP3rSlEaXpgKQWFDFLdcu--s8G8Fc6lSsP3Hw1JpAbsKJURtzatl4f6JSsyke7R2MbjQQAhnC-3Dsd4kGDJ3yKc8kA-b1QsWm4iTY4pg1hVe1SGuwifBCd1p295o-khKl8zZ9eNT8IF7xdGDMnuTuArga4X9ymIXu88GM1pGZQDnUMQo-PI0amXtZHWIpN90aRTNBGLCpuvNcNha1n2wyLcHk1-lLLzpqV3wc-P9xH1blNDx8HDUbtEDPLsdawEsbAfF7oDrhfDLLFqbaw")
                        )
                    )
                }.exceptionOrNull()?.let { e ->
                    ActivityLauncher.openWebUrl(fragment.rootContext, "https://click.meituan.com/t?t=1&c=1&p=OWMpZ-uzIFOVe6JyOONs3VzolOCHG2b7aH-XB09jFlbbAeBCxOxg6qjsKAN88woECqGz2skMgwlWvtuPQnzDUJpl0BzGcFqUMfMWeTKTuMC3Afb5fTJljtvffGECCwemfKnlnDoGEWkcax2qVd7rAde_5qDksH6i9g8IDaBvOU64dTYZ6kt8oUKhKJN7lXUPN1972bQRtsUn9WI1Ff4db1JG6PD95Kh2CtsGvvWe9XI5wRLjayGbWJ23x4Tn0ynGg12k4R0bJTk2WNsdcu8iUT3gIk8gxydz7kOjULoOiHF63lmny91eUXoWi0vCbDwZ4RnahP3rSlEaXpgKQWFDFLdcu--s8G8Fc6lSsP3Hw1JpAbsKJURtzatl4f6JSsyke7R2MbjQQAhnC-3Dsd4kGDJ3yKc8kA-b1QsWm4iTY4pg1hVe1SGuwifBCd1p295o-khKl8zZ9eNT8IF7xdGDMnuTuArga4X9ymIXu88GM1pGZQDnUMQo-PI0amXtZHWIpN90aRTNBGLCpuvNcNha1n2wyLcHk1-lLLzpqV3wc-P9xH1blNDx8HDUbtEDPLsdawEsbAfF7oDrhfDLLFqbaw")
                }
            }

            6 -> {
                value as View
                // The host activity is passed rather than the root context, so this throws if the
                // fragment is detached.
                ActivityLauncher.openBatterySettings(fragment.requireActivity())
            }

            7 -> {
                value as View
                // Only the root context is needed to open the background-permission settings.
                DialogHelper.openBackgroundPermissionSettings(fragment.rootContext)
            }

            8 -> {
                value as View
                val rootContext: Context = fragment.rootContext
                // An explicit intent to FragHubActivity. The bundle maps the key "fragment_hub" to
                // the HubFragment class, and the same intent object fills all three intent
                // parameters of startActivityWithExtras.
                val intent = Intent(
                    rootContext,
                    FragHubActivity::class.java
                )
                // Opens HubFragment hosted by FragHubActivity.
                UiHelpers.startActivityWithExtras(
                    intent,
                    bundleOf(Pair(
                            "fragment_hub",
                            HubFragment::class.java
                        )),
                    intent,
                    rootContext,
                    intent
                )
            }

            9 -> {
                value as View
                // Whether the tutorial actually appears is decided inside DialogHelper. This
                // branch only passes it the host activity.
                DialogHelper.showAccessibilityTutorialIfNeeded(fragment.requireActivity())
            }

            else -> {
                // Reached for any index outside 0 to 9, for example 10. The row is shown only when
                // the info is non-null and advancedSettingRedEnvelopeEnable is true. A null info
                // or a false flag hides it.
                val info = value as ConfigBasicInfo?
                (fragment.getBinding() as SettingsBinding).layRedEnvelope.visibility =
                    if (info != null && info.advancedSettingRedEnvelopeEnable)
                        View.VISIBLE else View.GONE
            }
        }
        // Every branch returns Unit. The Function1 signature requires a value, but callers get
        // nothing from it.
        return Unit
    }

    companion object {
        // Logs the call, then starts the activity unless the intent is null.
        @JvmStatic
        fun safedkStartActivity(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }
}

/*
 * Runs one of several behaviors, chosen by kind: 0 opens the login hub, 1 sets up the car home tab
 * pager from its binding, 2 offers a relogin dialog, 3 opens an external page, 4 handles the
 * dialog choice, and any other kind opens a page with no target. Kind 1 wires up the others by
 * attaching new instances with kinds 0, 2 and 3 as click handlers, and kind 2 passes a kind 4
 * instance as the dialog's selection callback. Kinds 2 and 4 share the dialog through
 * fragment.presenter, and every branch returns Unit.
 */
package app.car

import json.JsonUtils
import app.user.UserSession as UserCache
import app.actions.lambda.ProviderLambda
import app.rallanex.AppSettings
import app.rallanex.RallaNexManager
import androidx.core.os.bundleOf
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.setClickListenerSafe
import app.language.ui.UiHelpers
import app.ui.helpers2.DialogHelper
import app.ui.material.MaterialSearchPagerAdapter
import app.user.UserSession
import app.viewbinding.TabPagerBinding3
import app.widget.WidgetUtils
import auth.HttpFacade
import com.google.android.material.tabs.TabLayoutMediator
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.ExploreDefaultEntryItemData
import io.belvinor.android.box.data.User
import android.content.Intent
import android.widget.TextView
import defaults.DefaultCropSettings
import app.observable.MappedObservable

class LoginFragmentClickHandler(
    val fragment: CarHomeFragment,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // 登录按钮点击
                AppSettings.carLoggedIn.set(false)
                val ctx = fragment.rootContext
                val intent = Intent(ctx, FragHubActivity::class.java)
                UiHelpers.startActivityWithExtras(
                    intent, bundleOf(Pair("fragment_hub", DrasaDexFragment::class.java)), intent, ctx, intent
                )
                return Unit
            }
            1 -> {
                // ViewBinding 配置回调
                val binding = o as TabPagerBinding3

                // 未登录时跳转到登录页
                run {
                    // Only a car VIP is checked. The session is kept only if the stored login flag
                    // is true, a user comes from the cache or is parsed from prefs, and the token
                    // is non-empty. Anything else relaunches the login hub and finishes the
                    // activity, while non-VIP users skip the check entirely.
                    if (RallaNexManager.hasCarVip()) {
                        UserSession.instance.refresh()
                        val prefs0 = AppPrefs.prefs
                        val cacheHasLoginRaw = AppPrefs.getPref(false, "key_user_wechat_is_login")
                        if (cacheHasLoginRaw as Boolean) {
                            var user: User? = UserCache.user
                            if (user == null) {
                                // Any exception while reading or parsing the stored user gives
                                // null, which counts as logged out.
                                user = runCatching {
                                    val userJson = AppPrefs.getPref("", "key_user_data") as String
                                    JsonUtils.getInstance().fromJson(User::class.java, userJson) as User?
                                }.getOrNull()
                            }
                            if (user != null) {
                                val creds = HttpFacade.getCredentials()
                                if ((creds.token as CharSequence).length > 0) {
                                    // This leaves only the run block, so the pager setup below
                                    // still runs; it also runs after the failure path finishes the
                                    // activity.
                                    return@run
                                }
                            }
                        }
                        AppSettings.carLoggedIn.set(false)
                        val ctx2 = fragment.rootContext
                        val intent2 = Intent(ctx2, FragHubActivity::class.java)
                        UiHelpers.startActivityWithExtras(
                            intent2, bundleOf(Pair("fragment_hub", DrasaDexFragment::class.java)), intent2, ctx2, intent2
                        )
                        fragment.finishActivity()
                    }
                }

                val viewB = binding
                val ivMore = viewB.ivMore
                val tvLogin = viewB.tvLogin
                val viewPager2 = viewB.viewPager

                val loginCheckPrefFlag = AppSettings.carLoggedIn.get() as Boolean
                // 0 is View.VISIBLE and 8 is View.GONE, so the more icon shows only when logged in
                // and the login text shows only when not.
                ivMore.visibility = if (loginCheckPrefFlag) 0 else 8
                val loginCheckPrefFlag2 = AppSettings.carLoggedIn.get() as Boolean
                tvLogin.visibility = if (!loginCheckPrefFlag2) 0 else 8
                tvLogin.setClickListenerSafe(LoginFragmentClickHandler(fragment, 0))
                val fragmentManager = fragment.childFragmentManager
                val lifecycle = fragment.lifecycle
                val adapter = MaterialSearchPagerAdapter(fragmentManager, lifecycle, 2)
                val tabFragments = adapter.pages
                val resolvedFragments = listOf(fragment.controller, fragment.stateHolder)
                tabFragments.addAll(resolvedFragments)
                fragment.carStore = adapter
                val pageCount = tabFragments.size
                // With the two pages added above, the limit is 1, so both pages stay created.
                viewPager2.setOffscreenPageLimit(pageCount - 1)
                viewPager2.adapter = adapter
                val mediator = TabLayoutMediator(
                    viewB.tabLayout,
                    viewPager2,
                    androidx.privacysandbox.ads.adservices.java.internal.OooO00o_2(29, fragment, binding)
                )
                // The adapter is set first because TabLayoutMediator.attach throws if the
                // ViewPager2 has no adapter.
                mediator.attach()
                ivMore.setClickListenerSafe(LoginFragmentClickHandler(fragment, 2))
                // takeIfVisible may yield null; the click handler is attached only when a view
                // comes back.
                val existingView = WidgetUtils.takeIfVisible(
                    viewB.secondTitleView,
                    ProviderLambda(11)
                ) as TextView?
                if (existingView != null) {
                    existingView.setClickListenerSafe(LoginFragmentClickHandler(fragment, 3))
                }
                val resolveUrl = UiHelpers.createNavigator(
                    ExploreDefaultEntryItemData::class.java,
                    "/v1/widgets/car/get"
                )
                // Fetches the car widget entries and passes the results to ActionLambda along with
                // the fragment and binding; the subscription is handed to the fragment's
                // addDisposable.
                val compositeObs = MappedObservable(
                    resolveUrl,
                    CallbackAdapter(ActionLambda(1, fragment, binding), 26),
                    DefaultCropSettings.EMPTY_CONSUMER,
                    DefaultCropSettings.EMPTY_ACTION
                ).subscribe()
                fragment.addDisposable(compositeObs)
                return Unit
            }
            2 -> {
                // 车辆重新登录按钮
                val choices = listOf("车辆重新登录")
                // The dialog is kept in fragment.presenter so that the kind 4 handler can dismiss
                // it after a choice.
                fragment.presenter = DialogHelper.showListDialog(
                    fragment.rootContext, choices, "选项", 0.4f,
                    LoginFragmentClickHandler(fragment, 4), 8
                )
                return Unit
            }
            3 -> {
                // 上汽小组件内测群
                ActivityLauncher.openUrl(fragment.rootContext,
                    "https://post.forum.example/上汽小组件内测群/", false, false, false, 510)
                return Unit
            }
            4 -> {
                // 重新登录选项选择
                val selection = o as Int
                fragment.presenter?.dismiss()
                // Index 0 is the only entry in the dialog's list; a null presenter just skips the
                // dismiss.
                if (selection == 0) {
                    AppSettings.carLoggedIn.set(false)
                    val ctx = fragment.rootContext
                    val intent = Intent(ctx, FragHubActivity::class.java)
                    UiHelpers.startActivityWithExtras(
                        intent, bundleOf(Pair("fragment_hub", DrasaDexFragment::class.java)), intent, ctx, intent
                    )
                }
                return Unit
            }
            else -> {
                // Any kind outside 0 to 4 lands here.
                ActivityLauncher.openPage(fragment.rootContext, null)
                return Unit
            }
        }
    }
}

package app.normelio.request

import android.view.accessibility.AccessibilityNodeInfo

import androidx.viewbinding.ViewBinding

import io.belvinor.android.box.data.ExploreClassify
import io.belvinor.android.box.data.FilmMusicLrc
import io.belvinor.android.box.data.KugouFilmMusicLrc
import io.belvinor.android.box.data.KugouFilmMusicReqList
import io.belvinor.android.box.data.MiguFilmMusicReqList
import io.belvinor.android.box.data.OfficialCloudFilmMusicResponse
import io.belvinor.android.box.data.PyramidFinancialDataResponse
import io.belvinor.android.box.data.PyramidGoodsPromotionResponse
import io.belvinor.android.box.data.PyramidGoodsResponse
import io.belvinor.android.box.data.PyramidFinancialData
import io.belvinor.android.box.data.PyramidTpwdResponse
import io.belvinor.android.box.data.PyramidUser
import io.belvinor.android.box.data.PyramidUserResponse
import io.belvinor.android.box.data.QQFilmMusicReqList
import io.belvinor.android.box.data.SuccessResponse

import helper.ResourceHelper

import com.android.billingclient.api.ProductDetails

import app.bluetooth.ui2.RxMapper as FunctionAdapter

import app.callback2.AppProduct
import app.callback2.AppScreen
import app.callback2.AppPage
import app.callback2.ActiveState
import app.callback2.ProductInfo
import app.sharemusic.AppUtils
import app.callback2.ProductState
import app.callback2.AppSettings
import app.callback2.ActionThunk
import app.callback2.SupportedApps
import app.callback2.ScreenActionThunk
import app.callback2.InactiveState

import app.explore3.JsonConverter
import json.parseJsonObject

import auth.HttpFacade

import app.observable.MapOperator


import app.box.compose.ComposeStateHolder

import kotlin.text.replace
import kotlin.text.contains

/**
 * Single-method callback whose behaviour is chosen by index at construction. Each branch casts its
 * argument to a fixed type, so a mismatched index and argument throws ClassCastException. Index 6
 * has no branch of its own, and any index not listed falls to the node check at the end.
 */
class ResponseMapper(val index: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (index) {
            // Matches only a clickable ImageView whose description equals this label exactly.
            27 -> (o as AccessibilityNodeInfo).run {
                className == "android.widget.ImageView"
                        && contentDescription == "分享"
                        && isClickable
            }
            // The description only needs to contain this label. A null description fails the match
            // instead of throwing.
            28 -> (o as AccessibilityNodeInfo).run {
                className == "android.widget.FrameLayout"
                        && contentDescription?.contains("更多") == true
                        && isClickable
            }
            // Substring match, so any package prefix before the support RecyclerView class name is
            // accepted.
            25 -> (o as AccessibilityNodeInfo).className.contains(".support.v7.widget.RecyclerView")
            26 -> (o as AccessibilityNodeInfo).run {
                className.contains("android.widget.TextView") && isLongClickable
            }
            // Stricter than the TextView check above: it needs an exact class name and non-empty
            // text.
            24 -> (o as AccessibilityNodeInfo).run {
                className == "android.widget.TextView"
                        && isLongClickable
                        && text?.isNotEmpty() == true
            }
            23 -> (o as PyramidUser).taobaoSession != null
            // Index 21 behaves the same way. Both pass null through to the holder and return Unit
            // rather than the user.
            22 -> (o as PyramidUser?).let {
                ComposeStateHolder.updatePyramidUser(it)
                Unit
            }
            21 -> (o as PyramidUser?).let {
                ComposeStateHolder.updatePyramidUser(it)
                Unit
            }
            20 -> (o as SuccessResponse).let {
                // After a success response, the user info is fetched again. The result is mapped
                // through index 7, so the caller gets the refreshed user data.
                val request = HttpFacade.get2(PyramidUserResponse::class.java, "/1.0/widget-pyramid/user/info/get")
                    .build()
                MapOperator(request, FunctionAdapter(ResponseMapper(7), 4), 1)
            }
            19 -> (o as PyramidFinancialData?)?.inAccountAmount
            18 -> (o as ProductInfo?).let {
                ResourceHelper.runBlock { it.toString() }
                // Throws if the product info is null. This happens after the task above has
                // already been scheduled.
                val info = it!!
                if (AppSettings.enabled && !AppSettings.currentApp.isDetail()) {
                    // Tracking is skipped while a detail page is current, so a product seen there
                    // is not recorded.
                    AppSettings.instance.track(ProductState(AppProduct(info, AppSettings.currentApp)))
                }
            }
            17 -> (o as AppScreen).let { screen ->
                ResourceHelper.runBlock { screen.toString() }
                // Null when no supported app shares the package. Then no page matches, and the
                // current page falls back to Unknown.
                val apps = (SupportedApps.allApps as List<AppPage>).filter { it.packageName == screen.packageName }
                    .takeIf { it.isNotEmpty() }
                val targetApp = apps?.any { screen.className == it.className } == true
                val currentApp = apps?.firstOrNull { it.className == screen.className }
                    ?: AppPage.Unknown
                ResourceHelper.runBlock(ScreenActionThunk(screen, currentApp, targetApp, 0))
                val isHistory = currentApp == AppPage.History
                // Because && binds tighter than ||, a change of the enabled flag always enters
                // this block, even when the page is unchanged or is a target app.
                if (currentApp != AppSettings.currentApp
                    && currentApp !in AppSettings.targetApps
                    || AppSettings.enabled != targetApp
                ) {
                    ResourceHelper.runTask(null, ActionThunk(currentApp, targetApp, 0))
                    val isFromNotDetailToDetail =
                        !AppSettings.currentApp.isDetail() && currentApp.isDetail()
                    // On entering a detail page, only the inactive state is tracked. Moving
                    // between two detail pages leaves lastApp and the tracked state unchanged.
                    if (isFromNotDetailToDetail) {
                        AppSettings.instance.track(InactiveState.INSTANCE)
                    } else if (!currentApp.isDetail()) {
                        AppSettings.lastApp = currentApp
                        AppSettings.isProductDetailPage = isHistory
                        AppSettings.instance.track(ActiveState(currentApp, targetApp, isHistory))
                    }
                    // These are updated after the checks above, because those checks compare
                    // against the previous current app.
                    AppSettings.currentApp = currentApp
                    AppSettings.enabled = targetApp
                }
                Unit
            }
            // True for every screen except this app's own AppUtils screen.
            16 -> (o as AppScreen).packageName != AppSettings.appContext.packageName
                    || o.className != AppUtils::class.java.name
            15 -> (o as ProductDetails).productId
            14 -> (o as ViewBinding).run { }
            13 -> (o as ViewBinding).run { }
            12 -> (o as Array<ExploreClassify>).toSet()
            11 -> (o as PyramidTpwdResponse).data
            10 -> (o as PyramidGoodsPromotionResponse).data
            9 -> (o as PyramidGoodsResponse).data
            8 -> (o as PyramidFinancialDataResponse).data
            7 -> (o as PyramidUserResponse).data
            // Strips the "callback(" wrapper from a JSONP body. Every ")" is removed, including
            // any inside the JSON itself.
            5 -> (o as String).let {
                val miguFilmMusicLrc =
                    JsonConverter.fromJson(QQFilmMusicReqList::class.java,
                        parseJsonObject(
                            parseJsonObject(it.replace("callback(", "").replace(")", ""))
                                .optString("data")
                        ).optString("song")
                    )
                miguFilmMusicLrc
            }
            // Same mapping as index 5, but for a body that is plain JSON.
            6 -> (o as String).let {
                val miguFilmMusicLrc =
                    JsonConverter.fromJson(QQFilmMusicReqList::class.java,
                        parseJsonObject(parseJsonObject(it).optString("data")).optString("song")
                    )
                miguFilmMusicLrc
            }
            // The raw body is handed to the task before parsing. A parse failure therefore does
            // not stop that task from being scheduled.
            4 -> (o as String).let {
                ResourceHelper.runTask(null) { it }
                val miguFilmMusicLrc =
                    JsonConverter.fromJson(OfficialCloudFilmMusicResponse::class.java,
                        parseJsonObject(
                            parseJsonObject(it).optString("data")
                        ).optString("responseData")
                    )
                miguFilmMusicLrc
            }
            // Missing keys come back from optString as an empty string, which is passed to the
            // converter unchanged.
            3 -> (o as String).let {
                val miguFilmMusicLrc =
                    JsonConverter.fromJson(KugouFilmMusicLrc::class.java,
                        parseJsonObject(it).optString("data"))
                miguFilmMusicLrc
            }
            2 -> (o as String).let {
                val miguFilmMusicLrc =
                    JsonConverter.fromJson(KugouFilmMusicReqList::class.java,
                        parseJsonObject(it).optString("data"))
                miguFilmMusicLrc
            }
            1 -> (o as String).let {
                ResourceHelper.runTask(null) { it }
                val miguFilmMusicLrc =
                    JsonConverter.fromJson(FilmMusicLrc::class.java,
                        parseJsonObject(parseJsonObject(it)
                        .optString("data")).optString("responseData"))
                miguFilmMusicLrc
            }
            0 -> (o as String).let {
                val miguFilmMusicReqList =
                    JsonConverter.fromJson(MiguFilmMusicReqList::class.java, parseJsonObject(it).optString("songResultData"))
                miguFilmMusicReqList
            }
            else -> (o as AccessibilityNodeInfo).run {
                className == "android.view.View"
                        && contentDescription == "复制链接"
            }
        }
    }
}

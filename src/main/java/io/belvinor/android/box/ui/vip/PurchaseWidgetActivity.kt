/*
 * Hosts the widget purchase screen as Compose content and reports PageType.WIDGET_PURCHASE. Its
 * ExploreDetailViewModel is resolved lazily through provider objects built with this activity,
 * which supply the store, factory and creation extras.
 */
package io.belvinor.android.box.ui.vip

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.explore.viewmodel.ExploreDetailViewModel
import app.explore3.ImageHelper
import vip.PurchaseWidgetComposable
import vip.WidgetActivityStoreProvider
import vip.WidgetViewModelFactoryInit
import app.widget.content.PageType
import io.belvinor.android.box.base.BaseActivity

class PurchaseWidgetActivity : BaseActivity() {
    /**
     * Each provider is cast to the lambda type ViewModelLazy expects. Variant 0 of
     * WidgetActivityStoreProvider supplies the store and variant 1 supplies the creation extras.
     */
    val widgetViewModel by ViewModelLazy(
        ExploreDetailViewModel::class,
        WidgetActivityStoreProvider(this, 0) as () -> ViewModelStore,
        WidgetViewModelFactoryInit(this, 0) as () -> ViewModelProvider.Factory,
        WidgetActivityStoreProvider(this, 1) as () -> CreationExtras
    )

    override fun isLanguageSettingActivity(): Boolean = true

    override fun getWidgetInfoProvider(): PageType = PageType.WIDGET_PURCHASE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bars are set up before setContent, in the same order as in PurchaseVipActivity.
        ImageHelper.setTransparentBars(this, 6)
        setContent { PurchaseWidgetComposable(this, 1).invoke(currentComposer, 0) }
    }
}

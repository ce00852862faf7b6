package io.belvinor.android.box.standby

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import io.belvinor.android.box.base.BaseActivity
import standby.DefaultViewModelFactoryGetter
import standby.ExploreViewModelSource
import standby.StandbyExploreContent
import standby.StandbyViewModel

/**
 * Picks the widget for one standby slot: opened by StandbyExploreManager.openExplore with the
 * slot under "STAND_BY_ID", it shows the explore screen (StandbyExploreContent) over the
 * activity's StandbyViewModel.
 */
class StandbyExploreActivity : BaseActivity() {

    @Suppress("UNCHECKED_CAST")
    val stateHolder: Lazy<StandbyViewModel> = ViewModelLazy(
        StandbyViewModel::class,
        ExploreViewModelSource(this, 0) as () -> ViewModelStore,
        DefaultViewModelFactoryGetter(this),
        ExploreViewModelSource(this, 1) as () -> CreationExtras,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stateHolder.value.standbyId = intent.getParcelableExtra("STAND_BY_ID")
        setupView()
    }

    fun setupView() {
        setContent {
            StandbyExploreContent(this, 1).invoke(currentComposer, 0)
        }
    }
}

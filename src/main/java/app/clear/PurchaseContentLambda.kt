/*
 * Builds the paywall body as a composable lambda that switches on a StateMarker: success lays out
 * a scrollable VIP block above the products, idle shows a loader and error shows a message with a
 * retry. Every branch sizes itself with weight from the caller's ColumnScope, so the lambda must
 * run inside that Column.
 */
package app.clear

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import app.explore.viewmodel.ErrorState
import app.explore.viewmodel.IdleState
import app.explore.viewmodel.MainViewModel
import app.explore.viewmodel.StateMarker
import app.explore.viewmodel.SuccessState
import app.membership.ActionWrapper
import app.membership.PayWallError
import app.membership.PayWallLifeVipProducts
import app.membership.PayWallLoading
import io.belvinor.android.box.R

/**
 * Not composable itself. It only captures its arguments and returns the lambda, and all
 * remembering happens when that lambda runs.
 */
fun PurchaseContentLambda(
    columnScope: ColumnScope,
    contentState: MainViewModel,
    scrollState: ScrollState,
    imageVisible: MutableState<Boolean>,
    smallDevice: Boolean,
    titleAlpha: State<Float>
): @Composable (StateMarker) -> Unit = { state ->

    when (state) {
        is SuccessState ->
        {

            // Once pageIndex reaches retryCount, the VIP block keeps its own height and no fade
            // image is drawn. For example, pageIndex 2 and retryCount 2 give true.
            val isBottom = contentState.pageIndex.value >= contentState.retryCount.value
            // The lifetime product the view model fetched; its price fills the line under the products.
            val lifeProduct = contentState.selectedItem.collectAsState()

            with(columnScope) {
                Column(
                    modifier = Modifier.weight(1.0f),
                    verticalArrangement = Arrangement.Top
                ) {
                    // Remembering the HeightReporter per view model gives onGloballyPositioned the
                    // same callback across recompositions instead of a new one each time.
                    Box(
                        modifier = Modifier.onGloballyPositioned(
                            remember(contentState) {
                                HeightReporter(
                                    contentState,
                                    1
                                )
                            }
                        )
                            .weight(1.0f)
                            .verticalScroll(scrollState),
                        contentAlignment = Alignment.Center
                    ) {
                        // Box content has no weight of its own, so weight here resolves to the
                        // enclosing Column's scope.
                        val case_permission = if (isBottom) {
                            Modifier
                        } else {
                            Modifier.weight(1.0f)
                        }

                        Box(
                            modifier = case_permission
                        ) {
                            VipLimit(contentState)
                            // Bottom fade image only while the content does not fit yet
                            if (!isBottom && !imageVisible.value) {
                                // imageVisible is only read here. When it turns true, the image
                                // drops out on the next recomposition.
                                Image(
                                    painter = painterResource(id = R.drawable.ic_bg_paywall_bottom),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.BottomCenter),
                                    contentScale = ContentScale.FillWidth
                                )
                            }
                        }
                    }
                    // LifeVipContent gets whether a product is loaded and a price built by plain
                    // concatenation, or null with no product. For example, currency "USD" and
                    // formatPrice "4.99" give "USD4.99". rememberUpdatedState keeps one State
                    // object whose value follows each recomposition.
                    PayWallLifeVipProducts(null,
                        contentState,
                        LifeVipContent(
                            lifeProduct.value != null,
                            this@Column,
                            rememberUpdatedState(lifeProduct.value?.let { it.currency + it.formatPrice() })
                        )
                    )
                }
            }
        }

        is IdleState ->
        {
            with(columnScope) {
                Box(
                    modifier = Modifier.weight(1.0f)
                ) {
                    // The loader is centered in the space the weight claims from the caller's
                    // Column.
                    PayWallLoading(
                        modifier = Modifier
                            .align(Alignment.Center)
                    )
                }
            }
        }

        is ErrorState ->
        {
            with(columnScope) {
                Box(
                    modifier = Modifier
                        .weight(1.0f)
                ) {
                    // The error's reason shows at the bottom of the weighted area. The retry
                    // ActionWrapper is remembered per view model, so one instance survives
                    // recompositions.
                    PayWallError(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        message = state.reason,
                        retry = remember(contentState) { ActionWrapper(contentState, 1) }
                    )
                }
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }

}

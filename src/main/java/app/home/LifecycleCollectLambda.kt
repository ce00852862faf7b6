/*
 * Runs HomeCollectLambda each time the fragment reaches CREATED, cancelling it when the lifecycle
 * drops below.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.viewbinding.PagerIndicatorBinding

suspend fun HomeTabFragment.collectLifecycle(binding: PagerIndicatorBinding) {
    repeatOnLifecycle(Lifecycle.State.CREATED, HomeCollectLambda(this, binding))
}

/*
 * Embeds a classic Android View in a full-width row as content for an animated-visibility slot.
 * Creating the view and updating it are both handed to BirthActivityCallback objects bound to the
 * activity, each tagged with a different integer. They are cast to the factory and update function
 * types that AndroidView expects.
 */
package app.birth

import android.content.Context
import android.view.View
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import io.belvinor.android.box.ui.birth.BirthAnimationActivity

class Stage1BirthdayContent(
    private val activity: BirthAnimationActivity
): (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        animScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // The composable calls run inside a @Composable lambda invoked with this composer.
        val content: @Composable () -> Unit = { Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            // AndroidView calls the factory to create the view once, then calls update on the view
            // it created.
            AndroidView(
                factory = remember(activity) {
                    BirthActivityCallback(
                        activity,
                        4
                    )
                } as (Context) -> View,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically),
                update = remember(activity) {
                    BirthActivityCallback(
                        activity,
                        5
                    )
                } as (View) -> Unit
            )
        } }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

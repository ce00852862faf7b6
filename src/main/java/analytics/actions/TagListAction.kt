/*
 * Carries a tag list into a call chosen by kind. Kind 0 sets the EventReporter's contentBuilder to
 * a kind-1 copy, kind 1 writes the tags as the ConfigSetter's second argument, and any other value
 * returns the result of uploadImageUrls.
 */
package analytics.actions

import analytics.events.EventReporter
import app.explore3.ImageHelper
import app.widget.content.ConfigSetter
import io.belvinor.android.box.data.User

class TagListAction(
    val kind: Int,
    val tags: ArrayList<String>,
) : (Any) -> Any {
    override fun invoke(target: Any): Any {
        when (kind) {
            0 -> {
                target as EventReporter
                target.contentBuilder = TagListAction(1, tags)
                return Unit
            }
            1 -> {
                target as ConfigSetter
                // For ["a","b"] the second argument becomes "a,b", and an empty list gives an
                // empty string.
                target.setSecondArg(tags.joinToString(","))
                return Unit
            }
            else -> {
                // The User is only checked by the cast and is not otherwise used.
                target as User
                return ImageHelper.uploadImageUrls(tags)
            }
        }
    }
}

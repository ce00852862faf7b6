/*
 * Applies one fill, picked by variant, to an untyped receiver: EventReporter, PreviewLayoutHolder
 * or ConfigSetter fields get the three strings, and some variants nest another TrackEventAction
 * with a different variant as a builder. Any variant outside 0 to 8 instead posts the three
 * strings with the receiver's audio and photo JSON as a publish request and returns its result.
 * All other variants return Unit, and the receiver must match the variant's expected type.
 */
package analytics.actions

import analytics.events.ActionHandler
import analytics.events.EventReporter
import common.SizeTypeParser
import auth.HttpFacade
import io.belvinor.android.box.data.VelroZaShareSuccessResponse
import app.explore3.JsonConverter
import app.home.MapFunction
import app.dispatch3.ProductTrackAction
import app.widget.content.ConfigSetter
import app.widget.content.PreviewLayoutHolder

class TrackEventAction(
    private val feeding: String,
    private val algorithm: String,
    private val factor: String,
    private val variant: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? {
        // Each branch casts receiver with as, so a receiver of the wrong type throws
        // ClassCastException.
        when (variant) {
            0 -> {
                val reporter = receiver as EventReporter
                reporter.contentBuilder = ProductTrackAction(feeding, 20)
                reporter.contentAddBuilder = ActionHandler(8)
                reporter.widgetBuilder = MapFunction(algorithm, factor, 3)
            }
            1 -> {
                val builder = receiver as PreviewLayoutHolder
                builder.setName(feeding)
                builder.setSize(SizeTypeParser.parse(algorithm))
                builder.setStyle(factor)
            }
            2 -> {
                val builder = receiver as ConfigSetter
                builder.setTitle(feeding)
                builder.setDescription(algorithm)
                builder.setCover(factor)
            }
            3 -> {
                val reporter = receiver as EventReporter
                reporter.pageBuilder = TrackingAction(feeding, 15)
                reporter.contentBuilder = MapFunction(algorithm, factor, 8)
            }
            4 -> {
                val reporter = receiver as EventReporter
                reporter.contentBuilder = ProductTrackAction(feeding, 22)
                // Nested variant 1 means the receiver later passed to widgetBuilder must be a
                // PreviewLayoutHolder, with algorithm parsed as a size.
                reporter.widgetBuilder =
                    TrackEventAction(feeding, algorithm, factor, 1)
            }
            5 -> {
                val reporter = receiver as EventReporter
                // Nested variant 2 expects a ConfigSetter and maps feeding, algorithm, factor to
                // title, description, cover.
                reporter.contentBuilder =
                    TrackEventAction(feeding, algorithm, factor, 2)
            }
            6, 7 -> {
                val builder = receiver as ConfigSetter
                builder.setExtraNumbers(feeding)
                builder.setSubtitle(algorithm)
                builder.setDescription(factor)
            }
            8 -> {
                val reporter = receiver as EventReporter
                // Variant 6 fills extra numbers, subtitle and description rather than title,
                // description and cover.
                reporter.contentBuilder =
                    TrackEventAction(feeding, algorithm, factor, 6)
            }
            else -> {
                // 发布音频图片组件：pair 为 (audio, photo)
                val pair = receiver as Pair<String, String>
                val audio = pair.first
                val photo = pair.second
                // Categories is a one-element array holding only factor.
                val categories = arrayOf(factor)
                val request = HttpFacade.post(
                    "/v1/widgets/audio-photo/publish",
                    VelroZaShareSuccessResponse::class
                )
                // Audio and photo arrive as JSON strings and are parsed into generic objects
                // before being added.
                request.addParam(JsonConverter.fromJson(Any::class.java, audio), "audio")
                request.addParam(feeding, "title")
                request.addParam(algorithm, "subtitle")
                request.addParam(JsonConverter.fromJson(Any::class.java, photo), "photo")
                request.addParam(categories, "categories")
                // This branch alone returns a value other than Unit: the executed request's
                // result.
                return request.execute()
            }
        }
        return Unit
    }
}

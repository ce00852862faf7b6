package app.home

import app.widget.content.ConfigSetter
import app.widget.content.PreviewLayoutHolder
import common.SizeTypeParser

// Puts two captured strings into a tracking builder; kind selects the builder.
class MapFunction(val first: String, val second: String, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(target: Any?): Any {
        when (kind) {
            // Widget builder: the widget family becomes the size, the pattern the style.
            3, 12 -> {
                val builder = target as PreviewLayoutHolder
                builder.setSize(SizeTypeParser.parse(first))
                builder.setStyle(second)
            }
            // Content builder: title and description.
            else -> {
                val builder = target as ConfigSetter
                builder.setTitle(first)
                builder.setDescription(second)
            }
        }
        return Unit
    }
}

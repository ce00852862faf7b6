package app.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.page.BaseFragment

/** A hub page showing the "title" and "content" arguments as text (ShortcutIntentHandler 18 opens it in FragHubActivity). */
class TextContentFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(TextView(context).apply { text = arguments?.getString("title").orEmpty(); textSize = 18f })
        column.addView(TextView(context).apply { text = arguments?.getString("content").orEmpty() })
        return ScrollView(context).apply { addView(column) }
    }
}

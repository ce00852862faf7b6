/*
 * Routes clicks in two unrelated settings through one listener, picked by constructor. The adapter
 * constructor sets kind 0, and a click passes the row's header-adjusted position to the adapter's
 * listener. The preview constructor sets kind 1, and a click opens the item's URI in an outside
 * video app, with a toast if no app can take it. Both constructors store their arguments as Any,
 * and onClick casts them back by kind. So kind and the types stored in target and holder must stay
 * paired.
 */
package app.ui.selector

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.safedk.android.utils.Logger
import io.belvinor.android.box.R
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.ui.PreviewItemFragment

class ItemClickHandler : View.OnClickListener {
    /**
     * Any value other than 0 takes the video branch, which casts holder to PreviewItemFragment.
     */
    val kind: Int
    val target: Any
    val holder: Any

    constructor(adapter: AppItemAdapter, viewHolder: BaseViewHolder) {
        kind = 0
        target = adapter
        holder = viewHolder
    }

    constructor(fragment: PreviewItemFragment, item: Item) {
        kind = 1
        holder = fragment
        target = item
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = target as AppItemAdapter
                val viewHolder = holder as BaseViewHolder

                // NO_POSITION comes back while the row is being removed or not yet laid out, and
                // such clicks are dropped. With a header, adapter position 3 reaches the listener
                // as 2.
                viewHolder.adapterPosition
                    .takeIf { it != RecyclerView.NO_POSITION }
                    ?.let {
                        // Skip the header row when the adapter has one.
                        adapter.listener?.onItemClick(adapter, view, it - if (adapter.hasHeaderLayout()) 1 else 0)
                    }
            }

            else -> {
                val fragment: Fragment = holder as PreviewItemFragment
                val intent = Intent(Intent.ACTION_VIEW)

                (target as Item).uri.let {
                    // The wildcard type lets any app that handles video match the intent.
                    intent.setDataAndType(it, "video/*")
                }

                try {
                    startActivityLogged(fragment, intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        fragment.context, R.string.error_no_video_activity, Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun startActivityLogged(fragment: Fragment, intent: Intent?) {
            // The call is logged before the null check, so a null intent is logged but starts
            // nothing.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }
}

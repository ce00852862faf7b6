/*
 * A one-shot layout-change listener whose job depends on id: id 0 posts a runnable built from the
 * VIP fragment and its binding to the binding root, and any other id fills a MusicLyricView with
 * lyric text once that view has been laid out. Each branch unregisters the listener before doing
 * its work, so it normally acts on the first layout pass only.
 */
package vip

import android.view.View
import app.callback2.AppCallbackAdapter
import app.callback2.CallbackDispatcher
import app.viewbinding.FragmentVipBinding
import io.belvinor.android.box.view.MusicLyricView
import io.sentry.okhttp.OooO00o_2

/**
 * id 为 0 时：first 为 VipInfoFragment，second 为 FragmentVipBinding；
 * 否则 first 为歌词文本，second 为 MusicLyricView。
 */
class LyricLayoutChangeListener(
    val id: Int,
    val first: Any,
    val second: Any
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (id) {
            0 -> {
                // Removing itself first keeps later layout passes from posting the runnable again.
                v.removeOnLayoutChangeListener(this)
                val fragment = first as VipInfoFragment
                val binding = second as FragmentVipBinding
                binding.root.post(OooO00o_2(27, fragment, binding))
            }
            else -> {
                val lyricView = second as MusicLyricView
                v.removeOnLayoutChangeListener(this)
                val lyrics = first as String
                // Empty text shows only the empty-state view and clears the dispatcher, so no
                // lyric line can be shown.
                if (lyrics.isEmpty()) {
                    val binding = lyricView.binding
                    binding.tvEmpty.visibility = View.VISIBLE
                    binding.tvLrc1.visibility = View.GONE
                    binding.tvLrc2.visibility = View.GONE
                    binding.tvLrc3.visibility = View.GONE
                    binding.tvLrc4.visibility = View.GONE
                    lyricView.dispatcher = null
                } else {
                    // The view starts at current index 0 with next index 1, and a new
                    // CallbackDispatcher over the text is created and started before its current
                    // item is read below.
                    lyricView.currentIndex = 0
                    val binding = lyricView.binding
                    lyricView.nextIndex = 1
                    val dispatcher = CallbackDispatcher(lyrics)
                    lyricView.dispatcher = dispatcher
                    dispatcher.start()
                    binding.tvEmpty.visibility = View.GONE
                    binding.tvLrc1.visibility = View.VISIBLE
                    binding.tvLrc2.visibility = View.VISIBLE
                    binding.tvLrc3.visibility = View.VISIBLE
                    binding.tvLrc4.visibility = View.VISIBLE
                    // The resting y positions of the first three lines are captured only while
                    // lrc1Y is still 0.0f, which in practice means the first laid-out call.
                    if (lyricView.lrc1Y == 0.0f) {
                        lyricView.lrc1Y = binding.tvLrc1.y
                        lyricView.lrc2Y = binding.tvLrc2.y
                        lyricView.lrc3Y = binding.tvLrc3.y
                        binding.tvLrc4.y
                    }
                    // The dispatcher is read back from the view; a null dispatcher or a null
                    // current item skips showLine, but refresh still runs.
                    val current = lyricView.dispatcher
                    if (current != null) {
                        val line = current.current as AppCallbackAdapter?
                        if (line != null) {
                            MusicLyricView.showLine(lyricView, line)
                        }
                    }
                    lyricView.refresh()
                }
            }
        }
    }
}

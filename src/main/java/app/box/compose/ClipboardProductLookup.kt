package app.box.compose

import app.explore3.startH5Activity
import android.net.Uri
import app.explore3.takeClipboardText
import kotlinx.coroutines.delay
import io.belvinor.android.box.pyramid.PyramidProductDetailActivity
import toast.ToastUtils

class ClipboardProductLookup(private val activity: PyramidProductDetailActivity) {

    suspend fun lookup() {
        // 延迟一秒后再读取剪切板
        delay(1000)
        val text = takeClipboardText(activity)
        // An empty clipboard text only shows a prompt to the user. The text is URL-encoded before
        // it is appended to the query.
        if (text.isEmpty()) {
            ToastUtils.show("请允许读取剪切板查询商品")
        } else {
            startH5Activity(
                activity,
                "https://h5-beta.shop.example/618-2023/productDetail?text=${Uri.encode(text)}"
            )
        }
        // The activity finishes on both outcomes.
        activity.finish()
    }
}

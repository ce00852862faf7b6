/*
 * Reads three required meta-data strings from the application manifest: a domain, a key and an md5
 * value. It joins the domain and key into an HTTPS URL and initializes EmojiCompat with an
 * EmojiConfig built from that URL and the md5 value. It also registers an EmojiInitLogger as the
 * init callback. As an androidx.startup Initializer with no dependencies, it can run at app
 * startup before other initializers.
 */
package belvinor.android.utils.emoji

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

import androidx.emoji2.text.EmojiCompat
import androidx.startup.Initializer

import app.emoji.EmojiConfig
import app.emoji.EmojiFile
import app.emoji.EmojiInitLogger
import app.emoji.EmojiRepoLoader

// 用于通过 meta-data 配置的远程字体文件初始化表情包
class BelvinorEmojiCompatInitializer : Initializer<Any> {

    override fun create(context: Context): Any {
        // 读取配置
        val bundle = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        ).metaData
        // requireNotNull throws IllegalArgumentException when an entry is absent, so a missing
        // setting stops startup rather than building a URL with a null part.
        val domain = requireNotNull(bundle.getString("belvinor.android.utils.emoji.font.domain"))
        val key = requireNotNull(bundle.getString("belvinor.android.utils.emoji.font.key"))
        val md5 = requireNotNull(bundle.getString("belvinor.android.utils.emoji.font.md5"))

        // 拼接地址
        val url = Uri.Builder()
            .scheme("https")
            .authority(domain)
            .path(key)
            .build()
            .toString()

        // 初始化表情包
        EmojiCompat.init(EmojiConfig(EmojiRepoLoader(context, EmojiFile(url, md5))).also {
            it.registerInitCallback(EmojiInitLogger())
        })
        return Unit
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}

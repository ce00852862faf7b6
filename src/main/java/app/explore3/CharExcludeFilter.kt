/*
 * Input filter that replaces each inserted range with a copy holding only the characters not in
 * excludedChars. It ignores dest and its range, and it does not keep the spans of source.
 */
package app.explore3

import android.text.InputFilter
import android.text.Spanned

class CharExcludeFilter(
    private val excludedChars: CharArray
) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // 构建过滤后的字符串
        val stringBuilder = StringBuilder()

        // 遍历输入的每个字符
        for (i in start until end) {
            val char = source[i]
            // 检查字符是否在排除列表中
            if (excludedChars.none { it == char }) {
                stringBuilder.append(char)
            }
        }
        return stringBuilder
    }
}

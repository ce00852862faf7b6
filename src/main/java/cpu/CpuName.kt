package cpu

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

/**
 * The CPU name as the device card shows it outside Chinese locales: each Chinese character is written
 * in pinyin (with pinyin4j, as the name says: lowercase, no tones), any other character stays.
 */
fun pinyin4jCpuName(name: String): String {
    val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.LOWERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
        vCharType = HanyuPinyinVCharType.WITH_V
    }
    return buildString {
        for (c in name) append(PinyinHelper.toHanyuPinyinStringArray(c, format)?.firstOrNull() ?: c)
    }
}

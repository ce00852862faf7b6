package chipname

import cpu.pinyin4jCpuName

/** The CPU name as a system info card shows it outside Chinese locales (pinyin for its Chinese characters, as the device card). */
fun String.toLocalizedChipName(): String = pinyin4jCpuName(this)

package io.belvinor.android.box.data

/** What a Genshin widget renders: the player's note. */
data class GenshinWidgetData(val data: GenshinAllaRia)

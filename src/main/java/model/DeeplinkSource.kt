package model

/** The source a deep link came from (AccountCenter 7 applies it to the bottom action bar). */
class DeeplinkSource(@JvmField val source: String)

package trackclick

/** A click event's providers of its page, element and extra (AccountCenter 19 sets all three). */
class ClickTrackConfig {
    lateinit var pageProvider: () -> Any?
    lateinit var elementProvider: () -> Any?
    lateinit var extraProvider: () -> Any?
}

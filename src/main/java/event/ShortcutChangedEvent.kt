package event

/**
 * Posted on the event bus after a shortcut widget's style is saved; the shortcut settings page
 * redraws its preview when it receives it.
 */
class ShortcutChangedEvent

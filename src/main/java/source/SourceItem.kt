package source

/**
 * The item type deeplink CallbackDispatcher id 1 passes through (a checked cast, no member read);
 * nothing in the tree builds one yet.
 */
open class SourceItem

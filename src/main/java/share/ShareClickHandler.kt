package share

/** A share click's handler, holding the page that owns it (UiLambda kind 20 reads [owner]). */
class ShareClickHandler(val owner: Any)

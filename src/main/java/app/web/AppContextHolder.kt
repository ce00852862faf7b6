package app.web

/**
 * Event posted on the bus when the web page asks to start screen recording; the web page host
 * stores [delayTime] for the recording service and shows the background permission dialog.
 */
class AppContextHolder(val delayTime: Int)

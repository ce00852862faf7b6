package webui

/** The web page host handed to the measurement adapter's kind-14 constructor (no member is called on it). */
interface WebUiHost

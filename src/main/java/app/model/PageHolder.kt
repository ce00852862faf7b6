/*
 * Wraps a single page string in a read-only property.
 */
package app.model

class PageHolder(val page: String)

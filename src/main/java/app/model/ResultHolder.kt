/*
 * Wraps a single result string in a read-only property.
 */
package app.model

class ResultHolder(val result: String)

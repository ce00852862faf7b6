/*
 * Pairs a file's md5 string with an upload message.
 */
package app.widget.data

data class FileIdentifierDbData(
    val md5: String,
    val uploadMsg: String,
)

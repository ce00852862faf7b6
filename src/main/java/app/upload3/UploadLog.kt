package app.upload3

/**
 * A row of the log-upload database: one pending log or crash line with its level, tag, time stamp
 * (ms) and optional extras, kept until it has been uploaded.
 */
data class UploadLog(
    val id: Long,
    val content: String?,
    val error: String?,
    val level: String?,
    val tag: String?,
    val ts: Long,
    val extras: String?,
)

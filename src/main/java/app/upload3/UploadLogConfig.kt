package app.upload3

/**
 * Where and how stored logs are uploaded: the path, on the default api client's server, that a
 * batch is posted to, and how many logs one upload carries.
 */
class UploadLogConfig(
    val path: String,
    val batchSize: Int = 30,
)

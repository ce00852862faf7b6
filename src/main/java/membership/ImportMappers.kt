package membership

/** The audio-photo import a finished upload pair makes, with the texts the editor holds. */
data class AudioPhotoImport(val audio: Any?, val image: Any?, val title: String, val subtitle: String, val categories: String)

/** Maps the (audio, image) pair to the import. */
class ImportMappers(val title: String, val subtitle: String, val categories: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val pair = value as Pair<*, *>
        return AudioPhotoImport(pair.first, pair.second, title, subtitle, categories)
    }
}

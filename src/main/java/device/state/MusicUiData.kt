/*
 * Immutable music info whose timestamp records when it was built.
 */
package device.state

data class MusicUiData(val song: String, val singer: String, val imagePath: String, val timestamp: Long) {
    override fun toString(): String {
        return "MusicUiData(song=$song, singer=$singer, imagePath=$imagePath, timestamp=$timestamp)"
    }
}

package wav

import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.util.ParsableByteArray

/** A RIFF chunk header as WidgetUtils' WAV checks read it: the chunk's id and its payload size in bytes. */
class ChunkHeader(@JvmField val id: Int, @JvmField val size: Long) {
    companion object {
        /** Peeks the 8-byte header at the input's peek position: the id, then the little-endian size. */
        @JvmStatic
        fun readChunkHeader(input: ExtractorInput, scratch: ParsableByteArray): ChunkHeader {
            input.peekFully(scratch.data, 0, 8)
            scratch.position = 0
            val id = scratch.readInt()
            val size = scratch.readLittleEndianUnsignedInt()
            return ChunkHeader(id, size)
        }
    }
}

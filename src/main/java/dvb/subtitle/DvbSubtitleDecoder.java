/*
 * Decodes one sample into a Subtitle of bitmap cues. A payload that starts with a zlib header is
 * inflated first. The bytes are then read as a series of segments, each with a one-byte type and a
 * two-byte length. Palette (20), bitmap (21) and display (22) segments fill a shared
 * DvbDecoderState, and an end segment (128) turns that state into a Cue and then clears it. The
 * state is also cleared at the start of every decode, so segments from different calls never
 * combine.
 */
package dvb.subtitle;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Cue;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;


/**
 * Decodes segmented bitmap subtitles (palette, bitmap data, presentation and end-of-set segments)
 * into bitmap cues.
 */
public final class DvbSubtitleDecoder extends SimpleSubtitleDecoder {

    /**
     * Holds the sample being parsed, and is pointed at decoded's bytes instead when the sample was
     * compressed.
     */
    public final ParsableByteArray input;
    /**
     * Reusable output buffer for inflated data.
     */
    public final ParsableByteArray decoded;

    /**
     * Shared by all segment parsers within one decode call.
     */
    public final DvbDecoderState state;

    /**
     * Created on the first compressed sample and reused for later ones.
     */
    public Inflater inflater;

    public DvbSubtitleDecoder() {
        super("DvbSubtitleDecoder");
        state = new DvbDecoderState();
        input = new ParsableByteArray();
        decoded = new ParsableByteArray();

    }

    @Override
    public final Subtitle decode(byte[] swappedData,
                                     int size,
                                     boolean reset) {
        // Wraps the first size bytes of swappedData for reading from position 0.
        input.reset(swappedData, size);
        // Compressed payloads start with the zlib header byte 0x78.
        if (input.bytesLeft() > 0 && input.peekUnsignedByte() == 0x78) {
            if (inflater == null) {
                inflater = new Inflater();
            }

            // When inflate returns false, input still points at the original bytes and they are
            // parsed unchanged.
            if (Util.inflate(input, decoded, inflater)) {
                input.reset(decoded.getData(), decoded.limit());
            }
        }

        state.reset();
        List<Cue> subtitles = new ArrayList<>();
        // Each segment needs a 3-byte header (type plus length), so any shorter remainder is
        // ignored.
        while (input.bytesLeft() >= 3) {
            Cue subtitle = parseSubtitleSegment(input, state);
            if (subtitle != null) {
                subtitles.add(subtitle);
            }
        }

        // The list may be empty, and callers cannot modify it.
        return new CueListSubtitle(Collections.unmodifiableList(subtitles));
    }

    /**
     * Reads one segment header, handles the segment by type and leaves the position at the
     * segment's end, or at the limit when the segment is cut short; only an end segment can return
     * a cue.
     */
    private static Cue parseSubtitleSegment(ParsableByteArray subtitleData,
                                                  DvbDecoderState decoderState) {
        // This is the buffer limit, the end of valid data, not the current read position.
        int startPosition = subtitleData.limit();
        int type = subtitleData.readUnsignedByte();
        int segmentLength = subtitleData.readUnsignedShort();

        int segmentEnd = subtitleData.getPosition() + segmentLength;
        // Example: limit 100, header read up to position 50 and length 60 give segmentEnd 110,
        // which is past 100, so the position jumps to the limit and the outer loop stops with 0
        // bytes left.
        if (segmentEnd > startPosition) {
            // The segment extends beyond the available data.
            subtitleData.setPosition(startPosition);
            return null;
        }

        Cue subtitle = null;
        switch (type) {
            case 20: // Colour palette
                parseClutDefinition(subtitleData, segmentLength, decoderState);
                break;
            case 21: // Bitmap data
                parseObjectData(subtitleData, segmentLength, decoderState);
                break;
            case 22: // Plane size and bitmap position
                parseDisplayDefinition(subtitleData, segmentLength, decoderState);
                break;
            case 128:
                // The data for this display set is complete. Extract data from the display elements to
                // build the subtitle, then reset consumer state ready for the next display set.
                subtitle =
                        decoderState.hasClut
                                ? parseEndOfDisplaySet(decoderState)
                                : null;
                decoderState.reset();
                break;
            default:
                // Do nothing.
                break;
        }

        // Set the byte array's position to the end of the segment ready for the next one.
        subtitleData.setPosition(segmentEnd);
        return subtitle;
    }

    private static void parseClutDefinition(ParsableByteArray subtitleData, int segmentLength,
                                            DvbDecoderState decoderState) {
        // A palette segment is 2 header bytes plus 5 bytes per entry, so its length mod 5 must be
        // 2; for example, length 12 holds 12 / 5 = 2 entries.
        if (segmentLength % 5 != 2) {
            // The segment length is invalid.
            return;
        }
        subtitleData.skipBytes(2);

        // Entries this segment does not list become 0, which is fully transparent.
        Arrays.fill(decoderState.clut, 0);
        int clutEntryCount = segmentLength / 5;

        parseClutEntries(subtitleData, clutEntryCount, decoderState.clut);

        decoderState.hasClut = true;
    }

    private static void parseClutEntries(ParsableByteArray subtitleData, int clutEntryCount,
                                         int[] colors) {
        for (int i = 0; i < clutEntryCount; i++) {
            // The id indexes the 256-slot table, so every byte value 0 to 255 is in range.
            int clutEntryId = subtitleData.readUnsignedByte();
            int clutEntryY;
            int clutEntryCr;
            int clutEntryCb;
            int clutEntryAlpha;

            clutEntryY = subtitleData.readUnsignedByte();
            clutEntryCr = subtitleData.readUnsignedByte();
            clutEntryCb = subtitleData.readUnsignedByte();
            clutEntryAlpha = subtitleData.readUnsignedByte();

            // Converts Y, Cr and Cb to RGB, clamping each channel to 0 to 255, and packs alpha
            // into bits 24 to 31; for example, Y 235, Cr 128, Cb 128 and alpha 255 give
            // 0xFFEBEBEB.
            colors[clutEntryId] = (clutEntryAlpha << 24)
                    | (Util.constrainValue((int) (clutEntryY + 1.402 * (clutEntryCr - 128)), 0, 255) << 16)
                    | (Util.constrainValue((int) (clutEntryY - 0.34414 * (clutEntryCb - 128) - 0.71414
                    * (clutEntryCr - 128)), 0, 255) << 8)
                    | (Util.constrainValue((int) (clutEntryY + 1.772 * (clutEntryCb - 128)), 0, 255));
        }
    }

    private static void parseObjectData(ParsableByteArray subtitleData, int segmentLength,
                                        DvbDecoderState decoderState) {
        // Four bytes are needed: the 3 skipped bytes and the flags byte.
        if (segmentLength < 4) {
            return;
        }
        subtitleData.skipBytes(3);
        // Bit 0x80 marks a section that starts a new object: it carries the length and dimensions
        // and restarts the collected bitmap data.
        boolean isBaseSection = (0x80 & subtitleData.readUnsignedByte()) != 0;
        int remainingSegmentLength = segmentLength - 4;
        ParsableByteArray pixelData = decoderState.data;
        if (isBaseSection) {
            // The starting section needs 7 more bytes: a 3-byte length and two 2-byte dimensions.
            if (remainingSegmentLength < 7) {
                return;
            }
            int totalLength = subtitleData.readUnsignedInt24();
            // totalLength includes the 4 bytes of width and height, so the bitmap is totalLength -
            // 4 bytes; for example, 1004 reserves 1000.
            if (totalLength < 4) {
                return;
            }
            decoderState.objectWidth = subtitleData.readUnsignedShort();
            decoderState.objectHeight = subtitleData.readUnsignedShort();
            // Sizes the buffer for the bitmap and rewinds it to 0, so bytes from an earlier object
            // are discarded.
            pixelData.reset(totalLength - 4);
            // 11 is the 4 header bytes plus the 7 starting-section bytes.
            remainingSegmentLength = segmentLength - 11;
        }

        // Append this section's bytes to the bitmap data collected so far.
        int position = pixelData.getPosition();
        int limit = pixelData.limit();
        // Copies only what still fits before the limit, so extra bytes are skipped; a later
        // section with no starting section finds limit 0 after a reset and copies nothing.
        if (position < limit && remainingSegmentLength > 0) {
            int bytesToRead = Math.min(remainingSegmentLength, limit - position);
            subtitleData.readBytes(pixelData.getData(), position, bytesToRead);
            pixelData.setPosition(position + bytesToRead);
        }
    }

    private static void parseDisplayDefinition(ParsableByteArray subtitleData, int segmentLength,
                                               DvbDecoderState decoderState) {
        // 19 bytes are needed: width and height (4), 11 skipped, then x and y (4).
        if (segmentLength < 19) {
            return;
        }
        decoderState.regionWidth = subtitleData.readUnsignedShort();
        decoderState.regionHeight = subtitleData.readUnsignedShort();
        subtitleData.skipBytes(11);
        decoderState.regionX = subtitleData.readUnsignedShort();
        decoderState.regionY = subtitleData.readUnsignedShort();
    }

    /**
     * Builds one bitmap cue from the collected palette, sizes and bitmap, or returns null when any
     * of them is missing.
     */
    private static Cue parseEndOfDisplaySet(DvbDecoderState decoderState) {
        ParsableByteArray pixelData = decoderState.data;
        // The bitmap must have arrived in full, which shows as position equal to limit.
        if (decoderState.regionWidth == 0 || decoderState.regionHeight == 0
                || decoderState.objectWidth == 0 || decoderState.objectHeight == 0
                || pixelData.limit() == 0 || pixelData.getPosition() != pixelData.limit()) {
            return null;
        }

        // Rewinds to read the collected bitmap bytes from the start.
        pixelData.setPosition(0);
        int pixelCount = decoderState.objectWidth * decoderState.objectHeight;
        int[] argbBitmapData = new int[pixelCount];
        int index = 0;
        while (index < pixelCount) {
            // A non-zero byte is one pixel in that palette colour.
            int colorIndex = pixelData.readUnsignedByte();
            int nextIndex;
            if (colorIndex != 0) {
                nextIndex = index + 1;
                argbBitmapData[index] = decoderState.clut[colorIndex];
            } else {
                // Run-length encoded: flags and run length follow the zero byte.
                int switchBits = pixelData.readUnsignedByte();
                // A zero flags byte after the zero marker writes no pixels, and the loop continues
                // with index unchanged.
                if (switchBits == 0) {
                    continue;
                }
                // Bit 0x40 selects a 14-bit length whose low byte follows; otherwise the low 6
                // bits are the length. For example, flags 0x45 then 0x10 give (5 << 8) | 16 =
                // 1296.
                int runLength = (switchBits & 0x40) == 0
                        ? switchBits & 0x3f
                        : (switchBits & 0x3f) << 8 | pixelData.readUnsignedByte();
                // Bit 0x80 means a palette index byte follows; without it the run uses 0, which is
                // transparent.
                int color = (switchBits & 0x80) == 0 ? 0 : decoderState.clut[pixelData.readUnsignedByte()];
                // The run is clipped at the bitmap's end, so it never writes past the array.
                nextIndex = Math.min(runLength + index, pixelCount);
                Arrays.fill(argbBitmapData, index, nextIndex, color);
            }
            index = nextIndex;
        }

        // Pixels are ARGB in row-major order, with objectWidth pixels per row.
        Bitmap bitmap = Bitmap.createBitmap(argbBitmapData, decoderState.objectWidth,
                decoderState.objectHeight, Bitmap.Config.ARGB_8888);
        float regionX = decoderState.regionX;
        float regionWidth = decoderState.regionWidth;
        float regionY = decoderState.regionY;
        float regionHeight = decoderState.regionHeight;
        // Width and height are the bitmap's share of the region; for example, a 720x60 bitmap in a
        // 1920x1080 region gives 0.375 and about 0.056.
        float width = decoderState.objectWidth / regionWidth;
        float height = decoderState.objectHeight / regionHeight;
        // Line and position place the bitmap's top-left corner as fractions of the region, with
        // both anchored at the start; for example, regionY 900 of 1080 gives a line of about 0.83.
        return new Cue.Builder().setBitmap(bitmap).setLine(regionY / regionHeight, Cue.LINE_TYPE_FRACTION).setLineAnchor(Cue.ANCHOR_TYPE_START)
                .setPosition(regionX / regionWidth).setPositionAnchor(Cue.ANCHOR_TYPE_START).setSize(width).setBitmapHeight(height).build();
    }

}

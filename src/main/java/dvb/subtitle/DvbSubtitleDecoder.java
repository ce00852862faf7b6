package dvb.subtitle;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

import o000O0oo.o000000O_2;
import o000O0oo.o000000_2;
import o000O0oo.o0O0O00_2;

import o000OoOo.o00O0OO_2;
import o000OoOo.o00OO_2;

import service.updaters.OooOO0O_2;

/**
 * Decodes segmented bitmap subtitles (palette, bitmap data, presentation and end-of-set segments)
 * into bitmap cues.
 */
public final class DvbSubtitleDecoder extends o000000_2 {

    public final o00O0OO_2 input;
    public final o00O0OO_2 decoded;

    public final DvbDecoderState state;

    public Inflater inflater;

    public DvbSubtitleDecoder() {

        state = new DvbDecoderState();
        input = new o00O0OO_2();
        decoded = new o00O0OO_2();

    }

    @Override
    public final o000000O_2 OooO0O0(byte[] swappedData,
                                     int size,
                                     boolean reset) {
        input.OooOooo(swappedData, size);
        // Compressed payloads start with the zlib header byte 0x78.
        if (input.OooO00o() > 0 && input.OooO0o0() == 0x78) {
            if (inflater == null) {
                inflater = new Inflater();
            }

            if (o00OO_2.Oooo00O(input, decoded, inflater)) {
                input.OooOooo(decoded.OooO00o, decoded.OooO0OO_3);
            }
        }

        state.reset();
        List<o0O0O00_2> subtitles = new ArrayList<>();
        while (input.OooO00o() >= 3) {
            o0O0O00_2 subtitle = parseSubtitleSegment(input, state);
            if (subtitle != null) {
                subtitles.add(subtitle);
            }
        }

        return new OooOO0O_2(Collections.unmodifiableList(subtitles), false);
    }

    private static o0O0O00_2 parseSubtitleSegment(o00O0OO_2 subtitleData,
                                                  DvbDecoderState decoderState) {
        int startPosition = subtitleData.OooO0OO_3;
        int type = subtitleData.OooOo0O();
        int segmentLength = subtitleData.OooOoOO();

        int segmentEnd = subtitleData.OooO0O0 + segmentLength;
        if (segmentEnd > startPosition) {
            // The segment extends beyond the available data.
            subtitleData.Oooo00O(startPosition);
            return null;
        }

        o0O0O00_2 subtitle = null;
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
        subtitleData.Oooo00O(segmentEnd);
        return subtitle;
    }

    private static void parseClutDefinition(o00O0OO_2 subtitleData, int segmentLength,
                                            DvbDecoderState decoderState) {
        if (segmentLength % 5 != 2) {
            // The segment length is invalid.
            return;
        }
        subtitleData.Oooo00o(2);

        Arrays.fill(decoderState.clut, 0);
        int clutEntryCount = segmentLength / 5;

        parseClutEntries(subtitleData, clutEntryCount, decoderState.clut);

        decoderState.hasClut = true;
    }

    private static void parseClutEntries(o00O0OO_2 subtitleData, int clutEntryCount,
                                         int[] colors) {
        for (int i = 0; i < clutEntryCount; i++) {
            int clutEntryId = subtitleData.OooOo0O();
            int clutEntryY;
            int clutEntryCr;
            int clutEntryCb;
            int clutEntryAlpha;

            clutEntryY = subtitleData.OooOo0O();
            clutEntryCr = subtitleData.OooOo0O();
            clutEntryCb = subtitleData.OooOo0O();
            clutEntryAlpha = subtitleData.OooOo0O();

            colors[clutEntryId] = (clutEntryAlpha << 24)
                    | (o00OO_2.OooO((int) (clutEntryY + 1.402 * (clutEntryCr - 128)), 0, 255) << 16)
                    | (o00OO_2.OooO((int) (clutEntryY - 0.34414 * (clutEntryCb - 128) - 0.71414
                    * (clutEntryCr - 128)), 0, 255) << 8)
                    | (o00OO_2.OooO((int) (clutEntryY + 1.772 * (clutEntryCb - 128)), 0, 255));
        }
    }

    private static void parseObjectData(o00O0OO_2 subtitleData, int segmentLength,
                                        DvbDecoderState decoderState) {
        if (segmentLength < 4) {
            return;
        }
        subtitleData.Oooo00o(3);
        boolean isBaseSection = (0x80 & subtitleData.OooOo0O()) != 0;
        int remainingSegmentLength = segmentLength - 4;
        o00O0OO_2 pixelData = decoderState.data;
        if (isBaseSection) {
            if (remainingSegmentLength < 7) {
                return;
            }
            int totalLength = subtitleData.OooOo();
            if (totalLength < 4) {
                return;
            }
            decoderState.objectWidth = subtitleData.OooOoOO();
            decoderState.objectHeight = subtitleData.OooOoOO();
            pixelData.OooOooO(totalLength - 4);
            remainingSegmentLength = segmentLength - 11;
        }

        // Append this section's bytes to the bitmap data collected so far.
        int position = pixelData.OooO0O0;
        int limit = pixelData.OooO0OO_3;
        if (position < limit && remainingSegmentLength > 0) {
            int bytesToRead = Math.min(remainingSegmentLength, limit - position);
            subtitleData.OooO0o(pixelData.OooO00o, position, bytesToRead);
            pixelData.Oooo00O(position + bytesToRead);
        }
    }

    private static void parseDisplayDefinition(o00O0OO_2 subtitleData, int segmentLength,
                                               DvbDecoderState decoderState) {
        if (segmentLength < 19) {
            return;
        }
        decoderState.regionWidth = subtitleData.OooOoOO();
        decoderState.regionHeight = subtitleData.OooOoOO();
        subtitleData.Oooo00o(11);
        decoderState.regionX = subtitleData.OooOoOO();
        decoderState.regionY = subtitleData.OooOoOO();
    }

    private static o0O0O00_2 parseEndOfDisplaySet(DvbDecoderState decoderState) {
        o00O0OO_2 pixelData = decoderState.data;
        if (decoderState.regionWidth == 0 || decoderState.regionHeight == 0
                || decoderState.objectWidth == 0 || decoderState.objectHeight == 0
                || pixelData.OooO0OO_3 == 0 || pixelData.OooO0O0 != pixelData.OooO0OO_3) {
            return null;
        }

        pixelData.Oooo00O(0);
        int pixelCount = decoderState.objectWidth * decoderState.objectHeight;
        int[] argbBitmapData = new int[pixelCount];
        int index = 0;
        while (index < pixelCount) {
            int colorIndex = pixelData.OooOo0O();
            int nextIndex;
            if (colorIndex != 0) {
                nextIndex = index + 1;
                argbBitmapData[index] = decoderState.clut[colorIndex];
            } else {
                // Run-length encoded: flags and run length follow the zero byte.
                int switchBits = pixelData.OooOo0O();
                if (switchBits == 0) {
                    continue;
                }
                int runLength = (switchBits & 0x40) == 0
                        ? switchBits & 0x3f
                        : (switchBits & 0x3f) << 8 | pixelData.OooOo0O();
                int color = (switchBits & 0x80) == 0 ? 0 : decoderState.clut[pixelData.OooOo0O()];
                nextIndex = Math.min(runLength + index, pixelCount);
                Arrays.fill(argbBitmapData, index, nextIndex, color);
            }
            index = nextIndex;
        }

        Bitmap bitmap = Bitmap.createBitmap(argbBitmapData, decoderState.objectWidth,
                decoderState.objectHeight, Bitmap.Config.ARGB_8888);
        float regionX = decoderState.regionX;
        float regionWidth = decoderState.regionWidth;
        float regionY = decoderState.regionY;
        float regionHeight = decoderState.regionHeight;
        float width = decoderState.objectWidth / regionWidth;
        float height = decoderState.objectHeight / regionHeight;
        return new o0O0O00_2(null, null, null, bitmap, regionY / regionHeight, 0, 0, regionX / regionWidth, 0,
                Integer.MIN_VALUE, -3.4028235E38F, width, height, false, -16777216, Integer.MIN_VALUE, 0.0F);
    }

}

package dvb.subtitle;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Mutable state of the bitmap cue being decoded.
 */
public final class DvbDecoderState {

    public final ParsableByteArray data;
    public final int[] clut;

    public int regionWidth;
    public int regionHeight;
    public int regionX;
    public int regionY;
    public int objectWidth;
    public int objectHeight;

    public boolean hasClut;

    public DvbDecoderState() {
        this.clut = new int[256];
        data = new ParsableByteArray();
    }

    /**
     * Clears the collected values ready for the next display set.
     */
    void reset() {
        regionWidth = 0;
        regionHeight = 0;
        regionX = 0;
        regionY = 0;
        objectWidth = 0;
        objectHeight = 0;
        data.reset(0);
        hasClut = false;
    }

}

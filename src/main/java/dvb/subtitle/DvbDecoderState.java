package dvb.subtitle;

import o000OoOo.o00O0OO_2;

/**
 * Mutable state of the bitmap cue being decoded.
 */
public final class DvbDecoderState {

    public final o00O0OO_2 data;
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
        data = new o00O0OO_2();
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
        data.OooOooO(0);
        hasClut = false;
    }

}

/*
 * Chooses a decoder for a packet given as hex text by reading single digits at fixed positions.
 * The digit at index 10 decides whether the readings at 12 and 13 and the flag bits at 11 and 14
 * are assigned to R or to L. Digits 13 to 15 also feed the mono and cr configs. The window at
 * indices 6 to 9, or the char at 7 alone, then picks the decoder.
 */
package app.device.parser;

import app.airpods.ChannelConfig;
import app.airpods.DefaultDecoder;
import app.airpods.HeadsetItem;
import app.airpods.ModeDecoder;
import app.airpods.MultiChannelDecoder;

public final class PacketParser {

    /**
     * Multi-channel, mode or default decoder, chosen from the packet; stays null for a null packet.
     */
    public HeadsetItem decoder;

    static {
        System.currentTimeMillis();
    }

    /**
     * Needs at least 16 characters, with hex digits at indices 10 to 15; a shorter string throws
     * StringIndexOutOfBoundsException, and a non-hex digit throws NumberFormatException.
     */
    public PacketParser(String raw0) {
        System.currentTimeMillis();
        if (raw0 == null) {
            // leave the decoder unset
            return;
        }

        // swapped = ((Integer.parseInt(raw[10], 16) & 2) == 0)
        boolean swapped;
        {
            int v10 = Integer.parseInt(raw0.charAt(10) + "", 16);
            // Example: '1' gives 1 & 2 = 0, so swapped is true: R reads index 12 and L reads index
            // 13, and R takes flag bit 2 and extra bit 8. '3' gives 2, so the roles flip.
            swapped = (v10 & 2) == 0;
        }

        int rValue = Integer.parseInt(raw0.charAt(swapped ? 12 : 13) + "", 16);

        int lValue = Integer.parseInt(raw0.charAt(swapped ? 13 : 12) + "", 16);

        int crValue = Integer.parseInt(raw0.charAt(15) + "", 16);

        // Mono uses index 13 and bit 1 regardless of swapped.
        int monoValue = Integer.parseInt(raw0.charAt(13) + "", 16);
        int flagBits = Integer.parseInt(raw0.charAt(14) + "", 16);

        boolean rFlag = ((flagBits & (swapped ? 2 : 1)) != 0);
        boolean lFlag = ((flagBits & (swapped ? 1 : 2)) != 0);
        boolean crFlag = ((flagBits & (4)) != 0);
        boolean monoFlag = ((flagBits & (1)) != 0);

        int extraBits = Integer.parseInt(raw0.charAt(11) + "", 16);
        boolean rExtraFlag = ((extraBits & (swapped ? 8 : 2)) != 0);
        boolean lExtraFlag = ((extraBits & (swapped ? 2 : 8)) != 0);

        ChannelConfig rChnlSelCfg  = new ChannelConfig(rValue, rFlag, rExtraFlag);
        ChannelConfig lChnlSelCfg  = new ChannelConfig(lValue, lFlag, lExtraFlag);
        ChannelConfig crChnlSelCfg = new ChannelConfig(crValue, crFlag, false);
        ChannelConfig monoChnlSelCfg = new ChannelConfig(monoValue, monoFlag, false);

        char deviceMode = raw0.charAt(7);
        String customLeft = raw0.substring(6, 10);

        // mode-dependent constructs
        if ("0220".equals(customLeft)) {
            decoder = new MultiChannelDecoder(rChnlSelCfg, lChnlSelCfg, crChnlSelCfg, 0);
        } else if ("0F20".equals(customLeft)) {
            decoder = new MultiChannelDecoder(rChnlSelCfg, lChnlSelCfg, crChnlSelCfg, 1);
        } else if ("1320".equals(customLeft)) {
            decoder = new MultiChannelDecoder(rChnlSelCfg, lChnlSelCfg, crChnlSelCfg, 2);
        } else if ("0E20".equals(customLeft)) {
            decoder = new MultiChannelDecoder(rChnlSelCfg, lChnlSelCfg, crChnlSelCfg, 3);
        } else if ('A' == deviceMode) { // 65
            decoder = new ModeDecoder(monoChnlSelCfg, 0);
        } else if ('B' == deviceMode) { // 66
            decoder = new MultiChannelDecoder(rChnlSelCfg, lChnlSelCfg, crChnlSelCfg, 4);
        } else if ("0520".equals(customLeft)) {
            decoder = new ModeDecoder(monoChnlSelCfg, 4);
        } else if ("1020".equals(customLeft)) {
            decoder = new ModeDecoder(monoChnlSelCfg, 1);
        } else if ("0620".equals(customLeft)) {
            decoder = new ModeDecoder(monoChnlSelCfg, 2);
        } else if ('9' == deviceMode) { // 57
            decoder = new ModeDecoder(monoChnlSelCfg, 3);
        } else if ("0320".equals(customLeft)) {
            decoder = new ModeDecoder(monoChnlSelCfg, 5);
        } else {
            decoder = new DefaultDecoder(rChnlSelCfg, lChnlSelCfg, crChnlSelCfg);
        }
    }
}

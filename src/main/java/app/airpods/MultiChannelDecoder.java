/*
 * Three-channel decoder whose getModel picks the model name from an index, so the inherited
 * summary names it.
 */
package app.airpods;

public final class MultiChannelDecoder extends DefaultDecoder {
    public final int modelIndex;

    public MultiChannelDecoder(ChannelConfig one, ChannelConfig two, ChannelConfig three, int modelType) {
        super(one, two, three);
        this.modelIndex = modelType;
    }

    @Override
    public final String getModel() {
        // Indices 0 to 3 are named. Every other value yields "powerbeatspro".
        return switch (modelIndex) {
            case 0 -> "airpods1";
            case 1 -> "airpods2";
            case 2 -> "airpods3";
            case 3 -> "airpodspro";
            default -> "powerbeatspro";
        };

    }

}

/*
 * Formats the status of a single-channel headset as a battery level plus a model name. The name is
 * chosen by an index.
 */
package app.airpods;

import java.util.Locale;

public final class ModeDecoder implements HeadsetItem {
    public final ChannelConfig pod;
    public final int modelIndex;

    public ModeDecoder(ChannelConfig pod, int modelIndex) {
        this.modelIndex = modelIndex;
        this.pod = pod;
    }


    public final String getSummary() {
        Locale locale = Locale.getDefault();
        Integer lv1 = pod.level;
        String chargingStatus1 = pod.charging ? "+" : "";
        String model = this.getModel();

        // Only level and charging are shown; the connected flag of the pod is never used.
        var summary = String.format(
            locale,
            "Battery: %d%s Model: %s",
            lv1,
            chargingStatus1,
            model
        );
        return summary;
    }


    public String getModel() {
        // Indices 0 to 4 have their own names. Any other value, including negatives, falls to
        // "powerbeats3".
        return switch (modelIndex) {
            case 0 -> "airpodsmax";
            case 1 -> "beatsflex";
            case 2 -> "beatssolo3";
            case 3 -> "beatsstudio3";
            case 4 -> "beatsx";
            default -> "powerbeats3";
        };

    }
}

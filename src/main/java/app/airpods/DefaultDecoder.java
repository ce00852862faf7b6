/*
 * Formats a one-line status string for a three-part headset. The three ChannelConfig values are
 * read as left, right and case. getModel is the hook that subclasses such as MultiChannelDecoder
 * override to name the model.
 */
package app.airpods;

import java.util.Locale;

public class DefaultDecoder implements HeadsetItem {
    /**
     * Order is fixed by the constructor: index 0 is left, 1 right, 2 case.
     */
    public final ChannelConfig[] pods;

    public DefaultDecoder(ChannelConfig one, ChannelConfig two, ChannelConfig three) {
        this.pods = new ChannelConfig[]{one, two, three};
    }

    public final String getSummary() {
        Locale locale = Locale.getDefault();
        Integer lv1 = this.pods[0].level;

        ChannelConfig config1 = this.pods[0];
        String chargingStatus1 = config1.charging ? "+" : "";
        String connectionStatus1 = config1.connected ? "$" : "";

        Integer lv2 = this.pods[1].level;

        ChannelConfig config2 = this.pods[1];
        String chargingStatus2 = config2.charging ? "+" : "";
        String connectionStatus2 = config2.connected ? "$" : "";

        Integer lv3 = this.pods[2].level;
        String chargingStatus3 = this.pods[2].charging ? "+" : "";

        String model = this.getModel();

        // Charging adds "+", and a connected earbud adds "$". The case shows no connection marker.
        // For example, left at 80 charging and connected gives "Left: 80+$". Numbers follow the
        // default locale.
        var summary = String.format(
            locale,
            "Left: %d%s%s Right: %d%s%s Case: %d%s Model: %s",
            lv1,
            chargingStatus1,
            connectionStatus1,
            lv2,
            chargingStatus2,
            connectionStatus2,
            lv3,
            chargingStatus3,
            model
        );
        return summary;
    }

    public String getModel() {
        return "unknown";
    }
}

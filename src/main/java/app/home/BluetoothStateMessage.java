/*
 * Lazily builds one of two debug strings from the same two booleans: mode 0 gives the send-to-flow
 * form, and any other mode gives the headset view-model VIP form.
 */
package app.home;

import kotlin.jvm.functions.Function0;

public final class BluetoothStateMessage implements Function0 {
    public final int mode;
    public final boolean foundVip;
    public final boolean sentToFlow;

    /**
     * The sentToFlow flag comes before foundVip here, unlike the field declaration order.
     */
    public BluetoothStateMessage(int mode, boolean sentToFlow, boolean foundVip) {
        this.mode = mode;
        this.sentToFlow = sentToFlow;
        this.foundVip = foundVip;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (mode) {
            case 0:
                String text = "send to flow = " + sentToFlow + " found=" + foundVip;
                result = text;
                break;
            default:
                // In this form, sentToFlow is printed under the canUseVipFeature label and
                // foundVip under hasVipFeature.
                String text2 = "BluetoothHeadsetViewModel---->canUseVipFeature=" + sentToFlow + " hasVipFeature=" + foundVip + " ";
                result = text2;
                break;
        }
        return result;
    }
}

/*
 * Maps each DeepLinkResult.Status ordinal to a case number for switch statements: FOUND becomes 1,
 * NOT_FOUND becomes 2, and every other status stays 0. The NoSuchFieldError handlers let the class
 * load even when a constant is absent.
 */
package app.home;

import com.appsflyer.deeplink.DeepLinkResult;

public abstract class DeepLinkStatusSwitch {
    public static final int[] $SwitchMap$com$appsflyer$deeplink$DeepLinkResult$Status;

    static {
        int[] statusMap = new int[DeepLinkResult.Status.values().length];
        try {
            statusMap[DeepLinkResult.Status.FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[DeepLinkResult.Status.NOT_FOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$appsflyer$deeplink$DeepLinkResult$Status = statusMap;
    }
}

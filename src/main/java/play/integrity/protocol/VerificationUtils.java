/*
 * Holds one static WidgetRenderContext built with a fixed tag.
 */
package play.integrity.protocol;

public abstract class VerificationUtils {
    public static final WidgetRenderContext logger;
    static {
        logger = new WidgetRenderContext("PhoneskyVerificationUtils");
    }
}

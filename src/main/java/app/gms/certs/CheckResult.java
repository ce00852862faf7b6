/*
 * Carries a certificate check outcome: a success flag plus optional message and cause; SUCCESS is
 * one shared passing instance with neither.
 */
package app.gms.certs;

public class CheckResult {
    public static final CheckResult SUCCESS = new CheckResult(true, null, null);

    public final String message;
    public final Throwable throwable;
    public final boolean success;

    public CheckResult(boolean success, String message, Exception e) {
        this.success = success;
        this.message = message;
        this.throwable = e;
    }

    public String getMessage() {
        return message;
    }

}

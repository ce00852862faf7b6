/*
 * Holds one shared logger, created once when the class is initialized.
 */
package app.update.play;

import app.billing.Logger2;

public abstract class VerificationLogHolder {

    public static final Logger2 LOG = new Logger2("PhoneskyVerificationUtils", 5, (byte) 0);
}

/*
 * Supplies a zero flag that IntegrityServiceProxy ORs into its leading int.
 */
package play.integrity.protocol;

public abstract class Defaults {

    public static final int defaultFlag;
    static {
        defaultFlag = 0;
        Defaults.class.getClassLoader();
    }
}

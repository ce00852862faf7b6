/*
 * Abstract service-side base joining BinderStub and IntegrityService; subclasses supply
 * dispatchTransaction.
 */
package play.integrity.protocol;

public abstract class IntegrityServiceStub extends BinderStub implements IntegrityService {

    public static final int defaultFlag;
    static {
        defaultFlag = 0;
    }
}

package eventbus;

import o000000o.OooOOO0_2;

import play.integrity.protocol.OooO00o_2;

/**
 * Returns the same held value through both interfaces.
 */
public final class ValueSupplier implements OooOOO0_2, OooO00o_2 {
    public final Object value;

    public ValueSupplier(Object representative) {
        this.value = representative;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public Object a() {
        return value;
    }
}

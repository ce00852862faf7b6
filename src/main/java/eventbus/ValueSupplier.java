/*
 * Wraps one value fixed at construction and returns it unchanged from both get and a.
 */
package eventbus;

import play.integrity.protocol.Provider;

import play.integrity.protocol.OooO00o_2;

public final class ValueSupplier implements Provider, OooO00o_2 {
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

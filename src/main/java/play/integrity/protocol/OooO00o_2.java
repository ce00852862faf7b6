package play.integrity.protocol;

/**
 * The second supplier interface of this package's injection helpers: a() hands out the held
 * object (eventbus.ValueSupplier implements it beside Provider, returning the same value).
 */
public interface OooO00o_2 {
    Object a();
}

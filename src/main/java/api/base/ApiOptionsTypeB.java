package api.base;

import com.google.android.gms.common.api.OooO_2;

/**
 * This class holds no state or methods, and subclasses add their own.
 */
public abstract class ApiOptionsTypeB implements OooO_2 {
}

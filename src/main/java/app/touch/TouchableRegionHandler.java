/*
 * Proxy invocation handler with two modes. Built without arguments, it copies the Region stored in
 * target into the first call argument's touchableRegion field and sets its mTouchableInsets field
 * by reflection; built with a MethodCapture, it records the last method invoked on the proxy.
 * Every call returns null.
 */
package app.touch;

import android.graphics.Region;

import com.facebook.ads.internal.dynamicloading.MethodCapture;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class TouchableRegionHandler implements InvocationHandler {
    public final int mode;
    public Object target;

    public TouchableRegionHandler() {
        this.mode = 0;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        switch (this.mode) {
            case 0:
                try {
                    Field declaredField = objArr[0].getClass().getDeclaredField("touchableRegion");
                    declaredField.setAccessible(true);
                    Field declaredField2 = objArr[0].getClass().getDeclaredField("mTouchableInsets");
                    declaredField2.setAccessible(true);
                    // With a region, the region is copied and insets become 3; with none, insets
                    // become 0. Reflection errors, including a missing field or argument, are
                    // printed and swallowed.
                    if (((Region) this.target) != null) {
                        ((Region) declaredField.get(objArr[0])).set((Region) this.target);
                        declaredField2.set(objArr[0], 3);
                    } else {
                        declaredField2.set(objArr[0], 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            default:
                // toString calls leave the captured method unchanged.
                if (!"toString".equals(method.getName())) {
                    ((MethodCapture) this.target).method = method;
                }
                return null;
        }
    }

    public TouchableRegionHandler(MethodCapture methodCapture) {
        this.mode = 1;
        this.target = methodCapture;
    }
}

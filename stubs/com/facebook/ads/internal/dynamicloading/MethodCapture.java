package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;

/**
 * Stand-in for Audience Network's method recorder (the served 5.8.0 lacks it): a proxy handler
 * stores the last method invoked on the proxy here.
 */
public class MethodCapture {
    public Method method;
}

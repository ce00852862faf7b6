/*
 * Declares an empty subclass of android.os.Binder that adds no methods.
 */
package app.widget.action;

import android.os.Binder;

public final class LocalBinder extends Binder {}

/*
 * Abstract host that takes its Context from the BaseWidget returned by getRenderer.
 */
package app.widget8;

import android.content.Context;

import app.widget9.BaseWidget;

import org.jetbrains.annotations.NotNull;

public abstract class WidgetHost {

    public abstract BaseWidget getRenderer();

    @NotNull
    public final Context getContext() {
        return this.getRenderer().getContext();
    }
}

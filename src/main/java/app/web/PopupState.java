/*
 * A mutable holder for a popup's settings: texts, alpha, scale, anchor view, items, cancelable
 * flag and its dismiss and item-click actions.
 */
package app.web;

import android.view.View;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PopupState {

    public String title;
    public float alpha;

    public String message;

    /**
     * This stays null until it is assigned, so callers must check it before invoking it.
     */
    public Function0 dismissAction;

    public View anchorView;
    public ArrayList items;
    public float scale;
    public boolean cancelable;
    public Function1 itemClickAction;
}

/*
 * Handles the two buttons of a popup offering a paid widget membership. Variant 0 records a click
 * with the confirm label, opens the page from ActivityLauncher.openMembership and closes the
 * sheet. Any other variant records the reject label and only closes the sheet. The click is
 * tracked only when DimenUtils.getDeviceInfo returns non-null, but the sheet is dismissed either
 * way.
 */
package app.actions;

import android.content.Context;

import analytics.actions.AnalyticsEvents;

import analytics.events.WidgetTrackable;

import app.explore3.ActivityLauncher;

import app.web.ActionSheetDialog;

import app.widget.content.PageType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import util.DimenUtils;

public final class ContactSupportAction implements Function0 {
    public final int variant;
    public final Context context;
    /**
     * Not used for control flow; it is passed unchanged into the click-tracking call.
     */
    public final PageType handler;
    /**
     * Dismissed on both paths, so it must be non-null.
     */
    public final ActionSheetDialog tracker;

    public ContactSupportAction(Context context, PageType pageType, ActionSheetDialog actionSheetDialog, int variant) {
        this.variant = variant;
        this.context = context;
        this.handler = pageType;
        this.tracker = actionSheetDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Context context = this.context;
                WidgetTrackable deviceInfo = DimenUtils.getDeviceInfo(context);
                if (deviceInfo != null) {
                    // Both branches send the same popup id and title; only the third argument, the
                    // button label, differs.
                    AnalyticsEvents.trackPopupWindowClick(956, "前往开通小组件会员", "前往开通", null, null, null, null, null, this.handler, null, deviceInfo);
                }
                // Runs whether or not tracking happened, and before the sheet is dismissed.
                ActivityLauncher.openMembership(context, null);
                this.tracker.dismiss();
                return Unit.INSTANCE;
            default:
                WidgetTrackable deviceInfo2 = DimenUtils.getDeviceInfo(this.context);
                if (deviceInfo2 != null) {
                    AnalyticsEvents.trackPopupWindowClick(956, "前往开通小组件会员", "残忍拒绝", null, null, null, null, null, this.handler, null, deviceInfo2);
                }
                this.tracker.dismiss();
                return Unit.INSTANCE;
        }
    }
}

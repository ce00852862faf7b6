/*
 * Bundles an ad view, wrapped in a ViewReference, with its canonical class name and owning AdInfo;
 * adView must be non-null because its class name is read at construction.
 */
package app.session;

import android.view.View;

import ad.omsdk.AdInfo;

import viewref.ViewReference;

/**
 * 广告视图持有类，内部持有视图引用、视图类名与 AdInfo
 */
public final class AdViewHolder {
    public final ViewReference adViewRef;
    public final String viewClassName;
    public final AdInfo ownerInfo;

    public AdViewHolder(View adView, AdInfo ownerInfo) {
        this.adViewRef = new ViewReference(adView);
        this.viewClassName = adView.getClass().getCanonicalName();
        this.ownerInfo = ownerInfo;
    }
}

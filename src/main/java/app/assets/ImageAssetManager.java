/*
 * Holds a base path, an asset map and an application context for image loading, all set once in
 * the constructor and kept in final fields, alongside a shared static lock object.
 */
package app.assets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

  public final class ImageAssetManager {
  public final Map assets;

  public static final Object lock = new Object();

  public final Context context;

  public final String baseUrl;

  public ImageAssetManager(Drawable.Callback callback, String string, HashMap hashMap) {
    super();
    // make sure a non-empty base path ends with a separator
    if (!TextUtils.isEmpty(string) && string.charAt(string.length() + -1) != '/') {
      // For example "images" becomes "images/", while "images/" or an empty or null path is left
      // as is.
      string += '/';
    }

    baseUrl = string;
    assets = hashMap;
    // Only a View callback yields a context; any other callback, including null, leaves context
    // null because instanceof is false for null.
    if (!(callback instanceof View)) {
      context = (Context)null;
    } else {
      context = ((View)callback).getContext().getApplicationContext();
    }
  }
}

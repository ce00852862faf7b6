package app.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Stand-in for Matisse's image engine interface (zhihu/Matisse's com.zhihu.matisse.engine.ImageEngine,
 * not served by the registry; R8 moved it to this name): how the picker loads its grid thumbnails
 * and previews. The picker spec (app.config.SelectionSpec.imageEngine) holds one.
 */
public interface OmPartner {
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    boolean supportAnimatedGif();
}

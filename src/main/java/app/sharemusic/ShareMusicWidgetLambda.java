package app.sharemusic;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ImageBitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The share-music settings pager's page content (ShareMusicComposables.widgetLambda): each page is a
 * rendered widget image (PreviewImageLoadAction), drawn by the share-music single-bitmap preview
 * (ShareMusicBitmapLambda).
 */
public final class ShareMusicWidgetLambda implements Function3<Object, Composer, Integer, Unit> {
    public static final ShareMusicWidgetLambda INSTANCE = new ShareMusicWidgetLambda();

    private ShareMusicWidgetLambda() {
    }

    @Override
    public Unit invoke(Object page, Composer composer, Integer changed) {
        ShareMusicBitmapLambda.INSTANCE.invoke((ImageBitmap) page, composer, 0);
        return Unit.INSTANCE;
    }
}

package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.belvinor.android.box.R;

/** View binding of the large shared-music widget face (song, artist, cover, sharer, share-source icon) (layout widget_music_large); MusicWidgetRenderer inflates it and captures the root as the widget bitmap. */
public final class WidgetMusicLargeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final TextView music;
    @NonNull
    public final TextView artist;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final ImageView icon;

    private WidgetMusicLargeBinding(@NonNull FrameLayout rootView, @NonNull ImageView cover, @NonNull TextView music, @NonNull TextView artist, @NonNull ImageView avatar, @NonNull TextView nickname, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.cover = cover;
        this.music = music;
        this.artist = artist;
        this.avatar = avatar;
        this.nickname = nickname;
        this.icon = icon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetMusicLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_music_large, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static WidgetMusicLargeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) break missingId;
            id = R.id.music;
            TextView music = ViewBindings.findChildViewById(rootView, id);
            if (music == null) break missingId;
            id = R.id.artist;
            TextView artist = ViewBindings.findChildViewById(rootView, id);
            if (artist == null) break missingId;
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) break missingId;
            id = R.id.nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) break missingId;
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;
            return new WidgetMusicLargeBinding((FrameLayout) rootView, cover, music, artist, avatar, nickname, icon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

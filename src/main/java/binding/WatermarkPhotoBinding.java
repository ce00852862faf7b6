package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.belvinor.android.box.R;

/** View binding of content_watermark_photo_4_2: the 4x2 watermark photo preview (WatermarkPhoto4x2Widget.view loads the photo into ivImage). */
public final class WatermarkPhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivImage;

    private WatermarkPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WatermarkPhotoBinding bind(@NonNull View rootView) {
        ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
        if (ivImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.iv_image)));
        }
        return new WatermarkPhotoBinding((FrameLayout) rootView, ivImage);
    }
}

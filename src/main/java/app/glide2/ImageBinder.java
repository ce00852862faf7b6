/*
 * Declares a hook that loads a Glide request into an ImageView.
 */
package app.glide2;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

public interface ImageBinder {
    void loadInto(ImageView imageView, RequestBuilder requestBuilder);
}

/*
 * Binds the web view screen's layout to final fields, either by inflating it or from an existing
 * view whose root is a ConstraintLayout.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.R;
import io.belvinor.android.box.view.BoxWebView;

public final class WebViewBinding implements ViewBinding {
    public final ConstraintLayout content;
    public final FrameLayout contentFrame;
    public final FrameLayout frame;
    public final ImageView image;
    public final ProgressBar progress;
    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final TextView title;
    public final BoxWebView webView;

    public WebViewBinding(ConstraintLayout constraintLayout, ImageView imageView, FrameLayout frameLayout, FrameLayout frameLayout2, ProgressBar progressBar, ConstraintLayout constraintLayout2, Toolbar toolbar, TextView textView, BoxWebView boxWebView) {
        this.root = constraintLayout;
        this.image = imageView;
        this.frame = frameLayout;
        this.contentFrame = frameLayout2;
        this.progress = progressBar;
        this.content = constraintLayout2;
        this.toolbar = toolbar;
        this.title = textView;
        this.webView = boxWebView;
    }

    /** Inflates web_view, the web page screen (WebFragment). */
    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand when attachToParent is true, so parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebViewBinding bind(View view) {
        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) view;
        // Each child comes from findViewById with no presence check, so an id absent from the
        // hierarchy leaves its field null.
        return new WebViewBinding(root, view.findViewById(R.id.image), view.findViewById(R.id.web_frame),
                view.findViewById(R.id.web_content_frame), view.findViewById(R.id.progress),
                view.findViewById(R.id.content), view.findViewById(R.id.toolbar), view.findViewById(R.id.title),
                view.findViewById(R.id.webView));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}

/*
 * Inflates the film-music style selector layout and builds a ToolbarScrollBinding from it, as a
 * three-argument function object that FilmMusicFragment2.getBindingInflater hands out from the
 * shared companion instance. invoke inflates detached and attaches by hand when asked. It then
 * looks up sixteen child ids in a fixed nested order and stops at the first absent one. When all
 * are found, the root and eleven children go into the binding; otherwise it throws naming the
 * missing resource.
 */
package app.music.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.viewbinding.ToolbarScrollBinding
import io.belvinor.android.box.R
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The five constructor arguments go straight to FunctionReferenceImpl as reference metadata
 * (arity, owner class, name, descriptor, flags); the inflation in invoke reads none of them.
 */
class FilmMusicStyleSelectorInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    /**
     * Preconditions: parent must be non-null whenever attachToParent is true, or parent!! throws
     * before any lookup; the layout root must be a ConstraintLayout, since it is cast to that type
     * when the binding is built.
     */
    override operator fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ToolbarScrollBinding {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // the lookups and the root cast rely on; a given parent only supplies the root's layout
        // params.
        val view = layoutInflater.inflate(R.layout.layout_fragment_film_music_style_selector, parent, false)
        if (attachToParent) parent!!.addView(view)
        // Assigned in exactly one else branch on each failing path, so it is always set when the
        // throw reads it.
        val missingId: Int
        // The reported id is the earliest absent one in this order: if both 2131362617 and
        // R.id.toolbar are absent, the chain stops at the second lookup and the message names
        // 2131362617.
        val imageView1: ImageView? = ViewBindings.findChildViewById(view, 2131362616)
        if (imageView1 != null) {
            val imageView2: ImageView? = ViewBindings.findChildViewById(view, 2131362617)
            if (imageView2 != null) {
                val imageView3: ImageView? = ViewBindings.findChildViewById(view, 2131362618)
                if (imageView3 != null) {
                    val imageView4: ImageView? = ViewBindings.findChildViewById(view, 2131362619)
                    if (imageView4 != null) {
                        val imageView5: ImageView? = ViewBindings.findChildViewById(view, 2131362666)
                        if (imageView5 != null) {
                            val imageView6: ImageView? = ViewBindings.findChildViewById(view, 2131362667)
                            if (imageView6 != null) {
                                // Like the later HorizontalScrollView check and the three TextView
                                // checks, this only tests presence; the view never reaches the
                                // binding, yet its absence still aborts inflation.
                                if (ViewBindings.findChildViewById<HorizontalScrollView>(view, 2131362853) != null) {
                                    val scrollView: HorizontalScrollView? = ViewBindings.findChildViewById(view, 2131362882)
                                    if (scrollView != null) {
                                        if (ViewBindings.findChildViewById<HorizontalScrollView>(view, 2131362972) != null) {
                                            val frameLayout1: FrameLayout? = ViewBindings.findChildViewById(view, R.id.second_frame_layout)
                                            if (frameLayout1 != null) {
                                                val frameLayout2: FrameLayout? = ViewBindings.findChildViewById(view, 2131363035)
                                                if (frameLayout2 != null) {
                                                    val frameLayout3: FrameLayout? = ViewBindings.findChildViewById(view, 2131363036)
                                                    if (frameLayout3 != null) {
                                                        val toolbar: Toolbar? = ViewBindings.findChildViewById(view, R.id.toolbar)
                                                        if (toolbar != null) {
                                                            if (ViewBindings.findChildViewById<TextView>(view, 2131364129) != null) {
                                                                if (ViewBindings.findChildViewById<TextView>(view, 2131364140) != null) {
                                                                    if (ViewBindings.findChildViewById<TextView>(view, 2131364235) != null) {
                                                                        // Eleven of the sixteen children are passed in
                                                                        // lookup order; the six ImageViews and three
                                                                        // FrameLayouts share types, so reordering them would
                                                                        // still compile but bind the wrong views.
                                                                        return ToolbarScrollBinding(view as ConstraintLayout, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, scrollView, frameLayout1, frameLayout2, frameLayout3, toolbar)
                                                                    } else {
                                                                        missingId = 2131364235
                                                                    }
                                                                } else {
                                                                    missingId = 2131364140
                                                                }
                                                            } else {
                                                                missingId = 2131364129
                                                            }
                                                        } else {
                                                            missingId = R.id.toolbar
                                                        }
                                                    } else {
                                                        missingId = 2131363036
                                                    }
                                                } else {
                                                    missingId = 2131363035
                                                }
                                            } else {
                                                missingId = R.id.second_frame_layout
                                            }
                                        } else {
                                            missingId = 2131362972
                                        }
                                    } else {
                                        missingId = 2131362882
                                    }
                                } else {
                                    missingId = 2131362853
                                }
                            } else {
                                missingId = 2131362667
                            }
                        } else {
                            missingId = 2131362666
                        }
                    } else {
                        missingId = 2131362619
                    }
                } else {
                    missingId = 2131362618
                }
            } else {
                missingId = 2131362617
            }
        } else {
            missingId = 2131362616
        }
        // Reached only from an else branch; getResourceName turns the id into its
        // package:type/entry name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        /**
         * A single shared instance exposed as a static field; FilmMusicFragment2 casts it to a
         * plain function type, so its inflations all run through this invoke.
         */
        @JvmField
        val inflater = FilmMusicStyleSelectorInflater(
            3,
            ToolbarScrollBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/FragmentFilmMusicStyleSelectorBinding;",
            0
        )
    }
}

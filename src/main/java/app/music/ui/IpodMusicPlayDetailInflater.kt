/*
 * Inflates the iPod music play-detail layout and turns it into a MusicPlayerBinding2, exposed as a
 * three-argument function through a shared companion instance. invoke inflates without attaching
 * and adds the view to the parent itself when asked. It then walks a nested chain of thirty-two
 * child lookups, each entered only if the previous one found its view. The first absent id ends
 * the walk and is reported in a NullPointerException. When all are present, the root and
 * twenty-six children are passed to the binding, and the other six are only checked for presence.
 */
package app.music.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import app.viewbinding.MusicPlayerBinding2
import io.belvinor.android.box.R
import io.belvinor.android.box.view.MarqueeTextView
import io.belvinor.android.box.view.MusicLyricView

/**
 * A plain Function3 rather than a function-reference subclass, so invoke declares
 * MusicPlayerBinding2 as its return type and callers need no cast.
 */
class IpodMusicPlayDetailInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    Function3<LayoutInflater, ViewGroup?, Boolean, MusicPlayerBinding2> {

    /**
     * Preconditions: a non-null parent whenever attachToParent is true, since parent!! throws
     * before any lookup otherwise; and a ConstraintLayout root, since the root is cast to that
     * type for the binding. On a missing id with attachToParent true, the view has already been
     * added to the parent before the throw and stays there.
     */
    override operator fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MusicPlayerBinding2 {
        // Passing false keeps inflate's result as the layout root itself, which every lookup
        // searches and which becomes the binding root; a given parent only supplies the root's
        // layout params.
        val view = layoutInflater.inflate(R.layout.layout_fragment_ipod_music_play_detail, parent, false)
        // Attaching after inflation means the binding wraps the inflated root, not the parent, in
        // both modes.
        if (attachToParent) parent!!.addView(view)
        // Declared without a value and assigned in exactly one else branch on each failing path,
        // so the compiler can prove it is set before the throw reads it.
        val missingId: Int
        // Lookups run outermost first and stop at the first absence. With group id 2131362414
        // missing, none of the other thirty-one ids is searched. If both 2131363111 and 2131363372
        // are absent, the exception names only 2131363111.
        val group: Group? = ViewBindings.findChildViewById(view, 2131362414)
        if (group != null) {
            // The seven kept ImageViews fill the binding's ImageView parameters in this lookup
            // order; since they share one type, swapping two lookups would compile and bind the
            // wrong images.
            val imageView1: ImageView? = ViewBindings.findChildViewById(view, 2131362549)
            if (imageView1 != null) {
                val imageView2: ImageView? = ViewBindings.findChildViewById(view, 2131362634)
                if (imageView2 != null) {
                    val imageView3: ImageView? = ViewBindings.findChildViewById(view, 2131362646)
                    if (imageView3 != null) {
                        val imageView4: ImageView? = ViewBindings.findChildViewById(view, 2131362653)
                        if (imageView4 != null) {
                            val imageView5: ImageView? = ViewBindings.findChildViewById(view, 2131362658)
                            if (imageView5 != null) {
                                // This and the next lookup only test that an ImageView id exists;
                                // neither view reaches the binding, yet either one being absent
                                // still aborts inflation with its id.
                                if (ViewBindings.findChildViewById<ImageView>(view, 2131362659) != null) {
                                    if (ViewBindings.findChildViewById<ImageView>(view, 2131362660) != null) {
                                        val imageView6: ImageView? = ViewBindings.findChildViewById(view, 2131362665)
                                        if (imageView6 != null) {
                                            val imageView7: ImageView? = ViewBindings.findChildViewById(view, 2131362670)
                                            if (imageView7 != null) {
                                                // R.id.vip_widget is the first of the two
                                                // FrameLayouts kept; 2131362890 is the second, with
                                                // a ConstraintLayout lookup on either side of it.
                                                val frameLayout1: FrameLayout? = ViewBindings.findChildViewById(view, R.id.vip_widget)
                                                if (frameLayout1 != null) {
                                                    // Both ConstraintLayout lookups search descendants
                                                    // of the inflated root, not of each other, and both
                                                    // results are kept as the binding's eleventh and
                                                    // thirteenth arguments.
                                                    val constraintLayout1: ConstraintLayout? = ViewBindings.findChildViewById(view, 2131362811)
                                                    if (constraintLayout1 != null) {
                                                        val frameLayout2: FrameLayout? = ViewBindings.findChildViewById(view, 2131362890)
                                                        if (frameLayout2 != null) {
                                                            val constraintLayout2: ConstraintLayout? = ViewBindings.findChildViewById(view, 2131362914)
                                                            if (constraintLayout2 != null) {
                                                                // The eight line lookups are typed as plain View, so
                                                                // any view class carrying these ids satisfies them
                                                                // and only a missing id fails. The lookups assigned
                                                                // to narrower types, such as ImageView or
                                                                // ProgressBar, throw a ClassCastException instead if
                                                                // the view found has another class.
                                                                val line1: View? = ViewBindings.findChildViewById(view, R.id.line1)
                                                                if (line1 != null) {
                                                                    val line2: View? = ViewBindings.findChildViewById(view, 2131363058)
                                                                    if (line2 != null) {
                                                                        val line3: View? = ViewBindings.findChildViewById(view, R.id.line3)
                                                                        if (line3 != null) {
                                                                            val line4: View? = ViewBindings.findChildViewById(view, 2131363060)
                                                                            if (line4 != null) {
                                                                                val line5: View? = ViewBindings.findChildViewById(view, 2131363061)
                                                                                if (line5 != null) {
                                                                                    val line6: View? = ViewBindings.findChildViewById(view, 2131363062)
                                                                                    if (line6 != null) {
                                                                                        val line7: View? = ViewBindings.findChildViewById(view, 2131363063)
                                                                                        if (line7 != null) {
                                                                                            val line8: View? = ViewBindings.findChildViewById(view, 2131363064)
                                                                                            if (line8 != null) {
                                                                                                // The lyric view and the progress bar after it
                                                                                                // become the binding's twenty-second and
                                                                                                // twenty-third arguments, counting the root as the
                                                                                                // first.
                                                                                                val lyricView: MusicLyricView? = ViewBindings.findChildViewById(view, 2131363111)
                                                                                                if (lyricView != null) {
                                                                                                    val progressBar: ProgressBar? = ViewBindings.findChildViewById(view, 2131363372)
                                                                                                    if (progressBar != null) {
                                                                                                        // R.id.tv_confirm is looked up as a TextView only to
                                                                                                        // check that it exists; the binding gets the next
                                                                                                        // TextView, 2131363988, instead.
                                                                                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_confirm) != null) {
                                                                                                            val textView1: TextView? = ViewBindings.findChildViewById(view, 2131363988)
                                                                                                            if (textView1 != null) {
                                                                                                                // Two MarqueeTextViews are kept, then two more are
                                                                                                                // only checked, so the binding's marquee arguments
                                                                                                                // are the first pair found in this order.
                                                                                                                val marqueeTextView1: MarqueeTextView? = ViewBindings.findChildViewById(view, 2131364098)
                                                                                                                if (marqueeTextView1 != null) {
                                                                                                                    val marqueeTextView2: MarqueeTextView? = ViewBindings.findChildViewById(view, 2131364099)
                                                                                                                    if (marqueeTextView2 != null) {
                                                                                                                        if (ViewBindings.findChildViewById<MarqueeTextView>(view, 2131364128) != null) {
                                                                                                                            if (ViewBindings.findChildViewById<MarqueeTextView>(view, 2131364129) != null) {
                                                                                                                                val textView2: TextView? = ViewBindings.findChildViewById(view, 2131364161)
                                                                                                                                if (textView2 != null) {
                                                                                                                                    // Last lookup of the chain: it runs only after all
                                                                                                                                    // thirty-one before it have succeeded, so reaching
                                                                                                                                    // the return means every required id was found.
                                                                                                                                    if (ViewBindings.findChildViewById<TextView>(view, 2131364250) != null) {
                                                                                                                                        // Twenty-seven arguments: the root plus the
                                                                                                                                        // twenty-six kept children in lookup order. The six
                                                                                                                                        // presence-only ids contribute nothing here, so
                                                                                                                                        // exposing another view needs both a lookup in this
                                                                                                                                        // chain and a matching constructor argument.
                                                                                                                                        return MusicPlayerBinding2(view as ConstraintLayout, group, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, frameLayout1, constraintLayout1, frameLayout2, constraintLayout2, line1, line2, line3, line4, line5, line6, line7, line8, lyricView, progressBar, textView1, marqueeTextView1, marqueeTextView2, textView2)
                                                                                                                                    } else {
                                                                                                                                        // Each else stores the id whose lookup just failed;
                                                                                                                                        // read bottom-up, the branches mirror the lookups
                                                                                                                                        // top-down, so this first else belongs to the
                                                                                                                                        // deepest lookup.
                                                                                                                                        missingId = 2131364250
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    missingId = 2131364161
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                missingId = 2131364129
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            missingId = 2131364128
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        missingId = 2131364099
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    missingId = 2131364098
                                                                                                                }
                                                                                                            } else {
                                                                                                                missingId = 2131363988
                                                                                                            }
                                                                                                        } else {
                                                                                                            missingId = R.id.tv_confirm
                                                                                                        }
                                                                                                    } else {
                                                                                                        missingId = 2131363372
                                                                                                    }
                                                                                                } else {
                                                                                                    missingId = 2131363111
                                                                                                }
                                                                                            } else {
                                                                                                missingId = 2131363064
                                                                                            }
                                                                                        } else {
                                                                                            missingId = 2131363063
                                                                                        }
                                                                                    } else {
                                                                                        missingId = 2131363062
                                                                                    }
                                                                                } else {
                                                                                    missingId = 2131363061
                                                                                }
                                                                            } else {
                                                                                missingId = 2131363060
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.line3
                                                                        }
                                                                    } else {
                                                                        missingId = 2131363058
                                                                    }
                                                                } else {
                                                                    missingId = R.id.line1
                                                                }
                                                            } else {
                                                                missingId = 2131362914
                                                            }
                                                        } else {
                                                            missingId = 2131362890
                                                        }
                                                    } else {
                                                        missingId = 2131362811
                                                    }
                                                } else {
                                                    missingId = R.id.vip_widget
                                                }
                                            } else {
                                                missingId = 2131362670
                                            }
                                        } else {
                                            missingId = 2131362665
                                        }
                                    } else {
                                        missingId = 2131362660
                                    }
                                } else {
                                    missingId = 2131362659
                                }
                            } else {
                                missingId = 2131362658
                            }
                        } else {
                            missingId = 2131362653
                        }
                    } else {
                        missingId = 2131362646
                    }
                } else {
                    missingId = 2131362634
                }
            } else {
                missingId = 2131362549
            }
        } else {
            // Outermost else: the group lookup failed, so no other id was searched.
            missingId = 2131362414
        }
        // Reached only through an else branch; getResourceName turns the int into the
        // package:type/entry form used in the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        @JvmField
        val inflater = IpodMusicPlayDetailInflater(
            3,
            MusicPlayerBinding2::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/FragmentIpodMusicPlayDetailBinding;",
            0
        )
    }
}

/*
 * Renders a photo widget preview into a Bitmap. styleBitmap picks one of sixteen layout resources
 * from the style and size strings and inflates it without a parent. It then puts the photo decoded
 * from imagePath into the image view that requireIcon finds, and draws the view at a fixed dp size
 * with ImageUtils.captureView. Only the "medium" preset gets a wide 329 by 155 dp canvas; every
 * other preset gets 155 by 155 dp. The getBitmap extension only reorders its arguments into
 * styleBitmap and passes its receiver as template.
 */
package app.preview.style

import io.belvinor.android.box.R
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import app.explore3.ImageUtils
import app.util.DimenUtils
// The renderer object styleBitmap belongs to (VipBasePhotoWidget's vipPhotoWidgetRender).
import app.preview.style.PhotoWidgetPlaceholder as Direction

// Both image views must exist in the inflated preview layout; returns the one that shows the picture.
private fun requireIcon(view: View): ImageView {
    // Set on both failure paths so that the thrown message names whichever view was not found.
    val id: Int
    // The progress_image lookup only gates the search and its view is never returned, so a layout
    // without it fails even when the picture view is present.
    if (ViewBindings.findChildViewById<ImageView>(view, R.id.progress_image) != null) {
        val icon = ViewBindings.findChildViewById<ImageView>(view, 2131362548)
        if (icon != null) {
            return icon
        }
        // progress_image exists but the picture view does not, so the error reports the picture
        // view's id.
        id = 2131362548
    } else {
        // Reached before the picture view is looked up at all.
        id = R.id.progress_image
    }
    // getResourceName turns the int id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    val resourceName = view.resources.getResourceName(id)
    // Nothing here catches this, so it propagates out of styleBitmap and getBitmap to their
    // caller.
    throw NullPointerException("Missing required view with ID: " + resourceName)
}

/**
 * imageWidth goes unchanged to ImageUtils.loadScaledBitmap as its third argument, after the fixed
 * first argument 4, while strStyle and strPreset only select the layout and the canvas size.
 */
suspend fun styleBitmap(
    strStyle: String,
    strPreset: String,
    template: Direction,
    context: Context,
    imagePath: String,
    imageWidth: Float
): Bitmap {
    // Branches are tested top to bottom with exact, case-sensitive String equality, so the seven
    // style names are checked first, and any other style, such as "style_1" or "", falls through
    // to the two preset-only branches at the end.
    return when {
        // Each style branch has the same shape: a medium layout drawn at 329 by 155 dp and a
        // square layout drawn at 155 by 155 dp.
        strStyle == "STYLE_1" -> {
            // Anything other than exactly "medium", including "small", "large" or "", takes the
            // square branch.
            if (strPreset == "medium") {
                // Inflating with a null root and attachToRoot false gives a free-standing view
                // whose root layout params are not resolved against any parent, so captureView
                // must be told an explicit width and height.
                val view = LayoutInflater.from(context).inflate(2131558565, null, false)
                // requireIcon throws before any decoding happens if this layout lacks either image
                // view.
                requireIcon(view).setImageBitmap(
                    ImageUtils.loadScaledBitmap(
                        4,
                        imagePath,
                        imageWidth
                    )
                )
                // The cast throws ClassCastException if this layout's root is not a FrameLayout;
                // the bitmap this call returns becomes the value of the whole when and so the
                // function's result.
                ImageUtils.captureView(
                    view as FrameLayout,
                    DimenUtils.dpToPx(context, 329),
                    DimenUtils.dpToPx(context, 155)
                )
            } else {
                // Same steps as the medium branch, with a different layout and a square canvas.
                val view = LayoutInflater.from(context).inflate(2131558557, null, false)
                requireIcon(view).setImageBitmap(
                    ImageUtils.loadScaledBitmap(
                        4,
                        imagePath,
                        imageWidth
                    )
                )
                // Example: strStyle "STYLE_1" with strPreset "small" ends here with a 155 by 155
                // dp capture.
                ImageUtils.captureView(
                    view as FrameLayout,
                    DimenUtils.dpToPx(context, 155),
                    DimenUtils.dpToPx(context, 155)
                )
            }
        }

        // STYLE_2 to STYLE_7 repeat STYLE_1's steps and sizes, and only the inflated layout ids
        // differ. A change to the sizes or the decode arguments must therefore be made in every
        // branch.
        strStyle == "STYLE_2" -> {
            if (strPreset == "medium") {
                val view = LayoutInflater.from(context).inflate(2131558566, null, false)
                requireIcon(view).setImageBitmap(
                    ImageUtils.loadScaledBitmap(
                        4,
                        imagePath,
                        imageWidth
                    )
                )
                ImageUtils.captureView(
                    view as FrameLayout,
                    DimenUtils.dpToPx(context, 329),
                    DimenUtils.dpToPx(context, 155)
                )
            } else {
                val view = LayoutInflater.from(context).inflate(2131558558, null, false)
                requireIcon(view).setImageBitmap(
                    ImageUtils.loadScaledBitmap(
                        4,
                        imagePath,
                        imageWidth
                    )
                )
                ImageUtils.captureView(
                    view as FrameLayout,
                    DimenUtils.dpToPx(context, 155),
                    DimenUtils.dpToPx(context, 155)
                )
            }
        }

        strStyle == "STYLE_3" -> {
            if (strPreset == "medium") {
                val view = LayoutInflater.from(context).inflate(2131558567, null, false)
                requireIcon(view).setImageBitmap(
                    ImageUtils.loadScaledBitmap(
                        4,
                        imagePath,
                        imageWidth
                    )
                )
                ImageUtils.captureView(
                    view as FrameLayout,
                    DimenUtils.dpToPx(context, 329),
                    DimenUtils.dpToPx(context, 155)
                )
            } else {
                val view = LayoutInflater.from(context).inflate(2131558559, null, false)
                requireIcon(view).setImageBitmap(
                    ImageUtils.loadScaledBitmap(
                        4,
                        imagePath,
                        imageWidth
                    )
                )
                ImageUtils.captureView(
                    view as FrameLayout,
                    DimenUtils.dpToPx(context, 155),
                    DimenUtils.dpToPx(context, 155)
                )
            }
        }

        strStyle == "STYLE_4" -> {
            if (strPreset == "medium") {
                val view = LayoutInflater.from(context).inflate(2131558568, null, false)
                requireIcon(view).setImageBitmap(
                    ImageUtils.loadScaledBitmap(
                        4,
                        imagePath,
                        imageWidth
                    )
                )
                ImageUtils.captureView(
                    view as FrameLayout,
                    DimenUtils.dpToPx(context, 329),
                    DimenUtils.dpToPx(context, 155)
                )
            } else {
                val view = LayoutInflater.from(context).inflate(2131558560, null, false)
                requireIcon(view).setImageBitmap(
                    ImageUtils.loadScaledBitmap(
                        4,
                        imagePath,
                        imageWidth
                    )
                )
                ImageUtils.captureView(
                    view as FrameLayout,
                    DimenUtils.dpToPx(context, 155),
                    DimenUtils.dpToPx(context, 155)
                )
            }
        }

        strStyle == "STYLE_5" -> {
            if (strPreset == "medium") {
                val view = LayoutInflater.from(context).inflate(2131558569, null, false)
                requireIcon(view).setImageBitmap(
                    ImageUtils.loadScaledBitmap(
                        4,
                        imagePath,
                        imageWidth
                    )
                )
                ImageUtils.captureView(
                    view as FrameLayout,
                    DimenUtils.dpToPx(context, 329),
                    DimenUtils.dpToPx(context, 155)
                )
            } else {
                val view = LayoutInflater.from(context).inflate(2131558561, null, false)
                requireIcon(view).setImageBitmap(
                    ImageUtils.loadScaledBitmap(
                        4,
                        imagePath,
                        imageWidth
                    )
                )
                ImageUtils.captureView(
                    view as FrameLayout,
                    DimenUtils.dpToPx(context, 155),
                    DimenUtils.dpToPx(context, 155)
                )
            }
        }

        strStyle == "STYLE_6" -> {
            if (strPreset == "medium") {
                val view = LayoutInflater.from(context).inflate(2131558570, null, false)
                requireIcon(view).setImageBitmap(
                    ImageUtils.loadScaledBitmap(
                        4,
                        imagePath,
                        imageWidth
                    )
                )
                ImageUtils.captureView(
                    view as FrameLayout,
                    DimenUtils.dpToPx(context, 329),
                    DimenUtils.dpToPx(context, 155)
                )
            } else {
                val view = LayoutInflater.from(context).inflate(2131558562, null, false)
                requireIcon(view).setImageBitmap(
                    ImageUtils.loadScaledBitmap(
                        4,
                        imagePath,
                        imageWidth
                    )
                )
                ImageUtils.captureView(
                    view as FrameLayout,
                    DimenUtils.dpToPx(context, 155),
                    DimenUtils.dpToPx(context, 155)
                )
            }
        }

        // Last named style; after it the when tests the preset alone.
        strStyle == "STYLE_7" -> {
            if (strPreset == "medium") {
                val view = LayoutInflater.from(context).inflate(2131558571, null, false)
                requireIcon(view).setImageBitmap(
                    ImageUtils.loadScaledBitmap(
                        4,
                        imagePath,
                        imageWidth
                    )
                )
                ImageUtils.captureView(
                    view as FrameLayout,
                    DimenUtils.dpToPx(context, 329),
                    DimenUtils.dpToPx(context, 155)
                )
            } else {
                val view = LayoutInflater.from(context).inflate(2131558563, null, false)
                requireIcon(view).setImageBitmap(
                    ImageUtils.loadScaledBitmap(
                        4,
                        imagePath,
                        imageWidth
                    )
                )
                ImageUtils.captureView(
                    view as FrameLayout,
                    DimenUtils.dpToPx(context, 155),
                    DimenUtils.dpToPx(context, 155)
                )
            }
        }

        // Fallback for any unrecognized style with the "medium" preset, for example "STYLE_8" with
        // "medium", giving a 329 by 155 dp capture.
        strPreset == "medium" -> {
            val view = LayoutInflater.from(context).inflate(2131558572, null, false)
            requireIcon(view).setImageBitmap(
                ImageUtils.loadScaledBitmap(
                    4,
                    imagePath,
                    imageWidth
                )
            )
            ImageUtils.captureView(
                view as FrameLayout,
                DimenUtils.dpToPx(context, 329),
                DimenUtils.dpToPx(context, 155)
            )
        }

        else -> {
            // Final catch-all for an unrecognized style with any non-"medium" preset, so no pair
            // of strings is rejected; every input still produces a rendered layout.
            val view = LayoutInflater.from(context).inflate(2131558564, null, false)
            requireIcon(view).setImageBitmap(
                ImageUtils.loadScaledBitmap(
                    4,
                    imagePath,
                    imageWidth
                )
            )
            // Square 155 by 155 dp, the same canvas that every non-medium branch uses.
            ImageUtils.captureView(
                view as FrameLayout,
                DimenUtils.dpToPx(context, 155),
                DimenUtils.dpToPx(context, 155)
            )
        }
    }
}

/**
 * The VIP photo widget's picture (VipBasePhotoWidget, on its PhotoWidgetPlaceholder renderer): the photo at [imagePath] in the widget's
 * style layout ([pattern], e.g. STYLE_1) for its size ([family]), decoded at the widget's [ratio].
 */
suspend fun Direction.getBitmap(
    context: Context,
    imagePath: String,
    pattern: String,
    family: String,
    ratio: Float
): Bitmap = styleBitmap(pattern, family, this, context, imagePath, ratio)

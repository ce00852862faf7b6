/*
 * Turns a drink sign widget's stored state into a preview bitmap, and saves a normalized copy of
 * that state. buildSignBitmap inflates a large or small layout depending on family. It applies one
 * brush font and fills in the texts, then picks the icon and tint colours from selectedStyle,
 * selectedTheme and whether the target is met. Finally it captures the view at a fixed dp size.
 * persistZalbeNia zeroes the signed count when TimeUtils rejects its timestamp, writes the row
 * through the repository's DAO, and returns the same copy it wrote.
 */
package zalbenia

import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import io.belvinor.android.box.R
import app.databinding.BtLayOutWidgetSignLargeBinding
import app.databinding.BtLayOutWidgetSignSmallBinding

import dimen.dpToPx

import app.explore3.ImageUtils

import app.db.migration.WidgetRepository

import time.TimeUtils

import app.widget.data.DrinkWidgetDbData

/**
 * Returns a 329x155 dp bitmap when family is anything but "small", and a 155x155 dp bitmap for
 * "small". Both sizes are converted to pixels with dpToPx before the view is captured.
 */
fun buildSignBitmap(context: android.content.Context, drinkWidgetDbData: DrinkWidgetDbData): Bitmap {
    // Completion uses >=, so signed 5 with target 5 counts as done, and so does signed 6 with
    // target 5. It only decides which icon variant is shown.
    val isComplete = drinkWidgetDbData.signed >= drinkWidgetDbData.target
    // Only the exact string "small" takes the compact path at the end; any other value, including
    // an unexpected one, gets the large layout with the seal row.
    if (drinkWidgetDbData.family != "small") {
        val binding = BtLayOutWidgetSignLargeBinding.inflate(LayoutInflater.from(context))
        // The font is loaded from assets on every call and set on the paint of all three text
        // views, in this branch and in the small one.
        val typeface = Typeface.createFromAsset(context.assets, "fonts/Muyao-Softbrush.ttf")
        binding.tvTitle.paint.typeface = typeface
        binding.tvUnit.paint.typeface = typeface
        binding.tvProgressValue.paint.typeface = typeface
        binding.tvTitle.text = context.getString(R.string.label_uncode136)
        binding.tvUnit.text = context.getString(R.string.label_uncode137)
        binding.tvProgressValue.text = drinkWidgetDbData.signed.toString()
        // There are eight holder ids, and each seal takes its id from this list by index, so
        // target must lie between zero and eight for the loop below to find an id.
        val sealHolderIds = listOf(
            R.id.imgSealHolder1, R.id.imgSealHolder2, R.id.imgSealHolder3, R.id.imgSealHolder4, R.id.imgSealHolder5,
            R.id.imgSealHolder6, R.id.imgSealHolder7, R.id.imgSealHolder8,
        )
        // Empty seals first, then one filled seal per signed entry
        repeat(drinkWidgetDbData.target) { index ->
            val imageView = if (index < drinkWidgetDbData.target - drinkWidgetDbData.signed) {
                // Example: target 5, signed 2 gives 5 - 2 = 3, so indices 0 to 2 get the empty
                // seal ic_big_0 and indices 3 and 4 get the filled ic_big_2. If signed is at least
                // target, the difference is zero or negative and every seal is filled.
                ImageView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(context.dpToPx(32), context.dpToPx(32))
                    setImageResource(R.drawable.ic_big_0)
                    id = sealHolderIds[index]
                }
            } else {
                ImageView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(context.dpToPx(32), context.dpToPx(32))
                    setImageResource(R.drawable.ic_big_2)
                    id = sealHolderIds[index]
                }
            }
            // The seals are added to the root with plain size params, and their placement comes
            // from the flow helper configured next.
            binding.root.addView(imageView)
        }
        // Points the flow at exactly the first target ids, which are the ids just given to the
        // added views. A target of zero leaves the flow with no references.
        binding.signFlow.referencedIds = sealHolderIds.take(drinkWidgetDbData.target).toIntArray()
        // Style 0 depends on the theme, while styles 1 and 2 use textLight whatever the theme is.
        // Any other style value leaves the icon and colours as the inflated layout sets them.
        when (drinkWidgetDbData.selectedStyle) {
            0 -> {
                if (isComplete) binding.imgIcon.setImageResource(R.drawable.ic_preview_sign_l1_done) else binding.imgIcon.setImageResource(R.drawable.ic_preview_sign_l1)
                // Theme 1 selects main_text_light, and every other theme value falls back to
                // main_text. The title, unit, progress text, mark and seal all share that one
                // colour.
                if (drinkWidgetDbData.selectedTheme == 1) {
                    binding.tvTitle.setTextColor(context.getColor(R.color.main_text_light))
                    binding.tvUnit.setTextColor(context.getColor(R.color.main_text_light))
                    binding.tvProgressValue.setTextColor(context.getColor(R.color.main_text_light))
                    binding.imgMark.imageTintList = android.content.res.ColorStateList.valueOf(context.getColor(R.color.main_text_light))
                    binding.imgSeal.imageTintList = android.content.res.ColorStateList.valueOf(context.getColor(R.color.main_text_light))
                } else {
                    binding.tvTitle.setTextColor(context.getColor(R.color.main_text))
                    binding.tvUnit.setTextColor(context.getColor(R.color.main_text))
                    binding.tvProgressValue.setTextColor(context.getColor(R.color.main_text))
                    binding.imgMark.imageTintList = android.content.res.ColorStateList.valueOf(context.getColor(R.color.main_text))
                    binding.imgSeal.imageTintList = android.content.res.ColorStateList.valueOf(context.getColor(R.color.main_text))
                }
            }

            1 -> {
                if (isComplete) binding.imgIcon.setImageResource(R.drawable.ic_preview_sign_l2_done) else binding.imgIcon.setImageResource(R.drawable.ic_preview_sign_l2)
                binding.tvTitle.setTextColor(context.getColor(R.color.textLight))
                binding.tvUnit.setTextColor(context.getColor(R.color.textLight))
                binding.tvProgressValue.setTextColor(context.getColor(R.color.textLight))
                binding.imgMark.imageTintList = android.content.res.ColorStateList.valueOf(context.getColor(R.color.textLight))
                binding.imgSeal.imageTintList = android.content.res.ColorStateList.valueOf(context.getColor(R.color.textLight))
            }

            2 -> {
                if (isComplete) binding.imgIcon.setImageResource(R.drawable.ic_preview_sign_l3_done) else binding.imgIcon.setImageResource(R.drawable.ic_preview_sign_l3)
                binding.tvTitle.setTextColor(context.getColor(R.color.textLight))
                binding.tvUnit.setTextColor(context.getColor(R.color.textLight))
                binding.tvProgressValue.setTextColor(context.getColor(R.color.textLight))
                binding.imgMark.imageTintList = android.content.res.ColorStateList.valueOf(context.getColor(R.color.textLight))
                binding.imgSeal.imageTintList = android.content.res.ColorStateList.valueOf(context.getColor(R.color.textLight))
            }
        }

        // Capturing uses pixel sizes, so on a density of 2 the large bitmap comes out 658x310 px.
        return ImageUtils.captureView(binding.root, context.dpToPx(329), context.dpToPx(155))
    }

    // The small layout has no seal row and no imgMark. It uses a shorter title string, while the
    // font, unit text and progress number are set as in the large branch.
    val binding = BtLayOutWidgetSignSmallBinding.inflate(LayoutInflater.from(context))
    val typeface = Typeface.createFromAsset(context.assets, "fonts/Muyao-Softbrush.ttf")
    binding.tvTitle.paint.typeface = typeface
    binding.tvUnit.paint.typeface = typeface
    binding.tvProgressValue.paint.typeface = typeface
    binding.tvTitle.text = context.getString(R.string.label_uncode136_small)
    binding.tvUnit.text = context.getString(R.string.label_uncode137)
    binding.tvProgressValue.text = drinkWidgetDbData.signed.toString()

    // Uses the same style-to-colour rules as the large branch, but with the s-series icons and
    // only the seal tinted besides the texts.
    when (drinkWidgetDbData.selectedStyle) {
        0 -> {
            if (isComplete) binding.imgIcon.setImageResource(R.drawable.ic_preview_sign_s1_done) else binding.imgIcon.setImageResource(R.drawable.ic_preview_sign_s1)
            if (drinkWidgetDbData.selectedTheme == 1) {
                binding.tvTitle.setTextColor(context.getColor(R.color.main_text_light))
                binding.tvUnit.setTextColor(context.getColor(R.color.main_text_light))
                binding.tvProgressValue.setTextColor(context.getColor(R.color.main_text_light))
                binding.imgSeal.imageTintList = android.content.res.ColorStateList.valueOf(context.getColor(R.color.main_text_light))
            } else {
                binding.tvTitle.setTextColor(context.getColor(R.color.main_text))
                binding.tvUnit.setTextColor(context.getColor(R.color.main_text))
                binding.tvProgressValue.setTextColor(context.getColor(R.color.main_text))
                binding.imgSeal.imageTintList = android.content.res.ColorStateList.valueOf(context.getColor(R.color.main_text))
            }
        }

        1 -> {
            if (isComplete) binding.imgIcon.setImageResource(R.drawable.ic_preview_sign_s2_done) else binding.imgIcon.setImageResource(R.drawable.ic_preview_sign_s2)
            binding.tvTitle.setTextColor(context.getColor(R.color.textLight))
            binding.tvUnit.setTextColor(context.getColor(R.color.textLight))
            binding.tvProgressValue.setTextColor(context.getColor(R.color.textLight))
            binding.imgSeal.imageTintList = android.content.res.ColorStateList.valueOf(context.getColor(R.color.textLight))
        }

        2 -> {
            if (isComplete) binding.imgIcon.setImageResource(R.drawable.ic_preview_sign_s3_done) else binding.imgIcon.setImageResource(R.drawable.ic_preview_sign_s3)
            binding.tvTitle.setTextColor(context.getColor(R.color.textLight))
            binding.tvUnit.setTextColor(context.getColor(R.color.textLight))
            binding.tvProgressValue.setTextColor(context.getColor(R.color.textLight))
            binding.imgSeal.imageTintList = android.content.res.ColorStateList.valueOf(context.getColor(R.color.textLight))
        }
    }

    // The capture is square: 155 dp on both sides, for example 310x310 px at a density of 2.
    return ImageUtils.captureView(binding.root, context.dpToPx(155), context.dpToPx(155))
}

/**
 * The row goes to the database before the function returns, so callers can use the returned object
 * knowing it holds the values just written, including the possibly reset count.
 */
fun persistZalbeNia(drinkWidgetDbData: DrinkWidgetDbData): DrinkWidgetDbData {
    // Keep the signed count only while its timestamp is still valid
    val signedValue = if (TimeUtils.isValidTime(drinkWidgetDbData.signedTimeInMilliseconds)) drinkWidgetDbData.signed else 0
    // The copy changes only signed. signedTimeInMilliseconds and every other field are stored as
    // they came in, even when the count was reset to 0.
    val updated = drinkWidgetDbData.copy(signed = signedValue)
    WidgetRepository.getInstance().database.drinkWidgetDao().update(updated)
    return updated
}

/*
 * Turns a stored distance record into the bitmaps an app widget shows, and wires the widget's tap
 * action. updateDistanceWidget is the entry point: it checks the login state, picks a text card or
 * a distance view by the size string, puts the bitmap on R.id.content, and sets a click intent.
 * The distance views inflate a binding, set text and band-dependent constraints, load both avatars
 * on the IO dispatcher, and capture the layout into a bitmap. The same distance bands (over 50 km,
 * over 10 km, within 1 km and 500 m, and the rest) drive both the icon drawing and the layouts.
 */
package app.nearby

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import io.belvinor.android.box.R
import com.bumptech.glide.Glide
import io.belvinor.android.box.data.User
import common.ResourceHelper
import json.JsonUtils
import app.explore3.ImageUtils
import app.widget.bitmap.LoadCoverWithFallback
import app.explore3.AppPrefs
import io.belvinor.android.box.databinding.DistanceLargeBinding
import io.belvinor.android.box.databinding.DistanceSmallBinding
import io.belvinor.android.box.databinding.DistanceTextCardBinding
import app.user.UserSession
import app.widget.data.DistanceWidgetDbData
import auth.HttpFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dimen.dpToPx

class DistanceWidgetRenderer {

    /**
     * Draws one of eight drawable ids, four per theme, full-size onto the canvas. Theme 0 uses the
     * first four ids, theme 1 uses the ids ending in 1, and any other theme always draws far.
     * Example: theme 0, distanceKm 30 falls to medium; distanceKm 1 with distanceMeters 300 fails
     * every band test and draws arrived.
     */
    fun drawDistanceIcon(
        context: Context,
        canvas: Canvas,
        distanceWidgetData: DistanceWidgetDbData?,
        far: Int, medium: Int, near: Int, arrived: Int,
        far1: Int, medium1: Int, near1: Int, arrived1: Int,
    ) {
        // An id of -1 marks the logged-out record; it is still drawn even when its distance is
        // unknown.
        val isLoggedOut = distanceWidgetData?.id == -1
        // The 999 defaults apply only when a getter returns null, because a null record returns
        // before they are read; 999 then lands in the far band.
        val distanceKm = distanceWidgetData?.getDistanceKm() ?: 999
        val distanceMeters = distanceWidgetData?.getDistanceMeters() ?: 999
        if (distanceWidgetData == null) {
            canvas.drawColor(Color.WHITE)
            return
        }
        val themeId = distanceWidgetData.theme
        val iconRes = when (themeId) {
            0 -> {
                when {
                    distanceKm > 50 -> ResourceHelper.getDrawable(context, far)
                    distanceKm > 10 -> ResourceHelper.getDrawable(context, medium)
                    // Between 1 and 10 km, or more than 500 m, counts as near, so arrived needs
                    // distanceKm of 1 or less and distanceMeters of 500 or less.
                    distanceKm > 1 || distanceMeters > 500 -> ResourceHelper.getDrawable(context, near)
                    else -> ResourceHelper.getDrawable(context, arrived)
                }
            }

            1 -> {
                when {
                    distanceKm > 50 -> ResourceHelper.getDrawable(context, far1)
                    distanceKm > 10 -> ResourceHelper.getDrawable(context, medium1)
                    distanceKm > 1 || distanceMeters > 500 -> ResourceHelper.getDrawable(context, near1)
                    else -> ResourceHelper.getDrawable(context, arrived1)
                }
            }

            else -> {
                ResourceHelper.getDrawable(context, far)
            }
        }

        // Bounds must be set before draw, or the drawable renders with zero size.
        iconRes.setBounds(0, 0, canvas.width, canvas.height)

        ResourceHelper.logDebug(null) { "drawDistanceIcon: $distanceWidgetData, isLoggedOut=$isLoggedOut, renderer=$this" }
        // The drawable is resolved first and simply not drawn here; an unknown distance on a real
        // record leaves a plain white canvas.
        if (distanceWidgetData.isDistanceUnknown() && !isLoggedOut) {
            canvas.drawColor(Color.WHITE)
        } else {
            iconRes.draw(canvas)
        }
    }

    /**
     * Builds the wide layout and captures it at 329 by 155 dp. Only theme 0 shows the labels,
     * avatars and distance image; the text is set for every theme.
     */
    suspend fun buildLargeDistanceView(
        context: Context,
        data: DistanceWidgetDbData
    ): Bitmap {
        ResourceHelper.logDebug(null) { "buildLargeDistanceView: $data" }
        val binding = DistanceLargeBinding.inflate(LayoutInflater.from(context))
        val root = binding.root
        val typeface = Typeface.createFromAsset(context.assets, "fonts/SmileySans-Oblique.otf")
        binding.tvMe.paint.typeface = typeface
        binding.tvTa.paint.typeface = typeface
        binding.tvText.paint.typeface = typeface
        val theme = data.theme
        val distance = data.distance
        binding.tvMe.isVisible = theme == 0
        binding.tvTa.isVisible = theme == 0
        binding.ivMe.isVisible = theme == 0
        binding.ivTa.isVisible = theme == 0
        binding.ivDistance.isVisible = theme == 0
        // These values pick the text and the band below; 999000 sends a missing value to the km
        // text and the far band.
        val distanceKm = data.getDistanceKm() ?: 999000
        val distanceMeters = data.getDistanceMeters() ?: 999000
        if (distance == null) {
            binding.tvText.text = context.getString(2131887952)
        } else {
            val nickname = data.customNickname.takeIf { it.isNotEmpty() } ?: context.getString(2131886699)
            // A stored distance above 999000.0 gets a ">" prefix to show it is a lower bound.
            val distanceText = (if (distance > 999000.0) ">" else "") + data.getDistanceKm()
            // Km text wins whenever distanceKm is positive; otherwise the meter text is used above
            // 500 m, else a fixed string. Example: distanceKm 0 and distanceMeters 700 formats 700
            // into the meter string.
            val text = if (distanceKm > 0) {
                String.format(context.getString(2131886950), nickname, distanceText)
            } else if (distanceMeters > 500) {
                String.format(context.getString(2131886951), nickname, distanceMeters)
            } else {
                context.getString(2131888423)
            }
            binding.tvText.text = text
        }

        // Drop the text's anchors so each theme can place it anew
        val constraintSet = ConstraintSet()
        constraintSet.clone(root)
        constraintSet.clear(2131364235, ConstraintSet.START)
        constraintSet.clear(2131364235, ConstraintSet.END)
        constraintSet.clear(2131364235, ConstraintSet.TOP)
        constraintSet.clear(2131364235, ConstraintSet.BOTTOM)
        ResourceHelper.logDebug(null) { "buildLargeDistanceView: constraints cleared" }
        // Theme 1 pins the text 8 dp from the bottom and 25 dp from the start. Other non-zero
        // themes capture without applyTo, so the inflated layout's own constraints stay in force.
        if (theme != 0) {
            if (theme == 1) {
                constraintSet.connect(
                    2131364235, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                    context.dpToPx(8)
                )
                constraintSet.connect(
                    2131364235, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START,
                    context.dpToPx(25)
                )
                constraintSet.applyTo(root)
            }
            return ImageUtils.captureView(root, context.dpToPx(329), context.dpToPx(155))
        }
        // For theme 0 the text is centered horizontally and placed 20 dp below the top.
        constraintSet.connect(2131364235, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(2131364235, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSet.connect(
            2131364235, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,
            context.dpToPx(20)
        )
        // Each band sets one distance image and margins on two other views; nearer bands get
        // larger margins: 20, 40, 60 and 80 dp from far to arrived. The third test runs before the
        // else, so the else covers the near band from 500 m up to 10 km.
        if (distanceKm > 50) {
            binding.ivDistance.setImageResource(2131232184)
            constraintSet.setMargin(2131362631, ConstraintSet.START, context.dpToPx(20))
            constraintSet.setMargin(2131362698, ConstraintSet.END, context.dpToPx(20))
            constraintSet.setMargin(2131362583, ConstraintSet.START, context.dpToPx(9))
            constraintSet.setMargin(2131362583, ConstraintSet.END, context.dpToPx(9))
        } else if (distanceKm > 10) {
            binding.ivDistance.setImageResource(2131232183)
            constraintSet.setMargin(2131362631, ConstraintSet.START, context.dpToPx(40))
            constraintSet.setMargin(2131362698, ConstraintSet.END, context.dpToPx(40))
            constraintSet.setMargin(2131362583, ConstraintSet.START, context.dpToPx(5))
            constraintSet.setMargin(2131362583, ConstraintSet.END, context.dpToPx(5))
        } else if (distanceKm <= 1 && distanceMeters <= 500) {
            binding.ivDistance.setImageResource(2131232185)
            constraintSet.setMargin(2131362631, ConstraintSet.START, context.dpToPx(80))
            constraintSet.setMargin(2131362698, ConstraintSet.END, context.dpToPx(80))
            constraintSet.setMargin(2131362583, ConstraintSet.START, context.dpToPx(8))
            constraintSet.setMargin(2131362583, ConstraintSet.END, context.dpToPx(8))
        } else {
            binding.ivDistance.setImageResource(2131232182)
            constraintSet.setMargin(2131362631, ConstraintSet.START, context.dpToPx(60))
            constraintSet.setMargin(2131362698, ConstraintSet.END, context.dpToPx(60))
            constraintSet.setMargin(2131362583, ConstraintSet.START, context.dpToPx(5))
            constraintSet.setMargin(2131362583, ConstraintSet.END, context.dpToPx(5))
        }
        // An empty URL is passed through when no avatar exists; loadAvatar then gives the fallback.
        val myAvatarUrl = UserSession.current().user?.avatar?.smallPicUrl ?: ""
        val targetAvatarUrl = data.user.avatar?.smallPicUrl ?: ""
        // loadAvatar suspends on the IO dispatcher, so both avatars are in place before the
        // capture below.
        binding.ivMe.setImageBitmap(loadAvatar(context, myAvatarUrl))
        binding.ivTa.setImageBitmap(loadAvatar(context, targetAvatarUrl))
        // All margin and connect calls above only edit the set; nothing reaches the views until
        // applyTo.
        constraintSet.applyTo(root)
        return ImageUtils.captureView(root, context.dpToPx(329), context.dpToPx(155))
    }

    /**
     * Square counterpart of buildLargeDistanceView, captured at 155 by 155 dp, with its own text
     * strings and a space rather than an empty prefix before the km value.
     */
    suspend fun buildSmallDistanceView(
        context: Context,
        data: DistanceWidgetDbData
    ): Bitmap {
        val binding = DistanceSmallBinding.inflate(LayoutInflater.from(context))
        val root = binding.root
        val typeface = Typeface.createFromAsset(context.assets, "fonts/SmileySans-Oblique.otf")
        binding.tvText.paint.typeface = typeface
        val theme = data.theme
        val distance = data.distance
        binding.ivMe.isVisible = theme == 0
        binding.ivTa.isVisible = theme == 0
        binding.ivDistance.isVisible = theme == 0
        val distanceKm = data.getDistanceKm() ?: 999000
        val distanceMeters = data.getDistanceMeters() ?: 999000
        ResourceHelper.logDebug(null) { "buildSmallDistanceView: $data" }
        if (distance == null) {
            binding.tvText.text = context.getString(2131887952)
        } else {
            val nickname = data.customNickname.takeIf { it.isNotEmpty() } ?: context.getString(2131886699)
            val distanceText = (if (distance > 999000.0) ">" else " ") + data.getDistanceKm()
            val text = if (distanceKm > 0) {
                String.format(context.getString(2131886948), nickname, distanceText)
            } else if (distanceMeters > 500) {
                String.format(context.getString(2131886949), nickname, distanceMeters)
            } else {
                context.getString(2131888423)
            }
            binding.tvText.text = text
        }

        // Drop the text's anchors so each theme can place it anew
        val constraintSet = ConstraintSet()
        constraintSet.clone(root)
        constraintSet.clear(2131364235, ConstraintSet.START)
        constraintSet.clear(2131364235, ConstraintSet.END)
        constraintSet.clear(2131364235, ConstraintSet.TOP)
        constraintSet.clear(2131364235, ConstraintSet.BOTTOM)
        if (theme != 0) {
            if (theme == 1) {
                // Theme 1 places text over 500 m at the top-end corner; otherwise, anchored to
                // both start and end, it is centered at the top.
                if (distanceMeters > 500) {
                    constraintSet.connect(
                        2131364235, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                        context.dpToPx(10)
                    )
                    constraintSet.connect(
                        2131364235, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END,
                        context.dpToPx(10)
                    )
                } else {
                    constraintSet.connect(
                        2131364235, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                        context.dpToPx(10)
                    )
                    constraintSet.connect(
                        2131364235, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START,
                        context.dpToPx(10)
                    )
                    constraintSet.connect(
                        2131364235, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END,
                        context.dpToPx(10)
                    )
                }
                constraintSet.applyTo(root)
            }
            // As in the wide view, themes other than 0 and 1 keep the inflated constraints because
            // applyTo is skipped.
            return ImageUtils.captureView(root, context.dpToPx(155), context.dpToPx(155))
        }
        constraintSet.connect(
            2131364235, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START,
            context.dpToPx(10)
        )
        constraintSet.connect(
            2131364235, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END,
            context.dpToPx(10)
        )
        // MATCH_CONSTRAINT stretches the text between the two 10 dp side anchors, and center
        // gravity then centers each line within that width.
        constraintSet.constrainWidth(2131364235, ConstraintSet.MATCH_CONSTRAINT)
        binding.tvText.gravity = Gravity.CENTER
        constraintSet.connect(
            2131364235, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,
            context.dpToPx(15)
        )
        // Each band sets start and end margins plus a top margin on two views. Within 500 m, and
        // from 500 m up to 10 km, both top margins are 74 dp; farther bands use unequal tops, such
        // as 48 and 108 dp beyond 50 km.
        if (distanceKm > 50) {
            binding.ivDistance.setImageResource(2131232184)
            constraintSet.setMargin(2131362631, ConstraintSet.START, context.dpToPx(10))
            constraintSet.setMargin(2131362631, ConstraintSet.TOP, context.dpToPx(48))
            constraintSet.setMargin(2131362698, ConstraintSet.END, context.dpToPx(10))
            constraintSet.setMargin(2131362698, ConstraintSet.TOP, context.dpToPx(108))
            binding.ivDistance.setImageResource(2131232176)
        } else if (distanceKm > 10) {
            binding.ivDistance.setImageResource(2131232183)
            constraintSet.setMargin(2131362631, ConstraintSet.START, context.dpToPx(20))
            constraintSet.setMargin(2131362631, ConstraintSet.TOP, context.dpToPx(58))
            constraintSet.setMargin(2131362698, ConstraintSet.END, context.dpToPx(20))
            constraintSet.setMargin(2131362698, ConstraintSet.TOP, context.dpToPx(98))
            binding.ivDistance.setImageResource(2131232175)
        } else if (distanceKm <= 1 && distanceMeters <= 500) {
            binding.ivDistance.setImageResource(2131232185)
            constraintSet.setMargin(2131362631, ConstraintSet.START, context.dpToPx(25))
            constraintSet.setMargin(2131362631, ConstraintSet.TOP, context.dpToPx(74))
            constraintSet.setMargin(2131362698, ConstraintSet.END, context.dpToPx(25))
            constraintSet.setMargin(2131362698, ConstraintSet.TOP, context.dpToPx(74))
            binding.ivDistance.setImageResource(2131232177)
        } else {
            binding.ivDistance.setImageResource(2131232182)
            constraintSet.setMargin(2131362631, ConstraintSet.START, context.dpToPx(20))
            constraintSet.setMargin(2131362631, ConstraintSet.TOP, context.dpToPx(74))
            constraintSet.setMargin(2131362698, ConstraintSet.END, context.dpToPx(20))
            constraintSet.setMargin(2131362698, ConstraintSet.TOP, context.dpToPx(74))
            binding.ivDistance.setImageResource(2131232174)
        }
        // Same avatar lookup as the wide view: the signed-in user's picture, then the record's
        // user.
        val myAvatarUrl = UserSession.current().user?.avatar?.smallPicUrl ?: ""
        val targetAvatarUrl = data.user.avatar?.smallPicUrl ?: ""
        binding.ivMe.setImageBitmap(loadAvatar(context, myAvatarUrl))
        binding.ivTa.setImageBitmap(loadAvatar(context, targetAvatarUrl))
        constraintSet.applyTo(root)
        return ImageUtils.captureView(root, context.dpToPx(155), context.dpToPx(155))
    }

    /**
     * This blocks an IO thread until Glide delivers the circle-cropped avatar; a failed load (an
     * empty URL: no friend chosen yet) gives the avatar fallback drawable instead.
     */
    private suspend fun loadAvatar(context: Context, url: String): Bitmap =
        withContext(Dispatchers.IO) {
            // The size passed is 48 dp in pixels, matching the avatar views' scale.
            LoadCoverWithFallback.load(context, url, context.dpToPx(48))
        }

    /**
     * Fills the widget's RemoteViews for one appWidgetId. Size "medium" gets the wide renderers
     * and every other size the square ones. Action is carried only into the click intent.
     */
    suspend fun updateDistanceWidget(
        context: Context,
        views: RemoteViews,
        item: DistanceWidgetDbData?,
        size: String,
        action: String,
        appWidgetId: Int,
    ) {
        val isLoggedOut = item?.id == -1
        ResourceHelper.logDebug(null) { "updateDistanceWidget: $item" }

        var isLoggedIn = false
        // The stored flag alone is not enough: a user must come from the cache or from the stored
        // JSON, and the service token must be non-empty. runCatching turns a parse failure into
        // null, which counts as logged out.
        if (AppPrefs.get(false, "key_user_wechat_is_login")) {
            val user = ResourceHelper.cachedUser ?: runCatching {
                JsonUtils.getInstance().fromJson(User::class.java, AppPrefs.get("", "key_user_data"))
            }.getOrNull()
            isLoggedIn = user != null && HttpFacade.getService().token.isNotEmpty()
        }
        // RemoteViews applies actions in order, so when item is non-null the branch below sets
        // R.id.content again and its bitmap is the one shown.
        if (!isLoggedIn && !isLoggedOut) {
            val text = context.getString(2131886957)
            val textBitmap = when (size) {
                "medium" -> renderTextBitmap(context, text)
                else -> renderSquareTextBitmap(context, text)
            }
            views.setImageViewBitmap(R.id.content, textBitmap)
        }

        ResourceHelper.logDebug(null) { "updateDistanceWidget render: $item" }
        if (item != null) {
            // A known distance, or the id -1 record, gets the full distance view; a real record
            // with an unknown distance gets a text card.
            if (!item.isDistanceUnknown() || isLoggedOut) {
                val distanceBitmap = when (size) {
                    "medium" -> buildLargeDistanceView(context, item)
                    else -> buildSmallDistanceView(context, item)
                }
                views.setImageViewBitmap(R.id.content, distanceBitmap)
            } else {
                val text = context.getString(2131887506)
                val textBitmap = when (size) {
                    "medium" -> renderTextBitmap(context, text)
                    else -> renderSquareTextBitmap(context, text)
                }
                views.setImageViewBitmap(R.id.content, textBitmap)
            }
        }

        // The deep link repeats id, size and action in its query, and the same values also ride as
        // extras. With a null item the id is written as "null".
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("widgetapp://page.example/distance?id=${item?.id}&widget_family=${size}&widget_type=${action}")
        )
        // setPackage limits resolution of the implicit view intent to activities in this app.
        intent.setPackage(context.packageName)
        intent.putExtra("widget_family", size)
        intent.putExtra("widget_type", action)
        intent.putExtra("id", item?.id)
        intent.putExtra("widget_track_name", action)
        // Using appWidgetId as the request code gives each widget its own PendingIntent;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same code, and
        // FLAG_IMMUTABLE stops the receiver from changing them.
        var pendingIntent = PendingIntent.getActivity(
            context,
            appWidgetId,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            null,
        )
        views.setOnClickPendingIntent(R.id.content, pendingIntent)
    }

    companion object {

        @JvmStatic
        fun renderTextBitmap(context: Context, text: String): Bitmap {
            val binding = DistanceTextCardBinding.inflate(LayoutInflater.from(context))
            binding.titleText.text = text
            val view = binding.root

            val width = context.dpToPx(329)
            val height = context.dpToPx(155)
            val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)

            view.measure(widthSpec, heightSpec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)

            // ARGB_4444 stores 16 bits per pixel, four per channel, halving memory against
            // ARGB_8888 at the cost of color depth.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_4444)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            return bitmap
        }

        @JvmStatic
        fun renderSquareTextBitmap(context: Context, text: String): Bitmap {
            val binding = DistanceTextCardBinding.inflate(LayoutInflater.from(context))
            binding.titleText.text = text
            val view = binding.root

            val width = context.dpToPx(155)
            val height = context.dpToPx(155)
            val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)

            view.measure(widthSpec, heightSpec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)

            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_4444)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            return bitmap
        }
    }
}

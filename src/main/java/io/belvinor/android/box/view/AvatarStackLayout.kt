package io.belvinor.android.box.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.blur.StringListConverter
import app.common2.DimenUtils
import app.fliptime.UiActionHandler
import app.widget.helper.AppIconUtils
import app.image.ImageLoader
import io.belvinor.android.box.R
import io.belvinor.android.box.data.User
import avatar.AvatarAlignment

/**
 * Layout similar to [android.widget.LinearLayout$HORIZONTAL], but for [android.widget.ImageView].
 *
 */
class AvatarStackLayout : ViewGroup {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        AppIconUtils.useStyledAttrs(
            this, attrs, R.styleable.AvatarStackLayout, UiActionHandler(this, 26)
        )

        // Without this, getChildDrawingOrder is never consulted and isReversed has no effect.
        setChildrenDrawingOrderEnabled(true)

        // Layout preview only: three placeholder avatars.
        if (isInEditMode) {
            repeat(3) {
                addView(ImageView(context).apply { setImageResource(io.belvinor.android.box.R.drawable.ic_avatar_40) })
            }
        }
    }

    /**
     * If enabled, changes the draw order of this view's children so that the last child is drawn
     * first and the first child is drawn last.
     */
    public var isReversed = false

    /**
     * Checks how each ImageView must be aligned in this view
     */
    public var alignment = AvatarAlignment.LEFT

    /**
     * Horizontal space added between adjacent children.
     */
    var overlap = 0

    /** The asl_spacing attribute; the styled-attribute reader takes it out of the overlap. */
    var spacing = 0

    /** The asl_showBorder attribute. */
    var showBorder = false

    /**
     * Size of the inner avatar
     */
    var avatarSize = 0

    /**
     * Extra right padding given to each avatar.
     */
    var borderWidth = 0

    /**
     * Assumes every child is avatarSize + borderWidth wide, the size onMeasure forces on them.
     */
    private fun getUsedWidth(): Int {
        val count = childCount
        // Example: 3 children, avatarSize 40, borderWidth 4, overlap -10 gives 3 * 44 + 2 * (-10)
        // = 112. With no children the result is -overlap.
        return count * (avatarSize + borderWidth) + (count - 1) * overlap
    }

    public fun setUsers(users: List<User>) {
        // Rebuilds every child, so childCount ends up as users.size + 1 with the add button last.
        removeAllViews()

        users.forEach { user ->
            ImageView(context).apply {
                // Inside apply these paddings are the image view's own; only the right side is
                // replaced by borderWidth.
                setPadding(
                    paddingLeft,
                    paddingTop,
                    borderWidth,
                    paddingBottom
                )
            }.also { imgView ->
                addView(imgView)
                ImageLoader.loadImageInto(
                    imgView,
                    user.avatar?.picUrl,
                    StringListConverter(
                        DimenUtils.dipIntToPxInt(context, 2),
                        context.getColor(R.color.white)
                    )
                )
            }
        }

        // Added after the avatars so it always ends the row; with isReversed it is drawn first,
        // underneath them.
        addView(
            ImageView(context).apply {
                ImageLoader.loadImageInto(
                    imageView = this,
                    imgResId = R.drawable.ic_add_circle_40,
                    StringListConverter(
                        DimenUtils.dipIntToPxInt(context, 2),
                        context.getColor(R.color.white)
                    )
                )
            }
        )
    }

    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        return if (isReversed) {
            // Reversed: the last child is drawn first, so earlier avatars paint over later ones
            // where they overlap.
            childCount - drawingPosition - 1
        } else {
            drawingPosition
        }
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        // Compute left offset.
        var childLeftPosition = when (alignment) {
            AvatarAlignment.LEFT -> paddingLeft
            AvatarAlignment.RIGHT -> {
                val childrenWidth = getUsedWidth()
                // The row ends at the right padding; it starts left of the padding, possibly below
                // zero, when wider than the view.
                measuredWidth - childrenWidth - paddingRight
            }

            AvatarAlignment.CENTER -> {
                val childrenWidth = getUsedWidth()
                // Example: measuredWidth 200, paddings 10 and 10, used width 112 gives 10 + (200 -
                // 112 - 20) / 2 = 44.
                paddingLeft + (measuredWidth - childrenWidth - paddingLeft - paddingRight) / 2
            }
        }
        // Compute top offset.
        val childTopPosition = paddingTop
        // Children fill the padded height of this view, not just avatarSize.
        val childBottomPosition = height - paddingBottom

        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child.visibility == View.VISIBLE) {
                child.layout(
                    childLeftPosition,
                    childTopPosition,
                    childLeftPosition + child.measuredWidth,
                    childBottomPosition
                )

                // A negative overlap pulls the next child back over this one.
                childLeftPosition += child.measuredWidth + overlap
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        var maxWidth = widthSize
        var maxHeight = heightSize

        // Pre-convert the avatar and border sizes to help compute the measure specs.
        val avatarAndBorderWidthMeasureSpec =
            MeasureSpec.makeMeasureSpec((borderWidth + avatarSize), MeasureSpec.EXACTLY)
        val avatarHeightMeasureSpec = MeasureSpec.makeMeasureSpec(avatarSize, MeasureSpec.EXACTLY)

        // For each child of the ViewGroup, measure the child.
        for (i in 0 until childCount) {
            // Every child gets the same exact size, whatever its own layout params ask for.
            getChildAt(i).measure(avatarAndBorderWidthMeasureSpec, avatarHeightMeasureSpec)
        }

        // Determine the correct width and height for the ViewGroup depending on the widthMode
        // and heightMode.

        if (widthMode != MeasureSpec.EXACTLY) {
            // Not exact: wrap the row plus horizontal padding.
            maxWidth = paddingLeft + getUsedWidth() + paddingRight
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            maxHeight = paddingTop + avatarSize + paddingBottom
        }

        setMeasuredDimension(maxWidth, maxHeight)
    }
}

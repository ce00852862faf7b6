/*
 * Builds a rounded card row from an inflated layout that holds a change area and a remove area,
 * and exposes a click hook for each plus an optional badge at the row's start. The constructor
 * inflates the layout, looks up both areas by id and wraps them in the binding. The listener
 * setters later read the areas back through firstView and secondView. The badge is created only
 * when first shown and is tracked in a field, so repeated show calls add it once.
 */
package io.belvinor.android.box.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import io.belvinor.android.box.R
import app.explore3.ImageHelper
import app.widget.helper.AppIconUtils.useStyledAttrs
import app.viewbinding.GenshinRoleBinding

class StandbyEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding: GenshinRoleBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.genshin_role, this, false)
        addView(view)
        // Fails fast with the resource name when the inflated layout lacks this child, instead of
        // letting a null reach the listener setters later.
        val changeLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.change_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.change_layout)
            )
        val removeLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.remove_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.remove_layout)
            )
        // The inflated root must itself be a LinearLayout, or this cast throws during
        // construction.
        val root = view as LinearLayout
        binding = GenshinRoleBinding(root, changeLayout, removeLayout, 4)

        root.background =
                ImageHelper.createRoundedDrawable(R.color.bg_card, 0, Float.MAX_VALUE)
        useStyledAttrs(this, attrs, R.styleable.StandbyEditView) {
        }
    }

    fun setOnChangeClickListener(listener: OnClickListener) {
        (binding.firstView as LinearLayout).setOnClickListener(listener)
    }

    /** The VIP badge at the menu's start while the slot's widget needs VIP the user lacks. */
    private var vipView: ImageView? = null

    fun showVipView() {
        // Returning early makes showing idempotent: a second call while a badge is present adds
        // nothing.
        if (vipView != null) return
        val badge = ImageView(context)
        badge.setImageResource(R.drawable.ic_box_vip_badge)
        // Index 0 puts the badge before the inflated card content, at the row's start.
        addView(badge, 0)
        vipView = badge
    }

    fun removeVipView() {
        vipView?.let { removeView(it) }
        // The field is cleared even when no badge existed, so the next showVipView builds a fresh
        // one.
        vipView = null
    }

    fun setOnRemoveClickListener(listener: OnClickListener) {
        (binding.secondView as LinearLayout).setOnClickListener(listener)
    }
}

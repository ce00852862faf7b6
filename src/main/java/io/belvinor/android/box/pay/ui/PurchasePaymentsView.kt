/*
 * Builds a payment-method picker card from a list of PaymentConfigItem entries. The init block
 * inflates the layout, binds its children, and adds one RechargeWaySelectorView per config to
 * binding.v, all joined in one SelectorGroup so that only one is selected at a time. The entry at
 * selectedIndex starts selected. Two buttons, binding.first and binding.second, get styled
 * backgrounds and PayClickListener handlers with codes 0 and 1.
 */
package io.belvinor.android.box.pay.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import io.belvinor.android.box.R
import databinding.PurchasePaymentsBinding
import dimen.DimenUtils as DimensionUtils
import event.ViewEventHandler
import io.belvinor.android.box.ui.vip.widget.RechargeWaySelectorView
import payment.PayClickListener
import payment.PaymentConfigItem
import payment.PurchaseCallback
import selector.SelectorGroup
import selectorstyle.SelectorStyleAction
import viewutil.DrawableUtils
import viewutil.ViewUtils

/**
 * The only constructor needs configs and an index, so this view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class PurchasePaymentsView(
    context: Activity,
    val configs: List<PaymentConfigItem>,
    val selectedIndex: Int
) : ConstraintLayout(context) {
    var callback: PurchaseCallback? = null

    val binding: PurchasePaymentsBinding
    var currentIndex: Int

    val labels: List<RechargeWaySelectorView>
    val selectorGroup: SelectorGroup

    init {
        LayoutInflater.from(context).inflate(2131559272, this)
        // Every id goes through requireChild, so a layout that lacks any of them throws here,
        // during construction.
        binding = PurchasePaymentsBinding(
            this,
            requireChild(2131363321),
            requireChild(2131364134),
            requireChild(2131364139),
            requireChild(2131364387),
            // 2131364398 must be present in the layout but is not kept in the binding
            requireChild<TextView>(2131364388).also { requireChild<TextView>(2131364398) },
            requireChild(2131364426),
            requireChild(2131364445),
            requireChild(2131364473),
            requireChild(2131364474)
        )
        currentIndex = selectedIndex

        // Labels keeps the order of configs, and the zip below and labels[selectedIndex] rely on
        // this.
        labels = configs.map { it.info.label(context) }
        selectorGroup = SelectorGroup(13).also {
            it.updateStyle = SelectorStyleAction(it, 0)
            it.onSelected = ViewEventHandler(this, 19)
        }

        // Only the bottom padding changes, to 40dp. The other sides keep their current values.
        setPadding(paddingLeft, paddingTop, paddingRight, DimensionUtils.dpToPx(this.context, 40))
        background = DrawableUtils.rounded(16f, 0f, R.color.white)

        configs.zip(labels).forEachIndexed { index, (config, selector) ->
            val params = LinearLayout.LayoutParams(0, DimensionUtils.dpToPx(context, 70), 1f)
            // A width of 0 with weight 1f splits the row equally. The first item has no start
            // margin, so three items get gaps of 0, 10 and 10 dp.
            params.marginStart = if (index > 0) DimensionUtils.floatDpToPx(context, 10f) else 0
            binding.v.addView(selector, params)
            selector.bindGroup(selectorGroup, config.info.payMethod())
        }

        // SelectedIndex must be in 0 until configs.size. An empty configs list or an out-of-range
        // index throws IndexOutOfBoundsException here.
        selectorGroup.select(true, labels[selectedIndex])

        binding.first.background = DrawableUtils.stroke(2131100912, 0, 12f, 0f, 28)
        ViewUtils.show(binding.first)
        ViewUtils.onClick(binding.first, PayClickListener(this, 0))

        binding.second.background = DrawableUtils.stroke(2131100914, 2131100227, 12f, 1f, 16)
        ViewUtils.show(binding.second)
        ViewUtils.onClick(binding.second, PayClickListener(this, 1))
    }

    /**
     * A null lookup becomes a NullPointerException that names the missing resource.
     */
    private fun <T : View> requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}

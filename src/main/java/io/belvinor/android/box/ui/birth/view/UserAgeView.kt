/*
 * Shows an age string as a row of WheelItemView children, one per character, between a pre-text
 * label and a post-text label. setUserAge reuses the existing items when the character count is
 * unchanged and rebuilds the row when it differs. resetWheelItemAttributesBlock, if set, styles
 * only the newly created items.
 */
package io.belvinor.android.box.ui.birth.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import databinding.ViewUserAgeBinding

class UserAgeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    val binding: ViewUserAgeBinding = ViewUserAgeBinding.bind(
        LayoutInflater.from(context).inflate(2131558916, this, false).also {
            addView(it)
        })
    private val itemsContainer: LinearLayout = binding.itemsContainer
    /**
     * Holds the last string passed to setUserAge; getUserAge returns it unchanged.
     */
    private var userAge: String = ""

    fun setPreText(value: String) {
        binding.tvPre.text = value
    }

    fun setPreTextSizeSp(value: Float) {
        // TextView.setTextSize(Float) takes scaled pixels, which matches the Sp in the method
        // name.
        binding.tvPre.setTextSize(value)
    }

    fun setPostText(value: String) {
        binding.tvPost.text = value
    }

    fun setPostTextSizeSp(value: Float) {
        binding.tvPost.setTextSize(value)
    }

    fun getUserAge(): String {
        return userAge
    }

    @Synchronized
    fun setUserAge(age: String) {
        this.userAge = age

        val agesArray = age.toCharArray()
        val count = agesArray.size
        // Existing wheel items are reused only when the digit count is unchanged
        val needInit = itemsContainer.childCount != count
        // Going from "99" to "100" changes the count from 2 to 3, so every item is removed and
        // three new ones are built; going from "31" to "32" keeps both items and only gives them
        // new pending digits.
        if (needInit) {
            itemsContainer.removeAllViews()
        }

        for (i in 0 until count) {
            val oneAge = agesArray[i].toString()

            if (!needInit) {
                // The cast expects every child of itemsContainer to be a WheelItemView.
                val child = itemsContainer.getChildAt(i) as WheelItemView
                child.setPendingItem(oneAge)
            } else {
                val tempItem = WheelItemView(context)
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // The styling block runs before the digit is set and only on new items, so setting
                // it later does not restyle items already in the row.
                resetWheelItemAttributesBlock?.invoke(tempItem)
                tempItem.setPendingItem(oneAge)
                itemsContainer.addView(tempItem, params)
            }
        }
    }

    var resetWheelItemAttributesBlock: ((WheelItemView) -> Unit)? = null
}

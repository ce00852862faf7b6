/*
 * A singleton that exposes FragmentVipBinding.inflate as a three-argument function, so
 * VipInfoFragment can return it as its binding inflater.
 */
package vip

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.FragmentVipBinding

object VipBindingInflateFunction : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentVipBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentVipBinding = FragmentVipBinding.inflate(inflater, parent, attachToParent)
}

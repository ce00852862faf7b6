/*
 * Dismisses an action sheet, then asks the hosting activity for every permission in vararg and
 * hands the outcome to a BackgroundPermissionResult built from the positive and negative
 * callbacks. The request stream is wrapped with a ResultConsumer plus the shared default error and
 * completion handlers, and it is subscribed once on each invoke.
 */
package app.actions

import android.annotation.SuppressLint
import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import io.belvinor.android.box.ui.dialog.BackgroundPermissionDialogView

import app.background.BackgroundPermissionResult
import defaults.DefaultCropSettings as SubscriptionDefaults
import app.observable.MappedObservable as PermissionSubscription
import app.permission2.PermissionRequester
import app.ui.helpers2.DialogHelper
import app.web.ActionSheetDialog

class BackgroundPermissionAction(
    val dialog: ActionSheetDialog,
    val context: Context,
    val vararg: Array<String>,
    val alwaysRequest: Boolean,
    val onPositive: () -> Unit,
    val onNegative: () -> Unit,
    val dialogView: BackgroundPermissionDialogView
) : () -> Unit {
    @SuppressLint("CheckResult")
    override fun invoke() {
        // 先退出
        dialog.dismiss()
        // 申请权限
        val activity = context as AppCompatActivity
        val request = PermissionRequester.from(activity).requestAll(*vararg)
        val resultHandler = BackgroundPermissionResult(2, onPositive, onNegative, dialogView, alwaysRequest)
        val consumer = ResultConsumer(resultHandler, 1)
        // The Disposable returned by subscribe is discarded, which is what the CheckResult
        // suppression on invoke allows.
        PermissionSubscription(request, consumer, SubscriptionDefaults.errorHandler, SubscriptionDefaults.completeAction)
            .subscribe()
    }
}

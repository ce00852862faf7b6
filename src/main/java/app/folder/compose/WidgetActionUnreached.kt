package app.folder.compose

/*
 * Cases 13 and 14 of app.folder.compose.WidgetAction (the merged-lambda class), moved out of its
 * `when (actionId)`: nothing in the tree constructs a WidgetAction of id 13 or 14 (every constructor
 * call passes a literal id: 8 in NucleicAcidContent, 15 in PurchaseLifeVipScreenKt, 19 in
 * WordSettingHandler; WidgetCallbackRunner 1 only casts and invokes a WidgetAction built elsewhere).
 * They are written against members that stand nowhere in the tree: DialogHelper.showPromptDialog
 * (a prompt dialog whose text the tree never states), navigation.ResultLauncher.launch and
 * callback.LaunchResultCallback (kind 4) (a result launcher and its callback, stated nowhere).
 * The case lines stand as they were, one private function per case.
 */

import android.content.Context
import app.ui.helpers2.DialogHelper
import callback.LaunchResultCallback
import navigation.ResultLauncher

private fun widgetActionCase13(context: Context): Any? = run {
            // case 13
                DialogHelper.showPromptDialog(context)
}

private fun widgetActionCase14(context: Context): Any? = run {
            // case 14
                ResultLauncher.launch(
                    context, LaunchResultCallback(4)
                )
}

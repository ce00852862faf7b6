package app.standby.ui

/*
 * Case 4 of app.standby.ui.HybridActionTask (the merged-lambda class), moved out of its `when (kind)`:
 * nothing in the tree constructs a HybridActionTask of kind 4 (the only kind-4 constructor takes
 * (String, String, String, HybridActionHolder, Context); the callers build kinds 1 (PermissionDialogContent),
 * 2 (TypeSwitchSettingContent), 3 (WidgetBridgeHandler) and 5 (GifShareCoroutine), and none passes a
 * HybridActionHolder in fourth place). It is written against a member that stands nowhere in the tree:
 * a suspend block `LanguageOption(String, String, String, HybridActionHolder, Context)` (the tree's
 * app.language.ui.LanguageOption is the language picker's entry of resource ids, no coroutine body).
 * The case lines stand as they were, in one private function.
 */

import android.content.Context
import app.hybrid.bridge.HybridActionHolder
import app.language.ui.LanguageOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

private fun hybridActionTaskCase4(firstArg: Any?, secondArg: Any?, thirdArg: Any?, fourthArg: Any?, fifthArg: Any?) {
            // case 4
                // A new MainScope is created on each call and not kept, so this work cannot be
                // cancelled from here.
                val scope = MainScope()
                scope.launch(
                    Dispatchers.IO,
                    block = LanguageOption(
                        thirdArg as String,
                        secondArg as String,
                        fourthArg as String,
                        fifthArg as HybridActionHolder,
                        firstArg as Context
                    )
                )
}

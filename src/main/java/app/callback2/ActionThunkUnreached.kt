package app.callback2

/*
 * Case 7 of app.callback2.ActionThunk (the merged-lambda class), moved out of its `when (kind)`:
 * nothing in the tree constructs an ActionThunk of kind 7 (every constructor call passes a literal
 * kind: 0, 1, 2, 3, 4, 8; WebFragment.backHandler is declared but never set). It is written against
 * classes that stand nowhere in the tree: ExtraDecodeTask, common.ExtraMapper, handlers.ExtraHandler
 * (kinds 19-21) and common.ExtraParser (the extra's decoding and handling, never stated).
 * The case lines stand as they were, in one private function.
 */

import io.reactivex.Flowable
import handlers.ExtraHandler
import common.ExtraMapper
import common.ExtraParser
import app.bluetooth.ui2.RxMapper as FunctionAdapter
import io.reactivex.internal.functions.Functions

@Suppress("UNCHECKED_CAST")
private fun actionThunkCase7(payload: Any?, flag: Boolean): Any? = run {
            // case 7
                val extra = payload as String
                // 编码过的内容先解码再处理
                val source = if (flag) {
                    Flowable.fromCallable(ExtraDecodeTask(extra, 3))
                        .map(FunctionAdapter(ExtraMapper(extra, 0), 0))
                        .map(FunctionAdapter(ExtraHandler(19), 1))
                } else {
                    ExtraParser.parse(extra, false)
                }
                // The lifecycle hooks wrap whichever source was chosen, so both paths get the same
                // request and cancel handling.
                val hooked = source.doOnLifecycle(
                    FunctionAdapter(ExtraHandler(20), 4),
                    Functions.EMPTY_LONG_CONSUMER,
                    Functions.EMPTY_ACTION
                )
                // Nothing runs until subscribe is called here; the returned subscription is not
                // kept.
                hooked.doOnNext(FunctionAdapter(ExtraHandler(21), 5)).subscribe()
                Unit
}

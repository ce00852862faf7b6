/*
 * Renders the battery section of the overview as a header followed by label/value rows inside a
 * caller-supplied Column. Most values are read from the shared WidgetStateViewModel on each
 * composition. The capacity row is the exception: it is built once by reflection and formatted as
 * a whole number of mAh.
 */
package ui.sysinfo.overview

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import io.belvinor.android.box.R
import app.sentry.AppContextHolder
import app.status2.WidgetStateViewModel
import app.ui.theme.BoxTheme
import java.lang.reflect.Method

val BatteryInfoContent: @Composable ColumnScope.() -> Unit = {

        val vm = viewModel<WidgetStateViewModel>()

        infoHeader(text = stringResource(R.string.battery_info_header), icon = R.drawable.ic_battery_info)

        infoItem(label = stringResource(R.string.battery_info_name), value = vm.nameText.value, valueColor = BoxTheme.colors.accent(), valueFontSize = 18.sp)
        // PowerProfile is a hidden framework class, so the design capacity is read reflectively; 0 when unavailable
        val capacity = remember {
            // remember has no keys, so the reflective lookup runs once for the life of this
            // composition and is not repeated on recomposition.
            val capacity = try {
                val powerProfileClass = Class.forName("com.android.internal.os.PowerProfile")
                // The constructor takes a Context, and is given the application context from
                // AppContextHolder rather than the composition's own context.
                val powerProfile = powerProfileClass.getConstructor(Context::class.java).newInstance(
                    AppContextHolder.context)
                val defaultMethod: Method = Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity")
                // invoke returns a boxed value; if it is not a Double, the cast throws a
                // ClassCastException, which the catch below handles.
                defaultMethod.invoke(powerProfile) as Double
            } catch (e: Exception) {
                // Any Exception here, such as a missing class or method, a failed invocation or a
                // bad cast, is printed and turned into 0.0, so the row reads "0 mAh".
                e.printStackTrace()
                0.0
            }

            "${capacity.toInt()} mAh"
        }

        infoItem(label = stringResource(R.string.battery_info_capacity), value = capacity)
        infoItem(label = stringResource(R.string.battery_info_error),value = vm.errorText.value)
        infoItem(label = stringResource(R.string.battery_info_color),value = vm.colorText.value)
        infoItem(label = stringResource(R.string.battery_info_desc_text),value = vm.descriptionText.value)
        infoItem(label = stringResource(R.string.battery_info_percent),value = vm.sizeText.value)
        infoItem(label = stringResource(R.string.battery_info_style),value = vm.styleText.value)
        infoItem(label = stringResource(R.string.battery_info_status),value = vm.iconText.value)

}

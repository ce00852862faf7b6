/*
 * Holds Compose-observable state for a countdown screen: three long counters, a hint string
 * resolved from app resources once at construction, and two boolean flags.
 */
package app.countdown

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.sentry.AppContextHolder
import io.belvinor.android.box.R

class CountdownViewModel : ViewModel() {

    val hours = mutableStateOf(0L)
    val minutes = mutableStateOf(0L)
    val seconds = mutableStateOf(0L)

    val hint = mutableStateOf(AppContextHolder.context.getString(R.string.wtf))
    val wechatLogged = mutableStateOf(false)
    val isVip = mutableStateOf(false)

}

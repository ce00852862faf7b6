/*
 * Shows the stored notifications as a scrollable list of cards under a toolbar, or a centred
 * message when the list is empty. NotificationList reads the list once from WidgetRepository into
 * a snapshot state list and passes that same list to the toolbar's icon composable. Every non-null
 * entry is drawn by notificationItem, which picks an icon, shows the title, content and relative
 * time, and calls gotoActivity when tapped.
 */
package app.zentenix

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import app.compose.host.Toolbar
// The card's soft shadow: colour, alpha, corner radius, blur radius.
import app.compose.modifier.coloredShadow
import app.widget.data.NotificationDbData
import app.island.ZenteNixConfig
import navigation.handleBack
import app.db.migration.WidgetRepository
import app.time.formatTimeAgo
import io.belvinor.android.box.R

@Composable
fun NotificationList(onFinish: () -> Unit){
    val context = LocalContext.current
    // remember means the repository is read only on first composition, and toMutableStateList
    // makes any change to the list, whether made here or by the toolbar's icon composable, trigger
    // recomposition.
    val dataList = remember {
        WidgetRepository.getNotificationList().toMutableStateList()
    }
    // On back the shared list is emptied, which switches this screen to its empty-state branch.
    handleBack(null) {
        dataList.clear()
    }

    // Cards stack from the top, while the lone empty-state message is centred vertically.
    Column(verticalArrangement = if (dataList.isNotEmpty()) Arrangement.Top else Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally){
        Toolbar(stringResource(id = R.string.ns), { NotificationIconComposable(context = context, list = dataList) }) {
            onFinish.invoke()
        }
        //通知列表
        if (dataList.isNotEmpty()){
            // verticalScroll composes every card at once rather than lazily.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(horizontal = 20.dp)
                    .verticalScroll(rememberScrollState())
                ,verticalArrangement = Arrangement.Top) {
                dataList.forEach {
                    // Null entries are skipped. Each Spacer pads 8dp on every side, so there is a
                    // 16dp gap above every card, including the first.
                    if (it != null) {
                        Spacer(Modifier.padding(8.dp))
                        notificationItem(it)
                    }
                }
            }
        }else{
            Box(modifier = Modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = Alignment.Center){
                Text(text = stringResource(id = R.string.ns1), color = colorResource(id = R.color.c00),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    fontSize = 14.sp, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

@Composable
fun notificationItem(data: NotificationDbData){
    val context = LocalContext.current
    Row(
        modifier = Modifier.fillMaxWidth().coloredShadow(Color.Black, 0.07f, 12.dp, 20.dp).clip(RoundedCornerShape(12.dp)).background(Color.White).padding(vertical = 13.dp).clickable {
            gotoActivity(context, data.notifyId, data.packageName)
        }.padding(start = 15.dp, end = 10.dp), horizontalArrangement = Arrangement.Start) {
        var drawable :Drawable? = null
        // Packages in musicAppPackages skip the installed-app icon and fall through to the
        // notification's own icons.
        if (!ZenteNixConfig.musicAppPackages.contains(data.packageName)){
            // getApplicationInfo throws when the package is not installed, and runCatching turns
            // that into null so the fallback chain continues.
            drawable = runCatching {
                val appInfo = context.packageManager.getApplicationInfo(data.packageName, 0)
                appInfo.loadIcon(context.packageManager)
            }.getOrNull()
        }
        // App icon first, then the notification's large icon, its small icon, and finally a built-in fallback
        val bitmap = drawable?.toBitmap() ?: data.largeIcon?.let {
            // If decodeByteArray cannot decode the bytes it returns null, which also moves on to
            // the next source.
            BitmapFactory.decodeByteArray(it, 0, it.size)
        } ?: data.smallIcon?.let {
            BitmapFactory.decodeByteArray(it, 0, it.size)
        } ?: BitmapFactory.decodeResource(context.resources,R.drawable.i6)
        Image(bitmap = bitmap.asImageBitmap(), contentDescription = "", modifier = Modifier.size(24.dp).coloredShadow(Color.Black, 0.07f, 6.dp, 10.dp))

        // Padding of 10dp on both sides gives a 20dp gap between the icon and the text.
        Spacer(Modifier.padding(10.dp))
        Column(modifier = Modifier.align(Alignment.CenterVertically)) {
            Text(text = data.title, color = colorResource(id = R.color.c00), fontSize = 14.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
            Spacer(Modifier.padding(4.dp))
            Text(text = data.content, color = colorResource(id = R.color.c40), fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
        }

        Spacer(Modifier.padding(15.dp))
        // weight(1f) gives the time whatever width is left after the icon, the text column and the
        // 30dp spacer, and right-aligns it there.
        Text(modifier = Modifier.weight(1f), text = data.date.formatTimeAgo(), color = colorResource(id = R.color.c10), fontSize = 12.sp, textAlign = TextAlign.End, overflow = TextOverflow.Ellipsis,
            maxLines = 1)
    }
}

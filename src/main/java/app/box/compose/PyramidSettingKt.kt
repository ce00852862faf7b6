@file:JvmName("PyramidSettingKt")

package app.box.compose

import android.os.Build
import android.widget.CompoundButton
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.decode.ImageDecoderDecoder.Factory as BundleEntry
import coil.decode.GifDecoder.Factory as LegacyEntry
import app.compose.host.ActivityContentHost
import app.ui.theme.BoxColorsLocal
import coil.ComponentRegistry
import coil.decode.Decoder
import app.compose.host.advancedShadow
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.ImageLoader
import io.belvinor.android.box.R

@Composable
fun BoxSwitch(modifier: Modifier, enable: Boolean, onCheckedChange: (CompoundButton, Boolean) -> Unit) {
    AndroidView(
        factory = { context ->
            SwitchCompat(context).apply {
                // The listener is set once when the view is created, so it keeps the first
                // onCheckedChange passed in; later recompositions do not replace it.
                setOnCheckedChangeListener { button, checked -> onCheckedChange(button, checked) }
            }
        },
        modifier = modifier,
        update = { switch -> switch.isChecked = enable }
    )
}

@Composable
fun EnableSettingItem(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth()
                .advancedShadow(Color.Black, 0.07f, 12.dp, 20.dp)
                .clip(RoundedCornerShape(12.dp)).background(Color.White)
                .padding(horizontal = 15.dp, vertical = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(R.drawable.ic_pyramid_logo),
                contentDescription = null,
                modifier = Modifier
                    .height(20.dp).width(68.dp)
        )

        Spacer(modifier = Modifier.width(8.dp))

        // weight(1f) makes the label take the remaining width, pushing the content slot to the end
        // of the row.
        Text("开启【生活福利】功能", Modifier.weight(1f),
                style = TextStyle(color = BoxColorsLocal.current.textColor, fontSize = 14.sp)
                )

        Box(modifier=Modifier
            .align(Alignment.CenterVertically)){

            content()
        }
    }
}


@Composable
fun PyramidSetting(modifier: Modifier = Modifier) {
   Column(modifier= modifier
            .fillMaxSize()
            .background(Color.White)
            ) {
       val activity = LocalOnBackPressedDispatcherOwner.current
       Box(modifier = Modifier
           .fillMaxWidth()
           .statusBarsPadding()){
           Image(painter = painterResource(R.drawable.ic_back_arrow), contentDescription = null,
               modifier = Modifier
                   .align(Alignment.CenterStart)
                   .padding(horizontal = 5.dp)
                   .size(44.dp)
                   .clickable(onClick = remember<() -> Unit>(activity) {
                       { activity?.onBackPressedDispatcher?.onBackPressed() }
                   })
                   .padding(10.dp)
           )
           Text("会员功能免费开启", Modifier.align(Alignment.Center),
               style = TextStyle(color = BoxColorsLocal.current.textColor, fontSize = 17.sp)
           )
       }
       Column(
           modifier = Modifier
               .fillMaxWidth()
               .weight(1f)
               .verticalScroll(rememberScrollState())
               .padding(horizontal = 20.dp, vertical = 10.dp),
       ) {
           val context = LocalContext.current
           val lifecycleOwner = LocalLifecycleOwner.current
           // viewModel() needs an owner; failing fast here gives a clear message instead of a less
           // obvious error inside the lookup.
           val current = LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
           val viewModel = viewModel<OverlayViewModel>(viewModelStoreOwner = current)
           val hasOverlay = viewModel.batteryWhitelisted.collectAsState()

           // Keyed on lifecycleOwner, so the collector restarts only when the owner changes and is
           // cancelled when this leaves composition.
           LaunchedEffect(lifecycleOwner) {
               OverlayStateCollector(lifecycleOwner, viewModel, context, hasOverlay)
           }

           EnableSettingItem(content = { PyramidSettingItem(viewModel, hasOverlay, context).invoke(currentComposer, 0) })

           Spacer(modifier = Modifier.height(15.dp))

           Box(
               modifier = Modifier
                   .fillMaxSize()
           ) {
               Image(painter = painterResource(R.drawable.ic_redpopup),
                       contentDescription = null,
                       modifier = Modifier
                               .fillMaxWidth(),

                       contentScale = ContentScale.FillWidth
               )
               // A new builder and loader are created on every recomposition of this box, since
               // neither is remembered.
               val imageLoaderBuilder = ImageLoader.Builder(context)
               val entries1 = ArrayList<Any>()
               val entries2 = ArrayList<Any>()
               val entries3 = ArrayList<Any>()
               val entries4 = ArrayList<Any>()
               val entries5 = ArrayList<Any>()
               // The decoder entry depends on the platform version
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                   entries5.add(BundleEntry())
               } else {
                   entries5.add(LegacyEntry())
               }
               // Only the fifth list gets an entry; the other four are passed empty so the set
               // still has all five slots.
               imageLoaderBuilder.components(ComponentRegistry.Builder().apply {
                   entries5.forEach { add(it as Decoder.Factory) }
               }.build())
               val imageLoader1 = imageLoaderBuilder.build()
               // density is read but not used below.
               val density = LocalDensity.current

               // The animated hand is the GIF resource itself, decoded by the loader's GIF decoder; its
               // first frame stands while it loads. The loader's defaults fill the rest.
               val rememberedPainter = rememberAsyncImagePainter(
                       model = ImageRequest.Builder(context).apply {
                           data(R.drawable.holding_popup)
                           placeholder(R.drawable.holding_popup)
                       }.build(),
                       imageLoader = imageLoader1
               )
               Image(
                   painter = rememberedPainter,
                       contentDescription = null,
                       modifier = Modifier
                               .align(Alignment.TopEnd)
                               .offset((-50).dp, 10.dp)
                               .size(
                                       width = 116.dp,
                                       height = 251.dp
                               )
                               .graphicsLayer(
                                       rotationZ = 15f,
                                       shape = RoundedCornerShape(20.dp),
                                       clip = true
                               )
               )
           }
       }
   }
}

/** A switch's fixed size in dp (PyramidSettingItem's 52 by 26). */
fun switchSize(width: Int, height: Int): Modifier = Modifier.size(width.dp, height.dp)

/**
 * The pyramid setting's on/off switch, a BoxSwitchView shown [checked]; a tap reaches [onToggle]
 * as (checked, view) (SwitchAndPermissionAction 0). PyramidSettingItem calls it on its composer.
 */
fun boxSwitch(
    changed: Int,
    composer: androidx.compose.runtime.Composer,
    modifier: Modifier,
    onToggle: Function2<*, *, *>,
    checked: Boolean,
) {
    val body: @Composable () -> Unit = { PyramidBoxSwitch(modifier, onToggle, checked) }
    @Suppress("UNCHECKED_CAST")
    (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
}

@Composable
private fun PyramidBoxSwitch(modifier: Modifier, onToggle: Function2<*, *, *>, checked: Boolean) {
    @Suppress("UNCHECKED_CAST")
    val factory = remember(onToggle) { SwitchViewFactory(onToggle as (Boolean, Boolean) -> Unit, 0) }
    AndroidView(
        factory = { context -> factory(context) as io.belvinor.android.box.view.BoxSwitchView },
        modifier = modifier,
        update = { view -> view.setOpened(checked) },
    )
}

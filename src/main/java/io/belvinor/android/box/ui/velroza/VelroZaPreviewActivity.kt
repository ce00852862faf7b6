package io.belvinor.android.box.ui.velroza

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.language.ui.ActionDispatcher
import app.velroza.ComposeScreenLambda
import app.velroza.VelroZaCollector
import app.velroza.VelroZaFactoryLambda
import app.velroza.VelroZaPreviewAction
import app.velroza.VelroZaRedeemAction
import app.velroza.VelroZaViewModel
import app.velroza.VelroZaViewModelLambda
import coil.compose.AsyncImage
import helpers.ResourceHelper
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.MaterialData
import kotlinx.coroutines.launch

/**
 * The audio-photo (VelroZa) material preview, opened by [startVelroZaPreview] once VelroZaLoader has
 * downloaded its files: the material's picture full screen, its title,
 * description and the play/pause, detail and use buttons; the audio plays while the view model's
 * flag is true (HomeStateCollector kind 4).
 */
class VelroZaPreviewActivity : BaseActivity() {

    /** The previewed material, from the "material" extra. */
    var material: MaterialData? = null

    /** Read by VelroZaPreviewAction 1 (a log line). */
    @JvmField
    var previewValue: Int = 0

    /** Screen width over 375dp (VelroZaPreviewAction 2). */
    @Suppress("UNCHECKED_CAST")
    val scale: Int by lazy(VelroZaPreviewAction(this, 2) as () -> Int)

    @Suppress("UNCHECKED_CAST")
    val viewModel: VelroZaViewModel by ViewModelLazy(
        VelroZaViewModel::class,
        VelroZaViewModelLambda(this, 0) as () -> ViewModelStore,
        VelroZaFactoryLambda(this) as () -> ViewModelProvider.Factory,
        VelroZaViewModelLambda(this, 1) as () -> CreationExtras
    )

    /** The downloaded audio the collector plays (VelroZaLoader's mp3, "audio_path" extra). */
    var path: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        material = IntentCompat.getParcelableExtra(intent, "material", MaterialData::class.java)
        path = intent.getStringExtra("audio_path") ?: ""
        val label = material?.title ?: ""
        setContent { ComposeScreenLambda(0, this, label).invoke(currentComposer, 0) }
        lifecycleScope.launch { VelroZaCollector(this@VelroZaPreviewActivity).collectState() }
    }

    /** The material's picture, filling the screen. */
    @Composable
    fun MaterialPreview(material: MaterialData?, label: String) {
        AsyncImage(
            model = material?.previewImage ?: material?.previewImg,
            contentDescription = label,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )
    }

    /** Title and actions at the bottom of the preview. */
    @Composable
    fun PreviewContent(scope: BoxScope, data: MaterialData, text: String) {
        with(scope) {
            Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp)) {
                previewHeader(data, text)
                previewContent(this, data)
            }
        }
    }

    @Composable
    fun PreviewOverlay(scope: BoxScope, material: MaterialData?, label: String) {
        if (material != null) PreviewContent(scope, material, label)
    }

    /** The title and the play/pause button (VelroZaPreviewAction 3 toggles the flag). */
    @Composable
    fun previewHeader(data: MaterialData, text: String) {
        val playing by viewModel.flag.collectAsState()
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = text, color = Color.White, modifier = Modifier.weight(1f))
            IconButton(onClick = { VelroZaPreviewAction(this@VelroZaPreviewActivity, 3).invoke() }) {
                Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = if (playing) Color.White else Color.Gray)
            }
        }
    }

    /** The description, the detail page (ActionDispatcher 21) and the use button (VelroZaRedeemAction). */
    @Composable
    fun previewContent(scope: ColumnScope, data: MaterialData) {
        Text(text = data.description ?: "", color = Color.White)
        Row {
            IconButton(onClick = { ActionDispatcher(21, this@VelroZaPreviewActivity, data).invoke() }) {
                Icon(Icons.Filled.Info, contentDescription = null, tint = Color.White)
            }
            IconButton(onClick = { VelroZaRedeemAction(this@VelroZaPreviewActivity, this@VelroZaPreviewActivity, data).invoke() }) {
                Icon(Icons.Filled.Check, contentDescription = null, tint = Color.White)
            }
        }
    }
}

/**
 * VelroZaLoader's `ResourceHelper.startVelroZaPreview(context, material, m4a, mp3)`: opens the preview
 * with the material and the downloaded files (the audio is what the page plays). An extension on the
 * helper object, as helpers.ResourceHelper is in the build and this activity waits on the core.
 */
fun ResourceHelper.startVelroZaPreview(context: Context, material: MaterialData, videoPath: String, audioPath: String) {
    val intent = Intent(context, VelroZaPreviewActivity::class.java)
        .putExtra("material", material)
        .putExtra("video_path", videoPath)
        .putExtra("audio_path", audioPath)
    if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

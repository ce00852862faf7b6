/*
 * Prepares a chosen GIF and its companion audio file for a Bluetooth headset and then runs the
 * share or sends the user to pair a device. shareGif is a suspend function that shows a loading
 * dialog on the main thread and keeps the audio file in the public Music/Box folder, reusing an
 * existing copy there when possible. It then branches on the headset-ready preference and on
 * whether a current headset is found. A TargetInfo is saved as JSON in preferences whenever the
 * share cannot run now.
 */
package app.widget11

import android.content.Context
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import base.FileCopyUtils
import app.viewability.ToastUtils
import base.showLoading
import app.explore3.ActivityLauncher as ActivityStarter
import app.explore3.DateFormats
import app.explore3.JsonConverter
import common.Md5Utils
import app.explore3.AppPrefs as PreferenceUtils
import entity.TargetInfo
import io.belvinor.android.box.R
import io.belvinor.android.box.main.AgreementActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.standby.ui.HybridActionTask
import files.FileUtils
import java.io.File

class GifShareCoroutine(
    private val imageUrl: String,
    private val gifFilePath: String,
    private val resultTitle: String,
    private val helper: HeadsetPopupReceiver,
    private val activity: Context
) {

    suspend fun shareGif() {
        // The loading dialog is shown on the main thread and dismissed when the work ends, whether
        // or not it succeeds.
        val dialog = withContext(Dispatchers.Main) {
            activity.showLoading()
        } as AlertDialog
        try {
        // Both paths are resolved before any branching, so shareTask always receives them.
        val imagePath = DateFormats.getUrlPrefixedFileName(imageUrl)
        // An empty gifFilePath gives an empty audio path and skips all file work.
        val audioPath = if (gifFilePath.isNotEmpty()) run copy@{
            // Takes the text after the last dot: "clip.mp3" gives "mp3". A path with no dot gives
            // the whole path, because lastIndexOf returns -1.
            val suffix = gifFilePath.substring(gifFilePath.lastIndexOf(".") + 1)
            val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                ?: throw RuntimeException("Share storage is not currently available.")
            val sharedDir = FileUtils.resolveChild(downloadDir, "Box")
            FileUtils.mkdirsIfNeeded(sharedDir)

            // Files over 300 MB are used in place; an identical file already in the folder is reused
            runCatching {
                val file = File(gifFilePath)
                if (file.length() > 300 * 1024 * 1024) {
                    // runCatching is inline, so this labelled return leaves the whole copy block,
                    // not just the lambda.
                    return@copy gifFilePath
                }
                val md5Str = Md5Utils.md5Str(file)
                // Every file in the folder is hashed until one matches, so the cost grows with the
                // folder's size. If hashing throws, the error is dropped and the code falls
                // through to a fresh copy.
                val tempFile = sharedDir.listFiles()?.firstOrNull {
                    Md5Utils.md5Str(it) == md5Str
                }
                if (tempFile != null) {
                    return@copy tempFile.absolutePath
                }
            }
            // Copies into a new file named from the suffix and yields that file's absolute path.
            DateFormats.getSharedMusicAudioFile(suffix).absolutePath.apply {
                FileCopyUtils.copyFile(gifFilePath, this)
            }
        } else {
            ""
        }
        // Saved under key_earpop_default_material in the branches that cannot share yet.
        val bluetoothTargetInfo = TargetInfo(
            "",
            3336,
            "",
            "",
            "window_type_gif",
            imageUrl,
            gifFilePath,
            resultTitle
        )
        val discoveredHeadset = HeadsetPopupReceiver.getCurrentBluetooth(helper)
        val shareTask = HybridActionTask(discoveredHeadset, imagePath, audioPath, resultTitle, activity)
        val headsetExists = discoveredHeadset != null
        when {
            // The ready preference with no current headset saves the material, asks the user to
            // pair, and opens the Bluetooth tab. Both ready with a headset only runs the share.
            PreferenceUtils.isBluetoothHeadsetReady() -> {
                if (headsetExists) {
                    shareTask()
                } else {
                    PreferenceUtils.putPref("key_earpop_default_material", JsonConverter.toJson(bluetoothTargetInfo))
                    ToastUtils.toast("请去设置页配对一个蓝牙设备")
                    ActivityStarter.startActivity(
                        activity,
                        AgreementActivity::class,
                        bundleOf("home_main_tab_type" to "home_main_tab_type_bluetooth")
                    )
                }
            }
            // Not marked ready but a headset is present: the share runs, then the Bluetooth tab
            // opens with a tip.
            headsetExists -> {
                shareTask()
                ActivityStarter.startActivity(
                    activity,
                    AgreementActivity::class,
                    bundleOf("home_main_tab_type" to "home_main_tab_type_bluetooth")
                )
                ToastUtils.toast(activity.getString(R.string.share_earphone_tip))
            }
            else -> {
                PreferenceUtils.putPref("key_earpop_default_material", JsonConverter.toJson(bluetoothTargetInfo))
                ActivityStarter.startActivity(
                    activity,
                    AgreementActivity::class,
                    bundleOf("home_main_tab_type" to "home_main_tab_type_bluetooth")
                )
                ToastUtils.toast(activity.getString(R.string.share_earphone_tip))
            }
        }
        } finally {
        dialog.dismiss()
        }
    }
}

/*
 * Drives the photo publish page, with cases that create one another. Case 3 reads the image path
 * and camera flag into fragment fields. Case 2 binds the toolbar, status-bar padding and preview,
 * and wires textMemberHit to case 4. Case 4 uploads the image and routes success to case 1, which
 * toasts, posts UpdateSharedAlbumEvent and finishes the activity. Cases 2 and 4 read imagePath, so
 * case 3 has to run first.
 */
package app.album

import io.reactivex.internal.functions.Functions
import io.reactivex.functions.Consumer

import analytics.events.EventReporter
import analytics.events.ActionHandler as ResultMapper
import android.net.Uri
import android.os.Bundle
import app.dispatch.WidgetLambdaDispatcher
import core.CoreUtils
import app.viewbinding.TitleBarBinding as FragmentAlbumPublishBinding
import events.UpdateSharedAlbumEvent
import org.greenrobot.eventbus.EventBus
import app.explore3.DeviceUtils
import app.explore3.ImageHelper
import app.explore3.uploadImagePaths
import ext.ViewExt
import io.belvinor.android.box.data.SuccessResponse
import statusbar.StatusBarHelper as StatusBarUtil
import app.resource.ResourceHelper as AppSupport
import toast.ToastUtils as ToastUtil
import app.widget.content.ConfigSetter as TrackProperties
import app.island.CallbackAdapter as RxFunctionAdapter
import app.observable.MappedObservable

// Handlers of the album photo publish page, selected by the case index
class PublishPageHandler(
  val fragment: AlbumPublishSettingsFragment,
  val caseIndex: Int
) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (caseIndex) {
      0 -> (value as TrackProperties).setCover(
        fragment.getString(if (fragment.isFromCamera) 2131886362 else 2131886361)
      )
      1 -> (value as SuccessResponse).run {
        ToastUtil.show(fragment.getString(2131888047))
        UpdateSharedAlbumEvent().let { EventBus.getDefault().post(it) }
        fragment.finishActivity()
      }
      2 -> (value as FragmentAlbumPublishBinding).run {
        toolBar.run {
          // The tint -1 is the color int 0xFFFFFFFF.
          navigationIcon = DeviceUtils.tint(AppSupport.getDrawable(fragment.hostContext(), 2131231684), -1)
          setNavigationOnClickListener(androidx.navigation.OooO0O0_2(fragment, 24))
        }
        root.run {
          // Leave room for the status bar above the content
          val statusBarHeight = StatusBarUtil.getStatusBarHeight(fragment.hostContext())
          setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        }
        fragment.requireActivity().run {
          StatusBarUtil.setLightStatusBar(this, false)
        }
        textMemberHit.run {
          setBackground(ImageHelper.roundedDrawable(2131099746, 0, 24.0f, 0.0f, 28))
          // Each click builds a fresh case-4 handler on the same fragment, which starts the
          // upload.
          ViewExt.onClick(this, PublishPageHandler(fragment, 4))
        }
        imageBottomsheetBannerAnimatorBar.setImageURI(Uri.parse(fragment.imagePath))
      }
      3 -> (value as Bundle).run {
        WidgetLambdaDispatcher(fragment, 13).invoke(this)
        // Missing keys default to an empty path and a true camera flag, so an absent flag makes
        // case 0 pick its camera string.
        fragment.imagePath = getString("album_image_path", "")
        fragment.isFromCamera = getBoolean("album_photo_is_from_camera", true)
      }
      4 -> fragment.run {
        // The index-5 handler lands in the else branch, which expects an EventReporter and sets a
        // case-0 handler as its contentBuilder.
        CoreUtils.trackClick("publish_photo_click", this, PublishPageHandler(this, 5))
        // uploadImagePaths gets a one-element list holding the single imagePath.
        val images = DeviceUtils.composeWithContext(ImageHelper.uploadImagePaths(mutableListOf(imagePath)), hostContext())
        // Each upload result passes through ResultMapper case 26 before reaching the subscriber.
        val mapped = images.flatMap(RxFunctionAdapter(ResultMapper(26), 12))
        // Success runs case 1. An error shows a toast with the message, or toString when the
        // message is null. Completion runs the empty action.
        val disposable = MappedObservable(
          mapped,
          RxFunctionAdapter(PublishPageHandler(this, 1), 13),
          Consumer<Throwable> { error -> ToastUtil.show(error.message ?: error.toString()) },
          Functions.EMPTY_ACTION
        ).subscribe()
        // The subscription handle is handed to the fragment through addDisposable.
        addDisposable(disposable)
      }
      else -> {
        (value as EventReporter).contentBuilder = PublishPageHandler(fragment, 0)
      }
    }
  }
}

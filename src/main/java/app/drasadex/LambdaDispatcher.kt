/*
 * Routes one-argument callbacks to setup code for several screens. Each LambdaDispatcher captures
 * a receiver and a kind, and invoke casts both the receiver and its argument to the types that
 * kind expects before acting. The kinds forward widget errors and results, fill a guide video
 * panel, store searched text, drive a graphics layer's Y rotation, host Compose content in two
 * fragments, detach web bridge handlers and set up the smoking screen. Kind 2 builds a kind 3
 * dispatcher so that the video state can toggle the panel's cover image.
 */
package app.drasadex

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import io.belvinor.android.box.widget.car.CommonCarInfoWidget
import io.belvinor.android.box.widget.genshin.GenshinWidget
import io.belvinor.android.box.widget.hitokoto.BaseHitokotoWidget
import app.language.ui.LocaleUtils
import app.explore3.DeviceUtils
import app.explore3.AppPrefs
import app.explore3.setClickListenerSafe
import app.guide.questionnaire.AssetVideoState
import app.guide.questionnaire.UserGuideItem
import app.guide.questionnaire.UserGuideVideoFragment
import app.home.ComposeLambda
import app.viewbinding.FragmentSmokingBinding
import app.viewbinding.ComposeBinding
import app.viewbinding.PlayerPanelBinding
import app.widget.settings.ClickDispatchListener
import app.videotrim.BackgroundTask
import app.ads.TouchListener
import app.hybrid.support.BaseWebBridge
import handlers.VerificationResource as SwitchCallback
// Case 8 is the wallpaper upload page's binding callback; its content is SetupViewContent's
// hosting case (kind 1, the same group key 1524097392).
import app.wallpaper.WallpaperUploadFragment
import app.wallpaper.SetupViewContent as PathCommandList
import app.wallpaper.MyPostFragment
import androidx.core.view.updatePadding
import app.ui.helpers.UiHelpers
import app.statusbar.StatusBarHelper
import app.distance.GroupState
import app.smoking.SmokingFragment
import pl.droidsonroids.gif.GifDrawable

/**
 * Single-argument callback whose action is selected by [kind].
 *
 * @param target captured receiver the callback operates on
 * @param kind selects which action [invoke] performs
 */
class LambdaDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
  /**
   * A kind paired with the wrong receiver or argument type fails with ClassCastException. Kinds 0,
   * 1 and 4 return their handler's result, and every other kind returns Unit.
   */
  override fun invoke(p0: Any?): Any? {
    when (kind) {
      0 -> return CommonCarInfoWidget.handleError(target as CommonCarInfoWidget, p0 as Throwable)
      1 -> return GenshinWidget.handleResult(target as GenshinWidget, p0 as String)
      2 -> {
        val fragment = target as UserGuideVideoFragment
        val binding = p0 as PlayerPanelBinding
        // Throws if the fragment has no arguments or no "index" entry; the index must be within
        // UserGuideItem.items.
        val index = fragment.arguments?.getInt("index")!!
        val model = UserGuideItem.items[index]
        binding.titleText.text = fragment.getString(model.title)
        binding.subtitleText.text = fragment.getString(model.subtitle)
        // Only the item equal to items[0] shows the playback controls, e.g. index 0, and every
        // other item hides them.
        binding.controls.visibility = if (model == UserGuideItem.items[0]) View.VISIBLE else View.GONE
        if (!LocaleUtils.isChineseLocale()) {
          binding.subtitleText.setTypeface(null, Typeface.BOLD)
        }
        binding.coverImage.setImageResource(model.placeholder)
        // The new state replaces fragment.videoState. Its player is attached to the panel's player
        // view, and its listener reports a Boolean that kind 3 uses to show or hide the cover
        // image.
        fragment.videoState = AssetVideoState(fragment.requireContext(), model.previewAssetName).also { state ->
          state.listener = LambdaDispatcher(binding, 3)
          binding.playerView.player = state.player
        }
      }

      3 -> {
        val binding = target as PlayerPanelBinding
        // True shows the cover placeholder over the player and false hides it. Any non-Boolean
        // argument throws.
        binding.coverImage.visibility = if (p0 as Boolean) View.VISIBLE else View.GONE
      }

      4 -> return BaseHitokotoWidget.handleError(target as BaseHitokotoWidget, p0 as Throwable)
      5 -> {
        val viewModel = target as GroupState
        val data = p0 as String
        // Retries compareAndSet until it succeeds, so the write lands even if another thread
        // changes the entered text between the read and the set.
        while (true) {
          val old = viewModel.searchTextState.value
          if (viewModel.searchTextState.compareAndSet(old, data)) break
        }

        // The input dialog is closed only after the new text is stored, so the stored value is
        // already in place when the dialog closes.
        while (true) {
          val old = viewModel.refreshingState.value
          if (viewModel.refreshingState.compareAndSet(old, false)) break
        }
      }

      6 -> {
        val rotation = target as Animatable<*, *>
        val scope = p0 as GraphicsLayerScope
        // The Animatable must hold a number because its value is read through Number. For example,
        // a value of 90 turns the layer edge-on about the Y axis.
        scope.rotationY = (rotation.value as Number).toFloat()
        // Running inside with(scope) makes the dp-to-pixel conversion use the layer scope's
        // density, so the camera distance is 8 dp in pixels on every screen.
        scope.cameraDistance = with(scope) { 8.dp.toPx() }
      }

      7 -> {
        val binding = p0 as ComposeBinding
        val fragment = target as MyPostFragment
        // The composition is disposed when the view tree's lifecycle owner is destroyed, which
        // ties it to the fragment's view rather than to window detachment.
        binding.root.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.root.setContent(
          composableLambdaInstance(
            -1661378536, true,
            ComposeLambda(
              fragment,
              21
            )
          ) as @Composable () -> Unit
        )
      }

      8 -> {
        val binding = p0 as ComposeBinding
        val screen = target as WallpaperUploadFragment
        // This uses the same disposal rule as kind 7. The content wraps SetupViewContent for this
        // fragment with kind 1.
        binding.root.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.root.setContent(
          composableLambdaInstance
            (1524097392, true, PathCommandList(screen, 1)) as @Composable () -> Unit
        )
      }

      11 -> {
        // BaseWebBridge's detach listener: every registered JS handler is detached with the view.
        for (handler in (target as BaseWebBridge).handlers.values) {
          handler.onDetach()
        }
      }

      else -> {
        // Every kind not matched above, such as 9, 10 or 12, lands here, and its receiver must be
        // a SmokingFragment with a FragmentSmokingBinding argument.
        val fragment = target as SmokingFragment
        val binding = p0 as FragmentSmokingBinding
        val dialogActivity = fragment.requireActivity()
        StatusBarHelper.setLightStatusBar(dialogActivity, false)
        val toolbar = binding.toolbar
        // The toolbar is padded down by the status bar height so that its content sits below the
        // status bar.
        toolbar.updatePadding(
          top = StatusBarHelper.getStatusBarHeight(fragment.hostContext()),
        )
        toolbar.navigationIcon =
          DeviceUtils.tintDrawable(UiHelpers.getDrawable(fragment.hostContext(), 2131231684), -1)
        toolbar.setNavigationOnClickListener(ClickDispatchListener(fragment, 13))

        // The task is posted to the content view's message queue, so it runs later, after this
        // setup has returned.
        binding.layContent.post(BackgroundTask(11, fragment, binding))

        // The animator pulses the hand's alpha from 0.2 to 1 and back to 0.2 once per second,
        // repeating forever. It is stored on the fragment but not started here.
        fragment.breathAnimator = ObjectAnimator.ofFloat(binding.ivHand, View.ALPHA, 0.2f, 1f, 0.2f).apply {
          duration = 1000
          repeatCount = ObjectAnimator.INFINITE
        }

        // The tips image is shown only when the preference read for key_smoking_tips is true, and
        // true is passed alongside the key.
        binding.ivTips.visibility = if (AppPrefs.getPref(true, "key_smoking_tips") as Boolean) {
          View.VISIBLE
        } else {
          View.GONE
        }

        val view = binding.ivSwitch
        view.setClickListenerSafe(SwitchCallback(29, fragment, binding))

        val drawable = binding.ivGif.drawable
        // When the image is not a GifDrawable, the touch listener receives null instead.
        val gifDrawable = if (drawable is GifDrawable) {
          // One pass per touch (TouchListener 1 resets and starts it).
          drawable.setLoopCount(1)
          drawable.stop()
          drawable
        } else {
          null
        }

        binding.layTouch.setOnTouchListener(TouchListener(fragment, binding, 1, gifDrawable))
      }
    }
    return Unit
  }
}

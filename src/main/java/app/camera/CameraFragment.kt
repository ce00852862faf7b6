/*
 * Shows a camera preview on an AutoFitTextureView bound from a layout, driven by a
 * Camera1Controller built in onViewCreated from the subclass's size strategy. Starting waits for
 * the texture's surface: onResume starts the controller at once if a surface exists, otherwise
 * registers the fragment as listener so onSurfaceTextureAvailable starts it. onPause stops the
 * controller when a surface exists, and onDestroy quits the camera thread and drops both
 * controller references.
 */
package app.camera

import android.graphics.SurfaceTexture
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import io.belvinor.android.box.R
import io.belvinor.android.camera.view.AutoFitTextureView
import io.sentry.android.core.SentryLogcatAdapter
import media.extractor.adapter.CameraException
import app.viewbinding.CameraBinding
import app.camera.legacy.Camera1Controller
import standby.CropCallbackReference

/**
 * @property autoFitTextureView 预览用的 TextureView
 * @property cameraManager 销毁时清空
 * @property cameraController 主要的相机控制器
 * @constructor
 */
abstract class CameraFragment : Fragment(), TextureView.SurfaceTextureListener {
     @JvmField
     var cameraManager: Camera1Controller? = null;

     @JvmField
     var cameraController: Camera1Controller? = null;
    lateinit var binding: CameraBinding

    lateinit var autoFitTextureView:AutoFitTextureView;
    /**
     * [Camera1Controller] 使用的尺寸策略
     *
     * @return SizeStrategy
     */
    abstract fun createPreviewStrategy():SizeStrategy
    /**
     * The listener is removed after starting so this is not called again until onResume registers
     * it anew.
     */
    final override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        cameraController?.start()
        autoFitTextureView.apply {
            this.setSurfaceTextureListener(null);
        };
    }

    final override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {


    }

    final override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {

        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;

    }

    final override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        var view2 = inflater.inflate(R.layout.fragment_belvinor_camera, container, false);
        // id tracks the lookup in progress, so the thrown message names the first missing view,
        // e.g. tvDebugInfo when only the texture view was found.
        var id = R.id.textureView
        val textureView = view2.findViewById<AutoFitTextureView>(id)
        if (textureView != null) {
            id = R.id.tvDebugInfo
            val tvDebugInfo = view2.findViewById<TextView>(id)
            if (tvDebugInfo != null) {
                // The layout's root must be a FrameLayout, or this cast throws.
                val root = view2 as FrameLayout
                this.binding=CameraBinding(root, textureView, tvDebugInfo, 20);
                return root;
            }
        }
        val resourceName = view2.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        // binding is set in onCreateView, which runs first; this cast throws if contentView is not
        // an AutoFitTextureView, and autoFitTextureView must be set before onPause or onResume
        // read it.
        this.autoFitTextureView=this.binding.contentView as AutoFitTextureView;
        // Quits the thread of a controller left from an earlier view before it is replaced.
        this.cameraController?.cameraThread?.quit()
        this.cameraController= Camera1Controller(this.requireContext(),
            this.createPreviewStrategy(),this.autoFitTextureView,this,"Camera1");
        this.autoFitTextureView.setOnSizeChanged(CropCallbackReference(1, this));
    }

    final override fun onDestroy() {
        super.onDestroy();
        cameraController?.apply {
            this.logDebug("onDestroy")
            this.cameraThread.quit()
        }
        // Later calls through cameraController?. then do nothing.
        cameraController=null;
        cameraManager=null;
    }

    final override fun onPause() {
        super.onPause();
        // With a surface present the controller is stopped and the listener left as is; without
        // one the pending listener is cleared so a later surface does not start the controller.
        this.autoFitTextureView.surfaceTexture?.let {
            cameraController?.stop();
            return ;
        };
        autoFitTextureView.setSurfaceTextureListener(null);
    }

    override fun onResume() {
        super.onResume()
        this.autoFitTextureView.surfaceTexture?.let {
            this.cameraController?.start();
            return ;
        };
        autoFitTextureView.setSurfaceTextureListener(this);
    }

    open fun logException(exception: CameraException){
        // The exception is sent only when the belvinor.Camera tag is loggable at DEBUG level.
        if (Log.isLoggable("belvinor.Camera",Log.DEBUG)) {
            SentryLogcatAdapter.e("belvinor.Camera", "Exception",exception)
        }
    }

}

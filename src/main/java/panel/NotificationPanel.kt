package panel

import android.app.Service
import android.view.View
import android.view.WindowManager
import app.ui.selector.AppItemAdapter
import databinding.FloatPanelBinding

/**
 * The floating notification panel a service shows over other apps: [adapter] lists the posted
 * notifications (NotificationData rows). Tapping a row (HomeActionLambda 16) closes the panel,
 * opens the notification and drops its row; the pin button (HomeActionLambda 17) toggles
 * [PanelState.isPinned] and redraws the panel.
 */
class NotificationPanel(private val service: Service) {

    /** The notification list; null until the panel is shown. */
    var adapter: AppItemAdapter? = null

    private var window: View? = null

    /** Shows [binding]'s view as the panel window with [params], listing [adapter]'s rows. */
    fun show(binding: FloatPanelBinding, params: WindowManager.LayoutParams, adapter: AppItemAdapter) {
        dismiss()
        this.adapter = adapter
        val view = binding.root
        windowManager().addView(view, params)
        window = view
        refresh(binding)
    }

    /** Closes the panel window; nothing happens when it isn't shown. */
    fun dismiss() {
        val view = window ?: return
        window = null
        if (view.isAttachedToWindow) windowManager().removeView(view)
    }

    /** Draws the pin button in the current pin state. */
    fun refresh(binding: FloatPanelBinding) {
        binding.ivPin.isSelected = PanelState.isPinned
    }

    private fun windowManager(): WindowManager =
        service.getSystemService(Service.WINDOW_SERVICE) as WindowManager

    companion object {
        /** Set while the panel is held open; unpinning clears it. */
        @JvmStatic
        var isLocked: Boolean = false
    }
}

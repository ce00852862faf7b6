package accessibility;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Callback for an accessibility event paired with its node.
 */
public interface AccessibilityEventHandler {
    void onNodeEvent(AccessibilityEvent event, AccessibilityNodeInfo node);
}

/*
 * Receives the camera's autofocus result, clears the controller's focus callback so this handler
 * is detached, and then asks the controller to update its parameters through a DeepLinkIntents
 * built from this handler and the code 5.
 */
package app.camera.legacy;

import app.update.DeepLinkIntents;

import android.hardware.Camera;

public final class AutoFocusHandler implements Camera.AutoFocusCallback {
    public final Camera1Controller controller;
    public final String mode;

    public AutoFocusHandler(Camera1Controller camera1Controller, String mode) {
        this.controller = camera1Controller;
        this.mode = mode;
    }

    @Override // android.hardware.Camera.AutoFocusCallback
    public final void onAutoFocus(boolean success, Camera camera) {
        Camera1Controller camera1Controller = this.controller;
        camera1Controller.setFocusCallback(null);
        camera1Controller.updateParameters(new DeepLinkIntents(this, 5));
    }
}

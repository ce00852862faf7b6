/*
 * Lists three camera states: idle, preparing and ready.
 */
package app.camera;

public enum CameraStatus {
    IDLE,
    PREPARING,
    READY
}

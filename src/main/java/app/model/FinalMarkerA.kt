package app.model

/** Event posted after the Bluetooth-connected flag is saved (AppPrefs.setBluetoothConnected). */
class FinalMarkerA

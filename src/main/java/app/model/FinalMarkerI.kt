package app.model

/** Event posted after the headset island preference is saved (ZenteNixViewModel.setBluetoothHeadsetOpen). */
class FinalMarkerI

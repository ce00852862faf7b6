package app.model

/** Event PermissionSettingActivity posts on finishing once every dynamic-island permission is granted and an app is listed. */
class FinalMarkerD

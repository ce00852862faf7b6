package permissionguide

// Reading: the media permissions a guide names (the storage read before Android 13; audio and
// photo/video from 13 on).
enum class PermissionType {
    READ_PERMISSION,
    MUSIC_AUDIO,
    PHOTO_VIDEO,
}

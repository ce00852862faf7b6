package video

/**
 * The display timing a video frame release is scheduled by (deeplink CallbackDispatcher
 * updateRefreshRate, its only caller, sets both from the display's refresh rate): the refresh
 * period and the frame duration, in the units that caller writes, or C.TIME_UNSET when unknown.
 */
class FrameReleaseHelper {
    var refreshDurationUs: Long = -9223372036854775807L
    var frameDurationUs: Long = -9223372036854775807L
}

package avatar

/** Where AvatarStackLayout puts its row of avatars; the asl_alignment attribute gives the ordinal. */
enum class AvatarAlignment {
    LEFT,
    RIGHT,
    CENTER
}

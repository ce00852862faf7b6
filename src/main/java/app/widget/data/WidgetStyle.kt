package app.widget.data

/**
 * The background style chosen for a widget. Stored by ordinal in WidgetStyleDBData.background, so
 * the order of the constants is part of the schema.
 */
enum class WidgetStyle {
    NOT_SET,
    DEFAULT,
    DEFAULT_LIGHT,
    LIGHT,
    TRANSPARENT,
    MIUI_13,
    SHORTCUT_THEME_2,
    // A members' background (BaseHitokotoWidget draws it only for a VIP user); added last, so the
    // stored ordinals above keep their values.
    VIP,
}

package app.widget.sign

/** The ZalbeNia (sign) value ActivityInfo2 kind 19 builds; it holds no values. */
class ZalbeNiaKt

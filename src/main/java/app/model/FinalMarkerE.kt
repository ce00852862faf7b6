package app.model

/** Event HomeFragment subscribes to; it carries nothing and the home page takes no action on it. */
class FinalMarkerE

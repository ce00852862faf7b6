package app.sentry

/** The image loader AppBootstrap puts into GlideConfig at app start (see ImageLoader). */
class VelroZaSettingViewModel : ImageLoader

package app.model

/** Event posted after the standby preference is saved (the standby switch); pages re-read key_standby_is_open. */
class FinalMarkerC

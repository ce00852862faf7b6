package app.musicapps

import io.belvinor.android.box.service.NotificationMusicListenerService

/** True when this package is one of the music players whose media sessions the app follows. */
@JvmName("isMusicPackageName")
fun String.isMusicPackage(): Boolean = this in NotificationMusicListenerService.musicPackages

/** The same check in call form. */
fun isMusicPackage(packageName: String): Boolean = packageName.isMusicPackage()

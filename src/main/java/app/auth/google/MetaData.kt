package app.auth.google

import android.content.Context

/** The manifest meta-data string under [key]; throws when it is missing (see ManifestMetaReader). */
fun Context.metaDataString(key: String): String = ManifestMetaReader.getMetaDataString(this, key)

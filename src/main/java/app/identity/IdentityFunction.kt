/*
 * Small function values for the identity flow: OAID extraction, certificate saving, error logging
 * and uuid setup, with both writers storing to AccountHolder.sp through commit().
 */
package app.identity

import io.belvinor.android.tracking.identity.OaidResponse
import java.util.UUID
import app.logging.CompositeLogger
import prefs.AccountHolder

internal val GET_OAID: (OaidResponse) -> String = {
    it.data.oaid
}

internal val SAVE_CERT: (String) -> Unit = { cert ->
    CompositeLogger.info(DebugMessage.MESSAGE_CERT_UPDATED)
    val editor = AccountHolder.sp.edit()
    if (editor != null) {
        editor.putString("oaid_cert", cert)
        editor.commit()
    }
}

internal val LOG_ERROR: (Throwable) -> Unit = {
    CompositeLogger.error(it) { "request oaid cert failed" }
}

/**
 * Keeps a saved uuid stable across launches; on first run a random one is made, and if edit()
 * returns null it is still used but not saved.
 */
internal val LOAD_OR_CREATE_UUID: Identity.() -> Identity = {
    var uuid = AccountHolder.sp.getString("uuid", null)
    if (null == uuid) {
        uuid = UUID.randomUUID().toString()
        val editor = AccountHolder.sp.edit()
        if (editor != null) {
            editor.putString("uuid", uuid)
            editor.commit()
        }
    }
    copy(uuid = uuid)
}

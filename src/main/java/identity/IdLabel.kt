package identity

import app.identity.GET_OAID
import io.belvinor.android.tracking.identity.OaidResponse

/**
 * The OAID certificate request's mapper (PictureCallbacks' Rx Function): the certificate text of
 * the server's answer, as app.identity's GET_OAID reads it. One shared instance, [INSTANCE].
 */
class IdLabel private constructor() : (Any?) -> Any? {
    override fun invoke(response: Any?): Any? = GET_OAID(response as OaidResponse)

    companion object {
        @JvmField
        val INSTANCE = IdLabel()
    }
}

package params

import billing.BillingResponse
import org.json.JSONObject

/**
 * The upload request's check on a server answer: RequestState resends a chunk to another host only
 * when this accepts the response and its JSON body (the chunk checks of Symbol and CodecInfo).
 */
interface RequestParams {
    fun accepts(response: BillingResponse, json: JSONObject?): Boolean
}

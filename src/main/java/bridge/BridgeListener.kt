package bridge

import bridgereply.BridgeReply
import bridgesession.BridgeSession
import org.json.JSONObject

// Reading: a web bridge message handler (CallbackDispatcher modes 4-7 implement it and hand each message to a BridgeRouter).
interface BridgeListener {
    fun onMessage(session: BridgeSession, reply: BridgeReply, data: JSONObject)
}

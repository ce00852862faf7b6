package bridgerouting

import bridgeactions.BridgeAction
import bridgecommands.BridgeCommand
import bridgeevents.BridgeEvent
import bridgequeries.BridgeQuery
import bridgereply.BridgeReply
import bridgesession.BridgeSession
import org.json.JSONObject

// Reading: routes one bridge message (session, reply, data) to the action, query, event or command handler it is given.
interface BridgeRouter {
    fun route(session: BridgeSession, reply: BridgeReply, data: JSONObject, handler: BridgeAction)

    fun route(session: BridgeSession, reply: BridgeReply, data: JSONObject, handler: BridgeQuery)

    fun route(session: BridgeSession, reply: BridgeReply, data: JSONObject, handler: BridgeEvent)

    fun route(session: BridgeSession, reply: BridgeReply, data: JSONObject, handler: BridgeCommand)
}

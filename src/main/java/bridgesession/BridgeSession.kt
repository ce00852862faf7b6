package bridgesession

// Reading: the web page session a bridge message arrives from; CallbackDispatcher only passes it on.
interface BridgeSession

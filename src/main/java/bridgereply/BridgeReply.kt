package bridgereply

// Reading: the channel a bridge message is answered through; CallbackDispatcher only passes it on.
interface BridgeReply

package bridgecommands

// Reading: the command handler a BridgeRouter routes a bridge message to (CallbackDispatcher's target in its command mode).
interface BridgeCommand

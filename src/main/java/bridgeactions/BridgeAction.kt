package bridgeactions

// Reading: the action handler a BridgeRouter routes a bridge message to (CallbackDispatcher's target in its action mode).
interface BridgeAction

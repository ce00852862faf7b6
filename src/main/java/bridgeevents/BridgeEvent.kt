package bridgeevents

// Reading: the event handler a BridgeRouter routes a bridge message to (CallbackDispatcher's target in its event mode).
interface BridgeEvent

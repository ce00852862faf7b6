package bridgequeries

// Reading: the query handler a BridgeRouter routes a bridge message to (CallbackDispatcher's target in its query mode).
interface BridgeQuery

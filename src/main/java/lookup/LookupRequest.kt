package lookup

// Reading: the request a lookup answers; CallbackDispatcher only hands it back inside a LookupResult.
interface LookupRequest

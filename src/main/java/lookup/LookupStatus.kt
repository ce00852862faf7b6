package lookup

// Reading: how a lookup ended; CallbackDispatcher delivers NOT_FOUND itself and passes on every non-SUCCESS response.
enum class LookupStatus {
    SUCCESS,
    NOT_FOUND,
}

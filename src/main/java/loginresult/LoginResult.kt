package loginresult

// Reading: what a finished sign-in hands back; CallbackDispatcher (mode 21) passes it on to its listener's onSuccess.
interface LoginResult

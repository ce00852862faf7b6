package login

/** The login screen's state object (ActivityFinisher 17 only checks a receiver is one); the tree gives it no fields. */
class LoginScreenState

package app.state

/** The state a screen starts from, before anything loads (ActivityInfo2 kind 28 builds it); it holds no values. */
class InitialState

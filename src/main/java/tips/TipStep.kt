package tips

/** The step of the MIUI background tips (BillingUtils kind 7); FIRST runs the caller's callback instead of opening the settings. */
enum class TipStep { FIRST }

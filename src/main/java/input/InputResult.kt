package input

/** The text a VIP user entered, handed on by BillingUtils kinds 5/14. */
class InputResult(val text: String)

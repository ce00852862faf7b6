package autofill

/** The auto-fill set up for one app: its [rule]'s actions and the [content] they fill in. */
class FillConfig(val rule: FillRule, val content: String)

/** The ordered fill steps of a rule. */
class FillRule(val actions: List<FillAction>)

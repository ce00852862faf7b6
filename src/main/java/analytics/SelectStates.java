/*
 * Shared Symbol constants, each built from its own name and 6; as static finals, every user sees
 * the same instances.
 */
package analytics;

import app.billing.Symbol;

public abstract class SelectStates {
	public static final Symbol STATE_REG = new Symbol("STATE_REG", 6);
	public static final Symbol STATE_COMPLETED = new Symbol("STATE_COMPLETED", 6);
	public static final Symbol STATE_CANCELLED = new Symbol("STATE_CANCELLED", 6);
	public static final Symbol NO_RESULT = new Symbol("NO_RESULT", 6);
	public static final Symbol PARAM_CLAUSE_0 = new Symbol("PARAM_CLAUSE_0", 6);
}

package picker

import kotlinx.coroutines.CoroutineScope

/** The picker's helper: the scope its selection jobs run in (AccountCenter 7). */
class ComposeHelperUnused(@JvmField val scope: CoroutineScope)

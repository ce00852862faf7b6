package device.identifier

import androidx.compose.foundation.pager.PagerState

/**
 * Wraps a PagerState so it can be passed around as one object.
 */
public class InitStateHolder(
    public val state: PagerState,
)

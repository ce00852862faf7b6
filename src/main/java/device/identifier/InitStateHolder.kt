package device.identifier

import androidx.compose.foundation.pager.PagerState as MdidState

/**
 * Wraps an MdidState so it can be passed around as one object.
 */
public class InitStateHolder(
    public val state: MdidState,
)

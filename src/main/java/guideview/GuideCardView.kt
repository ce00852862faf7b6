package guideview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

// Reading: the guide card of the other version's guide list; ActionLambda kind 18 (its click) only reads its context.
class GuideCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

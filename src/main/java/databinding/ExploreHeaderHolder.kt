package databinding

/** Holds the header view its button belongs to ([owner], an ExploreHeaderView; WidgetLambdaDispatcher 8). */
class ExploreHeaderHolder(@JvmField val owner: Any?)

package filters

// Reading: the filter a search applies; ActionLambda 10 only passes it on inside a SearchQuery.
interface SearchFilter

package search

// Reading: where a search runs; ActionLambda 10 only passes it on inside a SearchQuery.
interface SearchSource

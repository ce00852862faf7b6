package app.actions.lambda

/*
 * Case 22 of app.actions.lambda.ProviderLambda (the merged-lambda class), moved out of its `when (kind)`:
 * nothing in the tree constructs a ProviderLambda of kind 22 (every constructor call passes a literal
 * kind: 0, 1, 4, 6, 7, 8, 9, 11, 16, 21, 24, 29). It is written against components.ItemLambda, a class
 * that stands nowhere in the tree (no declaration, no other caller shows its members).
 * The case line stands as it was, in one private function.
 */

import components.ItemLambda

private fun providerLambdaCase22(): Any? {
            return ItemLambda(0)
}

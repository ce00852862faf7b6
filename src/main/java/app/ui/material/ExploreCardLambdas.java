package app.ui.material;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Shared composable lambdas for the typed explore items: MaterialItemLambda's card bodies, which
 * are composable lambdas already (wrapped once more, calling them would cast a composable lambda
 * to a plain function type).
 */
public abstract class ExploreCardLambdas {
  public static final ComposableLambda titleLambda =
      (ComposableLambda) (Object) MaterialItemLambda.UserWallpaperTypeItem;

  public static final ComposableLambda bodyLambda =
      (ComposableLambda) (Object) MaterialItemLambda.PublisherVelroZaTypeItem;

  public static final ComposableLambda actionLambda =
      (ComposableLambda) (Object) MaterialItemLambda.PublisherChargingTypeItem;

  public static final ComposableLambda dialogLambda =
      (ComposableLambda) (Object) MaterialItemLambda.PublisherEarpopTypeItem;
}

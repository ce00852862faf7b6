package app.ui.material;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambdas for the typed explore items; each key must differ from every other key
 * used with composableLambdaInstance.
 */
public abstract class ExploreCardLambdas {
  public static final ComposableLambda titleLambda =
      ComposableLambdaKt.composableLambdaInstance(
          1759774330, false, MaterialItemLambda.UserWallpaperTypeItem);

  public static final ComposableLambda bodyLambda =
      ComposableLambdaKt.composableLambdaInstance(
          628115795, false, MaterialItemLambda.PublisherVelroZaTypeItem);

  public static final ComposableLambda actionLambda =
      ComposableLambdaKt.composableLambdaInstance(
          -1400006865, false, MaterialItemLambda.PublisherChargingTypeItem);

  public static final ComposableLambda dialogLambda =
      ComposableLambdaKt.composableLambdaInstance(
          -1818716912, false, MaterialItemLambda.PublisherEarpopTypeItem);
}

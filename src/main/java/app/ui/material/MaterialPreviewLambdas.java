/*
 * Keeps eight shared composable lambdas. Each is created once when the class loads by wrapping one
 * MaterialItemLambda value in composableLambdaInstance, with its own fixed key and tracking turned
 * off. A field's name is independent of the value it wraps; chipsLambda, for example, wraps
 * StatusChargingItem.
 */
package app.ui.material;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MaterialPreviewLambdas {
  /**
   * The eight keys in this class are all distinct.
   */
  public static final ComposableLambda chipsLambda =
      ComposableLambdaKt.composableLambdaInstance(
          -1752032198, false, MaterialItemLambda.StatusChargingItem);

  public static final ComposableLambda headerLambda =
      ComposableLambdaKt.composableLambdaInstance(
          -1381729169, false, MaterialItemLambda.StatusEarpopItem);

  public static final ComposableLambda footerLambda =
      ComposableLambdaKt.composableLambdaInstance(
          1454559183, false, MaterialItemLambda.StatusVelroZaItem);

  public static final ComposableLambda emptyLambda =
      ComposableLambdaKt.composableLambdaInstance(
          1618984676, false, MaterialItemLambda.StatusWallpaperItem);

  public static final ComposableLambda errorLambda =
      ComposableLambdaKt.composableLambdaInstance(
          1168664258, false, MaterialItemLambda.PublisherChargingItem);

  public static final ComposableLambda loadingLambda =
      ComposableLambdaKt.composableLambdaInstance(
          1316332663, false, MaterialItemLambda.PublisherEarpopItem);

  public static final ComposableLambda itemLambda =
      ComposableLambdaKt.composableLambdaInstance(
          1466648535, false, MaterialItemLambda.PublisherVelroZaItem);

  public static final ComposableLambda toolbarLambda =
      ComposableLambdaKt.composableLambdaInstance(
          -1001347988, false, MaterialItemLambda.UserWallpaperItem);
}

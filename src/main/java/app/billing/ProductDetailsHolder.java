/*
 * Copies the product details and product id out of a ReceiverConfig into final fields, casting
 * each; a value of another type throws ClassCastException.
 */
package app.billing;

import app.parcel.ReceiverConfig;
import com.android.billingclient.api.ProductDetails;

public final class ProductDetailsHolder {
  public final ProductDetails details;

  public final String productId;

 public ProductDetailsHolder(final ReceiverConfig config) {
    this.details = (ProductDetails)config.details;
    this.productId = (String)config.productId;
  }
}

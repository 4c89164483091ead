/*
 * Holds one ProductInfo in source so it can be passed as f8.a_2.
 */
package app.ui2;

public final class ItemWrapper implements f8.a_2 {

  public final ProductInfo source;

  public ItemWrapper(ProductInfo source) {
    this.source = source;
  }
}

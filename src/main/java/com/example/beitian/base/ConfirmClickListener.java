/*
 * Callbacks for buy-now and confirm clicks with image and quantity, and for refreshing the price,
 * bottom bar and default SKU.
 */
package com.example.beitian.base;

public interface ConfirmClickListener {

  void onBuyNowClick(String image, int qty);

  void onConfirmClick(String image, int qty);

  void refreshPrice(String normalPrice, String regularPrice, String salePrice);
  void  refreshBottomBar(final  int minPrice,final int shopInventory);

  void refreshDefaultSku(String image);

}

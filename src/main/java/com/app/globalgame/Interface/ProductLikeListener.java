/*
 * Callback that reports a ProductListModel.Data item and whether it is being liked or unliked.
 */
package com.app.globalgame.Interface;

import com.app.globalgame.model.ProductListModel;

public interface ProductLikeListener {
    void onProductLike(ProductListModel.Data selectedProduct, boolean isLike);
}

/*
 * Callback that reports a ProductDetail.Similar item and whether it is being liked or unliked.
 */
package com.app.globalgame.Interface;

import com.app.globalgame.model.ProductDetail;

public interface SimilarProductLikeListener {
    void onProductSimilarLike(ProductDetail.Similar selectedProduct, boolean isLike);
}

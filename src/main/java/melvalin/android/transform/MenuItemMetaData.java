/*
 * Holds a list of brands and a list of products behind unmodifiable views. create rejects a null
 * list with IllegalArgumentException, so the getters never return null. Callers cannot modify the
 * lists through the getters, but changes made to the lists that were passed in still show through.
 */
package melvalin.android.transform;

import androidx.annotation.NonNull;

import melvalin.android.model.domain.IBrand;
import melvalin.android.model.domain.IProduct;

import java.util.Collections;
import java.util.List;

public class MenuItemMetaData {

    private List<IBrand> mBrands;
    private List<IProduct> mProducts;

    /**
     * Private, so every instance comes through create and its null checks.
     */
    private MenuItemMetaData(List<IBrand> brands,
                             List<IProduct> products) {
        mBrands = brands;
        mProducts = products;
    }

    public List<IBrand> getBrands() {
        return mBrands;
    }

    public List<IProduct> getProducts() {
        return mProducts;
    }

    public static MenuItemMetaData create(
            @NonNull List<IBrand> brands,
            @NonNull List<IProduct> products) {

        if (brands == null) {
            throw new IllegalArgumentException("brands == null");
        }

        if (products == null) {
            throw new IllegalArgumentException("products == null");
        }

        return new MenuItemMetaData(
                Collections.unmodifiableList(brands),
                Collections.unmodifiableList(products)
        );
    }

}

package melvalin.android.transform;

import androidx.core.util.Pair;

import melvalin.android.api.response.ProductJson;
import melvalin.android.model.domain.IBrand;
import melvalin.android.model.domain.IProduct;
import melvalin.android.model.domain.Product;

import java.util.ArrayList;
import java.util.List;

import static com.google.common.base.Strings.nullToEmpty;

/**
 * Maps a product from the JSON, linking it to the brand in the given list whose id is the
 * product's brand_id. A product without a video or PDF gets "" for that URL, and no images give an
 * empty list. A product whose brand is not in the list cannot be built: Product requires a brand.
 */
public class ProductTransformer implements ITransformer<Pair<ProductJson, List<IBrand>>, IProduct> {
    @Override
    public IProduct apply(Pair<ProductJson, List<IBrand>> input) {
        ProductJson raw = input.first;
        // A present list is handed on as it is; only a missing one is replaced by an empty one.
        List<String> imageUrls = raw.getImageUrls() == null ? new ArrayList<>() : raw.getImageUrls();

        return Product.builder()
                .id(nullToEmpty(raw.getId()))
                .brand(findBrand(input.second, raw.getBrandId()))
                .name(nullToEmpty(raw.getName()))
                .year(raw.getYear())
                .iconUrl(nullToEmpty(raw.getIconUrl()))
                .videoUrl(nullToEmpty(raw.getVideoUrl()))
                .pdfUrl(nullToEmpty(raw.getPdfUrl()))
                .imageUrls(imageUrls)
                .build();
    }

    /**
     * The first brand with a matching id wins; a null brandId matches none and gives null.
     */
    private static IBrand findBrand(List<IBrand> brands, String brandId) {
        for (IBrand brand : brands) {
            if (brand.getId().equals(brandId)) {
                return brand;
            }
        }
        return null;
    }
}

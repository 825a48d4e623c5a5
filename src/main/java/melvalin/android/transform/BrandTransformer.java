/*
 * Copies id, name and logo URL into a Brand through its builder, turning each null into an empty
 * string, so lookups by id elsewhere can call getId() without a null check.
 */
package melvalin.android.transform;

import melvalin.android.api.response.BrandJson;
import melvalin.android.model.domain.Brand;
import melvalin.android.model.domain.IBrand;

import static com.google.common.base.Strings.nullToEmpty;

/**
 * Maps a brand from the JSON; absent strings become "".
 */
public class BrandTransformer implements ITransformer<BrandJson, IBrand> {
    @Override
    public IBrand apply(BrandJson raw) {
        return Brand.builder()
                .id(nullToEmpty(raw.getId()))
                .name(nullToEmpty(raw.getName()))
                .logoUrl(nullToEmpty(raw.getLogoUrl()))
                .build();
    }
}

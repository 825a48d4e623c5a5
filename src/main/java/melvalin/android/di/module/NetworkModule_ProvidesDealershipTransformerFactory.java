/*
 * Supplies the DealershipJson-to-IDealership transformer to Dagger, which
 * NetworkModule.providesDealershipTransformer assembles from five parts: a colour parser and the
 * brand, product, geofence and menu item transformers. Each part comes from its own provider and
 * is resolved only when get runs, so the whole set of transformers is requested again on every
 * get.
 */
package melvalin.android.di.module;

import androidx.core.util.Pair;

import melvalin.android.api.response.BrandJson;
import melvalin.android.api.response.DealershipJson;
import melvalin.android.api.response.GeofenceJson;
import melvalin.android.api.response.MenuItemJson;
import melvalin.android.api.response.ProductJson;
import melvalin.android.model.domain.IBrand;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IMenuItem;
import melvalin.android.model.domain.IProduct;
import melvalin.android.transform.IColorParser;
import melvalin.android.transform.ITransformer;
import melvalin.android.transform.MenuItemMetaData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Dagger factory for the dealership transformer, composed of the colour parser and the brand,
 * product, geofence and menu item transformers.
 */
public final class NetworkModule_ProvidesDealershipTransformerFactory
    implements Factory<ITransformer<DealershipJson, IDealership>> {
  private final NetworkModule module;

  private final Provider<IColorParser> colorParserProvider;

  private final Provider<ITransformer<BrandJson, IBrand>> brandTransformerProvider;

  /**
   * Takes a Pair of one ProductJson and a List of IBrand, so a product is transformed with the
   * brand list at hand rather than from its JSON alone.
   */
  private final Provider<ITransformer<Pair<ProductJson, List<IBrand>>, IProduct>> productTransformerProvider;

  private final Provider<ITransformer<GeofenceJson, IGeofence>> geofenceTransformerProvider;

  /**
   * Takes a Pair of a MenuItemJson and its MenuItemMetaData, and these Pair type parameters make
   * it a separate binding from any plain MenuItemJson transformer.
   */
  private final Provider<ITransformer<Pair<MenuItemJson, MenuItemMetaData>, IMenuItem>> menuItemTransformerProvider;

  /**
   * Only stores the providers and calls none of them until get, so building this factory triggers
   * no other bindings.
   */
  public NetworkModule_ProvidesDealershipTransformerFactory(
      NetworkModule module,
      Provider<IColorParser> colorParserProvider,
      Provider<ITransformer<BrandJson, IBrand>> brandTransformerProvider,
      Provider<ITransformer<Pair<ProductJson, List<IBrand>>, IProduct>> productTransformerProvider,
      Provider<ITransformer<GeofenceJson, IGeofence>> geofenceTransformerProvider,
      Provider<ITransformer<Pair<MenuItemJson, MenuItemMetaData>, IMenuItem>> menuItemTransformerProvider) {
    this.module = module;
    this.colorParserProvider = colorParserProvider;
    this.brandTransformerProvider = brandTransformerProvider;
    this.productTransformerProvider = productTransformerProvider;
    this.geofenceTransformerProvider = geofenceTransformerProvider;
    this.menuItemTransformerProvider = menuItemTransformerProvider;
  }

  @Override
  public ITransformer<DealershipJson, IDealership> get() {
    // The providers are asked in argument order, from the colour parser first to the menu item
    // transformer last, and then the module composes them. Nothing is cached, and a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesDealershipTransformer(
            colorParserProvider.get(),
            brandTransformerProvider.get(),
            productTransformerProvider.get(),
            geofenceTransformerProvider.get(),
            menuItemTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, whose five providers must be passed in the same order
   * the constructor takes them.
   */
  public static Factory<ITransformer<DealershipJson, IDealership>> create(
      NetworkModule module,
      Provider<IColorParser> colorParserProvider,
      Provider<ITransformer<BrandJson, IBrand>> brandTransformerProvider,
      Provider<ITransformer<Pair<ProductJson, List<IBrand>>, IProduct>> productTransformerProvider,
      Provider<ITransformer<GeofenceJson, IGeofence>> geofenceTransformerProvider,
      Provider<ITransformer<Pair<MenuItemJson, MenuItemMetaData>, IMenuItem>> menuItemTransformerProvider) {
    return new NetworkModule_ProvidesDealershipTransformerFactory(
        module, colorParserProvider, brandTransformerProvider, productTransformerProvider,
        geofenceTransformerProvider, menuItemTransformerProvider);
  }
}

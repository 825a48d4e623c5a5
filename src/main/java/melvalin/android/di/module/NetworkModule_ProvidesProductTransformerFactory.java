/*
 * Dagger factory that supplies the product transformer by calling
 * NetworkModule.providesProductTransformer, which needs no dependencies.
 */
package melvalin.android.di.module;

import androidx.core.util.Pair;

import melvalin.android.api.response.ProductJson;
import melvalin.android.model.domain.IBrand;
import melvalin.android.model.domain.IProduct;
import melvalin.android.transform.ITransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class NetworkModule_ProvidesProductTransformerFactory 
		implements Factory<ITransformer<Pair<ProductJson, List<IBrand>>, IProduct>> {
  private final NetworkModule module;

  public NetworkModule_ProvidesProductTransformerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ITransformer<Pair<ProductJson, List<IBrand>>, IProduct> get() {
    // Every get calls the module again, which creates a new ProductTransformer each time; a null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesProductTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITransformer<Pair<ProductJson, List<IBrand>>, IProduct>> create(NetworkModule module) {
    return new NetworkModule_ProvidesProductTransformerFactory(module);
  }
}

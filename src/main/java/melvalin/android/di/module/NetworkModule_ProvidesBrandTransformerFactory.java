/*
 * Supplies the brand transformer to Dagger by passing each get on to
 * NetworkModule.providesBrandTransformer and checking the result for null.
 */
package melvalin.android.di.module;

import melvalin.android.api.response.BrandJson;
import melvalin.android.model.domain.IBrand;
import melvalin.android.transform.ITransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the brand transformer, which needs no dependencies.
 */
public final class NetworkModule_ProvidesBrandTransformerFactory
    implements Factory<ITransformer<BrandJson, IBrand>> {
  private final NetworkModule module;

  public NetworkModule_ProvidesBrandTransformerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ITransformer<BrandJson, IBrand> get() {
    // Nothing is cached here: every get calls the module again, and Preconditions.checkNotNull
    // turns a null result into a NullPointerException with this message instead of letting null
    // reach a consumer.
    return Preconditions.checkNotNull(
        module.providesBrandTransformer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITransformer<BrandJson, IBrand>> create(NetworkModule module) {
    return new NetworkModule_ProvidesBrandTransformerFactory(module);
  }
}

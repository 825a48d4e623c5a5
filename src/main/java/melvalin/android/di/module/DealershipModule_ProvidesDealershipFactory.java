/*
 * Exposes the dealership held by the dealership module as a Dagger Factory, with a null check on
 * each get.
 */
package melvalin.android.di.module;

import melvalin.android.model.domain.IDealership;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory handing out the dealership the module was made with.
 */
public final class DealershipModule_ProvidesDealershipFactory implements Factory<IDealership> {
  private final DealershipModule module;

  public DealershipModule_ProvidesDealershipFactory(DealershipModule module) {
    this.module = module;
  }

  @Override
  public IDealership get() {
    // If the module was built with a null dealership, this throws a NullPointerException instead
    // of returning it.
    return Preconditions.checkNotNull(
        module.providesDealership(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDealership> create(DealershipModule module) {
    return new DealershipModule_ProvidesDealershipFactory(module);
  }
}

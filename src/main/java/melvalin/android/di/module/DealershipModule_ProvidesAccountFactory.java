/*
 * Exposes the account held by the dealership module as a Dagger Factory, checking it for null on
 * each get.
 */
package melvalin.android.di.module;

import melvalin.android.model.domain.IAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory handing out the account the module was made with.
 */
public final class DealershipModule_ProvidesAccountFactory implements Factory<IAccount> {
  private final DealershipModule module;

  public DealershipModule_ProvidesAccountFactory(DealershipModule module) {
    this.module = module;
  }

  @Override
  public IAccount get() {
    // An account left null in the module's constructor makes this throw a NullPointerException.
    return Preconditions.checkNotNull(
        module.providesAccount(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAccount> create(DealershipModule module) {
    return new DealershipModule_ProvidesAccountFactory(module);
  }
}

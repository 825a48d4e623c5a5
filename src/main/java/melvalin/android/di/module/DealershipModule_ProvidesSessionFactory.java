/*
 * Exposes the session held by the dealership module as a Dagger Factory, with a null check on each
 * get.
 */
package melvalin.android.di.module;

import melvalin.android.model.domain.ISession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory handing out the session the module was made with.
 */
public final class DealershipModule_ProvidesSessionFactory implements Factory<ISession> {
  private final DealershipModule module;

  public DealershipModule_ProvidesSessionFactory(DealershipModule module) {
    this.module = module;
  }

  @Override
  public ISession get() {
    // A session left null in the module's constructor makes this throw a NullPointerException.
    return Preconditions.checkNotNull(
        module.providesSession(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISession> create(DealershipModule module) {
    return new DealershipModule_ProvidesSessionFactory(module);
  }
}

/*
 * Wraps the module's scheduler method as a Dagger Factory with no inputs. Each get calls the
 * module again and passes the result through a null check before returning it.
 */
package melvalin.android.di.module;

import melvalin.android.rx.providers.RxSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the schedulers; it needs no dependencies, so only the module is held.
 */
public final class AppModule_ProvidesRxSchedulerProviderFactory
    implements Factory<RxSchedulerProvider> {
  private final AppModule module;

  public AppModule_ProvidesRxSchedulerProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RxSchedulerProvider get() {
    // The message is the one Dagger uses for @Provides methods not marked @Nullable.
    return Preconditions.checkNotNull(
        module.providesRxSchedulerProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxSchedulerProvider> create(AppModule module) {
    return new AppModule_ProvidesRxSchedulerProviderFactory(module);
  }
}

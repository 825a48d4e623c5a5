/*
 * Hands Dagger the IColorParser from NetworkModule.providesColorParser, with one module call per
 * get.
 */
package melvalin.android.di.module;

import melvalin.android.transform.IColorParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the colour parser, which needs no dependencies.
 */
public final class NetworkModule_ProvidesColorParserFactory implements Factory<IColorParser> {
  private final NetworkModule module;

  public NetworkModule_ProvidesColorParserFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public IColorParser get() {
    // No instance is kept between calls, and checkNotNull throws NullPointerException with this
    // message if the module yields null, so the failure points at this binding.
    return Preconditions.checkNotNull(
        module.providesColorParser(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IColorParser> create(NetworkModule module) {
    return new NetworkModule_ProvidesColorParserFactory(module);
  }
}

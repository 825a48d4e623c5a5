package melvalin.android;

import melvalin.android.tools.IDeveloperTools;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for BaseApplication. It writes the package-private mDeveloperTools directly,
 * which is why that field cannot be private.
 */
public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  /**
   * A provider, so each injection asks it once, at injection time.
   */
  private final Provider<IDeveloperTools> mDeveloperToolsProvider;

  public BaseApplication_MembersInjector(Provider<IDeveloperTools> mDeveloperToolsProvider) {
    this.mDeveloperToolsProvider = mDeveloperToolsProvider;
  }

  public static MembersInjector<BaseApplication> create(
      Provider<IDeveloperTools> mDeveloperToolsProvider) {
    return new BaseApplication_MembersInjector(mDeveloperToolsProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // Fails at once with a clear message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDeveloperTools = mDeveloperToolsProvider.get();
  }

  /**
   * Sets only mDeveloperTools, without creating an injector.
   */
  public static void injectMDeveloperTools(
      BaseApplication instance, Provider<IDeveloperTools> mDeveloperToolsProvider) {
    // Unlike injectMembers, this has no null check, so a null instance throws NullPointerException
    // at this write.
    instance.mDeveloperTools = mDeveloperToolsProvider.get();
  }
}

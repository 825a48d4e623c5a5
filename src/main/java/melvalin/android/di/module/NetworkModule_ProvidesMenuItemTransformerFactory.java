/*
 * Supplies the menu item transformer, whose input is a Pair of a MenuItemJson and its
 * MenuItemMetaData. It does so by handing NetworkModule.providesMenuItemTransformer the
 * MenuItemJson-to-MenuItemType transformer from its provider.
 */
package melvalin.android.di.module;

import androidx.core.util.Pair;

import melvalin.android.api.response.MenuItemJson;
import melvalin.android.model.domain.IMenuItem;
import melvalin.android.model.domain.MenuItemType;
import melvalin.android.transform.ITransformer;
import melvalin.android.transform.MenuItemMetaData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the menu item transformer, built on the type transformer the provider
 * returns at get.
 */
public final class NetworkModule_ProvidesMenuItemTransformerFactory
    implements Factory<ITransformer<Pair<MenuItemJson, MenuItemMetaData>, IMenuItem>> {
  private final NetworkModule module;

  /**
   * Maps a MenuItemJson to a MenuItemType only, and it is the sole input the module receives for
   * the full IMenuItem transformer.
   */
  private final Provider<ITransformer<MenuItemJson, MenuItemType>> transformerProvider;

  public NetworkModule_ProvidesMenuItemTransformerFactory(
      NetworkModule module,
      Provider<ITransformer<MenuItemJson, MenuItemType>> transformerProvider) {
    this.module = module;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public ITransformer<Pair<MenuItemJson, MenuItemMetaData>, IMenuItem> get() {
    // The type transformer is fetched on every get before the module is called, and nothing is
    // kept between gets. A null result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesMenuItemTransformer(transformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITransformer<Pair<MenuItemJson, MenuItemMetaData>, IMenuItem>> create(
      NetworkModule module,
      Provider<ITransformer<MenuItemJson, MenuItemType>> transformerProvider) {
    return new NetworkModule_ProvidesMenuItemTransformerFactory(module, transformerProvider);
  }
}

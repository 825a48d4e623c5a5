/*
 * Supplies the MenuItemJson-to-MenuItemType transformer by calling
 * NetworkModule.providesMenuItemTypeTransformer with no arguments.
 */
package melvalin.android.di.module;

import melvalin.android.api.response.MenuItemJson;
import melvalin.android.model.domain.MenuItemType;
import melvalin.android.transform.ITransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the menu item type transformer, which needs no dependencies.
 */
public final class NetworkModule_ProvidesMenuItemTypeTransformerFactory
    implements Factory<ITransformer<MenuItemJson, MenuItemType>> {
  private final NetworkModule module;

  public NetworkModule_ProvidesMenuItemTypeTransformerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ITransformer<MenuItemJson, MenuItemType> get() {
    // Each get calls the module again, and the menu item transformer factory takes a provider of
    // exactly this type. A null result throws NullPointerException with this message, so the fault
    // surfaces at this binding.
    return Preconditions.checkNotNull(
        module.providesMenuItemTypeTransformer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITransformer<MenuItemJson, MenuItemType>> create(NetworkModule module) {
    return new NetworkModule_ProvidesMenuItemTypeTransformerFactory(module);
  }
}

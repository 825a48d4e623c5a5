/*
 * Supplies the GeofenceListJson-to-List<IGeofence> transformer, which
 * NetworkModule.providesGeofenceListTransformer builds from the single-geofence transformer that
 * the one provider yields at get time.
 */
package melvalin.android.di.module;

import melvalin.android.api.response.GeofenceJson;
import melvalin.android.api.response.GeofenceListJson;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.transform.ITransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Dagger factory for the geofence list transformer, which maps each entry with the geofence
 * transformer.
 */
public final class NetworkModule_ProvidesGeofenceListTransformerFactory
    implements Factory<ITransformer<GeofenceListJson, List<IGeofence>>> {
  private final NetworkModule module;

  /**
   * Transforms one GeofenceJson into one IGeofence, and it is the only dependency the list
   * transformer receives.
   */
  private final Provider<ITransformer<GeofenceJson, IGeofence>> geofenceTransformerProvider;

  public NetworkModule_ProvidesGeofenceListTransformerFactory(
      NetworkModule module,
      Provider<ITransformer<GeofenceJson, IGeofence>> geofenceTransformerProvider) {
    this.module = module;
    this.geofenceTransformerProvider = geofenceTransformerProvider;
  }

  @Override
  public ITransformer<GeofenceListJson, List<IGeofence>> get() {
    // The single-geofence transformer is fetched anew on each get before the module builds the
    // list transformer, and a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesGeofenceListTransformer(geofenceTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITransformer<GeofenceListJson, List<IGeofence>>> create(
      NetworkModule module,
      Provider<ITransformer<GeofenceJson, IGeofence>> geofenceTransformerProvider) {
    return new NetworkModule_ProvidesGeofenceListTransformerFactory(
        module, geofenceTransformerProvider);
  }
}

/*
 * Supplies the GeofenceJson-to-IGeofence transformer by calling
 * NetworkModule.providesGeofenceTransformer with no arguments, so the module field is the
 * factory's only state.
 */
package melvalin.android.di.module;

import melvalin.android.api.response.GeofenceJson;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.transform.ITransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the geofence transformer, which needs no dependencies.
 */
public final class NetworkModule_ProvidesGeofenceTransformerFactory
    implements Factory<ITransformer<GeofenceJson, IGeofence>> {
  private final NetworkModule module;

  public NetworkModule_ProvidesGeofenceTransformerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ITransformer<GeofenceJson, IGeofence> get() {
    // Called once per get with no caching. The geofence list and dealership transformer factories
    // both take a provider of this same type, and a null result throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.providesGeofenceTransformer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITransformer<GeofenceJson, IGeofence>> create(NetworkModule module) {
    return new NetworkModule_ProvidesGeofenceTransformerFactory(module);
  }
}

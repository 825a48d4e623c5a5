/*
 * Routes Gson's adapter lookups to the static typeAdapter methods of the JSON response types and
 * domain value types. Gson calls create for each type it needs. A matching branch supplies an
 * adapter, and null leaves the type to Gson's other factories.
 */
package melvalin.android.network.adapter;

import melvalin.android.api.response.BrandJson;
import melvalin.android.api.response.GeofenceJson;
import melvalin.android.api.response.MenuItemJson;
import melvalin.android.api.response.ProductJson;
import melvalin.android.model.domain.AccountDetail;
import melvalin.android.model.domain.Address;
import melvalin.android.model.domain.Geofence;
import melvalin.android.model.domain.Geopoint;
import melvalin.android.model.domain.IGeopoint;
import melvalin.android.model.domain.Session;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Hands Gson the generated adapter of every value type that has one. A type matches when it is the
 * value type or one of its generated subclasses; IGeopoint gets Geopoint's adapter, which is what
 * Geofence's adapter asks for.
 */
public final class GsonTypeAdapterFactory implements TypeAdapterFactory {

  /**
   * This is the only way to get an instance, for example to pass to
   * GsonBuilder.registerTypeAdapterFactory.
   */
  public static TypeAdapterFactory create() {
    return new GsonTypeAdapterFactory();
  }

  private GsonTypeAdapterFactory() {
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<?> rawType = type.getRawType();
    // Checks run from top to bottom and the first match returns, so a type assignable to two
    // listed classes gets the earlier class's adapter.
    if (BrandJson.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BrandJson.typeAdapter(gson);
    } else if (GeofenceJson.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GeofenceJson.typeAdapter(gson);
    } else if (MenuItemJson.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MenuItemJson.typeAdapter(gson);
    } else if (ProductJson.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProductJson.typeAdapter(gson);
    } else if (AccountDetail.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AccountDetail.typeAdapter(gson);
    } else if (Address.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Address.typeAdapter(gson);
    } else if (Geofence.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Geofence.typeAdapter(gson);
    } else if (Geopoint.class.isAssignableFrom(rawType) || IGeopoint.class == rawType) {
      return (TypeAdapter<T>) Geopoint.typeAdapter(gson);
    } else if (Session.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Session.typeAdapter(gson);
    } else {
      // Returning null is how a TypeAdapterFactory declines a type. Gson then falls back to its
      // other factories, such as its reflective one.
      return null;
    }
  }
}

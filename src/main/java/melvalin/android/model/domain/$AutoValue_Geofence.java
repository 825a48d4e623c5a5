/*
 * Holds the Gson JSON mapping for geofence values. The constructor hands fifteen values to the
 * parent class. The nested TypeAdapter writes a Geofence as one JSON object and reads such an
 * object back into an AutoValue_Geofence. The adapter fetches one delegate adapter per property
 * from the Gson instance when it is built, then reuses them on every call, so it keeps no state
 * between calls. On writing, every key except mapUrl is emitted. On reading, keys that are
 * missing, null or unknown are accepted.
 */
package melvalin.android.model.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Geofence extends $$AutoValue_Geofence {

  /**
   * Does no checking of its own and passes the values to the parent in this exact order. read
   * passes its locals to AutoValue_Geofence by position in the same order, so both lists must
   * change together.
   */
  $AutoValue_Geofence(
      String name,
      String id,
      IGeopoint center,
      GeofenceOwner ownership,
      String primaryEmail,
      String altEmail1,
      String altEmail2,
      String altEmail3,
      String altEmail4,
      String addressLine1,
      String addressLine2,
      String city,
      String state,
      String postalCode,
      String mapUrl) {
    super(name, id, center, ownership, primaryEmail, altEmail1, altEmail2, altEmail3, altEmail4, addressLine1, addressLine2, city, state, postalCode, mapUrl);
  }

  /**
   * JSON keys are the property names, spelled exactly as in the switch in read and the name calls
   * in write. The center and ownership values are handled by whatever adapters the Gson instance
   * supplies for IGeopoint and GeofenceOwner.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Geofence> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<IGeopoint> centerAdapter;
    private final TypeAdapter<GeofenceOwner> ownershipAdapter;
    private final TypeAdapter<String> primaryEmailAdapter;
    private final TypeAdapter<String> altEmail1Adapter;
    private final TypeAdapter<String> altEmail2Adapter;
    private final TypeAdapter<String> altEmail3Adapter;
    private final TypeAdapter<String> altEmail4Adapter;
    private final TypeAdapter<String> addressLine1Adapter;
    private final TypeAdapter<String> addressLine2Adapter;
    private final TypeAdapter<String> cityAdapter;
    private final TypeAdapter<String> stateAdapter;
    private final TypeAdapter<String> postalCodeAdapter;
    private final TypeAdapter<String> mapUrlAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Every delegate comes from the given Gson, so custom adapters registered on it for String,
      // IGeopoint or GeofenceOwner are used here too. The thirteen String fields each ask for the
      // String.class adapter separately.
      this.nameAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.centerAdapter = gson.getAdapter(IGeopoint.class);
      this.ownershipAdapter = gson.getAdapter(GeofenceOwner.class);
      this.primaryEmailAdapter = gson.getAdapter(String.class);
      this.altEmail1Adapter = gson.getAdapter(String.class);
      this.altEmail2Adapter = gson.getAdapter(String.class);
      this.altEmail3Adapter = gson.getAdapter(String.class);
      this.altEmail4Adapter = gson.getAdapter(String.class);
      this.addressLine1Adapter = gson.getAdapter(String.class);
      this.addressLine2Adapter = gson.getAdapter(String.class);
      this.cityAdapter = gson.getAdapter(String.class);
      this.stateAdapter = gson.getAdapter(String.class);
      this.postalCodeAdapter = gson.getAdapter(String.class);
      this.mapUrlAdapter = gson.getAdapter(String.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Geofence object) throws IOException {
      // Keys are written in a fixed order. For the first fourteen properties a null value is still
      // handed to its delegate, which with Gson's stock String adapter writes a JSON null.
      // JsonWriter then drops the whole pair unless null serialization is turned on.
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.getName());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("center");
      centerAdapter.write(jsonWriter, object.getCenter());
      jsonWriter.name("ownership");
      ownershipAdapter.write(jsonWriter, object.getOwnership());
      jsonWriter.name("primaryEmail");
      primaryEmailAdapter.write(jsonWriter, object.getPrimaryEmail());
      jsonWriter.name("altEmail1");
      altEmail1Adapter.write(jsonWriter, object.getAltEmail1());
      jsonWriter.name("altEmail2");
      altEmail2Adapter.write(jsonWriter, object.getAltEmail2());
      jsonWriter.name("altEmail3");
      altEmail3Adapter.write(jsonWriter, object.getAltEmail3());
      jsonWriter.name("altEmail4");
      altEmail4Adapter.write(jsonWriter, object.getAltEmail4());
      jsonWriter.name("addressLine1");
      addressLine1Adapter.write(jsonWriter, object.getAddressLine1());
      jsonWriter.name("addressLine2");
      addressLine2Adapter.write(jsonWriter, object.getAddressLine2());
      jsonWriter.name("city");
      cityAdapter.write(jsonWriter, object.getCity());
      jsonWriter.name("state");
      stateAdapter.write(jsonWriter, object.getState());
      jsonWriter.name("postalCode");
      postalCodeAdapter.write(jsonWriter, object.getPostalCode());
      // mapUrl is the only property guarded here, so a geofence without one produces an object
      // ending at postalCode with no mapUrl key at all.
      if (object.getMapUrl() != null) {
        jsonWriter.name("mapUrl");
        mapUrlAdapter.write(jsonWriter, object.getMapUrl());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Geofence read(JsonReader jsonReader) throws IOException {
      // Every local starts as null, so a key absent from the input leaves that property null in
      // the object that is built.
      jsonReader.beginObject();
      String name = null;
      String id = null;
      IGeopoint center = null;
      GeofenceOwner ownership = null;
      String primaryEmail = null;
      String altEmail1 = null;
      String altEmail2 = null;
      String altEmail3 = null;
      String altEmail4 = null;
      String addressLine1 = null;
      String addressLine2 = null;
      String city = null;
      String state = null;
      String postalCode = null;
      String mapUrl = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed here instead of being passed to the delegate, so {"city":null}
        // has the same effect as leaving city out. If a key appears twice, the later non-null
        // value wins.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name){
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "center": {
            center = centerAdapter.read(jsonReader);
            break;
          }
          case "ownership": {
            ownership = ownershipAdapter.read(jsonReader);
            break;
          }
          case "primaryEmail": {
            primaryEmail = primaryEmailAdapter.read(jsonReader);
            break;
          }
          case "altEmail1": {
            altEmail1 = altEmail1Adapter.read(jsonReader);
            break;
          }
          case "altEmail2": {
            altEmail2 = altEmail2Adapter.read(jsonReader);
            break;
          }
          case "altEmail3": {
            altEmail3 = altEmail3Adapter.read(jsonReader);
            break;
          }
          case "altEmail4": {
            altEmail4 = altEmail4Adapter.read(jsonReader);
            break;
          }
          case "addressLine1": {
            addressLine1 = addressLine1Adapter.read(jsonReader);
            break;
          }
          case "addressLine2": {
            addressLine2 = addressLine2Adapter.read(jsonReader);
            break;
          }
          case "city": {
            city = cityAdapter.read(jsonReader);
            break;
          }
          case "state": {
            state = stateAdapter.read(jsonReader);
            break;
          }
          case "postalCode": {
            postalCode = postalCodeAdapter.read(jsonReader);
            break;
          }
          case "mapUrl": {
            mapUrl = mapUrlAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are skipped with their whole value, nested objects included, so
          // extra fields in the input do not fail the parse.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Consumes the closing brace. It must follow the loop so the reader is positioned after this
      // object for whatever reads next.
      jsonReader.endObject();
      return new AutoValue_Geofence(
          name,
          id,
          center,
          ownership,
          primaryEmail,
          altEmail1,
          altEmail2,
          altEmail3,
          altEmail4,
          addressLine1,
          addressLine2,
          city,
          state,
          postalCode,
          mapUrl);
    }
  }
}

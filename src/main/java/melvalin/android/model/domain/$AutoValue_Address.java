/*
 * Converts Address to and from JSON with Gson, keeping its five string properties under the keys
 * line1, line2, city, state and postalCode. Each property gets Gson's String adapter once, at
 * construction. read passes whatever it collected, nulls included, straight to AutoValue_Address,
 * so that constructor decides whether a missing key is accepted.
 */
package melvalin.android.model.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Sits between the value class and the final AutoValue_Address, and adds only the Gson adapter.
 */
@SuppressWarnings("ALL")
abstract class $AutoValue_Address extends $$AutoValue_Address {

  $AutoValue_Address(
      String line1,
      String line2,
      String city,
      String state,
      String postalCode) {
    // Forwards the five values in parameter order; since all are String, a swapped order would
    // still compile, so the order must match the superclass.
    super(line1, line2, city, state, postalCode);
  }

  /**
   * Reads and writes Address as a flat JSON object whose keys match the getter names. Any key that
   * is not known is skipped on read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Address> {
    /**
     * One String adapter per property, looked up once rather than on every call.
     */
    private final TypeAdapter<String> line1Adapter;
    private final TypeAdapter<String> line2Adapter;
    private final TypeAdapter<String> cityAdapter;
    private final TypeAdapter<String> stateAdapter;
    private final TypeAdapter<String> postalCodeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.line1Adapter = gson.getAdapter(String.class);
      this.line2Adapter = gson.getAdapter(String.class);
      this.cityAdapter = gson.getAdapter(String.class);
      this.stateAdapter = gson.getAdapter(String.class);
      this.postalCodeAdapter = gson.getAdapter(String.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Address object) throws IOException {
      // Writes all five keys in this fixed order, whatever their values.
      jsonWriter.beginObject();
      jsonWriter.name("line1");
      line1Adapter.write(jsonWriter, object.getLine1());
      jsonWriter.name("line2");
      line2Adapter.write(jsonWriter, object.getLine2());
      jsonWriter.name("city");
      cityAdapter.write(jsonWriter, object.getCity());
      jsonWriter.name("state");
      stateAdapter.write(jsonWriter, object.getState());
      jsonWriter.name("postalCode");
      postalCodeAdapter.write(jsonWriter, object.getPostalCode());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Address read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String line1 = null;
      String line2 = null;
      String city = null;
      String state = null;
      String postalCode = null;
      // Keys match exactly, case included: a "postal_code" key falls to default and is skipped,
      // leaving postalCode null.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped before the switch, so it reads the same as a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name){
          case "line1": {
            line1 = line1Adapter.read(jsonReader);
            break;
          }
          case "line2": {
            line2 = line2Adapter.read(jsonReader);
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
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Each key not found reaches the constructor as null; {"city": "X"} gives line1, line2,
      // state and postalCode null.
      return new AutoValue_Address(
          line1,
          line2,
          city,
          state,
          postalCode);
    }
  }
}

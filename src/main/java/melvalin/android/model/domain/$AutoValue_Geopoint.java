/*
 * Holds the Gson JSON mapping for a latitude/longitude pair. The constructor passes both doubles
 * to the parent. The nested adapter writes {"latitude":…,"longitude":…} and reads that shape back
 * into an AutoValue_Geopoint.
 */
package melvalin.android.model.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("ALL")
abstract class $AutoValue_Geopoint extends $$AutoValue_Geopoint {

  $AutoValue_Geopoint(
          double latitude, double longitude) {
    super(latitude, longitude);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Geopoint> {
    private final TypeAdapter<Double> latitudeAdapter;
    private final TypeAdapter<Double> longitudeAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Boxed Double adapters are used, and the values they return are unboxed into the primitive
      // locals in read.
      this.latitudeAdapter = gson.getAdapter(Double.class);
      this.longitudeAdapter = gson.getAdapter(Double.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Geopoint object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("latitude");
      latitudeAdapter.write(jsonWriter, object.latitude());
      jsonWriter.name("longitude");
      longitudeAdapter.write(jsonWriter, object.longitude());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Geopoint read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Both coordinates default to 0.0, so a missing or null coordinate gives zero instead of an
      // error. For example, {"latitude":12.5} reads as (12.5, 0.0).
      double latitude = 0.0d;
      double longitude = 0.0d;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name){
          case "latitude": {
            latitude = latitudeAdapter.read(jsonReader);
            break;
          }
          case "longitude": {
            longitude = longitudeAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped, so extra fields such as an altitude do not break parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Geopoint(
          latitude,
          longitude);
    }
  }
}

/*
 * Builds brand objects and converts them to and from JSON through Gson. The constructor passes its
 * three strings to the superclass, which holds them. GsonTypeAdapter writes an instance as an
 * object with the keys "id", "name" and "logo", and reads such an object back into a new
 * AutoValue_BrandJson.
 */
package melvalin.android.api.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("ALL")
final class AutoValue_BrandJson extends $AutoValue_BrandJson {

  AutoValue_BrandJson(
      String id,
      String name,
      String logoUrl) {
    super(id, name, logoUrl);
  }

  @SuppressWarnings("ALL")
  public static final class GsonTypeAdapter extends TypeAdapter<BrandJson> {

    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> logoUrlAdapter;

    /**
     * Takes all three adapters from the given Gson as String adapters, so each value is handled
     * the way that Gson instance handles strings.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.logoUrlAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, BrandJson object) throws IOException {
      jsonWriter.beginObject();
      // Null fields are omitted from the output
      if (object.getId() != null) {
        jsonWriter.name("id");
        idAdapter.write(jsonWriter, object.getId());
      }
      if (object.getName() != null) {
        jsonWriter.name("name");
        nameAdapter.write(jsonWriter, object.getName());
      }
      if (object.getLogoUrl() != null) {
        jsonWriter.name("logo");
        logoUrlAdapter.write(jsonWriter, object.getLogoUrl());
      }
      jsonWriter.endObject();
    }

    @Override
    public BrandJson read(JsonReader jsonReader) throws IOException {
      // Expects a JSON object whose keys may come in any order. A null value or an unknown key is
      // skipped, and a key that never appears leaves its value null. If a key repeats, the last
      // value wins, since each read overwrites the local.
      jsonReader.beginObject();
        String id = null;
        String name = null;
        String logoUrl = null;
        while (jsonReader.hasNext()) {
          String _name = jsonReader.nextName();
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            continue;
          }
          switch (_name) {
            case "id":
              id = idAdapter.read(jsonReader);
              break;
            case "name":
              name = nameAdapter.read(jsonReader);
              break;
            case "logo":
              logoUrl = logoUrlAdapter.read(jsonReader);
              break;
            default:
              jsonReader.skipValue();
            }
        }
      jsonReader.endObject();
      // write drops nulls and read treats absent keys as null, so an instance written and then
      // read back equals the original.
      return new AutoValue_BrandJson(id, name, logoUrl);
    }
  }

}

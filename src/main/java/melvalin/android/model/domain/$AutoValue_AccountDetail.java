/*
 * Converts AccountDetail to and from JSON with Gson, keeping both string properties under
 * snake_case keys. The adapter takes a String adapter per property from Gson once, when it is
 * constructed, and reuses them for every read and write. The constructor only forwards both values
 * to the superclass.
 */
package melvalin.android.model.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Sits between the value class and the final AutoValue_AccountDetail, and adds only the Gson
 * adapter.
 */
@SuppressWarnings("ALL")
abstract class $AutoValue_AccountDetail extends $$AutoValue_AccountDetail {

  $AutoValue_AccountDetail(
      String accountId,
      String accountToken) {
    super(accountId, accountToken);
  }

  /**
   * Reads and writes AccountDetail as {"account_id": ..., "account_token": ...}. Any other key is
   * skipped on read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<AccountDetail> {
    private final TypeAdapter<String> accountIdAdapter;
    private final TypeAdapter<String> accountTokenAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Looked up once here, so read and write reuse them instead of asking Gson on each call.
      this.accountIdAdapter = gson.getAdapter(String.class);
      this.accountTokenAdapter = gson.getAdapter(String.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, AccountDetail object) throws IOException {
      // Always writes account_id then account_token, each through its own String adapter.
      jsonWriter.beginObject();
      jsonWriter.name("account_id");
      accountIdAdapter.write(jsonWriter, object.getAccountId());
      jsonWriter.name("account_token");
      accountTokenAdapter.write(jsonWriter, object.getAccountToken());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public AccountDetail read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String accountId = null;
      String accountToken = null;
      // Keys may come in any order; a repeated key overwrites the earlier value with the later
      // one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped and leaves the value null, as an absent key would; {"account_id":
        // null, "account_token": "t"} reads like {"account_token": "t"}.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name){
          case "account_id": {
            accountId = accountIdAdapter.read(jsonReader);
            break;
          }
          case "account_token": {
            accountToken = accountTokenAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Consumes the closing brace, so the reader is left just after this object for whatever
      // encloses it.
      jsonReader.endObject();
      // A missing key leaves its value null, and the superclass constructor then throws a
      // NullPointerException naming it.
      return new AutoValue_AccountDetail(
          accountId,
          accountToken);
    }
  }
}

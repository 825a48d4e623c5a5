/*
 * Holds a user id and token as a value object and moves it to and from JSON. The constructor
 * rejects nulls, equals and hashCode cover both fields, and the Builder gathers values before
 * build checks them. GsonTypeAdapter writes the two keys and reads them back through the same
 * constructor, so a parsed session obeys the same non-null rule as a built one.
 */
package melvalin.android.model.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Immutable session value with both properties required, plus its Gson adapter.
 */
@SuppressWarnings("ALL")
abstract class $AutoValue_Session extends Session {

  private final String userId;
  private final String userToken;

  $AutoValue_Session(
      String userId,
      String userToken) {
    if (userId == null) {
      throw new NullPointerException("Null userId");
    }
    this.userId = userId;
    if (userToken == null) {
      throw new NullPointerException("Null userToken");
    }
    this.userToken = userToken;
  }

  @Override
  public String getUserId() {
    return userId;
  }

  @Override
  public String getUserToken() {
    return userToken;
  }

  @Override
  public String toString() {
    return "Session{"
        + "userId=" + userId + ", "
        + "userToken=" + userToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Session implementation can equal this one, because the other side is read through its
    // getters.
    if (o instanceof Session) {
      Session that = (Session) o;
      return (this.userId.equals(that.getUserId()))
           && (this.userToken.equals(that.getUserToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as Brand: multiply by 1000003, XOR in each field's hash, and let
    // overflow wrap.
    int h = 1;
    h *= 1000003;
    h ^= userId.hashCode();
    h *= 1000003;
    h ^= userToken.hashCode();
    return h;
  }

  static final class Builder extends Session.Builder {
    private String userId;
    private String userToken;
    Builder() {
    }
    /**
     * Copies an existing session so that one property can be replaced before a new session is
     * built.
     */
    Builder(Session source) {
      this.userId = source.getUserId();
      this.userToken = source.getUserToken();
    }
    @Override
    public Session.Builder userId(String userId) {
      this.userId = userId;
      return this;
    }
    @Override
    public Session.Builder userToken(String userToken) {
      this.userToken = userToken;
      return this;
    }
    @Override
    public Session build() {
      // Collects every absent property before throwing. With neither property set, the message is
      // "Missing required properties: userId userToken".
      String missing = "";
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.userToken == null) {
        missing += " userToken";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Session(
          this.userId,
          this.userToken);
    }
  }

  /**
   * Reads and writes Session as {"user_id": ..., "user_token": ...}. Any other key is skipped on
   * read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Session> {
    private final TypeAdapter<String> userIdAdapter;
    private final TypeAdapter<String> userTokenAdapter;

    /**
     * Both fields hold Gson's adapter for String, one for each property.
     */
    public GsonTypeAdapter(Gson gson) {
      this.userIdAdapter = gson.getAdapter(String.class);
      this.userTokenAdapter = gson.getAdapter(String.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Session object) throws IOException {
      // Keys are written in a fixed order, user_id then user_token. The object must be non-null,
      // because its getters are called directly.
      jsonWriter.beginObject();
      jsonWriter.name("user_id");
      userIdAdapter.write(jsonWriter, object.getUserId());
      jsonWriter.name("user_token");
      userTokenAdapter.write(jsonWriter, object.getUserToken());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Session read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String userId = null;
      String userToken = null;
      // Keys may arrive in any order. A key seen twice keeps its last non-null value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so an explicit null behaves exactly like a missing
        // key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name){
          case "user_id": {
            userId = userIdAdapter.read(jsonReader);
            break;
          }
          case "user_token": {
            userToken = userTokenAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue drops the whole value, including any nested object or array, and leaves
            // the reader at the next key.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // A missing key leaves its value null, and the constructor then throws a
      // NullPointerException naming it.
      return new AutoValue_Session(
          userId,
          userToken);
    }
  }
}

/*
 * Holds a geofence record as an immutable value: a name, a postal address, a latitude/longitude
 * pair, an owning account, an ownership value, up to five email addresses and a map URL. The
 * constructor rejects a null id or accountId. equals and hashCode rely on that rule, calling those
 * two fields' methods with no null test. Equality and hashing cover all seventeen values in the
 * same order, so any two instances that compare equal also hash alike.
 */
package melvalin.android.api.response;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_GeofenceJson extends GeofenceJson {

  private final String name;

  private final String id;

  private final String addressLine1;

  private final String addressLine2;

  private final String city;

  private final String state;

  private final String postalCode;

  /**
   * A primitive, so it can never be null; equals and hashCode work on its bit pattern rather than
   * on ==.
   */
  private final double latitude;

  private final double longitude;

  private final String accountId;

  private final String ownership;

  private final String primaryEmail;

  private final String alternateEmail1;

  private final String alternateEmail2;

  private final String alternateEmail3;

  private final String alternateEmail4;

  private final String mapUrl;

  /**
   * Copies each argument into its field. Only id and accountId are checked, and every other String
   * may be null.
   */
  $AutoValue_GeofenceJson(
      String name,
      String id,
      String addressLine1,
      String addressLine2,
      String city,
      String state,
      String postalCode,
      double latitude,
      double longitude,
      String accountId,
      String ownership,
      String primaryEmail,
      String alternateEmail1,
      String alternateEmail2,
      String alternateEmail3,
      String alternateEmail4,
      String mapUrl) {
    this.name = name;
    // A null id ends construction with a NullPointerException whose message is "Null id". equals
    // and hashCode below call id.equals and id.hashCode directly and depend on this check.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.city = city;
    this.state = state;
    this.postalCode = postalCode;
    this.latitude = latitude;
    this.longitude = longitude;
    // Same rule as for id, with the message "Null accountId".
    if (accountId == null) {
      throw new NullPointerException("Null accountId");
    }
    this.accountId = accountId;
    this.ownership = ownership;
    this.primaryEmail = primaryEmail;
    this.alternateEmail1 = alternateEmail1;
    this.alternateEmail2 = alternateEmail2;
    this.alternateEmail3 = alternateEmail3;
    this.alternateEmail4 = alternateEmail4;
    this.mapUrl = mapUrl;
  }

  @SerializedName("name")
  @Override
  public String getName() {
    return name;
  }

  @SerializedName("id")
  @Override
  public String getId() {
    return id;
  }

  @SerializedName("address_line_1")
  @Override
  public String getAddressLine1() {
    return addressLine1;
  }

  @SerializedName("address_line_2")
  @Override
  public String getAddressLine2() {
    return addressLine2;
  }

  @SerializedName("city")
  @Override
  public String getCity() {
    return city;
  }

  /**
   * The getter is named getState, but the JSON key is "state_or_province".
   */
  @SerializedName("state_or_province")
  @Override
  public String getState() {
    return state;
  }

  @SerializedName("postal_code")
  @Override
  public String getPostalCode() {
    return postalCode;
  }

  @SerializedName("latitude")
  @Override
  public double getLatitude() {
    return latitude;
  }

  @SerializedName("longitude")
  @Override
  public double getLongitude() {
    return longitude;
  }

  @SerializedName("account_id")
  @Override
  public String getAccountId() {
    return accountId;
  }

  @SerializedName("ownership")
  @Override
  public String getOwnership() {
    return ownership;
  }

  @SerializedName("primary_email")
  @Override
  public String getPrimaryEmail() {
    return primaryEmail;
  }

  /**
   * The four alternate addresses use keys with a "location_" prefix, unlike "primary_email".
   */
  @SerializedName("location_alternate_email_1")
  @Override
  public String getAlternateEmail1() {
    return alternateEmail1;
  }

  @SerializedName("location_alternate_email_2")
  @Override
  public String getAlternateEmail2() {
    return alternateEmail2;
  }

  @SerializedName("location_alternate_email_3")
  @Override
  public String getAlternateEmail3() {
    return alternateEmail3;
  }

  @SerializedName("location_alternate_email_4")
  @Override
  public String getAlternateEmail4() {
    return alternateEmail4;
  }

  @SerializedName("map_url")
  @Override
  public String getMapUrl() {
    return mapUrl;
  }

  /**
   * Lists all seventeen values in declaration order, printing "null" for absent strings.
   */
  @Override
  public String toString() {
    return "GeofenceJson{"
         + "name=" + name + ", "
         + "id=" + id + ", "
         + "addressLine1=" + addressLine1 + ", "
         + "addressLine2=" + addressLine2 + ", "
         + "city=" + city + ", "
         + "state=" + state + ", "
         + "postalCode=" + postalCode + ", "
         + "latitude=" + latitude + ", "
         + "longitude=" + longitude + ", "
         + "accountId=" + accountId + ", "
         + "ownership=" + ownership + ", "
         + "primaryEmail=" + primaryEmail + ", "
         + "alternateEmail1=" + alternateEmail1 + ", "
         + "alternateEmail2=" + alternateEmail2 + ", "
         + "alternateEmail3=" + alternateEmail3 + ", "
         + "alternateEmail4=" + alternateEmail4 + ", "
         + "mapUrl=" + mapUrl
        + "}";
  }

  /**
   * Coordinates are compared through Double.doubleToLongBits, so NaN equals NaN while 0.0 and -0.0
   * differ, because -0.0 has the sign bit set. This keeps equals consistent with hashCode, which
   * hashes the same bits.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any GeofenceJson, not only this class, and reads the other side through its getters.
    // An instance therefore equals any other implementation that reports the same values.
    if (o instanceof GeofenceJson) {
      GeofenceJson that = (GeofenceJson) o;
      // Nullable strings match when both are null or both are equal. id and accountId are compared
      // directly because the constructor forbids null for them; if the other object's getter
      // returns null, that comparison is simply false.
      return ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && (this.id.equals(that.getId()))
           && ((this.addressLine1 == null) ? (that.getAddressLine1() == null) : this.addressLine1.equals(that.getAddressLine1()))
           && ((this.addressLine2 == null) ? (that.getAddressLine2() == null) : this.addressLine2.equals(that.getAddressLine2()))
           && ((this.city == null) ? (that.getCity() == null) : this.city.equals(that.getCity()))
           && ((this.state == null) ? (that.getState() == null) : this.state.equals(that.getState()))
           && ((this.postalCode == null) ? (that.getPostalCode() == null) : this.postalCode.equals(that.getPostalCode()))
           && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.getLatitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.getLongitude()))
           && (this.accountId.equals(that.getAccountId()))
           && ((this.ownership == null) ? (that.getOwnership() == null) : this.ownership.equals(that.getOwnership()))
           && ((this.primaryEmail == null) ? (that.getPrimaryEmail() == null) : this.primaryEmail.equals(that.getPrimaryEmail()))
           && ((this.alternateEmail1 == null) ? (that.getAlternateEmail1() == null) : this.alternateEmail1.equals(that.getAlternateEmail1()))
           && ((this.alternateEmail2 == null) ? (that.getAlternateEmail2() == null) : this.alternateEmail2.equals(that.getAlternateEmail2()))
           && ((this.alternateEmail3 == null) ? (that.getAlternateEmail3() == null) : this.alternateEmail3.equals(that.getAlternateEmail3()))
           && ((this.alternateEmail4 == null) ? (that.getAlternateEmail4() == null) : this.alternateEmail4.equals(that.getAlternateEmail4()))
           && ((this.mapUrl == null) ? (that.getMapUrl() == null) : this.mapUrl.equals(that.getMapUrl()));
    }
    return false;
  }

  /**
   * Starts at 1000003. For each value in field order it XORs in that value's hash and then
   * multiplies by 1000003, letting the int overflow wrap. Null strings add 0, and order matters,
   * so swapping the values of city and state changes the hash.
   */
  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= (addressLine1 == null) ? 0 : this.addressLine1.hashCode();
    h *= 1000003;
    h ^= (addressLine2 == null) ? 0 : this.addressLine2.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : this.city.hashCode();
    h *= 1000003;
    h ^= (state == null) ? 0 : this.state.hashCode();
    h *= 1000003;
    h ^= (postalCode == null) ? 0 : this.postalCode.hashCode();
    h *= 1000003;
    // Folds the 64 bits of latitude into 32 by XORing the high half into the low half. For 0.0
    // every bit is zero and nothing changes. For -0.0 only the top bit is set, so the fold XORs in
    // 0x80000000.
    h ^= (int) (Double.doubleToLongBits(this.latitude) >>> 32 ^ Double.doubleToLongBits(this.latitude));
    h *= 1000003;
    h ^= (int) (Double.doubleToLongBits(this.longitude) >>> 32 ^ Double.doubleToLongBits(this.longitude));
    h *= 1000003;
    // No null check, relying on the constructor's rule for accountId.
    h ^= this.accountId.hashCode();
    h *= 1000003;
    h ^= (ownership == null) ? 0 : this.ownership.hashCode();
    h *= 1000003;
    h ^= (primaryEmail == null) ? 0 : this.primaryEmail.hashCode();
    h *= 1000003;
    h ^= (alternateEmail1 == null) ? 0 : this.alternateEmail1.hashCode();
    h *= 1000003;
    h ^= (alternateEmail2 == null) ? 0 : this.alternateEmail2.hashCode();
    h *= 1000003;
    h ^= (alternateEmail3 == null) ? 0 : this.alternateEmail3.hashCode();
    h *= 1000003;
    h ^= (alternateEmail4 == null) ? 0 : this.alternateEmail4.hashCode();
    h *= 1000003;
    h ^= (mapUrl == null) ? 0 : this.mapUrl.hashCode();
    return h;
  }

}

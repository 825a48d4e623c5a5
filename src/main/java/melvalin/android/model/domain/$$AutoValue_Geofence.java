/*
 * Immutable geofence record with fifteen properties: name, id, center point, ownership, five email
 * addresses, two address lines, city, state, postal code and a map URL. The constructor rejects
 * null for the fourteen required properties; mapUrl alone may be null, and equals, hashCode and
 * toString each handle that one nullable field. The nested Builder mirrors the properties and can
 * be seeded from an existing Geofence for copy-and-change. Its build checks all the required
 * properties together before creating an AutoValue_Geofence. Instances compare purely by value, so
 * two fences with the same fields are equal however they were built.
 */
package melvalin.android.model.domain;

import javax.annotation.Nullable;

abstract class $$AutoValue_Geofence extends Geofence {

  private final String name;
  private final String id;
  /**
   * Required. Its equals and hashCode feed directly into this record's, so whether two fences are
   * equal depends on how IGeopoint implements them.
   */
  private final IGeopoint center;
  private final GeofenceOwner ownership;
  private final String primaryEmail;
  /**
   * The four alternate addresses are required like the primary one, so a fence with fewer contacts
   * still needs a non-null value in each slot.
   */
  private final String altEmail1;
  private final String altEmail2;
  private final String altEmail3;
  private final String altEmail4;
  /**
   * The postal address is held as five separate required strings here rather than as one Address
   * value.
   */
  private final String addressLine1;
  private final String addressLine2;
  private final String city;
  private final String state;
  private final String postalCode;
  /**
   * The only optional property: it is stored without a null check and compared and hashed
   * null-safely.
   */
  private final String mapUrl;

  $$AutoValue_Geofence(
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
      @Nullable String mapUrl) {
    // Null checks run in parameter order and stop at the first failure, so only that field is
    // named in the exception. mapUrl is assigned at the end without any check.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (center == null) {
      throw new NullPointerException("Null center");
    }
    this.center = center;
    if (ownership == null) {
      throw new NullPointerException("Null ownership");
    }
    this.ownership = ownership;
    if (primaryEmail == null) {
      throw new NullPointerException("Null primaryEmail");
    }
    this.primaryEmail = primaryEmail;
    if (altEmail1 == null) {
      throw new NullPointerException("Null altEmail1");
    }
    this.altEmail1 = altEmail1;
    if (altEmail2 == null) {
      throw new NullPointerException("Null altEmail2");
    }
    this.altEmail2 = altEmail2;
    if (altEmail3 == null) {
      throw new NullPointerException("Null altEmail3");
    }
    this.altEmail3 = altEmail3;
    if (altEmail4 == null) {
      throw new NullPointerException("Null altEmail4");
    }
    this.altEmail4 = altEmail4;
    if (addressLine1 == null) {
      throw new NullPointerException("Null addressLine1");
    }
    this.addressLine1 = addressLine1;
    if (addressLine2 == null) {
      throw new NullPointerException("Null addressLine2");
    }
    this.addressLine2 = addressLine2;
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
    if (postalCode == null) {
      throw new NullPointerException("Null postalCode");
    }
    this.postalCode = postalCode;
    this.mapUrl = mapUrl;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public IGeopoint getCenter() {
    return center;
  }

  @Override
  public GeofenceOwner getOwnership() {
    return ownership;
  }

  @Override
  public String getPrimaryEmail() {
    return primaryEmail;
  }

  @Override
  public String getAltEmail1() {
    return altEmail1;
  }

  @Override
  public String getAltEmail2() {
    return altEmail2;
  }

  @Override
  public String getAltEmail3() {
    return altEmail3;
  }

  @Override
  public String getAltEmail4() {
    return altEmail4;
  }

  @Override
  public String getAddressLine1() {
    return addressLine1;
  }

  @Override
  public String getAddressLine2() {
    return addressLine2;
  }

  @Override
  public String getCity() {
    return city;
  }

  @Override
  public String getState() {
    return state;
  }

  @Override
  public String getPostalCode() {
    return postalCode;
  }

  /**
   * May return null, so callers have to check before using the URL.
   */
  @Nullable
  @Override
  public String getMapUrl() {
    return mapUrl;
  }

  /**
   * Prints every field, using center's own toString, and prints a missing mapUrl as the text null.
   */
  @Override
  public String toString() {
    return "Geofence{"
         + "name=" + name + ", "
         + "id=" + id + ", "
         + "center=" + center + ", "
         + "ownership=" + ownership + ", "
         + "primaryEmail=" + primaryEmail + ", "
         + "altEmail1=" + altEmail1 + ", "
         + "altEmail2=" + altEmail2 + ", "
         + "altEmail3=" + altEmail3 + ", "
         + "altEmail4=" + altEmail4 + ", "
         + "addressLine1=" + addressLine1 + ", "
         + "addressLine2=" + addressLine2 + ", "
         + "city=" + city + ", "
         + "state=" + state + ", "
         + "postalCode=" + postalCode + ", "
         + "mapUrl=" + mapUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Geofence subtype qualifies, because the other side is read through its getters.
    if (o instanceof Geofence) {
      Geofence that = (Geofence) o;
      // Each required field is compared with equals on this side, where it can never be null.
      // mapUrl, compared last, matches when both are null or both hold equal strings.
      return (this.name.equals(that.getName()))
           && (this.id.equals(that.getId()))
           && (this.center.equals(that.getCenter()))
           && (this.ownership.equals(that.getOwnership()))
           && (this.primaryEmail.equals(that.getPrimaryEmail()))
           && (this.altEmail1.equals(that.getAltEmail1()))
           && (this.altEmail2.equals(that.getAltEmail2()))
           && (this.altEmail3.equals(that.getAltEmail3()))
           && (this.altEmail4.equals(that.getAltEmail4()))
           && (this.addressLine1.equals(that.getAddressLine1()))
           && (this.addressLine2.equals(that.getAddressLine2()))
           && (this.city.equals(that.getCity()))
           && (this.state.equals(that.getState()))
           && (this.postalCode.equals(that.getPostalCode()))
           && ((this.mapUrl == null) ? (that.getMapUrl() == null) : this.mapUrl.equals(that.getMapUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fifteen rounds of h = h * 1000003 ^ fieldHash starting from 1, with int overflow wrapping. A
    // null mapUrl contributes 0 in the last round, so the result is simply the previous value
    // times 1000003, and two fences with null map URLs still hash alike, matching equals.
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.center.hashCode();
    h *= 1000003;
    h ^= this.ownership.hashCode();
    h *= 1000003;
    h ^= this.primaryEmail.hashCode();
    h *= 1000003;
    h ^= this.altEmail1.hashCode();
    h *= 1000003;
    h ^= this.altEmail2.hashCode();
    h *= 1000003;
    h ^= this.altEmail3.hashCode();
    h *= 1000003;
    h ^= this.altEmail4.hashCode();
    h *= 1000003;
    h ^= this.addressLine1.hashCode();
    h *= 1000003;
    h ^= this.addressLine2.hashCode();
    h *= 1000003;
    h ^= this.city.hashCode();
    h *= 1000003;
    h ^= this.state.hashCode();
    h *= 1000003;
    h ^= this.postalCode.hashCode();
    h *= 1000003;
    h ^= (mapUrl == null) ? 0 : this.mapUrl.hashCode();
    return h;
  }

  /**
   * Mutable holder with one slot per property, all null at the start; nothing is checked until
   * build.
   */
  static final class Builder extends Geofence.Builder {
    private String name;
    private String id;
    private IGeopoint center;
    private GeofenceOwner ownership;
    private String primaryEmail;
    private String altEmail1;
    private String altEmail2;
    private String altEmail3;
    private String altEmail4;
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String state;
    private String postalCode;
    private String mapUrl;
    Builder() {
    }
    /**
     * Copies all fifteen values, mapUrl included, so a caller can change a few fields and build a
     * modified copy.
     */
    Builder(Geofence source) {
      this.name = source.getName();
      this.id = source.getId();
      this.center = source.getCenter();
      this.ownership = source.getOwnership();
      this.primaryEmail = source.getPrimaryEmail();
      this.altEmail1 = source.getAltEmail1();
      this.altEmail2 = source.getAltEmail2();
      this.altEmail3 = source.getAltEmail3();
      this.altEmail4 = source.getAltEmail4();
      this.addressLine1 = source.getAddressLine1();
      this.addressLine2 = source.getAddressLine2();
      this.city = source.getCity();
      this.state = source.getState();
      this.postalCode = source.getPostalCode();
      this.mapUrl = source.getMapUrl();
    }
    @Override
    public Geofence.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Geofence.Builder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public Geofence.Builder center(IGeopoint center) {
      this.center = center;
      return this;
    }
    @Override
    public Geofence.Builder ownership(GeofenceOwner ownership) {
      this.ownership = ownership;
      return this;
    }
    @Override
    public Geofence.Builder primaryEmail(String primaryEmail) {
      this.primaryEmail = primaryEmail;
      return this;
    }
    @Override
    public Geofence.Builder altEmail1(String altEmail1) {
      this.altEmail1 = altEmail1;
      return this;
    }
    @Override
    public Geofence.Builder altEmail2(String altEmail2) {
      this.altEmail2 = altEmail2;
      return this;
    }
    @Override
    public Geofence.Builder altEmail3(String altEmail3) {
      this.altEmail3 = altEmail3;
      return this;
    }
    @Override
    public Geofence.Builder altEmail4(String altEmail4) {
      this.altEmail4 = altEmail4;
      return this;
    }
    @Override
    public Geofence.Builder addressLine1(String addressLine1) {
      this.addressLine1 = addressLine1;
      return this;
    }
    @Override
    public Geofence.Builder addressLine2(String addressLine2) {
      this.addressLine2 = addressLine2;
      return this;
    }
    @Override
    public Geofence.Builder city(String city) {
      this.city = city;
      return this;
    }
    @Override
    public Geofence.Builder state(String state) {
      this.state = state;
      return this;
    }
    @Override
    public Geofence.Builder postalCode(String postalCode) {
      this.postalCode = postalCode;
      return this;
    }
    /**
     * Accepts null, which build passes through unchanged because mapUrl is not among the checked
     * fields.
     */
    @Override
    public Geofence.Builder mapUrl(@Nullable String mapUrl) {
      this.mapUrl = mapUrl;
      return this;
    }


    @Override
    public Geofence build() {
      // Gathers the names of all null required fields in declaration order before throwing. For
      // example, a builder with only name and id set fails with "Missing required properties:
      // center ownership primaryEmail altEmail1 altEmail2 altEmail3 altEmail4 addressLine1
      // addressLine2 city state postalCode".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.center == null) {
        missing += " center";
      }
      if (this.ownership == null) {
        missing += " ownership";
      }
      if (this.primaryEmail == null) {
        missing += " primaryEmail";
      }
      if (this.altEmail1 == null) {
        missing += " altEmail1";
      }
      if (this.altEmail2 == null) {
        missing += " altEmail2";
      }
      if (this.altEmail3 == null) {
        missing += " altEmail3";
      }
      if (this.altEmail4 == null) {
        missing += " altEmail4";
      }
      if (this.addressLine1 == null) {
        missing += " addressLine1";
      }
      if (this.addressLine2 == null) {
        missing += " addressLine2";
      }
      if (this.city == null) {
        missing += " city";
      }
      if (this.state == null) {
        missing += " state";
      }
      if (this.postalCode == null) {
        missing += " postalCode";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes the values in constructor parameter order. The checks above already cover every
      // required field, so the constructor's own null checks do not fire on this path.
      return new AutoValue_Geofence(
          this.name,
          this.id,
          this.center,
          this.ownership,
          this.primaryEmail,
          this.altEmail1,
          this.altEmail2,
          this.altEmail3,
          this.altEmail4,
          this.addressLine1,
          this.addressLine2,
          this.city,
          this.state,
          this.postalCode,
          this.mapUrl);
    }
  }

}

/*
 * Immutable postal address of five required strings: two lines, city, state and postal code. A
 * null in any of them makes the constructor throw NullPointerException naming that field. equals
 * matches any Address whose getters return equal values, hashCode folds the five field hashes in
 * declaration order, and toString prints every field. The nested Builder is mutable, can be seeded
 * from an existing Address, and build checks all five fields before creating an AutoValue_Address.
 */
package melvalin.android.model.domain;

abstract class $$AutoValue_Address extends Address {

  private final String line1;
  private final String line2;
  private final String city;
  private final String state;
  private final String postalCode;

  $$AutoValue_Address(
      String line1,
      String line2,
      String city,
      String state,
      String postalCode) {
    // Checks run field by field in parameter order, so when several are null only the first one,
    // line1 before line2 and so on, is named in the exception.
    if (line1 == null) {
      throw new NullPointerException("Null line1");
    }
    this.line1 = line1;
    // line2 is required like the others, so an address with no second line still has to supply a
    // non-null value.
    if (line2 == null) {
      throw new NullPointerException("Null line2");
    }
    this.line2 = line2;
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
  }

  @Override
  public String getLine1() {
    return line1;
  }

  @Override
  public String getLine2() {
    return line2;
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

  @Override
  public String toString() {
    return "Address{"
         + "line1=" + line1 + ", "
         + "line2=" + line2 + ", "
         + "city=" + city + ", "
         + "state=" + state + ", "
         + "postalCode=" + postalCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's getters, so any Address implementation holding the same
    // five values is equal.
    if (o instanceof Address) {
      Address that = (Address) o;
      return (this.line1.equals(that.getLine1()))
           && (this.line2.equals(that.getLine2()))
           && (this.city.equals(that.getCity()))
           && (this.state.equals(that.getState()))
           && (this.postalCode.equals(that.getPostalCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then xors in the field's hash,
    // letting int overflow wrap. Because the fields are mixed in a fixed order, moving a value
    // from one field to another generally changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.line1.hashCode();
    h *= 1000003;
    h ^= this.line2.hashCode();
    h *= 1000003;
    h ^= this.city.hashCode();
    h *= 1000003;
    h ^= this.state.hashCode();
    h *= 1000003;
    h ^= this.postalCode.hashCode();
    return h;
  }

  static final class Builder extends Address.Builder {
    private String line1;
    private String line2;
    private String city;
    private String state;
    private String postalCode;
    Builder() {
    }
    /**
     * Copies the five values, so a caller can change some of them and build a new Address.
     */
    Builder(Address source) {
      this.line1 = source.getLine1();
      this.line2 = source.getLine2();
      this.city = source.getCity();
      this.state = source.getState();
      this.postalCode = source.getPostalCode();
    }
    @Override
    public Address.Builder line1(String line1) {
      this.line1 = line1;
      return this;
    }
    @Override
    public Address.Builder line2(String line2) {
      this.line2 = line2;
      return this;
    }
    @Override
    public Address.Builder city(String city) {
      this.city = city;
      return this;
    }
    @Override
    public Address.Builder state(String state) {
      this.state = state;
      return this;
    }
    @Override
    public Address.Builder postalCode(String postalCode) {
      this.postalCode = postalCode;
      return this;
    }
    @Override
    public Address build() {
      // Collects every null field before throwing. For example, with only city and state set the
      // message is "Missing required properties: line1 line2 postalCode".
      String missing = "";
      if (this.line1 == null) {
        missing += " line1";
      }
      if (this.line2 == null) {
        missing += " line2";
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
      return new AutoValue_Address(
          this.line1,
          this.line2,
          this.city,
          this.state,
          this.postalCode);
    }
  }

}

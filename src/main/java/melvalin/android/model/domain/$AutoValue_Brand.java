/*
 * Holds a brand's id, name and logo URL as a value object. The constructor rejects nulls,
 * toString, equals and hashCode all use the three fields, and the nested Builder collects values
 * one at a time until build validates them and creates the concrete AutoValue_Brand.
 */
package melvalin.android.model.domain;

/**
 * Immutable brand value; id, name and logoUrl are all required.
 */
@SuppressWarnings("ALL")
abstract class $AutoValue_Brand extends Brand {

  /**
   * Set once by the constructor and never null afterwards, so the getters, equals and hashCode can
   * dereference them without checks.
   */
  private final String id;
  private final String name;
  private final String logoUrl;

  $AutoValue_Brand(
      String id,
      String name,
      String logoUrl) {
    // Checked in declaration order, so the first null argument names the exception.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (logoUrl == null) {
      throw new NullPointerException("Null logoUrl");
    }
    this.logoUrl = logoUrl;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getLogoUrl() {
    return logoUrl;
  }

  @Override
  public String toString() {
    return "Brand{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "logoUrl=" + logoUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Brand and compares through its getters, so a Brand read back from a parcel
    // equals the one written.
    if (o instanceof Brand) {
      Brand that = (Brand) o;
      return (this.id.equals(that.getId()))
           && (this.name.equals(that.getName()))
           && (this.logoUrl.equals(that.getLogoUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // For each field in declaration order the hash is multiplied by 1000003 and XORed with that
    // field's hash, and int overflow simply wraps. Because it uses the same three fields as
    // equals, equal brands get equal hashes.
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= logoUrl.hashCode();
    return h;
  }

  /**
   * Setters take null without complaint and return this for chaining, so an unset or cleared
   * property only shows up when build runs.
   */
  static final class Builder extends Brand.Builder {
    private String id;
    private String name;
    private String logoUrl;
    Builder() {
    }
    /**
     * Starts from a built brand's values, so a copy with one property changed can be built while
     * the source stays as it was.
     */
    Builder(Brand source) {
      this.id = source.getId();
      this.name = source.getName();
      this.logoUrl = source.getLogoUrl();
    }
    @Override
    public Brand.Builder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public Brand.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Brand.Builder logoUrl(String logoUrl) {
      this.logoUrl = logoUrl;
      return this;
    }
    @Override
    public Brand build() {
      // Gathers every unset property before throwing, e.g. "Missing required properties: name
      // logoUrl".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.logoUrl == null) {
        missing += " logoUrl";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Every field is non-null at this point, so the constructor's null checks cannot fire here.
      return new AutoValue_Brand(
          this.id,
          this.name,
          this.logoUrl);
    }
  }

}

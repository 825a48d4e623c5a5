/*
 * Holds the three string values of a brand record and gives them value semantics. An instance
 * equals any BrandJson whose id, name and logo URL all match, where a null matches only null.
 * hashCode mixes the same three values, so objects that compare equal also hash alike.
 */
package melvalin.android.api.response;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_BrandJson extends BrandJson {

  private final String id;

  private final String name;

  private final String logoUrl;

  $AutoValue_BrandJson(
      String id,
      String name,
      String logoUrl) {
    this.id = id;
    this.name = name;
    this.logoUrl = logoUrl;
  }

  @SerializedName("id")
  @Override
  public String getId() {
    return id;
  }

  @SerializedName("name")
  @Override
  public String getName() {
    return name;
  }

  /**
   * The JSON key is "logo", not the getter's name, and the type adapter writes and reads that same
   * key.
   */
  @SerializedName("logo")
  @Override
  public String getLogoUrl() {
    return logoUrl;
  }

  @Override
  public String toString() {
    return "BrandJson{"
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
    if (o instanceof BrandJson) {
      BrandJson that = (BrandJson) o;
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && ((this.logoUrl == null) ? (that.getLogoUrl() == null) : this.logoUrl.equals(that.getLogoUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (logoUrl == null) ? 0 : this.logoUrl.hashCode();
    return h;
  }

}

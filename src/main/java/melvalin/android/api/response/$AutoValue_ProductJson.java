/*
 * Holds a product record as an immutable value: id, brand id, name, year, icon, video and PDF
 * links, and a list of image URLs. The only checked rule is that id and brandId are not null.
 * equals and hashCode depend on that rule, calling those two fields' methods with no null test.
 * Every other value may be null and is treated as equal only to another null.
 */
package melvalin.android.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_ProductJson extends ProductJson {

  private final String id;

  private final String brandId;

  private final String name;

  private final int year;

  private final String iconUrl;

  private final String videoUrl;

  private final String pdfUrl;

  private final List<String> imageUrls;

  $AutoValue_ProductJson(
      String id,
      String brandId,
      String name,
      int year,
      String iconUrl,
      String videoUrl,
      String pdfUrl,
      List<String> imageUrls) {
    // The checks run in declaration order, so when both id and brandId are null the exception
    // message names id.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (brandId == null) {
      throw new NullPointerException("Null brandId");
    }
    this.brandId = brandId;
    this.name = name;
    this.year = year;
    this.iconUrl = iconUrl;
    this.videoUrl = videoUrl;
    this.pdfUrl = pdfUrl;
    // The image list is kept as the same reference the caller passed, with no copy.
    this.imageUrls = imageUrls;
  }

  @SerializedName("id")
  @Override
  public String getId() {
    return id;
  }

  @SerializedName("brand_id")
  @Override
  public String getBrandId() {
    return brandId;
  }

  @SerializedName("name")
  @Override
  public String getName() {
    return name;
  }

  @SerializedName("year")
  @Override
  public int getYear() {
    return year;
  }

  @SerializedName("icon_url")
  @Override
  public String getIconUrl() {
    return iconUrl;
  }

  @SerializedName("video_url")
  @Override
  public String getVideoUrl() {
    return videoUrl;
  }

  @SerializedName("pdf_url")
  @Override
  public String getPdfUrl() {
    return pdfUrl;
  }

  /**
   * The JSON key is "images", and the list may be null.
   */
  @SerializedName("images")
  @Override
  public List<String> getImageUrls() {
    return imageUrls;
  }

  @Override
  public String toString() {
    return "ProductJson{"
         + "id=" + id + ", "
         + "brandId=" + brandId + ", "
         + "name=" + name + ", "
         + "year=" + year + ", "
         + "iconUrl=" + iconUrl + ", "
         + "videoUrl=" + videoUrl + ", "
         + "pdfUrl=" + pdfUrl + ", "
         + "imageUrls=" + imageUrls
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductJson) {
      ProductJson that = (ProductJson) o;
      // Compares id and brandId first, and directly. Image lists match only when they hold the
      // same URLs in the same order, as List.equals requires.
      return (this.id.equals(that.getId()))
           && (this.brandId.equals(that.getBrandId()))
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && (this.year == that.getYear())
           && ((this.iconUrl == null) ? (that.getIconUrl() == null) : this.iconUrl.equals(that.getIconUrl()))
           && ((this.videoUrl == null) ? (that.getVideoUrl() == null) : this.videoUrl.equals(that.getVideoUrl()))
           && ((this.pdfUrl == null) ? (that.getPdfUrl() == null) : this.pdfUrl.equals(that.getPdfUrl()))
           && ((this.imageUrls == null) ? (that.getImageUrls() == null) : this.imageUrls.equals(that.getImageUrls()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.brandId.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    // An int is mixed in as its own value, so a year of 2020 XORs in 2020 unchanged before the
    // next multiply.
    h ^= this.year;
    h *= 1000003;
    h ^= (iconUrl == null) ? 0 : this.iconUrl.hashCode();
    h *= 1000003;
    h ^= (videoUrl == null) ? 0 : this.videoUrl.hashCode();
    h *= 1000003;
    h ^= (pdfUrl == null) ? 0 : this.pdfUrl.hashCode();
    h *= 1000003;
    h ^= (imageUrls == null) ? 0 : this.imageUrls.hashCode();
    return h;
  }

}

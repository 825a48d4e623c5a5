package melvalin.android.model.domain;

/**
 * Immutable point with two primitive coordinates, so nothing can be null.
 */
abstract class $$AutoValue_Geopoint extends Geopoint {

  private final double latitude;
  private final double longitude;

  $$AutoValue_Geopoint(
      double latitude,
      double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public double latitude() {
    return latitude;
  }

  @Override
  public double longitude() {
    return longitude;
  }

  @Override
  public String toString() {
    return "Geopoint{"
         + "latitude=" + latitude + ", "
         + "longitude=" + longitude
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Doubles are compared by their bit patterns, as Double.equals does, so 0.0 and -0.0 differ
    // and NaN equals NaN.
    if (o instanceof Geopoint) {
      Geopoint that = (Geopoint) o;
      return (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each double is folded to an int the way Double.hashCode does before it is mixed in.
    int h = 1;
    // The same multiplier is applied before each coordinate is mixed in, so equal points always
    // give equal hashes.
    h *= 1000003;
    // Example: 0.0 has all-zero bits and folds to 0. -0.0 sets the sign bit, so its hash differs,
    // which matches equals.
    h ^= (int) ((Double.doubleToLongBits(this.latitude) >>> 32) ^ Double.doubleToLongBits(this.latitude));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude));
    return h;
  }

  /**
   * Coordinates are boxed so that build can tell an unset coordinate from one set to 0.0.
   */
  static final class Builder extends Geopoint.Builder {
    private Double latitude;
    private Double longitude;
    Builder() {
    }
    /**
     * Starts from an existing point, so one coordinate can be changed and the rest kept.
     */
    Builder(Geopoint source) {
      this.latitude = source.latitude();
      this.longitude = source.longitude();
    }
    @Override
    public Geopoint.Builder latitude(double latitude) {
      this.latitude = latitude;
      return this;
    }
    @Override
    public Geopoint.Builder longitude(double longitude) {
      this.longitude = longitude;
      return this;
    }
    @Override
    public Geopoint build() {
      // Lists every unset coordinate, for example "Missing required properties: latitude
      // longitude".
      String missing = "";
      if (this.latitude == null) {
        missing += " latitude";
      }
      if (this.longitude == null) {
        missing += " longitude";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxed here; the check above guarantees both are non-null.
      return new AutoValue_Geopoint(
          this.latitude,
          this.longitude);
    }
  }

}

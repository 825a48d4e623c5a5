package melvalin.android.model.domain;

import android.os.Parcelable;

import java.util.List;

/**
 * A vehicle model shown in the showcase. Absent URLs are empty strings.
 */
public interface IProduct extends Parcelable
{
    String getId();

    /**
     * The same IBrand type that the dealership's brand list holds.
     */
    IBrand getBrand();

    String getName();

    int getYear();

    String getIconUrl();

    String getVideoUrl();

    String getPdfUrl();

    List<String> getImageUrls();
}

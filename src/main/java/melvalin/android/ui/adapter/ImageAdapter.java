/*
 * Feeds a ViewPager one full-size, centre-cropped ImageView per URL, with Picasso loading the
 * image for each page. Each page's view is created in instantiateItem and removed in destroyItem.
 * The view itself is the key object the pager tracks.
 */
package melvalin.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One page per image URL, each an ImageView that Picasso fills.
 */
public class ImageAdapter extends PagerAdapter {

    private final List<String> mImageUrls;

    public ImageAdapter(List<String> imageUrls) {
        mImageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return mImageUrls.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A fresh view for each instantiated page; this adapter keeps no recycled views.
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Picasso loads asynchronously, so the page shows empty until the image arrives.
        Picasso.get().load(mImageUrls.get(position)).into(imageView);
        // This view is the page's key, so isViewFromObject matches the two by identity.
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}

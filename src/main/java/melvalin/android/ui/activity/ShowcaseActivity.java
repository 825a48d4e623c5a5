/*
 * Shows a product's showcase: a swipeable image gallery with a page indicator, an optional video
 * and an optional first PDF page. start passes the product as an intent extra. onCreate restores
 * the product from saved state or the intent, finishes at once if there is none, and otherwise
 * sets up the gallery, buttons, player and PDF. The video player lives from create or resume until
 * the next pause, when onPause releases it; onResume then builds a new one. The first page change
 * in the gallery sends one analytics event per activity instance.
 */
package melvalin.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import melvalin.android.R;
import melvalin.android.analytics.AnalyticsData;
import melvalin.android.analytics.AnalyticsProvider;
import melvalin.android.analytics.DefaultAnalyticsProvider;
import melvalin.android.di.ComponentHolder;
import melvalin.android.model.domain.IProduct;
import melvalin.android.ui.adapter.ImageAdapter;
import melvalin.android.ui.common.BaseViews;
import melvalin.android.ui.view.PageIndicator;
import melvalin.android.util.FileUtility;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class ShowcaseActivity extends BaseNavigationActivity {

    private static final String PDF_FILE_NAME = "showcase.pdf";

    // Intent Extras
    private static final String INTENT_EXTRA_PRODUCT = ShowcaseActivity.class.getCanonicalName() + "_arg_product";
    // Saved State
    private static final String SAVED_STATE_PRODUCT = ShowcaseActivity.class.getCanonicalName() + "_saved_state_product";

    private Views mViews;
    private IProduct mProduct;
    private AnalyticsProvider mAnalyticsProvider;
    /**
     * This is set by the first page change and never reset. It is not saved, so a recreated
     * activity can send the event again.
     */
    private boolean mDidSendPageEvent;

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

        @Override
        public void onPageScrollStateChanged(int state) { }

        @Override
        public void onPageSelected(int position) {
            // position is zero-based, matching setCurrentPage(0) in onCreate. Every selection
            // moves the indicator, but only the first one reaches analytics.
            mViews.pageIndicator.setCurrentPage(position);
            trackImagePageEvent();
        }
    };
    private final View.OnClickListener mBackButtonClickListener = view -> finish();
    /**
     * Back finishes with the default result, while home reports RESULT_CODE_HOME so the caller can
     * react to it.
     */
    private final View.OnClickListener mHomeClickListener = view -> {
        setResult(RESULT_CODE_HOME);
        finish();
    };

    public static void start(Activity activity, IProduct product, int requestCode) {
        // A null product starts nothing, so the caller gets no result for requestCode. onCreate
        // still finishes by itself if the product turns out to be missing.
        if (product == null) {
            Timber.e("Cannot start a ShowcaseActivity with a null product argument");
            return;
        }
        Intent intent = new Intent(activity, ShowcaseActivity.class);
        intent.putExtra(INTENT_EXTRA_PRODUCT, product);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showcase);
        mViews = new Views(this);
        mProduct = extractProductFromSavedStateOrIntent(savedInstanceState, getIntent());
        if (mProduct == null) {
            finish();
            return;
        }

        mAnalyticsProvider = new DefaultAnalyticsProvider(getApplicationContext());

        // Setup Images
        mViews.imagePager.setAdapter(new ImageAdapter(mProduct.getImageUrls()));
        // Keeps every image page alive so no page is destroyed and rebuilt while swiping; for
        // example, four URLs give a limit of four.
        mViews.imagePager.setOffscreenPageLimit(mProduct.getImageUrls().size());
        mViews.imagePager.addOnPageChangeListener(mPageChangeListener);
        // The indicator gets the same page count as the adapter and starts on the first page. The
        // listener keeps it in step after that.
        mViews.pageIndicator.setPageCount(mProduct.getImageUrls().size());
        mViews.pageIndicator.setCurrentPage(0);

        mViews.backButton.setOnClickListener(mBackButtonClickListener);
        mViews.homeButton.setOnClickListener(mHomeClickListener);

        initVideoPlayer();
        initPdfView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The player released by the last pause is built again; onCreate has built the first one.
        if (mProduct != null && mViews.videoPlayer.getPlayer() == null) {
            initVideoPlayer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The player is released on every pause and built again on resume.
        releaseVideoPlayer();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(SAVED_STATE_PRODUCT, mProduct);
    }

    /*
     * VIDEO PLAYER
     */

    private void initVideoPlayer() {
        // No URL (null or empty) means no player is created and the view is hidden, which the
        // release step relies on.
        if (mProduct.getVideoUrl() == null || mProduct.getVideoUrl().isEmpty()) {
            mViews.videoPlayer.setVisibility(View.GONE);
            return;
        }

        // The user agent combines the app name with the device and library details that
        // Util.getUserAgent adds.
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(Util.getUserAgent(this, getString(R.string.app_name)));

        SimpleExoPlayer exoPlayer = new SimpleExoPlayer.Builder(this).build();
        // The player is attached to the view before it is prepared, so releaseVideoPlayer can
        // reach it through getPlayer.
        mViews.videoPlayer.setPlayer(exoPlayer);

        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(mProduct.getVideoUrl())));

        exoPlayer.setMediaSource(videoSource);
        exoPlayer.prepare();
        // The video is loaded but waits for the user to press play.
        exoPlayer.setPlayWhenReady(false);
    }

    private void releaseVideoPlayer() {
        // No player is set when the product has no video or onCreate finished early
        if (mViews.videoPlayer.getPlayer() == null) {
            return;
        }
        mViews.videoPlayer.getPlayer().stop();
        // Stop comes before release; the view then lets go of the released player, so resume
        // builds a new one.
        mViews.videoPlayer.getPlayer().release();
        mViews.videoPlayer.setPlayer(null);
    }

    /*
     * PDF VIEW
     */

    private void initPdfView() {
        String pdfUrl = mProduct.getPdfUrl();
        // No PDF (null or empty) leaves the view empty and starts no download.
        if (pdfUrl == null || pdfUrl.isEmpty()) {
            return;
        }

        // The result arrives through the listener. On success the file is shown; on failure only a
        // log line is written and the PDF view stays empty.
        FileUtility.downloadFile(this, mProduct.getPdfUrl(), PDF_FILE_NAME, new FileUtility.FileListener() {
            @Override
            public void onFileDownloadSuccess(File file) {
                showPdf(file);
            }

            @Override
            public void onFileDownloadFailed(Throwable throwable) {
                Timber.e("Unable to download PDF");
            }
        });
    }

    private void showPdf(File file) {
        try {
            // Only the first page is loaded, with vertical swiping and double-tap enabled and
            // annotations not drawn.
            mViews.pdfView
                    .fromFile(file)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .pages(1)
                    .enableAnnotationRendering(false)
                    .onLoad(i -> {
                        // Once the page is loaded, the view is set to full width and to the first
                        // page's height rounded to whole pixels, for example 812.6 becomes 813.
                        float height = mViews.pdfView.getPageSize(0).getHeight();
                        int realHeight = Math.round(height);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                realHeight);

                        mViews.pdfView.setLayoutParams(params);
                    })
                    .load();
        } catch (Exception e) {
            // Any exception while building or loading the PDF is logged, and no PDF is shown.
            Timber.e("Failed to parse product PDF url.");
        }
    }

    /*
     * ANALYTICS
     */

    private void trackImagePageEvent() {
        // Track only once
        if (mDidSendPageEvent) {
            return;
        }
        mDidSendPageEvent = true;

        // The event carries the product's properties, which AnalyticsData adds to an empty map.
        Map<String, Object> map = AnalyticsData.addProductProperties(new HashMap<>(), mProduct);
        mAnalyticsProvider.trackEvent("Paged showcase image gallery", map, false);
    }

    /**
     * Extract an IProduct object. First checks the saved state for an IProduct. If an IProduct was
     * not found, then checks the Intent for an IProduct. If an IProduct was not found, then returns null.
     */
    private IProduct extractProductFromSavedStateOrIntent(Bundle savedInstanceState, Intent intent) {
        // Saved state wins over the intent. A saved null still counts as present, since
        // containsKey sees the key written by onSaveInstanceState.
        IProduct product = null;
        if (savedInstanceState != null && savedInstanceState.containsKey(SAVED_STATE_PRODUCT)) {
            product = savedInstanceState.getParcelable(SAVED_STATE_PRODUCT);
        } else if (intent != null && intent.hasExtra(INTENT_EXTRA_PRODUCT)) {
            product = intent.getParcelableExtra(INTENT_EXTRA_PRODUCT);
        }
        return product;
    }

    @Override
    public void resolveDependencies(ComponentHolder holder) {
        // Dependency injection stuff goes here when necessary
    }

    static class Views extends BaseViews {

        @BindView(R.id.showcase_image_pager)
        ViewPager imagePager;
        @BindView(R.id.showcase_page_indicator)
        PageIndicator pageIndicator;
        @BindView(R.id.showcase_video_player)
        PlayerView videoPlayer;
        @BindView(R.id.showcase_pdf_view)
        PDFView pdfView;
        @BindView(R.id.showcase_back_button)
        View backButton;
        @BindView(R.id.home_button_right)
        View homeButton;

        public Views(ShowcaseActivity activity) {
            super(activity.findViewById(R.id.showcase_activity_content));
        }
    }
}

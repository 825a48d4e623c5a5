/*
 * Shows one web page in the app, with a back button, a title, a fading progress overlay, and share
 * and home buttons. onCreate takes the url, title and menu item from saved state, falling back to
 * the launching intent. It then does one of three things: shows a toast when there is no url,
 * hands a maps link to a map app and finishes, or sets up the WebView and loads the page. The
 * WebViewClient sends PDFs, app-scheme links, one listed host and non-web schemes to other
 * activities, and logs page-to-page navigation to analytics. The WebChromeClient answers page
 * geolocation prompts through runtime permissions.
 */
package melvalin.android.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import melvalin.android.R;
import melvalin.android.analytics.AnalyticsData;
import melvalin.android.analytics.AnalyticsProvider;
import melvalin.android.analytics.DefaultAnalyticsProvider;
import melvalin.android.di.ComponentHolder;
import melvalin.android.model.domain.IMenuItem;
import melvalin.android.ui.common.BaseViews;

import butterknife.BindView;

import java.util.HashMap;
import java.util.Map;

import zeta.android.utils.lang.StringUtils;
import zeta.android.utils.view.Toaster;
import zeta.android.utils.view.ViewUtils;

public class WebViewActivity extends BaseNavigationActivity {
    /**
     * Matched in onRequestPermissionsResult to answer the stored geolocation callback.
     */
    private static final int REQUEST_CODE_LOCATION = 10;
    private static final String WEB_VIEW_USER_AGENT_FLAG = "wv";
    /**
     * Matched by substring in isBranchScheme; such links go to LauncherActivity instead of loading
     * here.
     */
    private static final String[] BRANCH_SCHEMES = new String[]{"automotion", "market"};
    private static final String[] WEB_SCHEMES = new String[]{"http", "https"};
    private static final String MAPS_URL_PREFIX = "maps/";

    /**
     * Extra keys carry the class's canonical name as a prefix so they can't clash with other
     * extras on the intent.
     */
    private static final String INTENT_EXTRA_URL = WebViewActivity.class.getCanonicalName() + "_arg_url";
    private static final String INTENT_EXTRA_TITLE = WebViewActivity.class.getCanonicalName() + "_arg_title";
    private static final String INTENT_EXTRA_MENU_ITEM = WebViewActivity.class.getCanonicalName() + "_arg_menu";

    /**
     * The URL saved under this key is the page shown at save time, not the one first requested.
     */
    private static final String SAVED_STATE_URL = WebViewActivity.class.getCanonicalName() + "_saved_state_url";
    private static final String SAVED_STATE_TITLE = WebViewActivity.class.getCanonicalName() + "_saved_state_title";
    private static final String SAVED_STATE_MENU_ITEM = WebViewActivity.class.getCanonicalName() + "_saved_state_menu";

    private String mTitle;
    private String mUrl;
    private IMenuItem mMenuItem;
    private Views mViews;
    private ValueAnimator mProgressAnimator;
    /**
     * Holds the origin between a page's location prompt and the permission result; it is not
     * cleared after answering.
     */
    private String mGeolocationOrigin;
    private GeolocationPermissions.Callback mGeolocationCallback;

    private AnalyticsProvider mAnalyticsProvider;

    /**
     * Back walks the WebView history first and finishes only when there is no earlier page.
     */
    private final View.OnClickListener mBackButtonClickListener = view -> {
        if (mViews.webView.canGoBack()) {
            mViews.webView.goBack();
        } else {
            finish();
        }
    };

    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted (WebView v, String url, Bitmap favicon) {
            // Tracking happens only when the starting URL differs from the one currently shown.
            // Nothing is tracked while the view has no URL.
            if (v.getUrl() != null && !v.getUrl().equals(url)) {
                trackInternalWebViewClick(v.getUrl(), url);
            }
            super.onPageStarted(v, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the overlay and replaces the app-name title with the page title when the page
            // has one.
            showProgress(false);
            String title = view.getTitle();
            if (title != null) {
                mViews.title.setText(title);
            }
        }

        private boolean shouldOverrideUrlLoading(Uri uri) {
            if (isPdfUrl(uri)) {
                openPdf(uri);
                return true;
            }
            if (isBranchScheme(uri.getScheme())) {
                startActivity(LauncherActivity.createBranchIntent(WebViewActivity.this, uri));
                return true;
            }
            if (isZenDeskUrl(uri) || !isWebScheme(uri.getScheme())) {
                openBrowserIntent(uri);
                return true;
            }
            return false;
        }

        // Both overloads, the request-based one for newer API levels and the String one for older,
        // run the same Uri check.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return shouldOverrideUrlLoading(Uri.parse(url));
        }
    };

    /**
     * Starts for a result so the caller can see RESULT_CODE_HOME when the home button is used.
     */
    public static void start(Activity activity, String url, String title, IMenuItem item, int requestCode) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(INTENT_EXTRA_URL, url);
        intent.putExtra(INTENT_EXTRA_TITLE, title);
        intent.putExtra(INTENT_EXTRA_MENU_ITEM, item);
        activity.startActivityForResult(intent, requestCode);
    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Answers at once when location is already granted; otherwise keeps the page's callback
            // for onRequestPermissionsResult. Coarse comes first, so the first result is granted
            // whether the user allows a precise or an approximate location.
            if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                callback.invoke(origin, true, false);
                return;
            }
            mGeolocationOrigin = origin;
            mGeolocationCallback = callback;
            ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        // A placeholder that is never started, so showProgress can call isRunning() on its first
        // call.
        mProgressAnimator = ValueAnimator.ofFloat(0f, 1f);

        // Must follow setContentView, because the Views constructor looks up the content
        // container.
        mViews = new Views(this);

        mViews.backButton.setOnClickListener(mBackButtonClickListener);

        extractArgumentsFromSavedStateOrIntent(savedInstanceState, getIntent());

        // The title bar shows the app name until onPageFinished. mTitle is only used in the error
        // toast and saved state.
        mViews.title.setText(R.string.app_name);
        mViews.homeButton.setOnClickListener(v-> onHomeClick());

        mAnalyticsProvider = new DefaultAnalyticsProvider(this);

        if (StringUtils.isNullOrEmpty(mUrl)) {
            Toaster.l(this, "No URL was provided for " + mTitle);
            showProgress(false);
        } else {
            if (isMapsUrl(mUrl)) {
                int mapsIdx = mUrl.indexOf(MAPS_URL_PREFIX);
                if(mapsIdx > 0) {
                    /* this is a maps specific url - we should invoke the maps deeplink and finish the activity */
                    openMapsIntent(mUrl.substring(mapsIdx + MAPS_URL_PREFIX.length()));
                    finish();
                    return;
                }
            }
            // Share is shown only when a page will load.
            mViews.shareButton.setVisibility(View.VISIBLE);
            mViews.shareButton.setOnClickListener(v -> onShareClick());

            mViews.webView.getSettings().setJavaScriptEnabled(true);
            mViews.webView.getSettings().setDomStorageEnabled(true);
            // Every occurrence of "wv" is removed from the default agent string, not just a
            // standalone token, before the app tag is appended.
            String userAgent = mViews.webView.getSettings().getUserAgentString().replace(WEB_VIEW_USER_AGENT_FLAG, "");
            mViews.webView.getSettings().setUserAgentString(userAgent + " MyDealerApp");
            mViews.webView.setWebViewClient(mWebViewClient);
            mViews.webView.setWebChromeClient(mWebChromeClient);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                mViews.webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
            } else {
                mViews.webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
            }
            // The overlay fades in before loadUrl; onPageFinished fades it out.
            showProgress(true);

            mViews.webView.loadUrl(mUrl);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(SAVED_STATE_TITLE, mTitle);
        // Saving the WebView's current URL makes a recreated activity reload the last page shown.
        // If getUrl() is null, extraction falls back to the intent's URL.
        outState.putString(SAVED_STATE_URL, mViews.webView.getUrl());
        outState.putParcelable(SAVED_STATE_MENU_ITEM, mMenuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because mViews is only assigned during onCreate.
        if(mViews != null) {
            mViews.webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mViews != null) {
            mViews.webView.onPause();
        }
    }

    /**
     * Each field is resolved on its own: the saved state first, then the intent when the saved
     * value is null. So a saved URL can pair with an intent title.
     */
    private void extractArgumentsFromSavedStateOrIntent(Bundle savedInstanceState, Intent fromIntent) {
        String title = null;
        String url = null;
        IMenuItem menu = null;

        if (savedInstanceState != null) {
            title = savedInstanceState.getString(SAVED_STATE_TITLE);
            url = savedInstanceState.getString(SAVED_STATE_URL);
            menu = savedInstanceState.getParcelable(SAVED_STATE_MENU_ITEM);
        }

        if (title == null && fromIntent != null)
            title = fromIntent.getStringExtra(INTENT_EXTRA_TITLE);

        if (url == null && fromIntent != null)
            url = fromIntent.getStringExtra(INTENT_EXTRA_URL);

        if (menu == null && fromIntent != null)
            menu = fromIntent.getParcelableExtra(INTENT_EXTRA_MENU_ITEM);

        mTitle = title;
        mUrl = url;
        mMenuItem = menu;
    }

    private void onHomeClick() {
        // RESULT_CODE_HOME tells the caller started via start() that the user chose home.
        setResult(RESULT_CODE_HOME);
        finish();
    }

    private void onShareClick() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The body is the share_body_text resource formatted with the page currently shown.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_body_text, mViews.webView.getUrl()));
        startActivity(Intent.createChooser(intent, getString(R.string.share_prompt)));
    }

    private void showProgress(boolean show) {
        // Listeners are removed before cancel(). cancel() fires onAnimationEnd, and the old
        // listener would otherwise set visibility to the previous target.
        if (mProgressAnimator.isRunning()) {
            mProgressAnimator.removeAllUpdateListeners();
            mProgressAnimator.removeAllListeners();
            mProgressAnimator.cancel();
        }
        // Example: show(true) while hidden sets alpha to 0, makes the overlay visible and animates
        // 0 to 1 over 150 ms. show(false) animates from the current alpha to 0 and hides the
        // overlay at the end.
        float alpha = mViews.progress.getAlpha(),
                destAlpha = show ? 1 : 0;
        if (show && !ViewUtils.isVisible(mViews.progress)) {
            mViews.progress.setAlpha(0);
            ViewUtils.setVisibility(mViews.progress, true);
            alpha = 0;
        }

        mProgressAnimator = ValueAnimator.ofFloat(alpha, destAlpha);
        mProgressAnimator.setDuration(150);
        mProgressAnimator.addUpdateListener(animation -> mViews.progress.setAlpha((Float) animation.getAnimatedValue()));
        mProgressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewUtils.setVisibility(mViews.progress, show);
            }
        });
        mProgressAnimator.start();
    }

    /**
     * The match is by substring, so any scheme containing "automotion" or "market" counts.
     */
    private static boolean isBranchScheme(String scheme) {
        for (String branchScheme : BRANCH_SCHEMES) {
            if (scheme.contains(branchScheme))
                return true;
        }
        return false;
    }

    /**
     * Also a substring match: "https" contains "http", and so would any scheme containing either.
     */
    private static boolean isWebScheme(String scheme) {
        for (String webScheme : WEB_SCHEMES) {
            if (scheme.contains(webScheme))
                return true;
        }
        return false;
    }

    /**
     * A maps URL needs an app scheme and a host starting with "maps". onCreate also requires
     * "maps/" to appear after index 0.
     */
    private static boolean isMapsUrl(String url) {
        Uri uri = Uri.parse(url);
        return isBranchScheme(uri.getScheme()) && uri.getHost().startsWith("maps");
    }

    private void openMapsIntent(String query) {
        // The query is appended to the geo URI as given. resolveActivity checks that the map app
        // can handle the intent before starting it, and a toast is shown otherwise.
        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + query);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        if(mapIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(mapIntent);
        } else {
            Toaster.l(this, "Google Maps required to receive directions");
        }
    }

    /**
     * Catches the case where no installed app handles the scheme, so the click shows a toast
     * instead of crashing.
     */
    private void openBrowserIntent(Uri uri) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toaster.l(this, "No app found to open this link");
        }
    }

    /**
     * Only the path is checked, and the check is case-sensitive. For example, /a.pdf?x=1 matches
     * because the query is not part of the path.
     */
    private static boolean isPdfUrl(Uri uri) {
        String path = uri.getPath();
        return path != null && path.endsWith(".pdf");
    }

    private static boolean isZenDeskUrl(Uri uri) {
        String host = uri.getHost();
        return host != null && host.contains("zendesk.com");
    }

    private void openPdf(Uri uri) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toaster.l(this, "No app found to open this PDF");
        }
    }

    /**
     * The menu properties are added only when a menu item was passed in. The URL pair is always
     * sent.
     */
    private void trackInternalWebViewClick(String webViewURL, String clickedUrl) {
        Map<String, Object> eventProperties = new HashMap<>();
        if (null != mMenuItem) {
            eventProperties.put("menu_item_type", AnalyticsData.getMenuItemType(mMenuItem.getMenuItemType()));
            eventProperties.put("menu_item_display_name", mMenuItem.getTitle());
        }
        eventProperties.put("url_of_webview", webViewURL);
        eventProperties.put("url_of_link_clicked", clickedUrl);
        mAnalyticsProvider.trackEvent("Clicked webview link", eventProperties, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == REQUEST_CODE_LOCATION && mGeolocationCallback != null) {
            // grantResults[0] is the coarse-location result, given the order the permissions were
            // requested in.
            mGeolocationCallback.invoke(mGeolocationOrigin, grantResults[0] == PackageManager.PERMISSION_GRANTED, false);
        }
    }

    @Override
    public void resolveDependencies(ComponentHolder holder) {

    }

    /**
     * The field ids match those looked up by the generated binding. The constructor hands
     * BaseViews the activity's content container rather than the whole window.
     */
    static class Views extends BaseViews {
        @BindView(R.id.web_view) WebView webView;
        @BindView(R.id.web_view_activity_back_button) View backButton;
        @BindView(R.id.web_view_activity_title) TextView title;
        @BindView(R.id.web_view_progress_container) View progress;
        @BindView(R.id.share_button) View shareButton;
        @BindView(R.id.home_button_right) View homeButton;

        Views(WebViewActivity activity) {
            super(activity.findViewById(R.id.web_view_activity_content));
        }
    }
}

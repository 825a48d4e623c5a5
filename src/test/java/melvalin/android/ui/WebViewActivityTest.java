/*
 * Robolectric tests for the in-app web page screen, launched through WebViewActivity.start with a
 * fixed page URL and a captured Intent. The first test reads the WebViewClient from the WebView's
 * shadow and calls shouldOverrideUrlLoading directly. It checks which links stay in the page and
 * which leave as ACTION_VIEW intents, and the toast shown when no app can take them. The other two
 * tests drive the WebChromeClient's geolocation prompt and check when the page gets its answer:
 * after the permission result, or at once if location is already granted.
 */
package melvalin.android.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import melvalin.android.R;
import melvalin.android.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static final String PAGE = "https://dealer.example/service";

    private static WebViewActivity launch() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.start(caller, PAGE, "Service", null, 4);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /**
     * Records each answer the activity gives through the callback as "origin allow retain". An
     * empty list means the page has not been answered yet.
     */
    private static List<String> promptForLocation(WebViewActivity activity) {
        List<String> answers = new ArrayList<>();
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain);
        shadowOf((WebView) activity.findViewById(R.id.web_view)).getWebChromeClient()
                .onGeolocationPermissionsShowPrompt(PAGE, callback);
        return answers;
    }

    @Test
    public void loadsThePageAndRoutesPdfAndMarketLinksOut() {
        WebViewActivity activity = launch();
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.share_button).getVisibility());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        ShadowActivity shadow = shadowOf(activity);
        // A plain page link returns false, so the WebView loads it itself and no Intent is
        // started.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://dealer.example/offers"));
        assertNull(shadow.getNextStartedActivity());

        assertTrue(client.shouldOverrideUrlLoading(webView, "https://dealer.example/brochure.pdf"));
        Intent pdf = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals(Uri.parse("https://dealer.example/brochure.pdf"), pdf.getData());

        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=melvalin.android"));
        assertEquals(Uri.parse("market://details?id=melvalin.android"), shadow.getNextStartedActivity().getData());

        // With no app installed for a link, the page stays and tells the user.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://dealer.example/brochure.pdf"));
        assertEquals("No app found to open this PDF", ShadowToast.getTextOfLatestToast());
        // A tel: link gets the general "link" message rather than the PDF one.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:555-0100"));
        assertEquals("No app found to open this link", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void geolocationPromptAsksForLocationThenAnswersThePage() {
        WebViewActivity activity = launch();
        List<String> answers = promptForLocation(activity);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The prompt requests permission under code 10 and holds the callback back until the
        // result arrives.
        assertEquals(10, request.requestCode);
        assertTrue(answers.isEmpty());

        // The results grant the first requested permission and deny the second. One grant is
        // enough for the page to be allowed, and retain stays false.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(List.of(PAGE + " true false"), answers);
    }

    @Test
    public void geolocationPromptIsAnsweredAtOnceWhenLocationIsGranted() {
        // Coarse location is granted before launch, so the prompt makes no request and answers the
        // page within the same call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        WebViewActivity activity = launch();
        List<String> answers = promptForLocation(activity);

        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(List.of(PAGE + " true false"), answers);
    }
}

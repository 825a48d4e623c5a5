/*
 * Robolectric tests for the product showcase screen, fed by a local BackendServer that is started
 * before each test and stopped after it. Each test builds a Product with the media URLs under test
 * and passes it through ShowcaseActivity.start and the captured Intent. The activity is kept
 * behind its ActivityController so a test can drive pause and resume. One test checks the image
 * pager, the paused video player and the PDF view's height; the other checks that empty URLs hide
 * the player and leave the PDF view at wrap_content.
 */
package melvalin.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import melvalin.android.R;
import melvalin.android.model.domain.Brand;
import melvalin.android.model.domain.IProduct;
import melvalin.android.model.domain.Product;
import melvalin.android.ui.activity.ShowcaseActivity;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stub.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShowcaseActivityTest {

    private BackendServer mServer;
    private String mBaseUrl;

    @Before
    public void startServer() throws Exception {
        mServer = BackendServer.start(0);
        // Every media URL in the tests is built on the base URL read from the running server.
        mBaseUrl = mServer.baseUrl();
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    private static ActivityController<ShowcaseActivity> launch(String videoUrl, String pdfUrl, List<String> imageUrls) {
        IProduct product = Product.builder().id("p1").brand(Brand.builder().id("b1").name("Brand").logoUrl("").build())
                .name("Roadster").year(2026).iconUrl("").videoUrl(videoUrl).pdfUrl(pdfUrl).imageUrls(imageUrls).build();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ShowcaseActivity.start(caller, product, 5);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // The controller is returned rather than the activity so a test can later call pause() and
        // resume() on it.
        return Robolectric.buildActivity(ShowcaseActivity.class, intent).setup();
    }

    @Test
    public void showsImagesPreparesThePausedVideoAndSizesThePdfToItsFirstPage() throws Exception {
        // Picasso finds its context through its provider, which a device starts from the merged manifest.
        Robolectric.buildContentProvider(PicassoProvider.class).create();
        ActivityController<ShowcaseActivity> controller = launch(mBaseUrl + "media/aurora-sedan.mp4",
                mBaseUrl + "media/aurora-sedan.pdf",
                Arrays.asList(mBaseUrl + "media/aurora-sedan-1.png", mBaseUrl + "media/aurora-sedan-2.png"));
        ShowcaseActivity activity = controller.get();

        assertEquals(2, ((ViewPager) activity.findViewById(R.id.showcase_image_pager)).getAdapter().getCount());
        PlayerView videoPlayer = activity.findViewById(R.id.showcase_video_player);
        Player player = videoPlayer.getPlayer();
        assertEquals(View.VISIBLE, videoPlayer.getVisibility());
        assertEquals(mBaseUrl + "media/aurora-sedan.mp4", player.getCurrentMediaItem().playbackProperties.uri.toString());
        // A false playWhenReady means the video is loaded but does not start on its own.
        assertFalse(player.getPlayWhenReady());

        View pdfView = activity.findViewById(R.id.showcase_pdf_view);
        // The PDF view's height is set asynchronously. The loop waits 50 ms and runs pending
        // main-looper tasks, for up to 100 rounds (about 5 s), until the height reads 792. If it
        // never does, the assert below reports a mismatch instead of hanging.
        for (int i = 0; i < 100 && pdfView.getLayoutParams().height != 792; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The stand-in serves letter-size pages (612 x 792 points).
        assertEquals(792, pdfView.getLayoutParams().height);

        // After pause, the old player is left in STATE_IDLE.
        controller.pause();
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        // Back on the screen, a new player holds the video.
        controller.resume();
        assertNotSame(player, videoPlayer.getPlayer());
        assertEquals(mBaseUrl + "media/aurora-sedan.mp4", videoPlayer.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void withoutVideoOrPdfHidesThePlayerAndLeavesThePdfEmpty() {
        ShowcaseActivity activity = launch("", "", Collections.emptyList()).get();

        PlayerView videoPlayer = activity.findViewById(R.id.showcase_video_player);
        assertEquals(View.GONE, videoPlayer.getVisibility());
        assertNull(videoPlayer.getPlayer());
        // Pending main-looper work is run first so the height check sees the settled value and not
        // one read before the layout ran.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, activity.findViewById(R.id.showcase_pdf_view).getLayoutParams().height);
    }
}

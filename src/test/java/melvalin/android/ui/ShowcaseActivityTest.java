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
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShowcaseActivityTest {

    /** One page whose size (A4, 595.3 x 842.6 points) is inherited from the page tree. */
    private static final byte[] PDF = ("%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n"
            + "2 0 obj <</Type /Pages /Kids [3 0 R] /Count 1 /MediaBox [0 0 595.3 842.6]>> endobj\n"
            + "3 0 obj <</Type /Page /Parent 2 0 R>> endobj\ntrailer <</Root 1 0 R>>\n%%EOF\n")
            .getBytes(StandardCharsets.ISO_8859_1);

    private HttpServer mServer;
    private String mBaseUrl;

    @Before
    public void startServer() throws Exception {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", exchange -> {
            boolean pdf = exchange.getRequestURI().getPath().equals("/brochure.pdf");
            exchange.sendResponseHeaders(pdf ? 200 : 404, pdf ? PDF.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (pdf) {
                    out.write(PDF);
                }
            }
        });
        mServer.start();
        mBaseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + mServer.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        mServer.stop(0);
    }

    private static ActivityController<ShowcaseActivity> launch(String videoUrl, String pdfUrl, List<String> imageUrls) {
        IProduct product = Product.builder().id("p1").brand(Brand.builder().id("b1").name("Brand").logoUrl("").build())
                .name("Roadster").year(2026).iconUrl("").videoUrl(videoUrl).pdfUrl(pdfUrl).imageUrls(imageUrls).build();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ShowcaseActivity.start(caller, product, 5);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(ShowcaseActivity.class, intent).setup();
    }

    @Test
    public void showsImagesPreparesThePausedVideoAndSizesThePdfToItsFirstPage() throws Exception {
        // Picasso finds its context through its provider, which a device starts from the merged manifest.
        Robolectric.buildContentProvider(PicassoProvider.class).create();
        ActivityController<ShowcaseActivity> controller = launch(mBaseUrl + "clip.mp4", mBaseUrl + "brochure.pdf",
                Arrays.asList(mBaseUrl + "a.jpg", mBaseUrl + "b.jpg"));
        ShowcaseActivity activity = controller.get();

        assertEquals(2, ((ViewPager) activity.findViewById(R.id.showcase_image_pager)).getAdapter().getCount());
        PlayerView videoPlayer = activity.findViewById(R.id.showcase_video_player);
        Player player = videoPlayer.getPlayer();
        assertEquals(View.VISIBLE, videoPlayer.getVisibility());
        assertEquals(mBaseUrl + "clip.mp4", player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertFalse(player.getPlayWhenReady());

        View pdfView = activity.findViewById(R.id.showcase_pdf_view);
        for (int i = 0; i < 100 && pdfView.getLayoutParams().height != 843; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(843, pdfView.getLayoutParams().height);

        controller.pause();
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }

    @Test
    public void withoutVideoOrPdfHidesThePlayerAndLeavesThePdfEmpty() {
        ShowcaseActivity activity = launch("", "", Collections.emptyList()).get();

        PlayerView videoPlayer = activity.findViewById(R.id.showcase_video_player);
        assertEquals(View.GONE, videoPlayer.getVisibility());
        assertNull(videoPlayer.getPlayer());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, activity.findViewById(R.id.showcase_pdf_view).getLayoutParams().height);
    }
}

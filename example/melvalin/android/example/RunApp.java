package melvalin.android.example;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import melvalin.android.sharedPref.DebugSharedPreferences;
import melvalin.android.ui.activity.LauncherActivity;
import melvalin.android.ui.activity.MainActivity;

import com.squareup.picasso.PicassoProvider;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: Robolectric plays the device. It starts the stand-in backend, points the app's
 * base URL setting at it, launches LauncherActivity through BaseApplication and then, as Android
 * would, starts each activity the app asks for, printing every screen reached with its visible text.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    /** Quiets the HTTP log, which would bury the screens. */
    private static final Logger HTTP_LOG = Logger.getLogger("okhttp3");

    @Test
    public void run() throws Exception {
        // Set before the server starts so the first requests are already quiet. The static field
        // keeps the logger, and with it this level, from being garbage-collected.
        HTTP_LOG.setLevel(Level.WARNING);
        BackendServer server = BackendServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        // Stored before LauncherActivity is built, because APIs read the base URL when they are
        // built.
        new DebugSharedPreferences(app).setBaseUrl(server.baseUrl());
        // Android starts the manifest's content providers with the app.
        Robolectric.buildContentProvider(PicassoProvider.class).create();

        Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        print(screen);
        // Ends at MainActivity or after 200 rounds. Idle rounds sleep 50 ms, so waiting alone
        // gives up after about 10 seconds.
        for (int wait = 0; !(screen instanceof MainActivity) && wait < 200; wait++) {
            // Runs work posted to the main thread, which may start the next activity.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
                continue;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the intent gives the new activity its extras.
            screen = Robolectric.buildActivity(type, next).setup().get();
            print(screen);
        }
        server.stop();
    }

    private static void print(Activity screen) {
        // Idle first so that text set by posted work is in the views before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder text = new StringBuilder();
        collectText(screen.getWindow().getDecorView(), text);
        System.out.println("== " + screen.getClass().getSimpleName() + " ==" + text);
    }

    private static void collectText(View view, StringBuilder text) {
        // A hidden view skips its whole subtree, so the children of a hidden group are left out
        // too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews, so their labels are printed. Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}

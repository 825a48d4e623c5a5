/*
 * Robolectric tests for the offers screen. Each test starts it as another screen would, through
 * OffersActivity.start, captures the Intent that call fires and builds the activity from it, then
 * reads the texts it shows. One test checks a filled offer and that the home button finishes the
 * screen with result code 10. The other checks what a null offer leaves on screen.
 */
package melvalin.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import melvalin.android.R;
import melvalin.android.model.domain.IOffer;
import melvalin.android.model.domain.Offer;
import melvalin.android.model.domain.OfferType;
import melvalin.android.ui.activity.OffersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OffersActivityTest {

    /**
     * A plain Activity serves as the caller so start() has something to fire its Intent from. The
     * shadow hands back that Intent instead of launching it, and setup() takes the new activity
     * through create, start and resume so its views are filled before the asserts.
     */
    private static OffersActivity launch(IOffer offer) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OffersActivity.start(caller, offer, "Northside Motors", 7);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(OffersActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOfferAndHomeFinishesWithResultTen() {
        OffersActivity activity = launch(Offer.builder().offerId("o1").offerType(OfferType.SERVICE)
                .expiration("2027-01-31").message("Free tyre check").build());

        assertEquals("Northside Motors", text(activity, R.id.offer_dealership_name));
        assertEquals("Free tyre check", text(activity, R.id.offer_message));
        assertEquals(activity.getString(R.string.expires), text(activity, R.id.offer_expires_label));
        assertEquals("2027-01-31", text(activity, R.id.offer_expires_date));

        activity.findViewById(R.id.home_button_right).performClick();
        assertEquals(10, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAnOfferShowsTheEmptyMessageAndNoName() {
        OffersActivity activity = launch(null);

        assertEquals(activity.getString(R.string.offers_empty_message), text(activity, R.id.offer_message));
        // With no offer, the dealership name passed to start() is not shown either, and both
        // expiry fields stay empty.
        assertEquals("", text(activity, R.id.offer_dealership_name));
        assertEquals("", text(activity, R.id.offer_expires_label));
        assertEquals("", text(activity, R.id.offer_expires_date));
    }
}

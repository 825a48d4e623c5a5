package melvalin.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import melvalin.android.R;
import melvalin.android.model.domain.Account;
import melvalin.android.model.domain.IAccount;
import melvalin.android.ui.activity.DealershipPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DealershipPickerActivityTest {

    @Test
    public void listsOneRowPerAccountShowingItsId() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DealershipPickerActivity.startDealershipPickerActivity(caller, new ArrayList<IAccount>(Arrays.asList(
                Account.builder().accountId("acct-north").build(), Account.builder().accountId("acct-south").build())));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        DealershipPickerActivity activity = Robolectric.buildActivity(DealershipPickerActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.dealerships_list);
        assertEquals(2, list.getChildCount());
        assertEquals("acct-north", ((TextView) list.getChildAt(0).findViewById(R.id.dealership_account_id)).getText().toString());
        assertEquals("acct-south", ((TextView) list.getChildAt(1).findViewById(R.id.dealership_account_id)).getText().toString());
    }
}

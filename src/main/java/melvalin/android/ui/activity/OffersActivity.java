/*
 * Shows one offer, with its message and expiry date and a dealership name, or an empty-offer
 * message when there is no offer. A caller launches it through start and waits for a result.
 * onCreate reads the offer and name from saved state first and then from the intent extras, fills
 * the Views holder, and wires the back and home buttons. onSaveInstanceState writes both values
 * back under their own keys, so a recreated screen shows the same offer. Home finishes with
 * RESULT_CODE_HOME and back finishes with no result.
 */
package melvalin.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import melvalin.android.R;
import melvalin.android.analytics.AnalyticsProvider;
import melvalin.android.analytics.DefaultAnalyticsProvider;
import melvalin.android.di.ComponentHolder;
import melvalin.android.model.domain.IOffer;
import melvalin.android.ui.common.BaseViews;

import butterknife.BindView;

public class OffersActivity extends BaseNavigationActivity {

    // Intent Extras
    private static final String INTENT_EXTRA_OFFER = OffersActivity.class.getCanonicalName() + "_arg_offer";
    /**
     * These extra keys and the saved-state keys below start with the class's canonical name, which
     * keeps them apart from keys other classes put into the same Intent or Bundle.
     */
    private static final String INTENT_EXTRA_DEALERSHIP = OffersActivity.class.getCanonicalName() + "_arg_dealership";
    // Saved State
    private static final String SAVED_STATE_OFFER = OffersActivity.class.getCanonicalName() + "_saved_state_offer";
    private static final String SAVED_STATE_DEALERSHIP = OffersActivity.class.getCanonicalName() + "_saved_state_dealership";

    private Views mViews;
    private AnalyticsProvider mAnalyticsProvider;

    private final View.OnClickListener mBackButtonClickListener = view -> finish();
    private final View.OnClickListener mHomeClickListener = view -> {
        // The back button finishes with no result set.
        setResult(RESULT_CODE_HOME);
        finish();
    };

    private IOffer mOffer;
    private String mDealershipName;

    /**
     * The dealership name is added only together with a non-null offer. With a null offer the
     * intent carries neither extra, so the screen shows the empty message and a blank name. The
     * caller gets requestCode back with the result, for example RESULT_CODE_HOME from the home
     * button.
     */
    public static void start(Activity activity, IOffer offer, String dealershipName, int requestCode) {
        Intent intent = new Intent(activity, OffersActivity.class);
        if (offer != null) {
            intent.putExtra(INTENT_EXTRA_OFFER, offer);
            intent.putExtra(INTENT_EXTRA_DEALERSHIP, dealershipName);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);
        mViews = new Views(this);

        // Saved state wins over the intent, so after recreation the values written in
        // onSaveInstanceState are used even though the original intent is still present.
        mOffer = extractOfferFromSavedStateOrIntent(savedInstanceState, getIntent());
        mDealershipName = extractDealershipFromSavedStateOrIntent(savedInstanceState, getIntent());
        if (mOffer == null) {
            showOfferNotFound();
        } else {
            updateUiForOffer(mOffer);
        }

        mAnalyticsProvider = new DefaultAnalyticsProvider(getApplicationContext());
        mViews.backButton.setOnClickListener(mBackButtonClickListener);
        mViews.homeButton.setOnClickListener(mHomeClickListener);
        // The name is set whether or not an offer was found, and a null name leaves the field
        // empty.
        mViews.dealershipName.setText(mDealershipName);
    }

    private void updateUiForOffer(IOffer offer) {
        // The label is set here because showOfferNotFound clears it. Both methods write the same
        // three fields, so either one leaves them consistent.
        mViews.expiresLabel.setText(R.string.expires);
        mViews.expiresDate.setText(offer.getExpiration());
        mViews.message.setText(offer.getMessage());
    }

    private void showOfferNotFound() {
        mViews.expiresLabel.setText(null);
        mViews.expiresDate.setText(null);
        mViews.message.setText(R.string.offers_empty_message);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mOffer may be null, and the key is then still stored. The next onCreate finds the key,
        // reads null from saved state and does not fall back to the intent. The same holds for the
        // dealership name.
        outState.putParcelable(SAVED_STATE_OFFER, mOffer);
        outState.putString(SAVED_STATE_DEALERSHIP, mDealershipName);
    }

    /**
     * Extract an IOffer object. First checks the saved state for the object. If it was not found,
     * then checks the Intent for the object. If the object was not found, then returns null.
     */
    private IOffer extractOfferFromSavedStateOrIntent(Bundle savedInstanceState, Intent intent) {
        if (savedInstanceState != null && savedInstanceState.containsKey(SAVED_STATE_OFFER)) {
            return savedInstanceState.getParcelable(SAVED_STATE_OFFER);
        } else if (intent != null && intent.hasExtra(INTENT_EXTRA_OFFER)) {
            return intent.getParcelableExtra(INTENT_EXTRA_OFFER);
        }
        return null;
    }

    /**
     * Extract a String for the name of the dealership. First checks the saved state for it. If it was not found,
     * then checks the Intent for the object. If the String was not found, then returns null.
     */
    private String extractDealershipFromSavedStateOrIntent(Bundle savedInstanceState, Intent intent) {
        if (savedInstanceState != null && savedInstanceState.containsKey(SAVED_STATE_DEALERSHIP)) {
            return savedInstanceState.getString(SAVED_STATE_DEALERSHIP);
        } else if (intent != null && intent.hasExtra(INTENT_EXTRA_DEALERSHIP)) {
            return intent.getStringExtra(INTENT_EXTRA_DEALERSHIP);
        }
        return null;
    }

    @Override
    public void resolveDependencies(ComponentHolder holder) {
        // Dependency injection goes here when necessary
    }

    static class Views extends BaseViews {

        @BindView(R.id.offer_dealership_name)
        TextView dealershipName;
        @BindView(R.id.offer_message)
        TextView message;
        @BindView(R.id.offer_expires_label)
        TextView expiresLabel;
        @BindView(R.id.offer_expires_date)
        TextView expiresDate;
        @BindView(R.id.offer_back_button)
        View backButton;
        @BindView(R.id.home_button_right)
        View homeButton;

        public Views(OffersActivity activity) {
            super(activity.findViewById(R.id.offer_activity_content));
        }
    }
}

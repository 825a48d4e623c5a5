/*
 * Fills the view fields of OffersActivity.Views from a layout tree and clears them again. The
 * constructor does every lookup at once under the given source view. unbind drops all six
 * references, and it works only once per binding.
 */
package melvalin.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import melvalin.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OffersActivity$Views_ViewBinding implements Unbinder {
  private OffersActivity.Views target;

  public OffersActivity$Views_ViewBinding(OffersActivity.Views target, View source) {
    this.target = target;

    // Each lookup searches under source by id and fails with the quoted field name if the view is
    // missing or, for the TextView fields, has another type.
    target.dealershipName = Utils.findRequiredViewAsType(source, R.id.offer_dealership_name, "field 'dealershipName'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.offer_message, "field 'message'", TextView.class);
    target.expiresLabel = Utils.findRequiredViewAsType(source, R.id.offer_expires_label, "field 'expiresLabel'", TextView.class);
    target.expiresDate = Utils.findRequiredViewAsType(source, R.id.offer_expires_date, "field 'expiresDate'", TextView.class);
    target.backButton = Utils.findRequiredView(source, R.id.offer_back_button, "field 'backButton'");
    target.homeButton = Utils.findRequiredView(source, R.id.home_button_right, "field 'homeButton'");
  }

  @Override
  public void unbind() {
    OffersActivity.Views target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.dealershipName = null;
    target.message = null;
    target.expiresLabel = null;
    target.expiresDate = null;
    target.backButton = null;
    target.homeButton = null;
  }
}

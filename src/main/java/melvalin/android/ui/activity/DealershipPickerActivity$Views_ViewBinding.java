/*
 * Binds the search field and the dealership list of DealershipPickerActivity.Views to views found
 * under source. A required view that is missing or of the wrong type makes the lookup fail at bind
 * time.
 */
package melvalin.android.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import melvalin.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DealershipPickerActivity$Views_ViewBinding implements Unbinder {
  private DealershipPickerActivity.Views target;

  public DealershipPickerActivity$Views_ViewBinding(DealershipPickerActivity.Views target, View source) {
    this.target = target;

    target.searchField = Utils.findRequiredViewAsType(source, R.id.search_dealerships, "field 'searchField'", EditText.class);
    target.dealershipsList = Utils.findRequiredViewAsType(source, R.id.dealerships_list, "field 'dealershipsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DealershipPickerActivity.Views target = this.target;
    // The target is cleared below, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchField = null;
    target.dealershipsList = null;
  }
}

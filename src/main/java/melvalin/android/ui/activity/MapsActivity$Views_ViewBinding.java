/*
 * Binds MapsActivity.Views' five fields to their views under a source view and nulls them again on
 * unbind. Each required lookup fails at construction with an error naming the field if its id is
 * missing or has the wrong class. A second unbind throws, because the held target is already null.
 */
package melvalin.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import melvalin.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

public class MapsActivity$Views_ViewBinding implements Unbinder {
  private MapsActivity.Views target;

  public MapsActivity$Views_ViewBinding(MapsActivity.Views target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.maps_map_view, "field 'mapView'", MapView.class);
    target.backButton = Utils.findRequiredView(source, R.id.maps_back_button, "field 'backButton'");
    target.title = Utils.findRequiredViewAsType(source, R.id.maps_title, "field 'title'", TextView.class);
    target.progress = Utils.findRequiredView(source, R.id.maps_progress, "field 'progress'");
    target.noLocations = Utils.findRequiredView(source, R.id.maps_no_locations, "field 'noLocations'");
  }

  @Override
  public void unbind() {
    MapsActivity.Views target = this.target;
    // The target is null after the first unbind, so calling it twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.backButton = null;
    target.title = null;
    target.progress = null;
    target.noLocations = null;
  }
}

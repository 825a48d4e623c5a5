/*
 * Binds each field of MainActivity.Views to the view with the matching id under a source view, and
 * clears the fields again on unbind. The constructor looks up all seventeen fields at once through
 * Butterknife's Utils. A missing id, or a view of the wrong class, fails right there with an error
 * naming the field. unbind can run only once, because it nulls the held target.
 */
package melvalin.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import melvalin.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity$Views_ViewBinding implements Unbinder {
  /**
   * Holds the bound Views until unbind, and is null afterwards; that null is how a second unbind
   * is detected.
   */
  private MainActivity.Views target;

  public MainActivity$Views_ViewBinding(MainActivity.Views target, View source) {
    this.target = target;

    // The quoted string only names the field in the error thrown when the id is not in the layout.
    // The class argument checks and casts the view to that type.
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.main_background_image, "field 'backgroundImage'", ImageView.class);
    // Fields typed as plain View use findRequiredView, which does no cast.
    target.backButton = Utils.findRequiredView(source, R.id.main_back_button, "field 'backButton'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.main_title_text, "field 'titleText'", TextView.class);
    target.mainHomeButton = Utils.findRequiredView(source, R.id.main_home_button, "field 'mainHomeButton'");
    target.rightHomeButton = Utils.findRequiredView(source, R.id.home_button_right, "field 'rightHomeButton'");
    target.shareButton = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton'");
    target.leftDrawerHandle = Utils.findRequiredView(source, R.id.main_left_drawer_handle, "field 'leftDrawerHandle'");
    target.leftDrawer = Utils.findRequiredView(source, R.id.main_left_drawer, "field 'leftDrawer'");
    target.leftMenuTitle = Utils.findRequiredViewAsType(source, R.id.main_left_menu_title, "field 'leftMenuTitle'", TextView.class);
    target.leftMenuList = Utils.findRequiredViewAsType(source, R.id.main_left_menu_list, "field 'leftMenuList'", LinearLayout.class);
    target.rightDrawerHandle = Utils.findRequiredView(source, R.id.main_right_drawer_handle, "field 'rightDrawerHandle'");
    target.rightDrawer = Utils.findRequiredView(source, R.id.main_right_drawer, "field 'rightDrawer'");
    target.rightMenuTitle = Utils.findRequiredViewAsType(source, R.id.main_right_menu_title, "field 'rightMenuTitle'", TextView.class);
    target.rightMenuList = Utils.findRequiredViewAsType(source, R.id.main_right_menu_list, "field 'rightMenuList'", LinearLayout.class);
    target.hero = Utils.findRequiredView(source, R.id.main_hero, "field 'hero'");
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.main_logo_image, "field 'logoImage'", ImageView.class);
    target.logoText = Utils.findRequiredViewAsType(source, R.id.main_logo_text, "field 'logoText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be cleared before the Views fields are nulled.
    MainActivity.Views target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the Views' hold on the layout, so the views can be collected once
    // the screen is gone.
    target.backgroundImage = null;
    target.backButton = null;
    target.titleText = null;
    target.mainHomeButton = null;
    target.rightHomeButton = null;
    target.shareButton = null;
    target.leftDrawerHandle = null;
    target.leftDrawer = null;
    target.leftMenuTitle = null;
    target.leftMenuList = null;
    target.rightDrawerHandle = null;
    target.rightDrawer = null;
    target.rightMenuTitle = null;
    target.rightMenuList = null;
    target.hero = null;
    target.logoImage = null;
    target.logoText = null;
  }
}

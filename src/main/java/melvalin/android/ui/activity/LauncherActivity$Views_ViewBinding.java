/*
 * Binds the three views of the launcher's Views holder by id when constructed, failing if any is
 * missing from the layout, and clears them again on unbind.
 */
package melvalin.android.ui.activity;

import android.view.View;

import melvalin.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LauncherActivity$Views_ViewBinding implements Unbinder {
  private LauncherActivity.Views target;

  public LauncherActivity$Views_ViewBinding(LauncherActivity.Views target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredView(source, R.id.launcher_progress, "field 'progress'");
    target.errorContainer = Utils.findRequiredView(source, R.id.launcher_error_container, "field 'errorContainer'");
    target.retryButton = Utils.findRequiredView(source, R.id.launcher_retry_button, "field 'retryButton'");
  }

  @Override
  public void unbind() {
    LauncherActivity.Views target = this.target;
    // A second unbind throws, since the target was already dropped by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.errorContainer = null;
    target.retryButton = null;
  }
}

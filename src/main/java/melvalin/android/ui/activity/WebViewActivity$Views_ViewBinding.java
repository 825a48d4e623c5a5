/*
 * Binds the views of WebViewActivity.Views by resource id and later clears them. The constructor
 * writes each found view straight into the target's fields. unbind() nulls the same six fields and
 * drops the target, so the binding can be used once.
 */
package melvalin.android.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import melvalin.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebViewActivity$Views_ViewBinding implements Unbinder {
  private WebViewActivity.Views target;

  public WebViewActivity$Views_ViewBinding(WebViewActivity.Views target, View source) {
    this.target = target;

    // Utils.findRequiredView and findRequiredViewAsType throw when the id is missing from source.
    // The quoted field name is used in that error message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.backButton = Utils.findRequiredView(source, R.id.web_view_activity_back_button, "field 'backButton'");
    target.title = Utils.findRequiredViewAsType(source, R.id.web_view_activity_title, "field 'title'", TextView.class);
    target.progress = Utils.findRequiredView(source, R.id.web_view_progress_container, "field 'progress'");
    target.shareButton = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton'");
    target.homeButton = Utils.findRequiredView(source, R.id.home_button_right, "field 'homeButton'");
  }

  @Override
  public void unbind() {
    WebViewActivity.Views target = this.target;
    // A second unbind() call fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.backButton = null;
    target.title = null;
    target.progress = null;
    target.shareButton = null;
    target.homeButton = null;
  }
}

/*
 * Fills the view fields of ShowcaseActivity.Views from the layout under a source view: the image
 * pager, page indicator, video player, PDF view and two buttons. unbind nulls them all again. A
 * binding can be unbound only once, and a second call throws.
 */
package melvalin.android.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import melvalin.android.R;
import melvalin.android.ui.view.PageIndicator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.exoplayer2.ui.PlayerView;

public class ShowcaseActivity$Views_ViewBinding implements Unbinder {
  private ShowcaseActivity.Views target;

  public ShowcaseActivity$Views_ViewBinding(ShowcaseActivity.Views target, View source) {
    this.target = target;

    // Typed lookups fail with the quoted field name when the id is absent or the view has another
    // class. The two button lookups check only that the view is present.
    target.imagePager = Utils.findRequiredViewAsType(source, R.id.showcase_image_pager, "field 'imagePager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.showcase_page_indicator, "field 'pageIndicator'", PageIndicator.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.showcase_video_player, "field 'videoPlayer'", PlayerView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.showcase_pdf_view, "field 'pdfView'", PDFView.class);
    target.backButton = Utils.findRequiredView(source, R.id.showcase_back_button, "field 'backButton'");
    target.homeButton = Utils.findRequiredView(source, R.id.home_button_right, "field 'homeButton'");
  }

  @Override
  public void unbind() {
    ShowcaseActivity.Views target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the check above.
    this.target = null;

    target.imagePager = null;
    target.pageIndicator = null;
    target.videoPlayer = null;
    target.pdfView = null;
    target.backButton = null;
    target.homeButton = null;
  }
}

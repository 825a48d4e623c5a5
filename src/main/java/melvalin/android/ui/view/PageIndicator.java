/*
 * Custom view that draws mPageCount dots in a horizontally centred row, with the colours and sizes
 * taken from resources once in the constructor. Callers set the count and the current page, and
 * each setter calls invalidate() so onDraw repaints with the new values.
 */
package melvalin.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import melvalin.android.R;

/**
 * A row of dots, one per page, centred in the view; the current page's dot is filled in the active
 * colour.
 */
public class PageIndicator extends View {

    private final Paint mActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDotRadius;
    private final float mDotSpacing;

    private int mPageCount;
    private int mCurrentPage;

    /**
     * Only the XML-inflation constructor is defined.
     */
    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mActivePaint.setColor(ContextCompat.getColor(context, R.color.page_indicator_active));
        mInactivePaint.setColor(ContextCompat.getColor(context, R.color.page_indicator_inactive));
        mDotRadius = getResources().getDimension(R.dimen.page_indicator_dot_radius);
        mDotSpacing = getResources().getDimension(R.dimen.page_indicator_dot_spacing);
    }

    public void setPageCount(int pageCount) {
        mPageCount = pageCount;
        invalidate();
    }

    public void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Distance between the centres of neighbouring dots.
        float step = 2 * mDotRadius + mDotSpacing;
        // Example: radius 4, spacing 8, 3 pages, width 100 gives step 16, row width 3*16-8 = 40,
        // first centre (100-40)/2+4 = 34, so centres are 34, 50, 66 and the row ends at 70,
        // leaving 30 on each side.
        float x = (getWidth() - (mPageCount * step - mDotSpacing)) / 2 + mDotRadius;
        float y = getHeight() / 2f;
        for (int page = 0; page < mPageCount; page++) {
            // A current page outside 0..mPageCount-1 leaves every dot inactive.
            canvas.drawCircle(x + page * step, y, mDotRadius, page == mCurrentPage ? mActivePaint : mInactivePaint);
        }
    }
}

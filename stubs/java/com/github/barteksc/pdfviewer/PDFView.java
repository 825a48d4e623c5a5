// Stand-in for android-pdf-viewer's PDFView, whose native pdfium core cannot load here: the members this
// app calls. It renders nothing; load() reads the first page's size from the file's MediaBox and calls onLoad.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SizeF;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final String TAG = "PDFView";

    private static final String NUMBER = "(-?[0-9.]+)";
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*" + NUMBER + "\\s+" + NUMBER
            + "\\s+" + NUMBER + "\\s+" + NUMBER + "\\s*\\]");
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private SizeF mFirstPageSize;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * The stand-in knows only the first page, so every index answers its size, in PDF points.
     */
    public SizeF getPageSize(int pageIndex) {
        return mFirstPageSize;
    }

    public class Configurator {

        private final File mFile;
        private int[] mPages;
        private OnLoadCompleteListener mOnLoadCompleteListener;

        private Configurator(File file) {
            mFile = file;
        }

        /**
         * These options are ignored here; the library acts on them.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public Configurator pages(int... pageNumbers) {
            mPages = pageNumbers;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            mOnLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        /**
         * The page's own MediaBox is used, else the first one in the file (inherited from the page
         * tree). A file without one is logged and onLoad is not called, as the library reports a
         * load error.
         */
        public void load() {
            // Unlike the library, which decodes on a background task and calls onLoad later, this
            // reads the file and calls onLoad before returning.
            String pdf;
            try (DataInputStream in = new DataInputStream(new FileInputStream(mFile))) {
                byte[] bytes = new byte[(int) mFile.length()];
                in.readFully(bytes);
                pdf = new String(bytes, "ISO-8859-1");
            } catch (IOException e) {
                Log.e(TAG, "Cannot read " + mFile, e);
                return;
            }
            Matcher page = PAGE.matcher(pdf);
            int pageCount = 0;
            Matcher box = null;
            while (page.find()) {
                if (pageCount++ == 0) {
                    int start = pdf.lastIndexOf(" obj", page.start());
                    int end = pdf.indexOf("endobj", page.end());
                    Matcher own = MEDIA_BOX.matcher(pdf).region(Math.max(start, 0), end < 0 ? pdf.length() : end);
                    box = own.find() ? own : null;
                }
            }
            if (box == null) {
                box = MEDIA_BOX.matcher(pdf);
                if (pageCount == 0 || !box.find()) {
                    Log.e(TAG, "No page size found in " + mFile);
                    return;
                }
            }
            float width = Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1));
            float height = Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2));
            mFirstPageSize = new SizeF(width, height);
            if (mOnLoadCompleteListener != null) {
                mOnLoadCompleteListener.loadComplete(mPages != null ? mPages.length : pageCount);
            }
        }
    }
}

// Stand-in for android-pdf-viewer's load listener (the library's native pdfium core cannot load here).
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}

/* Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer.listener): told the shown page (0-based) and the page count on each page change. */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}

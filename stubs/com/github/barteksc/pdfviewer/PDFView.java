// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer.PDFView, outside code not served
// here): a scrolling view that renders every page of a PDF file with android.graphics.pdf
// .PdfRenderer into images, one below the other (or side by side when swiping horizontally).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends FrameLayout {

    private static final String TAG = "PDFView";

    private final List<Bitmap> pageBitmaps = new ArrayList<>();

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * Number of pages rendered by the last load (0 before a load or when it failed).
     */
    public int getPageCount() {
        return pageBitmaps.size();
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private boolean swipeHorizontal;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public void load() {
            PDFView.this.load(file, defaultPage, swipeHorizontal);
        }
    }

    /**
     * Runs on the calling thread and draws every page into a full-width bitmap before returning,
     * unlike AndroidPdfViewer, whose load decodes in the background and renders only the parts of
     * pages that are on screen.
     */
    private void load(File file, int defaultPage, boolean horizontal) {
        clearPages();
        try {
            renderPages(file);
        } catch (Exception | LinkageError e) {
            // As with the original viewer without an error listener, a file that cannot be read
            // is logged and the view stays empty.
            Log.e(TAG, "load pdf error", e);
            clearPages();
            return;
        }

        final ViewGroup scroller;
        LinearLayout pagesLayout = new LinearLayout(getContext());
        // There is no pinch or double-tap zoom here, unlike AndroidPdfViewer; moving between pages
        // is only what a plain ScrollView or HorizontalScrollView gives.
        if (horizontal) {
            pagesLayout.setOrientation(LinearLayout.HORIZONTAL);
            scroller = new HorizontalScrollView(getContext());
        } else {
            pagesLayout.setOrientation(LinearLayout.VERTICAL);
            scroller = new ScrollView(getContext());
        }
        for (Bitmap bitmap : pageBitmaps) {
            ImageView pageView = new ImageView(getContext());
            pageView.setAdjustViewBounds(true);
            pageView.setImageBitmap(bitmap);
            pagesLayout.addView(pageView, new LinearLayout.LayoutParams(
                    bitmap.getWidth(), bitmap.getHeight()));
        }
        scroller.addView(pagesLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        if (defaultPage > 0 && defaultPage < pagesLayout.getChildCount()) {
            final View target = pagesLayout.getChildAt(defaultPage);
            scroller.post(() -> scroller.scrollTo(target.getLeft(), target.getTop()));
        }
    }

    /**
     * Renders each page at the view's width (the screen width before the first layout), keeping the
     * page's aspect ratio, on a white background.
     */
    private void renderPages(File file) throws IOException {
        // Pages are drawn once at this width and are not redrawn when the view is resized.
        int targetWidth = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer renderer;
        try {
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException e) {
            descriptor.close();
            throw e;
        }
        try {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                try {
                    int height = Math.max(1, Math.round((float) targetWidth * page.getHeight()
                            / Math.max(1, page.getWidth())));
                    Bitmap bitmap = Bitmap.createBitmap(targetWidth, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pageBitmaps.add(bitmap);
                } finally {
                    page.close();
                }
            }
        } finally {
            renderer.close();
            descriptor.close();
        }
    }

    private void clearPages() {
        removeAllViews();
        for (Bitmap bitmap : pageBitmaps) {
            bitmap.recycle();
        }
        pageBitmaps.clear();
    }
}

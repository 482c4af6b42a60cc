/*
 * Shows a PDF named by the intent extras "url" and "id". openPdf first treats url as a local file
 * path and shows that file if it exists. Otherwise it downloads url to savePath, shows a loading
 * indicator meanwhile, and displays the saved file when the download completes. savePath is the
 * data manager's output folder plus the id extra, so downloads with the same id share one file
 * path.
 */
package com.cyreto.compass.carbuy.ui.mine;

import butterknife.Bind;

import com.github.barteksc.pdfviewer.PDFView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppActivity;

import java.io.File;

public class PDFActivity extends BaseAppActivity {
    @Bind(R.id.pdfview)
    PDFView pdfview;
    /**
     * url serves both as a local path and as a download address. A missing extra leaves it null.
     */
    private String url, id;
    private String savePath;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_pdf_view, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("url"))
            url = getIntent().getStringExtra("url");
        if (getIntent().hasExtra("id"))
            id = getIntent().getStringExtra("id");
        // String concatenation turns a missing id into the text "null" at the end of the path.
        savePath = mDataManager.getOutPath() + "/" + id ;
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("PDF查看");
    }

    @Override
    protected void initializeView() {
        // This title and the one set in initializeNavigation both go through setTitleName; the
        // call that runs last decides what is shown.
        setTitleName("中标通知单");
        openPdf(url);
    }

    /**
     * 加载pdf文件
     *
     * @param url
     */
    private void openPdf(String url) {

        File file = new File(url);
        if (file.exists()) {
            try {
                // The document opens at the first page and scrolls vertically. A load failure is
                // caught and shown as a toast.
                pdfview.fromFile(file).defaultPage(0).swipeHorizontal(false).load();
            } catch (Exception e) {
                e.printStackTrace();
                mDataManager.showToast("文件打开失败");
            }
        } else {
            showLoding();
            // Downloads to savePath; the loading indicator is hidden when it completes or fails.
            FileDownloader.getImpl().create(url)
                    .setPath(savePath)
                    .setListener(new FileDownloadLargeFileListener() {
                        // pending, progress, paused and warn do nothing, so the user sees only the
                        // loading indicator until completed or error.
                        @Override
                        protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            hideLoding();
                            // The file is read back from savePath, where setPath told the
                            // downloader to write it.
                            File file = new File(savePath);
                            pdfview.fromFile(file).defaultPage(0).swipeHorizontal(false).load();
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            hideLoding();
                            mDataManager.showToast("下载失败");
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }
                    }).start();
        }
    }

    @Override
    protected void loadDataFromServer() {

    }
}

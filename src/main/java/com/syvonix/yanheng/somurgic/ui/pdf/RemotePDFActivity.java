/*
 * Shows a PDF fetched from the URL passed in the "pdf_url" intent extra, paged by a
 * RemotePDFViewPager. onCreate shows a loading dialog and creates the pager, which downloads the
 * file and reports back through the DownloadFile.Listener callbacks. On success an adapter over
 * the downloaded file is attached, and only then is the pager added to the layout. Either outcome
 * dismisses the dialog, and onDestroy closes the adapter if one was created.
 */
package com.syvonix.yanheng.somurgic.ui.pdf;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;
import es.voghdev.pdfviewpager.library.viewpager.DefaultTransformer;

/**
 * //远程PDF的显示
 */

public class RemotePDFActivity extends BaseActivity implements DownloadFile.Listener {

    RemotePDFViewPager remotePDFViewPager;

    PDFPagerAdapter adapter;
    private LoadingDialog mLoadingDialog;
    @BindView(R.id.show_pdf_ll)
    LinearLayout show_pdf_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_pdf);
        ButterKnife.bind(this);
        StatusBarUtils.setFullAndTranslucent(this);
        StatusBarUtils.setDarkStatusIcon(true, this);
        //初始化
        initPdfView();
    }

    //初始化
    public void initPdfView() {
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.show();
        String url = getIntent().getStringExtra("pdf_url");
        // Passing this activity as the listener routes the download result to onSuccess or
        // onFailure; the pager is not yet part of the layout here.
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);
        remotePDFViewPager.setPageTransformer(true, new DefaultTransformer());

    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // The adapter is built from the file name extracted from the URL; destinationPath is not
        // used.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
        mLoadingDialog.dismiss();
    }

    @Override
    public void onFailure(Exception e) {
        // On failure the pager is never added to show_pdf_ll, so the screen shows no pages.
        mLoadingDialog.dismiss();
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @OnClick(R.id.icon_finish)
    public void finishThis() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // adapter stays null unless onSuccess ran, hence the check before closing it.
        if (adapter != null) {
            adapter.close();
        }
        super.onDestroy();
    }

    public void updateLayout() {
        // Runs only after a successful download; the pager fills the container's width and wraps
        // its content in height.
        show_pdf_ll.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}

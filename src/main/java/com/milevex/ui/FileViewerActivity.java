/*
 * Shows one file, named by the url string inside the launching intent's nested bundle. URLs
 * containing a jpg, jpeg or png extension load into the image view behind a progress dialog. Any
 * other URL opens in the web view through the docs viewer. A floating back button closes the
 * screen.
 */
package com.milevex.ui;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.milevex.AppUtils.AppBundleConstants;
import com.milevex.R;

public class FileViewerActivity extends AppBaseActivity {

    @BindView(R.id.webView)
    protected WebView webView;

    @BindView(R.id.imvFile)
    protected ImageView imvFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_viewer);
        ButterKnife.bind(this);

        // Without extras, nothing is loaded and both views keep their layout visibility.
        if (getIntent().getExtras() != null) {
            String url = getIntent().getExtras().getBundle(AppBundleConstants.BUNDLE).getString("url");
            // A case-sensitive substring test: 'photo.JPG' fails it and goes to the web viewer
            // branch.
            if (url.contains(".jpg") || url.contains(".jpeg") || url.contains(".png")) {
                webView.setVisibility(View.GONE);
                showProgressDialog(R.string.please_wait);
                // Both caches are skipped, so each opening downloads the image again.
                Glide.with(this)
                        .load(url)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                        .apply(new RequestOptions().skipMemoryCache(true))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Each callback dismisses the dialog, so it closes whether the
                                // load succeeds or fails. Returning false lets Glide go on to put
                                // the image or error result on the view.
                                dismissProgress();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                dismissProgress();
                                return false;
                            }
                        })
                        .into(imvFile);
            } else {
                // non-image files are shown through the Google Docs viewer
                imvFile.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                // The file URL is percent-encoded so its own '?', '&' and '/' stay inside the url
                // parameter; for example, '&' becomes %26.
                String link = "https://docs.google.com/viewer?url=" + Uri.encode(url);
                // Set before loadUrl, so the first page load already runs with these settings.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setAllowFileAccess(false);
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                // Links followed inside the page load in this same web view rather than being
                // handed to another app.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return false;
                    }
                });
                webView.loadUrl(link);
            }
        }
    }

    @OnClick(R.id.fabBack)
    protected void onClickBack() {
        // Finishes directly instead of going through back handling.
        finish();
    }
}

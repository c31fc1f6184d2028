package com.weldevel;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import g.g_2;
import g.v_2;

/**
 * Shows the page passed in the "URL" extra under the "title" extra, with a load progress bar,
 * confirmed downloads and full-screen video.
 */
public class WebViewActivity extends g_2
{
    public ProgressBar progressBar;
    public WebView webView;
    public String url = "";
    // The download that waits for the storage permission: url, user agent, content disposition, mime type
    public String[] pendingDownload;

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progress);
        // WebChromeClient reports progress from 0 to 100, so this max maps it directly.
        progressBar.setMax(100);

        final Intent intent = getIntent();
        final String title = intent.getStringExtra("title");
        url = intent.getStringExtra("URL");

        ((v_2)s()).e.i();

        s().a(true);

        ((v_2)s()).e.setTitle(title);

        webView.loadUrl(url);

        progressBar.setProgress(0);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAppCacheEnabled(true);

        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        // Set a download listener for the WebView
        webView.setDownloadListener(new DownloadListener()
        {
            @Override
            public void onDownloadStart(
                    final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength)
            {
                // Request permission to write to external storage; from Android 10 on DownloadManager
                // writes to the public Downloads folder without it, and it is no longer granted
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                {
                    // Permission has not been granted: the download resumes once it is
                    pendingDownload = new String[]{ url, userAgent, contentDisposition, mimetype };
                    b0.c_2.d(WebViewActivity.this,
                                       new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE },
                                       1);
                }
                else
                {
                    // Permission has been granted
                    showDownloadDialog(url, userAgent, contentDisposition, mimetype);
                }
            }
        });

        webView.setWebChromeClient(new DefaultChromeClient());
        // Set a WebChromeClient to handle progress updates for the WebView
        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public final void onProgressChanged(final WebView view, final int newProgress)
            {
                progressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again for any lower value, such as when a new
                // page starts loading.
                progressBar.setVisibility(newProgress == 100 ? View.INVISIBLE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
        // Set a WebChromeClient to handle video playback in the WebView
        webView.setWebChromeClient(new WebChromeClient()
        {

            // Define variables to store the custom video view and its callback
            public View customView;
            public CustomViewCallback customViewCallback;

            // Define variables to store the original system UI visibility and screen orientation
            public int originalSystemUiVisibility;
            public int originalOrientation;

            @Override
            public Bitmap getDefaultVideoPoster()
            {
                // A poster is supplied only while a custom view is showing; otherwise null is
                // returned.
                if (customView == null) {
                    return null;
                }
                return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.default_video_poster);
            }

            // Reverses onShowCustomView: removes the view, restores the saved UI flags and
            // orientation, then tells the WebView the view is gone.
            @Override
            public void onHideCustomView()
            {

                // Hide the custom video view and restore the original system UI visibility and
                // screen orientation
                ((FrameLayout) getWindow().getDecorView()).removeView(customView);
                customView = null;
                getWindow().getDecorView().setSystemUiVisibility(originalSystemUiVisibility);
                setRequestedOrientation(originalOrientation);
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }

            @Override
            public void onProgressChanged(final WebView view, final int newProgress)
            {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress == 100 ? View.INVISIBLE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback)
            {

                // Show the custom video view in full screen and hide the system UI
                if (customView != null)
                {
                    onHideCustomView();
                    // The new view is not shown, so the page is told it is hidden as well
                    callback.onCustomViewHidden();
                    return;
                }
                customView = view;
                // Saved before the full-screen flags are applied so onHideCustomView can restore
                // them.
                originalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
                originalOrientation = getRequestedOrientation();
                customViewCallback = callback;
                ((FrameLayout) getWindow().getDecorView()).addView(customView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // IMMERSIVE with HIDE_NAVIGATION keeps the bars hidden until the user swipes from
                // an edge.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        });
    }

    @Override
    public final void onBackPressed()
    {
        // Check if the WebView can go back
        if (webView.canGoBack())
        {
            // Navigate back in the WebView's history
            webView.goBack();
        }
        else
        {
            // Default behavior: finish the activity
            finish();
        }
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resume the download that asked for the storage permission
        if (requestCode == 1 && pendingDownload != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            showDownloadDialog(pendingDownload[0], pendingDownload[1], pendingDownload[2], pendingDownload[3]);
        }
    }

    @Override
    public final boolean t()
    {
        // Same as pressing back
        onBackPressed();
        return super.t();
    }

    /**
     * Asks before downloading; on Yes the file is queued with DownloadManager into the public
     * Downloads folder under the same guessed name shown in the message.
     */
    public final void showDownloadDialog(
            final String url, final String userAgent, final String contentDisposition, final String mimeType)
    {
        // The code to show a dialog for the user to confirm the download and start the download
        // with a DownloadManager
        //
        // Guess the file name from the url and headers
        final String filename = URLUtil.guessFileName(url, contentDisposition, mimeType);

        AlertDialog.Builder dialog = new AlertDialog.Builder(WebViewActivity.this)
                .setTitle("Downloading...")
                .setMessage("Do you want to download " + filename + " ")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Create a download request
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        // The WebView's cookies and user agent are passed on so the server sees
                        // the same session as the page that started the download.
                        request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url));
                        request.addRequestHeader("User-Agent", userAgent);
                        request.allowScanningByMediaScanner();
                        // The system notification stays visible after the download completes.
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        DownloadManager downloadManager = (DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE);
                        // Set the download destination
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);

                        // Start the download
                        downloadManager.enqueue(request);
                    }
                })
                .setNegativeButton("No", new CancelDialogListener());
        dialog.show();
    }
}

/*
 * Chrome client whose three overrides only call the WebChromeClient defaults for progress, icon
 * and title, so installing it behaves like a plain WebChromeClient; being final, it cannot be
 * subclassed to change them.
 */
package com.weldevel;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class DefaultChromeClient extends WebChromeClient
{
    @Override
    public final void onProgressChanged(final WebView view, final int newProgress)
    {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public final void onReceivedIcon(final WebView view, final Bitmap icon)
    {
        super.onReceivedIcon(view, icon);
    }

    @Override
    public final void onReceivedTitle(final WebView view, final String title)
    {
        super.onReceivedTitle(view, title);
    }
}

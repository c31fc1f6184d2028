// Stand-in for Glide's RequestBuilder: loads the image at the model's URL off the main thread into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class g_2<T> {
    /** The model: the image's URL. */
    public Object O;
    /** Whether the model is set. */
    public boolean Q;

    public g_2(b_2 glide, h_2 requestManager, Class<T> type, Context context) {
    }

    public void s(ImageView view) {
        String url = String.valueOf(O);
        Handler main = new Handler(Looper.getMainLooper());
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                main.post(() -> view.setImageBitmap(bitmap));
            } catch (IOException e) {
                Log.w("Glide", "Failed to load " + url, e);
            }
        });
    }
}

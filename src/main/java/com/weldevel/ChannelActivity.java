/*
 * Shows a list of channels fetched as JSON from the "URL" intent extra. onCreate sets up the ad
 * view, a progress dialog and the toolbar title from the "title" extra, then starts
 * ChannelLoadTask. That task downloads the body off the main thread, then on the main thread
 * parses it into ChannelItem objects. It appends them to channelList, hands that list to a
 * ChannelAdapter on the RecyclerView and dismisses the dialog. Back navigation is refused with a
 * toast until the text view reads "done!".
 */
package com.weldevel;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.AdTimer;
import app.channel.ChannelAdapter;
import app.channel.ChannelItem;

import com.google.android.gms.ads.AdView;

import g.g_2;
import g.v_2;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import q5.d_2;

public class ChannelActivity extends g_2 {
    public AdView adView;
    /**
     * Filled only by ChannelLoadTask.onPostExecute, and the adapter is given this same list
     * object.
     */
    public ArrayList channelList;
    public ProgressDialog loadingDialog;
    /**
     * Kept so onDestroy can cancel the load if the screen closes first.
     */
    public AsyncTask loadTask;
    public RecyclerView recyclerView;
    public TextView textView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_channel);
        // onBackPressed compares this view's text with "done!", so it is looked up before the rest
        // of the setup.
        this.textView = findViewById(R.id.second);
        new AdTimer(this).start();
        this.adView = findViewById(R.id.ad_view);
        this.adView.a(new d_2(new d_2.a_2()));
        this.loadingDialog = new ProgressDialog(this);
        this.loadingDialog.setMessage("Please Wait...");
        // The dialog stays up until onPostExecute dismisses it, whether or not parsing succeeded,
        // or until onDestroy does.
        this.loadingDialog.show();
        ((v_2) s()).e.i();
        s().a(true);
        ((v_2) s()).e.setTitle(getIntent().getStringExtra("title"));
        this.channelList = new ArrayList();
        this.recyclerView = findViewById(R.id.recyclerView);
        // Started last, because onPostExecute uses channelList, recyclerView and loadingDialog,
        // which must already be assigned by then.
        this.loadTask = new ChannelLoadTask().execute(new String[0]);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A rotation or finish ends the channel load and its dialog, so neither outlives the screen.
        this.loadingDialog.dismiss();
        this.loadTask.cancel(true);
    }

    @Override
    public final void onBackPressed() {
        // The comparison is exact and case sensitive, so any other text, including empty text,
        // keeps the user here and shows the toast.
        if (this.textView.getText().toString().equals("done!")) {
            finish();
        } else {
            Toast.makeText(this, "Wait 5 seconds...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final boolean t() {
        // Runs the same "done!" check as the back key, then returns whatever the superclass's t()
        // returns; finish() may already have been called by then.
        onBackPressed();
        return super.t();
    }

    public final class ChannelLoadTask extends AsyncTask {
        /**
         * Read once, when onCreate constructs the task; a missing extra leaves it null, and the
         * fetch then ends in a catch block with an empty body.
         */
        public String url = ChannelActivity.this.getIntent().getStringExtra("URL");

        @Override
        public final Object doInBackground(Object[] objArr) {
            // Each failure is printed and the text read so far is kept, so the result is never
            // null but may be empty or partial.
            String body = "";
            try {
                HttpURLConnection httpURLConnection = null;
                try {
                    httpURLConnection = (HttpURLConnection) new URL(this.url).openConnection();
                    InputStreamReader inputStreamReader = new InputStreamReader(httpURLConnection.getInputStream());
                    while (true) {
                        int read = inputStreamReader.read();
                        if (read == -1) {
                            break;
                        }
                        body = body + ((char) read);
                    }
                } catch (MalformedURLException e11) {
                    e11.printStackTrace();
                } catch (IOException e12) {
                    e12.printStackTrace();
                } finally {
                    // Runs after success or error alike, so the connection is closed on every
                    // path.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            } catch (Exception e13) {
                e13.printStackTrace();
            }
            return body;
        }

        @Override
        public final void onPostExecute(Object obj) {
            String str = (String) obj;
            try {
                // Expects a top-level object whose "apyarcar" key holds an array of objects, each
                // with string fields title, link, image and type.
                JSONArray channels = new JSONObject(str).getJSONArray("apyarcar");
                // A missing key or bad entry throws and ends the loop; items added before it stay
                // in the list.
                for (int index = 0; index < channels.length(); index++) {
                    JSONObject channel = channels.getJSONObject(index);
                    ChannelItem channelItem = new ChannelItem();
                    channelItem.title = channel.getString("title");
                    channelItem.link = channel.getString("link");
                    channelItem.imageUrl = channel.getString("image");
                    channelItem.type = channel.getString("type");
                    ChannelActivity.this.channelList.add(channelItem);
                }
            } catch (Exception e10) {
                e10.printStackTrace();
            }
            // Reached even when parsing failed, so the list shows whatever was parsed, possibly
            // nothing, instead of the dialog staying up.
            ChannelAdapter channelAdapter = new ChannelAdapter(ChannelActivity.this, ChannelActivity.this.channelList);
            ChannelActivity.this.recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
            ChannelActivity.this.recyclerView.setAdapter(channelAdapter);
            // A second manager replaces the first one; the adapter set above stays attached.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
            ChannelActivity.this.recyclerView.setLayoutManager(linearLayoutManager);
            linearLayoutManager.X0(true);
            linearLayoutManager.c(null);
            // t is set and h0() called only when t was still false, so a repeated run makes no
            // extra call.
            if (!linearLayoutManager.t) {
                linearLayoutManager.t = true;
                linearLayoutManager.h0();
            }
            // Dismissed last, after the list is attached to the view.
            ChannelActivity.this.loadingDialog.dismiss();
        }
    }
}

/*
 * Plays one video whose source depends on the "type" extra: "top" asks a resolver service for JSON
 * whose "link" is the stream, and "myanmar" scrapes the "URL" page with Jsoup for its download
 * link. Either task then, on the main thread, builds a player, attaches it to the PlayerView,
 * wires the fullscreen and lock buttons, loads one media item and starts playback. Playback pauses
 * in onPause, onStop stops it, and onDestroy releases it, each only once a player exists.
 * scheduleProgressUpdate reposts a progress runnable while the player plays.
 */
package com.weldevel;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.channel.ClickHandler;
import app.channel.FullscreenListener;
import app.channel.LockButtonListener;
import app.channel.LockIconListener;
import app.channel.ProgressUpdateRunnable;

import com.google.android.exoplayer2.ui.PlayerView;

import g.g_2;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import n5.h0_2;
import n5.l_2;
import n5.o_2;
import n5.p;

import o5.x_2;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import p3.b1;
import p3.c1_2;
import p3.d2_2;
import p3.e2_2;
import p3.f2_2;
import p3.i0_2;
import p3.m1_2;
import p3.p2_2;
import p3.q1_2;
import p3.r_2;
import p3.t2_2;
import p3.x0;
import p3.y0_2;
import p3.z2_2;
import p3.z_2;

import q3.g0_2;

import q4.w0_2;

public class ChannelViewActivity extends g_2 {
    public static final int DEFAULT_VALUE = 0;
    public ImageView fullscreenButton;
    public Handler handler;
    /**
     * While true, onBackPressed ignores the back key entirely.
     */
    public boolean isBackBlocked = false;
    /**
     * Set by scheduleProgressUpdate when playback enters the three seconds before midRollPosition;
     * nothing in this class resets it.
     */
    public boolean isNearMidRoll = false;
    public boolean isFullscreen = false;
    public AsyncTask loadTask;
    public ProgressDialog progressDialog;
    /**
     * Null until a load task's main-thread step builds it; onPause, onStop and onDestroy each
     * check for null first.
     */
    public p2_2 sqPlayer;
    /**
     * ApiVideoLoadTask writes the resolved link into this view's text, and setupPlayer reads it
     * back as the media URI.
     */
    public TextView txtValue;
    public String vURL = "";
    /**
     * Posted and removed on handler, which exists only after a player is set up, so
     * scheduleProgressUpdate must not run earlier.
     */
    public ProgressUpdateRunnable updateProgress = new ProgressUpdateRunnable(this);
    /**
     * Playback position in milliseconds that scheduleProgressUpdate tests its three-second window
     * against.
     */
    public long midRollPosition = 4000L;

    public final class ApiVideoLoadTask extends AsyncTask {
        public final ChannelViewActivity activity = ChannelViewActivity.this;
        /**
         * Built when the task is constructed, so vURL must already be set; onCreate assigns it
         * first. vURL is encoded as one query value.
         */
        public String videoUrl = "https://stream-resolver.example/?link=" + Uri.encode(ChannelViewActivity.this.vURL);

        /**
         * Same fetch as the channel list: errors are printed and give the text read so far,
         * possibly empty, never null.
         */
        @Override
        public final Object doInBackground(Object[] objArr) {
            String body = "";
            try {
                HttpURLConnection httpURLConnection = null;
                try {
                    httpURLConnection = (HttpURLConnection) new URL(this.videoUrl).openConnection();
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
                // If the body is not JSON or lacks "link", the exception skips setupPlayer, so no
                // player is built and only the dialog goes away.
                ChannelViewActivity.this.txtValue.setText(new JSONObject(str).getString("link"));
                ChannelViewActivity.this.progressDialog.dismiss();
                // Called after the dismiss above; setupPlayer shows the dialog again for the
                // length of its own setup.
                setupPlayer();
            } catch (Exception e10) {
                e10.printStackTrace();
                ChannelViewActivity.this.progressDialog.dismiss();
            }
        }

        public final void setupPlayer() {
            ChannelViewActivity.this.progressDialog.setTitle("Loading HD Video");
            ChannelViewActivity.this.progressDialog.setCancelable(true);
            ChannelViewActivity.this.progressDialog.show();
            // Bound to the main looper, where the player listener and scheduleProgressUpdate post
            // and remove updateProgress.
            ChannelViewActivity.this.handler = new Handler(Looper.getMainLooper());
            PlayerView playerView = ChannelViewActivity.this.findViewById(R.id.player);
            final ProgressBar progressBar = ChannelViewActivity.this.findViewById(R.id.progress_bar);
            ChannelViewActivity.this.fullscreenButton = ChannelViewActivity.this.findViewById(R.id.bt_fullscreen);
            ImageView lockButton = ChannelViewActivity.this.findViewById(R.id.exo_lock);
            ChannelViewActivity.this.fullscreenButton.setOnClickListener(new ClickHandler(0, this));
            lockButton.setOnClickListener(new LockIconListener(this, lockButton));
            z_2 exoPlayerBuilder = new z_2(ChannelViewActivity.this);
            // Each builder write follows a call passing !s, and s becomes true only after the last
            // write, so any new builder setting belongs before that line.
            n5.a_2.d(!exoPlayerBuilder.s);
            exoPlayerBuilder.n = 5000L;
            n5.a_2.d(!exoPlayerBuilder.s);
            exoPlayerBuilder.o = 5000L;
            n5.a_2.d(!exoPlayerBuilder.s);
            exoPlayerBuilder.s = true;
            // A fresh player is built for each completed load and stored on the activity for the
            // lifecycle methods.
            ChannelViewActivity.this.sqPlayer = new p2_2(exoPlayerBuilder);
            playerView.setPlayer(ChannelViewActivity.this.sqPlayer);
            playerView.setKeepScreenOn(true);
            ChannelViewActivity.this.sqPlayer.I(new f2_2.d_2() {
                @Override
                public final void z(int state) {
                    // State 2 shows the bar and state 3 hides it. Other states leave it unchanged.
                    if (state == 2) {
                        progressBar.setVisibility(View.VISIBLE);
                    } else if (state == 3) {
                        progressBar.setVisibility(View.GONE);
                    }
                    // When j() is false the pending progress post is removed, otherwise
                    // scheduleProgressUpdate reposts it, so the update loop follows that flag on
                    // every state change.
                    if (!ChannelViewActivity.this.sqPlayer.j()) {
                        ChannelViewActivity.this.handler.removeCallbacks(ChannelViewActivity.this.updateProgress);
                    } else {
                        ChannelViewActivity.this.scheduleProgressUpdate();
                    }
                }

                // The remaining callbacks are empty and ignore their events.
                @Override
                public final void A(r_2 value) {}

                @Override
                public final void B(boolean flag) {}

                @Override
                public final void C(w0_2 value, k5.j_2 other) {}

                @Override
                public final void I(int value) {}

                @Override
                public final void J() {}

                @Override
                public final void L(int value) {}

                @Override
                public final void O() {}

                @Override
                public final void Q(int value, boolean flag) {}

                @Override
                public final void W(f2_2.a_2 value) {}

                @Override
                public final void X(q1_2 value) {}

                @Override
                public final void Z(f2_2.c_2 value) {}

                @Override
                public final void a(h4.a_2 value) {}

                @Override
                public final void a0() {}

                @Override
                public final void b() {}

                @Override
                public final void b0(int value, f2_2.e_2 oldValue, f2_2.e_2 newValue) {}

                @Override
                public final void c() {}

                @Override
                public final void c0(int first, int second) {}

                @Override
                public final void d0(e2_2 value) {}

                @Override
                public final void f() {}

                @Override
                public final void h(boolean flag) {}

                @Override
                public final void h0(z2_2 value) {}

                @Override
                public final void k0(boolean flag) {}

                @Override
                public final void n(List list) {}

                @Override
                public final void q() {}

                @Override
                public final void r(x_2 value) {}

                @Override
                public final void s(int value) {}

                @Override
                public final void w(boolean flag) {}

                @Override
                public final void x(int value, boolean flag) {}

                @Override
                public final void y(m1_2 item, int value) {}
            });
            // The URI comes from txtValue, which onPostExecute filled just before calling this
            // method.
            m1_2.a_2 builder = new m1_2.a_2();
            builder.b = Uri.parse(ChannelViewActivity.this.txtValue.getText().toString());
            m1_2 mediaItem = builder.a();
            // The player gets a one-item list, then b(), then s(true), the counterpart of the
            // s(false) that onPause uses to pause.
            ChannelViewActivity.this.sqPlayer.U(Collections.singletonList(mediaItem));
            ChannelViewActivity.this.sqPlayer.b();
            ChannelViewActivity.this.sqPlayer.s(true);
            // Dismissed right after playback starts; from here buffering is shown through the
            // progress bar in the listener.
            ChannelViewActivity.this.progressDialog.dismiss();
        }
    }

    @Override
    public final void onBackPressed() {
        if (this.isBackBlocked) {
            return;
        }
        // In landscape, back clicks the fullscreen
        // button instead of leaving. fullscreenButton is only assigned once a player is set up;
        // before that there is no fullscreen to leave, so back leaves.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && this.fullscreenButton != null) {
            this.fullscreenButton.performClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_channel_view);
        this.txtValue = findViewById(R.id.jsonData);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Loading HD Video...");
        this.progressDialog.show();
        // Read before any task is created, because ApiVideoLoadTask builds its request URL from
        // vURL in its field initializer.
        this.vURL = getIntent().getStringExtra("URL");
        String type = getIntent().getStringExtra("type");
        // Any value other than "top" or "myanmar" starts no task, leaving loadTask and sqPlayer
        // null and the dialog up until the screen closes.
        if (type.equals("top")) {
            this.loadTask = new ApiVideoLoadTask().execute(new String[0]);
        } else if (type.equals("myanmar")) {
            // The page URL travels as the task argument rather than being read from a field.
            this.loadTask = new ScrapeDownloadLinkTask().execute(new String[]{this.vURL});
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Leaving while the link loads ends the load and its dialog, so no player is built for a
        // closed screen.
        this.progressDialog.dismiss();
        // loadTask is null when the type matched neither case.
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
        }
        // Release the player and everything it holds, if a load task built one
        p2_2 player = this.sqPlayer;
        if (player == null) {
            return;
        }
        player.k0();
        // The AudioTrack held in o is released and cleared only when h0_2.a is below the Lollipop
        // API level.
        if (h0_2.a < Build.VERSION_CODES.LOLLIPOP) {
            AudioTrack audioTrack = player.o;
            if (audioTrack != null) {
                audioTrack.release();
                player.o = null;
            }
        }
        player.i.a();
        t2_2 volumeManager = player.k;
        t2_2.b_2 receiver = volumeManager.e;
        // Unregistered only if a receiver was stored; a RuntimeException from the platform is
        // logged, and the field is cleared either way.
        if (receiver != null) {
            try {
                volumeManager.a.unregisterReceiver(receiver);
            } catch (RuntimeException e) {
                p.d("StreamVolumeManager", "Error unregistering stream volume receiver", e);
            }
            volumeManager.e = null;
        }
        p3.e_2 focusManager = player.j;
        focusManager.c = null;
        focusManager.a();
        x0 playerImpl = player.d;
        String hash = Integer.toHexString(System.identityHashCode(playerImpl));
        String deviceDescription = h0_2.e;
        HashSet<String> modules = c1_2.a;
        String moduleNames;
        // c1_2.b is read while holding the c1_2 class lock.
        synchronized (c1_2.class) {
            moduleNames = c1_2.b;
        }
        Log.i("ExoPlayerImpl",
                "Release " + hash + " [ExoPlayerLib/2.16.1] [" + deviceDescription + "] [" + moduleNames + "]");
        b1 internal = playerImpl.h;
        boolean released;
        synchronized (internal) {
            if (!internal.I && internal.r.isAlive()) {
                internal.q.i(7);
                internal.f0(new y0_2(internal), internal.E);
                released = internal.I;
            } else {
                released = true;
            }
        }
        // Only when the internal release did not report completion are the listeners given event
        // 10 with an i0_2.
        if (!released) {
            o_2 listeners = playerImpl.i;
            listeners.b(10, new i0_2());
            listeners.a();
        }
        playerImpl.i.c();
        playerImpl.f.g();
        g0_2 collector = playerImpl.o;
        if (collector != null) {
            playerImpl.q.i(collector);
        }
        // E is replaced in steps: f(1), then a(b) on that result, then q takes the value of s and
        // r is zeroed.
        d2_2 playbackInfo = playerImpl.E.f(1);
        playerImpl.E = playbackInfo;
        d2_2 resetInfo = playbackInfo.a(playbackInfo.b);
        playerImpl.E = resetInfo;
        resetInfo.q = resetInfo.s;
        playerImpl.E.r = 0L;
        g0_2 playerCollector = player.h;
        l_2 handlerWrapper = playerCollector.q;
        n5.a_2.e(handlerWrapper);
        // n5.a_2.e receives the handler wrapper before it is used to run a q3.f_2 task for the
        // collector.
        handlerWrapper.e(new q3.f_2(playerCollector));
        player.f0();
        // The Surface in q is released and cleared, and C becomes an empty list, so the player
        // keeps no surface or items.
        Surface surface = player.q;
        if (surface != null) {
            surface.release();
            player.q = null;
        }
        player.C = Collections.emptyList();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Playback pauses whenever the activity leaves the foreground, once a player was built.
        if (this.sqPlayer != null) {
            this.sqPlayer.s(false);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // sqPlayer is left set here, so onDestroy still finds and releases the same player.
        p2_2 player = this.sqPlayer;
        if (player == null) {
            return;
        }
        player.k0();
        player.j.e(1, player.j());
        player.d.m0(null);
        player.C = Collections.emptyList();
    }

    @Override
    public final boolean t() {
        onBackPressed();
        return super.t();
    }

    /**
     * Reposts updateProgress so updates land near whole seconds of playback. Example with j() true
     * and state 3: at 4350 ms the delay is 1000 - 350 = 650 ms; at 4850 ms it would be 150, below
     * 200, so 1150 ms is used. Other active states wait 1000 ms. With no player, or state 1 or 4,
     * the pending post is removed and nothing is reposted.
     */
    public final void scheduleProgressUpdate() {
        p2_2 exoPlayer = this.sqPlayer;
        long currentPosition = exoPlayer == null ? 0L : exoPlayer.V();
        // Removed before any repost, so repeated calls never leave two posts pending.
        this.handler.removeCallbacks(this.updateProgress);
        int playbackState = exoPlayer == null ? 1 : exoPlayer.v();
        if (playbackState == 1 || playbackState == 4) {
            return;
        }
        long delayMs = 1000;
        if (exoPlayer.j() && playbackState == 3) {
            delayMs = 1000 - (currentPosition % 1000);
            if (delayMs < 200) {
                delayMs += 1000;
            }
        }
        long midRoll = this.midRollPosition;
        // With midRollPosition 4000 the window is 1000 to 4000 ms inclusive; at 2500 ms the flag
        // turns true, at 4001 ms it does not.
        if (midRoll - 3000 <= currentPosition && currentPosition <= midRoll && !this.isNearMidRoll) {
            this.isNearMidRoll = true;
        }
        this.handler.postDelayed(this.updateProgress, delayMs);
    }

    /**
     * Applies one visibility to both control rows, sec_controlvid1 and sec_controlvid2; passing
     * false shows them.
     */
    public final void setControlsHidden(boolean hidden) {
        LinearLayout linearLayout = findViewById(R.id.sec_controlvid1);
        LinearLayout linearLayout2 = findViewById(R.id.sec_controlvid2);
        // Hidden controls are INVISIBLE, so they keep their layout space.
        int visibility = View.INVISIBLE;
        if (!hidden) {
            visibility = View.VISIBLE;
        }
        linearLayout.setVisibility(visibility);
        linearLayout2.setVisibility(visibility);
    }

    public final class ScrapeDownloadLinkTask extends AsyncTask {
        public final ChannelViewActivity activity = ChannelViewActivity.this;
        @Override
        public final Object doInBackground(Object[] objArr) {
            String str;
            try {
                // objArr[0] is the page URL given to execute; only an IOException is caught, and
                // it yields an empty link.
                Document document = Jsoup.connect(((String[]) objArr)[0]).get();
                // Takes the first anchor whose aria-label is exactly "Download file"; no match
                // also yields an empty string.
                Elements elements = document.select("a[aria-label=Download file]");
                Element element = elements.isEmpty() ? null : elements.get(0);
                str = element != null ? element.attr("href") : "";
            } catch (IOException e10) {
                e10.printStackTrace();
                str = "";
            }
            return str;
        }

        /**
         * Builds the player like setupPlayer but straight from the scraped string, even an empty
         * one, and uses FullscreenListener, LockButtonListener and ChannelPlayerListener in place
         * of the inline listeners.
         */
        @Override
        public final void onPostExecute(Object obj) {
            String str = (String) obj;
            super.onPostExecute(str);
            ChannelViewActivity.this.progressDialog.setMessage("Loading HD Video");
            ChannelViewActivity.this.progressDialog.setCancelable(true);
            ChannelViewActivity.this.progressDialog.show();
            // Created before the player, as in setupPlayer, because scheduleProgressUpdate posts
            // on it.
            ChannelViewActivity.this.handler = new Handler(Looper.getMainLooper());
            PlayerView playerView = ChannelViewActivity.this.findViewById(R.id.player);
            ProgressBar progressBar = ChannelViewActivity.this.findViewById(R.id.progress_bar);
            ChannelViewActivity.this.fullscreenButton = ChannelViewActivity.this.findViewById(R.id.bt_fullscreen);
            ImageView lockButton = ChannelViewActivity.this.findViewById(R.id.exo_lock);
            ChannelViewActivity.this.fullscreenButton.setOnClickListener(new FullscreenListener(this));
            lockButton.setOnClickListener(new LockButtonListener(this, lockButton));
            z_2 exoPlayerBuilder = new z_2(ChannelViewActivity.this);
            n5.a_2.d(!exoPlayerBuilder.s);
            exoPlayerBuilder.n = 5000L;
            n5.a_2.d(!exoPlayerBuilder.s);
            exoPlayerBuilder.o = 5000L;
            n5.a_2.d(!exoPlayerBuilder.s);
            exoPlayerBuilder.s = true;
            ChannelViewActivity.this.sqPlayer = new p2_2(exoPlayerBuilder);
            playerView.setPlayer(ChannelViewActivity.this.sqPlayer);
            playerView.setKeepScreenOn(true);
            ChannelViewActivity.this.sqPlayer.I(new ChannelPlayerListener(this, progressBar));
            m1_2.a_2 builder = new m1_2.a_2();
            // The scraped href is parsed unchanged, so a relative href stays relative.
            builder.b = Uri.parse(str);
            m1_2 mediaItem = builder.a();
            ChannelViewActivity.this.sqPlayer.U(Collections.singletonList(mediaItem));
            ChannelViewActivity.this.sqPlayer.b();
            ChannelViewActivity.this.sqPlayer.s(true);
            ChannelViewActivity.this.progressDialog.dismiss();
        }
    }
}

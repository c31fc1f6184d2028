/*
 * Builds the main screen in onCreate: an image slider whose click opens the app's store page, a
 * connectivity check that shows a toast and, when offline, a dialog, a banner ad request, and a
 * blocking progress dialog while NewsLoadTask fetches a JSON news list. The task's worker thread
 * downloads the text, and its main-thread callback parses it into newsList, binds it to
 * recyclerView and dismisses the dialog. onDestroy dismisses the dialog and cancels the task, so
 * both fields are set in onCreate before anything can reach onDestroy.
 */
package com.weldevel;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.AppUpdater;
import app.channel.DialogDismissListener;
import app.channel.MainAdapter;
import app.channel.NewsItem;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.gms.ads.AdView;

import g.g_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import q5.d_2;

@SuppressWarnings("all")
public class MainActivity extends g_2
{
    public ProgressDialog progressDialog;
    public ImageSlider imageSlider;
    /**
     * Filled only by onPostExecute on the main thread and then handed to the adapter; it starts
     * empty, so a failed load shows no rows.
     */
    public ArrayList newsList;
    public AdView adView;
    public RecyclerView recyclerView;
    /**
     * Handle returned by execute, kept so onDestroy can cancel the load.
     */
    public AsyncTask newsLoadTask;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        new AppUpdater(this);

        imageSlider = findViewById(R.id.imageSlider);

        final List<m3.a_2> imageList = new ArrayList<>();

        final Integer rateIcon = R.drawable.rate;

        //images from drawable folder
        imageList.add(new m3.a_2(rateIcon));
        // Both slides use the same drawable, and any slide click goes to the same store page.
        imageList.add(new m3.a_2(rateIcon));

        imageSlider.a(imageList);
        
        imageSlider.setItemClickListener(() ->
        {
            try
            {
                startActivity(buildStoreIntent("market://details"));
            }
            catch (final ActivityNotFoundException e)
            {
                // Reached when no app handles the market scheme, such as a device without a store
                // app; the same listing then opens as a web page.
                startActivity(buildStoreIntent("https://play.google.com/store/apps/details"));
            }
        });

        // Checking of Internet
        boolean check;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connectivity.getActiveNetworkInfo();
            // All three checks must pass: a null result means no active network, and an available
            // network that is not yet connected still counts as offline.
            if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
                check = true;
            } else {
                check = false;
            }
        } catch (Exception ex) {
            Log.e("Connectivity Exception", ex.getMessage());
            // Any failure while querying the connectivity service is treated as offline, so the
            // offline dialog is shown.
            check = false;
        }

        if (check) {
            Toast.makeText(getApplicationContext(), "Internet Connected",
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection",
                    Toast.LENGTH_SHORT).show();
            final AlertDialog offlineDialog = new AlertDialog.Builder(this)
                    .create();
            final LayoutInflater inflater = getLayoutInflater();
            // Get our View from alert_dialog.xml
            final View dialogView = inflater.inflate(R.layout.alert_dialog, null);
            // set Listener to button
            Button ok = dialogView.findViewById(R.id.Ok);
            ok.setOnClickListener(new DialogDismissListener(offlineDialog));
            // The custom layout is set before show, so it is used the first time the dialog is
            // displayed.
            offlineDialog.setView(dialogView);
            offlineDialog.show();
        }
        // Declare View, which identifies the banner

        this.adView = findViewById(R.id.ad_view);

        final d_2.a_2 builder = new d_2.a_2();

        final d_2 adRequest = new d_2(builder);

        // Load the banner ad with the request
        adView.a(adRequest);
        
        // The dialog stays up until onPostExecute dismisses it, which happens whether the load
        // succeeds or fails, or until onDestroy ends the load.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        progressDialog.setCancelable(false);//prevent user from canceling the dialog box

        // Created before the task starts, because onPostExecute adds to it and passes it to the
        // adapter.
        newsList = new ArrayList();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);

        NewsLoadTask task = new NewsLoadTask();
        // The empty argument array is never read; doInBackground takes its address from newsUrl
        // instead.
        newsLoadTask = task.execute(new String[0]);
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // A rotation or finish ends the news load and its dialog, so neither outlives the screen
        progressDialog.dismiss();
        // cancel(true) interrupts the worker thread, and a cancelled AsyncTask never runs
        // onPostExecute, so the parsing and adapter code do not touch views after this point.
        newsLoadTask.cancel(true);
    }
    
    public final Intent buildStoreIntent(final String baseUrl)
    {
        final Intent intent = new Intent(Intent.ACTION_VIEW,
                                         Uri.parse(
                                                 String.format(
                                                         "%s?id=%s",
                                                         baseUrl,
                                                         getPackageName())));
        
        // NO_HISTORY keeps the store screen out of the back stack once the user leaves it, and
        // MULTIPLE_TASK with NEW_DOCUMENT opens it in a separate task.
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                       );
        
        return intent;
    }

    /**
     * Untyped AsyncTask: doInBackground returns the response text as a String on a worker thread,
     * and onPostExecute receives that String on the main thread.
     */
    public final class NewsLoadTask extends AsyncTask
    {
        // Source of the news list
        public String newsUrl = "https://database.example/news/series/apyarcar/vip.json";

        @Override
        public final Object doInBackground(Object[] objects)
        {
            // Stays empty if the request fails before any data arrives; onPostExecute then cannot
            // parse it, catches the error and shows an empty list.
            String body = "";
            HttpURLConnection connection = null;
            try
            {
                URL url = new URL(newsUrl);
                connection = (HttpURLConnection) url.openConnection();

                // HttpURLConnection throws an IOException here for an error status, so no error
                // body is read and body stays empty.
                InputStream inputStream = connection.getInputStream();
                InputStreamReader reader = new InputStreamReader(inputStream);
                // Reads one character at a time until read returns -1 at end of stream, decoding
                // with the default charset, which is UTF-8 on Android; an error mid-read leaves
                // the text received so far in body.
                int data = reader.read();

                while (data != -1)
                {
                    body = body + (char) data;
                    data = reader.read();
                }
            }
            catch(MalformedURLException e)
            {
                e.printStackTrace();
            }
            catch(IOException e)
            {
                e.printStackTrace();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                // Runs on success and on every caught failure, so the connection is released
                // either way; it is null only if the URL or openConnection failed.
                try
                {
                    if(connection != null)
                    {
                        connection.disconnect();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            return body;
        }

        @Override
        public final void onPostExecute(Object result)
        {
            try
            {
                // Expects an object holding an array under "apyarcar", for example
                // {"apyarcar":[{"title":"a","link":"b","image":"c","type":"d"}]}, which adds one
                // item.
                final JSONArray jsonArr = new JSONObject((String) result).getJSONArray("apyarcar");
                
                for(int i=0; i<jsonArr.length(); i++)
                {
                    // If an entry lacks any of the four keys, getString throws and the loop stops:
                    // with the third of five entries missing "type", only the first two reach
                    // newsList.
                    final JSONObject jsonObj = jsonArr.getJSONObject(i);

                    final NewsItem news = new NewsItem();
                    news.title = jsonObj.getString("title");
                    news.link = jsonObj.getString("link");
                    news.imageUrl = jsonObj.getString("image");
                    news.type = jsonObj.getString("type");

                    newsList.add(news);
                }

            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

            // Built even after a parse failure, so the screen shows whatever entries were added
            // before the error, possibly none.
            MainAdapter recyclerAdapter = new MainAdapter(MainActivity.this, newsList);
            recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
            recyclerView.setAdapter(recyclerAdapter);

            
            // This replaces the linear layout manager set just above, so the grid one is the one
            // in effect.
            GridLayoutManager gridLayoutManager = new GridLayoutManager();
            recyclerView.setLayoutManager(gridLayoutManager);

            // Reached on success and on failure alike because every parse error is caught above,
            // so the blocking dialog always closes once the task completes.
            progressDialog.dismiss();//dismiss the progress dialog after loading
        }
    }
}

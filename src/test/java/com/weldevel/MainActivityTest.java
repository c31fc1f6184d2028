package com.weldevel;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static List<String> titles(ViewGroup list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.textView)).getText().toString());
        }
        return titles;
    }

    static MainActivity home() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppServers.idleUntil(() -> !home.progressDialog.isShowing());
        return home;
    }

    @Test
    public void listsTheServedFeed() throws Exception {
        Served.files(Served.NEWS, Served.feed("Live", "https://database.example/l.json", "channel",
                "New version", "https://app-updates.example/a.apk", "update"));
        assertEquals(List.of("Live", "New version"), titles(home().recyclerView));
    }
}

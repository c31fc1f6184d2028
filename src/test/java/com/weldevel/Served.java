package com.weldevel;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.AppServers;

import static org.robolectric.Shadows.shadowOf;

/** Writes the files that a test serves, as host/path then content pairs, and serves them. */
final class Served {
    static final String NEWS = "database.example/news/series/apyarcar/vip.json";
    static final String UPDATE = "app-updates.example/app/news/update_ads.json";

    static void files(String... pathsAndContents) throws IOException {
        File folder = Files.createTempDirectory("served").toFile();
        for (int i = 0; i < pathsAndContents.length; i += 2) {
            File file = new File(folder, pathsAndContents[i]);
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), pathsAndContents[i + 1]);
        }
        AppServers.serve(folder);
    }

    /** A feed of items, each given as title, link, type. */
    static String feed(String... items) {
        StringBuilder json = new StringBuilder("{\"apyarcar\": [");
        for (int i = 0; i < items.length; i += 3) {
            json.append(i == 0 ? "" : ",").append(String.format(
                    "{\"title\": \"%s\", \"link\": \"%s\", \"image\": \"https://database.example/i.png\", \"type\": \"%s\"}",
                    items[i], items[i + 1], items[i + 2]));
        }
        return json.append("]}").toString();
    }

    /** Holds the background work of the tasks started from now on, for {@link #run} to do later. */
    static List<Runnable> hold() {
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        return held;
    }

    /** Does the held work and delivers its results. */
    static void run(List<Runnable> held) {
        held.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

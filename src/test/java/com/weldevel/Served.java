package com.weldevel;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import server.AppServers;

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
}

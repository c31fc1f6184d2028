/*
 * Checks that NotesDatabase hands out one shared instance, writes the expected notes table and
 * identity hash into notes_db, and refuses a notes_db whose notes table has another layout. Each
 * test first clears the cached instance so getInstance opens the file afresh.
 */
package com.weldevel.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotesDatabaseTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void noInstanceYet() {
        // Without this, getInstance could return an instance left by an earlier test and never
        // open the file prepared here.
        NotesDatabase.instance = null;
    }

    @Test
    public void buildsOneNotesDatabaseWithItsTableAndIdentityHash() {
        NotesDatabase database = NotesDatabase.getInstance(context);
        assertSame(database, NotesDatabase.getInstance(context));
        assertSame(database.notesDao(), database.notesDao());
        SQLiteDatabase file = SQLiteDatabase.openDatabase(context.getDatabasePath("notes_db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals("CREATE TABLE `notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `date_time` TEXT, `subtitle` TEXT, "
                + "`note_text` TEXT, `image_path` TEXT, `color` TEXT, `web_link` TEXT)",
                DatabaseUtils.stringForQuery(file, "SELECT sql FROM sqlite_master WHERE name = 'notes'", null));
        assertEquals("d9b327c97b3814ee886a3a2dd319381e", DatabaseUtils.stringForQuery(file, "SELECT identity_hash FROM room_master_table", null));
    }

    @Test
    public void aNotesTableOfAnotherLayoutFailsTheSchemaCheck() {
        SQLiteDatabase file = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("notes_db"), null);
        file.execSQL("CREATE TABLE notes (id INTEGER PRIMARY KEY, title TEXT)");
        // A nonzero version keeps the file from counting as new; with no room_master_table,
        // opening it runs the schema check.
        file.setVersion(1);
        file.close();
        String message = assertThrows(IllegalStateException.class, () -> NotesDatabase.getInstance(context)).getMessage();
        // (?s) lets the dots cross line breaks in the message.
        assertTrue(message, message.matches("(?s).*Expected:.*web_link.*Found:.*title.*"));
        // The found layout is the two-column table created above, so it cannot contain web_link.
        assertTrue(message, !message.substring(message.indexOf("Found:")).contains("web_link"));
    }
}

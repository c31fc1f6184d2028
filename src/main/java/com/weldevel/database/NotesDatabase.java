/*
 * Holds one NotesDatabase for the whole process, built on first request by the i_2.a_2 builder
 * under the name notes_db.
 */
package com.weldevel.database;

import android.content.Context;

import c1.i_2;

import dao.NoteDao;

public abstract class NotesDatabase extends i_2 {
    public static NotesDatabase instance;

    /**
     * Synchronized so racing first calls build it only once; the context passed to any later call
     * is ignored.
     */
    public static synchronized NotesDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new i_2.a_2<>(
                    context,
                    NotesDatabase.class,
                    "notes_db"
            ).b();
        }
        return instance;
    }

    public abstract NoteDao notesDao();
}

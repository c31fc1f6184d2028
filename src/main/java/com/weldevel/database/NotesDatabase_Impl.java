/*
 * Supplies the concrete notes database. e wraps a set of schema callbacks in an open-helper
 * configuration and passes it to the configuration's factory, d builds a tracker for the notes
 * table, and notesDao creates one shared data-access object on first use. The callbacks create or
 * drop the notes table, write an identity hash, and compare the table found with the expected
 * layout. On open they store the handle in field a before passing it to g and then to each
 * listener.
 */
package com.weldevel.database;

import android.content.Context;

import c1.h_2;
import c1.j_2;

import dao.NoteDao;
import dao.NoteDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class NotesDatabase_Impl extends NotesDatabase {
  /**
   * Volatile so the double-checked lock in notesDao publishes a fully built instance to other
   * threads.
   */
  public volatile NoteDao_Impl _noteDao;

  @Override
  public final g1.c_2 e(c1.a_2 configuration) {
    final j_2 _openCallback = new j_2(configuration, new j_2.a_2(1) {
      // Creates the notes table and records the schema identity hash.
      @Override
      public final void a(h1.a_2 _db) {
        // id is the auto-incrementing integer key; every other column is nullable TEXT.
        _db.q("CREATE TABLE IF NOT EXISTS `notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `date_time` TEXT, `subtitle` TEXT, `note_text` TEXT, `image_path` TEXT, `color` TEXT, `web_link` TEXT)");
        _db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so running create again overwrites the
        // hash instead of failing; the same hash is the first string passed to j_2 after the
        // callback.
        _db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd9b327c97b3814ee886a3a2dd319381e')");
      }

      @Override
      public final void b(h1.a_2 _db) {
        _db.q("DROP TABLE IF EXISTS `notes`");
        if (NotesDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = NotesDatabase_Impl.this.g.size(); _i < _size; _i++) {
            NotesDatabase_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public final void c() {
        if (NotesDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = NotesDatabase_Impl.this.g.size(); _i < _size; _i++) {
            NotesDatabase_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public final void d(h1.a_2 _db) {
        // Order matters here: the handle is saved in a first, then given to g(_db), then to each
        // listener's a in list order.
        NotesDatabase_Impl.this.a = _db;
        NotesDatabase_Impl.this.g(_db);
        if (NotesDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = NotesDatabase_Impl.this.g.size(); _i < _size; _i++) {
            NotesDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public final void e() {
      }

      @Override
      public final void f(h1.a_2 _db) {
        e1.b_2.a(_db);
      }

      // Compares the expected notes table layout with the one found in the database.
      @Override
      public final j_2.b_2 g(h1.a_2 _db) {
        // Capacity 8 matches the eight expected columns, one entry per column name.
        final HashMap<String, e1.c_2.a_2> _columnsNotes = new HashMap<String, e1.c_2.a_2>(8);
        _columnsNotes.put("id", new e1.c_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsNotes.put("title", new e1.c_2.a_2(0, 1, "title", "TEXT", null, false));
        _columnsNotes.put("date_time", new e1.c_2.a_2(0, 1, "date_time", "TEXT", null, false));
        _columnsNotes.put("subtitle", new e1.c_2.a_2(0, 1, "subtitle", "TEXT", null, false));
        _columnsNotes.put("note_text", new e1.c_2.a_2(0, 1, "note_text", "TEXT", null, false));
        _columnsNotes.put("image_path", new e1.c_2.a_2(0, 1, "image_path", "TEXT", null, false));
        _columnsNotes.put("color", new e1.c_2.a_2(0, 1, "color", "TEXT", null, false));
        _columnsNotes.put("web_link", new e1.c_2.a_2(0, 1, "web_link", "TEXT", null, false));
        final HashSet _foreignKeysNotes = new HashSet(0);
        final HashSet _indicesNotes = new HashSet(0);
        final e1.c_2 _infoNotes = new e1.c_2("notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
        final e1.c_2 _existingNotes = e1.c_2.a(_db, "notes");
        // Any mismatch returns false with a message listing the Expected and Found layouts; a
        // match returns a null message with true.
        if (! _infoNotes.equals(_existingNotes)) {
          return new j_2.b_2("notes(com.weldevel.entities.Note).\n"
                  + " Expected:\n" + _infoNotes + "\n"
                  + " Found:\n" + _existingNotes, false);
        }
        return new j_2.b_2(null, true);
      }
    }, "d9b327c97b3814ee886a3a2dd319381e", "04509493c75ad28d3c38a1c54035270d");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Reached only with a non-null context; carries the context, the database name from the
    // configuration and the callbacks above, and configuration.a.a turns it into the returned
    // g1.c_2.
    final g1.c_2.b_2 _sqliteConfig = new g1.c_2.b_2(_context, _name, _openCallback, false);
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public final h_2 d() {
    // No shadow tables or views exist, so both maps are empty and only notes is tracked.
    final HashMap _shadowTablesMap = new HashMap(0);
    final HashMap _viewTables = new HashMap(0);
    return new h_2(this, _shadowTablesMap, _viewTables, "notes");
  }

  @Override
  public final NoteDao notesDao() {
    // Lock-free fast path; the volatile read sees a DAO built by another thread.
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so two threads passing the first check still create only one
        // NoteDao_Impl.
        if(_noteDao == null) {
          _noteDao = new NoteDao_Impl(this);
        }
        return _noteDao;
      }
    }
  }
}

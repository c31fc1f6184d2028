/*
 * Implements the empty NoteDao interface by holding the notes database passed to its constructor.
 */
package dao;

import com.weldevel.database.NotesDatabase;

public final class NoteDao_Impl implements NoteDao
{
  public final NotesDatabase database;
  public NoteDao_Impl(NotesDatabase database) { this.database = database; }
}

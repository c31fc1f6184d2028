package dao;

/**
 * The notes table's data access object.
 */
public interface NoteDao
{
}

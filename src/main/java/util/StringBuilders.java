package util;

public final class StringBuilders
{
  /** A new builder holding the text, ready for more to be appended. */
  public static StringBuilder of(String text) { return new StringBuilder(text); }
}

/*
 * Maps HTTP method names to codes 1 to 8 and back (GET, POST, PUT, DELETE, PATCH, HEAD, OPTIONS,
 * TRACE) and tells which codes carry a request body. It also offers a four-string builder helper,
 * and as an event it calls onEvent on each MediaListener it is invoked with.
 */
package app.channel;

import events.ListenerList;
import media.MediaListener;

public final class HttpMethods implements ListenerList.Event
{
  public HttpMethods(MediaListener.Options out, boolean pretty) {
  }

  /**
   * Codes 2, 3 and 5 (POST, PUT, PATCH) carry a body; the other known codes do not. Any code
   * outside 1 to 8 reaches throw null, which raises a NullPointerException.
   */
  public static boolean hasRequestBody(int i)
  {
    switch(i)
    {
      case 1:
      {
        return false;
      }
      case 2:
      {
        return true;
      }
      case 3:
      {
        return true;
      }
      case 4:
      {
        return false;
      }
      case 5:
      {
        return true;
      }
      case 6:
      {
        return false;
      }
      case 7:
      {
        return false;
      }
      case 8:
      {
        return false;
      }
      default:
      {
        throw null;
      }
    }
  }

  /**
   * Throws ClassCastException for any non-null argument and returns normally on null.
   */
  public static void requireNull(Object references) { if(references != null) throw new ClassCastException(); }

  /**
   * Same codes as hasRequestBody; e.g. 4 gives "DELETE". Unknown codes throw NullPointerException.
   */
  public static String methodName(int i)
  {
    switch(i)
    {
      case 1:
      {
        return "GET";
      }
      case 2:
      {
        return "POST";
      }
      case 3:
      {
        return "PUT";
      }
      case 4:
      {
        return "DELETE";
      }
      case 5:
      {
        return "PATCH";
      }
      case 6:
      {
        return "HEAD";
      }
      case 7:
      {
        return "OPTIONS";
      }
      case 8:
      {
        return "TRACE";
      }
      default:
      {
        throw null;
      }
    }
  }

  /**
   * Appends the four strings in order to a builder presized to capacity; a null string is appended
   * as the text "null".
   */
  public static StringBuilder concat2(int capacity, String str1, String str2, String str3, String str4)
  {
    return new StringBuilder(capacity).append(str1).append(str2).append(str3).append(str4);
  }

  /**
   * Like methodName, but an unknown code returns the text "null" rather than a null reference or
   * an exception.
   */
  public static String methodNameOrNull(int i)
  {
    switch(i)
    {
      case 1:
      {
        return "GET";
      }
      case 2:
      {
        return "POST";
      }
      case 3:
      {
        return "PUT";
      }
      case 4:
      {
        return "DELETE";
      }
      case 5:
      {
        return "PATCH";
      }
      case 6:
      {
        return "HEAD";
      }
      case 7:
      {
        return "OPTIONS";
      }
      case 8:
      {
        return "TRACE";
      }
      default:
      {
        return "null";
      }
    }
  }

  /**
   * Inverse of methodName with exact, case-sensitive matching: "PATCH" gives 5, while "get" throws
   * IllegalArgumentException and null throws NullPointerException.
   */
  public static int methodFromName(String keyword)
  {
    if(keyword == null) throw new NullPointerException("Name is null");
    else
    {
      int value = 0;
      if(keyword.equals("GET"))
      {
        value = 1;
      }
      else
      {
        if(keyword.equals("POST"))
        {
          value = 2;
        }
        else
        {
          if(keyword.equals("PUT"))
          {
            value = 3;
          }
          else
          {
            if(keyword.equals("DELETE"))
            {
              value = 4;
            }
            else
            {
              if(keyword.equals("PATCH"))
              {
                value = 5;
              }
              else
              {
                if(keyword.equals("HEAD"))
                {
                  value = 6;
                }
                else
                {
                  if(keyword.equals("OPTIONS"))
                  {
                    value = 7;
                  }
                  else
                  {
                    if(keyword.equals("TRACE")) value = 8;
                    else
                    {
                      throw new IllegalArgumentException("No enum constant org.jsoup.Connection.Method.".concat(keyword));
                    }
                  }
                }
              }
            }
          }
        }
      }
      return value;
    }
  }

  /**
   * Any listener that is not a MediaListener throws ClassCastException.
   */
  @Override
  public void invoke(Object listener)
  {
    ((MediaListener) listener).onEvent();
  }
}

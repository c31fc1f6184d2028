/*
 * Checks the static mappings in HttpMethods between codes 1 to 8 and their method names. It also
 * checks which of those methods carry a request body, how unknown codes and names fail, and that
 * invoke passes exactly one event to a media listener.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class HttpMethodsTest {
    @Test
    public void mapsCodesAndNamesBothWaysAndPassesEventsOn() {
        String[] names = {"GET", "POST", "PUT", "DELETE", "PATCH", "HEAD", "OPTIONS", "TRACE"};
        // Only POST, PUT and PATCH have a body; the contains check works because no other name is
        // a substring of this string; for example, GET and HEAD do not appear in it.
        String withBody = "POST PUT PATCH";
        for (int code = 1; code <= 8; code++) {
            assertEquals(names[code - 1], HttpMethods.methodName(code));
            assertEquals(names[code - 1], HttpMethods.methodNameOrNull(code));
            assertEquals(code, HttpMethods.methodFromName(names[code - 1]));
            assertEquals(withBody.contains(names[code - 1]), HttpMethods.hasRequestBody(code));
        }
        int[] events = {0};
        // The listener is a lambda that counts its calls in a one-element array, so a count of 1
        // shows that invoke with a null argument and false called it once.
        new HttpMethods(null, false).invoke((media.MediaListener) () -> events[0]++);
        assertEquals(1, events[0]);
    }

    @Test
    public void unknownCodesAndNamesFail() {
        assertThrows(NullPointerException.class, () -> HttpMethods.methodName(9));
        assertThrows(NullPointerException.class, () -> HttpMethods.hasRequestBody(0));
        // Unlike methodName, which throws for code 9, methodNameOrNull returns the four-letter
        // text "null".
        assertEquals("null", HttpMethods.methodNameOrNull(9));
        assertThrows(IllegalArgumentException.class, () -> HttpMethods.methodFromName("FETCH"));
        assertThrows(NullPointerException.class, () -> HttpMethods.methodFromName(null));
    }
}

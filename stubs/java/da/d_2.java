// Stand-in for jsoup's Elements: a list of elements.
package da;

import java.util.ArrayList;

public class d_2 extends ArrayList<ba.i_2> {
}

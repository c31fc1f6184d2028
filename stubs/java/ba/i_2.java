// Stand-in for jsoup's Element, over the real jsoup element.
package ba;

import org.jsoup.nodes.Element;

public class i_2 {
    public final Element element;

    public i_2(Element element) {
        this.element = element;
    }

    /** The elements that match the CSS query. */
    public da.d_2 L(String cssQuery) {
        da.d_2 found = new da.d_2();
        for (Element match : element.select(cssQuery)) {
            found.add(new i_2(match));
        }
        return found;
    }

    /** The attribute's value, or "". */
    public String c(String name) {
        return element.attr(name);
    }
}

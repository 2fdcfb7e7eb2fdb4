package app.config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import org.dom4j.Element;

public abstract class XmlTask<T> implements Callable<T> {
    /**
     * 1 when built from a String, 2 when built from an Element.
     */
    public final int mode;
    /**
     * The original source to parse.
     */
    public String source;
    /**
     * The Element to parse.
     */
    public Element element;

    /**
     * Constructs a parse task with a String as source.
     */
    public XmlTask(String source) {
        this.source = source;
        this.mode = 1;
    }

    /**
     * Constructs a parse task with a org.dom4j.Element as source.
     */
    public XmlTask(Element element) {
        this.element = element;
        this.mode = 2;
    }

    /**
     * Find {@link org.dom4j.Element}s by element name.
     * <p>If no elements are found, returns an empty list.</p>
     */
    public static ArrayList findAllElements(Element e, String name) {
        ArrayList<Element> es = new ArrayList<>();
        Iterator iterator = e.elementIterator();
        while (iterator.hasNext()) {
            Element element = (Element) iterator.next();
            if (element.getName().equals(name)) {
                es.add(element);
            }
            if (element.elements().size() > 0) {
                es.addAll(findAllElements(element, name));
            }
        }
        return es;
    }

    /**
     * Find earliest {@link org.dom4j.Element} by element name.
     * <p>If no elements are found, returns null.</p>
     */
    public static Element findElement(Element e, String name) {
        if (e.getName().equals(name)) {
            return e;
        }
        Iterator iterator = e.elementIterator();
        while (iterator.hasNext()) {
            Element element = (Element) iterator.next();
            if (element.getName().equals(name)) {
                return element;
            }
            if (element.elements().size() > 0) {
                Element found = findElement(element, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

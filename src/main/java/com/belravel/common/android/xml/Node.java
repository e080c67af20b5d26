package com.belravel.common.android.xml;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/** An element of a parsed XML feed. */
public class Node {
    private final Element element;

    private Node(Element element) {
        this.element = element;
    }

    /** The root element of an XML document. */
    public static Node parse(String xml) throws Exception {
        return new Node(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml))).getDocumentElement());
    }

    /** The first child element with this name, or null. */
    public Node getChildWithName(String name) {
        List<Node> children = getChildrenWithName(name);
        return children.isEmpty() ? null : children.get(0);
    }

    /** The child elements with this name, in document order. */
    public List<Node> getChildrenWithName(String name) {
        List<Node> children = new ArrayList<>();
        for (org.w3c.dom.Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && name.equals(child.getNodeName()))
                children.add(new Node((Element) child));
        }
        return children;
    }

    /** The attribute's value, or null when the element has no such attribute. */
    public String getAttributeWithName(String name) {
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }
}

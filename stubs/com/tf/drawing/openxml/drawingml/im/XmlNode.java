/*
 * Part of the stand-in for the office framework's DrawingML reader: one element read by the tag
 * handlers (local name, attributes, child elements, text), kept so the result models can read it
 * once the element has ended.
 */
package com.tf.drawing.openxml.drawingml.im;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;

public class XmlNode {

    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<String, String>();
    private final List<XmlNode> children = new ArrayList<XmlNode>();
    private final StringBuilder text = new StringBuilder();

    public XmlNode(String name, Attributes attrs) {
        this.name = name;
        if (attrs != null) {
            for (int i = 0; i < attrs.getLength(); i++) {
                String local = attrs.getLocalName(i);
                String qName = attrs.getQName(i);
                if (local != null && local.length() > 0) {
                    attributes.put(local, attrs.getValue(i));
                }
                if (qName != null && qName.length() > 0) {
                    attributes.put(qName, attrs.getValue(i));
                }
            }
        }
    }

    /** @return the element's local name */
    public String getName() {
        return name;
    }

    /** @return the attribute by local or qualified name ("r:embed"), or null */
    public String getAttribute(String attrName) {
        return attributes.get(attrName);
    }

    public Integer getInt(String attrName) {
        String v = attributes.get(attrName);
        if (v == null) {
            return null;
        }
        try {
            return Integer.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Long getLong(String attrName) {
        String v = attributes.get(attrName);
        if (v == null) {
            return null;
        }
        try {
            return Long.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** xsd:boolean: "1"/"true" and "0"/"false" */
    public Boolean getBoolean(String attrName) {
        String v = attributes.get(attrName);
        if (v == null) {
            return null;
        }
        v = v.trim();
        return Boolean.valueOf("1".equals(v) || "true".equalsIgnoreCase(v) || "on".equalsIgnoreCase(v));
    }

    public void add(XmlNode child) {
        children.add(child);
    }

    public void appendText(String s) {
        text.append(s);
    }

    public String getText() {
        return text.toString();
    }

    public List<XmlNode> getChildren() {
        return children;
    }

    /** @return the first child with the local name, or null */
    public XmlNode getChild(String childName) {
        for (XmlNode n : children) {
            if (n.name.equals(childName)) {
                return n;
            }
        }
        return null;
    }

    /** @return the first child whose local name is one of the names, or null */
    public XmlNode getChildOf(String[] names) {
        for (XmlNode n : children) {
            for (int i = 0; i < names.length; i++) {
                if (n.name.equals(names[i])) {
                    return n;
                }
            }
        }
        return null;
    }

    public List<XmlNode> getChildren(String childName) {
        List<XmlNode> list = new ArrayList<XmlNode>();
        for (XmlNode n : children) {
            if (n.name.equals(childName)) {
                list.add(n);
            }
        }
        return list;
    }

    /** @return the node at the path of child names below this one, or null */
    public XmlNode find(String path) {
        XmlNode n = this;
        for (String part : path.split("/")) {
            n = n.getChild(part);
            if (n == null) {
                return null;
            }
        }
        return n;
    }

    public Iterator<XmlNode> iterator() {
        return children.iterator();
    }

    public String toString() {
        return "<" + name + " " + attributes + ">";
    }
}

/*
 * Stand-in for the office framework's CT_CoreProperties: the core document properties part
 * (docProps/core.xml), each element's text kept under its local name. Dates stay W3CDTF text.
 */
package com.tf.common.openxml.types;

import java.util.HashMap;
import java.util.Map;

public class CT_CoreProperties {

    private final Map<String, String> values = new HashMap<String, String>();

    /** Stores the text of the element with the given local name (e.g. "title", "created"). */
    public void setValue(String localName, String text) {
        values.put(localName, text);
    }

    public String getValue(String localName) {
        return values.get(localName);
    }

    /** @return the revision number, 0 when absent or not a number */
    public int getRevision() {
        try {
            String v = values.get("revision");
            return v == null ? 0 : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getCategory() {
        return values.get("category");
    }

    public String getContentStatus() {
        return values.get("contentStatus");
    }

    public String getContentType() {
        return values.get("contentType");
    }

    public String getCreated() {
        return values.get("created");
    }

    public String getCreator() {
        return values.get("creator");
    }

    public String getDescription() {
        return values.get("description");
    }

    public String getIdentifier() {
        return values.get("identifier");
    }

    public String getKeywords() {
        return values.get("keywords");
    }

    public String getLanguage() {
        return values.get("language");
    }

    public String getLastModifiedBy() {
        return values.get("lastModifiedBy");
    }

    public String getLastPrinted() {
        return values.get("lastPrinted");
    }

    public String getModified() {
        return values.get("modified");
    }

    public String getSubject() {
        return values.get("subject");
    }

    public String getTitle() {
        return values.get("title");
    }

    public String getVersion() {
        return values.get("version");
    }
}

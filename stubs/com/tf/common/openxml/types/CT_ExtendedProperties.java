/*
 * Stand-in for the office framework's CT_ExtendedProperties: the application properties part
 * (docProps/app.xml), each simple element's text kept under its local name. Counts read as 0 when
 * absent.
 */
package com.tf.common.openxml.types;

import java.util.HashMap;
import java.util.Map;

public class CT_ExtendedProperties {

    private final Map<String, String> values = new HashMap<String, String>();

    public void setValue(String localName, String text) {
        values.put(localName, text);
    }

    public String getValue(String localName) {
        return values.get(localName);
    }

    private int getInt(String localName) {
        String v = values.get(localName);
        if (v == null) {
            return 0;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getApplication() {
        return values.get("Application");
    }

    public String getCompany() {
        return values.get("Company");
    }

    public String getHyperlinkBase() {
        return values.get("HyperlinkBase");
    }

    public String getManager() {
        return values.get("Manager");
    }

    public String getPresentationFormat() {
        return values.get("PresentationFormat");
    }

    public String getTemplate() {
        return values.get("Template");
    }

    public int getCharacters() {
        return getInt("Characters");
    }

    public int getCharactersWithSpaces() {
        return getInt("CharactersWithSpaces");
    }

    public int getDocSecurity() {
        return getInt("DocSecurity");
    }

    public int getHiddenSlides() {
        return getInt("HiddenSlides");
    }

    public int getLines() {
        return getInt("Lines");
    }

    public int getMmClips() {
        return getInt("MMClips");
    }

    public int getNotes() {
        return getInt("Notes");
    }

    public int getPages() {
        return getInt("Pages");
    }

    public int getParagraphs() {
        return getInt("Paragraphs");
    }

    public int getSlides() {
        return getInt("Slides");
    }

    public int getTotalTime() {
        return getInt("TotalTime");
    }

    public int getWords() {
        return getInt("Words");
    }
}

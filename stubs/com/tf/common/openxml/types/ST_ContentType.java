/*
 * Stand-in for the office framework's ST_ContentType: a MIME content type of a package part
 * ("type/subtype", parameters allowed). Compared without regard to case.
 */
package com.tf.common.openxml.types;

import com.tf.common.openxml.exceptions.OpenXmlFormatException;

public class ST_ContentType {

    private final String value;

    public ST_ContentType(String value) throws OpenXmlFormatException {
        if (value == null) {
            throw new OpenXmlFormatException("null content type");
        }
        String v = value.trim();
        int slash = v.indexOf('/');
        if (slash <= 0 || slash == v.length() - 1 || v.indexOf(' ') >= 0 && v.indexOf(';') < 0) {
            throw new OpenXmlFormatException("bad content type: " + value);
        }
        this.value = v;
    }

    /** @return the media type without parameters, in lower case */
    private String bare() {
        int semi = value.indexOf(';');
        return (semi < 0 ? value : value.substring(0, semi)).trim().toLowerCase();
    }

    public boolean equals(Object o) {
        if (o instanceof ST_ContentType) {
            return bare().equals(((ST_ContentType) o).bare());
        }
        return false;
    }

    public int hashCode() {
        return bare().hashCode();
    }

    public String toString() {
        return value;
    }
}

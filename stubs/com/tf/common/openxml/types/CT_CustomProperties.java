/*
 * Stand-in for the office framework's CT_CustomProperties: the custom document properties part
 * (docProps/custom.xml), as name -> text value.
 */
package com.tf.common.openxml.types;

import java.util.LinkedHashMap;
import java.util.Map;

public class CT_CustomProperties {

    private final Map<String, String> properties = new LinkedHashMap<String, String>();

    public void setProperty(String name, String value) {
        properties.put(name, value);
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}

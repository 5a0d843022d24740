/*
 * Stand-in for the office framework's CT_Types: the package's [Content_Types].xml (Default
 * entries by extension, Override entries by part name).
 */
package com.tf.common.openxml.types;

import java.util.HashMap;
import java.util.Map;

public class CT_Types {

    private final Map<String, ST_ContentType> defaults = new HashMap<String, ST_ContentType>();
    private final Map<String, ST_ContentType> overrides = new HashMap<String, ST_ContentType>();

    public void addDefault(String extension, ST_ContentType type) {
        defaults.put(extension.toLowerCase(), type);
    }

    public void addOverride(String partName, ST_ContentType type) {
        overrides.put(normalize(partName), type);
    }

    private static String normalize(String partName) {
        String p = partName.replace('\\', '/');
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        return p.toLowerCase();
    }

    /**
     * @param partName the part name, with or without the leading slash
     * @return the Override entry's type, else the Default entry of the extension, else null
     */
    public ST_ContentType getContentType(String partName) {
        if (partName == null) {
            return null;
        }
        String p = normalize(partName);
        ST_ContentType t = overrides.get(p);
        if (t == null) {
            int dot = p.lastIndexOf('.');
            if (dot >= 0 && dot > p.lastIndexOf('/')) {
                t = defaults.get(p.substring(dot + 1));
            }
        }
        return t;
    }
}

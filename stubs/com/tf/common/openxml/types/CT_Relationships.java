/*
 * Stand-in for the office framework's CT_Relationships: the relationships part of one package
 * part (or of the package itself, whose source part is the empty name).
 */
package com.tf.common.openxml.types;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class CT_Relationships {

    private final String sourcePart;
    private final List<CT_Relationship> relationships = new ArrayList<CT_Relationship>();

    /** @param sourcePart zip entry name of the owning part ("" for the package) */
    public CT_Relationships(String sourcePart) {
        this.sourcePart = sourcePart;
    }

    public String getSourcePart() {
        return sourcePart;
    }

    public void add(CT_Relationship relationship) {
        relationships.add(relationship);
    }

    public CT_Relationship getByID(String id) {
        if (id == null) {
            return null;
        }
        for (CT_Relationship r : relationships) {
            if (id.equals(r.getId())) {
                return r;
            }
        }
        return null;
    }

    /** @return the relationships of the type in document order, or null when there are none */
    public CT_Relationship[] getByType(URI type) {
        List<CT_Relationship> found = new ArrayList<CT_Relationship>();
        for (CT_Relationship r : relationships) {
            if (r.getType() != null && r.getType().equals(type)) {
                found.add(r);
            }
        }
        return found.isEmpty() ? null : found.toArray(new CT_Relationship[found.size()]);
    }
}

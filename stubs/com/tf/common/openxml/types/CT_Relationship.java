/*
 * Stand-in for the office framework's CT_Relationship: one Relationship entry of a package
 * relationships part (Id, Type, Target, TargetMode).
 */
package com.tf.common.openxml.types;

import java.net.URI;

public class CT_Relationship {

    private final String id;
    private final URI type;
    private final URI target;
    private final boolean external;

    public CT_Relationship(String id, URI type, URI target, boolean external) {
        this.id = id;
        this.type = type;
        this.target = target;
        this.external = external;
    }

    public String getId() {
        return id;
    }

    public URI getType() {
        return type;
    }

    public URI getTarget() {
        return target;
    }

    /** @return whether the target is outside the package (TargetMode="External") */
    public boolean isExternal() {
        return external;
    }

    /**
     * Resolves the target against the part that owns the relationships: the zip entry name of the
     * target part without a leading slash (e.g. "ppt/slides/slide1.xml"). External targets are
     * returned as they are.
     */
    public URI toPartName(CT_Relationships owner) {
        if (external || target.isAbsolute()) {
            return target;
        }
        String source = owner == null ? null : owner.getSourcePart();
        URI base = URI.create("/" + (source == null ? "" : source));
        URI resolved = base.resolve(target).normalize();
        String path = resolved.getPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        try {
            return new URI(null, null, path, null);
        } catch (java.net.URISyntaxException e) {
            return URI.create(path);
        }
    }

    public String toString() {
        return id + " " + type + " -> " + target;
    }
}

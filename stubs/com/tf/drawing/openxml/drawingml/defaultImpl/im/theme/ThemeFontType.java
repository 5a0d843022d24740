/*
 * Stand-in for the office framework's theme font kinds: the major (headings) and minor (body)
 * fonts of a:fontScheme, each for Latin, East Asian and complex scripts.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.theme;

public enum ThemeFontType {
    MAJOR_LATIN("majorFont", "latin"),
    MAJOR_EAST_ASIAN("majorFont", "ea"),
    MAJOR_COMPLEX_SCRIPT("majorFont", "cs"),
    MINOR_LATIN("minorFont", "latin"),
    MINOR_EAST_ASIAN("minorFont", "ea"),
    MINOR_COMPLEX_SCRIPT("minorFont", "cs");

    private final String group;
    private final String script;

    private ThemeFontType(String group, String script) {
        this.group = group;
        this.script = script;
    }

    /** @return "majorFont" or "minorFont" */
    public String getGroup() {
        return group;
    }

    /** @return "latin", "ea" or "cs" */
    public String getScript() {
        return script;
    }
}

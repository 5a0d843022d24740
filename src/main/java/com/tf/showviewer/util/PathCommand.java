package com.tf.showviewer.util;

/**
 * The commands of a VML path string that PathParser understands, with the number of
 * parameters each takes. The relative forms add their coordinates to the current point.
 */
public enum PathCommand {

    /**
     * For example, "c" takes 6 parameters: two control points and an end point. Only CURVETO and
     * R_CURVETO take more than 2.
     */
    MOVETO("m", 2, false),
    R_MOVETO("t", 2, true),
    LINETO("l", 2, false),
    R_LINETO("r", 2, true),
    CURVETO("c", 6, false),
    R_CURVETO("v", 6, true),
    CLOSELOOP("x", 0, false),
    /** VML has no token of its own for a relative close; it is never parsed. */
    R_CLOSELOOP(null, 0, true),
    END("e", 0, false),
    /** VML has no token of its own for a relative end; it is never parsed. */
    R_END(null, 0, true);

    private final String token;
    private final byte paramCount;
    private final boolean relative;

    private PathCommand(String token, int paramCount, boolean relative) {
        this.token = token;
        // The count is kept as a byte, which holds counts up to 127.
        this.paramCount = (byte) paramCount;
        this.relative = relative;
    }

    /**
     * Returns the number of parameters the command takes.
     */
    public byte paramCount() {
        return paramCount;
    }

    public boolean isRelative() {
        return relative;
    }

    /**
     * Returns the command written as the given token, or null if the token is no command
     * (for example a number).
     */
    public static PathCommand fromToken(String token) {
        // Tokens match case-sensitively, so "M" gives null. The commands with a null token never
        // match, and fromToken(null) returns null.
        PathCommand[] commands = values();
        for (int i = 0; i < commands.length; i++) {
            if (commands[i].token != null && commands[i].token.equals(token)) {
                return commands[i];
            }
        }
        return null;
    }
}

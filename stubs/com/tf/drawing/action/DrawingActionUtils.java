/*
 * Stand-in for the office framework's DrawingActionUtils: texts of the drawing actions.
 */
package com.tf.drawing.action;

import java.util.HashMap;
import java.util.Map;

public class DrawingActionUtils {

    private static final Map TOOL_TIPS = new HashMap();

    static {
        TOOL_TIPS.put("FILLCOLOR", "Fill Color");
        TOOL_TIPS.put("FONTCOLOR", "Font Color");
        TOOL_TIPS.put("LINECOLOR", "Line Color");
    }

    private DrawingActionUtils() {
    }

    /**
     * Returns the tool tip of the drawing action with the given name (the name itself for a
     * name without one).
     */
    public static String getToolTipText(String actionName) {
        String text = (String) TOOL_TIPS.get(actionName);
        return (text != null) ? text : actionName;
    }
}

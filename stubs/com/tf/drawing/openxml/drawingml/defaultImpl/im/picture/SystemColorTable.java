/*
 * Stand-in for the office framework's DrawingML system colour table: the ST_SystemColorVal names,
 * taken from java.awt.SystemColor.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture;

import java.awt.Color;
import java.awt.SystemColor;
import java.util.HashMap;
import java.util.Map;

public class SystemColorTable {

    private static final Map<String, Color> COLORS = new HashMap<String, Color>();

    static {
        COLORS.put("scrollBar", SystemColor.scrollbar);
        COLORS.put("background", SystemColor.desktop);
        COLORS.put("activeCaption", SystemColor.activeCaption);
        COLORS.put("inactiveCaption", SystemColor.inactiveCaption);
        COLORS.put("menu", SystemColor.menu);
        COLORS.put("window", SystemColor.window);
        COLORS.put("windowFrame", SystemColor.windowBorder);
        COLORS.put("menuText", SystemColor.menuText);
        COLORS.put("windowText", SystemColor.windowText);
        COLORS.put("captionText", SystemColor.activeCaptionText);
        COLORS.put("activeBorder", SystemColor.activeCaptionBorder);
        COLORS.put("inactiveBorder", SystemColor.inactiveCaptionBorder);
        COLORS.put("highlight", SystemColor.textHighlight);
        COLORS.put("highlightText", SystemColor.textHighlightText);
        COLORS.put("btnFace", SystemColor.control);
        COLORS.put("btnShadow", SystemColor.controlShadow);
        COLORS.put("grayText", SystemColor.textInactiveText);
        COLORS.put("btnText", SystemColor.controlText);
        COLORS.put("inactiveCaptionText", SystemColor.inactiveCaptionText);
        COLORS.put("btnHighlight", SystemColor.controlLtHighlight);
        COLORS.put("3dDkShadow", SystemColor.controlDkShadow);
        COLORS.put("3dLight", SystemColor.controlHighlight);
        COLORS.put("infoText", SystemColor.infoText);
        COLORS.put("infoBk", SystemColor.info);
    }

    private SystemColorTable() {
    }

    /** @return the RGB of the system colour name (a:sysClr/@val) on this system, black when unknown */
    public static int toRgb(String name) {
        Color c = COLORS.get(name);
        return c == null ? 0 : c.getRGB() & 0xFFFFFF;
    }
}

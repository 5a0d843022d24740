package com.tf.showviewer.filter.slidetiming;

import java.awt.Color;

/**
 * Constants specific to animating text.
 */
public class TextStyleConstants {
    
    /**
     * Color used to highlight text.
     */
    public static final Color HIGHLIGHT_COLOR = new Color(130, 10, 160);
    
    /**
     * Bold font style name.
     */
    public static final String BOLD_STYLE = "Bold";
    
    /**
     * Italic (See BOLD)
     */    
    public static final String ITALIC_STYLE = "Italic";
    
    /**
     * Underline (See BOLD).
     */    
    public static final String UNDERLINE_STYLE = "Underline";

}

/*
 * Stand-in for the office framework's PageLayoutView. This is a plain stand-in for the
 * framework's renderer: the view of an auto shape of a group type, painted like any auto shape
 * with text (see ShapeTextView); it keeps the font render context its text is measured with.
 */
package com.tf.drawing;

import java.awt.font.FontRenderContext;

public class PageLayoutView extends ShapeTextView {

    private FontRenderContext fontRenderContext;

    public PageLayoutView(PageLayout shape, ViewHost host) {
        super(shape, host);
    }

    public void setFontRenderContext(FontRenderContext frc) {
        this.fontRenderContext = frc;
    }

    public FontRenderContext getFontRenderContext() {
        return fontRenderContext;
    }
}

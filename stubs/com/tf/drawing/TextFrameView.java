/*
 * Stand-in for the office framework's TextFrameView. This is a plain stand-in for the
 * framework's renderer: the view of a text frame (a text box) in a view context; it keeps the
 * font render context its text is measured with.
 */
package com.tf.drawing;

import java.awt.font.FontRenderContext;

public class TextFrameView extends TextShapeView {

    private FontRenderContext fontContext;

    public TextFrameView(PageLayout shape, ViewContext context) {
        super(shape, context);
    }

    public void setFontContext(FontRenderContext fontContext) {
        this.fontContext = fontContext;
    }

    public FontRenderContext getFontContext() {
        return fontContext;
    }
}

package com.tf.showviewer.util;

import com.tf.drawing.RectShapeStyle;
import com.tf.drawing.Shape2;
import com.tf.showviewer.doc.PageSetup;
import com.tf.showviewer.doc.drawingmodel.LayoutPreset;
import com.tf.showviewer.doc.drawingmodel.ShowAutoShape;

import java.awt.Dimension;
import java.awt.Rectangle;

/**
 * Default places of the placeholders on a slide of the given page size, used when a
 * placeholder finds no place of its own on the layout or master.
 */
public class PlaceholderDefaults {

    private PlaceholderDefaults() {
    }

    /**
     * Returns a shape anchored at the default place of the given placeholder type
     * (the binary placeholder codes: title, body, centered title, subtitle, date, slide number,
     * footer, vertical title and body; anything else gets the body's place).
     */
    public static Shape2 getDefaultShape(PageSetup pageSettings, int placeholderType) {
        Dimension size = pageSettings.getSlideSize();
        Rectangle page = new Rectangle(0, 0, size.width, size.height);

        ShowAutoShape shape = new ShowAutoShape();
        shape.setAnchor(new RectShapeStyle(getPreset(placeholderType).toAbsolute(page)));
        return shape;
    }

    private static LayoutPreset getPreset(int placeholderType) {
        switch (placeholderType) {
        case 1:
        case 13:
            return LayoutPreset.TITLE;
        case 3:
        case 15:
            return LayoutPreset.CENTER_TITLE;
        case 4:
        case 16:
            return LayoutPreset.SUBTITLE;
        case 7:
            return LayoutPreset.DATE;
        case 8:
            return LayoutPreset.SLIDE_NUMBER;
        case 9:
            return LayoutPreset.FOOTER;
        case 17:
            return LayoutPreset.VERTICAL_TITLE;
        case 18:
            return LayoutPreset.VERTICAL_BODY;
        default:
            return LayoutPreset.BODY;
        }
    }
}

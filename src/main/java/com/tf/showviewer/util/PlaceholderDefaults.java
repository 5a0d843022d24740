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
     * Returns a shape anchored at the default place of the given placeholder type, as
     * DrawingModelUtil.getPlaceholderType gives it: 0 title, 1 body, 2 the date, number and
     * footer group (placed as the footer).
     */
    public static Shape2 getDefaultShape(PageSetup pageSettings, int placeholderType) {
        Dimension size = pageSettings.getSlideSize();
        // The page is placed at the origin so the anchor is in slide coordinates.
        Rectangle page = new Rectangle(0, 0, size.width, size.height);

        ShowAutoShape shape = new ShowAutoShape();
        // toAbsolute places the preset within the page rectangle, so the result follows the slide
        // size.
        shape.setAnchor(new RectShapeStyle(getPreset(placeholderType).toAbsolute(page)));
        return shape;
    }

    private static LayoutPreset getPreset(int placeholderType) {
        switch (placeholderType) {
        case 0:
            return LayoutPreset.TITLE;
        case 2:
            return LayoutPreset.FOOTER;
        // Type 1 and any unknown type get the body place.
        default:
            return LayoutPreset.BODY;
        }
    }
}

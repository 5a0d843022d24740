/*
 * Stand-in for the office framework's BorderStyle: a border as the table view paints it; its
 * fill is the line colour.
 */
package com.tf.drawing;

public class BorderStyle extends BorderFormat {

    public BorderStyle() {
    }

    public BorderStyle(PropertyBag source) {
        super(source);
    }

    /**
     * Returns the line's paint as a solid fill of the line colour.
     */
    public FillFormat getFill() {
        FillFormat fill = new FillFormat();
        fill.setColor(getColor());
        fill.setOpacity(getOpacity());
        return fill;
    }
}

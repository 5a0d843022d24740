/*
 * Stand-in for the office framework's TextBoxStyle: the text frame settings of a shape as the
 * table code sees them; the same property set as TextFormat.
 */
package com.tf.drawing;

public class TextBoxStyle extends TextFormat {

    public TextBoxStyle() {
    }

    public TextBoxStyle(PropertyBag source) {
        super(source);
    }
}

/*
 * Stand-in for the office framework's EffectStyle: a shape's effects as the .pptx reader sets
 * them; the same property set as EffectFormat, with the effect colour.
 */
package com.tf.drawing;

public class EffectStyle extends EffectFormat {

    public static final PropertyKey COLOR = new PropertyKey("EffectFormat", "color");

    public EffectStyle() {
    }

    public ColorValue getColor() {
        return (ColorValue) getValue(COLOR);
    }

    public void setColor(ColorValue color) {
        setValue(COLOR, color);
    }
}

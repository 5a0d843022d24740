/*
 * Stand-in for the office framework's EffectFormat: a shape's effects (shadow, glow and the
 * like) as a property set with the effect colour; the viewer only stores them.
 */
package com.tf.drawing;

public class EffectFormat extends PropertyBag {

    public static final PropertyKey COLOR = new PropertyKey("EffectFormat", "color");

    public EffectFormat() {
    }

    public EffectFormat(PropertyBag source) {
        super(source);
    }

    /**
     * Returns the colour of the effect (the shadow colour), null if not set.
     */
    public ColorValue getColor() {
        return (ColorValue) getValue(COLOR);
    }

    public void setColor(ColorValue color) {
        setValue(COLOR, color);
    }
}

/*
 * Stand-in for the office framework's EffectFormat: a shape's effects (glow, soft edges and
 * the like) as a property set; the viewer only stores them.
 */
package com.tf.drawing;

public class EffectFormat extends PropertyBag {

    public EffectFormat() {
    }

    public EffectFormat(PropertyBag source) {
        super(source);
    }
}

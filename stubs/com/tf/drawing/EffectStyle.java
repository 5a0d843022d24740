/*
 * Stand-in for the office framework's EffectStyle: a shape's effects as the .pptx reader sets
 * them; the same property set as EffectFormat.
 */
package com.tf.drawing;

public class EffectStyle extends EffectFormat {

    public EffectStyle() {
    }
}

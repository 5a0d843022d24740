/*
 * Stand-in for the office framework's DrawingML effect entry of an effect container.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

public class EffectElement {

    private final Object effect;

    public EffectElement(Object effect) {
        this.effect = effect;
    }

    /** @return the effect: a ShadowEffect, an EffectContainer or the element itself */
    public Object getEffect() {
        return effect;
    }
}

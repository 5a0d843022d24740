/*
 * Stand-in for the office framework's DrawingML a:effectDag / a:cont model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EffectContainer {

    private final List<EffectElement> effects = new ArrayList<EffectElement>();

    public EffectContainer(XmlNode node) {
        for (XmlNode c : node.getChildren()) {
            effects.add(new EffectElement(EffectList.readEffect(c)));
        }
    }

    /** @return the EffectElement entries in document order */
    public Iterator getEffects() {
        return effects.iterator();
    }
}

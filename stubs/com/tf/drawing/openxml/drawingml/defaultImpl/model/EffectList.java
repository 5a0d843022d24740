/*
 * Stand-in for the office framework's DrawingML a:effectLst model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class EffectList {

    private final XmlNode node;

    public EffectList(XmlNode node) {
        this.node = node;
    }

    /** @return the outer shadow (or inner/preset shadow) of the list, or null */
    public ShadowEffect getShadow() {
        XmlNode s = node.getChildOf(new String[] {"outerShdw", "innerShdw", "prstShdw"});
        return s == null ? null : new ShadowEffect(s);
    }

    /** @return the model of one effect element */
    static Object readEffect(XmlNode n) {
        String name = n.getName();
        if (name.equals("outerShdw") || name.equals("innerShdw") || name.equals("prstShdw")) {
            return new ShadowEffect(n);
        } else if (name.equals("cont") || name.equals("effectDag")) {
            return new EffectContainer(n);
        }
        return n;
    }

    /** @return the model of an effect properties element (a:effectLst or a:effectDag), or null */
    public static Object read(XmlNode parent) {
        if (parent == null) {
            return null;
        }
        XmlNode lst = parent.getChild("effectLst");
        if (lst != null) {
            return new EffectList(lst);
        }
        XmlNode dag = parent.getChild("effectDag");
        return dag == null ? null : new EffectContainer(dag);
    }
}

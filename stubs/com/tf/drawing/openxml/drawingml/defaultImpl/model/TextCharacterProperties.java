/*
 * Stand-in for the office framework's DrawingML text character properties (a:rPr, a:defRPr,
 * a:endParaRPr).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;
import com.tf.drawing.openxml.drawingml.simpletypes.TextUnderlineType;

public class TextCharacterProperties {

    protected final XmlNode node;

    public TextCharacterProperties(XmlNode node) {
        this.node = node;
    }

    public Boolean getBold() {
        return node.getBoolean("b");
    }

    public Boolean getItalic() {
        return node.getBoolean("i");
    }

    public TextUnderlineType getUnderline() {
        return TextUnderlineType.fromValue(node.getAttribute("u"));
    }

    /** @return the size in 1/100 point */
    public Value<Integer> getSize() {
        return Value.of(node.getInt("sz"));
    }

    /** @return the baseline shift in 1/1000 % */
    public Value<Integer> getBaseline() {
        return Value.of(node.getInt("baseline"));
    }

    private static TextFont font(XmlNode n) {
        return n == null ? null : new TextFont(n);
    }

    public TextFont getLatinFont() {
        return font(node.getChild("latin"));
    }

    public TextFont getEastAsianFont() {
        return font(node.getChild("ea"));
    }

    public TextFont getComplexScriptFont() {
        return font(node.getChild("cs"));
    }

    /** @return the fill of the text (SolidFill, NoFill or the fill element), or null */
    public Value<Object> getFill() {
        XmlNode f = node.getChildOf(new String[] {"solidFill", "noFill", "gradFill", "blipFill", "pattFill", "grpFill"});
        if (f == null) {
            return null;
        }
        if (f.getName().equals("solidFill")) {
            return new Value<Object>(new SolidFill(f));
        } else if (f.getName().equals("noFill")) {
            return new Value<Object>(new NoFill());
        }
        return new Value<Object>(f);
    }

    /** @return the effects (EffectList or EffectContainer), or null */
    public Value<Object> getEffectProperties() {
        return Value.of(EffectList.read(node));
    }

    /** @return the click hyperlink of the run, or null */
    public Hyperlink getHyperlink() {
        XmlNode h = node.getChild("hlinkClick");
        return h == null ? null : new Hyperlink(h);
    }
}

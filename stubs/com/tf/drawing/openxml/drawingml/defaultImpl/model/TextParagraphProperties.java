/*
 * Stand-in for the office framework's DrawingML text paragraph properties (a:pPr, a:lvlNpPr).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;
import com.tf.drawing.openxml.drawingml.simpletypes.TextAlignType;

public class TextParagraphProperties {

    protected final XmlNode node;

    public TextParagraphProperties(XmlNode node) {
        this.node = node;
    }

    private static Value<Object> spacing(XmlNode n) {
        if (n == null) {
            return null;
        }
        XmlNode pct = n.getChild("spcPct");
        if (pct != null) {
            return new Value<Object>(new SpacingPercent(pct));
        }
        XmlNode pts = n.getChild("spcPts");
        return pts == null ? null : new Value<Object>(new SpacingPoints(pts));
    }

    /** @return SpacingPercent or SpacingPoints */
    public Value<Object> getLineSpacing() {
        return spacing(node.getChild("lnSpc"));
    }

    public Value<Object> getSpaceBefore() {
        return spacing(node.getChild("spcBef"));
    }

    public Value<Object> getSpaceAfter() {
        return spacing(node.getChild("spcAft"));
    }

    /** @return the outline level 0..8, or null */
    public Value<Integer> getLevel() {
        return Value.of(node.getInt("lvl"));
    }

    public TextAlignType getAlignment() {
        return TextAlignType.fromValue(node.getAttribute("algn"));
    }

    /** @return BulletColorFollowText or BulletColor */
    public Value<Object> getBulletColor() {
        if (node.getChild("buClrTx") != null) {
            return new Value<Object>(new BulletColorFollowText());
        }
        XmlNode c = node.getChild("buClr");
        return c == null ? null : new Value<Object>(new BulletColor(c));
    }

    /** @return BulletSizeFollowText, BulletSizePercent or BulletSizePoints */
    public Value<Object> getBulletSize() {
        if (node.getChild("buSzTx") != null) {
            return new Value<Object>(new BulletSizeFollowText());
        }
        XmlNode p = node.getChild("buSzPct");
        if (p != null) {
            return new Value<Object>(new BulletSizePercent(p));
        }
        XmlNode t = node.getChild("buSzPts");
        return t == null ? null : new Value<Object>(new BulletSizePoints(t));
    }

    /** @return BulletFontFollowText or BulletFont */
    public Value<Object> getBulletFont() {
        if (node.getChild("buFontTx") != null) {
            return new Value<Object>(new BulletFontFollowText());
        }
        XmlNode f = node.getChild("buFont");
        return f == null ? null : new Value<Object>(new BulletFont(f));
    }

    /** @return NoBullet, AutoNumberBullet, BulletCharacter or PictureBullet */
    public Value<Object> getBullet() {
        if (node.getChild("buNone") != null) {
            return new Value<Object>(new NoBullet());
        }
        XmlNode n = node.getChild("buAutoNum");
        if (n != null) {
            return new Value<Object>(new AutoNumberBullet(n));
        }
        n = node.getChild("buChar");
        if (n != null) {
            return new Value<Object>(new BulletCharacter(n));
        }
        n = node.getChild("buBlip");
        return n == null ? null : new Value<Object>(new PictureBullet(n));
    }

    public Boolean getEastAsianLineBreak() {
        return node.getBoolean("eaLnBrk");
    }

    /** @return the left margin in EMU */
    public Value<Value<Integer>> getMarginLeft() {
        Integer v = node.getInt("marL");
        return v == null ? null : new Value<Value<Integer>>(new Value<Integer>(v));
    }

    /** @return the first line indent in EMU */
    public Value<Value<Integer>> getIndent() {
        Integer v = node.getInt("indent");
        return v == null ? null : new Value<Value<Integer>>(new Value<Integer>(v));
    }

    /** @return the default tab size in EMU */
    public Value<Integer> getDefaultTabSize() {
        return Value.of(node.getInt("defTabSz"));
    }

    public TextTabStopList getTabStopList() {
        XmlNode t = node.getChild("tabLst");
        return t == null ? null : new TextTabStopList(t);
    }

    /** @return the level's default run properties (a:defRPr), or null */
    public RunProperties getDefaultRunProperties() {
        XmlNode r = node.getChild("defRPr");
        return r == null ? null : new RunProperties(r);
    }
}

/*
 * Stand-in for the office framework's DrawingML style model: what a theme (or theme override)
 * holds - the colour scheme, the font scheme and the format scheme's style lists - and the colour
 * map state it is used with.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.StyleListener;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.StyleOverrideResolver;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.TextMapper;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.FillStyleContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im.ColorMapOverride;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im.ColorMapping;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im.ShowColorMapper;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.theme.ThemeColorTable;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.theme.ThemeFontType;
import com.tf.drawing.openxml.drawingml.im.XmlNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawingStyleModel {

    private final String name;
    /** colour scheme slot (dk1, lt1, ..., folHlink) -> RRGGBB */
    private final Map<String, String> colors = new HashMap<String, String>();
    private final Map<ThemeFontType, String> fonts = new HashMap<ThemeFontType, String>();
    private final List<XmlNode> fillStyles = new ArrayList<XmlNode>();
    private final List<XmlNode> backgroundFillStyles = new ArrayList<XmlNode>();
    private final List<XmlNode> lineStyles = new ArrayList<XmlNode>();
    private final List<XmlNode> effectStyles = new ArrayList<XmlNode>();

    private ColorMapping colorMapping;
    private ColorMapOverride colorMapOverride;
    private ShowColorMapper colorMapper;
    private StyleOverrideResolver styleLayer;
    private TextMapper owner;
    private final List<StyleListener> listeners = new ArrayList<StyleListener>();

    /**
     * @param theme the a:theme element, or the a:themeOverride element (colour scheme, font
     *        scheme and format scheme directly below it)
     */
    public DrawingStyleModel(XmlNode theme) {
        name = theme.getAttribute("name");
        XmlNode elements = theme.getChild("themeElements");
        if (elements == null) {
            elements = theme;
        }
        XmlNode clr = elements.getChild("clrScheme");
        if (clr != null) {
            for (XmlNode slot : clr.getChildren()) {
                XmlNode c = slot.getChildOf(ColorModel.NAMES);
                if (c == null) {
                    continue;
                }
                String hex = null;
                if (c.getName().equals("srgbClr")) {
                    hex = c.getAttribute("val");
                } else if (c.getName().equals("sysClr")) {
                    hex = c.getAttribute("lastClr");
                }
                if (hex == null) {
                    hex = String.format("%06X", Integer.valueOf(ColorModel.read(c).toDrawingMLColor(null).getValue()));
                }
                colors.put(slot.getName(), hex);
            }
        }
        XmlNode fontScheme = elements.getChild("fontScheme");
        if (fontScheme != null) {
            for (ThemeFontType t : ThemeFontType.values()) {
                XmlNode f = fontScheme.find(t.getGroup() + "/" + t.getScript());
                if (f != null && f.getAttribute("typeface") != null) {
                    fonts.put(t, f.getAttribute("typeface"));
                }
            }
        }
        XmlNode fmt = elements.getChild("fmtScheme");
        if (fmt != null) {
            add(fillStyles, fmt.getChild("fillStyleLst"));
            add(backgroundFillStyles, fmt.getChild("bgFillStyleLst"));
            add(lineStyles, fmt.getChild("lnStyleLst"));
            add(effectStyles, fmt.getChild("effectStyleLst"));
        }
    }

    private static void add(List<XmlNode> list, XmlNode parent) {
        if (parent != null) {
            list.addAll(parent.getChildren());
        }
    }

    public String getName() {
        return name;
    }

    /** The theme this model belongs to; its fill styles resolve their scheme colours through it. */
    public void setOwner(TextMapper owner) {
        this.owner = owner;
    }

    /** @return RRGGBB of a colour scheme slot, or null */
    public String getSchemeColor(String slot) {
        return colors.get(slot);
    }

    /**
     * @return the colour scheme slot a mapped name (bg1, tx1, ...) stands for: through the
     *         slide's override, else the master's colour map, else the default map (bg1 lt1,
     *         tx1 dk1, bg2 lt2, tx2 dk2); a name that needs no map is returned as it is
     */
    public String mapColor(String key) {
        String slot = null;
        if (colorMapOverride != null) {
            slot = colorMapOverride.map(key);
        }
        if (slot == null && colorMapping != null) {
            slot = colorMapping.map(key);
        }
        if (slot == null) {
            if (key.equals("bg1")) {
                slot = "lt1";
            } else if (key.equals("tx1")) {
                slot = "dk1";
            } else if (key.equals("bg2")) {
                slot = "lt2";
            } else if (key.equals("tx2")) {
                slot = "dk2";
            } else {
                slot = key;
            }
        }
        return slot;
    }

    /** @return the table entry: the style layer's first, then this theme's */
    public String resolveThemeColor(ThemeColorTable table, String key) {
        if (styleLayer != null) {
            String v = styleLayer.resolveThemeColor(table, key);
            if (v != null) {
                return v;
            }
        }
        return table == ThemeColorTable.COLOR_MAP ? mapColor(key) : getSchemeColor(key);
    }

    /** @return the typeface of the theme font, "" when the theme names none */
    public String getFontName(ThemeFontType type) {
        String f = fonts.get(type);
        return f == null ? "" : f;
    }

    /**
     * @param index 1..999 the fill style list, 1001.. the background fill style list
     * @return the fill style (its placeholder colours unresolved), or null
     */
    public FillStyleContext getFillStyleContext(int index) {
        XmlNode fill = null;
        if (index >= 1001 && index - 1001 < backgroundFillStyles.size()) {
            fill = backgroundFillStyles.get(index - 1001);
        } else if (index >= 1 && index - 1 < fillStyles.size()) {
            fill = fillStyles.get(index - 1);
        }
        return fill == null ? null : FillStyleContext.read(fill, owner, null);
    }

    /** @return the line style (a:ln) at the 1-based index, or null */
    public XmlNode getLineStyle(int index) {
        return index >= 1 && index - 1 < lineStyles.size() ? lineStyles.get(index - 1) : null;
    }

    public void setColorMapping(ColorMapping mapping) {
        this.colorMapping = mapping;
        fireChanged();
    }

    public void setColorMapOverride(ColorMapOverride override) {
        this.colorMapOverride = override;
        fireChanged();
    }

    public void setColorMapper(ShowColorMapper mapper) {
        this.colorMapper = mapper;
    }

    /** Puts a style layer (a theme override) over the theme's colours, or removes it (null). */
    public void setStyleLayer(StyleOverrideResolver layer) {
        this.styleLayer = layer;
        fireChanged();
    }

    public void addListener(StyleListener listener) {
        listeners.add(listener);
    }

    private void fireChanged() {
        for (StyleListener l : listeners) {
            l.styleChanged(this);
        }
    }
}

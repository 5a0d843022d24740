/*
 * Reads the twelve slot attributes of a color map element and applies them in several places. It
 * stores the raw names on the handler, then builds a ColorMapping from them and sets it on both
 * the reader's style resolver theme and the reader. Last, it resolves a color array through that
 * theme and the names, and hands one shared ColorSchemeRecord to the current document list and the
 * current list state.
 */
package com.tf.showviewer.filter.xml;

import java.awt.Color;
import java.util.HashMap;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.Theme;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im.ColorMapping;
import com.tf.drawing.openxml.drawingml.simpletypes.ColorSchemeIndex;
import com.tf.drawing.openxml.drawingml.simpletypes.SchemeColor;
import com.tf.showviewer.filter.binary.record.ColorSchemeRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class ClrMapAction extends ElementHandler {
    
    ClrMapAction(PresentationHandler2 owner) {
        super(owner, new String[] { "handoutMaster", "notesMaster", "sldMaster" });
    }

    @Override
    public void start(String qName, Attributes attributes) throws SAXException {
        
        // Slot order matters because setColorMapNames and loadColorScheme receive this same array:
        // index 0 to 11 holds bg1, tx1, bg2, tx2, accent1 to accent6, hlink and folHlink.
        String[] colorNames = new String[12];
        
        // An absent attribute leaves null in its slot, and that null passes unchanged to the name
        // store, to ColorSchemeIndex.parse and to loadColorScheme.
        colorNames[0]  = attributes.getValue("bg1");
        colorNames[1]  = attributes.getValue("tx1");
        colorNames[2]  = attributes.getValue("bg2");
        colorNames[3]  = attributes.getValue("tx2");
        colorNames[4]  = attributes.getValue("accent1");
        colorNames[5]  = attributes.getValue("accent2");
        colorNames[6]  = attributes.getValue("accent3");
        colorNames[7]  = attributes.getValue("accent4");
        colorNames[8]  = attributes.getValue("accent5");
        colorNames[9]  = attributes.getValue("accent6");
        colorNames[10] = attributes.getValue("hlink");
        colorNames[11] = attributes.getValue("folHlink");
        
        this.getHandler().setColorMapNames(colorNames);
        
        Theme theme = this.getReader().getStyleResolver();
        
        ColorMapping colorMapping = new ColorMapping(theme);
        // Raw HashMap from each SchemeColor slot to the ColorSchemeIndex parsed from the name in
        // the matching array slot.
        HashMap map = new HashMap();
        
        map.put(SchemeColor.bg1, ColorSchemeIndex.parse(colorNames[0]));
        map.put(SchemeColor.tx1, ColorSchemeIndex.parse(colorNames[1]));
        map.put(SchemeColor.bg2, ColorSchemeIndex.parse(colorNames[2]));
        map.put(SchemeColor.tx2, ColorSchemeIndex.parse(colorNames[3]));
        map.put(SchemeColor.accent1, ColorSchemeIndex.parse(colorNames[4]));
        map.put(SchemeColor.accent2, ColorSchemeIndex.parse(colorNames[5]));
        map.put(SchemeColor.accent3, ColorSchemeIndex.parse(colorNames[6]));
        map.put(SchemeColor.accent4, ColorSchemeIndex.parse(colorNames[7]));
        map.put(SchemeColor.accent5, ColorSchemeIndex.parse(colorNames[8]));
        map.put(SchemeColor.accent6, ColorSchemeIndex.parse(colorNames[9]));
        map.put(SchemeColor.hlink, ColorSchemeIndex.parse(colorNames[10]));
        map.put(SchemeColor.folHlink, ColorSchemeIndex.parse(colorNames[11]));
        
        colorMapping.setMapping(map);
        
        theme.setColorMapping(colorMapping);
        
        // The reader keeps the same ColorMapping instance that was just set on the theme.
        this.getReader().setColorMapping(colorMapping);
        
        Color[] loadColorScheme = TextPropertyApplier.loadColorScheme(theme, colorNames);
        // One record object goes to both the document list and the list state, so a later change
        // to it through either one is seen by the other.
        ColorSchemeRecord colorScheme = new ColorSchemeRecord();
        colorScheme.setColors(loadColorScheme);
        
        this.getHandler().getCurrentDocList().setColorScheme(colorScheme);
        this.getHandler().getCurrentListState().setColorScheme(colorScheme);
    }
}

/*
 * In plain parse mode, builds a ColorSchemeRecord from the text mapper and the handler's color map
 * names, then sets it on the current document list. It turns off the master scheme when a theme
 * override is pending, and clears that override afterwards.
 */
package com.tf.showviewer.filter.xml;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.StyleOverrideResolver;
import com.tf.showviewer.filter.binary.record.ColorSchemeRecord;

import java.awt.Color;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class MasterClrMappingAction
	extends ElementHandler {

    MasterClrMappingAction(PresentationHandler2 context) {
	super(context, new String[] {"clrMapOvr"});
    }

    @Override
    public void start(String uri, Attributes attributes) throws SAXException {
	// In any other mode, start does nothing, and the pending theme override is kept.
	if (getHandler().getCurrentListState().getMode() == ParseState.MODE_PLAIN) {
	    Color[] colors = TextPropertyApplier.loadColorScheme(getHandler().getTextMapper(), getHandler()
	    	.getColorMapNames());
	    ColorSchemeRecord scheme = new ColorSchemeRecord();
	    scheme.setColors(colors);
	    getHandler().getCurrentDocList().setColorScheme(scheme);

	    // With a theme override present the master scheme is switched off for this list.
	    if (getHandler().getThemeOverride() != null) {
		getHandler().getCurrentDocList().setUseMasterScheme(false);
	    }

	    // The clear must follow the check above, or the master scheme would never be switched off;
	    // it runs whether or not an override was set.
	    getHandler().setThemeOverride(null);
	}
    }
}

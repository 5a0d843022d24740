/*
 * Implements SchemeIndexSource with only one working lookup: resolveSchemeIndex asks the wrapped
 * VmlThemeSource. The other methods return fixed null or 0 values.
 */
package com.tf.showviewer.filter.xml;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.SchemeIndexSource;
import com.tf.drawing.openxml.vml.im.VmlThemeSource;
import com.tf.showviewer.ShowLog;

import java.awt.geom.Dimension2D;

public class ThemeResolver
	implements SchemeIndexSource {
    private VmlThemeSource source = null;

    public ThemeResolver(VmlThemeSource source) {
	this.source = source;
    }

    public String getSchemeName(int index) {
	return null;
    }

    public int getColorIndex(int index) {
	return 0;
    }

    public int getLineIndex(int index) {
	return 0;
    }

    public Dimension2D getSize(int index) {
	return null;
    }

    /**
     * Returns 0 when there is no source, or when the lookup throws anything. The throwable is
     * logged and not rethrown.
     */
    public int resolveSchemeIndex(String schemeName) {
	if (source == null) {
	    return 0;
	}
	int index = 0;
	try {
	    index = source.getSchemeIndex(schemeName);
	} catch (Throwable e) {
	    ShowLog.warn(e);
	}
	return index;
    }
}

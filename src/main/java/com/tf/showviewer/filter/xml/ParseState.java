/*
 * Holds the state for parsing one part. The mode given at construction decides which model is
 * built: a ShapeSlot of kind 3 for master and layout, or a ShowModel for plain. The object then
 * carries the part's color map names, color scheme, layout, master and theme URIs, and its list of
 * collected ShapeInfo entries. The add* methods copy fill properties onto the root shape's fill
 * style, which is also what getBackground returns.
 */
package com.tf.showviewer.filter.xml;

import com.tf.drawing.ColorValue;
import com.tf.drawing.FillStyle;
import com.tf.drawing.Shape2;
import com.tf.showviewer.doc.ShapeSlot;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.filter.binary.record.ColorSchemeRecord;
import com.tf.showviewer.util.DrawingModelUtil;

import java.net.URI;
import java.util.ArrayList;

public class ParseState {
    /**
     * These are compared against mode in createDocument. They are plain static ints, not
     * constants.
     */
    public static int MODE_PLAIN = 0;
    public static int MODE_LAYOUT = 1;
    public static int MODE_MASTER = 2;
    private int mode = MODE_PLAIN;
    private PresentationHandler2 context;
    private ShowModel document;
    private String[] colorMapNames;
    private ColorSchemeRecord colorScheme;

    private URI layoutUri;
    private URI masterUri;
    private URI themeUri;
    /**
     * This is a raw list whose entries are cast to ShapeInfo in hasExternalLinks.
     */
    private ArrayList list = new ArrayList();
    private boolean master = false;

    public ParseState(PresentationHandler2 context, int mode) {
	this.context = context;
	this.mode = mode;
	// The model is built only here. A later setMode changes getMode but does not rebuild or swap
	// the model.
	createDocument();
    }

    public boolean hasExternalLinks() {
	boolean found = false;
	// Returns true if any entry's shape has no arrow by DrawingModelUtil.hasArrow. The loop keeps
	// scanning after a match, and an empty list returns false.
	for (int i = 0; i < list.size(); ++i) {
	    ShapeInfo info = (ShapeInfo) list.get(i);
	    if (!DrawingModelUtil.hasArrow(info.getShape())) {
		found = true;
	    }
	}
	return found;
    }

    private ShowModel createDocument() {
	// Master and layout modes both build a ShapeSlot with kind 3; only plain mode builds a
	// ShowModel. An unknown mode leaves document null.
	if (mode == MODE_MASTER) {
	    document = new ShapeSlot(context.getDocument(), 3);
	} else if (mode == MODE_PLAIN) {
	    document = new ShowModel(context.getDocument());
	} else if (mode == MODE_LAYOUT) {
	    document = new ShapeSlot(context.getDocument(), 3);
	}
	return document;
    }

    public ShowModel getModel() {
	return document;
    }

    /**
     * @return the background shape of the part's slide, layout or master
     */
    public Shape2 getBackground() {
	return document.getRootShape();
    }

    /**
     * Sets fill type 0 with the given color, and scales alpha from 0–255 to 0.0–1.0. For example,
     * 255 gives 1.0 and 128 gives about 0.502.
     */
    public void addFill(ColorValue fill, int alpha) {
	FillStyle style = document.getRootShape()
		.getFillStyle();
	style.setType(0);
	style.setColor((ColorValue) null);
	style.setColor(fill);
	style.setOpacity(alpha / 255.0);
    }

    /**
     * Copies only the type and color from the other style; gradient, blip and tile settings stay
     * as they were.
     */
    public void addLineAlt(FillStyle otherStyle) {
	FillStyle thisStyle = document.getRootShape()
		.getFillStyle();
	thisStyle.setType(otherStyle.getType());
	thisStyle.setColor(otherStyle.getColor());
    }

    /**
     * Copies the type and all gradient settings, but not the color.
     */
    public void addLine(FillStyle otherStyle) {
	FillStyle thisStyle = document.getRootShape()
		.getFillStyle();
	thisStyle.setType(otherStyle.getType());
	thisStyle.setGradientColors(otherStyle.getGradientColors());
	thisStyle.setGradientAngle(otherStyle.getGradientAngle());
	thisStyle.setGradientFocus(otherStyle.getGradientFocus());
	thisStyle.setGradientShading(otherStyle.getGradientShading());
    }

    /**
     * Copies the type, the blip and its opacity, the tile and its scale, and the color, but no
     * gradient settings.
     */
    public void addConnectorLine(FillStyle otherStyle) {
	FillStyle thisStyle = document.getRootShape()
		.getFillStyle();
	thisStyle.setType(otherStyle.getType());
	thisStyle.setBlip(otherStyle.getBlip());
	thisStyle.setBlipOpacity(otherStyle.getBlipOpacity());
	thisStyle.setTile(otherStyle.getTile());
	thisStyle.setTileScale(otherStyle.getTileScale());
	thisStyle.setColor(otherStyle.getColor());
    }

    public String[] getColorMapNames() {
	return colorMapNames;
    }

    public void setColorMapNames(String[] colorMapNames) {
	this.colorMapNames = colorMapNames;
    }

    public int getMode() {
	return mode;
    }

    public void setMode(int mode) {
	this.mode = mode;
    }

    public URI getMasterUri() {
	return masterUri;
    }

    public void setMasterUri(URI masterUri) {
	this.masterUri = masterUri;
    }

    public URI getThemeUri() {
	return themeUri;
    }

    public void setThemeUri(URI themeUri) {
	this.themeUri = themeUri;
    }

    public URI getLayoutUri() {
	return layoutUri;
    }

    public void setLayoutUri(URI layoutUri) {
	this.layoutUri = layoutUri;
    }

    public ArrayList getShapeInfos() {
	return list;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in getShapeInfos.
     */
    public void setList(ArrayList list) {
	this.list = list;
    }

    public ColorSchemeRecord getColorScheme() {
	return colorScheme;
    }

    public void setColorScheme(ColorSchemeRecord colorScheme) {
	this.colorScheme = colorScheme;
    }

    public boolean isMaster() {
	return master;
    }

    public void setMaster(boolean master) {
	this.master = master;
    }
}

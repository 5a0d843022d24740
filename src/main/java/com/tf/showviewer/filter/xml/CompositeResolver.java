/*
 * Layers an override resolver over a base resolver. For shape, text, picture and layout contexts,
 * theme colors, and enum and unit values, it asks the overrides first and falls back to the base
 * only when the overrides return null. If both return null, the caller gets null. Name and index
 * lookups and the model come from the base alone. Listeners are registered with both layers.
 */
package com.tf.showviewer.filter.xml;

import com.tf.drawing.openxml.drawingml.defaultImpl.StyleValue;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.StyleListener;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.StyleOverrideResolver;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.StyleResolver;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.LayoutContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.NamedContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.ShapeContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.TextContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.theme.ThemeColorTable;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.DrawingStyleModel;
import com.tf.drawing.openxml.drawingml.simpletypes.STEnumType;
import com.tf.drawing.openxml.drawingml.simpletypes.STUnitType;

public class CompositeResolver
	implements StyleResolver {
    /**
     * Both references are set once in the constructor and used by every call, so neither may be
     * null.
     */
    private StyleResolver base;
    private StyleOverrideResolver overrides;
    public CompositeResolver(StyleResolver base, StyleOverrideResolver overrides) {
	this.base = base;
	this.overrides = overrides;
    }

    /**
     * Named and indexed lookups go straight to the base, so an override layer never affects them.
     */
    public NamedContext findContextByName(String name) {
	return base.findContextByName(name);
    }

    public DrawingStyleModel getModel() {
	return base.getModel();
    }

    public NamedContext findContextByIndex(int index, String name) {
	return base.findContextByIndex(index, name);
    }

    /**
     * Null is the only "no override" signal. Any non-null context from the overrides hides the
     * base's context for that index, and the base is not called.
     */
    public ShapeContext findShapeContext(int index) {
	ShapeContext context = overrides.findShapeContext(index);
	if (context == null) {
	    context = base.findShapeContext(index);
	}
	return context;
    }

    public TextContext findTextContext(int index) {
	TextContext context = overrides.findTextContext(index);
	if (context == null) {
	    context = base.findTextContext(index);
	}
	return context;
    }

    public ShapeContext findPictureContext(int index) {
	ShapeContext context = overrides.findPictureContext(index);
	if (context == null) {
	    context = base.findPictureContext(index);
	}
	return context;
    }

    /**
     * The same table and key are passed to the base when the overrides give no color.
     */
    public String resolveThemeColor(ThemeColorTable table, String key) {
	String color = overrides.resolveThemeColor(table, key);
	if (color == null) {
	    color = base.resolveThemeColor(table, key);
	}
	return color;
    }

    public LayoutContext findLayoutContext(int index) {
	LayoutContext context = overrides.findLayoutContext(index);
	if (context == null) {
	    context = base.findLayoutContext(index);
	}
	return context;
    }

    public StyleValue resolveEnumValue(STEnumType stenum) {
	StyleValue value = overrides.resolveEnumValue(stenum);
	if (value == null) {
	    value = base.resolveEnumValue(stenum);
	}
	return value;
    }

    public StyleValue resolveUnitValue(STUnitType unit) {
	StyleValue value = overrides.resolveUnitValue(unit);
	if (value == null) {
	    value = base.resolveUnitValue(unit);
	}
	return value;
    }

    /**
     * The same listener instance goes to both layers, base first.
     */
    public void addListener(StyleListener listener) {
	base.addListener(listener);
	overrides.addListener(listener);
    }
}

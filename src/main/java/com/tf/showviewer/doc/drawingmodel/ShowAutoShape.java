/*
 * A drawing shape for slides that can hand all property reads and writes to a delegate PageLayout.
 * Without a delegate, it fills missing properties from a shape view built by a ShowModel parent.
 * When DrawingModelUtil reports a fill, plain rectangle geometry is stored as RelativeBounds and
 * rescaled against the shape on every read. Placement id and container type are kept in model
 * fields through DrawingModelUtil. The DocumentListener callbacks do nothing.
 */
package com.tf.showviewer.doc.drawingmodel;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.RectShapeStyle;
import com.tf.drawing.ShapeParent;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeStyle;
import com.tf.drawing.PageLayout;
import com.tf.drawing.PropertyBag;
import com.tf.drawing.PropertyKey;
import com.tf.showviewer.doc.ShowModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import com.tf.showviewer.util.DrawingModelUtil;

import java.awt.Rectangle;
import java.util.Map;

public class ShowAutoShape extends PageLayout implements DocumentListener {
    /**
     * When non-null, getProperty, setProperty and setProperties go entirely to this object.
     * getTextBody and the other accessors still use this shape's own state.
     */
    private PageLayout delegate;

    /**
     * Group name shared by the five property keys below.
     */
    public static final String PROPERTY_GROUP = "ShowProperty";

    public static final PropertyKey HYPERLINK_ID_PROPERTY = new PropertyKey(PROPERTY_GROUP, "hyperlinkID");
    public static final PropertyKey ANIMATION_INFO_PROPERTY = new PropertyKey(PROPERTY_GROUP, "animationInfo");
    public static final PropertyKey SOURCE_ID_PROPERTY = new PropertyKey(PROPERTY_GROUP, "sourceID");
    public static final PropertyKey EXTERNAL_OBJECT_PROPERTY = new PropertyKey(PROPERTY_GROUP, "externalObject");
    public static final PropertyKey SOUND_OBJECT_PROPERTY = new PropertyKey(PROPERTY_GROUP, "soundObject");

    public ShowAutoShape() {
    }

    public ShowAutoShape(int beginArrow) {
        super(beginArrow);
    }

    /**
     * Delegates at once, so the properties map inherited by this shape is bypassed for property
     * access.
     */
    public ShowAutoShape(PageLayout pageLayout) {
        this();
        setDelegate(pageLayout);
    }

    public PageLayout getDelegate() {
        return delegate;
    }

    public void setDelegate(PageLayout pageLayout) {
        this.delegate = pageLayout;
    }

    /**
     * The client shape, when present, must be a ShapeModel, or the cast throws.
     */
    public boolean isLocked() {
        if (getClientShape() != null) {
            return ((ShapeModel) getClientShape()).isLocked();
        }
        return false;
    }

    /**
     * Guards on hasProperty(CLIENT_SHAPE) rather than on a non-null getClientShape(). The shape
     * found must still be a ShapeModel.
     */
    public boolean isPlaceholder() {
        if (hasProperty(CLIENT_SHAPE)) {
            return ((ShapeModel) getClientShape()).isPlaceholder();
        }
        return false;
    }

    /**
     * The id is stored in the arrow-mode field through DrawingModelUtil.
     */
    public int getPlacementId() {
        return DrawingModelUtil.getModelArrowMode(this);
    }

    public void setPlacementId(int placementId) {
        DrawingModelUtil.setModelArrowMode(this, placementId);
    }

    /**
     * The type is stored in the fill-mode field. setGeometry skips relative wrapping when it
     * equals 19.
     */
    public int getContainerType() {
        return DrawingModelUtil.getModelFillMode(this);
    }

    public void setContainerType(int type) {
        DrawingModelUtil.setModelFillMode(this, type);
    }

    /**
     * True only when the format is not hidden and DrawingModelUtil.isTextBlank returns true.
     */
    public boolean isShownInSlide() {
        return !getFormat().isHidden() && DrawingModelUtil.isTextBlank(this);
    }

    /**
     * Shape type 75 or 201 qualifies on its own; 75 is also the type MediaAutoShape applies in its
     * defaults. Otherwise an arrow or a fill/solid setting decides.
     */
    public boolean isPlaceholderShape() {
        int repType = getShapeType();
        return repType == 75 ||
            repType == 201 ||
            DrawingModelUtil.hasArrow(this) ||
            DrawingModelUtil.isFillOrSolid(this);
    }

    /**
     * An explicit line-hidden property wins. Without one, the line counts as hidden unless the
     * shape has an arrow.
     */
    @Override
    public boolean isLineHidden() {
        if (hasProperty(LINE_HIDDEN)) {
            return super.isLineHidden();
        }
        return DrawingModelUtil.hasArrow(this) ? false : true;
    }
    
    /**
     * This getter has side effects when the shape has a fill. A plain RectShapeStyle is passed
     * back through setGeometry to be wrapped, then reread. Under container type 19 it comes back
     * unwrapped, so the RelativeBounds step is skipped. A RelativeBounds is then re-resolved
     * against this shape: if all four relative edges lie in 0..1, its absolute rect is recomputed
     * from the shape bounds. Otherwise the relative rect is recomputed from the absolute rect.
     */
    @Override
    public ShapeStyle getGeometry() {
        ShapeStyle geometry = super.getGeometry();

        if (DrawingModelUtil.hasFill(this)) {
            // Absolute bounds are replaced by relative bounds.
            if (!(geometry instanceof RelativeBounds)) {
                if (geometry instanceof RectShapeStyle) {
                    setGeometry(geometry);
                    geometry = super.getGeometry();
                }
            }
            // Recompute the bounds against this shape.
            if (geometry instanceof RelativeBounds) {
                ((RelativeBounds) geometry).applyBounds(this);
            }
        }

        return geometry;
    }

    /**
     * Wrapping starts from the default unit RelativeBounds and copies in the absolute rect first.
     * applyRelativeBounds then derives the relative rect from that rect and this shape's bounds,
     * so reversing the two steps would compute from an empty rect. Geometry that is already
     * relative, or not a RectShapeStyle, is stored unchanged.
     */
    @Override
    public void setGeometry(ShapeStyle geometry) {
        ShapeStyle relativeGeometry = geometry;

        // Absolute bounds are wrapped in relative bounds, except when the container type is 19.
        if (DrawingModelUtil.hasFill(this) && DrawingModelUtil.getModelFillMode(this) != 19) {
            // Check if the new geometry is absolute bounds.
            if (!(geometry instanceof RelativeBounds)) {
                if (geometry instanceof RectShapeStyle) {
                    // Compute relative bounds from the absolute bounds.
                    Rectangle absoluteBounds = ((RectShapeStyle) geometry).getRect();

                    relativeGeometry = new RelativeBounds();
                    ((RelativeBounds) relativeGeometry).setRect(absoluteBounds);
                    ((RelativeBounds) relativeGeometry).applyRelativeBounds(this);
                }
            }
        }

        super.setGeometry(relativeGeometry);
    }

    /**
     * Three sources are consulted in turn: the delegate, the local map, then a model shape view. A
     * delegate answers completely, including its own default. A missing local value is read from
     * the view only for supported keys in the "ShapeProperty" or "AutoShapeProperty" groups. A
     * present mergeable value takes the view's value merged in, without that group check. The
     * key's default is used when all sources give null.
     */
    @Override
    public Object getProperty(PropertyKey prop) {
        Object currentPropertyValue = null;
        if (delegate != null) {
            return delegate.getProperty(prop);
        } else {
            currentPropertyValue = properties.get(prop);
            if (currentPropertyValue == null) {
                if (isSupportedProperty(prop)) {
                    ShapeParent parent = this.getShapeParent();

                    if ((parent != null) && (parent instanceof ShowModel)) {
                        String grp = prop.getGroup();
                        if (grp.equals("ShapeProperty") || grp.equals("AutoShapeProperty")) {
                            ShowModel model = (ShowModel) parent;
                            PropertyBag shapeView = model.createShapeView(this);
                            if (shapeView != null) {
                                currentPropertyValue = shapeView.getValue(prop);
                            }
                        }
                    }
                }
            } else {
                // Mergeable values are cast to PropertyBag. The merge changes the stored local
                // object in place, so later reads see the merged content.
                if (prop.isMergeable() && getShapeParent() != null && isSupportedProperty(prop)) {
                    ShapeParent parent = this.getShapeParent();

                    if (parent != null && parent instanceof ShowModel) {
                        ShowModel model = (ShowModel) parent;
                        PropertyBag shapeView = model.createShapeView(this);
                        if (shapeView != null) {
                            Object obj = shapeView.getValue(prop);
                            // A view value equal to the local one is not merged again.
                            if (obj != null && !obj.equals(currentPropertyValue)) {
                                ((PropertyBag) currentPropertyValue).merge((PropertyBag) obj);
                            }
                        }
                    }
                }
            }
        }

        return (currentPropertyValue != null) ? currentPropertyValue : prop.getDefaultValue();
    }

    /**
     * With a delegate set, writes never reach this shape's own map, so getTextBody will not see
     * them.
     */
    @Override
    public void setProperty(PropertyKey property, Object propertyValue) {
        if (delegate != null) {
            delegate.setProperty(property, propertyValue);
        } else {
            super.setProperty(property, propertyValue);
        }
    }

    @Override
    public void setProperties(Map propList) {
        if (delegate != null) {
            delegate.setProperties(propList);
        } else {
            super.setProperties(propList);
        }
    }

    /**
     * Document changes are ignored; all three callbacks are empty.
     */
    public void insertUpdate(DocumentEvent e) {
    }

    public void changedUpdate(DocumentEvent e) {

    }

    public void removeUpdate(DocumentEvent e) {
    }

    /**
     * The "isMaster" label prints DrawingModelUtil.isFillOrSolid, not a master lookup.
     */
    @Override
    public String toString() {
        return "<ShowAutoShape id=" + getId() + " type=" + getShapeType() + " placementID: " + getPlacementId() +
            " isMaster: " + DrawingModelUtil.isFillOrSolid(this) + " container: " + getShapeParent() +
            " master: " + getMaster() + ">";
    }

    /**
     * When the copy's text container is a TextContainer, its text is re-pointed at the copy so it
     * does not refer back to this shape.
     */
    @Override
    public Shape2 copyShape() {
        Shape2 dest = super.copyShape();
        if (dest.getTextContainer() instanceof TextContainer) {
            ((TextContainer) dest.getTextContainer()).getText().setShape(dest);
        }

        return dest;
    }

    /**
     * Reads CLIENT_SHAPE straight from the local map, skipping the delegate and the shape-view
     * fallback.
     */
    public DrawingShape getTextBody() {
        return (DrawingShape) properties.get(CLIENT_SHAPE);
    }

    /**
     * Returns whether this shape supports the specified property.
     */
    private boolean isSupportedProperty(PropertyKey prop) {
        // Every key except NON_INHERITED_PROPERTY counts as supported, so only that key is kept
        // from the shape-view fallback and merge.
        return prop.equals(NON_INHERITED_PROPERTY) ? false : true;
    }

}

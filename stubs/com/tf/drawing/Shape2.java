/*
 * Stand-in for the office framework's Shape2: the shape model. A shape has an id and a shape
 * type (the Office drawing shape types: 1 rectangle, 3 ellipse, 20 line, 75 picture frame, 202
 * text box, ...), a parent (a slide or a group), a geometry (ShapeStyle) and a set of
 * properties (fill, line, shadow and text formats, picture, text, client data) looked up with
 * the key's default when not set.
 */
package com.tf.drawing;

import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class Shape2 implements ChildShape, Cloneable {

    public static final String SHAPE_GROUP = "ShapeProperty";

    public static final PropertyKey FILL_FORMAT = new PropertyKey(SHAPE_GROUP, "fillFormat", null, true);
    public static final PropertyKey LINE_FORMAT = new PropertyKey(SHAPE_GROUP, "lineFormat", null, true);
    public static final PropertyKey SHADOW_FORMAT = new PropertyKey(SHAPE_GROUP, "shadowFormat", null, true);
    public static final PropertyKey THREE_D_FORMAT = new PropertyKey(SHAPE_GROUP, "threeDFormat", null, true);
    public static final PropertyKey EFFECT_FORMAT = new PropertyKey(SHAPE_GROUP, "effectFormat", null, true);
    public static final PropertyKey EXTENDED_FORMAT = new PropertyKey(SHAPE_GROUP, "extendedFormat", null, true);
    public static final PropertyKey TEXT_FORMAT = new PropertyKey(SHAPE_GROUP, "textFormat", null, true);
    public static final PropertyKey PICTURE_FORMAT = new PropertyKey(SHAPE_GROUP, "pictureFormat");
    public static final PropertyKey TEXT_PROPERTY = new PropertyKey(SHAPE_GROUP, "text");
    public static final PropertyKey TAB_STOPS = new PropertyKey(SHAPE_GROUP, "tabStops");
    public static final PropertyKey SHAPE_DATA = new PropertyKey(SHAPE_GROUP, "shapeData");
    public static final PropertyKey MASTER = new PropertyKey(SHAPE_GROUP, "master");
    public static final PropertyKey ROTATION = new PropertyKey(SHAPE_GROUP, "rotation", Double.valueOf(0));
    public static final PropertyKey FLIP_HORIZONTAL = new PropertyKey(SHAPE_GROUP, "flipH", Boolean.FALSE);
    public static final PropertyKey FLIP_VERTICAL = new PropertyKey(SHAPE_GROUP, "flipV", Boolean.FALSE);
    public static final PropertyKey HIDDEN = new PropertyKey(SHAPE_GROUP, "hidden", Boolean.FALSE);
    public static final PropertyKey ADJUSTMENTS = new PropertyKey(SHAPE_GROUP, "adjustments");
    public static final PropertyKey VERTICES = new PropertyKey(SHAPE_GROUP, "vertices");

    /** The host application's data of the shape (a DrawingShape). */
    public static final PropertyKey CLIENT_SHAPE = new PropertyKey("AutoShapeProperty", "clientShape");
    /** Whether the outline is hidden. */
    public static final PropertyKey LINE_HIDDEN = new PropertyKey("AutoShapeProperty", "lineHidden", Boolean.FALSE);
    /** A property that is never taken over from the slide's inherited shape properties. */
    public static final PropertyKey NON_INHERITED_PROPERTY = new PropertyKey("AutoShapeProperty", "nonInherited");

    /** The same keys under the names the .pptx reader uses. */
    public static final PropertyKey KEY_FILL_FORMAT = FILL_FORMAT;
    public static final PropertyKey KEY_LINE_FORMAT = LINE_FORMAT;
    public static final PropertyKey KEY_EFFECT_FORMAT = EFFECT_FORMAT;
    public static final PropertyKey KEY_EXTENDED_FORMAT = EXTENDED_FORMAT;
    public static final PropertyKey KEY_TEXT_FORMAT = TEXT_FORMAT;

    protected int id;
    protected int shapeType;
    protected ShapeParent parent;
    protected ShapeParent owner;
    protected ShapeStyle shapeStyle;
    protected Map properties = new HashMap();
    protected Object clientData;
    protected ShapeTransform transform = new ShapeTransform();
    protected boolean selected;
    protected Shape2 original;
    protected DocumentBase document;
    protected int idCounter;

    protected Shape2() {
    }

    protected Shape2(int shapeType) {
        this.shapeType = shapeType;
    }

    // ---- identity and type

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /** Same as {@link #getId()}. */
    public int getShapeId() {
        return id;
    }

    public void setShapeId(long id) {
        this.id = (int) id;
    }

    public int getType() {
        return shapeType;
    }

    /** Same as {@link #getType()}. */
    public int getShapeType() {
        return shapeType;
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    /**
     * True for shapes with a preset geometry (the auto shapes: every type but 0, the free form).
     */
    public boolean isAutoShape() {
        return shapeType != 0;
    }

    // ---- parent, owner and groups

    /**
     * Returns what holds the shape: a slide or a group.
     */
    public ShapeParent getParent() {
        return parent;
    }

    public void setParent(ShapeParent parent) {
        this.parent = parent;
    }

    /**
     * True if the shape is inside a group (its parent is a shape).
     */
    public boolean hasParent() {
        return parent instanceof Shape2;
    }

    /** Same as {@link #getParent()}. */
    public ShapeParent getShapeParent() {
        return parent;
    }

    /** Same as {@link #getParent()}. */
    public ShapeParent getContainer() {
        return parent;
    }

    /**
     * Returns the group the shape is in, null if it is not in a group.
     */
    public GroupShape getGroup() {
        return (parent instanceof GroupShape) ? (GroupShape) parent : null;
    }

    /**
     * Returns the slide that owns the shape: the one set with {@link #setOwner(ShapeParent)},
     * else the first parent up the groups that is not a shape.
     */
    public ShapeParent getOwner() {
        if (owner != null) {
            return owner;
        }
        ShapeParent p = parent;
        while (p instanceof Shape2) {
            Shape2 s = (Shape2) p;
            if (s.owner != null) {
                return s.owner;
            }
            p = s.parent;
        }
        return p;
    }

    public void setOwner(ShapeParent owner) {
        this.owner = owner;
    }

    /**
     * Returns the document the shape belongs to: the one set with
     * {@link #setDocument(DocumentBase)}, else the document of the slide that owns the shape
     * (null without one).
     */
    public DocumentBase getDocument() {
        if (document != null) {
            return document;
        }
        ShapeParent slide = getOwner();
        return (slide != null) ? slide.getOwnerDocument() : null;
    }

    public void setDocument(DocumentBase document) {
        this.document = document;
    }

    /**
     * Returns the last id given to a shape of the drawing this shape is the root of.
     */
    public int getIdCounter() {
        return idCounter;
    }

    public void setIdCounter(int idCounter) {
        this.idCounter = idCounter;
    }

    /** Same as {@link #getOwner()}. */
    public ShapeParent getSlide() {
        return getOwner();
    }

    // ---- geometry

    public ShapeStyle getShapeStyle() {
        return shapeStyle;
    }

    public void setShapeStyle(ShapeStyle style) {
        this.shapeStyle = style;
    }

    /** Same as {@link #getShapeStyle()}. */
    public ShapeStyle getStyle() {
        return getShapeStyle();
    }

    /** Same as {@link #setShapeStyle(ShapeStyle)}. */
    public void setStyle(ShapeStyle style) {
        setShapeStyle(style);
    }

    /** Same as {@link #getShapeStyle()}. */
    public ShapeStyle getGeometry() {
        return getShapeStyle();
    }

    /** Same as {@link #setShapeStyle(ShapeStyle)}. */
    public void setGeometry(ShapeStyle style) {
        setShapeStyle(style);
    }

    /** Same as {@link #getShapeStyle()}. */
    public ShapeStyle getBounds() {
        return getShapeStyle();
    }

    /** Same as {@link #setShapeStyle(ShapeStyle)}. */
    public void setBounds(ShapeStyle style) {
        setShapeStyle(style);
    }

    /** Same as {@link #getShapeStyle()}. */
    public ShapeStyle getAnchor() {
        return getShapeStyle();
    }

    /** Same as {@link #setShapeStyle(ShapeStyle)}. */
    public void setAnchor(ShapeStyle style) {
        setShapeStyle(style);
    }

    /** Same as {@link #getShapeStyle()}. */
    public ShapeStyle getFormat() {
        return getShapeStyle();
    }

    /**
     * Returns the shape's rectangle in slide (model) coordinates, null without a geometry.
     */
    public Rectangle getRect() {
        if (getShapeStyle() instanceof ShapeGeometry) {
            return ((ShapeGeometry) getShapeStyle()).computeRect(this);
        }
        if (getShapeStyle() instanceof ShapeBoundsProvider) {
            return ((ShapeBoundsProvider) getShapeStyle()).getBoundsOf(this);
        }
        return null;
    }

    public ShapeTransform getTransform() {
        return transform;
    }

    public void setTransform(ShapeTransform transform) {
        this.transform = (transform != null) ? transform : new ShapeTransform();
    }

    /**
     * Returns the rotation in degrees, clockwise.
     */
    public double getRotation() {
        Object value = getProperty(ROTATION);
        return (value instanceof Number) ? ((Number) value).doubleValue() : 0;
    }

    public void setRotation(double degrees) {
        setProperty(ROTATION, Double.valueOf(degrees));
    }

    public boolean isFlipHorizontal() {
        return Boolean.TRUE.equals(getProperty(FLIP_HORIZONTAL));
    }

    public boolean isFlipVertical() {
        return Boolean.TRUE.equals(getProperty(FLIP_VERTICAL));
    }

    public void setFlipHorizontal(boolean flip) {
        setProperty(FLIP_HORIZONTAL, Boolean.valueOf(flip));
    }

    public void setFlipVertical(boolean flip) {
        setProperty(FLIP_VERTICAL, Boolean.valueOf(flip));
    }

    /**
     * Flips the shape vertically (a line then runs from bottom left to top right).
     */
    public void setFlipped(boolean flipped) {
        setFlipVertical(flipped);
    }

    public boolean isHidden() {
        return Boolean.TRUE.equals(getProperty(HIDDEN));
    }

    public void setHidden(boolean hidden) {
        setProperty(HIDDEN, Boolean.valueOf(hidden));
    }

    public boolean hasAdjustments() {
        return getProperty(ADJUSTMENTS) != null;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    // ---- properties

    /**
     * Returns the property's value, or the key's default when it is not set.
     */
    public Object getProperty(PropertyKey key) {
        Object value = properties.get(key);
        return (value != null) ? value : key.getDefaultValue();
    }

    /**
     * Sets a property; null removes it.
     */
    public void setProperty(PropertyKey key, Object value) {
        if (value == null) {
            properties.remove(key);
        } else {
            properties.put(key, value);
        }
    }

    public boolean hasProperty(PropertyKey key) {
        return properties.containsKey(key);
    }

    public void removeProperty(PropertyKey key) {
        properties.remove(key);
    }

    /**
     * Sets all the properties of the map (PropertyKey to value).
     */
    public void setProperties(Map props) {
        for (Iterator i = props.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            setProperty((PropertyKey) entry.getKey(), entry.getValue());
        }
    }

    /** Same as {@link #getProperty(PropertyKey)}. */
    public Object getAttribute(PropertyKey key) {
        return getProperty(key);
    }

    /** Same as {@link #setProperty(PropertyKey, Object)}. */
    public void setAttribute(PropertyKey key, Object value) {
        setProperty(key, value);
    }

    /** Same as {@link #setProperty(PropertyKey, Object)}. */
    public void putAttribute(PropertyKey key, Object value) {
        setProperty(key, value);
    }

    /** Same as {@link #hasProperty(PropertyKey)}. */
    public boolean hasAttribute(PropertyKey key) {
        return hasProperty(key);
    }

    // ---- formats

    /**
     * Returns the shape's own format under the key (not one taken over from elsewhere), storing
     * the given new one when the shape has none of the kind.
     */
    public PropertyBag ownFormat(PropertyKey key, Class kind, PropertyBag created) {
        Object value = properties.get(key);
        if (!kind.isInstance(value)) {
            if (value instanceof PropertyBag) {
                created.merge((PropertyBag) value);
            }
            properties.put(key, created);
            value = created;
        }
        return (PropertyBag) value;
    }

    public FillFormat getFillFormat() {
        Object value = getProperty(FILL_FORMAT);
        if (!(value instanceof FillFormat)) {
            value = new FillStyle();
            setProperty(FILL_FORMAT, value);
        }
        return (FillFormat) value;
    }

    public void setFillFormat(FillFormat format) {
        setProperty(FILL_FORMAT, format);
    }

    public FillStyle getFillStyle() {
        FillFormat format = getFillFormat();
        if (!(format instanceof FillStyle)) {
            format = new FillStyle(format);
            setProperty(FILL_FORMAT, format);
        }
        return (FillStyle) format;
    }

    public void setFillStyle(FillFormat style) {
        setProperty(FILL_FORMAT, style);
    }

    /** Same as {@link #setFillStyle(FillFormat)}. */
    public void setFill(FillFormat style) {
        setFillStyle(style);
    }

    public LineFormat getLineFormat() {
        Object value = getProperty(LINE_FORMAT);
        if (!(value instanceof LineFormat)) {
            value = (value instanceof PropertyBag) ? new LineStyle((PropertyBag) value) : new LineStyle();
            setProperty(LINE_FORMAT, value);
        }
        return (LineFormat) value;
    }

    /**
     * Sets the outline. A fill set as outline (as the .pptx reader does) gives its colour and
     * visibility to the line.
     */
    public void setLineFormat(PropertyBag format) {
        if (format instanceof FillFormat) {
            FillFormat fill = (FillFormat) format;
            LineStyle line = new LineStyle();
            line.setVisible(fill.isFilled());
            line.setColor(fill.getFillColor());
            format = line;
        }
        setProperty(LINE_FORMAT, format);
    }

    public LineStyle getLineStyle() {
        LineFormat format = getLineFormat();
        if (!(format instanceof LineStyle)) {
            format = new LineStyle(format);
            setProperty(LINE_FORMAT, format);
        }
        return (LineStyle) format;
    }

    public void setLineStyle(LineFormat style) {
        setProperty(LINE_FORMAT, style);
    }

    public ShadowStyle getShadowStyle() {
        Object value = getProperty(SHADOW_FORMAT);
        if (!(value instanceof ShadowStyle)) {
            value = new ShadowStyle();
            setProperty(SHADOW_FORMAT, value);
        }
        return (ShadowStyle) value;
    }

    public void setShadowStyle(ShadowStyle style) {
        setProperty(SHADOW_FORMAT, style);
    }

    public TextFormat getTextFormat() {
        Object value = getProperty(TEXT_FORMAT);
        if (!(value instanceof TextFormat)) {
            value = new TextFormat();
            setProperty(TEXT_FORMAT, value);
        }
        return (TextFormat) value;
    }

    public void setTextFormat(TextFormat format) {
        setProperty(TEXT_FORMAT, format);
    }

    /** Same as {@link #getTextFormat()}: the layout of the shape's text page. */
    public TextFormat getPageLayout() {
        return getTextFormat();
    }

    /** Same as {@link #getTextFormat()}: the properties of the shape's text body. */
    public TextFormat getBodyProperties() {
        return getTextFormat();
    }

    public TextBoxStyle getTextBoxStyle() {
        TextFormat format = getTextFormat();
        if (!(format instanceof TextBoxStyle)) {
            format = new TextBoxStyle(format);
            setProperty(TEXT_FORMAT, format);
        }
        return (TextBoxStyle) format;
    }

    public void setTextBoxStyle(TextFormat style) {
        setProperty(TEXT_FORMAT, style);
    }

    public EffectFormat getEffectFormat() {
        return (EffectFormat) getProperty(EFFECT_FORMAT);
    }

    public void setEffectFormat(EffectFormat format) {
        setProperty(EFFECT_FORMAT, format);
    }

    public Object getExtendedFormat() {
        return getProperty(EXTENDED_FORMAT);
    }

    public void setExtendedFormat(Object format) {
        setProperty(EXTENDED_FORMAT, format);
    }

    /**
     * Returns the picture of the shape (created empty when not set).
     */
    public BlipFormat getPictureFormat() {
        Object value = getProperty(PICTURE_FORMAT);
        if (!(value instanceof BlipFormat)) {
            value = new BlipFormat();
            setProperty(PICTURE_FORMAT, value);
        }
        return (BlipFormat) value;
    }

    public void setPictureFormat(BlipFormat format) {
        setProperty(PICTURE_FORMAT, format);
    }

    /** Same as {@link #getPictureFormat()}. */
    public BlipFormat getImageFormat() {
        return getPictureFormat();
    }

    /** Same as {@link #getPictureFormat()}. */
    public BlipFormat getPictureData() {
        return getPictureFormat();
    }

    /** Same as {@link #getPictureFormat()}. */
    public BlipFormat getProperties() {
        return getPictureFormat();
    }

    // ---- text and client data

    /**
     * Returns the text of the shape, null if it has none.
     */
    public TextHolder getTextSource() {
        return (TextHolder) getProperty(TEXT_PROPERTY);
    }

    /**
     * Returns the text of the shape as a text container, null if it has none.
     */
    public ITextContainer getTextContainer() {
        Object text = getTextSource();
        return (text instanceof ITextContainer) ? (ITextContainer) text : null;
    }

    public void setTextContainer(TextHolder text) {
        setProperty(TEXT_PROPERTY, text);
    }

    /** Same as {@link #getTextSource()}. */
    public Object getTextBody() {
        return getTextSource();
    }

    public void setTextBody(TextHolder text) {
        setTextContainer(text);
    }

    /**
     * Returns the shape text when it is a drawing model, else null.
     */
    public DrawingModel getDrawingModel() {
        Object text = getTextSource();
        return (text instanceof DrawingModel) ? (DrawingModel) text : null;
    }

    public void setTabStops(Object tabStops) {
        setProperty(TAB_STOPS, tabStops);
    }

    public Object getTabStops() {
        return getProperty(TAB_STOPS);
    }

    /**
     * Returns the host application's data of the shape (the client shape).
     */
    public DrawingShape getDrawingShape() {
        return (DrawingShape) getProperty(CLIENT_SHAPE);
    }

    public void setDrawingShape(DrawingShape shape) {
        setProperty(CLIENT_SHAPE, shape);
    }

    /** Same as {@link #getDrawingShape()}. */
    public DrawingShape getShapeModel() {
        return getDrawingShape();
    }

    /** Same as {@link #setDrawingShape(DrawingShape)}. */
    public void setShapeModel(DrawingShape shape) {
        setDrawingShape(shape);
    }

    /**
     * Returns the model of the shape's content: its text, null if it has none.
     */
    public ShapeModel getModel() {
        Object text = getTextSource();
        return (text instanceof ShapeModel) ? (ShapeModel) text : null;
    }

    /** Same as {@link #getDrawingShape()}. */
    public DrawingShape getClientShape() {
        return getDrawingShape();
    }

    /** Same as {@link #setDrawingShape(DrawingShape)}. */
    public void setClientShape(DrawingShape shape) {
        setDrawingShape(shape);
    }

    /**
     * Returns the data attached with {@link #setClientData(Object)}, else the client shape.
     */
    public Object getClientData() {
        return (clientData != null) ? clientData : getDrawingShape();
    }

    public void setClientData(Object data) {
        this.clientData = data;
    }

    /**
     * Attaches data to the shape. A geometry (like a table cell range) also becomes the
     * shape's geometry.
     */
    public void setUserObject(Object data) {
        setClientData(data);
        if (data instanceof ShapeStyle) {
            setShapeStyle((ShapeStyle) data);
        }
    }

    public ShapeData getShapeData() {
        return (ShapeData) getProperty(SHAPE_DATA);
    }

    public void setShapeData(ShapeData data) {
        setProperty(SHAPE_DATA, data);
    }

    /**
     * Returns the data of the shape: its text when it has one, else the data set with
     * {@link #setShapeData(ShapeData)}.
     */
    public ShapeData getData() {
        Object text = getTextSource();
        return (text instanceof ShapeData) ? (ShapeData) text : getShapeData();
    }

    /**
     * Returns the master's data this shape takes its defaults from, null if none.
     */
    public Object getMaster() {
        return getProperty(MASTER);
    }

    public void setMaster(Object master) {
        setProperty(MASTER, master);
    }

    // ---- copies

    /**
     * Returns the shape this one was copied from, null if it is not a copy.
     */
    public Shape2 getOriginal() {
        return original;
    }

    /**
     * Returns a copy of the shape, with copies of its geometry and formats and without a
     * parent.
     */
    public Shape2 duplicate() {
        Shape2 copy;
        try {
            copy = (Shape2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
        copy.properties = new HashMap();
        for (Iterator i = properties.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            Object value = entry.getValue();
            if (value instanceof PropertyBag) {
                value = ((PropertyBag) value).clone();
            }
            copy.properties.put(entry.getKey(), value);
        }
        if (shapeStyle != null) {
            copy.shapeStyle = (ShapeStyle) shapeStyle.clone();
        }
        copy.transform = (ShapeTransform) transform.clone();
        copy.selected = false;
        copy.original = this;
        copy.parent = null;
        return copy;
    }

    /** Same as {@link #duplicate()}. */
    public Shape2 copyShape() {
        return duplicate();
    }

    public String toString() {
        return getClass().getName() + "[id=" + id + ",type=" + shapeType + ",style=" + shapeStyle + "]";
    }
}

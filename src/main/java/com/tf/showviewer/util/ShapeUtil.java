package com.tf.showviewer.util;

import com.tf.drawing.ArrayShapeList;
import com.tf.drawing.IShapeList;
import com.tf.drawing.RectShapeStyle;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeParent;
import com.tf.drawing.ShapeStyle;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShapeOrder;
import com.tf.showviewer.doc.ShapeProvider;
import com.tf.showviewer.doc.ShapeSlot;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.drawingmodel.LayoutPreset;

import java.awt.Rectangle;

/**
 * Utility methods for the placeholder shapes of slides.
 */

public class ShapeUtil implements ShapeProvider {

    /**
     * Resets the shape information of the slide.
     *
     * @param model slide DocumentModel
     * @param order shape settings
     */
    public static void syncShapes(ShowModel model, ShapeOrder order) {

        // The settings are stored first because the style lookups below read the slide's settings
        // value through getShapeStyle.
        model.setSettings(order);

        Presentation pres = model.getContainer();
        ShapeSlot parent = pres.getMasterOf(model);

        // set layout index to the actual object
        if (parent != null) {
            ShapeSlot master = null;
            ShapeSlot slide = null;

            // For a notes parent the slide and master come from the notes page and its own master;
            // otherwise the parent is the master and getMaster supplies the slide.
            if (parent.isNotes()) {
                master = pres.getMasterOf(parent);
                slide = parent;
            } else {
                master = parent;
                slide = master.getMaster();
            }

            // Slide ids on the master are cleared whenever a parent exists, even when no slide is
            // found below.
            master.clearSlideIds();

            if (slide != null) {

                // set layout index
                if (order.getType() == 0) {
                    model.setViewValue(slide.getIndex());
                } else {
                    model.setViewValue(master.getIndex());
                }
                slide.clearSlideIds();
            }
        }

        // Snapshot taken before any shape is removed, so the loop below iterates a stable list
        // while the slide's own list shrinks.
        IShapeList oldShapes = getAllShapes(model);
        IShapeList newShapes = new ArrayShapeList();
		int type = order.getType();
		// delete orphan placeholders
        if ((oldShapes != null) && (oldShapes.size() > 0)) {
            Shape2 shape = null;

            for (int i = 0; i < oldShapes.size(); i++) {
                shape = oldShapes.get(i);
				// Blank-text placeholders are dropped from the slide; only shapes with text stay
				// candidates for reuse.
				if (!DrawingModelUtil.isTextBlank(shape))
					newShapes.add(shape);
				else
					model.getShapeList().remove(shape);
            }
        }
		
		// update shape information
		for (int i = 0; i < order.getCount(); i++) {
			int kind = order.getPlaceholderType(i);
			// The attribute is the variant of the layout preset for this type and position;
			// out-of-range values fall back to FULL_BOUNDS.
			int attr = getAttribute(type, i);

			// A matched shape is removed from newShapes below, so each existing shape is reused
			// for at most one position.
			Shape2 shape = findMatchingShape(newShapes, kind);
			if (shape == null)
				shape = addShapeAt(model, kind, attr, i);
			else {

				// update information from settings
				DrawingModelUtil.setModelFillMode(shape, kind);
				DrawingModelUtil.setModelLineMode(shape, attr);
				DrawingModelUtil.setModelArrowMode(shape, i);
				DrawingModelUtil.setTextAlignment(shape, DrawingModelUtil.resolveKind(kind, attr));
				// Whatever remains in newShapes after the loop had no matching position in the
				// settings.
				newShapes.remove(shape);
			}

			// set default shape style
			shape.setStyle(getShapeStyle(model, i));
		}

        // The remaining shapes have their index set to -1 and get a style copied to the nearer
        // horizontal edge of the slide.
        if ((newShapes != null) && (newShapes.size() > 0)) {
            // shapes not matched by the settings lose their index and get a copy of their style
            for (int i = 0; i < newShapes.size(); i++) {
                Shape2 shape = newShapes.get(i);
                DrawingModelUtil.setModelArrowMode(shape, -1);
                shape.setStyle(cloneShapeStyle(model, shape));
            }
        }
    }

    /**
     * Gets all shapes.
     *
     * @param slide slide DocumentModel
     * @return IShapeList object
     */
    public static IShapeList getAllShapes(ShowModel slide) {

        // Passes MIN_VALUE + 1 as the category; the two other criteria are Integer.MIN_VALUE.
        return getShapesByCategory(slide, -2147483647);
    }

    /**
     * Gets all shapes with the given category.
     *
     * @param slide    slide DocumentModel
     * @param category category
     * @return IShapeList object
     */
    public static IShapeList getShapesByCategory(ShowModel slide, int category) {

        // Integer.MIN_VALUE is passed for the criteria this lookup does not constrain.
        return findShapes(slide, category, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * Gets all shapes with the default situation.
     *
     * @param slide slide DocumentModel
     * @return IShapeList object
     */
    public static IShapeList getHeaderShapes(ShowModel slide) {

        return getShapesByRow(slide, -2147483647);
    }

    /**
     * Gets all shapes with the given situation.
     *
     * @param slide     slide DocumentModel
     * @param situation situation
     * @return IShapeList object
     */
    public static IShapeList getShapesByRow(ShowModel slide, int situation) {

        return findShapes(slide, Integer.MIN_VALUE, situation, Integer.MIN_VALUE);
    }

    /**
     * Gets all shapes with the default placeholder attribute.
     *
     * @param slide slide DocumentModel
     * @return IShapeList object
     */
    public static IShapeList getFooterShapes(ShowModel slide) {

        return getShapesByColumn(slide, -2147483647);
    }

    /**
     * Gets all shapes with the given placeholder attribute.
     *
     * @param slide     slide DocumentModel
     * @param attribute placeholder attribute
     * @return IShapeList object
     */
    public static IShapeList getShapesByColumn(ShowModel slide, int attribute) {

        return findShapes(slide, Integer.MIN_VALUE, Integer.MIN_VALUE, attribute);
    }

    /**
     * Gets all shapes matching to each condition.
     *
     * @param slide     slide DocumentModel
     * @param category  category
     * @param situation situation
     * @param attribute placeholder attribute
     * @return IShapeList object
     */
    protected static IShapeList findShapes(ShowModel slide,
                                           int category, int situation, int attribute) {

        IShapeList match = new ArrayShapeList();
        // Never returns null; an absent shape list yields an empty result.
        IShapeList list = slide.getShapeList();

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Shape2 shape = list.get(i);

                if (DrawingModelUtil.matchesAll(shape, category, situation, attribute))
                    match.add(shape);
            }
        }

        return match;
    }

    /**
     * Gets all shapes with the situation -1.
     *
     * @param slide slide DocumentModel
     * @return IShapeList object
     */
    public static IShapeList getTopLevelShapes(ShowModel slide) {

        return getShapesByRow(slide, -1);
    }

    /**
     * Gets a shape with the given category.
     * If the matching shape does not exist returns null.
     *
     * @param slide    slide DocumentModel
     * @param category category
     * @return Shape2 object
     */
    public static Shape2 getFirstShapeByCategory(ShowModel slide, int category) {

        Shape2 shape = null;

        IShapeList list = getShapesByCategory(slide, category);

        if ((list != null) && (list.size() > 0)) {
            shape = list.get(0);
        }
        return shape;
    }

    /**
     * Gets a shape with the given situation.
     * If the matching shape does not exist returns null.
     *
     * @param slide     slide DocumentModel
     * @param situation situation
     * @return Shape2 object
     */
    public static Shape2 getFirstShapeByRow(ShowModel slide, int situation) {

        Shape2 shape = null;

        IShapeList list = getShapesByRow(slide, situation);

        if ((list != null) && (list.size() > 0)) {
            shape = list.get(0);
        }

        return shape;
    }

    /**
     * Gets the variant of the layout preset at the given position.
     */
    public static int getAttribute(int type, int index) {

        return getStyleAt(type, index).getVariant();
    }

    /**
     * Gets shape information at the given position.
     *
     * @param type  value of getType() in ShapeInformation
     * @param index shape position
     * @return shape information
     */
    public static LayoutPreset getStyleAt(int type, int index) {

        LayoutPreset ds = LayoutPreset.FULL_BOUNDS;

        // Only types 0 to 18 index LAYOUT_PRESETS; any other type, null row or out-of-range index
        // yields FULL_BOUNDS.
        if ((type >= 0) && (type <= 18)) {
            LayoutPreset[] ar = LAYOUT_PRESETS[type];

            if ((ar != null) && (ar.length > 0)) {
                if ((index >= 0) && (index < ar.length)) {
                    ds = ar[index];
                }
            }
        }
        return ds;
    }

    /**
     * Derives the level from the placeholder type at seq and the preset variant for the settings'
     * type at that position.
     */
    public static int computeLevel(ShapeOrder s, int seq) {

        // compute level
        int type = s.getType();
        return DrawingModelUtil.resolveKind(s.getPlaceholderType(seq), getAttribute(type,seq));
    }

    /**
     * Gets a master shape matching to the given object.
     * If the master shape does not exist returns null.
     *
     * @param shape Shapes object
     * @return Shape2 object
     */
    public static Shape2 getParentShape(Shape2 shape) {

        Shape2 parent = null;

        if (shape != null) {
            ShapeParent seed = shape.getParent();

            // Only shapes whose parent is a ShowModel have a master counterpart; otherwise null is
            // returned.
            if (seed instanceof ShowModel) {
                ShowModel slide = (ShowModel)seed;
                Presentation pres = (Presentation)seed.getContainer();
                parent = getShapeOfKind(pres.getMasterOf(slide), shape);
            }
        }

        return parent;
    }

    /**
     * Gets a shape in the given slide with the specific type
     * to the given object.
     * If the specific shape does not exist returns null.
     *
     * @param slide slide DocumentModel
     * @param shape Shapes object
     * @return Shape2 object
     */
    public static Shape2 getShapeOfKind(ShapeSlot slide, Shape2 shape) {

        int n = DrawingModelUtil.getModelFillMode(shape);

        return getShapeForType(slide, n);
    }

    /**
     * Gets a shape in the given slide with the specific type.
     * If the specific shape does not exist returns null.
     *
     * @param slide         slide DocumentModel
     * @param placeholderId placeholder ID
     * @return Shape2 object
     */
    public static Shape2 getShapeForType(ShapeSlot slide, int placeholderId) {

        Shape2 shape = null;

        if (slide != null) {
            // Only 3, 13, 15 map to the title and 4, 14, 16 to the body; any other id returns
            // null.
            switch (placeholderId) {

                // title area
                case 3:
                case 13:
                case 15:

                    shape = slide.getTitle();
                    break;

                // body area
                case 4:
                case 14:
                case 16:

                    shape = slide.getBody();
                    break;
                default:
                    break;
            }
        }
        return shape;
    }

    /**
     * Gets a master shape on which the property of the given object is based.
     * If the specific shape does not exist returns null.
     *
     * @param slide slide DocumentModel
     * @param shape Shapes object
     * @return Shape2 object
     */
    public static Shape2 resolveShape(ShowModel slide, Shape2 shape) {

        Shape2 resolved = null;

        int layer = toLayerIndex(DrawingModelUtil.getModelFillMode(shape));

        // the placeholder has no counterpart on the master
        if (layer == 0)
            return resolved;

        ShapeSlot parent = slide.getPresentation().getMasterOf(slide);

        // Without a master, a lookup is done on the slide itself only when it is a master slide.
        if (parent == null) {

            if (slide.isMasterSlide())
                resolved = getFirstShapeByCategory(slide, layer);
        } else {
            resolved = getFirstShapeByCategory(parent, layer);
        }

        return resolved;
    }

    /**
     * Gets the position of the shape frame for placeholder objects.
     *
     * @param shape Shapes object
     * @return shape frame object
     */

    public static Rectangle getShapeBounds(Shape2 shape) {
        Rectangle bounds = null;

        ShowModel slide = ShowViewerUtils.getSlideModel(shape);

        Shape2 layout = resolveShape(slide, shape);

        // The cast assumes the resolved shape's style is a RectShapeStyle.
        if ((layout != null) && (layout.getStyle() != null))
            bounds = ((RectShapeStyle)layout.getStyle()).getBounds();
        else {
            LayoutPreset pshape = null;

            // computes as a place holder
            switch (DrawingModelUtil.getModelFillMode(shape)) {

                case 1:
                case 13:
					pshape = LayoutPreset.TITLE;
                    break;
                case 2:
                case 14:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                    pshape = LayoutPreset.BODY;
                    break;
                case 3:
                case 15:
                    pshape = LayoutPreset.CENTER_TITLE;
                    break;
                case 4:
                case 16:
                    pshape = LayoutPreset.SUBTITLE;
                    break;
                case 7:
                    pshape = LayoutPreset.DATE;
                    break;
                case 8:
                    pshape = LayoutPreset.SLIDE_NUMBER;
                    break;
                case 9:
                    pshape = LayoutPreset.FOOTER;
                    break;
                case 17:
                    pshape = LayoutPreset.VERTICAL_TITLE;
                    break;
                case 18:
                    pshape = LayoutPreset.VERTICAL_BODY;
                    break;

                default:
                    pshape = LayoutPreset.FULL_BOUNDS;
                    break;

            }
            bounds = pshape.computeBounds(slide);
        }

        return bounds;
    }

    /**
     * Maps a placeholder type to the category of its counterpart on the master;
     * 0 if there is none.
     */
    protected static int toLayerIndex(int n) {

        int idx = 0;

        // For example 14 and 19 to 24 all map to category 2; unlisted values return 0.
        switch (n) {

            case 13:

                idx = 1;
                break;

            case 14:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:

                idx = 2;
                break;

            case 15:

                idx = 3;
                break;

            case 16:

                idx = 4;
                break;
            default:
                break;
        }

        return idx;
    }

    /**
     * Internal use.
     * Adds the shapes described by the shape settings of the slide.
     *
     * @param slide page DocumentModel
     */
    public static void refreshShapes(ShowModel slide) {
        ShapeOrder s = slide.getSettings();

        // Nothing is added when the slide has no settings.
        if (s == null)
            return;

        Shape2 shape = null;

        for (int i = 0; i < s.getCount(); i++) {
            shape = addShapeAt(slide, s.getPlaceholderType(i), getAttribute(s.getType(), i), i);
        }
    }

    /**
     * Creates and adds the shape at the given position.
     *
     * @param slide page DocumentModel
     */
    public static Shape2 createShapeAt(ShowModel slide, int seq) {
        int arrow = DrawingModelUtil.toLegacyCode(seq);
        int situation = DrawingModelUtil.toLegacyIndex(seq);
        int level = DrawingModelUtil.resolveIndex(slide, seq);
        return createShape(slide, arrow, situation, level, seq);
    }

    /**
     * Creates a text Shape2 object with the given placeholder information
     * and attaches them to the slide's shape list and
     * sets the parent and page Editor.
     *
     * @param slide page DocumentModel
     * @return Shape2 object
     */
    public static Shape2 addShapeAt(ShowModel slide, int placeholderType,
                                    int attr, int seq) {

        return createShape(slide, placeholderType, attr, seq, 
                           DrawingModelUtil.resolveKind(placeholderType, attr));
    }

    public static Shape2 createShape(ShowModel slide, int placeholderType,
                                     int attr, int seq, int layout) {

        return addShape(slide, DrawingModelFactory.createShapeWithText(placeholderType,
                attr, seq, layout));
    }

    public static Shape2 addShape(ShowModel slide, Shape2 shape) {

        // Runs before insertion so the duplicate check does not see this shape itself.
        adjustIndex(slide, shape);

        IShapeList list = slide.getShapeList();

        // Clamped to the list size, since the stored index may exceed the current number of
        // shapes.
        int seq = Math.min(getInsertIndex(slide, shape), list.size());
        list.add(seq, shape);

        shape.setParent(slide);
        shape.setDocument(slide.getDocument());

        // for text shape style
        int attr = DrawingModelUtil.getModelArrowMode(shape);
        // The style is chosen by the index after adjustIndex, so a shape reset to -1 gets the
        // preset for index -1, which is FULL_BOUNDS.
        shape.setStyle(getShapeStyle(slide, attr));

        return shape;
    }

    /**
     * Resets the shape index (arrow mode) to -1 unless the settings contain
     * the shape's kind and no other shape uses the index.
     *
     * @param slide page DocumentModel
     * @param shape shape
     */
    protected static void adjustIndex(ShowModel slide, Shape2 shape) {

        int kind = DrawingModelUtil.getModelFillMode(shape);
        // Assumes the slide has settings; a null settings object would fail here.
        boolean flag = slide.getSettings().containsType(kind);

        if (flag) {
            // Any shape already using this index forces this one to -1.
            Shape2 next = getFirstShapeByRow(slide, DrawingModelUtil.getModelArrowMode(shape));

            // check duplication
            if (next != null)
                flag = false;
        }

        if (!flag)
            DrawingModelUtil.setModelArrowMode(shape, -1);
    }

    /**
     * Removes the given Shape2 object from the slide's shape list and
     * recreates the placeholder it stood for.
     *
     * @param slide page DocumentModel
     * @param shape Shapes object
     * @return Shape2 object
     */
    public static Shape2 attachShape(ShowModel slide, Shape2 shape) {

        slide.getShapeList().remove(shape);
        // The drawing info is updated right after removal, before any replacement shape is
        // created.
        slide.getDrawingInfo().update(slide);

        // placeholder object check
        if (DrawingModelUtil.hasArrow(shape) && !DrawingModelUtil.isTextBlank(shape)) {

            int kind = DrawingModelUtil.getModelFillMode(shape);

            if (slide.getSettings().containsType(kind)) {
                createShape(slide, kind,
                        DrawingModelUtil.getModelLineMode(shape),
                        DrawingModelUtil.getModelArrowMode(shape),
                        DrawingModelUtil.getTextAlignment(shape));
            }
        }

        return shape;
    }

    /**
     * Get index to insert for the shape
     *
     * @param slide page DocumentModel
     * @param shape shape
     */
    protected static int getInsertIndex(ShowModel slide, Shape2 shape) {

        int n = DrawingModelUtil.getModelArrowMode(shape);

        // A negative index means append after all current shapes.
        if (n < 0) {
            IShapeList list = getAllShapes(slide);

            if (list != null)
                n = list.size();
        }
        return n;
    }

    /**
     * Gets all shapes with the given type.
     *
     * @param slide slide DocumentModel
     * @param type  type
     * @return IShapeList object
     */
    protected static IShapeList getShapesByType(ShowModel slide, int type) {

        IShapeList list = new ArrayShapeList();
        IShapeList all = getAllShapes(slide);

        if ((all != null) && (all.size() > 0)) {
            for (int i = 0; i < all.size(); i++) {
                Shape2 shape = all.get(i);

                if (DrawingModelUtil.getPlaceholderType(shape) == type)
                    list.add(shape);
            }
        }

        return list;
    }

    /**
     * Gets a shape with the given placeholder ID.
     * If the matching shape does not exist returns null.
     *
     * @param list          IShapeList object
     * @param placeholderId placeholder ID
     * @return Shape2 object
     */
    protected static Shape2 findMatchingShape(IShapeList list, int placeholderId) {

        Shape2 match = null;
        int type = DrawingModelUtil.toCategory(placeholderId);

        for (int i = 0; i < list.size(); i++) {
            Shape2 shape = list.get(i);

            // for placeholder
            if (DrawingModelUtil.getPlaceholderType(shape) == type) {

                boolean kindFlag = false;
                boolean typeFlag = false;

                // A shape matches either through the simple-kind check or by having exactly the
                // same fill mode; the first match in list order wins.
                if (DrawingModelUtil.isSimpleKind(placeholderId))
                    kindFlag = DrawingModelUtil.isSimpleKind(shape);

                if (DrawingModelUtil.isCompositeKind(placeholderId))
                    typeFlag = (DrawingModelUtil.getModelFillMode(shape) == placeholderId);

                if (kindFlag || typeFlag)
                    return shape;
            }
        }

        return match;
    }

    /**
     * Gets a shape with the given category
     * If the matching shape does not exist returns null.
     *
     * @param slide    slide DocumentModel
     * @param category category
     * @return Shape2 object
     */
    protected static Shape2 getFirstShape(ShowModel slide, int category) {

        Shape2 shape = null;

        IShapeList list = getShapesByCategory(slide, category);

        if ((list != null) && (list.size() > 0)) {
            shape = list.get(0);
        }

        return shape;
    }

    /**
     * Creates the default style of the shape at the given position.
     */
    protected static ShapeStyle getShapeStyle(ShowModel slide, int seq) {


        // Uses the type stored on the slide, not a settings object passed in.
        int type = slide.getSettingsValue();
        return getStyleAt(type, seq).createRelativeBounds();
    }

    /**
     * Get cloned style of shape.
     */
    protected static ShapeStyle cloneShapeStyle(ShowModel slide, Shape2 sourceShape) {

        if (sourceShape == null)
            return null;

        ShapeStyle style = sourceShape.getStyle();

        if (style instanceof RectShapeStyle) {
            int x = ((RectShapeStyle)style).getX();
            int y = ((RectShapeStyle)style).getY();
            int cx = ((RectShapeStyle)style).getWidth();
            int cy = ((RectShapeStyle)style).getHeight();

            // move to the left or right edge of the slide, whichever is nearer
            int width = slide.getSlideSize().width;

            // Example: width 720, x 100, cx 200 gives 400 <= 720, so x becomes 0; with x 400 it
            // becomes 520.
            if (x * 2 + cx <= width)
                x = 0;
            else
                x = width - cx;

            return new RectShapeStyle(new Rectangle(x, y, cx, cy));
        } else {
            // Assumes a non-null style when it is not a RectShapeStyle.
            return (ShapeStyle)style.clone();
        }
    }

}// end of class

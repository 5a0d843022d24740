package com.tf.showviewer.util;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.Shape2;
import com.tf.drawing.TextSource;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.drawingmodel.ChildAnchor;
import com.tf.showviewer.doc.drawingmodel.ShapeModel;
import com.tf.showviewer.doc.drawingmodel.ShowAutoShape;
import com.tf.showviewer.doc.drawingmodel.ShowConstants;
import com.tf.showviewer.doc.drawingmodel.TextContainer;
import com.tf.showviewer.filter.util.DocumentFilter;
import com.tf.showviewer.text.DocumentModel;

/**
 * Static helpers that read and write a shape's modes through its ChildAnchor, reusing the anchor's
 * left, top, index and level fields as fill, line, arrow and dash modes.
 */
public class DrawingModelUtil implements DocumentFilter, ShowConstants {
    
    /**
     * Finds and returns the drawing model(ChildAnchor) of the given Shape if
     * exists.
     * 
     * @param shapeModel A Shape2 instance.
     * @return A drawing model(ChildAnchor) if exists.
     */
    public static ChildAnchor getDrawingModel(Shape2 shapeModel) {
        ChildAnchor child = null;
        if (shapeModel != null) {
            DrawingShape drawingModel = null;
            // A ShowAutoShape keeps its anchor on the text body rather than on the drawing shape,
            // so it is checked first.
            if (shapeModel instanceof ShowAutoShape) {
                drawingModel = ((ShowAutoShape) shapeModel).getTextBody();
            } else {
                drawingModel = shapeModel.getDrawingShape();
            }
            if (drawingModel != null) {
                // Only a ShapeModel carries a ChildAnchor; any other DrawingShape yields null, as
                // does a null shape.
                if (drawingModel instanceof ShapeModel) {
                    child = ((ShapeModel) drawingModel).getAnchor();
                }
            }
        }
        return child;
    }

    /**
     * Finds and returns true if the given Shape has a drawing model(ChildAnchor).
     * 
     * @param shapeModel A Shape2 instance.
     * @return True if a drawing model(ChildAnchor) exists.
     */
    public static boolean isPlaceholder(Shape2 shapeModel) {
        return (getDrawingModel(shapeModel) != null);
    }

    /**
     * Returns the fill mode of the given Shape.
     * @param shapeModel The shape model to investigate.
     * @return The fill mode of the given shapeModel, or 0 if none.
     */
    public static int getModelFillMode(Shape2 shapeModel) {
        int mode = 0;
        ChildAnchor child = getDrawingModel(shapeModel);
        if (child != null) {
            // The fill mode is stored in the anchor's left field, so setModelFillMode and this
            // getter must stay paired on getLeft/setLeft.
            mode = child.getLeft();
        }
        return mode;
    }

    /**
     * Sets the fill mode value to the given Shape.
     * @param shapeModel The shape model to set.
     * @param mode The mode to set.
     */
    public static void setModelFillMode(Shape2 shapeModel, int mode) {
        ChildAnchor child = getDrawingModel(shapeModel);
        if (child != null) {
            child.setLeft(mode);
        }
    }

    /**
     * Returns the line mode of the given Shape.
     * @param shapeModel The shape model to investigate.
     * @return The line mode of the given shapeModel, or -1 if none.
     */
    public static int getModelLineMode(Shape2 shapeModel) {
        // -1 is the "no anchor" result, so a stored line mode of -1 cannot be told apart from a
        // missing anchor.
        int mode = -1;
        ChildAnchor child = getDrawingModel(shapeModel);
        if (child != null) {
            // The line mode is stored in the anchor's top field.
            mode = child.getTop();
        }
        return mode;
    }

    /**
     * Sets the line mode value to the given Shape.
     * @param shapeModel The shape model to set.
     * @param mode The mode to set.
     */
    public static void setModelLineMode(Shape2 shapeModel, int mode) {
        ChildAnchor child = getDrawingModel(shapeModel);
        if (child != null) {
            child.setTop(mode);
        }
    }

    /**
     * Returns the arrow mode of the given Shape.
     * @param shapeModel The shapeModel to investigate.
     * @return The arrow mode of given shapeModel, or -2 if none.
     */
    public static int getModelArrowMode(Shape2 shapeModel) {
        // -2 marks a missing anchor here, unlike -1 for line and dash, so that -1 can be read by
        // isArrowUnset as a real stored value.
        int mode = -2;
        ChildAnchor child = getDrawingModel(shapeModel);
        if (child != null) {
            // The arrow mode is stored in the anchor's index field.
            mode = child.getIndex();
        }
        return mode;
    }

    /**
     * Sets the arrow mode value to the given Shape.
     * @param shapeModel The shape model to set.
     * @param mode The arrow mode to set.
     */
    public static void setModelArrowMode(Shape2 shapeModel, int mode) {
        ChildAnchor child = getDrawingModel(shapeModel);
        if (child != null) {
            child.setIndex(mode);
        }
    }

    /**
     * Returns the dash mode of the given shapeModel.
     * @param shapeModel A shape model to investigate.
     * @return The dash mode of given shapeModel, or -1 if none.
     */
    public static int getModelDashMode(Shape2 shapeModel) {
        int mode = -1;
        ChildAnchor child = getDrawingModel(shapeModel);
        if (child != null) {
            // The dash mode is stored in the anchor's level field.
            mode = child.getLevel();
        }
        return mode;
    }

    /**
     * Sets the dash mode value to the given Shape.
     * @param shapeModel The shape model to set.
     * @param mode The dash mode to set.
     */
    public static void setModelDashMode(Shape2 shapeModel, int mode) {
        ChildAnchor child = getDrawingModel(shapeModel);
        if (child != null) {
            child.setLevel(mode);
        }
    }

    /**
     * Returns the text alignment of the given Shape.
     * 
     * @param shapeModel   A Shape2 model.
     * @return The alignment of the shape's text, or -1 if the shape has no text.
     */
    public static int getTextAlignment(Shape2 shapeModel) { 
        // -1 is returned when the shape is not a ShowAutoShape or has no text document.
        int align = -1;
        DocumentModel model = getTextItem(shapeModel);
        if (model != null) {
            align = model.getAlignment(); 
        }
        return align;
    }

    /**
     * Sets the given alignment attribute.
     * 
     * @param shapeModel   A Shape2 model.
     * @param align        An alignment value.
     */
    public static void setTextAlignment(Shape2 shapeModel, int align) {  
        DocumentModel model = getTextItem(shapeModel);
        if (model != null) {
            model.setAlignment(align); 
        }
    }
    
    /**
     * Returns the mode category.
     * @param shapeModel A shapeModel to investigate.
     * @return The category number.
     */
    public static int getPlaceholderType(Shape2 shapeModel) {
        // A shape without an anchor has fill mode 0, which toCategory maps to -1.
        int fill = getModelFillMode(shapeModel);
        return toCategory(fill);
    }
    
    /**
     * Returns the mode kind.
     * @param shapeModel A shape model to investigate.
     * @return The mode kind.
     */
    public static int getModelKind(Shape2 shapeModel) {
        int fill = getModelFillMode(shapeModel);
        return toKind(fill);
    }
    
    /**
     * Returns true if the arrow head or tail exists.
     * @param shapeModel The shape model to investigate.
     * @return True if the arrow is specified.
     */
    public static boolean hasArrow(Shape2 shapeModel) {
        return hasArrowMode(shapeModel);
    }
    
    /**
     * Returns true if the given shapeModel matches all of the given modes.
     * @param shapeModel The shape model to investigate.
     * @param mode The fill mode to match.
     * @param arrowMode The arrow mode to match.
     * @param dashMode The value to match in {@link #matchesDash(Shape2, int)}.
     * @return The given shapeModel has the given modes.
     */
    public static boolean matchesAll(Shape2 shapeModel, 
            int mode, int arrowMode, int dashMode) {
        // All three checks always run; passing Integer.MIN_VALUE for a mode makes that check pass
        // for any shape.
        boolean matches = true;
        matches &= matchesFill(shapeModel, mode);
        matches &= matchesArrow(shapeModel, arrowMode);
        matches &= matchesDash(shapeModel, dashMode);
        return matches;
    }
    
    /**
     * Returns true if the given shapeModel has a fill mode set.
     * @param shapeModel The shape model to investigate.
     * @return Returns true if the value exists.
     */
    public static boolean hasFill(Shape2 shapeModel) {
        // Integer.MIN_VALUE + 1 is the "any set value" wildcard; 0 counts as unset for fill.
        return matchesFill(shapeModel, Integer.MIN_VALUE + 1);
    }

    /**
     * Returns true if the fill mode of the given shapeModel matches the given kind.
     * Integer.MIN_VALUE matches any shape, Integer.MIN_VALUE + 1 matches any
     * fill mode other than 0.
     * @param shapeModel The shape model to investigate.
     * @param kind The kind to match.
     * @return Returns true if the given shapeModel has the described mode.
     */
    public static boolean matchesFill(Shape2 shapeModel, int kind) {
        boolean matches;
        // Integer.MIN_VALUE and Integer.MIN_VALUE + 1 are wildcards, so those two fill values can
        // never be matched literally.
        switch (kind) {
        case Integer.MIN_VALUE:
            matches = true;
            break;
        case Integer.MIN_VALUE + 1:
            matches = (getModelFillMode(shapeModel) != 0);
            break;
        default:
            matches = (getModelFillMode(shapeModel) == kind);
            break;
        }
        return matches;
    }
    
    /**
     * Returns true if the arrow head or tail exists.
     * @param shapeModel The shape model to investigate.
     * @return True if the arrow is specified.
     */
    public static boolean hasArrowMode(Shape2 shapeModel) {
        return matchesArrow(shapeModel, Integer.MIN_VALUE + 1);
    }
    
    /**
     * Returns true if the arrow mode of the given shapeModel matches the given mode.
     * Integer.MIN_VALUE matches any shape, Integer.MIN_VALUE + 1 matches any
     * arrow mode other than -2.
     * @param shapeModel The shape model to investigate.
     * @param mode The mode to match.
     * @return The given shapeModel has the given mode.
     */
    public static boolean matchesArrow(Shape2 shapeModel, int mode) {
        boolean matches;
        switch (mode) {
        case Integer.MIN_VALUE:
            matches = true;
            break;
        case Integer.MIN_VALUE + 1:
            // -2 is the value getModelArrowMode returns when there is no anchor.
            matches = (getModelArrowMode(shapeModel) != -2);
            break;
        default:
            matches = (getModelArrowMode(shapeModel) == mode);
            break;
        }
        return matches;
    }
    
    /**
     * Returns true if the given shapeModel has a text alignment.
     * @param shapeModel The shape model to investigate.
     * @return True if the text alignment is set.
     */
    public static boolean hasDash(Shape2 shapeModel) {
        return matchesDash(shapeModel, Integer.MIN_VALUE + 1);
    }
    
    /**
     * Returns true if the text alignment of the given shapeModel matches the given mode.
     * Integer.MIN_VALUE matches any shape, Integer.MIN_VALUE + 1 matches any
     * alignment other than -1.
     * @param shapeModel The shape model to investigate.
     * @param mode The mode to match.
     * @return The given shapeModel has the given mode.
     */
    public static boolean matchesDash(Shape2 shapeModel, int mode) {
        // This compares the text alignment, not the dash mode from getModelDashMode; hasDash and
        // matchesAll inherit that behaviour.
        boolean matches;
        switch (mode) {
        case Integer.MIN_VALUE:
            matches = true;
            break;
        case Integer.MIN_VALUE + 1:
            // -1 is the value getTextAlignment returns when there is no text document.
            matches = (getTextAlignment(shapeModel) != -1);
            break;
        default:
            matches = (getTextAlignment(shapeModel) == mode);
            break;
        }
        return matches;
    }
    
    
    /**
     * Returns true if the category of the shape's fill mode is zero.
     * @param shapeModel The shape model to investigate.
     * @return Returns true if the category is zero.
     * @see #toCategory
     */
    public static boolean isCategoryZero(Shape2 shapeModel) {
        return isCategoryZero(getModelFillMode(shapeModel));
    }
    
    /**
     * Checks if the category of the mode is zero.
     * @see #toCategory
     * @param mode The mode value.
     */
    public static boolean isCategoryZero(int mode) {
        return toCategory(mode) == 0;
    }

    /**
     * Returns true if the category of the shape's fill mode is one.
     * @param shapeModel The shape model to investigate.
     * @return Returns true if the category is one.
     * @see #toCategory
     */
    public static boolean isCategoryOne(Shape2 shapeModel) {
        return isCategoryOne(getModelFillMode(shapeModel));
    }
    
    /**
     * Checks if the category of the mode is one.
     * @see #toCategory
     * @param mode The mode value.
     */
    public static boolean isCategoryOne(int mode) {
        return toCategory(mode) == 1;
    }
    
    /**
     * Returns true if the category of the shape's fill mode is two.
     * @param shapeModel The shape model to investigate.
     * @return Returns true if the category is two.
     * @see #toCategory
     */
    public static boolean isCategoryTwo(Shape2 shapeModel) {
        return isCategoryTwo(getModelFillMode(shapeModel));
    }
    
    /**
     * Checks if the category of the mode is two.
     * @see #toCategory
     * @param mode The mode value.
     */
    public static boolean isCategoryTwo(int mode) {
        return toCategory(mode) == 2;
    }
    
    /**
     * Returns true if the kind of the shape's fill mode is one.
     * @param shapeModel The shape model to investigate.
     * @return Returns true if the kind is one.
     * @see #toKind(int)
     */
    public static boolean isKindOne(Shape2 shapeModel) {
        return isKindOne(getModelFillMode(shapeModel));
    }
    
    /**
     * Checks if the kind of the mode is one.
     * @see #toKind
     * @param mode The mode value.
     */
    public static boolean isKindOne(int mode) {
        return toKind(mode) == 1;
    }
    
    /**
     * Returns true if the kind of the shape's fill mode is zero.
     * @param shapeModel The shape model to investigate.
     * @return Returns true if the kind is zero.
     * @see #toKind
     */
    public static boolean isKindZero(Shape2 shapeModel) {
        return isKindZero(getModelFillMode(shapeModel));
    }
    
    /**
     * Checks if the kind of the mode is zero.
     * @see #toKind
     * @param mode The mode value.
     */
    public static boolean isKindZero(int mode) {
        return toKind(mode) == 0;
    }
    
    /**
     * Returns true if the kind of the shape's fill mode is two.
     * @param shapeModel The shape model to investigate.
     * @return Returns true if the kind is two.
     * @see #toKind
     */
    public static boolean isKindTwo(Shape2 shapeModel) {
        return isKindTwo(getModelFillMode(shapeModel));
    }
    
    /**
     * Checks if the kind of the mode is two.
     * @see #toKind
     * @param mode The mode value.
     */
    public static boolean isKindTwo(int mode) {
        return toKind(mode) == 2;
    }
    
    /**
     * Returns true if the kind of the shape's fill mode is three.
     * @param shapeModel The shape model to investigate.
     * @return Returns true if the kind is three.
     * @see #toKind
     */
    public static boolean isKindThree(Shape2 shapeModel) {
        return isKindThree(getModelFillMode(shapeModel));
    }
    
    /**
     * Checks if the kind of the mode is three.
     * @see #toKind
     * @param mode The mode value.
     */
    public static boolean isKindThree(int mode) {
        return toKind(mode) == 3;
    }

    /**
     * Returns true if the shape's fill mode is a simple kind.
     * @param shapeModel The shape model to investigate.
     * @return True if simple.
     */
    public static boolean isSimpleKind(Shape2 shapeModel) {
        return isSimpleKind(getModelFillMode(shapeModel));
    }
    
    /**
     * Checks if the mode is a simple kind.
     * @param mode The mode value.
     */
    public static boolean isSimpleKind(int mode) {
        // Modes 5 and 11 fall in neither this set nor the composite set 19 to 24, so isTextBlank
        // returns false for them.
        switch (mode) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 18:
            return true;
        }
        return false;
    }
    
    /**
     * Returns true if the shape's fill mode is a composite kind.
     * @param shapeModel The shape model to investigate.
     * @return True if composite.
     */
    public static boolean isCompositeKind(Shape2 shapeModel) {
        return isCompositeKind(getModelFillMode(shapeModel));
    }
    
    /**
     * Checks if the mode is a composite kind (19 to 24).
     * @param mode The mode value.
     */
    public static boolean isCompositeKind(int mode) {
        switch (mode) {
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
        case 24:
            return true;
        }
        return false;
    }
    
    /**
     * Returns true for a simple kind that is fill or solid, or whose text is empty or absent; for
     * a composite kind only when a text container exists and its text is empty; otherwise false.
     */
    public static boolean isTextBlank(Shape2 shapeModel) {
        boolean blank = false;
        TextContainer textItem = getTextModel(shapeModel);
        
        if (isSimpleKind(shapeModel)) {
            if (DrawingModelUtil.isFillOrSolid(shapeModel)) {
                blank = true;
            } else {
                blank = isEmptyText(textItem);
            }
        } else if (isCompositeKind(shapeModel)) {
            // Unlike the simple branch, a composite shape with no text container is not treated as
            // blank.
            blank = (textItem != null && isEmptyText(textItem));
        }
        return blank;
    }
    
    protected static boolean isEmptyText(TextSource textItem) {
        // A null source, a non-TextContainer source or a container with no document all count as
        // blank.
        boolean blank = true;
        if (textItem != null && textItem instanceof TextContainer) {
            DocumentModel document = ((TextContainer) textItem).getText();
            if (document != null) {
                // Blank only when the document holds no characters.
                blank = document == null || document.getLength() < 1;
            }
        }
        return blank;
    }

    public static boolean isKind22(Shape2 shapeModel) {
        return getModelFillMode(shapeModel) == 22;
    }
    
    public static boolean isKind21(Shape2 shapeModel) {
        return getModelFillMode(shapeModel) == 21;
    }
    
    public static boolean isBlankTextKind(Shape2 shapeModel) {
        return isTextBlank(shapeModel) && isCompositeKind(shapeModel);
    }
    
    public static boolean isArrowUnset(Shape2 shapeModel) {
        // Only a stored -1 counts; a missing anchor gives -2 and is not reported as unset.
        return getModelArrowMode(shapeModel) == -1;
    }
    
    /**
     * @param shapeModel the shape model to investigate
     * @return True if the kind of the fill mode is one and its category is
     *         zero or one.
     */
    public static boolean isFillOrSolid(Shape2 shapeModel) {
        // For example, fill mode 1 has kind 1 and category 0, and fill mode 2 has kind 1 and
        // category 1, so both pass; mode 7 has kind 1 but category 2 and fails.
        return DrawingModelUtil.isKindOne(shapeModel)
            && ((DrawingModelUtil.isCategoryZero(shapeModel)
                    || DrawingModelUtil.isCategoryOne(shapeModel)));
    }
    
    /**
     * Returns the legacy code of the given category.
     * @param category The category to convert.
     * @return The appropriate code, or 0 if none.
     */
    public static int toLegacyCode(int category) {
        int code = 0;
        // Categories 1, 7 and 8 share code 14; toLegacyIndex tells 7 and 8 apart.
        switch (category) {
        case 0: code = 13; break;
        case 1: case 7: case 8: code = 14; break;
        case 5: code = 16; break;
        case 6: code = 15; break;
        }
        return code;
    }
    
    /**
     * Returns the legacy index of the given category.
     * @param category The category to convert.
     * @return The appropriate index, or 0 if none.
     */
    public static int toLegacyIndex(int category) {
        int legacyIndex = 0;
        switch (category) {
        case 7: legacyIndex = 1; break;
        case 8: legacyIndex = 2; break;
        }
        return legacyIndex;
    }
    
    /**
     * @param showModel A show model.
     * @param sourceCode A source code.
     * @return A target index, or -1 if none.
     */
    public static int resolveIndex(ShowModel showModel, int sourceCode) {
        int index = -1;

        // Source code 7 takes the first free slot of text-body type 1 or 2 in the show model, and
        // stays -1 when both are taken.
        switch (sourceCode) {
        case 0:
        case 6: index = 0; break;
        case 1:
        case 5: index = 1; break;
        case 7:
            // showModel is dereferenced only for code 7, so a null model throws here and nowhere
            // else.
            if (showModel.findTextBodyOfType(1) == null) {
                index = 1;
            } else if (showModel.findTextBodyOfType(2) == null) {
                index = 2;
            }
            break;
        }
        return index;
    }

    /**
     * Resolves the kind from the fill and line values of the given anchor.
     * @param childAnchor the shape model
     * @return resolved kind
     * @see ChildAnchor
     */
    public static int resolveFlags(ChildAnchor childAnchor) {
        // A null anchor resolves as filler 0 and stroker 0, giving kind 4.
        int filler = 0, stroker = 0;
        if (childAnchor != null) {
            filler = childAnchor.getLeft();
            stroker = childAnchor.getTop();
        }
        return resolveKind(filler, stroker);
    }

    /**
     * Maps a fill value and a line value to a kind; for example filler 2 with stroker 1 gives 7,
     * while filler 2 with stroker 3 gives -1.
     */
    public static int resolveKind(int filler, int stroker) {
        int kind = -1;
        switch (filler) {
        case 0:
        case 5:
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
            kind = 4; break;
        case 1:
        case 13:
        case 17:
            kind = 0; break;
        case 2:
        case 12:
        case 14:
        case 18:
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
        case 24:
            // the line value selects the kind
            switch (stroker) {
            case 0: kind = 1; break;
            case 1: kind = 7; break;
            case 2: kind = 8; break;
            }
            break;
        case 3:
        case 15:
            kind = 6; break;
        case 4:
        case 16:
            kind = 5; break;
        }
        return kind;
    }
    
    /**
     * Converts the given mode value to the category value.
     * @param mode The mode value.
     * @return The category: 0, 1, 2 or -1 if unknown.
     */
    public static int toCategory(int mode) {
        // Modes 0, 5 and 11 and anything above 24 give -1.
        int category = -1;
        switch (mode) {
        case 1:
        case 3:
        case 13:
        case 15:
        case 17:
            category = 0;
            break;
        case 2:
        case 4:
        case 6:
        case 12:
        case 14:
        case 16:
        case 18:
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
        case 24:
            category = 1;
            break;
        case 7:
        case 8:
        case 9:
        case 10:
            category = 2;
            break;
        }
        return category;
    }
    
    /**
     * Converts the given mode value to the kind value.
     * @param mode The mode value.
     * @return The kind: 0, 1, 2, 3 or -1 if unknown.
     */
    public static int toKind(int mode) {
        int kind = -1;
        // Modes 0 and anything above 24 give -1.
        switch (mode) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 7:
        case 8:
        case 9:
        case 10:
            kind = 1;
            break;
        case 5:
        case 6:
            kind = 3;
            break;
        case 11:
        case 12:
            kind = 2;
            break;
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 18:
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
        case 24:
            kind = 0;
            break;
        }
        return kind;
    }

    public static DocumentModel getTextItem(Shape2 drawable) {
        DocumentModel item = null;
        TextContainer textContainer = getTextModel(drawable);
        if (textContainer != null) {
            item = textContainer.getText(); 
        }
        return item;
    }

    public static TextContainer getTextModel(Shape2 drawable) {
        TextContainer textContainer = null;
        if (drawable != null) {
            // Only a ShowAutoShape can supply a text container; every other shape yields null.
            if (drawable instanceof ShowAutoShape) { 
                textContainer = (TextContainer) ((ShowAutoShape) drawable).getTextContainer();
            }
        }
        return textContainer;
    }
}

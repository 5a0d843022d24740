/*
 * Defines the shared ShapeOrder instances that pair a layout type from ShapeProvider with an
 * ordered list of placeholder codes, plus alias names that point at those same instances. Each
 * constant is one object reached by every caller, so changing its type or placeholders through the
 * ShapeOrder setters, or through the array returned by getPlaceholders, alters it everywhere.
 * ShapeOrder.toString also compares against three of these constants by type and array contents.
 */
package com.tf.showviewer.doc;

import com.tf.showviewer.doc.drawingmodel.ShowConstants;

/**
 *  This is a repository interface for shape orders.
 */

public interface DocumentType extends ShapeProvider, ShowConstants{

	/** Shape orders for slides and notes. 
	 * you are forbidden to modify the value(<code>type</code>) of ShapeOrder. */
    final static ShapeOrder ORDER_TITLE_SLIDE = new ShapeOrder(LAYOUT_TITLE_SLIDE, new int[]{15, 16});
    /**
     * A single placeholder, so getCount returns 1 and getPlaceholderType(1) falls back to 0.
     */
    final static ShapeOrder ORDER_TITLE_ONLY = new ShapeOrder(LAYOUT_TITLE_ONLY, new int[]{13});
    final static ShapeOrder ORDER_TITLE_AND_TEXT = new ShapeOrder(LAYOUT_TITLE_AND_TEXT,  new int[]{13, 14});
    final static ShapeOrder ORDER_TITLE_AND_2_COLUMN_TEXT = new ShapeOrder(LAYOUT_TWO_COLUMNS, new int[]{13, 14, 14});
    /**
     * Shares LAYOUT_TITLE_AND_TEXT with ORDER_TITLE_AND_TEXT, so ShapeOrder.equals separates the
     * two only by the second code, 18 versus 14.
     */
    final static ShapeOrder ORDER_TITLE_AND_VERTICAL_TEXT = new ShapeOrder(LAYOUT_TITLE_AND_TEXT, new int[]{13, 18});
    final static ShapeOrder ORDER_VERTICAL_TITLE_AND_TEXT = new ShapeOrder(LAYOUT_VERTICAL_TITLE_BODY, new int[]{17, 18});
    /**
     * Null placeholders: getCount gives 0, containsType is false for every code and
     * getPlaceholderType returns 0 at any index.
     */
    final static ShapeOrder ORDER_BLANK = new ShapeOrder(LAYOUT_BLANK, null);
    final static ShapeOrder ORDER_BIG_OBJECT = new ShapeOrder(LAYOUT_BIG_OBJECT, new int[]{19});
    final static ShapeOrder ORDER_TITLE_AND_OBJECT = new ShapeOrder(LAYOUT_TITLE_AND_TEXT, new int[]{13, 19});
    final static ShapeOrder ORDER_TITLE_AND_2_OBJECTS = new ShapeOrder(LAYOUT_TWO_COLUMNS,  new int[]{13, 19, 19});
    /**
     * Same array as ORDER_TITLE_2_OBJECTS_AND_OBJECT below, so ShapeOrder.equals tells the two
     * apart only by layout type, 10 here versus 11 there.
     */
    final static ShapeOrder ORDER_TITLE_OBJECT_AND_2_OBJECTS = new ShapeOrder(LAYOUT_COLUMN_TWO_ROWS,  new int[]{13, 19, 19, 19});
    final static ShapeOrder ORDER_TITLE_2_OBJECTS_AND_OBJECT = new ShapeOrder(LAYOUT_TWO_ROWS_COLUMN,  new int[]{13, 19, 19, 19});
    final static ShapeOrder ORDER_TITLE_AND_4_OBJECTS = new ShapeOrder(LAYOUT_FOUR_OBJECTS,  new int[]{13, 19, 19, 19, 19});
    final static ShapeOrder ORDER_TITLE_TEXT_AND_OBJECT = new ShapeOrder(LAYOUT_TWO_COLUMNS, new int[]{13, 14, 19});
    /**
     * Order matters because Arrays.equals compares position by position, so this differs from
     * ORDER_TITLE_TEXT_AND_OBJECT even though both hold 13, 14 and 19.
     */
    final static ShapeOrder ORDER_TITLE_OBJECT_AND_TEXT = new ShapeOrder(LAYOUT_TWO_COLUMNS, new int[]{13, 19, 14});
    final static ShapeOrder ORDER_TITLE_TEXT_AND_2_OBJECTS = new ShapeOrder(LAYOUT_COLUMN_TWO_ROWS,  new int[]{13, 14, 19, 19});
    final static ShapeOrder ORDER_TITLE_2_OBJECTS_AND_TEXT = new ShapeOrder(LAYOUT_TWO_ROWS_COLUMN,  new int[]{13, 19, 19, 14});
    final static ShapeOrder ORDER_TITLE_TEXT_OVER_OBJECT = new ShapeOrder(LAYOUT_TWO_ROWS, new int[]{13, 14, 19});
    final static ShapeOrder ORDER_TITLE_OBJECT_OVER_TEXT = new ShapeOrder(LAYOUT_TWO_ROWS, new int[]{13, 19, 14});
    final static ShapeOrder ORDER_TITLE_2_OBJECTS_OVER_TEXT = new ShapeOrder(LAYOUT_TWO_COLUMNS_ROW, new int[]{13, 19, 19, 14});
    final static ShapeOrder ORDER_VERTICAL_TITLE_TEXT_AND_CHART = new ShapeOrder(LAYOUT_VERTICAL_TWO_ROWS, new int[]{17, 18, 20});
    final static ShapeOrder ORDER_TITLE_CLIPART_AND_VERTICAL_TEXT = new ShapeOrder(LAYOUT_TWO_COLUMNS,  new int[]{13, 22, 18});
    final static ShapeOrder ORDER_TITLE_TEXT_AND_CLIPART = new ShapeOrder(LAYOUT_TWO_COLUMNS,  new int[]{13, 14, 22});
    final static ShapeOrder ORDER_TITLE_CLIPART_AND_TEXT = new ShapeOrder(LAYOUT_TWO_COLUMNS,  new int[]{13, 22, 14});
    final static ShapeOrder ORDER_TITLE_TEXT_AND_CHART = new ShapeOrder(LAYOUT_TWO_COLUMNS,  new int[]{13, 14, 20});
    final static ShapeOrder ORDER_TITLE_CHART_AND_TEXT = new ShapeOrder(LAYOUT_TWO_COLUMNS,  new int[]{13, 20, 14});
    final static ShapeOrder ORDER_TITLE_TEXT_AND_MEDIA = new ShapeOrder(LAYOUT_TWO_COLUMNS,  new int[]{13, 14, 24});
    final static ShapeOrder ORDER_TITLE_MEDIA_AND_TEXT = new ShapeOrder(LAYOUT_TWO_COLUMNS,  new int[]{13, 24, 14});
    final static ShapeOrder ORDER_TITLE_AND_TABLE = new ShapeOrder(LAYOUT_TITLE_AND_TEXT, new int[]{13, 21});
    final static ShapeOrder ORDER_TITLE_AND_ORG_CHART = new ShapeOrder(LAYOUT_TITLE_AND_TEXT, new int[]{13, 23});
    final static ShapeOrder ORDER_TITLE_AND_CHART = new ShapeOrder(LAYOUT_TITLE_AND_TEXT, new int[]{13, 20});
    /**
     * Carries LAYOUT_TITLE_AND_TEXT as its type, so only the five-code array keeps it unequal to
     * ORDER_TITLE_AND_TEXT.
     */
    final static ShapeOrder ORDER_SLIDE_MASTER = new ShapeOrder(LAYOUT_TITLE_AND_TEXT, new int[]{1, 2, 7, 9, 8});
    final static ShapeOrder ORDER_TITLE_MASTER = new ShapeOrder(LAYOUT_TITLE_MASTER, new int[]{3, 4, 7, 9, 8});
    /**
     * Type 55 has no row in ShapeProvider.LAYOUT_PRESETS, whose indices run from 0 to 18.
     */
    final static ShapeOrder ORDER_TWO_OBJECTS = new ShapeOrder(LAYOUT_TWO_OBJECTS, new int[]{19, 19});

    /** Names the callers use for the orders above. */
    final static ShapeOrder TITLE_SLIDE = ORDER_TITLE_SLIDE;
    /**
     * Each alias holds the very same instance, so == is true and ShapeOrder.equals returns at its
     * identity check.
     */
    final static ShapeOrder TITLE_LAYOUT = ORDER_TITLE_SLIDE;
    final static ShapeOrder LAYOUT_TITLE = ORDER_TITLE_SLIDE;
    final static ShapeOrder LAYOUT_TITLE_AND_OBJECT = ORDER_TITLE_AND_OBJECT;
    final static ShapeOrder LAYOUT_DEFAULT = ORDER_TITLE_AND_TEXT;
    final static ShapeOrder EMPTY_LAYOUT = ORDER_BLANK;
    /** Title with two text bodies. */
    final static ShapeOrder WRITER = ORDER_TITLE_AND_2_COLUMN_TEXT;
    /**
     * MASTER and MASTER_SHEET name different orders, because their types and first two codes
     * differ.
     */
    final static ShapeOrder MASTER = ORDER_SLIDE_MASTER;
    /** The title master. */
    final static ShapeOrder MASTER_SHEET = ORDER_TITLE_MASTER;
    /** Notes page: slide image (11) and notes body (12). */
    final static ShapeOrder NOTES = new ShapeOrder(LAYOUT_NOTES, new int[]{11, 12});
}

/*
 * Numbers the layout types and gives each its placeholder regions: LAYOUT_PRESETS is indexed with
 * a layout type as the row. For example, row 14 (LAYOUT_FOUR_OBJECTS) holds five regions, as many
 * as the codes in ORDER_TITLE_AND_4_OBJECTS.
 */
package com.tf.showviewer.doc;

import com.tf.showviewer.doc.drawingmodel.LayoutPreset;
import com.tf.showviewer.doc.drawingmodel.ShowConstants;

/**
 * This interface is a repository of constants and preset values.
 */
public interface ShapeProvider extends ShowConstants{
    /// slide layout types.
    public static final int LAYOUT_TITLE_SLIDE = 0;
    /**
     * Row 1 pairs a narrow top region with the body area, two regions for the two codes of
     * ORDER_TITLE_AND_TEXT.
     */
    public static final int LAYOUT_TITLE_AND_TEXT = 1;
    public static final int LAYOUT_TITLE_MASTER = 2;
    public static final int LAYOUT_SLIDE_MASTER = 3;
    /**
     * Rows 4, 5 and 6 of LAYOUT_PRESETS are null, so notes master, notes and handout get no preset
     * regions.
     */
    public static final int LAYOUT_NOTES_MASTER = 4;
    public static final int LAYOUT_NOTES = 5;
    public static final int LAYOUT_HANDOUT = 6;
    public static final int LAYOUT_TITLE_ONLY = 7;
    /**
     * Row 8 has three regions, one for each code of the two-column orders such as {13, 14, 14}.
     */
    public static final int LAYOUT_TWO_COLUMNS = 8;
    public static final int LAYOUT_TWO_ROWS = 9;
    public static final int LAYOUT_COLUMN_TWO_ROWS = 10;
    public static final int LAYOUT_TWO_ROWS_COLUMN = 11;
    public static final int LAYOUT_ROW_TWO_COLUMNS = 12;
    public static final int LAYOUT_TWO_COLUMNS_ROW = 13;
    public static final int LAYOUT_FOUR_OBJECTS = 14;
    public static final int LAYOUT_BIG_OBJECT = 15;
    /**
     * Row 16 is null, matching the null placeholder array of ORDER_BLANK.
     */
    public static final int LAYOUT_BLANK = 16;
    public static final int LAYOUT_VERTICAL_TITLE_BODY = 17;
    /**
     * The last row is index 18, so LAYOUT_PRESETS has 19 rows in all.
     */
    public static final int LAYOUT_VERTICAL_TWO_ROWS = 18;
    /**
     * This value breaks the run of consecutive values, so it has no LAYOUT_PRESETS row.
     */
    public static final int LAYOUT_TWO_OBJECTS = 55;
    
    /** placeholder regions of each layout, indexed by layout type */
    public static final LayoutPreset LAYOUT_PRESETS[][] = {
        {LayoutPreset.CENTER_INSET, LayoutPreset.CENTER_SMALL},
        {LayoutPreset.NARROW_TOP, LayoutPreset.BODY_AREA},
        {LayoutPreset.CENTER_INSET, LayoutPreset.CENTER_SMALL,
         LayoutPreset.TOP_LABEL, LayoutPreset.TOP_CENTER_LABEL, LayoutPreset.TOP_RIGHT_LABEL},
        {LayoutPreset.NARROW_TOP, LayoutPreset.BODY_AREA,
         LayoutPreset.TOP_LABEL, LayoutPreset.TOP_CENTER_LABEL, LayoutPreset.TOP_RIGHT_LABEL},
        null,
        null,
        null,
        {LayoutPreset.NARROW_TOP},
        {LayoutPreset.NARROW_TOP, LayoutPreset.LEFT_HALF, LayoutPreset.RIGHT_HALF},
        {LayoutPreset.NARROW_TOP, LayoutPreset.TOP_HALF, LayoutPreset.BOTTOM_HALF},
        {LayoutPreset.NARROW_TOP, LayoutPreset.LEFT_HALF,
         LayoutPreset.TOP_RIGHT_QUAD, LayoutPreset.BOTTOM_RIGHT_QUAD},
        {LayoutPreset.NARROW_TOP, LayoutPreset.TOP_LEFT_QUAD,
         LayoutPreset.BOTTOM_LEFT_QUAD, LayoutPreset.RIGHT_HALF},
        {LayoutPreset.NARROW_TOP, LayoutPreset.TOP_HALF,
         LayoutPreset.BOTTOM_LEFT_QUAD, LayoutPreset.BOTTOM_RIGHT_QUAD},
        {LayoutPreset.NARROW_TOP, LayoutPreset.TOP_LEFT_QUAD,
         LayoutPreset.TOP_RIGHT_QUAD, LayoutPreset.BOTTOM_HALF},
        {LayoutPreset.NARROW_TOP, LayoutPreset.TOP_LEFT_QUAD,
         LayoutPreset.TOP_RIGHT_QUAD, LayoutPreset.BOTTOM_LEFT_QUAD,
         LayoutPreset.BOTTOM_RIGHT_QUAD},
        {LayoutPreset.CENTER_WIDE_ALT},
        null,
        {LayoutPreset.WIDE_CENTER, LayoutPreset.NARROW_CENTER},
        {LayoutPreset.WIDE_CENTER, LayoutPreset.TOP_HALF_ALT, LayoutPreset.BOTTOM_HALF_ALT},
    };

}

package com.tf.showviewer.doc.table;

import com.tf.drawing.ColorScheme;
import com.tf.drawing.DrawingColor;
import com.tf.drawing.LineFormat;
import javax.swing.text.AttributeSet;

import java.awt.Color;

public interface AttributeKeys {

	public final static Object V_MERGE = "VMerge";

	public final static Object H_MERGE = "HMerge";

	/**
	 * Evaluates to 2160; the cast loses nothing.
	 */
	public final static int DEFAULT_WIDTH = (int) (1.5 * 1440);

	/**
	 * Returned by CellAttributeEditor.getInt when an attribute is absent.
	 */
	public final static int UNSET = -1;

	public final static int NONE = 0;

	public final static int FIRST = 1;

	public final static int SECOND = 2;

	public final static Object SPAN = "Span";

	public final static Object LEFT_BORDER = "LeftBorder";

	public final static Object TOP_BORDER = "TopBorder";

	public final static Object RIGHT_BORDER = "RightBorder";

	public final static Object BOTTOM_BORDER = "BottomBorder";

	public final static Object DIAGONAL_DOWN_BORDER = "DiagonalDownBorder";

	public final static Object DIAGONAL_UP_BORDER = "DiagonalUpBorder";

	public final static int DEFAULT_LEVEL = 1;

	public final static float DEFAULT_BORDER_WIDTH = 2.25f;

	public final static int DEFAULT_PADDING = 6;

	public final static ColorScheme DEFAULT_COLOR_SCHEME = new ColorScheme(1);

	// Names used by the table code for the keys and values around them. They are declared
	// before the shared instances below, which read them while the interface is initialized.

	/** Vertical merge state of a cell: -1 none, 0 first, 1 inside, 2 last cell of the span. */
	public final static Object ROW_MERGE = V_MERGE;
	public final static Object V_MERGE_STATE = V_MERGE;
	public final static Object ROW_MERGE_INDEX = V_MERGE;

	/** Horizontal merge state of a cell: -1 none, 0 first, 1 inside, 2 last cell of the span. */
	public final static Object COLUMN_MERGE = H_MERGE;
	public final static Object COL_MERGE = H_MERGE;
	public final static Object H_MERGE_STATE = H_MERGE;
	public final static Object COLUMN_MERGE_INDEX = H_MERGE;

	/** Id of the row span a cell belongs to; -1 or 0 when it belongs to none. */
	public final static Object ROW_SPAN_ID = "RowSpanId";

	/** Id of the column span a cell belongs to; -1 or 0 when it belongs to none. */
	public final static Object COLUMN_SPAN_ID = "ColumnSpanId";

	public final static Object DIAGONAL_DOWN = DIAGONAL_DOWN_BORDER;
	public final static Object DIAGONAL_UP = DIAGONAL_UP_BORDER;

	/** Colour of the default table lines. */
	public final static DrawingColor LINE_COLOR = new DrawingColor(Color.BLACK);

	public final static Object BORDER_TOP = TOP_BORDER;
	public final static Object BORDER_LEFT = LEFT_BORDER;
	public final static Object BORDER_RIGHT = RIGHT_BORDER;
	public final static Object BORDER_BOTTOM = BOTTOM_BORDER;

	/**
	 * These shared instances are created once when the interface is initialized. LineFormat has
	 * setters, so changing one changes it for every user.
	 */
	public final static LineFormat NO_FILL_ATTRIBUTES = TableUtils
			.createNoFillAttributes();
	
	public final static LineFormat DEFAULT_STYLE = TableUtils
			.createDefaultStyle();

	/** A visible line in the default style. */
	public final static LineFormat DEFAULT_LINE = DEFAULT_STYLE;

	/** No line. */
	public final static LineFormat NO_LINE = NO_FILL_ATTRIBUTES;

	/** The border between two cells that are inside one merged cell (not drawn). */
	public final static LineFormat MERGED_CELL_BORDER = NO_FILL_ATTRIBUTES;

	/** The border given to the cells of a row or column inserted inside a merged cell. */
	public final static LineFormat INNER_BORDER = DEFAULT_STYLE;

	/** A border with no line. */
	public final static LineFormat EMPTY_BORDER = NO_FILL_ATTRIBUTES;

	public final static AttributeSet TABLE_DEFAULTS = TableUtils
			.createTableDefaults();

	public final static AttributeSet PLAIN_ATTRIBUTES = TableUtils
			.createPlainAttributes();

	public final static int MIN_WIDTH = 326;
	public final static int MIN_HEIGHT = 250;

	public static final int DEFAULT_HEIGHT = 350;

	public static final int HANDLE_SIZE = 46;

	public static final float TWO_THIRDS = 2f / 3f;
	/**
	 * About 0.593.
	 */
	public static final float RATIO_SMALL = 16f / 27f;

	public static final int MARGIN = 6;

	/** Attributes of the cells of a new table. */
	public final static AttributeSet DEFAULT_ATTRIBUTES = TABLE_DEFAULTS;

	/** Attributes of the cells of a table built from shapes (no borders). */
	public final static AttributeSet DEFAULT_VALUE = PLAIN_ATTRIBUTES;
}

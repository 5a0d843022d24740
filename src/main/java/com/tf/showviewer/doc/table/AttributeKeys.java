package com.tf.showviewer.doc.table;

import com.tf.drawing.ColorScheme;
import com.tf.drawing.LineFormat;
import com.tf.showviewer.text.AttributeReader;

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

	/**
	 * These shared instances are created once when the interface is initialized. LineFormat has
	 * setters, so changing one changes it for every user.
	 */
	public final static LineFormat NO_FILL_ATTRIBUTES = TableUtils
			.createNoFillAttributes();
	
	public final static LineFormat DEFAULT_STYLE = TableUtils
			.createDefaultStyle();

	public final static AttributeReader TABLE_DEFAULTS = TableUtils
			.createTableDefaults();

	public final static AttributeReader PLAIN_ATTRIBUTES = TableUtils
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
}

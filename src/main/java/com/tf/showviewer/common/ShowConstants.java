/*
 * Shared numeric and string constants: default dpi values, a table of eight size pairs, scale,
 * step and margin amounts, file extensions, and numbered MODE, KIND, FLAG, CODE and SUB values.
 * Classes such as ShowSettings implement the interface to use the names unqualified.
 */
package com.tf.showviewer.common;

/**
 * Constants shared by the show viewer.
 */
public interface ShowConstants {
	
	/**
	 * Default dpi values.
	 */
	public static final int DEFAULT_DPI_LOW = 72;
	public static final int	DEFAULT_DPI = 96;

	/**
	 * Rows are pairs read by position; rows 0, 1, 4 and 6 all hold {14400, 10800}, so for those
	 * entries the index, not the values, tells them apart.
	 */
	public static final int[][] PAGE_SIZES = new int[][] {
			new int[] { 14400, 10800 },
			new int[] { 14400, 10800 },
			new int[] { 15602, 10800 },
			new int[] { 16203, 10800 },
			new int[] { 14400, 10800 },
			new int[] { 11520, 1440 },
			new int[] { 14400, 10800 },
			new int[] { 21600, 15602 },


		};

	public static final int DEFAULT_SIZE_LIMIT = 200;

	public static final float DEFAULT_SCALE = 0.25f; 

	// Amount of  Page Step
	public static final int PAGE_INDEX_FIRST = 0;
	
	public static final int PAGE_STEP = 1;
	
	// Amount of  Zoom Step
	public static final int ZOOM_STEP_SMALL = 10; 
	
	public static final int ZOOM_STEP_LARGE = 400; 

	public static final int MARGIN_SMALL = 20;
	
	public static final int MARGIN_LARGE = 100;

	
	/**
	 * Extensions carry the leading dot and are lowercase, so they can be compared with or appended
	 * to a file name as they are.
	 */
	public static final String EXT_PPT = ".ppt";
	
	public static final String EXT_PPTX = ".pptx";
	
	public static final String EXT_PPS = ".pps";
	
	public static final String EXT_PPSX = ".ppsx";
	
	public static final String EXT_HTML = ".html";
	
	public static final String EXT_PDF = ".pdf";
	
	public static final String EXT_SVG = ".svg";
	
	public static final String EXT_POT = ".pot";
	
	public static final String EXT_SBF = ".sbf";

	public static final String EXT_GIF = ".gif";
	
	public static final String EXT_JPG = ".jpg";
	
	public static final String EXT_WMF = ".wmf";
	
	public static final String EXT_BMP = ".bmp";
	
	public static final String EXT_PNG = ".png";
	
	public static final String EXT_EMF = ".emf";
	
	/** Mode Constant */
	public static final int MODE_0 = 0;
	
	/**
	 * MODE_ and KIND_ values equal the number in their names; ShowSettings uses MODE_1 and MODE_3
	 * for its view mode, zoom level and recent file defaults.
	 */
	public static final int MODE_1 = 1;

	public static final int MODE_2 = 2;

	public static final int MODE_3 = 3;
	
	
	/** Kind Constant */

	public static final int KIND_0 = 0;
	
	public static final int KIND_1 = 1;

	public static final int KIND_2 = 2;

	public static final int KIND_3 = 3;

	public static final int KIND_4 = 4;

	public static final int KIND_5 = 5;

	public static final int KIND_6 = 6;

	public static final int KIND_7 = 7;

	public static final int KIND_8 = 8;

	public static final int KIND_9 = 9;

	public static final int KIND_10 = 10;

	public static final int KIND_11 = 11;
	
	public static final int KIND_12 = 12;
	
	/**
	 * Apart from FLAG_ZERO, each FLAG_ value has exactly one bit set, from 0x01 up to 0x800, so
	 * any combination ORs together without overlap and can be tested with a mask.
	 */
	public static final int FLAG_ZERO = 0x00;

	public static final int FLAG_ONE = 0x01;

	public static final int FLAG_TWO = 0x02;
	
	public static final int FLAG_4 = 0x04;
	
	public static final int FLAG_8 = 0x08;
	
	public static final int FLAG_16 = 0x10;

	public static final int FLAG_32 = 0x20;

	public static final int FLAG_64 = 0x40;

	public static final int FLAG_128 = 0x80;

	public static final int FLAG_256 = 0x100;

	public static final int FLAG_512 = 0x200;

	public static final int FLAG_1024 = 0x400;

	public static final int FLAG_2048 = 0x800;
	
	/**
	 * CODE_ONE and CODE_1 both hold 0x0001, and CODE_ZERO holds 0.
	 */
	public static final int CODE_ONE = 0x0001;
	
	public static final int CODE_4000 = 4000;
	
	public static final int CODE_ZERO = 0x0000;
	
	public static final int CODE_1 = 0x0001;

	public static final int CODE_2 = 0x0002;	
	
	public static final int CODE_3 = 0x0003;	
	
	/**
	 * Each CODE_ name carries the decimal form of its hex value; e.g. 0x0C09 is 12 * 256 + 9 =
	 * 3081 and 0x2809 is 40 * 256 + 9 = 10249.
	 */
	public static final int CODE_3081 = 0x0C09;
	public static final int CODE_10249 = 0x2809;
	public static final int CODE_4105 = 0x1009;
	public static final int CODE_9225 = 0x2409;
	public static final int CODE_6153 = 0x1809;
	public static final int CODE_8201 = 0x2009;
	public static final int CODE_5129 = 0x1409;
	
	public static final int CODE_13321 = 0x3409;
	public static final int CODE_7177 = 0x1C09;
	public static final int CODE_11273 = 0x2C09;
	public static final int CODE_2057 = 0x0809;
	public static final int CODE_1033 = 0x0409;
	public static final int CODE_12297 = 0x3009;
	
	/**
	 * Same naming here: 0x040C is 4 * 256 + 12 = 1036.
	 */
	public static final int CODE_1036 = 0x040C;
	public static final int CODE_1040 = 0x0410;
	public static final int CODE_1041 = 0x0411;
	public static final int CODE_1042 = 0x0412;
	
	
	/**
	 * SUB_ values run from 0 to 10, with SUB_10 written as 0x0a.
	 */
	public static final int SUB_0 = 0x00;
	public static final int SUB_1 = 0x01;
	public static final int SUB_2 = 0x02;
	public static final int SUB_3 = 0x03;
	public static final int SUB_4 = 0x04;
	public static final int SUB_5 = 0x05;
	public static final int SUB_6 = 0x06;
	public static final int SUB_7 = 0x07;
	public static final int SUB_8 = 0x08;
	public static final int SUB_9 = 0x09;
	public static final int SUB_10 = 0x0a;
	
	/**
	 * 0x64 and 0x65 are 100 and 101.
	 */
	public static final int CODE_100 = 0x64;
	public static final int CODE_101 = 0x65;

	

}

/*
 * Defines integer ids for viewer actions and sorts them into arrays by category, plus separate
 * lists for fill, selection and slide handling. Every numbered constant equals its suffix, such as
 * ACTION_22 = 22, and skipped numbers leave gaps. The thirteen category arrays are gathered in a
 * fixed order in ACTION_ID_GROUPS. Their value ranges do not overlap, so any id falls in at most
 * one category. ACTION_NAMES lines up by position with GROUPING_ACTION_IDS, not by id value.
 */
package com.tf.showviewer.action;

/**
 * 액션 아이디 상수와 그 그룹입니다.
 */
public interface ShowActionConstant {
	// 그룹 액션
	public static final int ACTION_GROUPING = 0;
	/**
	 * These fields are compile-time constants, so each class that reads one copies the value in
	 * when it is compiled; after changing a value, recompile every class that uses it.
	 */
	public static final int ACTION_GROUP = 1;
	public static final int ACTION_UNGROUP = 2;

	// 정렬 액션
	public static final int ACTION_ORDER = 3;
	/**
	 * The four ordering ids take 4 to 7, right after ACTION_ORDER = 3.
	 */
	public static final int ACTION_BRING_TO_FRONT = 4;
	public static final int ACTION_SEND_TO_BACK = 5;
	public static final int ACTION_BRING_FORWARD = 6;
	public static final int ACTION_SEND_BACKWARD = 7;

	// 오토셰이프
	public static final int ACTION_SET_AUTOSHAPE_DEFAULTS = 8;
	public static final int ACTION_FORMAT_OBJECT = 9;

	/**
	 * No constant uses 10, so ACTION_ADD_TEXT is at position 10 of GROUPING_ACTION_IDS although
	 * its value is 11. ACTION_CLIPART, ACTION_PICTURE and ACTION_FLICKR are shifted the same way,
	 * by one.
	 */
	public static final int ACTION_ADD_TEXT = 11;
	public static final int ACTION_CLIPART = 12;
	public static final int ACTION_PICTURE = 13;
	// FLICKR
	public static final int ACTION_FLICKR = 14;

	// 순서
	public static final int ACTION_21 = 21;
	/**
	 * In the numbered blocks each name repeats its own value; keep that pairing when adding ids,
	 * because the name gives nothing else to go on.
	 */
	public static final int ACTION_22 = 22;
	public static final int ACTION_23 = 23;
	public static final int ACTION_24 = 24;
	public static final int ACTION_25 = 25;
	public static final int ACTION_26 = 26;
	public static final int ACTION_27 = 27;
	public static final int ACTION_28 = 28;
	public static final int ACTION_29 = 29;
	public static final int ACTION_30 = 30;
	public static final int ACTION_31 = 31;
	public static final int ACTION_32 = 32;

	// 서식
	public static final int ACTION_41 = 41;
	public static final int ACTION_42 = 42;
	public static final int ACTION_43 = 43;
	public static final int ACTION_44 = 44;
	public static final int ACTION_45 = 45;
	public static final int ACTION_46 = 46;
	public static final int ACTION_47 = 47;
	public static final int ACTION_48 = 48;
	public static final int ACTION_49 = 49;
	public static final int ACTION_50 = 50;
	public static final int ACTION_51 = 51;
	public static final int ACTION_52 = 52;
	public static final int ACTION_53 = 53;
	public static final int ACTION_54 = 54;
	public static final int ACTION_55 = 55;
	public static final int ACTION_56 = 56;

	// 넣기
	public static final int ACTION_61 = 61;
	public static final int ACTION_62 = 62;
	public static final int ACTION_63 = 63;
	public static final int ACTION_64 = 64;
	public static final int ACTION_65 = 65;
	public static final int ACTION_66 = 66;
	public static final int ACTION_67 = 67;
	public static final int ACTION_68 = 68;
	public static final int ACTION_69 = 69;

	// 자동모양
	public static final int ACTION_81 = 81;
	public static final int ACTION_82 = 82;
	public static final int ACTION_83 = 83;
	public static final int ACTION_84 = 84;
	public static final int ACTION_85 = 85;
	public static final int ACTION_86 = 86;
	public static final int ACTION_87 = 87;
	public static final int ACTION_88 = 88;
	public static final int ACTION_89 = 89;
	public static final int ACTION_90 = 90;
	public static final int ACTION_91 = 91;
	public static final int ACTION_92 = 92;

	// 비트맵
	public static final int ACTION_101 = 101;
	public static final int ACTION_102 = 102;
	public static final int ACTION_103 = 103;
	public static final int ACTION_104 = 104;

	// 크립아트
	public static final int ACTION_111 = 111;
	public static final int ACTION_112 = 112;
	public static final int ACTION_113 = 113;
	public static final int ACTION_114 = 114;
	public static final int ACTION_115 = 115;
	public static final int ACTION_116 = 116;

	/**
	 * Ids 141 to 150 form the block collected in MEDIA_ACTION_IDS; values 117 to 140 are not
	 * declared.
	 */
	public static final int ACTION_141 = 141;
	public static final int ACTION_142 = 142;
	public static final int ACTION_143 = 143;
	public static final int ACTION_144 = 144;
	public static final int ACTION_145 = 145;
	public static final int ACTION_146 = 146;
	public static final int ACTION_147 = 147;
	public static final int ACTION_148 = 148;
	public static final int ACTION_149 = 149;
	public static final int ACTION_150 = 150;

	// 색상
	public static final int ACTION_161 = 161;
	public static final int ACTION_162 = 162;
	public static final int ACTION_163 = 163;
	public static final int ACTION_164 = 164;
	public static final int ACTION_165 = 165;
	public static final int ACTION_166 = 166;
	public static final int ACTION_167 = 167;
	public static final int ACTION_168 = 168;
	public static final int ACTION_169 = 169;
	public static final int ACTION_170 = 170;
	public static final int ACTION_171 = 171;
	public static final int ACTION_172 = 172;
	public static final int ACTION_173 = 173;
	public static final int ACTION_174 = 174;
	/**
	 * Value 175 is not declared, so the block jumps from 174 to 176 and COLOR_ACTION_IDS holds
	 * sixteen ids, not seventeen.
	 */
	public static final int ACTION_176 = 176;
	public static final int ACTION_177 = 177;

	// 텍스트
	//Block Action
	public static final int ACTION_181 = 181;
	public static final int ACTION_182 = 182;
	public static final int ACTION_183 = 183;
	public static final int ACTION_184 = 184;
	public static final int ACTION_185 = 185;
	public static final int ACTION_186 = 186;
	public static final int ACTION_187 = 187;
	public static final int ACTION_188 = 188;
	public static final int ACTION_189 = 189;
	public static final int ACTION_190 = 190;
	public static final int ACTION_191 = 191;
	public static final int ACTION_192 = 192;
	public static final int ACTION_193 = 193;
	public static final int ACTION_194 = 194;
	public static final int ACTION_195 = 195;
	public static final int ACTION_196 = 196;
	public static final int ACTION_197 = 197;
	public static final int ACTION_198 = 198;
	public static final int ACTION_199 = 199;
	public static final int ACTION_200 = 200;
	public static final int ACTION_201 = 201;
	public static final int ACTION_202 = 202;
	public static final int ACTION_203 = 203;
	public static final int ACTION_204 = 204;
	public static final int ACTION_205 = 205;
	public static final int ACTION_206 = 206;
	public static final int ACTION_207 = 207;
	public static final int ACTION_208 = 208;
	public static final int ACTION_209 = 209;
	public static final int ACTION_210 = 210;
	public static final int ACTION_211 = 211;
	public static final int ACTION_212 = 212;

	//Line Action
	public static final int ACTION_221 = 221;
	public static final int ACTION_222 = 222;
	public static final int ACTION_223 = 223;

	//Paragraph Action
	public static final int ACTION_231 = 231;
	public static final int ACTION_232 = 232;

	/**
	 * These three ids make up TEXTBOX_ACTION_IDS.
	 */
	public static final int ACTION_241 = 241;
	public static final int ACTION_242 = 242;
	public static final int ACTION_243 = 243;

	/**
	 * This block feeds TABLE_ACTION_IDS; values 267 and 269 are not declared, so the run ends 266,
	 * 268, 270, 271.
	 */
	public static final int ACTION_251 = 251;
	public static final int ACTION_252 = 252;
	public static final int ACTION_253 = 253;
	public static final int ACTION_254 = 254;
	public static final int ACTION_255 = 255;
	public static final int ACTION_256 = 256;
	public static final int ACTION_257 = 257;
	public static final int ACTION_258 = 258;
	public static final int ACTION_259 = 259;
	public static final int ACTION_260 = 260;
	public static final int ACTION_261 = 261;
	public static final int ACTION_262 = 262;
	public static final int ACTION_263 = 263;
	public static final int ACTION_264 = 264;
	public static final int ACTION_265 = 265;
	public static final int ACTION_266 = 266;
	public static final int ACTION_268 = 268;
	public static final int ACTION_270 = 270;
	public static final int ACTION_271 = 271;

	/**
	 * All eighteen ids from 281 to 298 make up SLIDE_ACTION_IDS, in value order.
	 */
	public static final int ACTION_281 = 281;
	public static final int ACTION_282 = 282;
	public static final int ACTION_283 = 283;
	public static final int ACTION_284 = 284;
	public static final int ACTION_285 = 285;
	public static final int ACTION_286 = 286;
	public static final int ACTION_287 = 287;
	public static final int ACTION_288 = 288;
	public static final int ACTION_289 = 289;
	public static final int ACTION_290 = 290;
	public static final int ACTION_291 = 291;
	public static final int ACTION_292 = 292;
	public static final int ACTION_293 = 293;
	public static final int ACTION_294 = 294;
	public static final int ACTION_295 = 295;
	public static final int ACTION_296 = 296;
	public static final int ACTION_297 = 297;
	public static final int ACTION_298 = 298;

	/**
	 * These two form FLICKR_ACTION_IDS, a group separate from ACTION_FLICKR = 14, which belongs to
	 * GROUPING_ACTION_IDS.
	 */
	public static final int ACTION_311 = 311;
	public static final int ACTION_312 = 312;

	/**
	 * Fourteen ids, 0 to 14 without 10, in value order; ACTION_NAMES follows these positions.
	 */
	public static final int[] GROUPING_ACTION_IDS = {
		ACTION_GROUPING, ACTION_GROUP, ACTION_UNGROUP, ACTION_ORDER, ACTION_BRING_TO_FRONT, ACTION_SEND_TO_BACK,
		ACTION_BRING_FORWARD, ACTION_SEND_BACKWARD, ACTION_SET_AUTOSHAPE_DEFAULTS, ACTION_FORMAT_OBJECT, ACTION_ADD_TEXT,
		ACTION_CLIPART, ACTION_PICTURE, ACTION_FLICKR,
	};
	/**
	 * Like every array here, this is one shared instance. The field itself cannot be reassigned,
	 * but writing an element changes it for every reader.
	 */
	public static final int[] ORDER_ACTION_IDS = {ACTION_21, ACTION_22, ACTION_23, ACTION_24, ACTION_25, ACTION_26, ACTION_27, ACTION_28,
		ACTION_29, ACTION_30, ACTION_31, ACTION_32,
	};
	/**
	 * Sixteen ids, 41 to 56, in value order.
	 */
	public static final int[] FORMAT_ACTION_IDS = {ACTION_41, ACTION_42, ACTION_43, ACTION_44, ACTION_45, ACTION_46, ACTION_47, ACTION_48,
		ACTION_49, ACTION_50, ACTION_51, ACTION_52, ACTION_53, ACTION_54, ACTION_55, ACTION_56,
	};
	/**
	 * The order is not numeric: ACTION_66 comes third, so walking the array gives 61, 62, 66, 63,
	 * 64, 65, 67, 68, 69.
	 */
	public static final int[] INSERT_ACTION_IDS = {ACTION_61, ACTION_62, ACTION_66, ACTION_63, ACTION_64, ACTION_65, ACTION_67, ACTION_68,
		ACTION_69,
	};
	/**
	 * Twelve ids, 81 to 92, in value order.
	 */
	public static final int[] AUTOSHAPE_ACTION_IDS = {ACTION_81, ACTION_82, ACTION_83, ACTION_84, ACTION_85, ACTION_86, ACTION_87, ACTION_88,
		ACTION_89, ACTION_90, ACTION_91, ACTION_92,
	};

	public static final int[] BITMAP_ACTION_IDS = {ACTION_101, ACTION_102, ACTION_103, ACTION_104};

	public static final int[] CLIPART_ACTION_IDS = {ACTION_111, ACTION_112, ACTION_113, ACTION_114, ACTION_115, ACTION_116,};

	public static final int[] MEDIA_ACTION_IDS = {ACTION_141, ACTION_142, ACTION_143, ACTION_144, ACTION_145, ACTION_146, ACTION_147,
		ACTION_148, ACTION_149, ACTION_150
	};

	/**
	 * The 37 entries are not in value order. After 181 to 202 come line ids 221 to 223 and
	 * paragraph ids 231 and 232, then 203 to 206, then 209 to 212, and last 207 and 208. Code that
	 * walks the array gets exactly this sequence.
	 */
	public static final int[] TEXT_ACTION_IDS = {ACTION_181, ACTION_182, ACTION_183, ACTION_184, ACTION_185, ACTION_186, ACTION_187,
		ACTION_188, ACTION_189, ACTION_190, ACTION_191, ACTION_192, ACTION_193, ACTION_194, ACTION_195, ACTION_196, ACTION_197,
		ACTION_198, ACTION_199, ACTION_200, ACTION_201, ACTION_202, ACTION_221, ACTION_222, ACTION_223, ACTION_231, ACTION_232,
		ACTION_203, ACTION_204, ACTION_205, ACTION_206, ACTION_209, ACTION_210, ACTION_211, ACTION_212, ACTION_207, ACTION_208,
	};

	public static final int[] TEXTBOX_ACTION_IDS = {ACTION_241, ACTION_242, ACTION_243};

	public static final int[] SLIDE_ACTION_IDS = {ACTION_281, ACTION_282, ACTION_283, ACTION_284, ACTION_285, ACTION_286, ACTION_287,
		ACTION_288, ACTION_289, ACTION_290, ACTION_291, ACTION_292, ACTION_293, ACTION_294, ACTION_295, ACTION_296, ACTION_297,
		ACTION_298,
	};

	public static final int[] FLICKR_ACTION_IDS = {ACTION_311, ACTION_312};

	/**
	 * Eighteen ids from 251 to 271, in rising order.
	 */
	public static final int[] TABLE_ACTION_IDS = {ACTION_251, ACTION_252, ACTION_253, ACTION_255, ACTION_256, ACTION_257, ACTION_258,
		ACTION_259, ACTION_260, ACTION_261, ACTION_262, ACTION_263, ACTION_264, ACTION_265, ACTION_266, ACTION_268, ACTION_270,
		ACTION_271,
	};

	/**
	 * Entry i names the id at position i of GROUPING_ACTION_IDS. For example, index 10 is
	 * "ADDTEXT" while ACTION_ADD_TEXT is 11. The array has eighteen slots against fourteen ids:
	 * slots 14 to 16 hold names with no matching id, and the last slot is null, so a lookup must
	 * handle a null result.
	 */
	public static final String[] ACTION_NAMES = {"GROUPING", "GROUP", "UNGROUP", "ORDER", "BRINGTOFRONT", "SENDTOBACK", "BRINGFORWARD",
		"SENDBACKWARD", "SETAUTOSHAPEDEFAULTS", "FORMATOBJECT", "ADDTEXT", "CLIPART", "PICTURE", "FLICKR", "TEXTBOX", "FILLCOLOR",
		"FONTCOLOR", null,
	};

	/**
	 * Sixteen color ids, 161 to 177 without 175; this array is not part of ACTION_ID_GROUPS.
	 */
	public static final int[] COLOR_ACTION_IDS = {ACTION_161, ACTION_162, ACTION_163, ACTION_164, ACTION_165, ACTION_166, ACTION_167,
		ACTION_168, ACTION_169, ACTION_170, ACTION_171, ACTION_172, ACTION_173, ACTION_174, ACTION_176, ACTION_177,
	};

	/**
	 * Index 0 is GROUPING_ACTION_IDS and index 12 is TABLE_ACTION_IDS. The arrays are held by
	 * reference, so ACTION_ID_GROUPS[8] is the same object as TEXT_ACTION_IDS. Each array must be
	 * declared above this field, since an interface field initializer may not read a later field
	 * by simple name. Group order follows this list, not the id ranges, so TABLE (251 to 271)
	 * comes after FLICKR (311, 312).
	 */
	public static final int[][] ACTION_ID_GROUPS = { GROUPING_ACTION_IDS, ORDER_ACTION_IDS, FORMAT_ACTION_IDS, INSERT_ACTION_IDS,
		AUTOSHAPE_ACTION_IDS, BITMAP_ACTION_IDS, CLIPART_ACTION_IDS, MEDIA_ACTION_IDS, TEXT_ACTION_IDS, TEXTBOX_ACTION_IDS,
		SLIDE_ACTION_IDS, FLICKR_ACTION_IDS, TABLE_ACTION_IDS
	};

	/**
	 * All three ids, 161, 164 and 173, also appear in COLOR_ACTION_IDS.
	 */
	public static final int[] FILL_ACTION_IDS = {ACTION_161, ACTION_164, ACTION_173};

	/**
	 * Twenty-nine ids drawn from several categories: five grouping ids, five format ids, one
	 * clipart id and eighteen text ids, including line ids 221 to 223.
	 */
	public static final int[] SELECTION_ENABLED_IDS = {ACTION_GROUP, ACTION_UNGROUP, ACTION_ADD_TEXT, ACTION_CLIPART, ACTION_FLICKR,
		ACTION_41, ACTION_42, ACTION_43, ACTION_52, ACTION_56, ACTION_111, ACTION_181, ACTION_182, ACTION_183, ACTION_184, ACTION_185,
		ACTION_186, ACTION_187, ACTION_188, ACTION_189, ACTION_190, ACTION_193, ACTION_194, ACTION_196, ACTION_197, ACTION_200,
		ACTION_221, ACTION_222, ACTION_223,};

	/**
	 * Every one of these ten ids also appears in SELECTION_ENABLED_IDS.
	 */
	public static final int[] SLIDE_DISABLED_IDS = {ACTION_181, ACTION_182, ACTION_183, ACTION_184, ACTION_193, ACTION_196, ACTION_221,
		ACTION_222, ACTION_223, ACTION_197};
}

/*
 * Collects integer constants and declares no methods, so an implementing class can use them by
 * bare name and also inherits every constant of DrawingConstants, where a name repeated here hides
 * the inherited one. Many groups reuse the same small numbers, so a value alone never shows which
 * group it belongs to; the group must be known from where the value is read.
 */
package com.tf.showviewer.filter.util;

import com.tf.drawing.DrawingConstants;

/**
 * Every field below is implicitly public, static and final, so the explicit modifiers on the
 * FILTER_TYPE group add nothing.
 */
public interface DocumentFilter extends DrawingConstants {

	/**
	 * FILTER_TYPE values run 0 to 7 with NONE at 3, between PPTX and POT, so a test such as type <
	 * FILTER_TYPE_NONE matches only PPT, PPS and PPTX, not POT, POTX, PPSX or PPTP.
	 */
	public static final int FILTER_TYPE_PPT = 0;
	public static final int FILTER_TYPE_PPS = 1;
	public static final int FILTER_TYPE_PPTX = 2;
	public static final int FILTER_TYPE_NONE = 3;
	public static final int FILTER_TYPE_POT = 4;
	public static final int FILTER_TYPE_POTX = 5;
	public static final int FILTER_TYPE_PPSX = 6;
	public static final int FILTER_TYPE_PPTP = 7;
	
	/**
	 * KIND runs without gaps from 0 to 18, and its first eight values equal the FILTER_TYPE
	 * values, so KIND_3 == FILTER_TYPE_NONE.
	 */
	int KIND_0 = 0;
	int KIND_1 = 1;
	int KIND_2 = 2;
	int KIND_3 = 3;
	int KIND_4 = 4;
	int KIND_5 = 5;
	int KIND_6 = 6;
	int KIND_7 = 7;
	int KIND_8 = 8;
	int KIND_9 = 9;
	int KIND_10 = 10;
	int KIND_11 = 11;
	int KIND_12 = 12;
	int KIND_13 = 13;
	int KIND_14 = 14;
	int KIND_15 = 15;
	int KIND_16 = 16;
	int KIND_17 = 17;
	int KIND_18 = 18;
	/**
	 * OPTION values are distinct powers of two and can be combined, e.g. OPTION_1 | OPTION_4 is 5,
	 * and (5 & OPTION_2) is 0.
	 */
	int OPTION_1 = 1;
	int OPTION_2 = 2;
	int OPTION_4 = 4;

	int MODE_0 = 0;
	int MODE_1 = 1;
	int MODE_2 = 2;
	int MODE_3 = 3;
	int MODE_4 = 4;
	int MODE_5 = 5;
	int MODE_6 = 6;
	int MODE_7 = 7;

	/**
	 * INDEX_NONE is the only negative INDEX value, and 9 has no constant, so the group is not a
	 * full run from 0 to 10.
	 */
	int INDEX_NONE = -1;
	int INDEX_0 = 0;
	int INDEX_1 = 1;
	int INDEX_2 = 2;
	int INDEX_3 = 3;
	int INDEX_4 = 4;
	int INDEX_5 = 5;
	int INDEX_6 = 6;
	int INDEX_7 = 7;
	int INDEX_8 = 8;
	int INDEX_10 = 10;

	/**
	 * TAG values are listed in ascending order but with gaps, for example 1003, 1027 and 1037 have
	 * no constant, so a numeric range cannot be assumed to be fully named.
	 */
	int TAG_1000 = 1000;
	int TAG_1001 = 1001;
	int TAG_1002 = 1002;
	int TAG_1004 = 1004;
	int TAG_1005 = 1005;
	int TAG_1006 = 1006;
	int TAG_1007 = 1007;
	int TAG_1008 = 1008;
	int TAG_1009 = 1009;
	int TAG_1010 = 1010;
	int TAG_1011 = 1011;
	int TAG_1012 = 1012;
	int TAG_1013 = 1013;
	int TAG_1014 = 1014;
	int TAG_1015 = 1015;
	int TAG_1016 = 1016;
	int TAG_1017 = 1017;
	int TAG_1018 = 1018;
	int TAG_1019 = 1019;
	int TAG_1020 = 1020;
	int TAG_1021 = 1021;
	int TAG_1022 = 1022;
	int TAG_1023 = 1023;
	int TAG_1024 = 1024;
	int TAG_1025 = 1025;
	int TAG_1026 = 1026;
	int TAG_1028 = 1028;
	int TAG_1029 = 1029;
	int TAG_1030 = 1030;
	int TAG_1031 = 1031;
	int TAG_1032 = 1032;
	int TAG_1033 = 1033;
	int TAG_1034 = 1034;
	int TAG_1035 = 1035;
	int TAG_1036 = 1036;
	int TAG_1038 = 1038;
	int TAG_1039 = 1039;
	int TAG_1040 = 1040;
	int TAG_1041 = 1041;
	int TAG_1042 = 1042;
	int TAG_1063 = 1063;
	int TAG_1064 = 1064;
	int TAG_2000 = 2000;
	int TAG_2005 = 2005;
	int TAG_2017 = 2017;
	int TAG_2019 = 2019;
	int TAG_2020 = 2020;
	int TAG_2021 = 2021;
	int TAG_2022 = 2022;
	int TAG_2023 = 2023;
	int TAG_2025 = 2025;
	int TAG_2026 = 2026;
	int TAG_2028 = 2028;
	int TAG_2029 = 2029;
	int TAG_2030 = 2030;
	int TAG_2031 = 2031;
	int TAG_2032 = 2032;
	int TAG_2040 = 2040;
	int TAG_2041 = 2041;
	int TAG_3008 = 3008;
	int TAG_3009 = 3009;
	int TAG_3011 = 3011;
	int TAG_3020 = 3020;
	int TAG_3025 = 3025;
	int TAG_3031 = 3031;
	int TAG_3032 = 3032;
	int TAG_3034 = 3034;
	int TAG_3998 = 3998;
	int TAG_3999 = 3999;
	int TAG_4000 = 4000;
	int TAG_4001 = 4001;
	int TAG_4002 = 4002;
	int TAG_4003 = 4003;
	int TAG_4004 = 4004;
	int TAG_4005 = 4005;
	int TAG_4006 = 4006;
	int TAG_4008 = 4008;
	int TAG_4009 = 4009;
	int TAG_4010 = 4010;
	int TAG_4012 = 4012;
	int TAG_4013 = 4013;
	int TAG_4014 = 4014;
	int TAG_4015 = 4015;
	int TAG_4023 = 4023;
	int TAG_4024 = 4024;
	int TAG_4025 = 4025;
	int TAG_4026 = 4026;
	int TAG_4027 = 4027;
	int TAG_4033 = 4033;
	int TAG_4034 = 4034;
	int TAG_4035 = 4035;
	int TAG_4036 = 4036;
	int TAG_4037 = 4037;
	int TAG_4038 = 4038;
	int TAG_4039 = 4039;
	int TAG_4040 = 4040;
	int TAG_4041 = 4041;
	int TAG_4044 = 4044;
	int TAG_4045 = 4045;
	int TAG_4046 = 4046;
	int TAG_4047 = 4047;
	int TAG_4048 = 4048;
	int TAG_4050 = 4050;
	int TAG_4051 = 4051;
	int TAG_4053 = 4053;
	int TAG_4054 = 4054;
	int TAG_4055 = 4055;
	int TAG_4056 = 4056;
	int TAG_4057 = 4057;
	int TAG_4058 = 4058;
	int TAG_4062 = 4062;
	int TAG_4063 = 4063;
	int TAG_4064 = 4064;
	int TAG_4065 = 4065;
	int TAG_4066 = 4066;
	int TAG_4067 = 4067;
	int TAG_4068 = 4068;
	int TAG_4069 = 4069;
	int TAG_4070 = 4070;
	int TAG_4071 = 4071;
	int TAG_4073 = 4073;
	int TAG_4074 = 4074;
	int TAG_4075 = 4075;
	int TAG_4076 = 4076;
	int TAG_4077 = 4077;
	int TAG_4078 = 4078;
	int TAG_4079 = 4079;
	int TAG_4080 = 4080;
	int TAG_4081 = 4081;
	int TAG_4082 = 4082;
	int TAG_4083 = 4083;
	int TAG_4084 = 4084;
	int TAG_4085 = 4085;
	int TAG_4086 = 4086;
	int TAG_4087 = 4087;
	int TAG_4088 = 4088;
	int TAG_4089 = 4089;
	int TAG_4090 = 4090;
	int TAG_4100 = 4100;
	int TAG_4101 = 4101;
	int TAG_4102 = 4102;
	int TAG_4103 = 4103;
	int TAG_4109 = 4109;
	int TAG_4110 = 4110;
	int TAG_4111 = 4111;
	int TAG_4112 = 4112;
	int TAG_4113 = 4113;
	int TAG_4115 = 4115;
	int TAG_4116 = 4116;
	int TAG_4120 = 4120;
	int TAG_5000 = 5000;
	int TAG_5001 = 5001;
	int TAG_5002 = 5002;
	int TAG_5003 = 5003;
	int TAG_6000 = 6000;
	int TAG_6001 = 6001;
	int TAG_6002 = 6002;
	int TAG_10001 = 10001;
	int TAG_10002 = 10002;
	int TAG_12000 = 12000;
	int TAG_12001 = 12001;
	int TAG_61764 = 61764;
	/**
	 * STATE_NONE, INDEX_NONE and SETTING_NONE are all -1 and therefore equal to one another.
	 */
	int STATE_NONE = -1;
	int STATE_0 = 0;
	int STATE_1 = 1;
	int STATE_2 = 2;
	int LEVEL_1 = 1;
	int LEVEL_4 = 4;
	/**
	 * SIZE and several groups after it are declared out of numeric order, so declaration order
	 * carries no meaning.
	 */
	int SIZE_4 = 4;
	int SIZE_0 = 0;
	int SIZE_12 = 12;
	int SIZE_3 = 3;
	/**
	 * POSITION, PLACEMENT and LOCATION hold the same seven values 0, 1, 2, 4, 5, 6 and 7, each
	 * missing 3, so POSITION_4 == PLACEMENT_4 == LOCATION_4.
	 */
	int POSITION_0 = 0;
	int POSITION_2 = 2;
	int POSITION_1 = 1;
	int POSITION_6 = 6;
	int POSITION_4 = 4;
	int POSITION_7 = 7;
	int POSITION_5 = 5;
	int STEP_2 = 2;
	int STEP_0 = 0;
	int STEP_1 = 1;
	int CHOICE_11 = 11;
	int CHOICE_1 = 1;
	int CHOICE_0 = 0;
	int CHOICE_3 = 3;
	int STYLE_0 = 0;
	int STYLE_1 = 1;
	int STYLE_15 = 15;
	int STYLE_12 = 12;
	int STYLE_14 = 14;
	int STYLE_13 = 13;
	int STYLE_5 = 5;
	int FORMAT_14 = 14;
	int FORMAT_0 = 0;
	int FORMAT_1 = 1;
	int FORMAT_2 = 2;
	int FORMAT_9 = 9;
	int FORMAT_8 = 8;
	int FORMAT_10 = 10;
	int FORMAT_11 = 11;
	int PATTERN_8 = 8;
	int PATTERN_0 = 0;
	int PATTERN_1 = 1;
	int PATTERN_28 = 28;
	int PATTERN_13 = 13;
	/**
	 * SHAPE covers 0 to 7, 9, 10 and 22 to 27; 8 and 11 to 21 have no SHAPE constant.
	 */
	int SHAPE_0 = 0;
	int SHAPE_1 = 1;
	int SHAPE_2 = 2;
	int SHAPE_3 = 3;
	int SHAPE_22 = 22;
	int SHAPE_26 = 26;
	int SHAPE_23 = 23;
	int SHAPE_25 = 25;
	int SHAPE_24 = 24;
	int SHAPE_9 = 9;
	int SHAPE_4 = 4;
	int SHAPE_5 = 5;
	int SHAPE_6 = 6;
	int SHAPE_7 = 7;
	int SHAPE_27 = 27;
	int SHAPE_10 = 10;
	/**
	 * SCHEME covers 0 to 3 and 16 to 21, and VARIANT below reuses 17 to 21 as well.
	 */
	int SCHEME_0 = 0;
	int SCHEME_1 = 1;
	int SCHEME_2 = 2;
	int SCHEME_3 = 3;
	int SCHEME_16 = 16;
	int SCHEME_20 = 20;
	int SCHEME_17 = 17;
	int SCHEME_18 = 18;
	int SCHEME_21 = 21;
	int SCHEME_19 = 19;
	int RULE_1 = 1;
	int RULE_0 = 0;
	int ROLE_0 = 0;
	int SORT_0 = 0;
	int SORT_1 = 1;
	int SORT_2 = 2;
	int SORT_4 = 4;
	int SORT_3 = 3;
	int PLACEMENT_0 = 0;
	int PLACEMENT_2 = 2;
	int PLACEMENT_1 = 1;
	int PLACEMENT_6 = 6;
	int PLACEMENT_4 = 4;
	int PLACEMENT_7 = 7;
	int PLACEMENT_5 = 5;
	int CATEGORY_6 = 6;
	int CATEGORY_7 = 7;
	int CATEGORY_3 = 3;
	int LOCATION_0 = 0;
	int LOCATION_2 = 2;
	int LOCATION_1 = 1;
	int LOCATION_6 = 6;
	int LOCATION_4 = 4;
	int LOCATION_7 = 7;
	int LOCATION_5 = 5;
	int VARIANT_27 = 27;
	int VARIANT_17 = 17;
	int VARIANT_18 = 18;
	int VARIANT_19 = 19;
	int VARIANT_20 = 20;
	int VARIANT_3 = 3;
	int VARIANT_0 = 0;
	int VARIANT_2 = 2;
	int VARIANT_1 = 1;
	int VARIANT_21 = 21;
	int GRADE_0 = 0;
	int GRADE_1 = 1;
	int GRADE_22 = 22;
	int GRADE_23 = 23;
	int GRADE_26 = 26;
	/**
	 * RANK is not a set of single bits: RANK_3 equals RANK_1 | RANK_2, so a mask test with RANK_1
	 * is also true for RANK_3.
	 */
	int RANK_1 = 1;
	int RANK_2 = 2;
	int RANK_3 = 3;
	int RANK_4 = 4;
	int RANK_8 = 8;
	int PHASE_0 = 0;
	int PHASE_1 = 1;
	int PHASE_2 = 2;
	int SETTING_NONE = -1;
	int SETTING_0 = 0;
	int PROPERTY_0 = 0;
	int PROPERTY_1 = 1;
	int PROPERTY_2 = 2;
	int PROPERTY_3 = 3;
	int PROPERTY_4 = 4;
	int PROPERTY_5 = 5;
	/**
	 * FLAG values are single powers of two from 1 to 8388608; several equal BIT values, e.g.
	 * FLAG_1024 == BIT_1024, so FLAG and BIT masks cannot share one int without colliding.
	 */
	int FLAG_1 = 1;
	int FLAG_2 = 2;
	int FLAG_4 = 4;
	int FLAG_16 = 16;
	int FLAG_128 = 128;
	int FLAG_512 = 512;
	int FLAG_1024 = 1024;
	int FLAG_65536 = 65536;
	int FLAG_131072 = 131072;
	int FLAG_262144 = 262144;
	int FLAG_524288 = 524288;
	int FLAG_2097152 = 2097152;
	int FLAG_4194304 = 4194304;
	int FLAG_8388608 = 8388608;
	/**
	 * BIT holds powers of two from 1 to 33554432, without 4194304, plus BIT_MASK_15, which is 1 |
	 * 2 | 4 | 8; v & BIT_MASK_15 keeps the low four bits, e.g. 37 & 15 is 5.
	 */
	int BIT_1 = 1;
	int BIT_2 = 2;
	int BIT_4 = 4;
	int BIT_8 = 8;
	int BIT_MASK_15 = 15;
	int BIT_16 = 16;
	int BIT_32 = 32;
	int BIT_64 = 64;
	int BIT_128 = 128;
	int BIT_256 = 256;
	int BIT_512 = 512;
	int BIT_1024 = 1024;
	int BIT_2048 = 2048;
	int BIT_4096 = 4096;
	int BIT_8192 = 8192;
	int BIT_16384 = 16384;
	int BIT_32768 = 32768;
	int BIT_65536 = 65536;
	int BIT_131072 = 131072;
	int BIT_262144 = 262144;
	int BIT_524288 = 524288;
	int BIT_1048576 = 1048576;
	int BIT_2097152 = 2097152;
	int BIT_8388608 = 8388608;
	int BIT_16777216 = 16777216;
	int BIT_33554432 = 33554432;
	/**
	 * CODE values are not single bits: CODE_1 shares the low bit with every other nonzero CODE
	 * value, all of which are odd, so they can only be told apart by whole-value comparison.
	 */
	int CODE_0 = 0;
	int CODE_196609 = 196609;
	int CODE_1179649 = 1179649;
	int CODE_458753 = 458753;
	int CODE_65537 = 65537;
	int CODE_131073 = 131073;
	int CODE_1 = 1;
	int CODE_1769473 = 1769473;
	/**
	 * SWITCH lists every power of two from 1 to 4096 with no gap, so all thirteen OR-ed together
	 * give 8191.
	 */
	int SWITCH_1 = 1;
	int SWITCH_2 = 2;
	int SWITCH_4 = 4;
	int SWITCH_8 = 8;
	int SWITCH_16 = 16;
	int SWITCH_32 = 32;
	int SWITCH_64 = 64;
	int SWITCH_128 = 128;
	int SWITCH_256 = 256;
	int SWITCH_512 = 512;
	int SWITCH_1024 = 1024;
	int SWITCH_2048 = 2048;
	int SWITCH_4096 = 4096;
	int UNIT_1 = 1;
	int UNIT_0 = 0;
	int UNIT_2 = 2;
	int UNIT_3 = 3;
	int MARK_1 = 1;
	int MARK_2 = 2;
	int MARK_4 = 4;
	/**
	 * SLOT runs 0 to 15 without gaps, exactly the values that v & BIT_MASK_15 can produce.
	 */
	int SLOT_0 = 0;
	int SLOT_1 = 1;
	int SLOT_2 = 2;
	int SLOT_3 = 3;
	int SLOT_4 = 4;
	int SLOT_5 = 5;
	int SLOT_6 = 6;
	int SLOT_7 = 7;
	int SLOT_8 = 8;
	int SLOT_9 = 9;
	int SLOT_10 = 10;
	int SLOT_11 = 11;
	int SLOT_12 = 12;
	int SLOT_13 = 13;
	int SLOT_14 = 14;
	int SLOT_15 = 15;
	int SCALE_0 = 0;
	int SCALE_3 = 3;
	int SCALE_4 = 4;
	int SPAN_0 = 0;
	int SPAN_1 = 1;
	int SPAN_2 = 2;
	/**
	 * SIGN values are six distinct bits whose OR is 63.
	 */
	int SIGN_1 = 1;
	int SIGN_2 = 2;
	int SIGN_4 = 4;
	int SIGN_8 = 8;
	int SIGN_16 = 16;
	int SIGN_32 = 32;
	int ENTRY_0 = 0;
	int ENTRY_1 = 1;
	int ENTRY_2 = 2;
	int ITEM_0 = 0;
	int ITEM_1 = 1;
	int ITEM_2 = 2;
	int ITEM_3 = 3;
}

/*
 * Holds three lookup tables, each indexed by an enum constant's ordinal and giving a case number
 * from 1 upward. Static initializers fill them once, when the class is first loaded. Slots for
 * constants that are not listed stay 0, so 0 means a constant with no assigned number.
 */
package com.tf.showviewer.filter.slidetiming;

import com.tf.showviewer.doc.anim.STTLTimeNodePresetClassType;
import com.tf.showviewer.doc.anim.STTLTimeNodeType;
import com.tf.showviewer.filter.slidetiming.type.AnimationCategory;

class EnumSwitchMaps {

	/**
	 * Maps the ordinals of AnimationCategory to switch indexes
	 */
	final static int[] typeMap = new int[AnimationCategory.values().length];
	static {

		// Each assignment has its own try block. If a constant is missing from the enum at run
		// time, the NoSuchFieldError leaves only that slot at 0, and the remaining assignments
		// still run.
		try {
			typeMap[AnimationCategory.Entrance.ordinal()] = 1;
		} catch (NoSuchFieldError ex) {
			
		}
		try {
			typeMap[AnimationCategory.Emphasis.ordinal()] = 2;
		} catch (NoSuchFieldError ex) {
			
		}
		try {
			typeMap[AnimationCategory.Exit.ordinal()] = 3;
		} catch (NoSuchFieldError ex) {
			
		}
		try {
			typeMap[AnimationCategory.MotionPaths.ordinal()] = 4;
		} catch (NoSuchFieldError ex) {
			
		}
		try {
			typeMap[AnimationCategory.MediaCall.ordinal()] = 5;
		} catch (NoSuchFieldError ex) {

		}
	}

	/**
	 * Maps the ordinals of STTLTimeNodeType (click, after, with) to switch indexes
	 */
	final static int[] nodeTypeMap = new int[STTLTimeNodeType.values().length];
	static {
		// Click, after and with get 1, 2 and 3 in that order; every other node type keeps 0.
		try {
			nodeTypeMap[STTLTimeNodeType.CLICK_EFFECT.ordinal()] = 1;
		} catch (NoSuchFieldError ex) {
			
		}
		try {
			nodeTypeMap[STTLTimeNodeType.AFTER_EFFECT.ordinal()] = 2;
		} catch (NoSuchFieldError ex) {
			
		}
		try {
			nodeTypeMap[STTLTimeNodeType.WITH_EFFECT.ordinal()] = 3;
		} catch (NoSuchFieldError ex) {
			
		}
	}

	/**
	 * Maps the ordinals of STTLTimeNodePresetClassType to switch indexes
	 */
	final static int[] presetClassMap = new int[STTLTimeNodePresetClassType.values().length];
	static {

		// Uses the same numbering as typeMap: entrance 1, emphasis 2, exit 3, path 4, media call
		// 5.
		try {
			presetClassMap[STTLTimeNodePresetClassType.ENTRANCE.ordinal()] = 1;
		} catch (NoSuchFieldError ex) {
			
		}
		try {
			presetClassMap[STTLTimeNodePresetClassType.EMPHASIS.ordinal()] = 2;
		} catch (NoSuchFieldError ex) {
			
		}
		try {
			presetClassMap[STTLTimeNodePresetClassType.EXIT.ordinal()] = 3;
		} catch (NoSuchFieldError ex) {
			
		}
		try {
			presetClassMap[STTLTimeNodePresetClassType.PATH.ordinal()] = 4;
		} catch (NoSuchFieldError ex) {

		}
		try {
			presetClassMap[STTLTimeNodePresetClassType.MEDIA_CALL.ordinal()] = 5;
		} catch (NoSuchFieldError ex) {
			
		}
	}
}

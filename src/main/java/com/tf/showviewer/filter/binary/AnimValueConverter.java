/*
 * Translates between the numeric codes stored in binary animation records and the enum and element
 * types of the animation document model, in both directions. The class is stateless and every
 * member is static, so calls can come in any order. The FromCode methods map a code to an enum
 * constant and return null for codes they do not list. The ToCode methods map back and wrap the
 * result in an IntValue, with 0 as the fallback. The apply and build methods read typed record
 * fields or keyframe payloads and write the results into document elements; the payload decoding
 * depends on a type byte held in the keyframe's time field.
 */
package com.tf.showviewer.filter.binary;

import com.tf.drawing.DrawingColor;
import com.tf.showviewer.doc.anim.AnimPercentage;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTTLAnimVariant;
import com.tf.showviewer.doc.anim.CTTLAnimVariantBooleanVal;
import com.tf.showviewer.doc.anim.CTTLAnimVariantFloatVal;
import com.tf.showviewer.doc.anim.CTTLAnimVariantIntegerVal;
import com.tf.showviewer.doc.anim.CTTLAnimVariantStringVal;
import com.tf.showviewer.doc.anim.CTTLAnimateBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateColorBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateEffectBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateMotionBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateRotationBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateScaleBehavior;
import com.tf.showviewer.doc.anim.CTTLByAnimateColorTransform;
import com.tf.showviewer.doc.anim.CTTLByHslColorTransform;
import com.tf.showviewer.doc.anim.CTTLByRgbColorTransform;
import com.tf.showviewer.doc.anim.CTTLCommandBehavior;
import com.tf.showviewer.doc.anim.CTTLCommonMediaNodeData;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLMediaNodeAudio;
import com.tf.showviewer.doc.anim.CTTLMediaNodeVideo;
import com.tf.showviewer.doc.anim.CTTLPoint;
import com.tf.showviewer.doc.anim.CTTLSetBehavior;
import com.tf.showviewer.doc.anim.CTTLTimeNodeSequence;
import com.tf.showviewer.doc.anim.CustomElement;
import com.tf.showviewer.doc.anim.DocAttribute;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.STIterateType;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorCalcMode;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorValueType;
import com.tf.showviewer.doc.anim.STTLAnimateColorSpace;
import com.tf.showviewer.doc.anim.STTLAnimateEffectTransition;
import com.tf.showviewer.doc.anim.STTLAnimateMotionBehaviorOrigin;
import com.tf.showviewer.doc.anim.STTLCommandType;
import com.tf.showviewer.doc.anim.STTLNextActionType;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.doc.anim.STTLTimeNodeMasterRelation;
import com.tf.showviewer.doc.anim.STTLTimeNodePresetClassType;
import com.tf.showviewer.doc.anim.STTLTimeNodeRestartType;
import com.tf.showviewer.doc.anim.STTLTimeNodeType;
import com.tf.showviewer.doc.anim.STTLTriggerEvent;
import com.tf.showviewer.doc.anim.STTLTriggerRuntimeNode;

import java.awt.Color;
import java.util.List;

public class AnimValueConverter {
	/**
	 * Tests bit index of source by masking with 1 shifted left by index. For example, source 5
	 * (binary 101) gives true for index 2 because 5 & 4 is 4. Java masks the shift distance to its
	 * low five bits, so index 32 tests bit 0 again.
	 */
	public static boolean testBit(int source, int index) {
		return (source & (1 << index)) != 0;
	}
	
	/**
	 * The Long is narrowed with intValue before the switch, so only its low 32 bits are compared:
	 * 4294967296 narrows to 0 and yields EVENT.
	 */
	public static STTLCommandType commandTypeFromCode(Long code) {
		switch(code.intValue()) {
		case 0:
			return STTLCommandType.EVENT;
		case 1:
			return STTLCommandType.CALL;
		case 2:
			return STTLCommandType.VERB;
		default:
			return null;
		}
	}
	
	/**
	 * Groups document elements into a record type code: 1 for a time node sequence, 3 for any of
	 * the eight behavior classes, 4 for video or audio media nodes, and 0 for anything else,
	 * including null. A nonzero result is returned for exactly the classes that isAnimationElement
	 * accepts.
	 */
	public static Integer elementTypeCode(DocElement docElement) {
		Integer type = 0;
		if (docElement instanceof CTTLTimeNodeSequence) {
			type = 1;
		} else if (docElement instanceof CTTLAnimateBehavior) {
			type = 3;
		} else if (docElement instanceof CTTLAnimateColorBehavior) {
			type = 3;
		} else if (docElement instanceof CTTLAnimateEffectBehavior) {
			type = 3;
		} else if (docElement instanceof CTTLAnimateMotionBehavior) {
			type = 3;
		} else if (docElement instanceof CTTLAnimateRotationBehavior) {
			type = 3;
		} else if (docElement instanceof CTTLAnimateScaleBehavior) {
			type = 3;
		} else if (docElement instanceof CTTLSetBehavior) {
			type = 3;
		} else if (docElement instanceof CTTLCommandBehavior) {
			type = 3;
		} else if (docElement instanceof CTTLMediaNodeVideo) {
			type = 4;
		} else if (docElement instanceof CTTLMediaNodeAudio) {
			type = 4;
		}
		return type;
	}
	
	/**
	 * Accepts the same eleven classes that elementTypeCode maps to a nonzero code, so the two
	 * methods must be changed together.
	 */
	public static boolean isAnimationElement(DocElement docElement) {
		boolean flag = false;
		if (docElement instanceof CTTLTimeNodeSequence) {
			flag = true;
		} else if (docElement instanceof CTTLAnimateBehavior) {
			flag = true;
		} else if (docElement instanceof CTTLAnimateColorBehavior) {
			flag = true;
		} else if (docElement instanceof CTTLAnimateEffectBehavior) {
			flag = true;
		} else if (docElement instanceof CTTLAnimateMotionBehavior) {
			flag = true;
		} else if (docElement instanceof CTTLAnimateRotationBehavior) {
			flag = true;
		} else if (docElement instanceof CTTLAnimateScaleBehavior) {
			flag = true;
		} else if (docElement instanceof CTTLSetBehavior) {
			flag = true;
		} else if (docElement instanceof CTTLCommandBehavior) {
			flag = true;
		} else if (docElement instanceof CTTLMediaNodeVideo) {
			flag = true;
		} else if (docElement instanceof CTTLMediaNodeAudio) {
			flag = true;
		}
		return flag;
	}
	
	/**
	 * Code 0 is not listed and yields null, just as any other unknown code does. Because the
	 * switch unboxes the Integer, a null code throws NullPointerException.
	 */
	public static STTLTimeNodeFillType fillTypeFromCode(Integer code) {
		switch (code) {
		case 1:
			return STTLTimeNodeFillType.REMOVE;
		case 2:
			return STTLTimeNodeFillType.FREEZE;
		case 3:
			return STTLTimeNodeFillType.HOLD;
		case 4:
			return STTLTimeNodeFillType.TRANSITION;
		default:
			return null;
		}
	}
	
	/**
	 * Inverse of fillTypeFromCode. A null fill type, or a constant not listed here, is written as
	 * 0, which fillTypeFromCode reads back as null.
	 */
	public static IntValue fillTypeToCode(STTLTimeNodeFillType fillType) {
		Integer code = 0;
		if(fillType != null) {
			if (fillType.equals(STTLTimeNodeFillType.REMOVE)) {
				code = 1;
			} else if (fillType.equals(STTLTimeNodeFillType.FREEZE)) {
				code = 2;
			} else if (fillType.equals(STTLTimeNodeFillType.HOLD)) {
				code = 3;
			} else if (fillType.equals(STTLTimeNodeFillType.TRANSITION)) {
				code = 4;
			}
		}
		return new IntValue(code);
	}
	
	/**
	 * Codes 0 and 1 both read as ALWAYS. restartTypeToCode writes ALWAYS as 1, so a stored 0 comes
	 * back as 1 after a round trip.
	 */
	public static STTLTimeNodeRestartType restartTypeFromCode(Integer code) {
		switch (code) {
		case 0:
			return STTLTimeNodeRestartType.ALWAYS;
		case 1:
			return STTLTimeNodeRestartType.ALWAYS;
		case 2:
			return STTLTimeNodeRestartType.WHEN_NOT_ACTIVE;
		case 3:
			return STTLTimeNodeRestartType.NEVER;
		default:
			return null;
		}
	}
	
	/**
	 * The checks run in the order ALWAYS, NEVER, WHEN_NOT_ACTIVE, but the codes still match
	 * restartTypeFromCode: 1, 3, 2. A null argument gives 0.
	 */
	public static IntValue restartTypeToCode(STTLTimeNodeRestartType restartType) {
		Integer code = 0;
		if(restartType != null) {
			if (restartType.equals(STTLTimeNodeRestartType.ALWAYS)) {
				code = 1;
			} else if (restartType.equals(STTLTimeNodeRestartType.NEVER)) {
				code = 3;
			} else if (restartType
					.equals(STTLTimeNodeRestartType.WHEN_NOT_ACTIVE)) {
				code = 2;
			}
		}
		return new IntValue(code);
	}
	
	public static STTLTriggerRuntimeNode triggerRuntimeNodeFromCode(Integer code) {
		switch(code) {
		case 0:
			return STTLTriggerRuntimeNode.FIRST;
		case 1:
			return STTLTriggerRuntimeNode.LAST;
		case 2:
			return STTLTriggerRuntimeNode.ALL;
		default:
			return null;
		}
	}
	
	/**
	 * FIRST and a null argument both produce 0, so the two cannot be told apart once written.
	 */
	public static IntValue triggerRuntimeNodeToCode(STTLTriggerRuntimeNode triggerRuntimeNode) {
		Integer code = 0;
		if(triggerRuntimeNode != null) {
			if (triggerRuntimeNode.equals(STTLTriggerRuntimeNode.FIRST)) {
				code = 0;
			} else if (triggerRuntimeNode.equals(STTLTriggerRuntimeNode.LAST)) {
				code = 1;
			} else if (triggerRuntimeNode.equals(STTLTriggerRuntimeNode.ALL)) {
				code = 2;
			}
		}
		return new IntValue(code);
	}
	
	/**
	 * Codes run from 1 to 11 in the same order that triggerEventToCode writes them. Code 0 and any
	 * value above 11 yield null.
	 */
	public static STTLTriggerEvent triggerEventFromCode(Integer code) {
		switch(code) {
		case 1:
			return STTLTriggerEvent.ON_BEGIN;
		case 2:
			return STTLTriggerEvent.ON_END;
		case 3:
			return STTLTriggerEvent.BEGIN;
		case 4:
			return STTLTriggerEvent.END;
		case 5:
			return STTLTriggerEvent.ON_CLICK;
		case 6:
			return STTLTriggerEvent.ON_DOUBLE_CLICK;
		case 7:
			return STTLTriggerEvent.ON_MOUSE_OVER;
		case 8:
			return STTLTriggerEvent.ON_MOUSE_OUT;
		case 9:
			return STTLTriggerEvent.ON_NEXT;
		case 10:
			return STTLTriggerEvent.ON_PREVIOUS;
		case 11:
			return STTLTriggerEvent.ON_STOP_AUDIO;
		default:
			return null;
		}
	}
	
	/**
	 * Each constant maps to the code that triggerEventFromCode reads back. A null event, or a
	 * constant not listed here, is written as 0.
	 */
	public static IntValue triggerEventToCode(STTLTriggerEvent triggerEventType) {
		Integer code = 0;
		if(triggerEventType != null) {
			if (triggerEventType.equals(STTLTriggerEvent.ON_BEGIN)) {
				code = 1;
			} else if (triggerEventType.equals(STTLTriggerEvent.ON_END)) {
				code = 2;
			} else if (triggerEventType.equals(STTLTriggerEvent.BEGIN)) {
				code = 3;
			} else if (triggerEventType.equals(STTLTriggerEvent.END)) {
				code = 4;
			} else if (triggerEventType.equals(STTLTriggerEvent.ON_CLICK)) {
				code = 5;
			} else if (triggerEventType.equals(STTLTriggerEvent.ON_DOUBLE_CLICK)) {
				code = 6;
			} else if (triggerEventType.equals(STTLTriggerEvent.ON_MOUSE_OVER)) {
				code = 7;
			} else if (triggerEventType.equals(STTLTriggerEvent.ON_MOUSE_OUT)) {
				code = 8;
			} else if (triggerEventType.equals(STTLTriggerEvent.ON_NEXT)) {
				code = 9;
			} else if (triggerEventType.equals(STTLTriggerEvent.ON_PREVIOUS)) {
				code = 10;
			} else if (triggerEventType.equals(STTLTriggerEvent.ON_STOP_AUDIO)) {
				code = 11;
			}
		}
		return new IntValue(code);
	}
	
	/**
	 * Only 0 and 1 are known. 0 reads as NONE and 1 as SEEK.
	 */
	public static STTLNextActionType nextActionFromCode(Integer code) {
		switch(code) {
		case 0:
			return STTLNextActionType.NONE;
		case 1:
			return STTLNextActionType.SEEK;
		default:
			return null;
		}
	}
	
	/**
	 * The argument must be non-null, because equals is called on it without a null check. Every
	 * value other than SEEK, NONE included, is written as 0.
	 */
	public static IntValue nextActionToCode(STTLNextActionType nextActionType) {
		Integer code = 0;
		if (nextActionType.equals(STTLNextActionType.SEEK)) {
			code = 1;
		}
		return new IntValue(code);
	}
	
	/**
	 * Codes 0 to 2 map in the same order that calcModeToCode writes them. Any other code yields
	 * null.
	 */
	public static STTLAnimateBehaviorCalcMode calcModeFromCode(Integer code) {
		switch(code) {
		case 0:
			return STTLAnimateBehaviorCalcMode.DISCRETE;
		case 1:
			return STTLAnimateBehaviorCalcMode.LINEAR;
		case 2:
			return STTLAnimateBehaviorCalcMode.FORMULA;
		default:
			return null;
		}
	}
	
	/**
	 * The argument must be non-null. DISCRETE and any unlisted constant both produce 0. Unlike
	 * most of the writers here, this one builds its result with IntValue.of.
	 */
	public static IntValue calcModeToCode(STTLAnimateBehaviorCalcMode calcModeType) {
		Integer code = 0;
		if (calcModeType.equals(STTLAnimateBehaviorCalcMode.DISCRETE)) {
			code = 0;
		} else if (calcModeType.equals(STTLAnimateBehaviorCalcMode.LINEAR)) {
			code = 1;
		} else if (calcModeType.equals(STTLAnimateBehaviorCalcMode.FORMULA)) {
			code = 2;
		}
		return IntValue.of(code);
	}
	
	/**
	 * Code 0 is STRING, 1 is NUMBER and 2 is COLOR. Any other code yields null.
	 */
	public static STTLAnimateBehaviorValueType valueTypeFromCode(Integer code) {
		switch(code) {
		case 0:
			return STTLAnimateBehaviorValueType.STRING;
		case 1:
			return STTLAnimateBehaviorValueType.NUMBER;
		case 2:
			return STTLAnimateBehaviorValueType.COLOR;
		default:
			return null;
		}
	}
	
	/**
	 * The argument must be non-null. STRING and any unlisted constant both produce 0.
	 */
	public static IntValue valueTypeToCode(STTLAnimateBehaviorValueType valueType) {
		Integer code = 0;
		if (valueType.equals(STTLAnimateBehaviorValueType.STRING)) {
			code = 0;
		} else if (valueType.equals(STTLAnimateBehaviorValueType.NUMBER)) {
			code = 1;
		} else if (valueType.equals(STTLAnimateBehaviorValueType.COLOR)) {
			code = 2;
		}
		return IntValue.of(code);
	}
	
	/**
	 * Decodes the keyframe's value once with readAnimValue, then uses the keyframe instance number
	 * to decide which attribute of data, or of one of its ancestors, receives it. Instances not
	 * listed are ignored. The casts assume the payload type matches the instance: 2 and 20 need an
	 * Integer and 22 needs a Float, otherwise a ClassCastException is thrown. If readAnimValue
	 * returns null, every case except 5 throws NullPointerException.
	 */
	public static void applyTimeNodeAttribute(CTTLCommonTimeNodeData data,
			com.tf.showviewer.filter.binary.record.anim.AnimKeyframe animKeyframe) {
		Object animValue = readAnimValue(animKeyframe);
		switch(animKeyframe.getInstance()) {
		case 2:
			// An opacity of 0 sets display to true; any other value sets it to false.
			int opacity = (Integer) animValue;
			if (opacity == 0) {
				data.setDisplay(Boolean.valueOf(true));
			} else {
				data.setDisplay(Boolean.valueOf(false));
			}
			break;
		// Instance 5 does not use the decoded value; its presence alone marks the master relation
		// as SAME_CLICK.
		case 5:
			data.setMasterRel(STTLTimeNodeMasterRelation.SAME_CLICK);
			break;
		case 9:
			// Parsing goes through toString, so a numeric payload and a numeric string both work.
			// A non-numeric string throws NumberFormatException.
			data.setPresetId(Integer.valueOf(animValue.toString()));
			break;
		case 10:
			data.setPresetSubtype(Integer.valueOf(animValue.toString()));
			break;
		case 11:
			// A preset class code of 0, or one outside 1 to 6, maps to null and leaves the
			// existing preset class unchanged.
			Integer presetClassType = Integer.valueOf(animValue.toString());
			STTLTimeNodePresetClassType pstc = presetClassFromCode(presetClassType);
			if(pstc != null) {
				data.setPresetClass(pstc);
			}
			break;
		case 16:
			data.setTmFilter(animValue.toString());
			break;
		case 17:
			data.setEvtFilter(animValue.toString());
			break;
		// Instance 18 writes to the enclosing media node data, not to data itself. It applies only
		// when the parent is a CTTLCommonMediaNodeData, and a stored "0" means show when stopped.
		case 18:
			DocElement parent = data.getParent();
			if (((parent instanceof CTTLCommonMediaNodeData))) {
				if (animValue.toString().equals("0")) {
					((CTTLCommonMediaNodeData) parent)
							.setShowWhenStopped(Boolean.valueOf(true));
				} else {
					((CTTLCommonMediaNodeData) parent)
							.setShowWhenStopped(Boolean.valueOf(false));
				}
			}
			break;
		case 20:
			Integer nodetype = (Integer) animValue;
			// A node type code of 0, or one outside 1 to 9, leaves the node type unchanged.
			STTLTimeNodeType ntype = timeNodeTypeFromCode(nodetype);
			if (ntype != null) {
				data.setNodeType(ntype);
			}
			break;
		case 22:
			parent = data.getParent();
			if (((parent instanceof CTTLCommonMediaNodeData))) {
				// The float is passed to AnimPercentage.ofFloat unchanged, with no scaling.
				AnimPercentage percentage = AnimPercentage
						.ofFloat(((Float) animValue).floatValue());
				((CTTLCommonMediaNodeData) parent).setVolume(percentage);
			}
			break;
		case 23:
			parent = data.getParent();
			// The mapping is the reverse of instance 18: "0" sets mute to false and any other
			// value sets it to true.
			if (((parent instanceof CTTLCommonMediaNodeData))) {
				if (animValue.toString().equals("0")) {
					((CTTLCommonMediaNodeData) parent).setMute(Boolean
							.valueOf(false));
				} else {
					((CTTLCommonMediaNodeData) parent).setMute(Boolean
							.valueOf(true));
				}
			}
			break;
		case 26:
			// Full screen is set on the grandparent, and only when that grandparent is a video
			// node. The parent must be non-null for getParent to be called on it.
			parent = data.getParent().getParent();
			if (((parent instanceof CTTLMediaNodeVideo))) {
				if (animValue.toString().equals("0")) {
					((CTTLMediaNodeVideo) parent).setFullScrn(Boolean
							.valueOf(false));
				} else {
					((CTTLMediaNodeVideo) parent).setFullScrn(Boolean
							.valueOf(true));
				}
			}
			break;
		}
	}

	/**
	 * Returns null both for code 0 and for codes outside 1 to 6. Its only caller treats null as
	 * "leave the preset class unset".
	 */
	private static STTLTimeNodePresetClassType presetClassFromCode(Integer code) {
		switch(code) {
		case 0:
			return null;
		case 1:
			return STTLTimeNodePresetClassType.ENTRANCE;
		case 2:
			return STTLTimeNodePresetClassType.EXIT;
		case 3:
			return STTLTimeNodePresetClassType.EMPHASIS;
		case 4:
			return STTLTimeNodePresetClassType.PATH;
		case 5:
			return STTLTimeNodePresetClassType.VERB;
		case 6:
			return STTLTimeNodePresetClassType.MEDIA_CALL;
		default:
			return null;
		}
	}
	
	/**
	 * Compares the name exactly, so it is case-sensitive: "entrance" gives 0, not 1. A null name
	 * throws NullPointerException.
	 */
	public static IntValue presetClassNameToCode(String presetClassName) {
		Integer code = 0;
		if (presetClassName.equals("ENTRANCE")) {
			code = 1;
		} else if (presetClassName.equals("EXIT")) {
			code = 2;
		} else if (presetClassName.equals("EMPHASIS")) {
			code = 3;
		} else if (presetClassName.equals("PATH")) {
			code = 4;
		} else if (presetClassName.equals("VERB")) {
			code = 5;
		} else if (presetClassName.equals("MEDIA_CALL")) {
			code = 6;
		}
		return new IntValue(code);
	}
	
	/**
	 * Switching on a null enum throws NullPointerException. A constant not listed here is written
	 * as 0.
	 */
	public static IntValue presetClassToCode(STTLTimeNodePresetClassType nodePresetClass) {
		Integer code = 0;
		switch (nodePresetClass) {
		case ENTRANCE:
			code = 1;
			break;
		case EXIT:
			code = 2;
			break;
		case EMPHASIS:
			code = 3;
			break;
		case PATH:
			code = 4;
			break;
		case VERB:
			code = 5;
			break;
		case MEDIA_CALL:
			code = 6;
			break;
		}
		return new IntValue(code);
	}
	
	/**
	 * Codes 1 to 9 follow the same order as timeNodeTypeNameToCode and timeNodeTypeToCode. Code 0
	 * and any code outside that range yield null.
	 */
	private static STTLTimeNodeType timeNodeTypeFromCode(Integer code) {
		switch(code) {
		case 0:
			return null;
		case 1:
			return STTLTimeNodeType.CLICK_EFFECT;
		case 2:
			return STTLTimeNodeType.WITH_EFFECT;
		case 3:
			return STTLTimeNodeType.AFTER_EFFECT;
		case 4:
			return STTLTimeNodeType.MAIN_SEQUENCE;
		case 5:
			return STTLTimeNodeType.INTERACTIVE_SEQUENCE;
		case 6:
			return STTLTimeNodeType.CLICK_PARAGRAPH;
		case 7:
			return STTLTimeNodeType.WITH_GROUP;
		case 8:
			return STTLTimeNodeType.AFTER_GROUP;
		case 9:
			return STTLTimeNodeType.TIMING_ROOT;
		default:
			return null;
		}
	}
	
	/**
	 * Matches constant names exactly and case-sensitively. An unrecognised name gives 0, which
	 * timeNodeTypeFromCode reads back as null.
	 */
	public static IntValue timeNodeTypeNameToCode(String typeName) {
		Integer code = 0;
		if (typeName.equals("CLICK_EFFECT")) {
			code = 1;
		} else if (typeName.equals("WITH_EFFECT")) {
			code = 2;
		} else if (typeName.equals("AFTER_EFFECT")) {
			code = 3;
		} else if (typeName.equals("MAIN_SEQUENCE")) {
			code = 4;
		} else if (typeName.equals("INTERACTIVE_SEQUENCE")) {
			code = 5;
		} else if (typeName.equals("CLICK_PARAGRAPH")) {
			code = 6;
		} else if (typeName.equals("WITH_GROUP")) {
			code = 7;
		} else if (typeName.equals("AFTER_GROUP")) {
			code = 8;
		} else if (typeName.equals("TIMING_ROOT")) {
			code = 9;
		}
		return new IntValue(code);
	}
	
	/**
	 * Produces the same codes as timeNodeTypeNameToCode, but takes the enum directly. A null
	 * argument throws NullPointerException.
	 */
	public static IntValue timeNodeTypeToCode(STTLTimeNodeType nodeType) {
		Integer code = 0;
		switch (nodeType) {
		case CLICK_EFFECT:
			code = 1;
			break;
		case WITH_EFFECT:
			code = 2;
			break;
		case AFTER_EFFECT:
			code = 3;
			break;
		case MAIN_SEQUENCE:
			code = 4;
			break;
		case INTERACTIVE_SEQUENCE:
			code = 5;
			break;
		case CLICK_PARAGRAPH:
			code = 6;
			break;
		case WITH_GROUP:
			code = 7;
			break;
		case AFTER_GROUP:
			code = 8;
			break;
		case TIMING_ROOT:
			code = 9;
			break;
		}
		return new IntValue(code);
	}
	
	/**
	 * The type byte in the keyframe's time field chooses how the value bytes are decoded and which
	 * variant child is filled: 0 boolean, 1 integer, 2 float, 3 string or color. An unknown type
	 * byte returns null instead of an empty variant. Unlike readAnimValue, type 0 is decoded here
	 * as a BooleanValue.
	 */
	public static CTTLAnimVariant buildAnimVariant(com.tf.showviewer.filter.binary.record.anim.AnimKeyframe animKeyframe, String tag) {
		int dataType = Integer.valueOf(((Byte) animKeyframe.time.getValue()).byteValue());
		CTTLAnimVariant animVariant = new CTTLAnimVariant(tag);
		String strValue;
		Color color;
		Object value;
		switch (dataType) {
		case 0:
			CTTLAnimVariantBooleanVal animVariantBooleanVal = new CTTLAnimVariantBooleanVal("boolVal");
			value = decodeAnimValue(BooleanValue.class, animKeyframe);
			animVariantBooleanVal.setVal((Boolean) value);
			animVariant.setBoolVal(animVariantBooleanVal);
			break;
		case 1:
			CTTLAnimVariantIntegerVal animVariantIntegerVal = new CTTLAnimVariantIntegerVal("intVal");
			value = decodeAnimValue(IntValue.class, animKeyframe);
			animVariantIntegerVal.setVal((Integer) value);
			animVariant.setIntVal(animVariantIntegerVal);
			break;
		case 2:
			CTTLAnimVariantFloatVal animVariantFloatVal = new CTTLAnimVariantFloatVal("fltVal");
			value = decodeAnimValue(FloatValue.class, animKeyframe);
			animVariantFloatVal.setVal((Float) value);
			animVariant.setFltVal(animVariantFloatVal);
			break;
		case 3:
			strValue = decodeAnimValue(StringValue.class, animKeyframe).toString();
			// An empty string yields null rather than an empty strVal child.
			if (strValue.equals("")) {
				return null;
			}
			// A string is treated as a color only if it starts with '#' and contains nothing but
			// lowercase hex digits, brackets, spaces and '#'. For example, "#ff8000" becomes
			// "ff8000" and then 0xff8000, which is red 255, green 128 and blue 0. A string with
			// uppercase hex digits fails the check and is stored as plain text in strVal.
			if ((strValue.startsWith("#")) && (isHexColorString(strValue))) {
				strValue = strValue.substring(1);
				// Anything after the first space is dropped, so "ff8000 [1]" becomes "ff8000".
				// With no space, the text is cut to its first six characters.
				if (strValue.indexOf(" ") > 0) {
					int idx = strValue.indexOf(" ");
					strValue = strValue.substring(0, idx);
				} else if (strValue.length() > 6) {
					strValue = strValue.substring(0, 6);
				}
				color = new Color(Integer.valueOf(strValue, 16)
						.intValue());
				CustomElement elemOne = new CustomElement("clrVal");
				elemOne.setCustomContent(new DrawingColor(color));
				animVariant.setClrVal(elemOne);
			} else {
				CTTLAnimVariantStringVal animVariantStringVal = new CTTLAnimVariantStringVal("strVal");
				animVariantStringVal.setVal(strValue);
				animVariant.setStrVal(animVariantStringVal);
			}
			break;
		default:
			return null;
		}
		return animVariant;
	}

	/**
	 * Returns true for an empty string. Callers check for emptiness and a leading '#' before
	 * calling, so that case does not reach the color parse.
	 */
	private static boolean isHexColorString(String str) {
		char[] arr = str.toCharArray();
		for (char character : arr) {
			switch (character) {
			case '#':
			case '[':
			case ']':
			case 'a':
			case 'b':
			case 'c':
			case 'd':
			case 'e':
			case 'f':
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':
			case ' ':
				break;
			default:
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Uses the same type byte as buildAnimVariant, but returns the raw decoded object without
	 * wrapping it in a variant element. Type 0 is decoded as a ByteValue. Any other type byte
	 * returns null.
	 */
	public static Object readAnimValue(com.tf.showviewer.filter.binary.record.anim.AnimKeyframe animKeyframe) {
		int dataType = Integer.valueOf(((Byte) animKeyframe.time.getValue()).byteValue());
		Object value;
		switch (dataType) {
		case 0:
			value = decodeAnimValue(ByteValue.class, animKeyframe);
			return value;
		case 1:
			value = decodeAnimValue(IntValue.class, animKeyframe);
			return value;
		case 2:
			value = decodeAnimValue(FloatValue.class, animKeyframe);
			return value;
		case 3:
			value = decodeAnimValue(StringValue.class, animKeyframe);
			return value;
		}

		return null;
	}
	
	/**
	 * Parses the whole byte array held in the keyframe's value field, starting at offset 0, with
	 * the parser registered for clazz. It then unwraps two levels of getValue to reach the plain
	 * Java object. It returns null only when no parse result is produced.
	 */
	public static Object decodeAnimValue(Class clazz,
			com.tf.showviewer.filter.binary.record.anim.AnimKeyframe animKeyframe) {
		Object result = null;
		ParseResult parseResult = RecordParserRegistry.parse(clazz, (byte[]) animKeyframe.value.getValue(), 0);
		if(parseResult != null) {
			result = parseResult.getValue().getValue();
		}
		return result;
	}
	
	/**
	 * Codes 0, 1 and 2 set IN, OUT and NONE. Any other code leaves the behavior's transition
	 * unchanged.
	 */
	public static void applyEffectTransition(CTTLAnimateEffectBehavior animEffectBehavior, Integer transitionCode) {
		switch(transitionCode) {
		case 0:
			animEffectBehavior.setTransition(STTLAnimateEffectTransition.IN);
			break;
		case 1:
			animEffectBehavior.setTransition(STTLAnimateEffectTransition.OUT);
			break;
		case 2:
			animEffectBehavior.setTransition(STTLAnimateEffectTransition.NONE);
			break;
		}
	}
	
	/**
	 * The argument must be non-null. IN and any unlisted constant both produce 0.
	 */
	public static IntValue effectTransitionToCode(STTLAnimateEffectTransition effectTransition) {
		Integer code = 0;
		if (effectTransition.equals(STTLAnimateEffectTransition.IN)) {
			code = 0;
		} else if (effectTransition.equals(STTLAnimateEffectTransition.OUT)) {
			code = 1;
		} else if (effectTransition.equals(STTLAnimateEffectTransition.NONE)) {
			code = 2;
		}
		return IntValue.of(code);
	}
	
	public static void handleEvent(com.tf.showviewer.filter.binary.record.anim.AnimFilterEffect filterEffect) {
		// Reads the filter type; no type is handled.
		int type = (Integer) filterEffect.type.getValue();
		switch(type) {
		case 0:

		}
	}

	/**
	 * Bits 0 to 3 of the record's type field decide which points are set: by, from and to, and
	 * then zoomContents. Each point reads a two-element float array, with x at index 0 and y at
	 * index 1, and divides both by 100. For example, 150.0 becomes 1.5 before it is passed to
	 * AnimPercentage.ofFloat.
	 */
	public static void applyScaleBehavior(com.tf.showviewer.filter.binary.record.anim.AnimFadeEffect scaleBehaviorRec,
			CTTLAnimateScaleBehavior scaleBehavior) {
		CTTLPoint by = null;
		CTTLPoint from = null;
		CTTLPoint to = null;
		Integer type = (Integer) scaleBehaviorRec.type.getValue();
		if (testBit(type.intValue(), 0)) {
			by = new CTTLPoint("by");
			Float[] byValues = (Float[]) scaleBehaviorRec.from.getValue();
			by.setX(AnimPercentage.ofFloat(byValues[0].floatValue() / 100.0F));
			by.setY(AnimPercentage.ofFloat(byValues[1].floatValue() / 100.0F));
			scaleBehavior.setBy(by);
		}
		if (testBit(type.intValue(), 1)) {
			from = new CTTLPoint("from");
			Float[] fromValues = (Float[]) scaleBehaviorRec.to.getValue();
			from.setX(AnimPercentage.ofFloat(fromValues[0].floatValue() / 100.0F));
			from.setY(AnimPercentage.ofFloat(fromValues[1].floatValue() / 100.0F));
			scaleBehavior.setFrom(from);
		}
		if (testBit(type.intValue(), 2)) {
			to = new CTTLPoint("to");
			Float[] toValues = (Float[]) scaleBehaviorRec.by.getValue();
			to.setX(AnimPercentage.ofFloat(toValues[0].floatValue() / 100.0F));
			to.setY(AnimPercentage.ofFloat(toValues[1].floatValue() / 100.0F));
			scaleBehavior.setTo(to);
		}
		if (testBit(type.intValue(), 3)) {
			// Zoom contents is set only when bit 3 is present. It is true only for a flags value
			// of exactly 1.
			if (((Integer) scaleBehaviorRec.flags.getValue()).intValue() == 1)
				scaleBehavior.setZoomContents(Boolean.TRUE);
			else
				scaleBehavior.setZoomContents(Boolean.FALSE);
		}
	}

	/**
	 * Bits 0, 1 and 2 of the origin field select the by, from and to parts independently, so any
	 * combination can be written. Bit 3 is not read here; colorSpaceOf uses it.
	 */
	public static void applyColorBehavior(com.tf.showviewer.filter.binary.record.anim.AnimColorEffect colorEffect,
			CTTLAnimateColorBehavior colorBehavior,
			com.tf.showviewer.filter.binary.record.ColorSchemeRecord colorSchemeRec) {
		int origin = (Integer) colorEffect.origin.getValue();
		if (testBit(origin, 0)) {
			applyColorBy(colorEffect, colorBehavior, colorSchemeRec);
		}
		if (testBit(origin, 1)) {
			applyColorFrom(colorEffect, colorBehavior, colorSchemeRec);
		}
		if (testBit(origin, 2))
			applyColorTo(colorEffect, colorBehavior, colorSchemeRec);
	}

	private static void applyColorBy(com.tf.showviewer.filter.binary.record.anim.AnimColorEffect colorEffect, 
			CTTLAnimateColorBehavior colorBehavior,
			com.tf.showviewer.filter.binary.record.ColorSchemeRecord colorSchemeRec) {

		CTTLByAnimateColorTransform by = new CTTLByAnimateColorTransform("by");
		Integer[] fromColor = (Integer[]) colorEffect.fromColor.getValue();
		// Element 0 selects the color model: 0 for RGB and 1 for HSL. Elements 1 to 3 hold the
		// three components. For any other model the empty by transform is still attached to the
		// behavior.
		switch(fromColor[0]) {
		case 0:
			CTTLByRgbColorTransform rgb = new CTTLByRgbColorTransform("rgb");
			rgb.setRed(AnimPercentage.ofValue(fromColor[1]));
			rgb.setGreen(AnimPercentage.ofValue(fromColor[2]));
			rgb.setBlue(AnimPercentage.ofValue(fromColor[3]));
			by.setRgb(rgb);
			break;
		case 1:
			CTTLByHslColorTransform hsl = new CTTLByHslColorTransform("hsl");
			// Hue is scaled by 84705 and passed as a plain integer, so a hue of 2 becomes 169410.
			// Saturation and luminance are scaled by 392 and wrapped as percentages.
			hsl.setHue(fromColor[1] * 84705);
			hsl.setSaturation(AnimPercentage.ofValue(fromColor[2] * 392));
			hsl.setLuminance(AnimPercentage.ofValue(fromColor[3] * 392));
			by.setHsl(hsl);
			break;
		}
		colorBehavior.setBy(by);
	}
	
	private static void applyColorFrom(com.tf.showviewer.filter.binary.record.anim.AnimColorEffect colorEffect, 
			CTTLAnimateColorBehavior colorBehavior,
			com.tf.showviewer.filter.binary.record.ColorSchemeRecord colorSchemeRec) {
		// The element is attached to the behavior before it is filled. applyColorValue then fills
		// that same object, so the attached element receives its content.
		CustomElement from = new CustomElement("from");
		colorBehavior.setFrom(from);
		applyColorValue((Integer[]) colorEffect.toColor.getValue(), from, colorSchemeRec);
	}
	
	private static void applyColorTo(com.tf.showviewer.filter.binary.record.anim.AnimColorEffect colorEffect, 
			CTTLAnimateColorBehavior colorBehavior,
			com.tf.showviewer.filter.binary.record.ColorSchemeRecord colorSchemeRec) {
		CustomElement to = new CustomElement("to");
		colorBehavior.setTo(to);
		applyColorValue((Integer[]) colorEffect.steps.getValue(), to, colorSchemeRec);
	}
	
	/**
	 * Element 0 selects the color form: 0 RGB, 1 HSL, 2 scheme color. An unknown form leaves
	 * parent with no child and no custom content.
	 */
	private static void applyColorValue(Integer[] colorValues, CustomElement parent,
			com.tf.showviewer.filter.binary.record.ColorSchemeRecord colorSchemeRec) {
		switch(colorValues[0]) {
		case 0: //RGB
			CustomElement rgbtag = new CustomElement("srgbClr");
			rgbtag.setAttributeValue("r", colorValues[1]);
			rgbtag.setAttributeValue("g", colorValues[2]);
			rgbtag.setAttributeValue("b", colorValues[3]);
			parent.addChild(rgbtag);
			// The RGB form also stores a resolved DrawingColor. java.awt.Color throws
			// IllegalArgumentException if any component lies outside 0 to 255.
			parent.setCustomContent(new DrawingColor(new Color(colorValues[1].intValue(), colorValues[2].intValue(), colorValues[3].intValue())));
			break;
		case 1:
			CustomElement hsltag = new CustomElement("hslClr");
			hsltag.setAttributeValue("h", colorValues[1]);
			hsltag.setAttributeValue("s", colorValues[2]);
			hsltag.setAttributeValue("l", colorValues[3]);
			// The HSL form adds only the child tag and sets no resolved custom color.
			parent.addChild(hsltag);
			break;
		case 2:
			CustomElement schemetag = new CustomElement("schemeClr");
			schemetag.setAttributeValue("val", colorValues[1]);
			parent.addChild(schemetag);
			// Only the scheme form uses colorSchemeRec, so the record must be non-null for form 2.
			// The index in element 1 is resolved through the scheme record.
			Color color = colorSchemeRec.getColor(colorValues[1].intValue());
			parent.setCustomContent(new DrawingColor(color));
			break;
		}
	}
	
	/**
	 * Code 0 is ELEMENT, 1 is WORD and 2 is LETTER. Any other code yields null.
	 */
	public static STIterateType iterateTypeFromCode(Integer code) {
		switch(code) {
		case 0:
			return STIterateType.ELEMENT;
		case 1:
			return STIterateType.WORD;
		case 2:
			return STIterateType.LETTER;
		default:
			return null;
		}
	}
	
	/**
	 * The argument must be non-null. ELEMENT and any unlisted constant both produce 0.
	 */
	public static IntValue iterateTypeToCode(STIterateType iterateType) {
		Integer code = 0;
		if (iterateType.equals(STIterateType.WORD)) {
			code = 1;
		} else if (iterateType.equals(STIterateType.LETTER)) {
			code = 2;
		}
		return IntValue.of(code);
	}
	
	public static STTLAnimateColorSpace colorSpaceOf(com.tf.showviewer.filter.binary.record.anim.AnimColorEffect colorEffect) {
		// Bit 3 of the origin field selects RGB, and its absence selects HSL. For example, origin
		// 9 (bits 0 and 3) gives RGB, while origin 1 gives HSL.
		if (!testBit(((Integer) colorEffect.origin.getValue()).intValue(), 3)) {
			return STTLAnimateColorSpace.HSL;
		}
		return STTLAnimateColorSpace.RGB;
	}
	
	/**
	 * The link field selects which timing attribute receives the float in ref: 0 repeat count, 1
	 * repeat duration, 2 speed, 3 acceleration, 4 deceleration, 5 auto-reverse. Any other link
	 * value changes nothing.
	 */
	public static void applyTimeValue(com.tf.showviewer.filter.binary.record.anim.AnimLinkEffect linkEffect, CTTLCommonTimeNodeData timeNode) {
		Float dValue = (Float) linkEffect.ref.getValue();
		int vType = (Integer) linkEffect.link.getValue();
		AnimTime t;
		switch(vType) {
		case 0:
			// The float is truncated before use, so 2.5 becomes 2 and is stored as 2000. A value
			// at or above the INDEFINITE marker is stored as INDEFINITE instead.
			if(dValue.longValue() >= AnimTime.INDEFINITE.getValue()) {
				timeNode.setRepeatCount(AnimTime.INDEFINITE);
			} else {
				timeNode.setRepeatCount(AnimTime.ofMillis(dValue.longValue() * 1000L));
			}
			break;
		case 1:
			// Repeat duration is taken as milliseconds directly, after truncating any fraction.
			t = AnimTime.ofMillis(dValue.longValue());
			timeNode.setRepeatDur(t);
			break;
		case 2:
			// Speed keeps its fractional part when scaled, so 1.5 becomes 150000.
			timeNode.setSpd(AnimPercentage.ofValue((int)(dValue * 100000.0F)));
			break;
		case 3:
			// For example, an acceleration of 0.5 becomes 50000. Zero or negative results are
			// skipped, so the attribute stays unset.
			int valuePer = (int)(dValue * 100000.0F);
			if(valuePer > 0)
				timeNode.setAccel(AnimPercentage.ofValue(valuePer));
			break;
		case 4:
			valuePer = (int)(dValue * 100000.0F);
			if(valuePer > 0)
				timeNode.setDecel(AnimPercentage.ofValue(valuePer));
			break;
		case 5:
			// Only an exact 1.0 turns auto-reverse on. Any other value leaves it unchanged rather
			// than setting it to false.
			if(dValue.floatValue() == 1.0f) {
				timeNode.setAutoRev(Boolean.valueOf(true));
			}
			break;
		}
	}
	
	/**
	 * Code 0 yields null, as does any code outside 1 and 2.
	 */
	public static STTLAnimateMotionBehaviorOrigin motionOriginFromCode(Integer code) {
		switch(code) {
		case 0:
			return null;
		case 1:
			return STTLAnimateMotionBehaviorOrigin.PARENT;
		case 2:
			return STTLAnimateMotionBehaviorOrigin.LAYOUT;
		default:
			return null;
		}
	}
	
	/**
	 * The argument must be non-null. Any constant other than PARENT and LAYOUT produces 0.
	 */
	public static IntValue motionOriginToCode(STTLAnimateMotionBehaviorOrigin origin) {
		Integer code = 0;
		if (origin.equals(STTLAnimateMotionBehaviorOrigin.PARENT)) {
			code = 1;
		} else if (origin.equals(STTLAnimateMotionBehaviorOrigin.LAYOUT)) {
			code = 2;
		}
		return IntValue.of(code);
	}
	
	/**
	 * Builds a record from a document element, the reverse of the readers above. The record comes
	 * from RecordHelper, and any attribute named "tm" has its value divided by 100; for example,
	 * "50000" is stored as 500. If several tm attributes exist, the last one wins. A non-numeric
	 * value throws NumberFormatException.
	 */
	public static com.tf.showviewer.filter.binary.record.anim.AnimTextRef buildTimeAnimateValue(DocElement tavElement) {
		com.tf.showviewer.filter.binary.record.anim.AnimTextRef tav = (com.tf.showviewer.filter.binary.record.anim.AnimTextRef)RecordHelper.createRecord(AttributeType.TIME_ANIMATE_VALUE);
		for (DocAttribute attr : (List<DocAttribute>) tavElement.getAttributes()) {
			if (attr.getNodeName().equals("tm")) {
				// The header options are reset to 0 whenever a tm value is written.
				tav.getHeader().setOptions(0);
				tav.text = ExtendedLongValue.of(Long.valueOf((Long.valueOf(attr.getValue().toString()).longValue() / 100L)));
			}
		}
		return tav;
	}
}

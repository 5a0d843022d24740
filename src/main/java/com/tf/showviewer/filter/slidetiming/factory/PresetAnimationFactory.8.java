package com.tf.showviewer.filter.slidetiming.factory;

import com.tf.drawing.DrawingColor;
import com.tf.showviewer.doc.anim.AnimPercentage;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTTLAnimVariant;
import com.tf.showviewer.doc.anim.CTTLAnimVariantFloatVal;
import com.tf.showviewer.doc.anim.CTTLAnimVariantIntegerVal;
import com.tf.showviewer.doc.anim.CTTLAnimVariantStringVal;
import com.tf.showviewer.doc.anim.CTTLAnimateBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateEffectBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateMotionBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateRotationBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateScaleBehavior;
import com.tf.showviewer.doc.anim.CTTLBehaviorAttributeNameList;
import com.tf.showviewer.doc.anim.CTTLCommonBehaviorData;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLPoint;
import com.tf.showviewer.doc.anim.CTTLSetBehavior;
import com.tf.showviewer.doc.anim.CTTLShapeTargetElement;
import com.tf.showviewer.doc.anim.CTTLTimeAnimateValue;
import com.tf.showviewer.doc.anim.CTTLTimeAnimateValueList;
import com.tf.showviewer.doc.anim.CTTLTimeCondition;
import com.tf.showviewer.doc.anim.CTTLTimeConditionList;
import com.tf.showviewer.doc.anim.CTTLTimeNodeParallel;
import com.tf.showviewer.doc.anim.CTTLTimeTargetElement;
import com.tf.showviewer.doc.anim.CTTimeNodeList;
import com.tf.showviewer.doc.anim.CustomElement;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorCalcMode;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorValueType;
import com.tf.showviewer.doc.anim.STTLAnimateEffectTransition;
import com.tf.showviewer.doc.anim.STTLAnimateMotionBehaviorOrigin;
import com.tf.showviewer.doc.anim.STTLAnimateMotionPathEditMode;
import com.tf.showviewer.doc.anim.STTLBehaviorAdditiveType;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.doc.anim.STTLTimeNodePresetClassType;
import com.tf.showviewer.doc.anim.STTLTimeNodeType;
import com.tf.showviewer.doc.anim.StringElement;
import com.tf.showviewer.filter.slidetiming.SlideTimingContext;
import com.tf.showviewer.filter.slidetiming.TimingTreeBuilder;
import com.tf.showviewer.filter.slidetiming.type.EffectDirection;

import java.awt.Color;
import java.util.Iterator;
import java.util.List;

public class PresetAnimationFactory {

	/**
	 * Builds the "circle" entrance: a "par" group whose children make the shape visible, grow its
	 * width and height from zero, and move it along a circular path into its final position. Ids
	 * are drawn from sto in creation order, so the group node always gets a lower id than its five
	 * children.
	 */
	public static CTTLTimeNodeParallel createCircleEntranceNode(SlideTimingContext context,
			TimingTreeBuilder sto) {
		CTTLTimeNodeParallel grpRoot = new CTTLTimeNodeParallel("par");
		// The group node carries the preset id, trigger, repeat count and start delay from the
		// context. The behaviours below carry only their own duration.
		CTTLCommonTimeNodeData cTn = createTimeNodeData(context, null, null, sto);
		grpRoot.setCommonTimeNodeData(cTn);

		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);

		// A 1 ms set with HOLD fill switches the shape to visible at the very start and keeps it
		// visible after the effect ends.
		CTTLSetBehavior set = createSetBehavior(context.getShapeId(), new AnimTime(1L),
				STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null,
				"style.visibility", "visible", sto);

		CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
		// Keyframe times run from 0 to 100000, where 100000 is the end of the duration. The width
		// therefore goes from 0 at the start to the shape's own width (#ppt_w) at the end.
		tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0f)));
		tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, new String(
				"#ppt_w")));

		CTTLAnimateBehavior animateX1 = createValueAnimateBehavior(context.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
				new AnimTime(context.getDuration().toMillis()), null, "ppt_w", tavLst, sto);

		tavLst = new CTTLTimeAnimateValueList("tavLst");
		tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0f)));
		tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, new String(
				"#ppt_h")));
		CTTLAnimateBehavior animateY1 = createValueAnimateBehavior(context.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
				new AnimTime(context.getDuration().toMillis()), null, "ppt_h", tavLst, sto);

		// the position follows a circular path into its final place
		tavLst = new CTTLTimeAnimateValueList("tavLst");
		// The formula rotates the shape's offset through one full turn while shrinking it by
		// (1-$), with $ going from 0 at the start to 1 at the end. At $=0, cos(-2*pi)=1 and sin=0,
		// so x = #ppt_x - #ppt_x = 0. At $=1 the (1-$) factor is 0, so x = #ppt_x.
		tavLst.addChild(createAnimateValue(
				Integer.valueOf(0),
				"#ppt_x+(cos(-2*pi*(1-$))*-#ppt_x-sin(-2*pi*(1-$))*(1-#ppt_y))*(1-$)",
				new Float(0)));
		tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, new Float(1)));
		CTTLAnimateBehavior animateX2 = createValueAnimateBehavior(context.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
				new AnimTime(context.getDuration().toMillis()), null, "ppt_x", tavLst, sto);

		tavLst = new CTTLTimeAnimateValueList("tavLst");
		// This is the y counterpart of the x formula. At $=0 it gives y = #ppt_y + (1 - #ppt_y) =
		// 1, so the path starts at (0, 1) and ends at the shape's own position (#ppt_x, #ppt_y).
		tavLst.addChild(createAnimateValue(
				Integer.valueOf(0),
				"#ppt_y+(sin(-2*pi*(1-$))*-#ppt_x+cos(-2*pi*(1-$))*(1-#ppt_y))*(1-$)",
				new Float(0)));
		tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, new Float(1)));
		CTTLAnimateBehavior animateY2 = createValueAnimateBehavior(context.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
				new AnimTime(context.getDuration().toMillis()), null, "ppt_y", tavLst, sto);

		// All five behaviours sit in one parallel list, so they run together over the context's
		// duration.
		childTnLst.addChild(set);
		childTnLst.addChild(animateX1);
		childTnLst.addChild(animateY1);
		childTnLst.addChild(animateX2);
		childTnLst.addChild(animateY2);

		return grpRoot;
	}

	/**
	 * Shortcut for an effect node that holds its end state unless the context asks for fill
	 * removal.
	 */
	private static CTTLCommonTimeNodeData createTimeNodeData(SlideTimingContext context, Integer accel, Integer decel,
			TimingTreeBuilder sto) {
		return createEffectTimeNodeData(context, STTLTimeNodeFillType.HOLD, accel, decel, sto);
	}

	/**
	 * Builds the timing node for the whole effect. A new id is taken from sto on every call, even
	 * if the node is later discarded. The preset class is always ENTRANCE, whatever the preset id.
	 */
	private static CTTLCommonTimeNodeData createEffectTimeNodeData(SlideTimingContext context,
			STTLTimeNodeFillType fillType, Integer accel, Integer decel, TimingTreeBuilder sto) {

		CTTLCommonTimeNodeData cTn = new CTTLCommonTimeNodeData("cTn");
		cTn.setId(sto.nextId());
		
		// Removing fill overrides the caller's fillType, so the shape returns to its prior state
		// when the effect ends.
		if (context.isRemoveFill()) {
			cTn.setFill(STTLTimeNodeFillType.REMOVE);
		} else
			cTn.setFill(fillType);
		cTn.setPresetId(Integer.valueOf(context.getPresetId()));
		cTn.setPresetClass(STTLTimeNodePresetClassType.ENTRANCE);
		EffectDirection direction = context.getDirection();
		// The subtype is written only when a direction is set. Otherwise the attribute stays
		// absent.
		if (direction != null) {
			cTn.setPresetSubtype(Integer.valueOf(direction.getValue()));
		} 

		if (accel != null) {
			cTn.setAccel(AnimPercentage.ofValue(accel.intValue()));
		}
		if (decel != null) {
			cTn.setDecel(AnimPercentage.ofValue(decel.intValue()));
		}

		// node type from the effect's trigger
		STTLTimeNodeType nodeType = null;
		// Triggers that map to a value other than 1 to 3 leave nodeType null, and null is passed
		// on to setNodeType.
		switch (SlideTransitionSwitchMaps.triggerMap[context.getTrigger().ordinal()]) {
		case 1:
			nodeType = STTLTimeNodeType.CLICK_EFFECT;
			break;
		case 2:
			nodeType = STTLTimeNodeType.WITH_EFFECT;
			break;
		case 3:
			nodeType = STTLTimeNodeType.AFTER_EFFECT;
		}
		cTn.setNodeType(nodeType);

		// Repeat counts are stored in thousandths, so 1000 means one play and 2000 means two.
		// Cases 8 and 9 both give an indefinite repeat. Any other mapped value leaves the repeat
		// count unset.
		switch (SlideTransitionSwitchMaps.repeatCountMap[context.getRepeatCount().ordinal()]) {
		case 2:
			cTn.setRepeatCount(new AnimTime(1000L));
			break;
		case 3:
			cTn.setRepeatCount(new AnimTime(2000L));
			break;
		case 4:
			cTn.setRepeatCount(new AnimTime(3000L));
			break;
		case 5:
			cTn.setRepeatCount(new AnimTime(4000L));
			break;
		case 6:
			cTn.setRepeatCount(new AnimTime(5000L));
			break;
		case 7:
			cTn.setRepeatCount(new AnimTime(10000L));
			break;
		case 8:
			cTn.setRepeatCount(AnimTime.INDEFINITE);
			break;
		case 9:
			cTn.setRepeatCount(AnimTime.INDEFINITE);
		}
		
		// The effect always gets a start condition, even when the delay is zero.
		CTTLTimeConditionList stCondLst = createTimeConditionList(new AnimTime(context.getDelay()));
		cTn.addChild(stCondLst);
		return cTn;
	}

	/**
	 * Builds a behaviour timing node where each null argument leaves its attribute absent. A fresh
	 * id is taken from sto on every call.
	 */
	private static CTTLCommonTimeNodeData createFilledTimeNodeData(AnimTime duration,
			AnimPercentage decel, STTLTimeNodeFillType fillType, TimingTreeBuilder sto) {
		CTTLCommonTimeNodeData cTn = new CTTLCommonTimeNodeData("cTn");
		cTn.setId(sto.nextId());
		if (fillType != null) {
			cTn.setFill(fillType);
		}
		if (duration != null) {
			cTn.setDur(duration);
		}
		if (decel != null) {
			cTn.setDecel(decel);
		}
		return cTn;
	}

	/**
	 * Same as createFilledTimeNodeData, but it can also set acceleration.
	 */
	private static CTTLCommonTimeNodeData createRangedTimeNodeData(AnimTime duration,
			AnimPercentage accel, AnimPercentage decel, STTLTimeNodeFillType fillType,
			TimingTreeBuilder sto) {
		CTTLCommonTimeNodeData cTn = new CTTLCommonTimeNodeData("cTn");
		cTn.setId(sto.nextId());
		if (fillType != null) {
			cTn.setFill(fillType);
		}
		if (duration != null) {
			cTn.setDur(duration);
		}
		if (accel != null) {
			cTn.setAccel(accel);
		}
		if (decel != null) {
			cTn.setDecel(decel);
		}
		return cTn;
	}

	private static CTTLAnimateEffectBehavior createEffectBehavior(Long shapeId,
			STTLAnimateEffectTransition transition, String filter, AnimTime duration,
			AnimPercentage decel, TimingTreeBuilder sto) {
		CTTLAnimateEffectBehavior animEffect = new CTTLAnimateEffectBehavior("animEffect");
		animEffect.setTransition(transition);
		animEffect.setFilter(filter);
		CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		CTTLCommonTimeNodeData cTn = createFilledTimeNodeData(duration, decel, null, sto);
		CTTLTimeTargetElement tgtEl = createTargetElement(shapeId);
		cBhvr.setCommonTimeNode(cTn);
		cBhvr.setTargetElement(tgtEl);
		animEffect.setCommonBehaviorData(cBhvr);
		return animEffect;
	}

	/**
	 * duration must be non-null because it is unboxed directly. Every other Integer may be null.
	 * Scale "from" is written only when both byX and byY are given, and "to" only when both toX
	 * and toY are given; a single coordinate on either pair is ignored.
	 */
	private static CTTLAnimateScaleBehavior createScaleBehavior(Long shapeId,
			STTLTimeNodeFillType fillType, Integer duration, Integer delay, Integer accel,
			Integer decel, boolean autoReverse, Integer byX, Integer byY, Integer toX, Integer toY,
			TimingTreeBuilder sto) {
		CTTLAnimateScaleBehavior animScale = new CTTLAnimateScaleBehavior("animScale");
		CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		animScale.setCommonBehaviorData(cBhvr);
		CTTLCommonTimeNodeData cTn = new CTTLCommonTimeNodeData("cTn");
		cTn.setId(sto.nextId());
		cTn.setDur(new AnimTime(duration.intValue()));
		if (delay != null) {
			CTTLTimeConditionList stCondLst = createTimeConditionList(new AnimTime(delay.intValue()));
			cTn.addChild(stCondLst);
		}
		if (fillType != null) {
			cTn.setFill(fillType);
		}
		if (accel != null) {
			cTn.setAccel(AnimPercentage.ofValue(accel.intValue()));
		}
		if (decel != null) {
			cTn.setDecel(AnimPercentage.ofValue(decel.intValue()));
		}
		// autoRev is written only as an explicit false. A true value leaves the attribute absent.
		if (!autoReverse) {
			cTn.setAutoRev(Boolean.valueOf(false));
		}
		CTTLTimeTargetElement tgtEl = createTargetElement(shapeId);
		cBhvr.setCommonTimeNode(cTn);
		cBhvr.setTargetElement(tgtEl);
		if (byX != null && byY != null) {
			// The by values are stored as the scale's "from" point, under the element name "from".
			CTTLPoint by = new CTTLPoint("from");
			by.setX(AnimPercentage.ofValue(byX.intValue()));
			by.setY(AnimPercentage.ofValue(byY.intValue()));
			animScale.setFrom(by);
		}
		if (toX != null && toY != null) {
			CTTLPoint to = new CTTLPoint("to");
			to.setX(AnimPercentage.ofValue(toX.intValue()));
			to.setY(AnimPercentage.ofValue(toY.intValue()));
			animScale.setTo(to);
		}
		return animScale;
	}

	/**
	 * Always writes a start condition, so delay is passed through even when it is null.
	 */
	private static CTTLAnimateBehavior createAnimateBehavior(Long shapeId, AnimTime duration,
			AnimTime delay, String tmFilter, String attrName, CTTLTimeAnimateValueList tavLst,
			TimingTreeBuilder sto) {
		CTTLAnimateBehavior animat = new CTTLAnimateBehavior("anim");
		animat.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
		animat.setValueType(STTLAnimateBehaviorValueType.NUMBER);
		CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		CTTLCommonTimeNodeData cTn = new CTTLCommonTimeNodeData("cTn");
		cTn.setId(sto.nextId());
		cTn.setDur(duration);
		cTn.setTmFilter(tmFilter);
		CTTLTimeConditionList stCondLst = createTimeConditionList(delay);
		cTn.addChild(stCondLst);
		CTTLTimeTargetElement tgtEl = createTargetElement(shapeId);
		CTTLBehaviorAttributeNameList attrNameLst = createAttributeNameList(attrName);
		cBhvr.setCommonTimeNode(cTn);
		cBhvr.setTargetElement(tgtEl);
		cBhvr.setAttributeNameList(attrNameLst);
		animat.setCBhvr(cBhvr);
		animat.setTavLst(tavLst);
		return animat;
	}

	private static CTTLTimeTargetElement createTargetElement(Long shapeId) {
		CTTLTimeTargetElement tgtEl = new CTTLTimeTargetElement("tgtEl");
		CTTLShapeTargetElement spTgt = new CTTLShapeTargetElement("spTgt");
		spTgt.setSpid(shapeId);
		tgtEl.setShapeTarget(spTgt);
		return tgtEl;
	}

	/**
	 * Always emits exactly one attrName child. When attrName is null that child has no text.
	 */
	private static CTTLBehaviorAttributeNameList createAttributeNameList(String attrName) {
		CTTLBehaviorAttributeNameList attrNameLst = new CTTLBehaviorAttributeNameList(
				"attrNameLst");
		StringElement attrNameLstChild = new StringElement("attrName");
		if (attrName != null) {
			attrNameLstChild.setText2(attrName);
		}
		attrNameLst.appendChild(attrNameLstChild);
		return attrNameLst;
	}

	/**
	 * Each list entry is cast to String, so the list must hold only strings. An empty list yields
	 * an attrNameLst with no children.
	 */
	private static CTTLBehaviorAttributeNameList createAttributeNameListFromList(List attrNameList) {
		CTTLBehaviorAttributeNameList attrNameLst = new CTTLBehaviorAttributeNameList(
				"attrNameLst");
		Iterator itr = attrNameList.iterator();
		while (itr.hasNext()) {
			String attrName = (String) itr.next();
			StringElement attrNameLstChild = new StringElement("attrName");
			if (attrNameList != null) {
				attrNameLstChild.setText2(attrName);
			}
			attrNameLst.appendChild(attrNameLstChild);
		}
		return attrNameLst;
	}

	/**
	 * The target value is always written as a string variant, for example "visible" for
	 * style.visibility.
	 */
	private static CTTLSetBehavior createSetBehavior(Long shapeId, AnimTime duration,
			STTLTimeNodeFillType fillType, AnimTime delay, AnimPercentage decel, String attrName,
			String value, TimingTreeBuilder sto) {
		CTTLSetBehavior set = new CTTLSetBehavior("set");
		CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		CTTLCommonTimeNodeData cTn = createFilledTimeNodeData(duration, decel, fillType, sto);
		if (delay != null) {
			CTTLTimeConditionList stCondLst = createTimeConditionList(delay);
			cTn.addChild(stCondLst);
		}
		CTTLTimeTargetElement tgtEl = createTargetElement(shapeId);
		CTTLBehaviorAttributeNameList attrNameLst = createAttributeNameList(attrName);
		cBhvr.setCommonTimeNode(cTn);
		cBhvr.setTargetElement(tgtEl);
		cBhvr.setAttributeNameList(attrNameLst);

		CTTLAnimVariant to = new CTTLAnimVariant("to");
		CTTLAnimVariantStringVal strVal = new CTTLAnimVariantStringVal("strVal");
		strVal.setVal(value);
		to.addChild(strVal);
		set.setCommonBehaviorData(cBhvr);
		set.setTo(to);
		return set;
	}

	/**
	 * Wraps one delay condition. The list always has exactly one cond.
	 */
	private static CTTLTimeConditionList createTimeConditionList(AnimTime delay) {
		CTTLTimeConditionList stCondLst = new CTTLTimeConditionList("stCondLst");
		CTTLTimeCondition cond = new CTTLTimeCondition("cond");
		cond.setDelay(delay);
		stCondLst.appendChild(cond);
		return stCondLst;
	}

	/**
	 * duration must be non-null because it is unboxed. autoRev is written only when it is true.
	 * The repeat argument is not read here.
	 */
	private static CTTLAnimateRotationBehavior createRotationBehavior(Long shapeId, Integer by,
			STTLTimeNodeFillType fillType, Integer duration, boolean autoReverse, Integer delay,
			Integer repeat, String attrName, TimingTreeBuilder sto) {
		CTTLAnimateRotationBehavior animRot = new CTTLAnimateRotationBehavior("animRot");
		animRot.setBy(by);
		CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		CTTLCommonTimeNodeData cTn = createFilledTimeNodeData(new AnimTime(duration.intValue()),
				null, fillType, sto);
		if (delay != null) {
			CTTLTimeConditionList stCondLst = createDelayConditionList(new AnimTime(delay
					.intValue()));
			cTn.addChild(stCondLst);
		}
		if (autoReverse) {
			cTn.setAutoRev(Boolean.valueOf(autoReverse));
		}
		CTTLTimeTargetElement tgtEl = createTargetElement(shapeId);
		CTTLBehaviorAttributeNameList attrNameLst = createAttributeNameList(attrName);
		cBhvr.setCommonTimeNode(cTn);
		cBhvr.setTargetElement(tgtEl);
		cBhvr.setAttributeNameList(attrNameLst);
		animRot.setCommonBehaviorData(cBhvr);
		return animRot;
	}

	private static CTTLTimeConditionList createDelayConditionList(AnimTime delay) {
		CTTLTimeConditionList stCondLst = new CTTLTimeConditionList("stCondLst");
		CTTLTimeCondition cond = new CTTLTimeCondition("cond");
		cond.setDelay(delay);
		stCondLst.appendChild(cond);
		return stCondLst;
	}

	/**
	 * duration and delay must both be non-null because they are unboxed. Unlike the scale builder,
	 * the start condition is always added here. The attribute list is written only when
	 * pointXYList is given.
	 */
	private static CTTLAnimateMotionBehavior createMotionBehavior(Long shapeId,
			STTLTimeNodeFillType fillType, Integer duration, Integer delay, Integer accel,
			Integer decel, STTLAnimateMotionBehaviorOrigin origin,
			STTLAnimateMotionPathEditMode pathEditMode, String path, List pointXYList,
			TimingTreeBuilder sto) {
		CTTLAnimateMotionBehavior animMotion = new CTTLAnimateMotionBehavior("animMotion");
		animMotion.setOrigin(origin);
		animMotion.setPathEditMode(pathEditMode);
		animMotion.setPath(path);
		CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		animMotion.setCommonBehaviorData(cBhvr);
		CTTLCommonTimeNodeData cTn = new CTTLCommonTimeNodeData("cTn");
		cTn.setId(sto.nextId());
		cTn.setDur(new AnimTime(duration.intValue()));
		CTTLTimeConditionList stCondLst = createTimeConditionList(new AnimTime(delay.intValue()));
		cTn.addChild(stCondLst);
		if (fillType != null) {
			cTn.setFill(fillType);
		}
		if (accel != null) {
			cTn.setAccel(AnimPercentage.ofValue(accel.intValue()));
		}
		if (decel != null) {
			cTn.setDecel(AnimPercentage.ofValue(decel.intValue()));
		}
		CTTLTimeTargetElement tgtEl = createTargetElement(shapeId);
		cBhvr.setCommonTimeNode(cTn);
		cBhvr.setTargetElement(tgtEl);
		if (pointXYList != null) {
			cBhvr.setAttrNameLst(createAttributeNameListFromList(pointXYList));
		}
		return animMotion;
	}

	/**
	 * Fill is always HOLD, so the animated attribute keeps its end value. A null tavLst leaves the
	 * behaviour without keyframes.
	 */
	private static CTTLAnimateBehavior createValueAnimateBehavior(Long shapeId,
			STTLAnimateBehaviorCalcMode calcMode, STTLAnimateBehaviorValueType valueType,
			STTLBehaviorAdditiveType addtiveType, AnimTime duration, AnimPercentage accel,
			String attrName, CTTLTimeAnimateValueList tavLst, TimingTreeBuilder sto) {
		CTTLAnimateBehavior anim = new CTTLAnimateBehavior("anim");
		if (calcMode != null) {
			anim.setCalcmode(calcMode);
		}
		if (valueType != null) {
			anim.setValueType(valueType);
		}
		CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		if (addtiveType != null) {
			cBhvr.setAdditive(addtiveType);
		}
		// The fourth argument of createFilledTimeNodeData is its decel slot.
		CTTLCommonTimeNodeData cTn = createFilledTimeNodeData(duration, accel,
				STTLTimeNodeFillType.HOLD, sto);

		CTTLTimeTargetElement tgtEl = createTargetElement(shapeId);

		CTTLBehaviorAttributeNameList attrNameLst = createAttributeNameList(attrName);
		cBhvr.setCommonTimeNode(cTn);
		cBhvr.setTargetElement(tgtEl);
		cBhvr.setAttributeNameList(attrNameLst);
		anim.setCBhvr(cBhvr);

		if (tavLst != null) {
			anim.setTavLst(tavLst);
		}

		return anim;
	}

	/**
	 * The value type is chosen from the runtime class of originalValue: Float, then Integer, then
	 * Color. Anything else, including null, is written as a string value.
	 */
	private static CTTLTimeAnimateValue createAnimateValue(Integer tValue, String frm,
			Object originalValue) {
		CTTLTimeAnimateValue tav = new CTTLTimeAnimateValue("tav");
		if (tValue != null) {
			tav.setTm(tValue);
		}
		if (frm != null) {
			tav.setFmla(frm);
		}
		CTTLAnimVariant val = new CTTLAnimVariant("val");
		if ((originalValue instanceof Float)) {
			Object value = (Float) originalValue;
			CTTLAnimVariantFloatVal fltVal = new CTTLAnimVariantFloatVal("fltVal");
			fltVal.setAttributeValue("val", value);
			val.setFltVal(fltVal);
		} else if ((originalValue instanceof Integer)) {
			Object value = (Integer) originalValue;
			CTTLAnimVariantIntegerVal intVal = new CTTLAnimVariantIntegerVal("intVal");
			intVal.setAttributeValue("val", value);
			val.setIntVal(intVal);
		} else if ((originalValue instanceof Color)) {
			Object o = (Color) originalValue;
			// Colours are wrapped in a DrawingColor and emitted as a custom clrVal element instead
			// of a plain attribute.
			DrawingColor color = new DrawingColor((java.awt.Color)o);
			CustomElement strVal = new CustomElement("clrVal");
			strVal.setCustomContent(color);
			val.setClrVal(strVal);
		} else {
			CTTLAnimVariantStringVal strVal = new CTTLAnimVariantStringVal("strVal");
			strVal.setAttributeValue("val", originalValue);
			val.setStrVal(strVal);
		}
		tav.setVal(val);
		return tav;
	}

	/**
	 * from, to and by are each written only when they are non-null. Fill is always HOLD, and a
	 * start condition is added only when delayTime is given.
	 */
	private static CTTLAnimateBehavior createPropertyAnimateBehavior(Long targetShapeId,
			AnimTime duration, AnimTime delayTime, AnimPercentage accel, AnimPercentage decel,
			boolean autoReverse, String startOffset, String endOffset, String attributeValue,
			String attributeName, TimingTreeBuilder sto) {
		CTTLAnimateBehavior anim = new CTTLAnimateBehavior("anim");
		anim.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
		anim.setValueType(STTLAnimateBehaviorValueType.NUMBER);
		if (startOffset != null) {
			anim.setFrom(startOffset);
		}
		if (endOffset != null) {
			anim.setTo(endOffset);
		}
		if (attributeValue != null) {
			anim.setBy(attributeValue);
		}
		CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		CTTLCommonTimeNodeData cTn = new CTTLCommonTimeNodeData("cTn");
		cTn.setId(sto.nextId());
		cTn.setFill(STTLTimeNodeFillType.HOLD);
		if (autoReverse) {
			cTn.setAutoRev(Boolean.valueOf(true));
		}
		if (duration != null) {
			cTn.setDur(duration);
		}
		if (accel != null) {
			cTn.setAccel(accel);
		}
		if (decel != null) {
			cTn.setDecel(decel);
		}
		if (delayTime != null) {
			CTTLTimeConditionList stCondLst = createTimeConditionList(delayTime);
			cTn.addChild(stCondLst);
		}
		CTTLTimeTargetElement tgtEl = createTargetElement(targetShapeId);
		CTTLBehaviorAttributeNameList attrNameLst = createAttributeNameList(attributeName);
		cBhvr.setCommonTimeNode(cTn);
		cBhvr.setTargetElement(tgtEl);
		cBhvr.setAttributeNameList(attrNameLst);
		anim.setCBhvr(cBhvr);
		return anim;
	}

}

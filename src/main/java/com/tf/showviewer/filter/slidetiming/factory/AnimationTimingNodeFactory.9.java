package com.tf.showviewer.filter.slidetiming.factory;

import com.tf.drawing.DrawingColor;
import com.tf.showviewer.doc.anim.AnimPercentage;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTTLAnimVariant;
import com.tf.showviewer.doc.anim.CTTLAnimVariantFloatVal;
import com.tf.showviewer.doc.anim.CTTLAnimVariantIntegerVal;
import com.tf.showviewer.doc.anim.CTTLAnimVariantStringVal;
import com.tf.showviewer.doc.anim.CTTLAnimateBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateMotionBehavior;
import com.tf.showviewer.doc.anim.CTTLBehaviorAttributeNameList;
import com.tf.showviewer.doc.anim.CTTLCommonBehaviorData;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLSetBehavior;
import com.tf.showviewer.doc.anim.CTTLShapeTargetElement;
import com.tf.showviewer.doc.anim.CTTLTimeAnimateValue;
import com.tf.showviewer.doc.anim.CTTLTimeAnimateValueList;
import com.tf.showviewer.doc.anim.CTTLTimeCondition;
import com.tf.showviewer.doc.anim.CTTLTimeConditionList;
import com.tf.showviewer.doc.anim.CTTLTimeTargetElement;
import com.tf.showviewer.doc.anim.CustomElement;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorCalcMode;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorValueType;
import com.tf.showviewer.doc.anim.STTLAnimateMotionBehaviorOrigin;
import com.tf.showviewer.doc.anim.STTLAnimateMotionPathEditMode;
import com.tf.showviewer.doc.anim.STTLBehaviorAdditiveType;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.doc.anim.StringElement;
import com.tf.showviewer.filter.slidetiming.TimingTreeBuilder;

import java.awt.Color;
import java.util.List;

/**
 * <code>AnimationTimingNodeFactory</code> provides factory methods to create
 * various types of animation timing nodes (set, animateMotion, animate, etc.).
 * Each method creates a specific CTTL node type with appropriate attributes and
 * children based on the provided parameters.
 */
public class AnimationTimingNodeFactory {

	/**
	 * Builds a target element referencing a shape by ID.
	 * 
	 * @param spid
	 *            the shape ID
	 * @return target element with shape target
	 */
	private static CTTLTimeTargetElement buildTargetElement(Long spid) {
		CTTLTimeTargetElement targetElement = new CTTLTimeTargetElement("tgtEl");
		CTTLShapeTargetElement shapeTarget = new CTTLShapeTargetElement("spTgt");
		// The spid is set as given; a null Long is not checked here.
		shapeTarget.setSpid(spid);
		targetElement.addChild(shapeTarget);
		return targetElement;
	}

	/**
	 * Builds an attribute name list with a single attribute name.
	 * 
	 * @param attrName
	 *            the attribute name to include
	 * @return attribute name list
	 */
	private static CTTLBehaviorAttributeNameList buildAttributeNameList(String attrName) {
		CTTLBehaviorAttributeNameList attrNameList = new CTTLBehaviorAttributeNameList("attrNameLst");
		StringElement attrNameElement = new StringElement("attrName");
		// With a null name the attrName element is still appended, only left without text, so the
		// list always has exactly one child.
		if (attrName != null) {
			attrNameElement.setText(attrName);
		}
		attrNameList.appendChild(attrNameElement);
		return attrNameList;
	}

	/**
	 * Builds an attribute name list from a list of attribute names.
	 * 
	 * @param names
	 *            list of attribute names
	 * @return attribute name list containing all names
	 */
	private static CTTLBehaviorAttributeNameList buildAttributeNameListFromList(List names) {
		CTTLBehaviorAttributeNameList attrNameList = new CTTLBehaviorAttributeNameList("attrNameLst");
		// The unchecked cast means every element must be a String or iteration throws
		// ClassCastException; a null names list fails here before the later null check is reached.
		// An empty list yields an empty attrNameLst.
		for (String name : (List<String>) names) {
			StringElement attrNameElement = new StringElement("attrName");
			// This tests the list, not the element, so it is always true inside the loop and a
			// null name is passed straight to setText.
			if (names != null) {
				attrNameElement.setText(name);
			}
			attrNameList.appendChild(attrNameElement);
		}
		return attrNameList;
	}

	/**
	 * Builds a Set behavior.
	 * 
	 * @param spid
	 *            target shape ID
	 * @param duration
	 *            duration of the behavior
	 * @param fill
	 *            fill type
	 * @param delay
	 *            optional delay before execution
	 * @param percentage
	 *            optional percentage
	 * @param attrName
	 *            attribute to set
	 * @param toValue
	 *            target value
	 * @param builder
	 *            timing tree builder
	 * @return set behavior node
	 */
	private static CTTLSetBehavior buildSetBehavior(Long spid, AnimTime duration, STTLTimeNodeFillType fill,
			AnimTime delay, AnimPercentage percentage, String attrName, String toValue, TimingTreeBuilder builder) {
		CTTLSetBehavior setBehavior = new CTTLSetBehavior("set");
		CTTLCommonBehaviorData commonData = new CTTLCommonBehaviorData("cBhvr");
		// Time data comes from the shared helper, which applies duration, percentage and fill and
		// draws the next id from the builder.
		CTTLCommonTimeNodeData timeNodeData = createTimeData(duration, percentage, fill, builder);
		// The start condition list is added only for a non-null delay; a null delay leaves the
		// node with no stCondLst.
		if (delay != null) {
			timeNodeData.addChild((DocElement) buildTimeConditionList(delay));
		}
		CTTLTimeTargetElement targetElement = buildTargetElement(spid);
		CTTLBehaviorAttributeNameList attrNames = buildAttributeNameList(attrName);
		// Children go into cBhvr in the order time data, target, attribute names, and that order
		// is kept in every behavior built here.
		commonData.addChild(timeNodeData);
		commonData.addChild(targetElement);
		commonData.addChild(attrNames);

		CTTLAnimVariant toVariant = new CTTLAnimVariant("to");
		CTTLAnimVariantStringVal strVal = new CTTLAnimVariantStringVal("strVal");
		// toValue is stored as a string value whatever the attribute, so callers pass numbers and
		// keywords already formatted as text.
		strVal.setVal(toValue);
		toVariant.addChild(strVal);
		setBehavior.addChild(commonData);
		setBehavior.addChild(toVariant);
		return setBehavior;
	}

	/**
	 * Builds a time condition list with a delay.
	 * 
	 * @param delay
	 *            the delay time
	 * @return time condition list
	 */
	private static CTTLTimeConditionList buildTimeConditionList(AnimTime delay) {
		CTTLTimeConditionList condList = new CTTLTimeConditionList("stCondLst");
		CTTLTimeCondition cond = new CTTLTimeCondition("cond");
		// One condition carrying only the delay is created, so the node starts after that delay
		// from its parent's start.
		cond.setDelay(delay);
		condList.appendChild(cond);
		return condList;
	}

	/**
	 * Builds an AnimateMotion behavior with full configuration.
	 * 
	 * @param spid
	 *            target shape ID
	 * @param fill
	 *            optional fill type
	 * @param duration
	 *            duration
	 * @param delay
	 *            delay
	 * @param accel
	 *            optional acceleration percentage
	 * @param decel
	 *            optional deceleration percentage
	 * @param origin
	 *            motion origin
	 * @param pathEditMode
	 *            path edit mode
	 * @param path
	 *            motion path
	 * @param attrNames
	 *            optional list of attribute names
	 * @param builder
	 *            timing tree builder
	 * @return animateMotion behavior node
	 */
	private static CTTLAnimateMotionBehavior buildAnimateMotionBehavior(Long spid, STTLTimeNodeFillType fill,
			Integer duration, Integer delay, Integer accel, Integer decel, STTLAnimateMotionBehaviorOrigin origin,
			STTLAnimateMotionPathEditMode pathEditMode, String path, List attrNames, TimingTreeBuilder builder) {
		CTTLAnimateMotionBehavior motionBehavior = new CTTLAnimateMotionBehavior("animMotion");
		// Origin, path edit mode and path are set without null checks, so the caller's values,
		// null or not, pass straight through.
		motionBehavior.setOrigin(origin);
		motionBehavior.setPathEditMode(pathEditMode);
		motionBehavior.setPath(path);
		CTTLCommonBehaviorData commonData = new CTTLCommonBehaviorData("cBhvr");
		motionBehavior.addChild(commonData);

		CTTLCommonTimeNodeData timeNodeData = new CTTLCommonTimeNodeData("cTn");
		// Each behavior takes a fresh id from the shared builder, so the order in which nodes are
		// built decides their ids.
		timeNodeData.setId(builder.nextId());
		// Duration and delay are unboxed inside AnimTime here without a null check, unlike fill,
		// accel and decel, so both are required; the stCondLst is always added even for a zero
		// delay.
		timeNodeData.setDur(new AnimTime(duration));
		timeNodeData.addChild((DocElement) buildTimeConditionList(new AnimTime(delay)));

		if (fill != null) {
			timeNodeData.setFill(fill);
		}
		if (accel != null) {
			timeNodeData.setAccel(AnimPercentage.ofValue(accel));
		}
		if (decel != null) {
			timeNodeData.setDecel(AnimPercentage.ofValue(decel));
		}

		CTTLTimeTargetElement targetElement = buildTargetElement(spid);
		commonData.addChild(timeNodeData);
		commonData.addChild(targetElement);
		if (attrNames != null) {
			// The name list is set through setAttributeNameList rather than added as a child, so
			// it is only present when a list is supplied; the motion node itself gets no attribute
			// name otherwise.
			commonData.setAttributeNameList(buildAttributeNameListFromList(attrNames));
		}

		return motionBehavior;
	}

	/**
	 * Builds an Animate behavior with a single optional percentage.
	 * 
	 * @param spid
	 *            target shape ID
	 * @param calcMode
	 *            calculation mode
	 * @param valueType
	 *            value type
	 * @param additive
	 *            additive behavior type
	 * @param duration
	 *            duration time
	 * @param percentage
	 *            optional percentage
	 * @param attrName
	 *            attribute to animate
	 * @param values
	 *            list of animation values over time
	 * @param builder
	 *            timing tree builder
	 * @return animate behavior node
	 */
	private static CTTLAnimateBehavior buildAnimateBehavior(Long spid, STTLAnimateBehaviorCalcMode calcMode,
			STTLAnimateBehaviorValueType valueType, STTLBehaviorAdditiveType additive, AnimTime duration,
			AnimPercentage percentage, String attrName, CTTLTimeAnimateValueList values, TimingTreeBuilder builder) {
		// The single percentage is passed as the second of the two percentages, with the first
		// left null.
		return buildAnimateBehaviorWithPercentages(spid, calcMode, valueType, additive, duration, null, percentage,
				attrName, values, builder);
	}

	/**
	 * Builds an Animate behavior with two optional percentage parameters.
	 * 
	 * @param spid
	 *            target shape ID
	 * @param calcMode
	 *            calculation mode
	 * @param valueType
	 *            value type
	 * @param additive
	 *            additive behavior type
	 * @param duration
	 *            duration time
	 * @param percentage
	 *            first optional percentage
	 * @param percentage1
	 *            second optional percentage
	 * @param attrName
	 *            attribute to animate
	 * @param values
	 *            list of animation values
	 * @param builder
	 *            timing tree builder
	 * @return animate behavior node
	 */
	private static CTTLAnimateBehavior buildAnimateBehaviorWithPercentages(Long spid,
			STTLAnimateBehaviorCalcMode calcMode, STTLAnimateBehaviorValueType valueType,
			STTLBehaviorAdditiveType additive, AnimTime duration, AnimPercentage percentage,
			AnimPercentage percentage1, String attrName, CTTLTimeAnimateValueList values, TimingTreeBuilder builder) {
		// Delay is forced to null, so behaviors built through this path never get a start
		// condition list.
		return buildAnimateBehaviorFull(spid, calcMode, valueType, additive, duration, null, percentage, percentage1,
				attrName, values, builder);
	}

	/**
	 * Builds an Animate behavior with all parameters.
	 * 
	 * @param spid
	 *            target shape ID
	 * @param calcMode
	 *            optional calculation mode
	 * @param valueType
	 *            optional value type
	 * @param additive
	 *            optional additive behavior type
	 * @param duration
	 *            duration time
	 * @param delay
	 *            optional delay before start
	 * @param percentage
	 *            first optional percentage
	 * @param percentage1
	 *            second optional percentage
	 * @param attrName
	 *            attribute to animate
	 * @param values
	 *            optional list of animation values
	 * @param builder
	 *            timing tree builder
	 * @return complete animate behavior node
	 */
	private static CTTLAnimateBehavior buildAnimateBehaviorFull(Long spid, STTLAnimateBehaviorCalcMode calcMode,
			STTLAnimateBehaviorValueType valueType, STTLBehaviorAdditiveType additive, AnimTime duration,
			AnimTime delay, AnimPercentage percentage, AnimPercentage percentage1, String attrName,
			CTTLTimeAnimateValueList values, TimingTreeBuilder builder) {
		CTTLAnimateBehavior behavior = new CTTLAnimateBehavior("anim");
		if (calcMode != null) {
			behavior.setCalcmode(calcMode);
		}
		if (valueType != null) {
			behavior.setValueType(valueType);
		}

		CTTLCommonBehaviorData commonData = new CTTLCommonBehaviorData("cBhvr");
		if (additive != null) {
			commonData.setAdditive(additive);
		}

		// Fill is passed as null, so fill stays unset on the animate behavior and is left to the
		// time data helper's handling of null.
		CTTLCommonTimeNodeData timeNodeData = createTimeDataWithPercent(duration, percentage, percentage1, null,
				builder);
		if (delay != null) {
			timeNodeData.addChild((DocElement) buildTimeConditionList(delay));
		}

		CTTLTimeTargetElement targetElement = buildTargetElement(spid);
		CTTLBehaviorAttributeNameList attrNameList = buildAttributeNameList(attrName);

		commonData.addChild(timeNodeData);
		commonData.addChild(targetElement);
		commonData.addChild(attrNameList);
		// cBhvr is attached through its setter after it is filled, so the node tree is complete
		// before it joins the behavior.
		behavior.setCBhvr(commonData);

		// The tavLst is set only when values are given; otherwise the animation relies on
		// attributes set elsewhere on the node.
		if (values != null) {
			behavior.setTavLst(values);
		}

		return behavior;
	}

	/**
	 * Builds an Animate behavior for linear number interpolation.
	 * 
	 * @param spid
	 *            target shape ID
	 * @param duration
	 *            duration time (optional)
	 * @param delay
	 *            delay before start (optional)
	 * @param accel
	 *            acceleration percentage (optional)
	 * @param decel
	 *            deceleration percentage (optional)
	 * @param autoRev
	 *            whether to auto-reverse
	 * @param from
	 *            start value
	 * @param to
	 *            end value
	 * @param by
	 *            increment value
	 * @param attrName
	 *            attribute to animate
	 * @param builder
	 *            timing tree builder
	 * @return linear number animate behavior node
	 */
	private static CTTLAnimateBehavior buildLinearNumberBehavior(Long spid, AnimTime duration, AnimTime delay,
			AnimPercentage accel, AnimPercentage decel, boolean autoRev, String from, String to, String by,
			String attrName, TimingTreeBuilder builder) {
		CTTLAnimateBehavior behavior = new CTTLAnimateBehavior("anim");
		// Calc mode and value type are fixed to linear number, so from, to and by must hold
		// numeric text for the animation to mean anything.
		behavior.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
		behavior.setValueType(STTLAnimateBehaviorValueType.NUMBER);

		if (from != null) {
			behavior.setFrom(from);
		}
		if (to != null) {
			behavior.setTo(to);
		}
		if (by != null) {
			behavior.setBy(by);
		}

		CTTLCommonBehaviorData commonData = new CTTLCommonBehaviorData("cBhvr");
		CTTLCommonTimeNodeData timeNodeData = new CTTLCommonTimeNodeData("cTn");
		timeNodeData.setId(builder.nextId());
		// Fill is always HOLD here, keeping the final value after the animation ends.
		timeNodeData.setFill(STTLTimeNodeFillType.HOLD);

		// autoRev is written only when true, so a false value leaves the attribute absent rather
		// than set to false.
		if (autoRev) {
			timeNodeData.setAutoRev(Boolean.valueOf(true));
		}
		if (duration != null) {
			timeNodeData.setDur(duration);
		}
		if (accel != null) {
			timeNodeData.setAccel(accel);
		}
		if (decel != null) {
			timeNodeData.setDecel(decel);
		}
		if (delay != null) {
			timeNodeData.addChild((DocElement) buildTimeConditionList(delay));
		}

		CTTLTimeTargetElement targetElement = buildTargetElement(spid);
		CTTLBehaviorAttributeNameList attrNameList = buildAttributeNameList(attrName);

		commonData.addChild(timeNodeData);
		commonData.addChild(targetElement);
		commonData.addChild(attrNameList);
		behavior.setCBhvr(commonData);

		return behavior;
	}

	/**
	 * Builds a time-animate value with automatic type detection.
	 * 
	 * @param tm
	 *            optional time
	 * @param formula
	 *            optional formula
	 * @param content
	 *            value content (Float, Integer, Color, or any other object
	 *            stored as its string form)
	 * @return time-animate value node
	 */
	private static CTTLTimeAnimateValue buildTimeAnimateValue(Integer tm, String formula, Object content) {
		CTTLTimeAnimateValue timeAnimateValue = new CTTLTimeAnimateValue("tav");
		if (tm != null) {
			timeAnimateValue.setTm(tm);
		}
		if (formula != null) {
			timeAnimateValue.setFmla(formula);
		}

		CTTLAnimVariant animVariant = new CTTLAnimVariant("val");
		// Type is chosen by the runtime class of content; Float is tested before Integer, and
		// Double, Long or any unmatched type falls through to the string form. For example, 5
		// becomes intVal while 5.0f becomes fltVal.
		if (content instanceof Float) {
			CTTLAnimVariantFloatVal floatVal = new CTTLAnimVariantFloatVal("fltVal");
			floatVal.setVal((Float) content);
			animVariant.setFltVal(floatVal);
		} else if (content instanceof Integer) {
			CTTLAnimVariantIntegerVal intVal = new CTTLAnimVariantIntegerVal("intVal");
			intVal.setVal((Integer) content);
			animVariant.setIntVal(intVal);
		} else if (content instanceof Color) {
			CustomElement customElement = new CustomElement("clrVal");
			customElement.setCustomContent(new DrawingColor((Color) content));
			animVariant.setClrVal(customElement);
		} else {
			// A null content reaches this branch and fails at toString(), so callers must always
			// pass a value even when tm and formula are null.
			CTTLAnimVariantStringVal strVal = new CTTLAnimVariantStringVal("strVal");
			strVal.setVal(content.toString());
			animVariant.setStrVal(strVal);
		}
		timeAnimateValue.setVal(animVariant);
		return timeAnimateValue;
	}
}

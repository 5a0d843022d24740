/*
 * Builds emphasis-animation timing subtrees for one shape, as a tree of PresentationML-style nodes
 * (par, cTn, childTnLst, set, anim, animClr, animScale, animRot, animMotion, animEffect) whose
 * settings come from a SlideTimingContext. Each public method creates a "par" node. Its outer cTn
 * comes from createFilledTimeNodeData, which writes the preset id, trigger type, repeat count and
 * start delay. The method then appends one or more behavior nodes to that cTn's childTnLst. Every
 * behavior is built the same way: a cBhvr holding its own inner cTn, a tgtEl naming the context's
 * shape id, and usually an attribute-name list, plus the target value. The one TimingTreeBuilder
 * is shared by every call, and each cTn takes builder.nextId() when it is created, so ids follow
 * creation order with the outer cTn first.
 */
package com.tf.showviewer.filter.slidetiming.factory;

import com.tf.drawing.ColorContent;
import com.tf.showviewer.doc.anim.AnimPercentage;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTEmpty;
import com.tf.showviewer.doc.anim.CTTLAnimVariant;
import com.tf.showviewer.doc.anim.CTTLAnimVariantFloatVal;
import com.tf.showviewer.doc.anim.CTTLAnimVariantIntegerVal;
import com.tf.showviewer.doc.anim.CTTLAnimVariantStringVal;
import com.tf.showviewer.doc.anim.CTTLAnimateBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateColorBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateEffectBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateMotionBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateRotationBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateScaleBehavior;
import com.tf.showviewer.doc.anim.CTTLBehaviorAttributeNameList;
import com.tf.showviewer.doc.anim.CTTLByAnimateColorTransform;
import com.tf.showviewer.doc.anim.CTTLByHslColorTransform;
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
import com.tf.showviewer.doc.anim.STTLAnimateColorDirection;
import com.tf.showviewer.doc.anim.STTLAnimateColorSpace;
import com.tf.showviewer.doc.anim.STTLAnimateEffectTransition;
import com.tf.showviewer.doc.anim.STTLAnimateMotionBehaviorOrigin;
import com.tf.showviewer.doc.anim.STTLAnimateMotionPathEditMode;
import com.tf.showviewer.doc.anim.STTLBehaviorOverrideType;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.doc.anim.STTLTimeNodePresetClassType;
import com.tf.showviewer.doc.anim.STTLTimeNodeType;
import com.tf.showviewer.doc.anim.STTLTriggerEvent;
import com.tf.showviewer.doc.anim.StringElement;
import com.tf.showviewer.filter.slidetiming.SlideTimingContext;
import com.tf.showviewer.filter.slidetiming.TimingTreeBuilder;
import com.tf.showviewer.filter.slidetiming.type.DurationPreset;
import com.tf.showviewer.filter.slidetiming.type.EffectDirection;
import com.tf.showviewer.filter.slidetiming.type.EmphasisEffect;

import java.awt.Color;
import java.util.LinkedList;
import java.util.List;

/**
 * Every member is static and the class has no fields. The only state that carries across calls is
 * the id sequence inside the TimingTreeBuilder passed in. Amounts such as 100000 and key times
 * such as 50000 are in the standard's thousandths of a percent, so 100000 means 100%.
 */
public class PresetEffectFactory {
	
	/**
	 * Animates style.color in RGB toward the context value over the full duration and spins
	 * clockwise through the colors. It records preset subtype 2, where most presets here record 0.
	 * getValue() must return a java.awt.Color, or the cast throws ClassCastException. Only a "to"
	 * color is written, so the animation starts from the shape's current color.
	 */
	public static CTTLTimeNodeParallel colorSpin(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createTimeNodeData(context, 2, null, null, builder);
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		CTTLAnimateColorBehavior animClr = createColorBehavior(
				context.getShapeId(),
				STTLAnimateColorSpace.RGB,
				STTLBehaviorOverrideType.CHILD_STYLE,
				"style.color",
				STTLTimeNodeFillType.HOLD,
				new AnimTime(context.getDuration().getMillis()),
				null,
				null,
				false,
				null,
				(Color) context.getValue(),
				null,
				null,
				builder);
		// createColorBehavior takes no direction argument, so the direction is set on the returned
		// node afterwards.
		animClr.setDir(STTLAnimateColorDirection.CLOCKWISE);
		childTnLst.addChild(animClr);
		
		return par;
	}
	
	/**
	 * Flips style.fontWeight between normal and bold with keyed string values. The output is a
	 * DISCRETE animation over the full duration that ends on normal.
	 */
	public static CTTLTimeNodeParallel boldToggle(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createTimeNodeData(context, 0, null, null, builder);
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		CTTLAnimateBehavior anim = new CTTLAnimateBehavior("anim");
		// With DISCRETE calculation each keyed value is held until the next key time instead of
		// being interpolated, which is what string values such as "normal" and "bold" need.
		anim.setCalcmode(STTLAnimateBehaviorCalcMode.DISCRETE);
		anim.setValueType(STTLAnimateBehaviorValueType.STRING);
		
		CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		cBhvr.setOverride(STTLBehaviorOverrideType.CHILD_STYLE);
		
		// The inner cTn spans the whole duration with HOLD fill and no accel or decel. It takes
		// the next builder id after the outer cTn.
		CTTLCommonTimeNodeData entranceTn = createTimeNodeDataWithPercents(new AnimTime(context.getDuration().getMillis()), null, null, STTLTimeNodeFillType.HOLD, builder);
		CTTLTimeTargetElement tgtEl = createTargetElement(context.getShapeId());
		CTTLBehaviorAttributeNameList attrNameLst = createAttributeNameList("style.fontWeight");
		
		cBhvr.addChild(entranceTn);
		cBhvr.addChild(tgtEl);
		cBhvr.addChild(attrNameLst);
		CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
		// Key times are fractions of the inner duration. For a 2000 ms duration the text turns
		// bold at 1000 ms and back to normal at 1200 ms, then stays normal until 2000 ms.
		tavLst.addChild(createTimeAnimateValue(0, null, "normal"));
		tavLst.addChild(createTimeAnimateValue(50000, null, "bold"));
		tavLst.addChild(createTimeAnimateValue(60000, null, "normal"));
		tavLst.addChild(createTimeAnimateValue(100000, null, "normal"));
		
		anim.addChild(cBhvr);
		anim.addChild(tavLst);
		
		childTnLst.addChild(anim);
		
		return par;
	}
	
	/**
	 * Sets text color and fill color to the context value and forces a solid fill, all instantly
	 * and for the whole duration. UntilNextClick and UntilEndOfSlide become an indefinite duration
	 * inside createSetBehaviorWithValue.
	 */
	public static CTTLTimeNodeParallel fillColorSet(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createTimeNodeData(context, 0, null, null, builder);
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		// The same value object goes to both color sets. When it is a Color,
		// createSetBehaviorWithValue writes a clrVal. The literal "solid" is written as a strVal.
		// The NORMAL override passed for the fill sets is dropped by the helper, which only writes
		// CHILD_STYLE.
		CTTLSetBehavior color = createSetBehaviorWithValue(context, STTLBehaviorOverrideType.CHILD_STYLE, false, false, "style.color", (Object) context.getValue(), builder);
		CTTLSetBehavior fillColor = createSetBehaviorWithValue(context, STTLBehaviorOverrideType.NORMAL, false, false, "fillcolor", (Object) context.getValue(), builder);
		CTTLSetBehavior fillType = createSetBehaviorWithValue(context, STTLBehaviorOverrideType.NORMAL, false, false, "fill.type", (Object) "solid", builder);
		
		childTnLst.addChild(color);
		childTnLst.addChild(fillColor);
		childTnLst.addChild(fillType);
		
		return par;
	}

	public static CTTLTimeNodeParallel underlineSet(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createTimeNodeData(context, 0, null, null, builder);
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		CTTLSetBehavior set = createSetBehaviorWithValue(context, STTLBehaviorOverrideType.CHILD_STYLE, false, false, "style.textDecorationUnderline", (Object) "true", builder);
		childTnLst.addChild(set);
		
		return par;
	}
	
	/**
	 * Same three sets as fillColorSet, but unevenDuration and autoRev are both true. Each set
	 * therefore lasts half the preset duration and then reverses; with a 2000 ms preset that is
	 * 1000 ms forward and 1000 ms back.
	 */
	public static CTTLTimeNodeParallel fillColorSetDelayed(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createTimeNodeData(context, 0, null, null, builder);
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		// unevenDuration takes precedence over the indefinite mapping, so even UntilNextClick
		// yields getMillis()/2 here.
		CTTLSetBehavior color = createSetBehaviorWithValue(context, STTLBehaviorOverrideType.CHILD_STYLE, true, true, "style.color", (Object) context.getValue(), builder);
		CTTLSetBehavior fillColor = createSetBehaviorWithValue(context, STTLBehaviorOverrideType.NORMAL, true, true, "fillcolor", (Object) context.getValue(), builder);
		CTTLSetBehavior fillType = createSetBehaviorWithValue(context, STTLBehaviorOverrideType.NORMAL, true, true, "fill.type", (Object) "solid", builder);
		
		childTnLst.addChild(color);
		childTnLst.addChild(fillColor);
		childTnLst.addChild(fillType);
		
		return par;
	}
	
	/**
	 * Combines a clockwise RGB color change of the text and of the fill, a solid-fill set and a
	 * linear number animation of style.fontSize. All four run in parallel for the full duration
	 * with HOLD fill.
	 */
	public static CTTLTimeNodeParallel colorPulseFontSize(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createTimeNodeData(context, 0, null, null, builder);
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		CTTLAnimateColorBehavior color = createColorBehavior(
				context.getShapeId(),
				STTLAnimateColorSpace.RGB,
				STTLBehaviorOverrideType.CHILD_STYLE,
				"style.color",
				STTLTimeNodeFillType.HOLD,
				new AnimTime(context.getDuration().getMillis()),
				null,
				null,
				false,
				null,
				(Color) context.getValue(),
				null,
				null,
				builder);
		color.setDir(STTLAnimateColorDirection.CLOCKWISE);
		
		// This fillcolor animation keeps the CHILD_STYLE override. The fillcolor animations in
		// colorScaleBounce, colorRotateLoop and colorFillPulse pass null instead.
		CTTLAnimateColorBehavior fillColor = createColorBehavior(
				context.getShapeId(),
				STTLAnimateColorSpace.RGB,
				STTLBehaviorOverrideType.CHILD_STYLE,
				"fillcolor",
				STTLTimeNodeFillType.HOLD,
				new AnimTime(context.getDuration().getMillis()),
				null,
				null,
				false,
				null,
				(Color) context.getValue(),
				null,
				null,
				builder);
		fillColor.setDir(STTLAnimateColorDirection.CLOCKWISE);
		
		CTTLSetBehavior fillType = createSetBehaviorWithValue(context, STTLBehaviorOverrideType.NORMAL, false, false, "fill.type", (Object) "solid", builder);
		
		// Only a "to" of 1.5 is written, with no key-time list, so the animation interpolates
		// linearly from the current font-size value to 1.5.
		CTTLAnimateBehavior anim = new CTTLAnimateBehavior("anim");
		anim.setTo("1.5");
		anim.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
		anim.setValueType(STTLAnimateBehaviorValueType.NUMBER);
		
		CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		cBhvr.setOverride(STTLBehaviorOverrideType.CHILD_STYLE);
		
		CTTLCommonTimeNodeData entranceTn = createTimeNodeDataWithPercents(new AnimTime(context.getDuration().getMillis()), null, null, STTLTimeNodeFillType.HOLD, builder);
		CTTLTimeTargetElement tgtEl = createTargetElement(context.getShapeId());
		CTTLBehaviorAttributeNameList attrNameLst = createAttributeNameList("style.fontSize");
		
		cBhvr.addChild(entranceTn);
		cBhvr.addChild(tgtEl);
		cBhvr.addChild(attrNameLst);
		
		anim.addChild(cBhvr);
		
		// Children are appended in the order color, fill color, fill type, size. They run in
		// parallel under the par; their ids were already taken in creation order, which is the
		// same order here.
		childTnLst.addChild(color);
		childTnLst.addChild(fillColor);
		childTnLst.addChild(fillType);
		childTnLst.addChild(anim);
		
		return par;
	}
	
	/**
	 * Scales, slides diagonally and rotates the shape at the same time. Each part takes half the
	 * preset duration and then auto-reverses, so the shape returns to its start after the full
	 * duration.
	 */
	public static CTTLTimeNodeParallel spinAndSlide(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createTimeNodeData(context, 0, null, null, builder);
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		// The delay is 0 and autoRev is true. Because fromX and fromY are null, no "from" point is
		// written; only a "to" of (80000, 100000) is, which narrows the width while the height
		// stays at 100000.
		CTTLAnimateScaleBehavior animScale1 = createScaleBehaviorFull(
				context.getShapeId(),
				STTLTimeNodeFillType.HOLD,
				context.getDuration().getMillis()/2,
				0,
				null,
				null,
				true,
				null,
				null,
				null,
				80000,
				100000,
				builder);
		// "by" formulas move ppt_x right and ppt_y up by a tenth of the shape width, #ppt_w.
		// unevenDuration gives half the duration, autoRev brings the shape back, and the helper
		// adds a zero-delay start condition.
		CTTLAnimateBehavior anim2 = createAnimateBehavior(context, "(#ppt_w*0.10)", STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, true, true, "ppt_x", builder);
		CTTLAnimateBehavior anim3 = createAnimateBehavior(context, "(-#ppt_w*0.10)", STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, true, true, "ppt_y", builder);
		// Rotates by -480000 over half the duration with a zero start delay and auto-reverse. The
		// "r" attribute name is what the helper writes into attrNameLst.
		CTTLAnimateRotationBehavior animRot4 = createRotationBehavior(context.getShapeId(), -480000, STTLTimeNodeFillType.HOLD, context.getDuration().getMillis()/2, true, 0, null, "r", builder);
		
		childTnLst.addChild(animScale1);
		childTnLst.addChild(anim2);
		childTnLst.addChild(anim3);
		childTnLst.addChild(animRot4);
		return par;
	}
	
	/**
	 * Sets style.fontWeight to bold for the mapped duration, using the outer cTn from
	 * createFilledTimeNodeData with no fill argument. Fill is then REMOVE only when the context
	 * asks for it, otherwise it is not written.
	 */
	public static CTTLTimeNodeParallel boldText(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createFilledTimeNodeData(context, 0, null, null, null, builder);
		
		// When the duration is UntilNextClick, createFilledTimeNodeData has already appended an
		// end-condition list built by createSlideEndCondition. This appends a second list built by
		// createEndCondition.
		if (context.getDuration() == DurationPreset.UntilNextClick) {
			cTn.addChild(createEndCondition());
		}
		
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		// createSetBehaviorByName turns the named durations into milliseconds, and UntilNextClick
		// and UntilEndOfSlide into an indefinite time.
		CTTLSetBehavior set = createSetBehaviorByName(context, "style.fontWeight", "bold", builder);
		childTnLst.addChild(set);
		
		return par;
	}

	/**
	 * Applies four text style sets at once: color from the context, italic, bold and underline.
	 * All follow the same duration mapping as fillColorSet.
	 */
	public static CTTLTimeNodeParallel textStyleSet(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createFilledTimeNodeData(context, 0, null, null, null, builder);
		
		if (context.getDuration() == DurationPreset.UntilNextClick) {
			cTn.addChild(createEndCondition());
		}
		
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		CTTLSetBehavior color = createSetBehaviorWithValue(context, STTLBehaviorOverrideType.CHILD_STYLE, false, false, "style.color", (Object) context.getValue(), builder);
		// Italic keeps the CHILD_STYLE override. Bold and underline pass NORMAL, which
		// createSetBehaviorWithValue does not write, so their cBhvr carries no override attribute.
		CTTLSetBehavior italic = createSetBehaviorWithValue(context, STTLBehaviorOverrideType.CHILD_STYLE, false, false, "style.fontStyle", (Object) "italic", builder);
		CTTLSetBehavior bold = createSetBehaviorWithValue(context, STTLBehaviorOverrideType.NORMAL, false, false, "style.fontWeight", (Object) "bold", builder);
		CTTLSetBehavior underline = createSetBehaviorWithValue(context, STTLBehaviorOverrideType.NORMAL, false, false, "style.textDecorationUnderline", (Object) "true", builder);
		
		childTnLst.addChild(color);
		childTnLst.addChild(italic);
		childTnLst.addChild(bold);
		childTnLst.addChild(underline);
		
		return par;
	}
	
	/**
	 * Runs a relative motion path out and back together with four quarter-length rotations, over
	 * the preset duration. The outer cTn passes HOLD, which is replaced by REMOVE when the context
	 * requests removal.
	 */
	public static CTTLTimeNodeParallel motionPath(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createFilledTimeNodeData(context, 0, STTLTimeNodeFillType.HOLD, null, null, builder);
		
		if (context.getDuration() == DurationPreset.UntilNextClick) {
			cTn.addChild(createEndCondition());
		}
		
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		// create a motion
		CTTLAnimateMotionBehavior animMotion = new CTTLAnimateMotionBehavior("animMotion");
		animMotion.setOrigin(STTLAnimateMotionBehaviorOrigin.LAYOUT);
		// The path starts at the origin and draws one line straight up by 0.07213 of the layout,
		// with no horizontal movement. RELATIVE edit mode means the path moves with the shape
		// instead of being fixed to the slide.
		animMotion.setPath("M 0.0 0.0 L 0.0 -0.07213");
		animMotion.setPathEditMode(STTLAnimateMotionPathEditMode.RELATIVE);
		// The point-type string is written empty, since the path has no points that need types.
		animMotion.setPointTypes("");
		
		CTTLCommonBehaviorData cBhvr_1 = new CTTLCommonBehaviorData("cBhvr");
		animMotion.addChild(cBhvr_1);
		
		// The motion lasts half the duration and eases with 50% accel and 50% decel. With autoRev
		// it then replays backwards, so a 2000 ms preset moves up for 1000 ms and back for 1000
		// ms.
		CTTLCommonTimeNodeData entranceTn = createTimeNodeDataWithPercents(new AnimTime(context.getDuration().getMillis()/2), AnimPercentage.ofValue(50000), AnimPercentage.ofValue(50000), STTLTimeNodeFillType.HOLD, builder);
		entranceTn.setAutoRev(true);
		CTTLTimeTargetElement tgtEl = createTargetElement(context.getShapeId());
		cBhvr_1.addChild(entranceTn);
		cBhvr_1.addChild(tgtEl);
		
		// The motion needs both coordinate attributes, so a list of two names is built.
		// setAttributeNameList is used here where other builders call addChild.
		List<String> attrNames = new LinkedList<String>();
		attrNames.add("ppt_x");
		attrNames.add("ppt_y");
		CTTLBehaviorAttributeNameList attrNameLst = createAttributeNameListFromList(attrNames);
		cBhvr_1.setAttributeNameList(attrNameLst);
		
		// create image spinning
		CTTLAnimateRotationBehavior animRot1 = createRotationBehavior(context.getShapeId(), 1500000, STTLTimeNodeFillType.HOLD, context.getDuration().getMillis()/4, false, 0, null, "r", builder);
		CTTLAnimateRotationBehavior animRot2 = createRotationBehavior(context.getShapeId(), -1500000, STTLTimeNodeFillType.HOLD, context.getDuration().getMillis()/4, false, context.getDuration().getMillis()/4, null, "r", builder);
		CTTLAnimateRotationBehavior animRot3 = createRotationBehavior(context.getShapeId(), -1500000, STTLTimeNodeFillType.HOLD, context.getDuration().getMillis()/4, false, context.getDuration().getMillis()/2, null, "r", builder);
		CTTLAnimateRotationBehavior animRot4 = createRotationBehavior(context.getShapeId(), 1500000, STTLTimeNodeFillType.HOLD, context.getDuration().getMillis()/4, false, context.getDuration().getMillis()/4*3, null, "r", builder);
		
		childTnLst.addChild(animMotion);
		childTnLst.addChild(animRot1);
		childTnLst.addChild(animRot2);
		childTnLst.addChild(animRot3);
		childTnLst.addChild(animRot4);
		
		return par;
	}
	
	/**
	 * Sets style.fontFamily to the string form of the context value for the mapped duration. The
	 * value can be any object, because only toString() is used.
	 */
	public static CTTLTimeNodeParallel fontFamilyChange(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createFilledTimeNodeData(context, 0, null, null, null, builder);
		
		if (context.getDuration() == DurationPreset.UntilNextClick) {
			cTn.addChild(createEndCondition());
		}
		
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		AnimTime time = null;
		// Timed presets become their millisecond length, and the two open-ended presets become
		// AnimTime.INDEFINITE. A duration constant outside these seven leaves time null, and
		// createTimeNodeDataWithPercents then writes no dur.
		switch (context.getDuration()) {
		case Fast:
		case Medium:
		case Slow:
		case VerySlow:
		case VeryFast:
			time = AnimTime.ofMillis(context.getDuration().getMillis());
			break;
		case UntilNextClick:
		case UntilEndOfSlide:
			time = AnimTime.INDEFINITE;
			break;
		}
		
		childTnLst.addChild(createSetBehaviorAt(context, time, "style.fontFamily", context.getValue().toString(), builder));
		
		return par;
	}
	
	/**
	 * Sets one style attribute to a string at the given time.
	 */
	private static CTTLSetBehavior createSetBehaviorAt(SlideTimingContext context, AnimTime at, String attributeName, String value, TimingTreeBuilder builder) {
		// Builds a set node like createSetBehaviorByName, except that the caller gives the time
		// instead of it being derived from the duration preset. The override is always
		// CHILD_STYLE.
		CTTLSetBehavior set = new CTTLSetBehavior("set");
		
		CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		cBhvr.setOverride(STTLBehaviorOverrideType.CHILD_STYLE);
		
		// No decel and no fill are passed, so the inner cTn carries only its id and the given
		// duration.
		CTTLCommonTimeNodeData cTn  = createTimeNodeDataAt(at, null, null, builder);
		CTTLTimeTargetElement tgtEl = createTargetElement(context.getShapeId());
		CTTLBehaviorAttributeNameList attrNameLst = createAttributeNameList(attributeName);
		
		cBhvr.addChild(cTn);
		cBhvr.addChild(tgtEl);
		cBhvr.addChild(attrNameLst);
		
		CTTLAnimVariant to = new CTTLAnimVariant("to");
		CTTLAnimVariantStringVal strVal = new CTTLAnimVariantStringVal("strVal");
		strVal.setVal(value);
		to.addChild(strVal);
		
		set.addChild(cBhvr);
		set.addChild(to);
		
		return set;
	}
	
	/**
	 * Animates style.fontSize linearly to percent/100 over the full duration with preset subtype
	 * 2. A percent of 150 gives "1.5", and 100 gives "1.0", which leaves the size unchanged.
	 * Because 100.0 is a double, the division is floating point.
	 */
	public static CTTLTimeNodeParallel fontSizeGrow(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createTimeNodeData(context, 2, null, null, builder);
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		CTTLAnimateBehavior anim = new CTTLAnimateBehavior("anim");
		anim.setTo(String.valueOf(context.getPercent() / 100.0));
		anim.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
		anim.setValueType(STTLAnimateBehaviorValueType.NUMBER);
		
		CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		cBhvr.setOverride(STTLBehaviorOverrideType.CHILD_STYLE);
		
		CTTLCommonTimeNodeData entranceTn = createTimeNodeDataWithPercents(new AnimTime(context.getDuration().getMillis()), null, null, STTLTimeNodeFillType.HOLD, builder);
		CTTLTimeTargetElement tgtEl = createTargetElement(context.getShapeId());
		CTTLBehaviorAttributeNameList attrNameLst = createAttributeNameList("style.fontSize");
		
		cBhvr.addChild(entranceTn);
		cBhvr.addChild(tgtEl);
		cBhvr.addChild(attrNameLst);
		
		// The behavior data is attached with setCBhvr, where most other builders use addChild.
		anim.setCBhvr(cBhvr);
		
		childTnLst.addChild(anim);
		
		return par;
	}
	
	/**
	 * Sets font style, weight and underline from the list of style names in the context value. It
	 * also encodes the chosen set as a bit-mask preset subtype.
	 */
	public static CTTLTimeNodeParallel fontStyleFlags(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		
		// getValue() must return a List of Strings here. Any other type fails the cast with
		// ClassCastException when it is assigned. The names are matched case-sensitively with
		// contains().
		@SuppressWarnings("unchecked")
		List<String> fontStyles = (List<String>) context.getValue();
		
		// Bold adds 1, Italic adds 2 and Underline adds 4. For ["Bold", "Underline"] the subtype
		// is 5, and for an empty list it is 0.
		int presetSubtype = 0;
		if (fontStyles.contains("Bold")) presetSubtype++;
		if (fontStyles.contains("Italic")) presetSubtype += 2;
		if (fontStyles.contains("Underline")) presetSubtype += 4;
		
		CTTLCommonTimeNodeData cTn = createFilledTimeNodeData(context, presetSubtype, null, null, null, builder);
		
		if (context.getDuration() == DurationPreset.UntilNextClick) {
			cTn.addChild(createEndCondition());
		}
		
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		// All three sets are always emitted. A style missing from the list is written as "normal"
		// or "false", so it is cleared rather than left as it was.
		String fontStyle = "normal";
		if (fontStyles.contains("Italic")) {
			fontStyle = "italic";
		}
		CTTLSetBehavior italic = createSetBehaviorByName(context, "style.fontStyle", fontStyle, builder);
		
		String fontWeight = "normal";
		if (fontStyles.contains("Bold")) {
			fontWeight = "bold";
		}
		CTTLSetBehavior bold = createSetBehaviorByName(context, "style.fontWeight", fontWeight, builder);
		
		String underLine = "false";
		if (fontStyles.contains("Underline")) {
			underLine = "true";
		}
		CTTLSetBehavior underline = createSetBehaviorByName(context, "style.textDecorationUnderline", underLine, builder);
		
		childTnLst.addChild(italic);
		childTnLst.addChild(bold);
		childTnLst.addChild(underline);
		
		return par;
	}
	
	/**
	 * Builds an end-condition list with one condition: the next-click event, zero delay, aimed at
	 * the slide. The sldTgt is attached through addChild, whereas createSlideEndCondition attaches
	 * it with setSlideTarget.
	 */
	private static CTTLTimeConditionList createEndCondition() {
		CTTLTimeConditionList endCondLst = new CTTLTimeConditionList("endCondLst");
		CTTLTimeCondition cond = new CTTLTimeCondition("cond");
		cond.setEvt(STTLTriggerEvent.ON_NEXT);
		cond.setDelay(AnimTime.ZERO);
		CTTLTimeTargetElement tgtEl = new CTTLTimeTargetElement("tgtEl");
		CTEmpty sldTgt = new CTEmpty("sldTgt");
		tgtEl.addChild(sldTgt);
		cond.setTgtEl(tgtEl);
		endCondLst.appendChild(cond);
		
		return endCondLst;
	}
	
	/**
	 * Builds a set node that writes a string value into one attribute with the CHILD_STYLE
	 * override. Its duration comes from the context's duration preset.
	 */
	private static CTTLSetBehavior createSetBehaviorByName(SlideTimingContext context, String targetAttr, String value, TimingTreeBuilder builder) {
		CTTLSetBehavior set = new CTTLSetBehavior("set");
		
		CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		cBhvr.setOverride(STTLBehaviorOverrideType.CHILD_STYLE);

		AnimTime time = null;
		// Same mapping as fontFamilyChange. The five timed presets use their millisecond length
		// and the two open-ended presets become indefinite, so the set holds until the next click
		// or the end of the slide.
		switch (context.getDuration()) {
		case Fast:
		case Medium:
		case Slow:
		case VerySlow:
		case VeryFast:
			time = AnimTime.ofMillis(context.getDuration().getMillis());
			break;
		case UntilNextClick:
		case UntilEndOfSlide:
			time = AnimTime.INDEFINITE;
			break;
		}
		
		CTTLCommonTimeNodeData cTn = createTimeNodeDataAt(time, null, null, builder);
		
		CTTLTimeTargetElement tgtEl = createTargetElement(context.getShapeId());
		CTTLBehaviorAttributeNameList attrNameLst = createAttributeNameList(targetAttr);
		
		cBhvr.addChild(cTn);
		cBhvr.addChild(tgtEl);
		cBhvr.addChild(attrNameLst);
		
		CTTLAnimVariant to = new CTTLAnimVariant("to");
		CTTLAnimVariantStringVal strVal = new CTTLAnimVariantStringVal("strVal");
		strVal.setVal(value);
		to.addChild(strVal);
		
		set.addChild(cBhvr);
		set.addChild(to);
		
		return set;
	}
	
	/**
	 * Sets style.opacity to 1 - percent/100 and adds an image filter effect with the same opacity,
	 * both for the mapped duration.
	 */
	public static CTTLTimeNodeParallel opacityFade(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createFilledTimeNodeData(context, 0, null, null, null, builder);
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		// Here every preset other than the two open-ended ones falls to the default branch and
		// uses its millisecond length.
		AnimTime time = null;
		switch (context.getDuration()) {
		case UntilNextClick:
		case UntilEndOfSlide:
			time = AnimTime.INDEFINITE;
			break;
		default:
			time = new AnimTime(context.getDuration().getMillis());
			break;
		}
		
		// The value is written as text: a percent of 25 gives "0.75", 0 gives "1.0", and 100 gives
		// "0.0", which is fully transparent.
		String num = String.valueOf(1 - (context.getPercent() / 100.0));
		// No fill, no start delay and no decel are passed, so the set's cTn carries only its id
		// and the time.
		CTTLSetBehavior set = createSetBehaviorSimple(context.getShapeId(), time, null, null, null, "style.opacity", num, builder);
		// The rotation context is set after the helper returns, because createSetBehaviorSimple
		// has no argument for it.
		set.getCommonBehaviorData().setRotationContext("PPT");
		
		CTTLAnimateEffectBehavior animEffect = new CTTLAnimateEffectBehavior("animEffect");
		animEffect.setFilter("image");
		// prLst carries the same string as the set, for example "opacity: 0.75", so both behaviors
		// target the same opacity.
		String prLst = "opacity: " + num;
		animEffect.setPrLst(prLst);
		CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		cBhvr.setRotationContext("IE");
		// The filter's cTn reuses the same time object and takes its own id after the set's cTn.
		CTTLCommonTimeNodeData filterCTn = createTimeNodeDataAt(time, null, null, builder);
		CTTLTimeTargetElement tgtEl = createTargetElement(context.getShapeId());
		cBhvr.addChild(filterCTn);
		cBhvr.addChild(tgtEl);
		
		animEffect.addChild(cBhvr);
		childTnLst.addChild(set);
		childTnLst.addChild(animEffect);
		
		return par;
	}
	
	/**
	 * Rotates the shape by an amount taken from the context over the full duration, with no
	 * auto-reverse.
	 */
	public static CTTLTimeNodeParallel rotationAngle(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createTimeNodeData(context, 0, null, null, builder);
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		// getPercent() is scaled by 60000 and its sign follows the direction. A percent of 45
		// gives 2700000 clockwise and -2700000 counterclockwise. Any direction other than
		// CounterClockwise keeps the positive value.
		Integer by = 60000*context.getPercent();
		if (context.getDirection() == EffectDirection.CounterClockwise) {
			by = by * -1;
		}
		
		// The delay passed is null, so the rotation's cTn gets no start-condition list at all. The
		// null byX is not used.
		CTTLAnimateRotationBehavior animRot = createRotationBehavior(
				context.getShapeId(), 
				by, 
				STTLTimeNodeFillType.HOLD,
				context.getDuration().getMillis(), false, null,
				null,
				"r", 
				builder);
		childTnLst.addChild(animRot);
		
		return par;
	}
	
	/**
	 * Scales the shape by a percentage along the chosen axis or axes over the full duration, by
	 * writing a relative "by" point.
	 */
	public static CTTLTimeNodeParallel scaleGrowShrink(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createTimeNodeData(context, 0, null, null, builder);
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		// Each axis starts at 100000, which is no change. Multiplying before dividing keeps
		// whole-number precision: a percent of 150 gives 150000, and 33 gives 33000. A direction
		// outside these three cases leaves both axes at 100000.
		Integer byX = 100000;
		Integer byY = 100000;
		
		switch (context.getDirection()) {
		case Horizontal:
			byX = byX * context.getPercent() / 100;
			break;
			
		case Vertical:
			byY = byY * context.getPercent() / 100;
			break;
			
		case Both:
			byX = byX * context.getPercent() / 100;
			byY = byY * context.getPercent() / 100;
			break;
		}
		
		// No delay, accel or decel is passed, and autoRev is false. createScaleBehavior still
		// writes autoRev explicitly as false.
		CTTLAnimateScaleBehavior animScale = createScaleBehavior(
				context.getShapeId(), 
				STTLTimeNodeFillType.HOLD, 
				context.getDuration().getMillis(),
				null,
				null,
				null,
				false,
				byX,
				byY,
				builder);
		
		childTnLst.addChild(animScale);
		
		return par;
	}
	
	/**
	 * Animates style.visibility from hidden to visible halfway through the duration.
	 */
	public static CTTLTimeNodeParallel visibilityToggle(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createTimeNodeData(context, 0, null, null, builder);
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
		// With DISCRETE calculation the shape stays hidden for the first half; for a 2000 ms
		// duration it appears at 1000 ms and stays visible.
		tavLst.addChild(createTimeAnimateValue(0, null, "hidden"));
		tavLst.addChild(createTimeAnimateValue(50000, null, "visible"));
		
		CTTLAnimateBehavior anim = new CTTLAnimateBehavior("anim");
		anim.setCalcmode(STTLAnimateBehaviorCalcMode.DISCRETE);
		anim.setValueType(STTLAnimateBehaviorValueType.STRING);
		
		CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		
		CTTLCommonTimeNodeData cTn_sub = createTimeNodeDataWithPercents(new AnimTime(context.getDuration().getMillis()), null, null, STTLTimeNodeFillType.HOLD, builder);
		// An explicit zero-delay start condition is added to the inner cTn, which the helper does
		// not do on its own.
		cTn_sub.addChild(createStartCondition(AnimTime.ZERO));
		CTTLTimeTargetElement tgtEl = createTargetElement(context.getShapeId());
		CTTLBehaviorAttributeNameList attrNameLst = createAttributeNameList("style.visibility");
		
		cBhvr.addChild(cTn_sub);
		cBhvr.addChild(tgtEl);
		cBhvr.addChild(attrNameLst);
		
		anim.setCBhvr(cBhvr);
		anim.setTavLst(tavLst);
		
		childTnLst.addChild(anim);
		
		return par;
	}
	
	/**
	 * Changes the text and fill color, turns a solid fill on, and scales the shape in three stages
	 * that together fill the whole duration.
	 */
	public static CTTLTimeNodeParallel colorScaleBounce(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createTimeNodeData(context, 0, null, null, builder);
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		CTTLAnimateColorBehavior color = createColorBehavior(
				context.getShapeId(),
				STTLAnimateColorSpace.RGB,
				STTLBehaviorOverrideType.CHILD_STYLE,
				"style.color",
				STTLTimeNodeFillType.HOLD, 
				new AnimTime((long) (context.getDuration().getMillis() * 0.95)),
				new AnimTime((long) (context.getDuration().getMillis() * 0.05)), 
				null, 
				false, 
				null,
				(Color) context.getValue(), 
				null, 
				null, 
				builder);
		
		// The fillcolor animation passes a null override, so its cBhvr writes none, unlike the
		// style.color animation above.
		CTTLAnimateColorBehavior fillColor = createColorBehavior(
				context.getShapeId(),
				STTLAnimateColorSpace.RGB,
				null,
				"fillcolor",
				STTLTimeNodeFillType.HOLD, 
				new AnimTime((long) (context.getDuration().getMillis() * 0.95)),
				new AnimTime((long) (context.getDuration().getMillis() * 0.05)), 
				null, 
				false, 
				null,
				(Color) context.getValue(), 
				null, 
				null, 
				builder);
		
		// createSetBehavior receives the same 5% start delay and 95% duration, with autoRev false
		// and no decel.
		CTTLSetBehavior fillType = createSetBehavior(
				context.getShapeId(),
				new AnimTime((long) (context.getDuration().getMillis() * 0.95)),
				STTLTimeNodeFillType.HOLD,
				new AnimTime((long) (context.getDuration().getMillis() * 0.05)), 
				false,
				null,
				"fill.type",
				"solid",
				builder);
		
		CTTLSetBehavior fillOn = createSetBehavior(
				context.getShapeId(),
				new AnimTime((long) (context.getDuration().getMillis() * 0.95)),
				STTLTimeNodeFillType.HOLD,
				new AnimTime((long) (context.getDuration().getMillis() * 0.05)), 
				false,
				null,
				"fill.on",
				"true",
				builder);
		
		// For 2000 ms: stage one runs 0 to 200 ms, from (100000, 100000) to (100000, 5000). Stage
		// two runs 200 to 400 ms, from (100000, 5000) to (120000, 150000). Stage three runs 1400
		// to 2000 ms and has only a "to" of (120000, 150000), because both its from coordinates
		// are null.
		CTTLAnimateScaleBehavior animScale1 = createScaleBehaviorDefault(context.getShapeId(), STTLTimeNodeFillType.HOLD, context.getDuration().getMillis()/10, 0, null, null, 100000, 100000, 100000, 5000, builder);
		CTTLAnimateScaleBehavior animScale2 = createScaleBehaviorDefault(context.getShapeId(), STTLTimeNodeFillType.HOLD, context.getDuration().getMillis()/10, context.getDuration().getMillis()/10, null, null, 100000, 5000, 120000, 150000, builder);
		CTTLAnimateScaleBehavior animScale3 = createScaleBehaviorDefault(context.getShapeId(), STTLTimeNodeFillType.HOLD, (int)(context.getDuration().getMillis()*0.3), (int)(context.getDuration().getMillis()*0.7), null, null, null, null, 120000, 150000, builder);
		
		childTnLst.addChild(color);
		childTnLst.addChild(fillColor);
		childTnLst.addChild(fillType);
		childTnLst.addChild(fillOn);
		childTnLst.addChild(animScale1);
		childTnLst.addChild(animScale2);
		childTnLst.addChild(animScale3);
		return par;
	}
	
	/**
	 * Changes the text and fill color and turns a solid fill on within the first tenth of the
	 * duration, then rocks the shape through five rotations.
	 */
	public static CTTLTimeNodeParallel colorRotateLoop(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createTimeNodeData(context, 0, null, null, builder);
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		CTTLAnimateColorBehavior color = createColorBehavior(
				context.getShapeId(),
				STTLAnimateColorSpace.RGB,
				STTLBehaviorOverrideType.CHILD_STYLE,
				"style.color",
				STTLTimeNodeFillType.HOLD, 
				new AnimTime(context.getDuration().getMillis()/10),
				null, 
				null, 
				false, 
				null,
				(Color) context.getValue(), 
				null, 
				null, 
				builder);
		
		CTTLAnimateColorBehavior fillColor = createColorBehavior(
				context.getShapeId(),
				STTLAnimateColorSpace.RGB,
				null,
				"fillcolor",
				STTLTimeNodeFillType.HOLD, 
				new AnimTime(context.getDuration().getMillis()/10),
				null, 
				null, 
				false, 
				null,
				(Color) context.getValue(), 
				null, 
				null, 
				builder);
		
		CTTLSetBehavior fillType = createSetBehavior(
				context.getShapeId(),
				new AnimTime(context.getDuration().getMillis()/10),
				STTLTimeNodeFillType.HOLD,
				null, 
				false,
				null,
				"fill.type",
				"solid",
				builder);
		
		CTTLSetBehavior fillOn = createSetBehavior(
				context.getShapeId(),
				new AnimTime(context.getDuration().getMillis()/10),
				STTLTimeNodeFillType.HOLD,
				null, 
				false,
				null,
				"fill.on",
				"true",
				builder);
		
		// For 2000 ms: rotations run 0 to 200, 400 to 800, 800 to 1200, 1200 to 1600 and 1600 to
		// 2000 ms. The amounts 120000, -240000, 240000, -240000 and 120000 sum to zero, so the
		// shape ends at its starting angle.
		CTTLAnimateRotationBehavior animRot1 = createRotationBehavior(context.getShapeId(), 120000, STTLTimeNodeFillType.HOLD, context.getDuration().getMillis()/10, false, 0, null, "r", builder);
		CTTLAnimateRotationBehavior animRot2 = createRotationBehavior(context.getShapeId(), -240000, STTLTimeNodeFillType.HOLD, (int)(context.getDuration().getMillis()*0.2), false, (int)(context.getDuration().getMillis()*0.2), null, "r", builder);
		CTTLAnimateRotationBehavior animRot3 = createRotationBehavior(context.getShapeId(), 240000, STTLTimeNodeFillType.HOLD, (int)(context.getDuration().getMillis()*0.2), false, (int)(context.getDuration().getMillis()*0.4), null, "r", builder);
		CTTLAnimateRotationBehavior animRot4 = createRotationBehavior(context.getShapeId(), -240000, STTLTimeNodeFillType.HOLD, (int)(context.getDuration().getMillis()*0.2), false, (int)(context.getDuration().getMillis()*0.6), null, "r", builder);
		CTTLAnimateRotationBehavior animRot5 = createRotationBehavior(context.getShapeId(), 120000, STTLTimeNodeFillType.HOLD, (int)(context.getDuration().getMillis()*0.2), false, (int)(context.getDuration().getMillis()*0.8), null, "r", builder);
		
		childTnLst.addChild(color);
		childTnLst.addChild(fillColor);
		childTnLst.addChild(fillType);
		childTnLst.addChild(fillOn);
		childTnLst.addChild(animRot1);
		childTnLst.addChild(animRot2);
		childTnLst.addChild(animRot3);
		childTnLst.addChild(animRot4);
		childTnLst.addChild(animRot5);
		return par;
	}
	
	/**
	 * Pulses the text and fill color and the solid fill. Each of the four behaviors lasts half the
	 * duration and auto-reverses, so all of them are back to the original state at the full
	 * length.
	 */
	public static CTTLTimeNodeParallel colorFillPulse(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createTimeNodeData(context, 0, null, null, builder);
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		CTTLAnimateColorBehavior color = createColorBehavior(
				context.getShapeId(),
				STTLAnimateColorSpace.RGB,
				STTLBehaviorOverrideType.CHILD_STYLE,
				"style.color",
				STTLTimeNodeFillType.HOLD, 
				new AnimTime(context.getDuration().getMillis()/2),
				null, 
				null, 
				true, 
				null,
				(Color) context.getValue(), 
				null, 
				null, 
				builder);
		
		CTTLAnimateColorBehavior fillColor = createColorBehavior(
				context.getShapeId(),
				STTLAnimateColorSpace.RGB,
				null,
				"fillcolor",
				STTLTimeNodeFillType.HOLD, 
				new AnimTime(context.getDuration().getMillis()/2),
				null, 
				null, 
				true, 
				null,
				(Color) context.getValue(), 
				null, 
				null, 
				builder);
		
		CTTLSetBehavior fillType = createSetBehavior(
				context.getShapeId(),
				new AnimTime(context.getDuration().getMillis()/2),
				STTLTimeNodeFillType.HOLD,
				null, 
				true,
				null,
				"fill.type",
				"solid",
				builder);
		
		CTTLSetBehavior fillOn = createSetBehavior(
				context.getShapeId(),
				new AnimTime(context.getDuration().getMillis()/2),
				STTLTimeNodeFillType.HOLD,
				null, 
				true,
				null,
				"fill.on",
				"true",
				builder);
		
		childTnLst.addChild(color);
		childTnLst.addChild(fillColor);
		childTnLst.addChild(fillType);
		childTnLst.addChild(fillOn);
		
		return par;
	}
	
	/**
	 * The outer cTn uses REMOVE fill, so when the effect ends its changes are removed. A color and
	 * scale pulse runs with auto-reverse next to solid-fill sets that last the full duration.
	 */
	public static CTTLTimeNodeParallel colorScaleStretch(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createFilledTimeNodeData(context, 0, STTLTimeNodeFillType.REMOVE, null, null, builder);
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		CTTLAnimateColorBehavior color = createColorBehavior(
				context.getShapeId(),
				STTLAnimateColorSpace.RGB,
				STTLBehaviorOverrideType.CHILD_STYLE,
				"style.color",
				STTLTimeNodeFillType.HOLD, 
				new AnimTime(context.getDuration().getMillis()/2),
				null, 
				"0, 0; .33333, 1; 1, 1",
				true, 
				null,
				(Color) context.getValue(), 
				AnimPercentage.ofValue(50000), 
				null, 
				builder);
		
		// This fillcolor animation keeps the CHILD_STYLE override, like the text color animation
		// above.
		CTTLAnimateColorBehavior fillColor = createColorBehavior(
				context.getShapeId(),
				STTLAnimateColorSpace.RGB,
				STTLBehaviorOverrideType.CHILD_STYLE,
				"fillcolor",
				STTLTimeNodeFillType.HOLD, 
				new AnimTime(context.getDuration().getMillis()/2),
				null, 
				"0, 0; .33333, 1; 1, 1",
				true, 
				null,
				(Color) context.getValue(), 
				AnimPercentage.ofValue(50000), 
				null, 
				builder);
		
		// These sets last the full duration with HOLD, which matches the two auto-reversing halves
		// of the color animations.
		CTTLSetBehavior fillType = createSetBehaviorSimple(
				context.getShapeId(),
				new AnimTime(context.getDuration().getMillis()),
				STTLTimeNodeFillType.HOLD,
				null, 
				null, 
				"fill.type",
				"solid",
				builder);
		
		CTTLSetBehavior fillOn = createSetBehaviorSimple(
				context.getShapeId(),
				new AnimTime(context.getDuration().getMillis()),
				STTLTimeNodeFillType.HOLD,
				null, 
				null, 
				"fill.on",
				"true",
				builder);
		
		// The delay is 0, accel is 50000, and autoRev is true, with the same time filter as the
		// colors. The scale goes from (100000, 100000) to (100000, 140000), stretching only the
		// height, and then reverses.
		CTTLAnimateScaleBehavior animScale = createScaleBehaviorFull(context.getShapeId(), STTLTimeNodeFillType.HOLD, context.getDuration().getMillis()/2, 0, 50000, null, true, "0, 0; .33333, 1; 1, 1", 100000, 100000, 100000, 140000, builder);
		
		childTnLst.addChild(color);
		childTnLst.addChild(fillColor);
		childTnLst.addChild(fillType);
		childTnLst.addChild(fillOn);
		childTnLst.addChild(animScale);
		
		return par;
	}
	
	/**
	 * Runs a fade-out filter shaped by a time filter together with a small scale-up that
	 * auto-reverses, both within the preset duration.
	 */
	public static CTTLTimeNodeParallel fadeScale(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createTimeNodeData(context, 0, null, null, builder);
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		CTTLAnimateEffectBehavior animEffect = new CTTLAnimateEffectBehavior("animEffect");
		animEffect.setTransition(STTLAnimateEffectTransition.OUT);
		animEffect.setFilter("fade");
		
		CTTLCommonBehaviorData cBhvr_1 = new CTTLCommonBehaviorData("cBhvr");
		
		// The filter's cTn is given only its id and the full duration. Its time filter maps
		// progress 0→0, 0.2→0.5, 0.8→0.5 and 1→0, so the fade never passes half way and returns to
		// none at the end.
		CTTLCommonTimeNodeData entranceTn = createTimeNodeDataAt(new AnimTime(context.getDuration().getMillis()), null, null, builder);
		entranceTn.setTmFilter("0, 0; .2, .5; .8, .5; 1, 0");
		CTTLTimeTargetElement tgtEl = createTargetElement(context.getShapeId());
		cBhvr_1.addChild(entranceTn);
		cBhvr_1.addChild(tgtEl);
		
		animEffect.addChild(cBhvr_1);
		
		// The scale uses "by" 105000 on both axes over half the duration with auto-reverse and no
		// start delay, so it grows and returns within the full length.
		CTTLAnimateScaleBehavior animScale = createScaleBehavior(context.getShapeId(), STTLTimeNodeFillType.HOLD, context.getDuration().getMillis()/2, null, null, null, true, 105000, 105000, builder);
		
		childTnLst.addChild(animEffect);
		childTnLst.addChild(animScale);
		
		return par;
	}
	
	/**
	 * Shifts the hue, saturation and luminance of the text, fill and line colors by amounts chosen
	 * from the preset id, and forces a solid fill.
	 */
	public static CTTLTimeNodeParallel hueShift(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createTimeNodeData(context, 0, null, null, builder);
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		// Each component defaults to 1, which is kept when the preset id maps to none of the six
		// cases below. EmphasisEffect.fromValue must return a non-null constant, because a switch
		// on a null enum throws NullPointerException.
		Integer hue = 1;
		Integer sat = 1;
		Integer lum = 1;
		switch (EmphasisEffect.fromValue(context.getPresetId())) {
		case Complementary_Color:
			hue = 7200000;
			sat = 0;
			lum = 0;
			break;
			
		case Complementary_Color_2:
			hue = -7200000;
			sat = 0;
			lum = 0;
			break;
			
		case Contrasting_Color:
			hue = 10842353;
			sat = 0;
			lum = 0;
			break;
			
		case Darken:
			hue = 0;
			sat = -12549;
			lum = -25098;
			break;
			
		case Desaturate:
			hue = 0;
			sat = -70588;
			lum = 0;
			break;
			
		case Lighten:
			hue = 0;
			sat = 12549;
			lum = 25098;
			break;
		}
		
		// The text color uses CHILD_STYLE, while the fill and stroke colors pass no override. All
		// three use the same shift and the full duration with HOLD.
		CTTLAnimateColorBehavior animClr = createHslColorBehavior(
				context.getShapeId(),
				STTLAnimateColorSpace.HSL, 
				STTLBehaviorOverrideType.CHILD_STYLE, 
				"style.color", 
				STTLTimeNodeFillType.HOLD, 
				new AnimTime(context.getDuration().getMillis()), 
				null, 
				hue, 
				sat, 
				lum, 
				null, 
				null, 
				builder);
		
		CTTLAnimateColorBehavior animClr_2 = createHslColorBehavior(
				context.getShapeId(),
				STTLAnimateColorSpace.HSL, 
				null, 
				"fillcolor", 
				STTLTimeNodeFillType.HOLD, 
				new AnimTime(context.getDuration().getMillis()), 
				null, 
				hue, 
				sat, 
				lum, 
				null, 
				null, 
				builder);
		
		CTTLAnimateColorBehavior animClr_3 = createHslColorBehavior(
				context.getShapeId(),
				STTLAnimateColorSpace.HSL, 
				null, 
				"stroke.color", 
				STTLTimeNodeFillType.HOLD, 
				new AnimTime(context.getDuration().getMillis()), 
				null, 
				hue, 
				sat, 
				lum, 
				null, 
				null, 
				builder);
		
		// The solid fill.type set runs for the full duration alongside the three color shifts.
		CTTLSetBehavior set_4 = createSetBehaviorSimple(
				context.getShapeId(),
				new AnimTime(context.getDuration().getMillis()),
				STTLTimeNodeFillType.HOLD,
				null,
				null,
				"fill.type",
				"solid",
				builder);
		
		childTnLst.addChild(animClr);
		childTnLst.addChild(animClr_2);
		childTnLst.addChild(animClr_3);
		childTnLst.addChild(set_4);
		
		return par;
	}
	
	/**
	 * Animates text and fill color to the context Color over the full duration and sets fill.type
	 * to solid and fill.on to true for the same span.
	 */
	public static CTTLTimeNodeParallel colorFillSet(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createTimeNodeData(context, 0, null, null, builder);
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		CTTLAnimateColorBehavior animClr = createColorBehavior(
				context.getShapeId(),
				STTLAnimateColorSpace.RGB,
				STTLBehaviorOverrideType.CHILD_STYLE,
				"style.color",
				STTLTimeNodeFillType.HOLD,
				new AnimTime(context.getDuration().getMillis()),
				null,
				null,
				false,
				null,
				(Color) context.getValue(),
				null,
				null,
				builder);
		
		CTTLAnimateColorBehavior animClr_1 = createColorBehavior(
				context.getShapeId(),
				STTLAnimateColorSpace.RGB,
				null,
				"fillcolor",
				STTLTimeNodeFillType.HOLD,
				new AnimTime(context.getDuration().getMillis()),
				null,
				null,
				false,
				null,
				(Color) context.getValue(),
				null,
				null,
				builder);
		
		CTTLSetBehavior set_2 = createSetBehaviorSimple(
				context.getShapeId(),
				new AnimTime(context.getDuration().getMillis()),
				STTLTimeNodeFillType.HOLD,
				null,
				null,
				"fill.type",
				"solid",
				builder);
		
		CTTLSetBehavior set_3 = createSetBehaviorSimple(
				context.getShapeId(),
				new AnimTime(context.getDuration().getMillis()),
				STTLTimeNodeFillType.HOLD,
				null,
				null,
				"fill.on",
				"true",
				builder);
		
		childTnLst.addChild(animClr);
		childTnLst.addChild(animClr_1);
		childTnLst.addChild(set_2);
		childTnLst.addChild(set_3);
		
		return par;
	}
	
	/**
	 * Animates stroke.color to the context Color and sets stroke.on to true over the full
	 * duration, with preset subtype 2.
	 */
	public static CTTLTimeNodeParallel strokeColorSet(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createTimeNodeData(context, 2, null, null, builder);
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		// createColorBehaviorSimple always uses HOLD fill, no override, no time filter and no
		// auto-reverse. Only a "to" color is given here.
		CTTLAnimateColorBehavior animClr = createColorBehaviorSimple(
				context.getShapeId(),
				STTLAnimateColorSpace.RGB,
				"stroke.color", 
				new AnimTime(context.getDuration().getMillis()), 
				null, 
				null, 
				(Color) context.getValue(), 
				null, 
				null, 
				builder);
		
		CTTLSetBehavior set = createSetBehaviorSimple(
				context.getShapeId(),
				new AnimTime(context.getDuration().getMillis()),
				STTLTimeNodeFillType.HOLD,
				null,
				null,
				"stroke.on",
				"true",
				builder);
		
		childTnLst.addChild(animClr);
		childTnLst.addChild(set);
		
		return par;
	}
	
	/**
	 * Animates only the fill color to the context Color and turns on a solid fill, with preset
	 * subtype 2. The text color is left unchanged.
	 */
	public static CTTLTimeNodeParallel fillColorOnly(SlideTimingContext context, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createTimeNodeData(context, 2, null, null, builder);
		par.setCommonTimeNodeData(cTn);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);
		
		CTTLAnimateColorBehavior animClr = createColorBehaviorSimple(
				context.getShapeId(),
				STTLAnimateColorSpace.RGB,
				"fillcolor", 
				new AnimTime(context.getDuration().getMillis()), 
				null, 
				null, 
				(Color) context.getValue(), 
				null, 
				null, 
				builder);
		
		CTTLSetBehavior set_2 = createSetBehaviorSimple(
				context.getShapeId(),
				new AnimTime(context.getDuration().getMillis()),
				STTLTimeNodeFillType.HOLD,
				null,
				null,
				"fill.type",
				"solid",
				builder);
		
		CTTLSetBehavior set_3 = createSetBehaviorSimple(
				context.getShapeId(),
				new AnimTime(context.getDuration().getMillis()),
				STTLTimeNodeFillType.HOLD,
				null,
				null,
				"fill.on",
				"true",
				builder);
		
		childTnLst.addChild(animClr);
		childTnLst.addChild(set_2);
		childTnLst.addChild(set_3);
		
		return par;
	}
	
	private static CTTLCommonTimeNodeData createTimeNodeData(
			SlideTimingContext context,
			Integer presetSubType,
			Integer accel,
			Integer decel,
			TimingTreeBuilder builder) {
		// default is "hold"
		return createFilledTimeNodeData(context, presetSubType, STTLTimeNodeFillType.HOLD, accel, decel, builder);
	}
	
	private static CTTLCommonTimeNodeData createFilledTimeNodeData(
			SlideTimingContext context,
			Integer presetSubType,
			STTLTimeNodeFillType filled,
			Integer accel,
			Integer decel,
			TimingTreeBuilder builder) {
		CTTLCommonTimeNodeData cTn = new CTTLCommonTimeNodeData("cTn");
		// The id is drawn before any child is created, so the outer cTn always gets a smaller id
		// than the behaviors built after it.
		cTn.setId(builder.nextId());
		
		// removeFill takes precedence over the requested fill. When neither applies, no fill is
		// written.
		if (context.isRemoveFill()) {
			cTn.setFill(STTLTimeNodeFillType.REMOVE);
		} else if (filled != null) {
			cTn.setFill(filled);
		}
		
		// Every tree built here is marked as an emphasis preset, carrying the context's preset id
		// and the subtype chosen by the caller.
		cTn.setPresetId(context.getPresetId());
		cTn.setPresetClass(STTLTimeNodePresetClassType.EMPHASIS);
		cTn.setPresetSubtype(presetSubType);
		
		// accel and decel arrive as raw thousandths of a percent and are wrapped only when
		// present.
		if (accel != null)
			cTn.setAccel(AnimPercentage.ofValue(accel));
		if (decel != null)
			cTn.setDecel(AnimPercentage.ofValue(decel));
		
		STTLTimeNodeType type = null;
		// Each trigger maps to its effect node type. A trigger value outside these three cases
		// leaves the node type null.
		switch (context.getTriggerType()) {
		case OnClick:
			type = STTLTimeNodeType.CLICK_EFFECT;
			break;
		case WithPrevious:
			type = STTLTimeNodeType.WITH_EFFECT;
			break;
		case AfterPrevious:
			type = STTLTimeNodeType.AFTER_EFFECT;
			break;
		}
		cTn.setNodeType(type);
		
		// Repeat counts are written in thousandths, so Count3 becomes 3000. Both open-ended repeat
		// options become indefinite, and any other value writes no repeat count.
		switch (context.getRepeatCount()) {
		case Count1:
			cTn.setRepeatCount(new AnimTime(1000L));
			break;
			
		case Count2:
			cTn.setRepeatCount(new AnimTime(2000L));
			break;
			
		case Count3:
			cTn.setRepeatCount(new AnimTime(3000L));
			break;
			
		case Count4:
			cTn.setRepeatCount(new AnimTime(4000L));
			break;
			
		case Count5:
			cTn.setRepeatCount(new AnimTime(5000L));
			break;
			
		case Count10:
			cTn.setRepeatCount(new AnimTime(10000L));
			break;
			
		case UntilNextClick:
			cTn.setRepeatCount(AnimTime.INDEFINITE);
			break;
			
		case UntilEndofSlide:
			cTn.setRepeatCount(AnimTime.INDEFINITE);
			break;
		}
		
		// The start condition always exists on the outer cTn and carries the context delay, even
		// when that delay is zero.
		cTn.addChild(createStartCondition(new AnimTime(context.getDelay())));
		
		// An UntilNextClick duration gets an end condition that fires on the next click.
		if (context.getDuration() == DurationPreset.UntilNextClick) {
			cTn.addChild(createSlideEndCondition());
		}
		
		return cTn;
	}
	
	/**
	 * Shortcut that builds a cTn with a duration, an optional decel and a fill, but no accel.
	 */
	private static CTTLCommonTimeNodeData createTimeNodeDataAt(AnimTime at, AnimPercentage decel, STTLTimeNodeFillType filled, TimingTreeBuilder builder) {
		return createTimeNodeDataWithPercents(at, null, decel, filled, builder);
	}
	
	/**
	 * Builds a bare inner cTn: it takes an id from the builder, then writes each of duration,
	 * fill, accel and decel only when that argument is non-null. It adds no conditions; callers
	 * add start conditions themselves.
	 */
	private static CTTLCommonTimeNodeData createTimeNodeDataWithPercents(AnimTime dur, AnimPercentage accel, AnimPercentage decel, STTLTimeNodeFillType filled, TimingTreeBuilder builder) {
		CTTLCommonTimeNodeData cTn = new CTTLCommonTimeNodeData("cTn");
		cTn.setId(builder.nextId());
		
		if (filled != null)	cTn.setFill(filled);
		if (dur != null) cTn.setDur(dur);
		if (accel != null) cTn.setAccel(accel);
		if (decel != null) cTn.setDecel(decel);
		
		return cTn;
	}
	
	/**
	 * Builds an "anim" node that changes one attribute by a formula or value. Its inner cTn always
	 * carries a zero-delay start condition and HOLD fill. The calculation mode, value type, by and
	 * override are written only when non-null.
	 */
	private static CTTLAnimateBehavior createAnimateBehavior(
			SlideTimingContext context,
			String by,
			STTLAnimateBehaviorCalcMode calcMode,
			STTLAnimateBehaviorValueType valueType,
			STTLBehaviorOverrideType override,
			boolean unevenDuration,
			boolean autoRev,
			String attributeName,
			TimingTreeBuilder builder) {
		CTTLAnimateBehavior anim = new CTTLAnimateBehavior("anim");
		if (by != null) {
			anim.setBy(by);
		}
		
		if (calcMode != null) {
			anim.setCalcmode(calcMode);
		}
		
		if (valueType != null) {
			anim.setValueType(valueType);
		}
		
		CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		if (override != null) {
			cBhvr.setOverride(override);
		}
		
		AnimTime duration = null;
		// unevenDuration halves the preset length with integer division, so 2001 ms becomes 1000.
		// The open-ended presets are not special-cased here.
		if (unevenDuration) {
			duration = new AnimTime(context.getDuration().getMillis()/2);
		} else {
			duration = new AnimTime(context.getDuration().getMillis());
		}
		CTTLCommonTimeNodeData entranceTn = createTimeNodeDataWithPercents(duration, null, null, STTLTimeNodeFillType.HOLD, builder);
		// A zero-delay start condition is always added, so the behavior starts together with its
		// parent.
		entranceTn.addChild(createStartCondition(AnimTime.ZERO));
		
		// autoRev is written only when true; otherwise the attribute is left out.
		if (autoRev) {
			entranceTn.setAutoRev(autoRev);
		}
		
		CTTLTimeTargetElement tgtEl = createTargetElement(context.getShapeId());
		CTTLBehaviorAttributeNameList attrNameLst = createAttributeNameList(attributeName);
		cBhvr.addChild(entranceTn);
		cBhvr.addChild(tgtEl);
		cBhvr.addChild(attrNameLst);
		anim.addChild(cBhvr);
		
		return anim;
	}
	
	/**
	 * Builds a rotation node that turns the shape by a relative amount over timeNodeDur
	 * milliseconds. The byX argument is not read.
	 */
	private static CTTLAnimateRotationBehavior createRotationBehavior(
			Long targetId,
			Integer by, 
			STTLTimeNodeFillType filled,
			Integer timeNodeDur, 
			boolean autoRev,
			Integer delay,
			Integer byX,
			String attributeName,
			TimingTreeBuilder builder) {
		CTTLAnimateRotationBehavior animRot = new CTTLAnimateRotationBehavior("animRot");
		animRot.setBy(by);
		
		CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		
		CTTLCommonTimeNodeData entranceTn = createTimeNodeDataAt(new AnimTime(timeNodeDur), null, filled, builder);
		// A null delay means no start-condition list at all; 0 writes an explicit zero-delay
		// condition. The rotation presets pass 0 for the first step and multiples of the step
		// length for later ones.
		if (delay != null) {
			entranceTn.addChild(createStartCondition(new AnimTime(delay)));
		}
		if (autoRev) {
			entranceTn.setAutoRev(autoRev);
		}
		CTTLTimeTargetElement tgtEl = createTargetElement(targetId);
		
		CTTLBehaviorAttributeNameList attrNameLst = createAttributeNameList(attributeName);
		cBhvr.addChild(entranceTn);
		cBhvr.addChild(tgtEl);
		cBhvr.addChild(attrNameLst);
		
		animRot.addChild(cBhvr);
		
		return animRot;
	}

	/**
	 * Narrower form of createColorBehavior: HOLD fill, no override, no time filter and no
	 * auto-reverse.
	 */
	private static CTTLAnimateColorBehavior createColorBehaviorSimple(
			Long targetId,
			STTLAnimateColorSpace colorSpace,
			String attributeName,
			AnimTime dur,
			AnimTime delay,
			Color from,
			Color to,
			AnimPercentage accel,
			AnimPercentage decel,
			TimingTreeBuilder builder
			) {
		return createColorBehavior(targetId, colorSpace, null, attributeName, STTLTimeNodeFillType.HOLD, dur, delay, null, false, from, to, accel, decel, builder);
	}
	
	/**
	 * Builds an animClr node that moves one color attribute between optional from and to colors.
	 * It uses the given color space, an inner cTn with the given timing, and optional override,
	 * start delay, time filter and auto-reverse.
	 */
	private static CTTLAnimateColorBehavior createColorBehavior(
			Long targetId,
			STTLAnimateColorSpace colorSpace,
			STTLBehaviorOverrideType override, 
			String attributeName,
			STTLTimeNodeFillType filled,
			AnimTime dur,
			AnimTime delay,
			String tmFilter,
			boolean autoRev,
			Color from,
			Color to,
			AnimPercentage accel,
			AnimPercentage decel,
			TimingTreeBuilder builder
			) {
		CTTLAnimateColorBehavior animClr = new CTTLAnimateColorBehavior("animClr");
		animClr.setClrSpc(colorSpace);
		
		CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		if (override != null) {
			cBhvr.setOverride(override);
		}
		
		// The inner cTn takes its builder id here, before any start condition is added to it.
		CTTLCommonTimeNodeData entranceTn = createTimeNodeDataWithPercents(dur, accel, decel, filled, builder);
		if (delay != null){
			entranceTn.addChild(createStartCondition(delay));
		}
		if (tmFilter != null) {
			entranceTn.setTmFilter(tmFilter);
		}
		if (autoRev) {
			entranceTn.setAutoRev(autoRev);
		}
		
		CTTLTimeTargetElement tgtEl = createTargetElement(targetId);
		CTTLBehaviorAttributeNameList attrNameLst = createAttributeNameList(attributeName);
		cBhvr.addChild(entranceTn);
		cBhvr.addChild(tgtEl);
		cBhvr.addChild(attrNameLst);
		animClr.addChild(cBhvr);
		
		// Each endpoint is written only when given, wrapped as ColorContent in a custom element.
		// When both are null the node has no color endpoint at all.
		if (from != null) {
			CustomElement fromColor = new CustomElement("from");
			fromColor.setCustomContent(new ColorContent(from));
			animClr.setFrom(fromColor);
		}
		if (to != null) {
			CustomElement toColor = new CustomElement("to");
			toColor.setCustomContent(new ColorContent(to));
			animClr.setTo(toColor);
		}
		
		return animClr;
	}
	
	/**
	 * Builds an animClr node that shifts a color by relative hue, saturation and luminance instead
	 * of moving it between two colors. Unlike createColorBehavior it has no time filter or
	 * auto-reverse.
	 */
	private static CTTLAnimateColorBehavior createHslColorBehavior(
			Long targetId,
			STTLAnimateColorSpace colorSpace,
			STTLBehaviorOverrideType override, 
			String attributeName,
			STTLTimeNodeFillType filled,
			AnimTime dur,
			AnimTime delay,
			Integer by_hue,
			Integer by_sat,
			Integer by_lum,
			AnimPercentage accel,
			AnimPercentage decel,
			TimingTreeBuilder builder
			) {
		CTTLAnimateColorBehavior animClr = new CTTLAnimateColorBehavior("animClr");
		animClr.setClrSpc(colorSpace);
		
		CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		if (override != null) {
			cBhvr.setOverride(override);
		}
		
		CTTLCommonTimeNodeData entranceTn = createTimeNodeDataWithPercents(dur, accel, decel, filled, builder);
		if (delay != null){
			entranceTn.addChild(createStartCondition(delay));
		}
		
		CTTLTimeTargetElement tgtEl = createTargetElement(targetId);
		CTTLBehaviorAttributeNameList attrNameLst = createAttributeNameList(attributeName);
		cBhvr.addChild(entranceTn);
		cBhvr.addChild(tgtEl);
		cBhvr.addChild(attrNameLst);
		animClr.addChild(cBhvr);
		
		// The hue is written as a raw integer, while saturation and luminance are wrapped as
		// percentages. All three are written even when the shift is 0.
		CTTLByAnimateColorTransform by = new CTTLByAnimateColorTransform("by");
		CTTLByHslColorTransform hsl = new CTTLByHslColorTransform("hsl");
		hsl.setHue(by_hue);
		hsl.setSaturation(AnimPercentage.ofValue(by_sat));
		hsl.setLuminance(AnimPercentage.ofValue(by_lum));
		by.setHsl(hsl);
		
		animClr.setBy(by);
		
		return animClr;
	}
	
	/**
	 * Shortcut for createScaleBehaviorFull with autoRev false and no time filter, used for from/to
	 * scale steps.
	 */
	private static CTTLAnimateScaleBehavior createScaleBehaviorDefault(
			Long targetId,
			STTLTimeNodeFillType filled,
			Integer timeNodeDur,
			Integer delay,
			Integer accel,
			Integer decel,
			Integer fromX,
			Integer fromY,
			Integer toX,
			Integer toY,
			TimingTreeBuilder builder) {
		return createScaleBehaviorFull(targetId, filled, timeNodeDur, delay, accel, decel, false, null, fromX, fromY, toX, toY, builder);
	}
	
	/**
	 * Builds a relative scale node: the shape grows or shrinks by byX and byY, and no from or to
	 * point is written.
	 */
	private static CTTLAnimateScaleBehavior createScaleBehavior(
			Long targetId,
			STTLTimeNodeFillType filled,
			Integer timeNodeDur,
			Integer delay,
			Integer accel,
			Integer decel,
			boolean autoRev,
			Integer byX,
			Integer byY,
			TimingTreeBuilder builder) {
		CTTLAnimateScaleBehavior animScale = new CTTLAnimateScaleBehavior("animScale");
		
		CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		animScale.addChild(cBhvr);
		
		CTTLCommonTimeNodeData cTn = new CTTLCommonTimeNodeData("cTn");
		cTn.setId(builder.nextId());
		cTn.setDur(new AnimTime(timeNodeDur));
		
		if (delay != null) {
			cTn.addChild(createStartCondition(new AnimTime(delay)));
		}
		if (filled != null)
			cTn.setFill(filled);
		if (accel != null)
			cTn.setAccel(AnimPercentage.ofValue(accel));
		if (decel != null)
			cTn.setDecel(AnimPercentage.ofValue(decel));
		
		// autoRev is always written, including false, whereas createScaleBehaviorFull writes it
		// only when true.
		cTn.setAutoRev(autoRev);
		CTTLTimeTargetElement tgtEl = createTargetElement(targetId);
		cBhvr.addChild(cTn);
		cBhvr.addChild(tgtEl);
		
		// The by point is always created, so callers must pass both factors.
		CTTLPoint by = new CTTLPoint("by");
		by.setX(AnimPercentage.ofValue(byX));
		by.setY(AnimPercentage.ofValue(byY));
		animScale.addChild(by);
		
		return animScale;
	}
	
	/**
	 * Builds a scale node with optional from and to points, together with full control over delay,
	 * easing, auto-reverse and time filter. Each optional setting is written only when given.
	 */
	private static CTTLAnimateScaleBehavior createScaleBehaviorFull(
			Long targetId,
			STTLTimeNodeFillType filled,
			Integer timeNodeDur,
			Integer delay,
			Integer accel,
			Integer decel,
			boolean autoRev,
			String tmFilter,
			Integer fromX,
			Integer fromY,
			Integer toX,
			Integer toY,
			TimingTreeBuilder builder) {
		CTTLAnimateScaleBehavior animScale = new CTTLAnimateScaleBehavior("animScale");
		
		CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		animScale.addChild(cBhvr);
		
		CTTLCommonTimeNodeData cTn = new CTTLCommonTimeNodeData("cTn");
		cTn.setId(builder.nextId());
		cTn.setDur(new AnimTime(timeNodeDur));
		
		if (delay != null) {
			cTn.addChild(createStartCondition(new AnimTime(delay)));
		}
		if (filled != null)	cTn.setFill(filled);
		if (accel != null) cTn.setAccel(AnimPercentage.ofValue(accel));
		if (decel != null) cTn.setDecel(AnimPercentage.ofValue(decel));
		if (autoRev) cTn.setAutoRev(autoRev);
		if (tmFilter != null) cTn.setTmFilter(tmFilter);
		
		CTTLTimeTargetElement tgtEl = createTargetElement(targetId);
		
		cBhvr.addChild(cTn);
		cBhvr.addChild(tgtEl);
		
		// A from or to point is written only when both of its coordinates are non-null. If only
		// one is given, that point is left out entirely.
		if (fromX != null && fromY != null) {
			CTTLPoint from = new CTTLPoint("from");
			from.setX(AnimPercentage.ofValue(fromX));
			from.setY(AnimPercentage.ofValue(fromY));
			animScale.setFrom(from);
		}
		
		if (toX != null && toY != null) {
			CTTLPoint to = new CTTLPoint("to");
			to.setX(AnimPercentage.ofValue(toX));
			to.setY(AnimPercentage.ofValue(toY));
			animScale.setTo(to);
		}
		
		return animScale;
	}
	
	/**
	 * Wraps the shape id in spTgt inside tgtEl. Every behavior built here targets a whole shape
	 * this way.
	 */
	private static CTTLTimeTargetElement createTargetElement(Long targetId) {
		CTTLTimeTargetElement tgtEl = new CTTLTimeTargetElement("tgtEl");
		CTTLShapeTargetElement spTgt = new CTTLShapeTargetElement("spTgt");
		spTgt.setSpid(targetId);
		tgtEl.addChild(spTgt);
		
		return tgtEl;
	}
	
	/**
	 * Builds a one-entry attribute list. A null name still appends an attrName element, just
	 * without text.
	 */
	private static CTTLBehaviorAttributeNameList createAttributeNameList(String attrName) {
		CTTLBehaviorAttributeNameList attrNameLst = new CTTLBehaviorAttributeNameList("attrNameLst");
		StringElement attr = new StringElement("attrName");
		if (attrName != null) {
			attr.setText(attrName);
		}
		
		attrNameLst.appendChild(attr);
		return attrNameLst;
	}
	
	/**
	 * Builds a set node that writes either a color or a string into one attribute. Timing comes
	 * from the context duration, halved when unevenDuration is true, and HOLD fill is always used.
	 */
	private static CTTLSetBehavior createSetBehaviorWithValue(SlideTimingContext context, STTLBehaviorOverrideType override, boolean unevenDuration, boolean autoRev, String attributeName, Object value, TimingTreeBuilder builder) {
		CTTLSetBehavior set = new CTTLSetBehavior("set");
		
		CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		// Only CHILD_STYLE is written. Any other override, including NORMAL, is dropped and leaves
		// the cBhvr without an override.
		if (override != null && override.equals(STTLBehaviorOverrideType.CHILD_STYLE)) {
			cBhvr.setOverride(override);
		}
		
		AnimTime duration = null;
		if (unevenDuration) {
			duration = new AnimTime(context.getDuration().getMillis()/2);
		} else {
			// Without halving, the open-ended presets become indefinite and every other preset
			// uses its millisecond length.
			switch (context.getDuration()) {
			case UntilNextClick:
			case UntilEndOfSlide:
				duration = AnimTime.INDEFINITE;
				break;
			default:
				duration = new AnimTime(context.getDuration().getMillis());
				break;
			}
		}
		
		CTTLCommonTimeNodeData cTn = createTimeNodeDataAt(duration, null, STTLTimeNodeFillType.HOLD, builder);
		if (autoRev) {
			cTn.setAutoRev(autoRev);
		}
		CTTLTimeTargetElement tgtEl = createTargetElement(context.getShapeId());
		CTTLBehaviorAttributeNameList attrNameLst = createAttributeNameList(attributeName);
		cBhvr.addChild(cTn);
		cBhvr.addChild(tgtEl);
		cBhvr.addChild(attrNameLst);
		
		CTTLAnimVariant to = new CTTLAnimVariant("to");
		// A Color becomes a clrVal custom element. Anything else is written through toString() as
		// a strVal, so a null non-Color value throws NullPointerException here.
		if (value instanceof Color) {
			CustomElement color = new CustomElement("clrVal");
			color.setCustomContent(new ColorContent((Color) value));
			to.setClrVal(color);
		} else {
			CTTLAnimVariantStringVal strVal = new CTTLAnimVariantStringVal("strVal");
			strVal.setVal(value.toString());
			to.setStrVal(strVal);
		}
		
		set.addChild(cBhvr);
		set.setTo(to);
		
		return set;
	}
	
	/**
	 * Shortcut for createSetBehavior with autoRev false.
	 */
	private static CTTLSetBehavior createSetBehaviorSimple(
			Long targetId, 
			AnimTime dur, 
			STTLTimeNodeFillType filled,
			AnimTime startDelay,
			AnimPercentage decel,
			String attributeName,
			String to,
			TimingTreeBuilder builder) {
		return createSetBehavior(targetId, dur, filled, startDelay, false, decel, attributeName, to, builder);
	}
	
	// Set attribute/value
	private static CTTLSetBehavior createSetBehavior(
			Long targetId, 
			AnimTime dur, 
			STTLTimeNodeFillType filled,
			AnimTime startDelay,
			boolean autoRev,
			AnimPercentage decel,
			String attributeName,
			String to,
			TimingTreeBuilder builder) {
		// Builds a set node with a string target. Unlike createSetBehaviorWithValue, it takes its
		// duration, fill, start delay and decel directly from the caller rather than from a
		// context, and it writes no override.
		CTTLSetBehavior set = new CTTLSetBehavior("set");
		
		CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		
		// Argument order differs from createTimeNodeDataAt's names: decel is passed second and the
		// fill third, matching that method's parameters.
		CTTLCommonTimeNodeData cTn = createTimeNodeDataAt(dur, decel, filled, builder);
		if (startDelay != null) {
			cTn.addChild(createStartCondition(startDelay));
		}
		if (autoRev) {
			cTn.setAutoRev(autoRev);
		}
		CTTLTimeTargetElement tgtEl = createTargetElement(targetId);
		CTTLBehaviorAttributeNameList attrNameLst = createAttributeNameList(attributeName);
		cBhvr.addChild(cTn);
		cBhvr.addChild(tgtEl);
		cBhvr.addChild(attrNameLst);
		
		// The value is wrapped in a strVal under a "to" variant even when it is a number or a flag
		// such as "true".
		CTTLAnimVariant toElement = new CTTLAnimVariant("to");
		CTTLAnimVariantStringVal strVal = new CTTLAnimVariantStringVal("strVal");
		strVal.setVal(to);
		toElement.addChild(strVal);
		
		set.addChild(cBhvr);
		set.addChild(toElement);
		
		return set;
	}
	
	/**
	 * Builds a start-condition list with one condition that carries only a delay, with no event or
	 * target. It is added to a cTn to offset when that node starts.
	 */
	private static CTTLTimeConditionList createStartCondition(AnimTime startDelay) {
		CTTLTimeConditionList stCondLst = new CTTLTimeConditionList("stCondLst");
		CTTLTimeCondition cond = new CTTLTimeCondition("cond");
		cond.setDelay(startDelay);
		stCondLst.appendChild(cond);
		
		return stCondLst;
	}
	
	/**
	 * Builds an end-condition list with one condition: the next-click event with zero delay, aimed
	 * at the slide through setSlideTarget. createFilledTimeNodeData adds it for UntilNextClick
	 * durations.
	 */
	private static CTTLTimeConditionList createSlideEndCondition() {
		CTTLTimeConditionList endCondLst = new CTTLTimeConditionList("endCondLst");
		CTTLTimeCondition cond = new CTTLTimeCondition("cond");
		cond.setEvt(STTLTriggerEvent.ON_NEXT);
		cond.setDelay(AnimTime.ZERO);
		
		CTTLTimeTargetElement tgtEl = new CTTLTimeTargetElement("tgtEl");
		CTEmpty sldTgt = new CTEmpty("sldTgt");
		tgtEl.setSlideTarget(sldTgt);
		cond.setTgtEl(tgtEl);
		endCondLst.appendChild(cond);
		
		return endCondLst;
	}
	
	/**
	 * Builds one key-time entry. The time is in thousandths of a percent of the parent duration,
	 * written only when non-null, together with an optional formula and a typed value.
	 */
	private static CTTLTimeAnimateValue createTimeAnimateValue(Integer time, String fmla, Object value) {
		CTTLTimeAnimateValue timeAnimateValue = new CTTLTimeAnimateValue("tav");
		if (time != null)
			timeAnimateValue.setTm(time);
		if (fmla != null)
			timeAnimateValue.setFmla(fmla);
		
		CTTLAnimVariant animVariant = new CTTLAnimVariant("val");
		// The value's runtime type picks the variant: Float gives fltVal, Integer gives intVal,
		// and anything else, including the strings passed by the presets here, gives strVal.
		if (value instanceof Float) {
			CTTLAnimVariantFloatVal fltVal = new CTTLAnimVariantFloatVal("fltVal");
			fltVal.setAttributeValue("val", value);
			animVariant.setFltVal(fltVal);
		} else if (value instanceof Integer) {
			CTTLAnimVariantIntegerVal intVal = new CTTLAnimVariantIntegerVal("intVal");
			intVal.setAttributeValue("val", value);
			animVariant.setIntVal(intVal);
		} else {
			CTTLAnimVariantStringVal strVal = new CTTLAnimVariantStringVal("strVal");
			strVal.setAttributeValue("val", value);
			animVariant.setStrVal(strVal);
		}
		
		timeAnimateValue.setVal(animVariant);
		
		return timeAnimateValue;
	}
	
	/**
	 * Builds an attribute list with one attrName element per name, in list order. An empty list
	 * gives an empty attrNameLst.
	 */
	private static CTTLBehaviorAttributeNameList createAttributeNameListFromList(List<String> attrNames) {
		CTTLBehaviorAttributeNameList attrNameLst = new CTTLBehaviorAttributeNameList("attrNameLst");
		for (String name : attrNames) {
			StringElement attrName = new StringElement("attrName");
			if (attrNames != null) {
				attrName.setText(name);
			}
			attrNameLst.appendChild(attrName);
		}
		
		return attrNameLst;
	}
}

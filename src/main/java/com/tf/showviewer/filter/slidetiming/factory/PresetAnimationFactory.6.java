package com.tf.showviewer.filter.slidetiming.factory;

import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTTLAnimVariant;
import com.tf.showviewer.doc.anim.CTTLAnimVariantStringVal;
import com.tf.showviewer.doc.anim.CTTLAnimateBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateEffectBehavior;
import com.tf.showviewer.doc.anim.CTTLBehaviorAttributeNameList;
import com.tf.showviewer.doc.anim.CTTLCommonBehaviorData;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLSetBehavior;
import com.tf.showviewer.doc.anim.CTTLTimeAnimateValueList;
import com.tf.showviewer.doc.anim.CTTLTimeNodeParallel;
import com.tf.showviewer.doc.anim.CTTLTimeTargetElement;
import com.tf.showviewer.doc.anim.CTTimeNodeList;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorCalcMode;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorValueType;
import com.tf.showviewer.doc.anim.STTLAnimateEffectTransition;
import com.tf.showviewer.doc.anim.STTLBehaviorAdditiveType;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.doc.anim.STTLTimeNodePresetClassType;
import com.tf.showviewer.doc.anim.STTLTimeNodeType;
import com.tf.showviewer.filter.slidetiming.SlideTimingContext;
import com.tf.showviewer.filter.slidetiming.TimingTreeBuilder;
import com.tf.showviewer.filter.slidetiming.type.EffectDirection;
import com.tf.showviewer.filter.slidetiming.type.EntranceEffect;

public class PresetAnimationFactory {

	/**
	 * Every effect builder follows the same shape: a "par" node whose common time data holds a
	 * child list containing first a visibility set and then the effect. The set must come first so
	 * the shape is visible while the filter runs.
	 */
	public static CTTLTimeNodeParallel buildPlusEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel node0 = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTnNode = createTimeNodeData(ctx, null, null, builder);
		node0.setCommonTimeNodeData(cTnNode);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTnNode.addChild(childTnLst);
		CTTLSetBehavior node1 = createSetBehavior(ctx.getShapeId(), new AnimTime(1), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null,
				"style.visibility", "visible", builder);
		Object unused = null;
		String filter;
		// Only EffectDirection.In picks "plus(in)"; every other direction, including None, gives
		// "plus(out)". The transition stays IN either way, since only the filter argument differs.
		if (ctx.getDirection() == EffectDirection.In) {
			filter = "plus(in)";
		} else {
			filter = "plus(out)";
		}
		CTTLAnimateEffectBehavior node2 = createEffectBehavior(ctx.getShapeId(), STTLAnimateEffectTransition.IN, filter,
				new AnimTime(ctx.getDuration().getValue()), null, builder);
		childTnLst.addChild(node1);
		childTnLst.addChild(node2);
		return node0;
	}

	public static CTTLTimeNodeParallel buildDiamondEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel node0 = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTnNode = createTimeNodeData(ctx, null, null, builder);
		node0.setCommonTimeNodeData(cTnNode);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTnNode.addChild(childTnLst);
		CTTLSetBehavior node1 = createSetBehavior(ctx.getShapeId(), new AnimTime(1), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null,
				"style.visibility", "visible", builder);
		Object unused = null;
		String filter;
		// Only EffectDirection.In picks "diamond(in)"; all other directions give "diamond(out)".
		if (ctx.getDirection() == EffectDirection.In) {
			filter = "diamond(in)";
		} else {
			filter = "diamond(out)";
		}
		CTTLAnimateEffectBehavior node2 = createEffectBehavior(ctx.getShapeId(), STTLAnimateEffectTransition.IN, filter,
				new AnimTime(ctx.getDuration().getValue()), null, builder);
		childTnLst.addChild(node1);
		childTnLst.addChild(node2);
		return node0;
	}

	public static CTTLTimeNodeParallel buildCircleEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel node0 = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTnNode = createTimeNodeData(ctx, null, null, builder);
		node0.setCommonTimeNodeData(cTnNode);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTnNode.addChild(childTnLst);
		CTTLSetBehavior node1 = createSetBehavior(ctx.getShapeId(), new AnimTime(1), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null,
				"style.visibility", "visible", builder);
		Object unused = null;
		String filter;
		// Only EffectDirection.In picks "circle(in)"; all other directions give "circle(out)".
		if (ctx.getDirection() == EffectDirection.In) {
			filter = "circle(in)";
		} else {
			filter = "circle(out)";
		}
		CTTLAnimateEffectBehavior node2 = createEffectBehavior(ctx.getShapeId(), STTLAnimateEffectTransition.IN, filter,
				new AnimTime(ctx.getDuration().getValue()), null, builder);
		childTnLst.addChild(node1);
		childTnLst.addChild(node2);
		return node0;
	}

	/**
	 * Builds an Appear entrance without a SlideTimingContext, so the preset id, class and subtype
	 * are set directly here rather than through createTimeNodeData. Null timeNodeId leaves both
	 * the outer and inner node without an id, and null nodeType leaves the node type unset.
	 */
	public static CTTLTimeNodeParallel buildAppearSequence(Long timeNodeId, STTLTimeNodeType nodeType, Long spid) {
		CTTLTimeNodeParallel node0 = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTnNode = new CTTLCommonTimeNodeData("cTn");
		if (timeNodeId != null)
			cTnNode.setId(timeNodeId);
		cTnNode.setFill(STTLTimeNodeFillType.HOLD);
		cTnNode.setPresetId(Integer.valueOf(EntranceEffect.Appear.getPresetId()));
		cTnNode.setPresetClass(STTLTimeNodePresetClassType.ENTRANCE);
		cTnNode.setPresetSubtype(Integer.valueOf(EffectDirection.None.getPresetSubtype()));
		if (nodeType != null)
			cTnNode.setNodeType(nodeType);
		// The start condition at time zero makes the group begin as soon as its parent starts.
		cTnNode.addChild((DocElement) createTimeConditionList(AnimTime.ZERO));
		node0.setCommonTimeNodeData(cTnNode);
		CTTimeNodeList childTNodeList = new CTTimeNodeList("childTnLst");
		cTnNode.addChild(childTNodeList);
		CTTLSetBehavior node1 = new CTTLSetBehavior("set");
		CTTLCommonBehaviorData cBhvrData = new CTTLCommonBehaviorData("cBhvr");
		CTTLCommonTimeNodeData innerCTNode = new CTTLCommonTimeNodeData("cTn");
		// the inner node takes the id following the outer one
		if (timeNodeId != null)
			innerCTNode.setId(Long.valueOf(timeNodeId.longValue() + 1L));
		innerCTNode.setFill(STTLTimeNodeFillType.HOLD);
		// A one-unit duration with HOLD fill makes the shape visible almost at once and keeps it
		// visible after the node ends.
		innerCTNode.setDur(new AnimTime(1));
		CTTLTimeTargetElement innerTgtEl = createTargetElement(spid);
		CTTLBehaviorAttributeNameList attrNameLst2 = createAttributeNameList("style.visibility");
		cBhvrData.addChild(innerCTNode);
		cBhvrData.addChild(innerTgtEl);
		cBhvrData.addChild(attrNameLst2);
		CTTLAnimVariant animeVar2 = new CTTLAnimVariant("to");
		CTTLAnimVariantStringVal strVal2 = new CTTLAnimVariantStringVal("strVal");
		strVal2.setVal("visible");
		animeVar2.addChild(strVal2);
		node1.addChild(cBhvrData);
		node1.addChild(animeVar2);
		childTNodeList.addChild(node1);
		return node0;
	}

	/**
	 * Produces only the visibility set, with no transition filter, so the shape simply appears.
	 */
	public static CTTLTimeNodeParallel buildVisibilitySet(SlideTimingContext ctx, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel node0 = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTnNode = createTimeNodeData(ctx, null, null, builder);
		node0.setCommonTimeNodeData(cTnNode);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTnNode.addChild(childTnLst);
		childTnLst.addChild(createSetBehavior(ctx.getShapeId(), new AnimTime(1), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null,
				"style.visibility", "visible", builder));
		return node0;
	}

	public static CTTLTimeNodeParallel buildBlindsEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel node0 = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTnNode = createTimeNodeData(ctx, null, null, builder);
		node0.setCommonTimeNodeData(cTnNode);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTnNode.addChild(childTnLst);
		CTTLSetBehavior node1 = createSetBehavior(ctx.getShapeId(), new AnimTime(1), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null,
				"style.visibility", "visible", builder);
		CTTLAnimateEffectBehavior node2;
		// Only EffectDirection.Vertical gives vertical blinds; every other direction falls back to
		// horizontal.
		if (ctx.getDirection() == EffectDirection.Vertical) {
			node2 = createEffectBehavior(ctx.getShapeId(), STTLAnimateEffectTransition.IN, "blinds(vertical)",
					new AnimTime(ctx.getDuration().getValue()), null, builder);
		} else {
			node2 = createEffectBehavior(ctx.getShapeId(), STTLAnimateEffectTransition.IN, "blinds(horizontal)",
					new AnimTime(ctx.getDuration().getValue()), null, builder);
		}
		childTnLst.addChild(node1);
		childTnLst.addChild(node2);
		return node0;
	}

	/**
	 * The value animation is given no attribute name, additive type or keyframe list, so only its
	 * calc mode, value type and one-unit duration are set here.
	 */
	public static CTTLTimeNodeParallel buildAnimateValue(SlideTimingContext ctx, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel node0 = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTnNode = createTimeNodeData(ctx, null, null, builder);
		node0.setCommonTimeNodeData(cTnNode);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTnNode.addChild(childTnLst);
		CTTLSetBehavior node1 = createSetBehavior(ctx.getShapeId(), new AnimTime(1), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null,
				"style.visibility", "visible", builder);
		CTTLAnimateBehavior node2 = createValueAnimateBehavior(ctx.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
				STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(1), null, null, null, builder);
		childTnLst.addChild(node1);
		childTnLst.addChild(node2);
		return node0;
	}

	public static CTTLTimeNodeParallel buildCheckerboardEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel node0 = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTnNode = createTimeNodeData(ctx, null, null, builder);
		node0.setCommonTimeNodeData(cTnNode);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTnNode.addChild(childTnLst);
		CTTLSetBehavior node1 = createSetBehavior(ctx.getShapeId(), new AnimTime(1), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null,
				"style.visibility", "visible", builder);
		CTTLAnimateEffectBehavior node2;
		// Only EffectDirection.Across gives "checkerboard(across)"; every other direction gives
		// "checkerboard(down)".
		if (ctx.getDirection() == EffectDirection.Across) {
			node2 = createEffectBehavior(ctx.getShapeId(), STTLAnimateEffectTransition.IN, "checkerboard(across)",
					new AnimTime(ctx.getDuration().getValue()), null, builder);
		} else {
			node2 = createEffectBehavior(ctx.getShapeId(), STTLAnimateEffectTransition.IN, "checkerboard(down)",
					new AnimTime(ctx.getDuration().getValue()), null, builder);
		}
		childTnLst.addChild(node1);
		childTnLst.addChild(node2);
		return node0;
	}

	public static CTTLTimeNodeParallel buildDissolveEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel node0 = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTnNode = createTimeNodeData(ctx, null, null, builder);
		node0.setCommonTimeNodeData(cTnNode);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTnNode.addChild(childTnLst);
		CTTLSetBehavior node1 = createSetBehavior(ctx.getShapeId(), new AnimTime(1), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null,
				"style.visibility", "visible", builder);
		// Dissolve has no direction variant, so the context direction is ignored.
		CTTLAnimateEffectBehavior node2 = createEffectBehavior(ctx.getShapeId(), STTLAnimateEffectTransition.IN, "dissolve",
				new AnimTime(ctx.getDuration().getValue()), null, builder);
		childTnLst.addChild(node1);
		childTnLst.addChild(node2);
		return node0;
	}

	public static CTTLTimeNodeParallel buildRandomBarEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel node0 = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTnNode = createTimeNodeData(ctx, null, null, builder);
		node0.setCommonTimeNodeData(cTnNode);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTnNode.addChild(childTnLst);
		CTTLSetBehavior node1 = createSetBehavior(ctx.getShapeId(), new AnimTime(1), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null,
				"style.visibility", "visible", builder);
		CTTLAnimateEffectBehavior node2;
		// Only EffectDirection.Vertical gives vertical bars; every other direction gives
		// horizontal.
		if (ctx.getDirection() == EffectDirection.Vertical) {
			node2 = createEffectBehavior(ctx.getShapeId(), STTLAnimateEffectTransition.IN, "randombar(vertical)",
					new AnimTime(ctx.getDuration().getValue()), null, builder);
		} else {
			node2 = createEffectBehavior(ctx.getShapeId(), STTLAnimateEffectTransition.IN, "randombar(horizontal)",
					new AnimTime(ctx.getDuration().getValue()), null, builder);
		}
		childTnLst.addChild(node1);
		childTnLst.addChild(node2);
		return node0;
	}

	public static CTTLTimeNodeParallel buildStripsEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel node0 = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTnNode = createTimeNodeData(ctx, null, null, builder);
		node0.setCommonTimeNodeData(cTnNode);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTnNode.addChild(childTnLst);
		CTTLSetBehavior node1 = createSetBehavior(ctx.getShapeId(), new AnimTime(1), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null,
				"style.visibility", "visible", builder);
		String transitionType;
		// The direction ordinal is looked up in transitionMap and the mapped value picks the
		// filter; any direction whose mapped value is not 10, 11 or 12 falls to the default
		// "strips(downRight)", so a new direction must be added to the map before it can pick
		// another variant.
		switch (SlideTransitionSwitchMaps.transitionMap[ctx.getDirection().ordinal()]) {
			case 10:
				transitionType = "strips(upLeft)";
				break;
			case 11:
				transitionType = "strips(upRight)";
				break;
			case 12:
				transitionType = "strips(downLeft)";
				break;
			default:
				transitionType = "strips(downRight)";
				break;
		}
		CTTLAnimateEffectBehavior node2 = createEffectBehavior(ctx.getShapeId(), STTLAnimateEffectTransition.IN, transitionType,
				new AnimTime(ctx.getDuration().getValue()), null, builder);
		childTnLst.addChild(node1);
		childTnLst.addChild(node2);
		return node0;
	}

	/**
	 * The tree is built by hand instead of through createSetBehavior and createEffectBehavior. The
	 * set node gets an explicit start condition at zero in addition to its one-unit HOLD timing.
	 */
	public static CTTLTimeNodeParallel buildBoxEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel node0 = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTnNode = createTimeNodeData(ctx, null, null, builder);
		node0.setCommonTimeNodeData(cTnNode);
		CTTimeNodeList childTNodeList = new CTTimeNodeList("childTnLst");
		cTnNode.addChild(childTNodeList);
		CTTLSetBehavior node1 = new CTTLSetBehavior("set");
		CTTLCommonBehaviorData cBhvrData1 = new CTTLCommonBehaviorData("cBhvr");
		CTTLCommonTimeNodeData cTnODE = createFilledTimeNodeData(new AnimTime(1), null, STTLTimeNodeFillType.HOLD, builder);
		cTnODE.addChild((DocElement) createTimeConditionList(AnimTime.ZERO));
		CTTLTimeTargetElement tgtEl = createTargetElement(ctx.getShapeId());
		CTTLBehaviorAttributeNameList attrName = createAttributeNameList("style.visibility");
		cBhvrData1.addChild(cTnODE);
		cBhvrData1.addChild(tgtEl);
		cBhvrData1.addChild(attrName);
		CTTLAnimVariant node2 = new CTTLAnimVariant("to");
		CTTLAnimVariantStringVal strNode = new CTTLAnimVariantStringVal("strVal");
		strNode.setVal("visible");
		node2.addChild(strNode);
		node1.addChild(cBhvrData1);
		node1.addChild(node2);
		CTTLAnimateEffectBehavior node3 = new CTTLAnimateEffectBehavior("animEffect");
		// Only EffectDirection.Out selects "box(out)"; every other direction, including null-free
		// defaults such as In or None, yields "box(in)".
		if (ctx.getDirection() == EffectDirection.Out) {
			node3.setTransition(STTLAnimateEffectTransition.IN);
			node3.setFilter("box(out)");
		} else {
			node3.setTransition(STTLAnimateEffectTransition.IN);
			node3.setFilter("box(in)");
		}
		CTTLCommonBehaviorData cBhvrData2 = new CTTLCommonBehaviorData("cBhvr");
		// The effect duration comes from the context, while the set node above always lasts one
		// unit.
		CTTLCommonTimeNodeData cTnNode2 = createFilledTimeNodeData(new AnimTime(ctx.getDuration().getValue()), null, null, builder);
		cBhvrData2.addChild(cTnNode2);
		// The same target element instance is added under both behaviours, so it sits in two
		// places of the tree.
		cBhvrData2.addChild(tgtEl);
		node3.addChild(cBhvrData2);
		childTNodeList.addChild(node1);
		childTNodeList.addChild(node3);
		return node0;
	}

	public static CTTLTimeNodeParallel buildSpinFadeEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel node0 = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTnNode = createTimeNodeData(ctx, null, null, builder);
		node0.setCommonTimeNodeData(cTnNode);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTnNode.addChild(childTnLst);
		CTTLSetBehavior node1 = createSetBehavior(ctx.getShapeId(), new AnimTime(1), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null,
				"style.visibility", "visible", builder);
		String strFrom;
		String strTo;
		String strFrom2;
		String strTo2;
		// start position outside the slide edge, end at the shape's own position
		switch (SlideTransitionSwitchMaps.transitionMap[ctx.getDirection().ordinal()]) {
			case 2:
				strFrom = "0-#ppt_w/2";
				strTo = "#ppt_x";
				strFrom2 = "#ppt_y";
				strTo2 = "#ppt_y";
				break;
			case 3:
				strFrom = "1+#ppt_w/2";
				strTo = "#ppt_x";
				strFrom2 = "#ppt_y";
				strTo2 = "#ppt_y";
				break;
			case 4:
				strFrom = "#ppt_x";
				strTo = "#ppt_x";
				strFrom2 = "0-#ppt_h/2";
				strTo2 = "#ppt_y";
				break;
			default:
				strFrom = "#ppt_x";
				strTo = "#ppt_x";
				strFrom2 = "1+#ppt_h/2";
				strTo2 = "#ppt_y";
				break;
		}
		// Keyframe times are in thousandths of a percent of the duration, so 0 is the start and
		// 100000 is the end of the animation.
		CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
		tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, strFrom));
		tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, strTo));
		// Both position animations use the same duration and additive BASE so the x and y motions
		// run together; the axis that does not move still gets an identical from/to pair.
		CTTLAnimateBehavior node2_1 = createValueAnimateBehavior(
				ctx.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR,
				STTLAnimateBehaviorValueType.NUMBER,
				STTLBehaviorAdditiveType.BASE,
				new AnimTime(ctx.getDuration().getValue()),
				null,
				"ppt_x",
				tavLst,
				builder);
		CTTLTimeAnimateValueList tavLst2 = new CTTLTimeAnimateValueList("tavLst");
		tavLst2.addChild(createAnimateValue(Integer.valueOf(0), null, strFrom2));
		tavLst2.addChild(createAnimateValue(Integer.valueOf(100000), null, strTo2));
		CTTLAnimateBehavior node2_2 = createValueAnimateBehavior(
				ctx.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR,
				STTLAnimateBehaviorValueType.NUMBER,
				STTLBehaviorAdditiveType.BASE,
				new AnimTime(ctx.getDuration().getValue()),
				null,
				"ppt_y",
				tavLst2,
				builder);
		childTnLst.addChild(node1);
		childTnLst.addChild(node2_1);
		childTnLst.addChild(node2_2);
		return node0;
	}

	public static CTTLTimeNodeParallel buildSlideEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel node0 = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTnNode = createTimeNodeData(ctx, null, null, builder);
		node0.setCommonTimeNodeData(cTnNode);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTnNode.addChild(childTnLst);
		CTTLSetBehavior node1 = createSetBehavior(ctx.getShapeId(), new AnimTime(1), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null,
				"style.visibility", "visible", builder);
		String commonTransition;
		// Only mapped values 1, 2 and 3 choose a side; every other direction, including ones
		// absent from the map's meaningful entries, slides in from the top.
		switch (SlideTransitionSwitchMaps.transitionMap[ctx.getDirection().ordinal()]) {
			case 1:
				commonTransition = "slide(fromBottom)";
				break;
			case 2:
				commonTransition = "slide(fromLeft)";
				break;
			case 3:
				commonTransition = "slide(fromRight)";
				break;
			default:
				commonTransition = "slide(fromTop)";
				break;
		}
		CTTLAnimateEffectBehavior node2_1 = createEffectBehavior(ctx.getShapeId(), STTLAnimateEffectTransition.IN, commonTransition,
				new AnimTime(ctx.getDuration().getValue()), null, builder);
		childTnLst.addChild(node1);
		childTnLst.addChild(node2_1);
		return node0;
	}

	public static CTTLTimeNodeParallel buildBarnEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel node0 = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTnNode = createTimeNodeData(ctx, null, null, builder);
		node0.setCommonTimeNodeData(cTnNode);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTnNode.addChild(childTnLst);
		CTTLSetBehavior node1 = createSetBehavior(ctx.getShapeId(), new AnimTime(1), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null,
				"style.visibility", "visible", builder);
		String commonTransition;
		// Mapped values 14 to 16 select three barn variants and every other direction gets
		// "barn(inVertical)".
		switch (SlideTransitionSwitchMaps.transitionMap[ctx.getDirection().ordinal()]) {
			case 14:
				commonTransition = "barn(outHorizontal)";
				break;
			case 15:
				commonTransition = "barn(inHorizontal)";
				break;
			case 16:
				commonTransition = "barn(outVertical)";
				break;
			default:
				commonTransition = "barn(inVertical)";
				break;
		}
		CTTLAnimateEffectBehavior node2_1 = createEffectBehavior(ctx.getShapeId(), STTLAnimateEffectTransition.IN, commonTransition,
				new AnimTime(ctx.getDuration().getValue()), null, builder);
		childTnLst.addChild(node1);
		childTnLst.addChild(node2_1);
		return node0;
	}

	/**
	 * The visibility set here lasts the full context duration and has no HOLD fill, unlike the
	 * other builders, which use a one-unit duration with HOLD.
	 */
	public static CTTLTimeNodeParallel buildDelayedAppear(SlideTimingContext ctx, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel node0 = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTnNode = createTimeNodeData(ctx, null, null, builder);
		node0.setCommonTimeNodeData(cTnNode);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTnNode.addChild(childTnLst);
		CTTLSetBehavior node1 = createSetBehavior(ctx.getShapeId(), new AnimTime(ctx.getDuration().getValue()), null, AnimTime.ZERO, null,
				"style.visibility", "visible", builder);
		childTnLst.addChild(node1);
		return node0;
	}
}

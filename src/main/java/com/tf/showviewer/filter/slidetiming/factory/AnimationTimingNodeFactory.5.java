package com.tf.showviewer.filter.slidetiming.factory;

import com.tf.showviewer.doc.anim.AnimPercentage;
import com.tf.showviewer.doc.anim.AnimTime;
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
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.doc.anim.STTLTimeNodePresetClassType;
import com.tf.showviewer.doc.anim.STTLTimeNodeType;
import com.tf.showviewer.filter.slidetiming.SlideTimingContext;
import com.tf.showviewer.filter.slidetiming.TimingTreeBuilder;

/**
 * Static builders for exit-style animation subtrees. Each call returns a new "par" node whose
 * "childTnLst" holds the behaviours for one shape. Every node id is drawn from the given builder,
 * so the same builder must be used across a whole slide.
 */
public class AnimationTimingNodeFactory {

    /**
     * Builds a zoom-out exit. Width and height always animate. The direction decides the target
     * values and whether x and y also move. The builder's id counter advances once per behaviour,
     * so the number of ids used depends on the direction.
     */
    public static CTTLTimeNodeParallel createZoomEffect(SlideTimingContext context,
            TimingTreeBuilder builder) {
        CTTLTimeNodeParallel parallelTimeNode = new CTTLTimeNodeParallel("par");
        // Both extra arguments are left null here, unlike the fade variants, which pass 100000.
        CTTLCommonTimeNodeData cTn1Data = createNodeData(context, null, null, builder);
        parallelTimeNode.setCommonTimeNodeData(cTn1Data);

        // childTnLst
        CTTimeNodeList timeNodeList = new CTTimeNodeList("childTnLst");
        cTn1Data.addChild((DocElement) timeNodeList);

        // width and height animations, position ones only for some directions
        CTTLAnimateBehavior animW = null;
        CTTLAnimateBehavior animH = null;
        CTTLAnimateBehavior animX = null;
        CTTLAnimateBehavior animY = null;

        // tavLst
        // value lists for width and height, position lists are created on demand
        CTTLTimeAnimateValueList tavListW = new CTTLTimeAnimateValueList("tavLst");
        CTTLTimeAnimateValueList tavListH = new CTTLTimeAnimateValueList("tavLst");
        CTTLTimeAnimateValueList tavListX = null;
        CTTLTimeAnimateValueList tavListY = null;

        // Keyframe times 0 and 100000 mark the start and end of the behaviour, on the same scale
        // as AnimPercentage.ofValue(100000).
        switch (context.getDirection()) {
        case FROM_BOTTOM_LEFT:
            tavListW.addChild(buildTimeAnimateValue(0, null, "#ppt_w"));
            tavListW.addChild(buildTimeAnimateValue(100000, null, new Float(0)));
            tavListH.addChild(buildTimeAnimateValue(0, null, "#ppt_h"));
            tavListH.addChild(buildTimeAnimateValue(100000, null, new Float(0)));
            break;

        case FROM_BOTTOM_RIGHT:
            tavListW.addChild(buildTimeAnimateValue(0, null, "#ppt_w"));
            tavListW.addChild(buildTimeAnimateValue(100000, null, new Float(0)));
            tavListH.addChild(buildTimeAnimateValue(0, null, "#ppt_h"));
            tavListH.addChild(buildTimeAnimateValue(100000, null, new Float(0)));
            // also move towards the slide center
            tavListX = new CTTLTimeAnimateValueList("tavLst");
            tavListY = new CTTLTimeAnimateValueList("tavLst");
            tavListX.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
            tavListX.addChild(buildTimeAnimateValue(100000, null, new Float(0.5)));
            tavListY.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
            tavListY.addChild(buildTimeAnimateValue(100000, null, new Float(0.5)));
            break;

        case FROM_OUT:
            tavListW.addChild(buildTimeAnimateValue(0, null, "ppt_w"));
            tavListW.addChild(buildTimeAnimateValue(100000, null, "2/3*ppt_w"));
            tavListH.addChild(buildTimeAnimateValue(0, null, "ppt_h"));
            tavListH.addChild(buildTimeAnimateValue(100000, null, "2/3*ppt_h"));
            break;

        case FROM_CENTER:
            tavListW.addChild(buildTimeAnimateValue(0, null, "ppt_w"));
            tavListW.addChild(buildTimeAnimateValue(100000, null, "4*ppt_w"));
            tavListH.addChild(buildTimeAnimateValue(0, null, "ppt_h"));
            tavListH.addChild(buildTimeAnimateValue(100000, null, "4*ppt_w"));
            break;

        case FROM_TOP_LEFT:
            tavListW.addChild(buildTimeAnimateValue(0, null,
                    "ppt_w"));
            // The scale factor depends on the shape's area, clamped to the range .3 through 1. For
            // example, an area of .5 gives (3-7.4)/-.7 ≈ 6.29 times the width. An area of .1
            // clamps to .3 and gives 8 times. An area of 1 or more gives 2 times.
            tavListW.addChild(buildTimeAnimateValue(100000, null,
                    "(6*min(max(ppt_w*ppt_h,.3),1)-7.4)/-.7*ppt_w"));
            tavListH.addChild(buildTimeAnimateValue(0, null,
                    "ppt_h"));
            tavListH.addChild(buildTimeAnimateValue(100000, null,
                    "(6*min(max(ppt_w*ppt_h,.3),1)-7.4)/-.7*ppt_h"));
            // also move vertically
            tavListY = new CTTLTimeAnimateValueList("tavLst");
            tavListY.addChild(buildTimeAnimateValue(0, null,
                    "ppt_y"));
            // The vertical end point uses half of the same scaled height, offset from 1.
            tavListY.addChild(buildTimeAnimateValue(100000, null,
                    "1+(6*min(max(ppt_w*ppt_h,.3),1)-7.4)/-.7*ppt_h/2"));
            break;

        case FROM_TOP:
            tavListW.addChild(buildTimeAnimateValue(0, null,
                    "ppt_w"));
            tavListW.addChild(buildTimeAnimateValue(100000, null, "4/3*ppt_w"));
            tavListH.addChild(buildTimeAnimateValue(0, null,
                    "ppt_h"));
            tavListH.addChild(buildTimeAnimateValue(100000, null, "4/3*ppt_h"));
            break;

        // Any other direction leaves both value lists empty. The width and height behaviours are
        // still built and added, just with no keyframes.
        default:
            break;
        }

        // All tracks share the effect's full duration, so they run side by side inside the par
        // node.
        animW = buildAnimateBehavior((long) context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null,
                "ppt_w", tavListW, builder);
        animH = buildAnimateBehavior((long) context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null,
                "ppt_h", tavListH, builder);
        // The x and y lists are non-null only for the directions that created them above. A
        // behaviour is built only for those, so no empty position track is added.
        if (tavListX != null) {
            animX = buildAnimateBehavior((long) context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
                    STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null,
                    "ppt_x", tavListX, builder);
        }
        if (tavListY != null) {
            animY = buildAnimateBehavior((long) context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
                    STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null,
                    "ppt_y", tavListY, builder);
        }
        // Hides the shape 1 time unit in and holds that state. It covers duration-1 units, so it
        // ends together with the other tracks. For example, with a duration of 500 the hide runs
        // from 1 to 500.
        CTTLSetBehavior setB = buildSetBehavior((long) context.getShapeId(), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getValue() - 1), null,
                "style.visibility", "hidden", builder);

        // add them to timeNodeList
        timeNodeList.addChild(animW);
        timeNodeList.addChild(animH);
        if (animX != null) {
            timeNodeList.addChild(animX);
        }
        if (animY != null) {
            timeNodeList.addChild(animY);
        }
        // The visibility setter is always added last, after the animate behaviours.
        timeNodeList.addChild(setB);

        return parallelTimeNode;
    }

    /**
     * Builds a fade-out in which the shape widens while fading. The height track goes from ppt_h
     * to ppt_h, so it holds the height steady for the whole effect.
     */
    public static CTTLTimeNodeParallel createFadeGrowEffect(SlideTimingContext context,
            TimingTreeBuilder builder) {
        CTTLTimeNodeParallel parallelTimeNode = new CTTLTimeNodeParallel("par");
        // Passes 100000 where zoom and slide pass null.
        CTTLCommonTimeNodeData cTn1Data = createNodeData(context, 100000, null, builder);
        parallelTimeNode.setCommonTimeNodeData(cTn1Data);

        // childTnLst
        CTTimeNodeList timeNodeList = new CTTimeNodeList("childTnLst");
        cTn1Data.addChild((DocElement) timeNodeList);

        // tavLst
        // width grows, height stays
        CTTLTimeAnimateValueList tavListW = new CTTLTimeAnimateValueList("tavLst");
        tavListW.addChild(buildTimeAnimateValue(0, null, "ppt_w"));
        tavListW.addChild(buildTimeAnimateValue(100000, null, "ppt_w+.3"));

        CTTLTimeAnimateValueList tavListH = new CTTLTimeAnimateValueList("tavLst");
        tavListH.addChild(buildTimeAnimateValue(0, null, "ppt_h"));
        tavListH.addChild(buildTimeAnimateValue(100000, null, "ppt_h"));

        CTTLAnimateBehavior animW = null;
        CTTLAnimateBehavior animH = null;
        animW = buildAnimateBehavior((long) context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null,
                "ppt_w", tavListW, builder);
        animH = buildAnimateBehavior((long) context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null,
                "ppt_h", tavListH, builder);

        // The fade runs for the full duration, in parallel with the size tracks.
        CTTLAnimateEffectBehavior effectB = createEffectBehavior((long) context.getShapeId(), STTLAnimateEffectTransition.OUT, "fade",
                new AnimTime(context.getDuration().getValue()), null, builder);
        CTTLSetBehavior setB = buildSetBehavior((long) context.getShapeId(), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getValue() - 1), null,
                "style.visibility", "hidden", builder);

        // add them to timeNodeList
        timeNodeList.addChild(animW);
        timeNodeList.addChild(animH);
        timeNodeList.addChild(effectB);
        timeNodeList.addChild(setB);

        return parallelTimeNode;
    }

    /**
     * Builds a shrink to zero size while turning a full 360 degrees and fading out. It has five
     * children and uses the builder's id counter once for each.
     */
    public static CTTLTimeNodeParallel createSpinShrinkEffect(SlideTimingContext context,
            TimingTreeBuilder builder) {
        CTTLTimeNodeParallel parallelTimeNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData cTn1Data = createNodeData(context, 100000, null, builder);
        parallelTimeNode.setCommonTimeNodeData(cTn1Data);

        // childTnLst
        CTTimeNodeList timeNodeList = new CTTimeNodeList("childTnLst");
        cTn1Data.addChild((DocElement) timeNodeList);

        // tavLst
        // width and height shrink to zero
        CTTLTimeAnimateValueList tavListW = new CTTLTimeAnimateValueList("tavLst");
        tavListW.addChild(buildTimeAnimateValue(0, null, "ppt_w"));
        tavListW.addChild(buildTimeAnimateValue(100000, null, new Float(0)));

        CTTLTimeAnimateValueList tavListH = new CTTLTimeAnimateValueList("tavLst");
        tavListH.addChild(buildTimeAnimateValue(0, null, "ppt_h"));
        tavListH.addChild(buildTimeAnimateValue(100000, null, new Float(0)));

        // tavLst
        // one full turn
        CTTLTimeAnimateValueList tavListR = new CTTLTimeAnimateValueList("tavLst");
        tavListR.addChild(buildTimeAnimateValue(0, null, new Float(0)));
        // Rotation ends at 360, so the shape turns exactly one full circle over the effect.
        tavListR.addChild(buildTimeAnimateValue(100000, null, new Float(360)));

        CTTLAnimateBehavior animW = null;
        CTTLAnimateBehavior animH = null;
        CTTLAnimateBehavior animR = null;
        animW = buildAnimateBehavior((long) context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null,
                "ppt_w", tavListW, builder);
        animH = buildAnimateBehavior((long) context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null,
                "ppt_h", tavListH, builder);
        // Rotation is animated through "style.rotation" rather than a ppt_ attribute.
        animR = buildAnimateBehavior((long) context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null,
                "style.rotation", tavListR, builder);

        CTTLAnimateEffectBehavior effectB = createEffectBehavior((long) context.getShapeId(), STTLAnimateEffectTransition.OUT, "fade",
                new AnimTime(context.getDuration().getValue()), null, builder);
        CTTLSetBehavior setB = buildSetBehavior((long) context.getShapeId(), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getValue() - 1), null,
                "style.visibility", "hidden", builder);

        // add them to timeNodeList
        timeNodeList.addChild(animW);
        timeNodeList.addChild(animH);
        timeNodeList.addChild(animR);
        timeNodeList.addChild(effectB);
        timeNodeList.addChild(setB);

        return parallelTimeNode;
    }

    /**
     * Builds a two-phase drop. The shape first lifts by .03 during the first 10% of the duration.
     * It then falls by 1 over the remaining 90%, while fading across the whole duration.
     */
    public static CTTLTimeNodeParallel createFadeBounceEffect(SlideTimingContext context,
            TimingTreeBuilder builder) {
        CTTLTimeNodeParallel parallelTimeNode = new CTTLTimeNodeParallel("par");
        // No extra node data is passed here. The phases are timed by their own durations and
        // delays instead.
        CTTLCommonTimeNodeData cTn1Data = createNodeData(context, null, null, builder);
        parallelTimeNode.setCommonTimeNodeData(cTn1Data);

        // childTnLst
        CTTimeNodeList timeNodeList = new CTTimeNodeList("childTnLst");
        cTn1Data.addChild((DocElement) timeNodeList);

        CTTLAnimateEffectBehavior effectB = createEffectBehavior((long) context.getShapeId(), STTLAnimateEffectTransition.OUT, "fade",
                new AnimTime(context.getDuration().getValue()), null, builder);

        // tavLst
        // first phase: keep x, lift slightly
        CTTLTimeAnimateValueList tavListX = new CTTLTimeAnimateValueList("tavLst");
        tavListX.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
        tavListX.addChild(buildTimeAnimateValue(100000, null,
                "ppt_x"));
        CTTLTimeAnimateValueList tavListY = new CTTLTimeAnimateValueList("tavLst");
        tavListY.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
        tavListY.addChild(buildTimeAnimateValue(100000, null,
                "ppt_y-.03"));

        CTTLAnimateBehavior animX = buildAnimateBehavior((long) context.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "ppt_x", tavListX, builder);
        // The first phase lasts 10% of the duration, and the cast truncates. For example, a
        // duration of 505 gives 50.
        CTTLAnimateBehavior animY = buildAnimateBehavior((long) context.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime((long) (context.getDuration().getValue() * 0.1)), AnimPercentage.ofValue(100000),
                "ppt_y", tavListY, builder);
        // second phase: fall down
        tavListY = new CTTLTimeAnimateValueList("tavLst");
        // tavListY is reused for the second phase. animY already holds the first list, so the
        // reassignment does not change it.
        tavListY.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
        tavListY.addChild(buildTimeAnimateValue(100000, null, "ppt_y+1"));

        CTTLAnimateBehavior animY1 = null;
        // animY1 is assembled by hand instead of with buildAnimateBehavior, because it needs a
        // start delay in its condition list.
        animY1 = new CTTLAnimateBehavior("anim");
        animY1.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
        animY1.setValueType(STTLAnimateBehaviorValueType.NUMBER);

        // the second phase takes the remaining 90% and starts after the first 10%
        CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
        // The second phase lasts 90% of the duration and holds its end state. For example, a
        // duration of 500 gives 450, starting at 50, so it ends at 500. Truncation of both parts
        // can leave it up to one unit short.
        CTTLCommonTimeNodeData lastTimeNode = createTimeDataWithPercent(new AnimTime(
                (long) (context.getDuration().getValue() * 0.9)), AnimPercentage.ofValue(100000), null,
                STTLTimeNodeFillType.HOLD, builder);
        // The delay equals the first phase's length, so the fall begins when the lift ends.
        lastTimeNode.addChild((DocElement) buildTimeConditionList(new AnimTime((long) (context.getDuration().getValue() * 0.1))));

        CTTLTimeTargetElement attrTable = buildTargetElement((long) context.getShapeId());
        CTTLBehaviorAttributeNameList attrList = buildAttributeNameList("ppt_y");
        cBhvr.setCommonTimeNode(lastTimeNode);
        cBhvr.setTargetElement(attrTable);
        cBhvr.setAttributeNameList(attrList);
        animY1.setCBhvr(cBhvr);
        animY1.setTavLst(tavListY);

        CTTLSetBehavior setB = buildSetBehavior((long) context.getShapeId(), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getValue() - 1), null,
                "style.visibility", "hidden", builder);

        // add them to timeNodeList
        timeNodeList.addChild(effectB);
        // animX keeps x constant over the full duration.
        timeNodeList.addChild(animX);
        timeNodeList.addChild(animY);
        timeNodeList.addChild(animY1);
        timeNodeList.addChild(setB);

        return parallelTimeNode;
    }

    /**
     * Builds a shrink with a quarter turn and a fade. Its common node data is built inline, with
     * an explicit EXIT preset class and a subtype taken from the direction.
     */
    public static CTTLTimeNodeParallel createSpinOutEffect(SlideTimingContext context,
            TimingTreeBuilder builder) {
        CTTLTimeNodeParallel parallelTimeNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData cTn1Data = new CTTLCommonTimeNodeData("cTn");
        // The id is taken before any child behaviour asks for one, so the parent id is lower than
        // its children's ids.
        cTn1Data.setId(builder.nextId());
        cTn1Data.setFill(STTLTimeNodeFillType.HOLD);
        cTn1Data.setPresetId(context.getPresetId());
        cTn1Data.setPresetClass(STTLTimeNodePresetClassType.EXIT);
        cTn1Data.setPresetSubtype(context.getDirection().getSubtypeValue());
        // Maps the trigger to a node type. An unmatched trigger leaves the type null, and
        // setNodeType is still called with that null.
        STTLTimeNodeType nodeType = null;
        switch (context.getTrigger()) {
        case LAST:
            nodeType = STTLTimeNodeType.AFTER_EFFECT;
            break;
        case SAME_TIME_AS_NEXT:
            nodeType = STTLTimeNodeType.WITH_EFFECT;
            break;
        case MOUSE_CLICK:
            nodeType = STTLTimeNodeType.CLICK_EFFECT;
            break;
        default:
            break;
        }
        cTn1Data.setNodeType(nodeType);

        // condition list
        cTn1Data.addChild((DocElement) buildTimeConditionList(new AnimTime(context.getDelay())));

        // timeNodeList
        CTTimeNodeList timeNodeList = new CTTimeNodeList("childTnLst");
        cTn1Data.addChild((DocElement) timeNodeList);
        // The node data is attached after the child list is added, unlike the other builders. The
        // order makes no difference, because the same object is shared.
        parallelTimeNode.setCommonTimeNodeData(cTn1Data);

        // tavLst
        // width and height shrink to zero
        CTTLTimeAnimateValueList tavListW = new CTTLTimeAnimateValueList("tavLst");
        tavListW.addChild(buildTimeAnimateValue(0, null, "ppt_w"));
        tavListW.addChild(buildTimeAnimateValue(100000, null, new Float(0)));

        CTTLTimeAnimateValueList tavListH = new CTTLTimeAnimateValueList("tavLst");
        tavListH.addChild(buildTimeAnimateValue(0, null, "ppt_h"));
        tavListH.addChild(buildTimeAnimateValue(100000, null, new Float(0)));

        // tavLst
        // a quarter turn
        CTTLTimeAnimateValueList tavListR = new CTTLTimeAnimateValueList("tavLst");
        tavListR.addChild(buildTimeAnimateValue(0, null, new Float(0)));
        // Rotation ends at 90 degrees, which is a quarter turn, unlike the full turn in
        // createSpinShrinkEffect.
        tavListR.addChild(buildTimeAnimateValue(100000, null, new Float(90)));

        CTTLAnimateBehavior animW = null;
        CTTLAnimateBehavior animH = null;
        CTTLAnimateBehavior animR = null;
        animW = buildAnimateBehavior((long) context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null,
                "ppt_w", tavListW, builder);
        animH = buildAnimateBehavior((long) context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null,
                "ppt_h", tavListH, builder);
        animR = buildAnimateBehavior((long) context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null,
                "style.rotation", tavListR, builder);

        CTTLAnimateEffectBehavior effectB = createEffectBehavior((long) context.getShapeId(), STTLAnimateEffectTransition.OUT, "fade",
                new AnimTime(context.getDuration().getValue()), null, builder);
        CTTLSetBehavior setB = buildSetBehavior((long) context.getShapeId(), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getValue() - 1), null,
                "style.visibility", "hidden", builder);

        // add them to timeNodeList
        timeNodeList.addChild(animW);
        timeNodeList.addChild(animH);
        timeNodeList.addChild(animR);
        timeNodeList.addChild(effectB);
        timeNodeList.addChild(setB);

        return parallelTimeNode;
    }

    /**
     * Builds a fade while sliding left by .2. The y track goes from ppt_y to ppt_y, so it holds
     * the vertical position.
     */
    public static CTTLTimeNodeParallel createFadeSlideEffect(SlideTimingContext context,
            TimingTreeBuilder builder) {
        CTTLTimeNodeParallel parallelTimeNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData cTn1Data = createNodeData(context, null, null, builder);
        parallelTimeNode.setCommonTimeNodeData(cTn1Data);

        // childTnLst
        CTTimeNodeList timeNodeList = new CTTimeNodeList("childTnLst");
        cTn1Data.addChild((DocElement) timeNodeList);

        // tavLst
        // move left, keep the vertical position
        CTTLTimeAnimateValueList tavListX = new CTTLTimeAnimateValueList("tavLst");
        tavListX.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
        tavListX.addChild(buildTimeAnimateValue(100000, null, "ppt_x-.2"));
        CTTLTimeAnimateValueList tavListY = new CTTLTimeAnimateValueList("tavLst");
        tavListY.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
        tavListY.addChild(buildTimeAnimateValue(100000, null, "ppt_y"));

        CTTLAnimateBehavior animX = buildAnimateBehavior((long) context.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "ppt_x", tavListX, builder);
        CTTLAnimateBehavior animY = buildAnimateBehavior((long) context.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "ppt_y", tavListY, builder);

        // In this effect the fade lasts duration-1 units, not the full duration. It finishes
        // together with the visibility setter, which starts at 1 and also lasts duration-1.
        CTTLAnimateEffectBehavior effectB = createEffectBehavior((long) context.getShapeId(), STTLAnimateEffectTransition.OUT, "fade",
                new AnimTime(context.getDuration().getValue() - 1), null, builder);
        CTTLSetBehavior setB = buildSetBehavior((long) context.getShapeId(), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getValue() - 1), null,
                "style.visibility", "hidden", builder);

        // add them to timeNodeList
        timeNodeList.addChild(animX);
        timeNodeList.addChild(animY);
        timeNodeList.addChild(effectB);
        timeNodeList.addChild(setB);

        return parallelTimeNode;
    }
}

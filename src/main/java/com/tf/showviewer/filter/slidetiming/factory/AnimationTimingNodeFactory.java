/*
 * Builds PresentationML exit-animation timing trees. Each public method returns a "par" node whose
 * cTn comes from createNodeData, or from inline code in createSpinOutEffect. That cTn carries the
 * EXIT preset class, the direction's preset subtype, a node type from the trigger and a start
 * delay. Its childTnLst holds behaviors that animate attributes such as ppt_x or style.rotation
 * over value lists keyed 0 to 100000 (0 to 100% of the behavior), or apply animEffect filters,
 * scales, rotations and motion paths. Each tree includes a set that hides the shape. No fields are
 * kept; the TimingTreeBuilder passed through every call numbers each cTn in construction order,
 * which can differ from child order.
 */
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
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorCalcMode;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorValueType;
import com.tf.showviewer.doc.anim.STTLAnimateEffectTransition;
import com.tf.showviewer.doc.anim.STTLAnimateMotionBehaviorOrigin;
import com.tf.showviewer.doc.anim.STTLAnimateMotionPathEditMode;
import com.tf.showviewer.doc.anim.STTLBehaviorAdditiveType;
import com.tf.showviewer.doc.anim.STTLBehaviorOverrideType;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.doc.anim.STTLTimeNodePresetClassType;
import com.tf.showviewer.doc.anim.STTLTimeNodeType;
import com.tf.showviewer.doc.anim.StringElement;
import com.tf.showviewer.filter.binary.record.ColorSchemeRecord;
import com.tf.showviewer.filter.slidetiming.SlideTimingContext;
import com.tf.showviewer.filter.slidetiming.TimingTreeBuilder;
import com.tf.showviewer.filter.slidetiming.type.EffectDirection;

import java.awt.Color;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds the trees of timing nodes for single animation effects.
 */
public class AnimationTimingNodeFactory
{
   
   /**
    * Exit effect that swings the width through a cosine while fading out. The par from
    * createNodeData gets a childTnLst holding a fade animEffect, a width animation, a height
    * animation and the hiding set. All of them target ctx.getShapeId() and, except the set, last
    * the full effect duration.
    */
   public static CTTLTimeNodeParallel wave(SlideTimingContext ctx, TimingTreeBuilder timingTreeBuilder)
   {
       // Root par node of this effect; the caller receives only this node, and every behavior
       // built below hangs off its cTn through the childTnLst.
       CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
       // Called before any child helper, so its nextId is the lowest id in the tree. Null for both
       // easing arguments leaves accel and decel unset on the root cTn, while the stCondLst
       // holding ctx's delay is already attached inside createNodeData.
       CTTLCommonTimeNodeData commonData = createNodeData(ctx, null, null,
           timingTreeBuilder);
       parallel.setCommonTimeNodeData(commonData);
       CTTimeNodeList childNodes = new CTTimeNodeList("childTnLst");
       // The child list is attached after createNodeData has added its stCondLst, so the start
       // condition comes before the behaviors among the cTn's children; the cast selects the
       // DocElement overload of addChild.
       commonData.addChild((DocElement)childNodes);

       // Fade-out filter over the whole duration. The null fifth argument ends up in the decel
       // slot through createEffectBehaviorWithPercent, so the fade has no easing.
       CTTLAnimateEffectBehavior animateEffect = createEffectBehavior(
           ctx.getShapeId(), STTLAnimateEffectTransition.OUT,
           "fade", AnimTime.ofMillis(ctx.getDuration().getMillis()), null, timingTreeBuilder);

       // Time points step by 5000, which is 5% of the behavior in PresentationML's thousandths of
       // a percent. The factors 1, .92, .71, .38, 0 are the cosine sampled every 22.5 degrees, so
       // the width passes 0 at 20000, reaches -ppt_w at 40000 and is back at ppt_w at 80000.
       CTTLTimeAnimateValueList wValues = new CTTLTimeAnimateValueList("tavLst");
       wValues.addChild(buildTimeAnimateValue(0, null, "ppt_w"));
       wValues.addChild(buildTimeAnimateValue(5000, null, "0.92*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(10000, null, "0.71*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(15000, null, "0.38*ppt_w"));
       // A Float content becomes an fltVal element in buildTimeAnimateValue, while the string
       // entries around it become strVal formulas, so this zero is written as a plain number
       // rather than a formula.
       wValues.addChild(buildTimeAnimateValue(20000, null, new Float(0)));
       wValues.addChild(buildTimeAnimateValue(25000, null, "-0.38*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(30000, null, "-0.71*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(35000, null, "-0.92*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(40000, null, "-ppt_w"));
       wValues.addChild(buildTimeAnimateValue(45000, null, "-0.92*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(50000, null, "-0.71*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(55000, null, "-0.38*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(60000, null, new Float(0)));
       wValues.addChild(buildTimeAnimateValue(65000, null, "0.38*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(70000, null, "0.71*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(75000, null, "0.92*ppt_w"));
       // Second peak of the cosine. From here the factors fall again through .92, .71 and .38, so
       // the list ends at 0 at 100000 instead of returning to full width.
       wValues.addChild(buildTimeAnimateValue(80000, null, "ppt_w"));
       wValues.addChild(buildTimeAnimateValue(85000, null, "0.92*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(90000, null, "0.71*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(95000, null, "0.38*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(100000, null, new Float(0)));

       // The width animation spans the full duration with a null percentage, which
       // buildAnimateBehavior forwards as the decel, so there is no easing. The value list
       // supplies every point and leaves from, to and by unset.
       CTTLAnimateBehavior animateWidth = buildAnimateBehavior(
           ctx.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_w", wValues, timingTreeBuilder);

       // Height has the same value at 0 and 100000, so only the width changes size during the
       // swing.
       CTTLTimeAnimateValueList hValues = new CTTLTimeAnimateValueList("tavLst");
       hValues.addChild(buildTimeAnimateValue(0, null, "ppt_h"));
       hValues.addChild(buildTimeAnimateValue(100000, null, "ppt_h"));

       CTTLAnimateBehavior animateHeight = buildAnimateBehavior(
           ctx.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_h", hValues, timingTreeBuilder);

       // Hiding set with duration 1 and fill HOLD, started by a stCondLst delayed to duration
       // minus 1. For a 2000 duration it starts at 1999 and ends at 2000, and the hold keeps
       // style.visibility hidden afterwards.
       CTTLSetBehavior outSet = buildSetBehavior(
           ctx.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD,
           new AnimTime(ctx.getDuration().getMillis() - 1), null, "style.visibility",
           "hidden", timingTreeBuilder);

       // Children are appended in the order they were built, so their cTn ids ascend along the
       // list, with the set last.
       childNodes.addChild(animateEffect);
       childNodes.addChild(animateWidth);
       childNodes.addChild(animateHeight);
       childNodes.addChild(outSet);

       return parallel;
   }

   /**
    * Builds the timing tree that switches the text color and the fill color.
    */
   public static CTTLTimeNodeParallel changeColor(SlideTimingContext ctx, TimingTreeBuilder timingTreeBuilder)
   {
       // Same par and childTnLst layout as the other builders; the two color animations below are
       // discrete, so their values switch rather than blend.
       CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
       CTTLCommonTimeNodeData commonData = createNodeData(ctx, null, null,
           timingTreeBuilder);
       parallel.setCommonTimeNodeData(commonData);
       CTTimeNodeList childNodes = new CTTimeNodeList("childTnLst");
       commonData.addChild((DocElement)childNodes);

       Color toColor = null;
       Color fromColor = null;

       // The instanceof test already fails for null, so a null scheme, or any scheme that is not a
       // ColorSchemeRecord, falls to the fixed default colors below.
       if (ctx.getColorScheme() != null
           && ctx.getColorScheme() instanceof ColorSchemeRecord)
       {
           ColorSchemeRecord colorScheme = (ColorSchemeRecord)ctx.getColorScheme();
           // Scheme entry 5 becomes the text color reached at the halfway point and entry 6 the
           // starting text color; the fill list below uses the same two colors in reverse.
           toColor = colorScheme.getColor(5);
           fromColor = colorScheme.getColor(6);
       }
       else
       {
           // Default colors when no color scheme is available.
           toColor = new Color(51, 51, 153);
           // Fallback starting color, paired with the fallback target color assigned just above;
           // both are java.awt.Color values that buildTimeAnimateValue wraps as clrVal elements.
           fromColor = new Color(0, 51, 153);
       }

       // With DISCRETE calc mode, style.color stays at fromColor until 50000 (the halfway point)
       // and then switches to toColor for the rest of the duration.
       CTTLTimeAnimateValueList colorValue = new CTTLTimeAnimateValueList("tavLst");
       colorValue.addChild(buildTimeAnimateValue(0, null, fromColor));
       colorValue.addChild(buildTimeAnimateValue(50000, null, toColor));

       // Value type COLOR matches the Color contents of the list, which buildTimeAnimateValue
       // turns into clrVal elements holding a DrawingColor.
       CTTLAnimateBehavior animateStyleColor = buildAnimateBehavior(
           ctx.getShapeId(), STTLAnimateBehaviorCalcMode.DISCRETE,
           STTLAnimateBehaviorValueType.COLOR, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "style.color",
           colorValue, timingTreeBuilder);
       // Only the text-color behavior gets the CHILD_STYLE override on its cBhvr; the fill-color
       // behavior built next has no override attribute.
       animateStyleColor.getCommonBehavior().setOverride(
           STTLBehaviorOverrideType.CHILD_STYLE);

       // Reverse of the text list: the fill starts at toColor and switches to fromColor at 50%, so
       // at the halfway point text and fill exchange colors.
       CTTLTimeAnimateValueList fillColorValue = new CTTLTimeAnimateValueList("tavLst");
       fillColorValue.addChild(buildTimeAnimateValue(0, null, toColor));
       fillColorValue.addChild(buildTimeAnimateValue(50000, null, fromColor));

       CTTLAnimateBehavior animateFillColor = buildAnimateBehavior(
           ctx.getShapeId(), STTLAnimateBehaviorCalcMode.DISCRETE,
           STTLAnimateBehaviorValueType.COLOR, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "fillcolor",
           fillColorValue, timingTreeBuilder);

       // fill.type is set to solid for the full duration. The null delay argument means
       // buildSetBehavior writes no stCondLst for this set.
       CTTLSetBehavior fillSet = buildSetBehavior(
           ctx.getShapeId(), new AnimTime(ctx.getDuration().getMillis()),
           STTLTimeNodeFillType.HOLD, null, null, "fill.type",
           "solid", timingTreeBuilder);

       // Hides the shape at duration minus 1, like the other builders; fill HOLD keeps the hidden
       // value after the effect ends.
       CTTLSetBehavior outSet = buildSetBehavior(
           ctx.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD,
           new AnimTime(ctx.getDuration().getMillis() - 1), null,
           "style.visibility", "hidden", timingTreeBuilder);

       // Append order equals build order, so the ids of the four children ascend: text color, fill
       // color, fill type, visibility.
       childNodes.addChild(animateStyleColor);
       childNodes.addChild(animateFillColor);
       childNodes.addChild(fillSet);
       childNodes.addChild(outSet);

       return parallel;
   }

   /**
    * Fade-out while sliding left: the x list ends at ppt_x-.1 and the y list keeps ppt_y. Both,
    * and the fade, last the full duration, and the hiding set follows.
    */
   public static CTTLTimeNodeParallel fadeMove(SlideTimingContext ctx, TimingTreeBuilder timingTreeBuilder)
   {
       CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
       CTTLCommonTimeNodeData commonData = createNodeData(ctx, null, null,
           timingTreeBuilder);
       parallel.setCommonTimeNodeData(commonData);
       CTTimeNodeList childNodes = new CTTimeNodeList("childTnLst");
       commonData.addChild((DocElement)childNodes);

       CTTLAnimateEffectBehavior animateEffect = createEffectBehavior(
           ctx.getShapeId(), STTLAnimateEffectTransition.OUT,
           "fade", AnimTime.ofMillis(ctx.getDuration().getMillis()), null, timingTreeBuilder);

       CTTLTimeAnimateValueList xValues = new CTTLTimeAnimateValueList("tavLst");
       xValues.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
       // Shifts the shape by -.1 in ppt_x units by the end; LINEAR calc mode interpolates in a
       // straight line between the two points.
       xValues.addChild(buildTimeAnimateValue(100000, null,
           "ppt_x-.1"));

       CTTLAnimateBehavior animateX = buildAnimateBehavior(
           ctx.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_x", xValues, timingTreeBuilder);

       // ppt_y is animated to its own value, so only the horizontal position moves.
       CTTLTimeAnimateValueList yValues = new CTTLTimeAnimateValueList("tavLst");
       yValues.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
       yValues.addChild(buildTimeAnimateValue(100000, null, "ppt_y"));

       CTTLAnimateBehavior animateY = buildAnimateBehavior(
           ctx.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_y", yValues, timingTreeBuilder);

       CTTLSetBehavior outSet = buildSetBehavior(
           ctx.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD,
           new AnimTime(ctx.getDuration().getMillis() - 1), null, "style.visibility",
           "hidden", timingTreeBuilder);

       childNodes.addChild(animateEffect);
       childNodes.addChild(animateX);
       childNodes.addChild(animateY);
       childNodes.addChild(outSet);

       return parallel;
   }

   /**
    * Spin-out exit. Width and x use auto-reversing half-duration animations, y falls below the
    * slide, and an animRot turns the shape over the full duration before the hiding set.
    */
   public static CTTLTimeNodeParallel spinOut(SlideTimingContext ctx, TimingTreeBuilder timingTreeBuilder)
   {
       CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
       CTTLCommonTimeNodeData commonData = createNodeData(ctx, null, null,
           timingTreeBuilder);
       parallel.setCommonTimeNodeData(commonData);
       CTTimeNodeList childNodes = new CTTimeNodeList("childTnLst");
       commonData.addChild((DocElement)childNodes);

       // Width goes from (ppt_w) to (-ppt_w*2) in half the duration. autoRev true makes the cTn
       // play it forward and then back, so for a 1000 duration it runs 500 out and 500 back. Delay
       // ZERO still adds a stCondLst with delay 0.
       CTTLAnimateBehavior animateW =
           buildLinearNumberBehavior(ctx.getShapeId(), AnimTime
               .ofMillis(ctx.getDuration().getMillis() / 2), AnimTime.ZERO, null, null,
               true, "(ppt_w)", "(-ppt_w*2)", null, "ppt_w", timingTreeBuilder);
       // Uses only by, (ppt_w*0.50), with no from or to. It has a 50% decel and autoRev, so x is
       // offset by half the width and returned over the same two halves as the width.
       CTTLAnimateBehavior animateX =
           buildLinearNumberBehavior(ctx.getShapeId(), AnimTime
               .ofMillis(ctx.getDuration().getMillis() / 2), AnimTime.ZERO, null, AnimPercentage
               .ofValue(50000), true, null, null, "(ppt_w*0.50)", "ppt_x",
               timingTreeBuilder);
       // y runs the full duration without autoRev, from (ppt_y) to (1+ppt_h/2), a point half the
       // shape height beyond 1 on the ppt_y scale.
       CTTLAnimateBehavior animateY =
           buildLinearNumberBehavior(ctx.getShapeId(), AnimTime.ofMillis(ctx.getDuration().getMillis()),
               AnimTime.ZERO, null, null, false, "(ppt_y)", "(1+ppt_h/2)", null,
               "ppt_y", timingTreeBuilder);

       // Rotation by 21600000, which is 360 degrees in PresentationML's 60000ths of a degree, over
       // the full duration. Delay 0 still adds a condition list, false leaves autoRev unset, and
       // "r" becomes the attribute name.
       CTTLAnimateRotationBehavior rotateOut =
           createRotationBehavior(ctx.getShapeId(),
               21600000, null, ctx.getDuration().getMillis(),
               false, 0, null, "r", timingTreeBuilder);

       // Hiding set at duration minus 1; it is built after the rotation, so it has the highest
       // child id.
       CTTLSetBehavior outSet = buildSetBehavior(
           ctx.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD,
           new AnimTime(ctx.getDuration().getMillis() - 1), null, "style.visibility",
           "hidden", timingTreeBuilder);

       childNodes.addChild(animateW);
       childNodes.addChild(animateX);
       childNodes.addChild(animateY);
       childNodes.addChild(rotateOut);
       childNodes.addChild(outSet);

       return parallel;
   }

   /**
    * Rotate-and-drop exit. The root cTn gets a 50% accel, style.rotation turns from 0 to 45 and
    * ppt_y moves down by 1, then the shape is hidden.
    */
   public static CTTLTimeNodeParallel rotateDrop(SlideTimingContext ctx, TimingTreeBuilder timingTreeBuilder)
   {
       CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
       // The second argument is accel, so 50000 gives the root cTn a 50% acceleration; decel stays
       // unset.
       CTTLCommonTimeNodeData commonData = createNodeData(ctx, 50000,
           null, timingTreeBuilder);
       parallel.setCommonTimeNodeData(commonData);
       CTTimeNodeList childNodes = new CTTimeNodeList("childTnLst");
       commonData.addChild((DocElement)childNodes);

       // Float contents become fltVal numbers, so the rotation goes linearly from the plain value
       // 0 to 45 over the full duration.
       CTTLTimeAnimateValueList rotateValues = new CTTLTimeAnimateValueList("tavLst");
       rotateValues.addChild(buildTimeAnimateValue(0, null, new Float(0)));
       rotateValues.addChild(buildTimeAnimateValue(100000, null, new Float(
           45)));
       CTTLAnimateBehavior animateRotation = buildAnimateBehavior(
           ctx.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "style.rotation",
           rotateValues, timingTreeBuilder);

       CTTLTimeAnimateValueList yValues = new CTTLTimeAnimateValueList("tavLst");
       yValues.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
       // Ends one unit further down the ppt_y scale than it started, with linear motion.
       yValues.addChild(buildTimeAnimateValue(100000, null, "ppt_y+1"));

       CTTLAnimateBehavior animateY = buildAnimateBehavior(
           ctx.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_y", yValues, timingTreeBuilder);

       CTTLSetBehavior outSet = buildSetBehavior(
           ctx.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD,
           new AnimTime(ctx.getDuration().getMillis() - 1), null, "style.visibility",
           "hidden", timingTreeBuilder);

       childNodes.addChild(animateRotation);
       childNodes.addChild(animateY);
       childNodes.addChild(outSet);

       return parallel;
   }

   /**
    * Stretch exit. x bulges right and returns, height and width first grow slightly and then
    * shrink to a tenth, and a fade limited to the second half runs before the hiding set.
    */
   public static CTTLTimeNodeParallel stretch(SlideTimingContext ctx, TimingTreeBuilder timingTreeBuilder)
   {
       CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
       CTTLCommonTimeNodeData commonData = createNodeData(ctx, null, null,
           timingTreeBuilder);
       parallel.setCommonTimeNodeData(commonData);
       CTTimeNodeList childNodes = new CTTimeNodeList("childTnLst");
       commonData.addChild((DocElement)childNodes);

       CTTLTimeAnimateValueList xValues = new CTTLTimeAnimateValueList("tavLst");
       xValues.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
       // Peak offset of +.1 at 50%, and back to ppt_x at 100%, so the shape moves right and
       // returns within the duration.
       xValues.addChild(buildTimeAnimateValue(50000, null, "ppt_x+.1"));
       xValues.addChild(buildTimeAnimateValue(100000, null, "ppt_x"));

       CTTLAnimateBehavior animateX = buildAnimateBehavior(
           ctx.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_x", xValues, timingTreeBuilder);

       CTTLTimeAnimateValueList yValues = new CTTLTimeAnimateValueList("tavLst");
       yValues.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
       yValues.addChild(buildTimeAnimateValue(100000, null, "ppt_y"));

       CTTLAnimateBehavior animateY = buildAnimateBehavior(
           ctx.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_y", yValues, timingTreeBuilder);

       CTTLTimeAnimateValueList hValues = new CTTLTimeAnimateValueList("tavLst");
       hValues.addChild(buildTimeAnimateValue(0, null, "ppt_h"));
       // Height grows by .01 at the halfway point and then falls to one tenth of ppt_h by the end;
       // the width list below uses the same points.
       hValues.addChild(buildTimeAnimateValue(50000, null, "ppt_h+.01"));
       hValues.addChild(buildTimeAnimateValue(100000, null, "ppt_h/10"));

       CTTLAnimateBehavior animateH = buildAnimateBehavior(ctx.getShapeId(),
           STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_h", hValues, timingTreeBuilder);

       CTTLTimeAnimateValueList wValues = new CTTLTimeAnimateValueList("tavLst");
       wValues.addChild(buildTimeAnimateValue(0, null, "ppt_w"));
       wValues.addChild(buildTimeAnimateValue(50000, null, "ppt_w+.01"));
       wValues.addChild(buildTimeAnimateValue(100000, null, "ppt_w/10"));

       CTTLAnimateBehavior animateW = buildAnimateBehavior(ctx.getShapeId(),
           STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_w", wValues, timingTreeBuilder);

       CTTLAnimateEffectBehavior animateEffect = createEffectBehavior(
           ctx.getShapeId(), STTLAnimateEffectTransition.OUT,
           "fade", AnimTime.ofMillis(ctx.getDuration().getMillis()), null, timingTreeBuilder);
       // The time filter pairs map elapsed time to progress. 0,0 and .5,0 keep the fade at zero
       // progress for the first half, then .5,0 to 1,1 runs it fully in the second; with a 1000
       // duration nothing fades before 500.
       animateEffect.getTimeNodeData().setTimeFilter("0,0; .5, 0; 1, 1");

       CTTLSetBehavior outSet = buildSetBehavior(
           ctx.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD,
           new AnimTime(ctx.getDuration().getMillis() - 1), null, "style.visibility",
           "hidden", timingTreeBuilder);

       // Appended in build order, so cTn ids ascend along the list; the fade comes after the four
       // position and size animations.
       childNodes.addChild(animateX);
       childNodes.addChild(animateY);
       childNodes.addChild(animateH);
       childNodes.addChild(animateW);
       childNodes.addChild(animateEffect);
       childNodes.addChild(outSet);

       return parallel;
   }

   /**
    * Flatten exit. The root gets a 50% decel; height drops to a twentieth and width grows by .3 in
    * the first half, then x shifts left by .3 in the second half.
    */
   public static CTTLTimeNodeParallel flatten(SlideTimingContext ctx, TimingTreeBuilder timingTreeBuilder)
   {
       CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
       // The third argument is decel, so 50000 gives the root cTn a 50% deceleration and no
       // acceleration.
       CTTLCommonTimeNodeData commonData = createNodeData(ctx, null,
           50000, timingTreeBuilder);
       parallel.setCommonTimeNodeData(commonData);
       CTTimeNodeList childNodes = new CTTimeNodeList("childTnLst");
       commonData.addChild((DocElement)childNodes);

       CTTLTimeAnimateValueList hValues = new CTTLTimeAnimateValueList("tavLst");
       hValues.addChild(buildTimeAnimateValue(0, null, "ppt_h"));
       // Height reaches ppt_h/20 at 50%, and the repeated value at 100000 holds it there for the
       // second half.
       hValues.addChild(buildTimeAnimateValue(50000, null, "ppt_h/20"));
       hValues.addChild(buildTimeAnimateValue(100000, null, "ppt_h/20"));

       CTTLAnimateBehavior animateH = buildAnimateBehavior(ctx.getShapeId(),
           STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_h", hValues, timingTreeBuilder);

       CTTLTimeAnimateValueList wValues = new CTTLTimeAnimateValueList("tavLst");
       wValues.addChild(buildTimeAnimateValue(0, null, "ppt_w"));
       // Width gains .3 by the halfway point and holds, on the same timing as the flattened
       // height.
       wValues.addChild(buildTimeAnimateValue(50000, null, "ppt_w+.3"));
       wValues.addChild(buildTimeAnimateValue(100000, null, "ppt_w+.3"));

       CTTLAnimateBehavior animateW = buildAnimateBehavior(ctx.getShapeId(),
           STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_w", wValues, timingTreeBuilder);

       CTTLTimeAnimateValueList xValues = new CTTLTimeAnimateValueList("tavLst");
       xValues.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
       xValues.addChild(buildTimeAnimateValue(50000, null, "ppt_x"));
       // x stays put until 50% and then moves left by .3, so the horizontal shift happens only
       // after the shape has flattened.
       xValues.addChild(buildTimeAnimateValue(100000, null, "ppt_x-.3"));

       CTTLAnimateBehavior animateX = buildAnimateBehavior(
           ctx.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_x", xValues, timingTreeBuilder);

       CTTLTimeAnimateValueList yValues = new CTTLTimeAnimateValueList("tavLst");
       yValues.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
       // y is held at ppt_y for the whole duration.
       yValues.addChild(buildTimeAnimateValue(100000, null, "ppt_y"));

       CTTLAnimateBehavior animateY = buildAnimateBehavior(
           ctx.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_y", yValues, timingTreeBuilder);

       CTTLSetBehavior outSet = buildSetBehavior(
           ctx.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD,
           new AnimTime(ctx.getDuration().getMillis() - 1), null, "style.visibility",
           "hidden", timingTreeBuilder);

       childNodes.addChild(animateH);
       childNodes.addChild(animateW);
       childNodes.addChild(animateX);
       childNodes.addChild(animateY);
       childNodes.addChild(outSet);

       return parallel;
   }

/**
 * Factory class for creating parallel time node elements for animation effects.
 * This factory:
 * - Creates parallel timing nodes with specific animation effects
 * - Implements various animation effects like fade, rotate, scale, swing, and spiral
 * - Configures animation behaviors, timing, and effect parameters
 * - Manages animation value lists and behavior configurations
 */

    /**
     * Creates a parallel time node element with swing animation effect.
     * Implements horizontal and vertical swing movements with size changes and visibility.
     */
    public static CTTLTimeNodeParallel createSwingParallel(SlideTimingContext context,
            TimingTreeBuilder treeBuilder) {

        // Swing exit. One of width or height is held while the other swings through the same
        // cosine list as wave; the context's direction decides which.
        CTTLTimeNodeParallel timeNodeParallel = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData commonTimeNodeData = createNodeData(context, null, null, treeBuilder);
        timeNodeParallel.setCommonTimeNodeData(commonTimeNodeData);
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        commonTimeNodeData.addChild((DocElement) childList);

        // Size argument kept constant across the animation (ppt_h or ppt_w)
        CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
        CTTLAnimateBehavior anim;

        // Only EffectDirection.Horizontal takes this branch. Every other direction, not only a
        // vertical one, goes to the else branch.
        if (context.getDirection() == EffectDirection.Horizontal) {

            // Integer.valueOf boxes the time point for buildTimeAnimateValue's Integer parameter;
            // the null formula leaves fmla unset.
            tavLst.addChild(buildTimeAnimateValue(Integer.valueOf(0), null, "ppt_h"));
            tavLst.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, "ppt_h"));

            // Holds ppt_h for the full duration while ppt_w swings in the second list. The
            // duration here comes from getDuration().getValue().
            anim = buildAnimateBehavior(Long.valueOf(context.getShapeId()), STTLAnimateBehaviorCalcMode.LINEAR,
                    STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null,
                    "ppt_h", tavLst, treeBuilder);
        } else {
            // vertical direction
            tavLst.addChild(buildTimeAnimateValue(Integer.valueOf(0), "", "ppt_w"));
            // In this branch ppt_w is the held dimension, so the swing below acts on ppt_h.
            tavLst.addChild(buildTimeAnimateValue(Integer.valueOf(100000), "", "ppt_w"));

            anim = buildAnimateBehavior(Long.valueOf(context.getShapeId()), STTLAnimateBehaviorCalcMode.LINEAR,
                    STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null,
                    "ppt_w", tavLst, treeBuilder);
        }

        // Separate value list, because each list becomes the tavLst of exactly one behavior.
        CTTLTimeAnimateValueList tavLst2 = new CTTLTimeAnimateValueList("tavLst");
        CTTLAnimateBehavior anim2;

        // Swinging size argument (ppt_w or ppt_h), oscillating between full and negative size
        if (context.getDirection() == EffectDirection.Horizontal) {
            // Same points as wave: 22.5 degrees of cosine per 5000 step, reaching -ppt_w at 40000
            // and ppt_w again at 80000, and ending at 0.
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(0), null, "ppt_w"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(5000), null, "0.92*ppt_w"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(10000), null, "0.71*ppt_w"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(15000), null, "0.38*ppt_w"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(20000), null, new Float(0.0F)));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(25000), null, "-0.38*ppt_w"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(30000), null, "-0.71*ppt_w"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(35000), null, "-0.92*ppt_w"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(40000), null, "-ppt_w"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(45000), null, "-0.92*ppt_w"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(50000), null, "-0.71*ppt_w"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(55000), null, "-0.38*ppt_w"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(60000), null, new Float(0.0F)));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(65000), null, "0.38*ppt_w"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(70000), null, "0.71*ppt_w"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(75000), null, "0.92*ppt_w"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(80000), null, "ppt_w"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(85000), null, "0.92*ppt_w"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(90000), null, "0.71*ppt_w"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(95000), null, "0.38*ppt_w"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, new Float(0.0F)));

            anim2 = buildAnimateBehavior(Long.valueOf(context.getShapeId()), STTLAnimateBehaviorCalcMode.LINEAR,
                    STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null,
                    "ppt_w", tavLst2, treeBuilder);
        } else {
            // Mirror of the horizontal list on ppt_h, so the vertical swing passes through -ppt_h
            // at 40000.
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(0), null, "ppt_h"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(5000), null, "0.92*ppt_h"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(10000), null, "0.71*ppt_h"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(15000), null, "0.38*ppt_h"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(20000), null, new Float(0.0F)));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(25000), null, "-0.38*ppt_h"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(30000), null, "-0.71*ppt_h"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(35000), null, "-0.92*ppt_h"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(40000), null, "-ppt_h"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(45000), null, "-0.92*ppt_h"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(50000), null, "-0.71*ppt_h"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(55000), null, "-0.38*ppt_h"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(60000), null, new Float(0.0F)));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(65000), null, "0.38*ppt_h"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(70000), null, "0.71*ppt_h"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(75000), null, "0.92*ppt_h"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(80000), null, "ppt_h"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(85000), null, "0.92*ppt_h"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(90000), null, "0.71*ppt_h"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(95000), null, "0.38*ppt_h"));
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, new Float(0.0F)));

            anim2 = buildAnimateBehavior(Long.valueOf(context.getShapeId()), STTLAnimateBehaviorCalcMode.LINEAR,
                    STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null,
                    "ppt_h", tavLst2, treeBuilder);
        }

        // Hiding set with duration 1 and delay duration minus 1, the pattern used by nearly every
        // builder here.
        CTTLSetBehavior set = buildSetBehavior(Long.valueOf(context.getShapeId()), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getValue() - 1), null,
                "style.visibility", "hidden", treeBuilder);

        // Add elements to appropriate containers
        childList.addChild(anim);
        // The held-dimension animation is appended just before this; the swinging one and then the
        // set follow, in build order.
        childList.addChild(anim2);
        childList.addChild(set);

        return timeNodeParallel;
    }

    /**
     * Creates a parallel time node element with spiral animation effect.
     * Implements spiral out movements with size scaling and visibility.
     */
    public static CTTLTimeNodeParallel createSpiralParallel(SlideTimingContext context,
            TimingTreeBuilder treeBuilder) {

        // Spiral exit. Width and height shrink to zero while x and y follow a spiral whose radius
        // grows linearly, ending at ppt_x 0 and ppt_y 1.
        CTTLTimeNodeParallel timeNodeParallel = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData commonTimeNodeData = createNodeData(context, null, null, treeBuilder);
        timeNodeParallel.setCommonTimeNodeData(commonTimeNodeData);
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        commonTimeNodeData.addChild((DocElement) childList);

        // Width scale argument: animate from full width to 0
        CTTLTimeAnimateValueList tavLst0 = new CTTLTimeAnimateValueList("tavLst");
        // Width falls linearly from ppt_w to 0 over the full duration; the height list below does
        // the same.
        tavLst0.addChild(buildTimeAnimateValue(Integer.valueOf(0), null, "ppt_w"));
        tavLst0.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, new Float(0.0F)));
        CTTLAnimateBehavior anim0 = buildAnimateBehavior(Long.valueOf(context.getShapeId()),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "ppt_w", tavLst0, treeBuilder);

        // Height scale argument: animate from full height to 0
        CTTLTimeAnimateValueList tavLst1 = new CTTLTimeAnimateValueList("tavLst");
        tavLst1.addChild(buildTimeAnimateValue(Integer.valueOf(0), null, "ppt_h"));
        tavLst1.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, new Float(0.0F)));
        CTTLAnimateBehavior anim1 = buildAnimateBehavior(Long.valueOf(context.getShapeId()),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "ppt_h", tavLst1, treeBuilder);

        // Horizontal position change argument: spiral path
        CTTLTimeAnimateValueList tavLst2 = new CTTLTimeAnimateValueList("tavLst");
        // Each 5000 step adds 18 degrees: the coefficients are the cosine and sine of 18, 36 and
        // so on up to 360 degrees. The scale factor runs -0.05, -0.10 and so on to -1.00, so the
        // offset spirals outward as time passes.
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(0), null, "ppt_x"));
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(5000), null, "ppt_x+-0.0500*(ppt_x*0.9511+(1-ppt_y)*0.3090)"));
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(10000), null, "ppt_x+-0.1000*(ppt_x*0.8090+(1-ppt_y)*0.5878)"));
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(15000), null, "ppt_x+-0.1500*(ppt_x*0.5878+(1-ppt_y)*0.8090)"));
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(20000), null, "ppt_x+-0.2000*(ppt_x*0.3090+(1-ppt_y)*0.9511)"));
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(25000), null, "ppt_x+-0.2500*(ppt_x*-0.0000+(1-ppt_y)*1.0000)"));
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(30000), null, "ppt_x+-0.3000*(ppt_x*-0.3090+(1-ppt_y)*0.9511)"));
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(35000), null, "ppt_x+-0.3500*(ppt_x*-0.5878+(1-ppt_y)*0.8090)"));
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(40000), null, "ppt_x+-0.4000*(ppt_x*-0.8090+(1-ppt_y)*0.5878)"));
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(45000), null, "ppt_x+-0.4500*(ppt_x*-0.9511+(1-ppt_y)*0.3090)"));
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(50000), null, "ppt_x+-0.5000*(ppt_x*-1.0000+(1-ppt_y)*-0.0000)"));
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(55000), null, "ppt_x+-0.5500*(ppt_x*-0.9511+(1-ppt_y)*-0.3090)"));
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(60000), null, "ppt_x+-0.6000*(ppt_x*-0.8090+(1-ppt_y)*-0.5878)"));
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(65000), null, "ppt_x+-0.6500*(ppt_x*-0.5878+(1-ppt_y)*-0.8090)"));
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(70000), null, "ppt_x+-0.7000*(ppt_x*-0.3090+(1-ppt_y)*-0.9511)"));
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(75000), null, "ppt_x+-0.7500*(ppt_x*0.0000+(1-ppt_y)*-1.0000)"));
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(80000), null, "ppt_x+-0.8000*(ppt_x*0.3090+(1-ppt_y)*-0.9511)"));
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(85000), null, "ppt_x+-0.8500*(ppt_x*0.5878+(1-ppt_y)*-0.8090)"));
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(90000), null, "ppt_x+-0.9000*(ppt_x*0.8090+(1-ppt_y)*-0.5878)"));
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(95000), null, "ppt_x+-0.9500*(ppt_x*0.9511+(1-ppt_y)*-0.3090)"));
        // Final point: ppt_x + -1*(ppt_x*1 + (1-ppt_y)*0) = 0, so the center ends at 0 on the
        // ppt_x scale whatever its starting position.
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, "ppt_x+-1.0000*(ppt_x*1.0000+(1-ppt_y)*0.0000)"));

        CTTLAnimateBehavior anim2 = buildAnimateBehavior(Long.valueOf(context.getShapeId()),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "ppt_x", tavLst2, treeBuilder);

        // Vertical position change argument: matching spiral path
        CTTLTimeAnimateValueList tavLst3 = new CTTLTimeAnimateValueList("tavLst");
        // The y list uses the same angles with the terms turned a quarter turn, so together with
        // the x list it traces the spiral.
        tavLst3.addChild(buildTimeAnimateValue(Integer.valueOf(0), null, "ppt_y"));
        tavLst3.addChild(buildTimeAnimateValue(Integer.valueOf(5000), null, "ppt_y+-0.0500*(ppt_x*0.3090-(1-ppt_y)*0.9511)"));
        tavLst3.addChild(buildTimeAnimateValue(Integer.valueOf(10000), null, "ppt_y+-0.1000*(ppt_x*0.5878-(1-ppt_y)*0.8090)"));
        tavLst3.addChild(buildTimeAnimateValue(Integer.valueOf(15000), null, "ppt_y+-0.1500*(ppt_x*0.8090-(1-ppt_y)*0.5878)"));
        tavLst3.addChild(buildTimeAnimateValue(Integer.valueOf(20000), null, "ppt_y+-0.2000*(ppt_x*0.9511-(1-ppt_y)*0.3090)"));
        tavLst3.addChild(buildTimeAnimateValue(Integer.valueOf(25000), null, "ppt_y+-0.2500*(ppt_x*1.0000-(1-ppt_y)*-0.0000)"));
        tavLst3.addChild(buildTimeAnimateValue(Integer.valueOf(30000), null, "ppt_y+-0.3000*(ppt_x*0.9511-(1-ppt_y)*-0.3090)"));
        tavLst3.addChild(buildTimeAnimateValue(Integer.valueOf(35000), null, "ppt_y+-0.3500*(ppt_x*0.8090-(1-ppt_y)*-0.5878)"));
        tavLst3.addChild(buildTimeAnimateValue(Integer.valueOf(40000), null, "ppt_y+-0.4000*(ppt_x*0.5878-(1-ppt_y)*-0.8090)"));
        tavLst3.addChild(buildTimeAnimateValue(Integer.valueOf(45000), null, "ppt_y+-0.4500*(ppt_x*0.3090-(1-ppt_y)*-0.9511)"));
        tavLst3.addChild(buildTimeAnimateValue(Integer.valueOf(50000), null, "ppt_y+-0.5000*(ppt_x*-0.0000-(1-ppt_y)*-1.0000)"));
        tavLst3.addChild(buildTimeAnimateValue(Integer.valueOf(55000), null, "ppt_y+-0.5500*(ppt_x*-0.3090-(1-ppt_y)*-0.9511)"));
        tavLst3.addChild(buildTimeAnimateValue(Integer.valueOf(60000), null, "ppt_y+-0.6000*(ppt_x*-0.5878-(1-ppt_y)*-0.8090)"));
        tavLst3.addChild(buildTimeAnimateValue(Integer.valueOf(65000), null, "ppt_y+-0.6500*(ppt_x*-0.8090-(1-ppt_y)*-0.5878)"));
        tavLst3.addChild(buildTimeAnimateValue(Integer.valueOf(70000), null, "ppt_y+-0.7000*(ppt_x*-0.9511-(1-ppt_y)*-0.3090)"));
        tavLst3.addChild(buildTimeAnimateValue(Integer.valueOf(75000), null, "ppt_y+-0.7500*(ppt_x*-1.0000-(1-ppt_y)*0.0000)"));
        tavLst3.addChild(buildTimeAnimateValue(Integer.valueOf(80000), null, "ppt_y+-0.8000*(ppt_x*-0.9511-(1-ppt_y)*0.3090)"));
        tavLst3.addChild(buildTimeAnimateValue(Integer.valueOf(85000), null, "ppt_y+-0.8500*(ppt_x*-0.8090-(1-ppt_y)*0.5878)"));
        tavLst3.addChild(buildTimeAnimateValue(Integer.valueOf(90000), null, "ppt_y+-0.9000*(ppt_x*-0.5878-(1-ppt_y)*0.8090)"));
        tavLst3.addChild(buildTimeAnimateValue(Integer.valueOf(95000), null, "ppt_y+-0.9500*(ppt_x*-0.3090-(1-ppt_y)*0.9511)"));
        // Final point: ppt_y + -1*(0 - (1-ppt_y)*1) = ppt_y + 1 - ppt_y = 1, so with the x list
        // the spiral ends at (0, 1).
        tavLst3.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, "ppt_y+-1.0000*(ppt_x*0.0000-(1-ppt_y)*1.0000)"));

        CTTLAnimateBehavior anim3 = buildAnimateBehavior(Long.valueOf(context.getShapeId()),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "ppt_y", tavLst3, treeBuilder);

        // Set visibility to hidden before animation ends
        CTTLSetBehavior set = buildSetBehavior(Long.valueOf(context.getShapeId()), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getValue() - 1), null,
                "style.visibility", "hidden", treeBuilder);

        // The four animations and then the hiding set are appended in build order.
        childList.addChild(anim0);
        childList.addChild(anim1);
        childList.addChild(anim2);
        childList.addChild(anim3);
        childList.addChild(set);

        return timeNodeParallel;
    }

    /**
     * Creates a parallel time node element with rotate and fade animation effect.
     * Implements rotation movements with position changes and fade effect.
     */
    public static CTTLTimeNodeParallel createRotateFadeParallel(SlideTimingContext context,
            TimingTreeBuilder treeBuilder) {

        // Rotate-and-fade exit. The root has a 50% decel, the shape turns to 90 degrees by 80% of
        // the duration, x moves to 0.95 and then to -1, y is held, and a fade runs throughout.
        CTTLTimeNodeParallel timeNodeParallel = new CTTLTimeNodeParallel("par");
        // Integer.valueOf(50000) fills the decel argument, giving the root cTn a 50% deceleration.
        CTTLCommonTimeNodeData commonTimeNodeData = createNodeData(context, null, Integer.valueOf(50000),
                treeBuilder);
        timeNodeParallel.setCommonTimeNodeData(commonTimeNodeData);
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        commonTimeNodeData.addChild((DocElement) childList);

        // Rotation argument
        CTTLTimeAnimateValueList tavLst0 = new CTTLTimeAnimateValueList("tavLst");
        // Rotation rises from 0 to 90 by 80000, and the later entries keep it at 90, so the last
        // 20% has no turning.
        tavLst0.addChild(buildTimeAnimateValue(Integer.valueOf(0), null, new Float(0.0F)));
        tavLst0.addChild(buildTimeAnimateValue(Integer.valueOf(80000), null, new Float(90.0F)));
        tavLst0.addChild(buildTimeAnimateValue(Integer.valueOf(80000), null, new Float(90.0F)));
        tavLst0.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, new Float(90.0F)));

        CTTLAnimateBehavior anim0 = buildAnimateBehavior(Long.valueOf(context.getShapeId()),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "style.rotation", tavLst0, treeBuilder);

        // Position animation x
        CTTLTimeAnimateValueList tavLst1 = new CTTLTimeAnimateValueList("tavLst");
        // x goes to the absolute value 0.95 at the halfway point and then to -1.0. The Float
        // contents make these fixed numbers rather than formulas relative to ppt_x.
        tavLst1.addChild(buildTimeAnimateValue(Integer.valueOf(0), null, "ppt_x"));
        // new Float(0.95) takes a double and narrows it to float.
        tavLst1.addChild(buildTimeAnimateValue(Integer.valueOf(50000), null, new Float(0.95)));
        tavLst1.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, new Float(-1.0F)));

        CTTLAnimateBehavior anim1 = buildAnimateBehavior(Long.valueOf(context.getShapeId()),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "ppt_x", tavLst1, treeBuilder);

        // Position animation y
        CTTLTimeAnimateValueList tavLst2 = new CTTLTimeAnimateValueList("tavLst");
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(0), null, "ppt_y"));
        // y is held at ppt_y over the full duration.
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, "ppt_y"));

        CTTLAnimateBehavior anim2 = buildAnimateBehavior(Long.valueOf(context.getShapeId()),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "ppt_y", tavLst2, treeBuilder);

        // Create fade effect
        CTTLAnimateEffectBehavior effect = createEffectBehavior(Long.valueOf(context.getShapeId()),
                STTLAnimateEffectTransition.OUT, "fade", new AnimTime(context.getDuration().getValue()), null,
                treeBuilder);

        // Set visibility animation
        CTTLSetBehavior set = buildSetBehavior(Long.valueOf(context.getShapeId()), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getValue() - 1), null,
                "style.visibility", "hidden", treeBuilder);

        childList.addChild(anim0);
        childList.addChild(anim1);
        childList.addChild(anim2);
        childList.addChild(effect);
        childList.addChild(set);

        return timeNodeParallel;
    }

    /**
     * Creates a parallel time node element with spin shrink animation effect.
     * Implements spinning movements with size scaling and visibility.
     */
    public static CTTLTimeNodeParallel createSpinShrinkParallel(SlideTimingContext context,
            TimingTreeBuilder treeBuilder) {

        // Spin-shrink exit: a fade over the full duration, two full turns of style.rotation, width
        // and height shrinking to zero, then the hiding set.
        CTTLTimeNodeParallel timeNodeParallel = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData commonTimeNodeData = createNodeData(context, null, null, treeBuilder);
        timeNodeParallel.setCommonTimeNodeData(commonTimeNodeData);
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        commonTimeNodeData.addChild((DocElement) childList);

        CTTLAnimateEffectBehavior effect = createEffectBehavior(Long.valueOf(context.getShapeId()),
                STTLAnimateEffectTransition.OUT, "fade", new AnimTime(context.getDuration().getValue()), null,
                treeBuilder);

        // Rotation argument
        CTTLTimeAnimateValueList tavLst0 = new CTTLTimeAnimateValueList("tavLst");
        // 720 degrees gives two full turns over the duration.
        tavLst0.addChild(buildTimeAnimateValue(Integer.valueOf(0), null, new Float(0.0F)));
        tavLst0.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, new Float(720.0F)));

        CTTLAnimateBehavior anim0 = buildAnimateBehavior(Long.valueOf(context.getShapeId()),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "style.rotation", tavLst0, treeBuilder);

        // Height scale argument
        CTTLTimeAnimateValueList tavLst1 = new CTTLTimeAnimateValueList("tavLst");
        tavLst1.addChild(buildTimeAnimateValue(Integer.valueOf(0), null, "ppt_h"));
        tavLst1.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, new Float(0.0F)));

        CTTLAnimateBehavior anim1 = buildAnimateBehavior(Long.valueOf(context.getShapeId()),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "ppt_h", tavLst1, treeBuilder);

        // Width scale argument
        CTTLTimeAnimateValueList tavLst2 = new CTTLTimeAnimateValueList("tavLst");
        // The width list starts from #ppt_w while the height list starts from ppt_h; both end at
        // 0.
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(0), null, "#ppt_w"));
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, new Float(0.0F)));

        CTTLAnimateBehavior anim2 = buildAnimateBehavior(Long.valueOf(context.getShapeId()),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "ppt_w", tavLst2, treeBuilder);

        // Set visibility to hidden before fade out done
        CTTLSetBehavior set = buildSetBehavior(Long.valueOf(context.getShapeId()), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getValue() - 1), null,
                "style.visibility", "hidden", treeBuilder);

        childList.addChild(effect);
        childList.addChild(anim0);
        childList.addChild(anim1);
        childList.addChild(anim2);
        childList.addChild(set);

        return timeNodeParallel;
    }
// Builds the timing-node trees of exit animation effects; every effect ends by hiding the shape.
    public static CTTLTimeNodeParallel buildZoomOutEffect(SlideTimingContext aContext, TimingTreeBuilder aTreeBuilder) {
        // Zoom-out exit in two phases. For the first 61.5% of the duration the shape scales up
        // with decel and moves toward x 0.5 and down 0.4. For the last 38.5% it scales down from
        // there with accel, fades and keeps its position.
        CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData data = createNodeData(aContext, null, null, aTreeBuilder);
        parallel.setCommonTimeNodeData(data);
        CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
        // The phase lengths below come from casting the duration times 0.385 and 0.615; the casts
        // truncate, so for 1000 they are 385 and 615, but for 999 they are 384 and 614, one unit
        // short of the whole.
        data.addChild((DocElement) childTnLst);

        // fade out
        CTTLAnimateEffectBehavior effBhv = createEffectBehaviorTimed(aContext.getShapeId(), STTLAnimateEffectTransition.OUT, "fade", new AnimTime((long)(aContext.getDuration().getValue() * 0.385)), new AnimTime((long)(aContext.getDuration().getValue() * 0.615)), AnimPercentage.valueOf(100000), null, aTreeBuilder);

        // scale
        CTTLAnimateScaleBehavior oscSclBhv = createScaleBehavior(aContext.getShapeId(), null, (int)(aContext.getDuration().getValue() * 0.385), (int)(aContext.getDuration().getValue()*0.615), 100000, null, true, 200000, 450000, 10000, 10000, aTreeBuilder);

        // scale, fill hold
        CTTLAnimateScaleBehavior sclBhv = createScaleBehavior(aContext.getShapeId(), STTLTimeNodeFillType.HOLD, (int)(aContext.getDuration().getValue() * 0.615), null, null, 100000, true, 100000, 100000, 200000, 450000, aTreeBuilder);

        // ppt_x towards the centre
        CTTLAnimateBehavior motionBhv = buildLinearNumberBehavior(
                aContext.getShapeId(), new AnimTime((long)(aContext.getDuration().getValue() * 0.615)), null,
                AnimPercentage.valueOf(100000), null, false,
                "(ppt_x)", "(0.5)", null, "ppt_x", aTreeBuilder);
        // ppt_x kept at the centre
        CTTLAnimateBehavior startMotionBhv = buildLinearNumberBehavior(
                aContext.getShapeId(), new AnimTime((long)(aContext.getDuration().getValue() * 0.385)), new AnimTime((long)(aContext.getDuration().getValue()*0.615)), null, null, false,
                "(0.5)", "(0.5)", null, "ppt_x", aTreeBuilder);
        // ppt_y downwards
        CTTLAnimateBehavior motionYBhv = buildLinearNumberBehavior(
                aContext.getShapeId(), new AnimTime((long)(aContext.getDuration().getValue() * 0.615)), null,
                null, AnimPercentage.valueOf(100000), false,
                "(ppt_y)", "(ppt_y+0.4)", null, "ppt_y", aTreeBuilder);
        // ppt_y unchanged
        CTTLAnimateBehavior startMotionYBhv = buildLinearNumberBehavior(
                aContext.getShapeId(), new AnimTime((long)(aContext.getDuration().getValue() * 0.385)), new AnimTime((long)(aContext.getDuration().getValue()*0.615)), null, null, false,
                "(ppt_y)", "(ppt_y)", null, "ppt_y", aTreeBuilder);
        // visibility set
        CTTLSetBehavior setBhv = buildSetBehavior(aContext.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(aContext.getDuration().getValue() - 1), null, "style.visibility", "hidden", aTreeBuilder);
        // effBhv: a fade delayed to 0.615 of the duration and lasting 0.385 of it, with 100%
        // accel, so the fade covers only the second phase.
        childTnLst.addChild(effBhv);
        // oscSclBhv: second-phase scale from (200%, 450%) to (10%, 10%) with 100% accel.
        // createScaleBehavior writes autoRev only when it is false, so true here leaves it unset.
        childTnLst.addChild(oscSclBhv);
        // sclBhv: first-phase scale from 100% to (200%, 450%), held by fill HOLD, with 100% decel
        // and no delay, so it has no stCondLst.
        childTnLst.addChild(sclBhv);
        // motionBhv: ppt_x from (ppt_x) to (0.5) over the first 61.5% with 100% accel;
        // buildLinearNumberBehavior always gives its cTn fill HOLD.
        childTnLst.addChild(motionBhv);
        // startMotionBhv: keeps ppt_x at 0.5 from 0.615 of the duration to the end, so the second
        // phase stays where motionBhv stopped.
        childTnLst.addChild(startMotionBhv);
        // motionYBhv: moves down by 0.4 on ppt_y over the first phase with 100% decel.
        childTnLst.addChild(motionYBhv);
        // startMotionYBhv: animates (ppt_y) to (ppt_y) during the second phase, delayed to 0.615
        // of the duration and lasting 0.385 of it.
        childTnLst.addChild(startMotionYBhv);
        // setBhv: hides the shape at duration minus 1, after the other children have run.
        childTnLst.addChild(setBhv);
        return parallel;
    }

    /**
     * Moves the shape one slide width to the right while shearing it, then hides it.
     */
    public static CTTLTimeNodeParallel buildXShearEffect(SlideTimingContext aContext, TimingTreeBuilder aTreeBuilder) {
        // Builds a ppt_x motion over the full duration with autoRev, a short shear, a set that
        // keeps the shear, and the hiding set.
        CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData data = createNodeData(aContext, null, null, aTreeBuilder);
        parallel.setCommonTimeNodeData(data);
        CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
        data.addChild((DocElement) childTnLst);

        // ppt_x goes from (ppt_x) to (ppt_x+1) over the full duration. autoRev true writes autoRev
        // on the cTn, so the motion plays forward and then back.
        CTTLAnimateBehavior motionBhv = buildLinearNumberBehavior(
                aContext.getShapeId(), new AnimTime(aContext.getDuration().getValue()), null,
                null, null, true,
                "(ppt_x)", "(ppt_x+1)", null, "ppt_x", aTreeBuilder);
        // xshear goes from 0 to -1.0 over the first 20% with 50% accel; false leaves autoRev
        // unwritten.
        CTTLAnimateBehavior shearBhv = buildLinearNumberBehavior(
                aContext.getShapeId(), new AnimTime((long)(aContext.getDuration().getValue() * 0.2)), null,
                AnimPercentage.valueOf(50000), null, false,
                "0", "-1.0", null, "xshear", aTreeBuilder);
        // Starts at 0.2 of the duration, when the shear animation ends, and holds xshear at -1.0
        // for the remaining 0.8; for 1000 that is delay 200 and duration 800.
        CTTLSetBehavior setShearBhv = buildSetBehavior(aContext.getShapeId(), new AnimTime((long)(aContext.getDuration().getValue() * 0.8)), STTLTimeNodeFillType.HOLD, new AnimTime((long)(aContext.getDuration().getValue() * 0.2)), null, "xshear", "-1.0", aTreeBuilder);
        // Hiding set with duration 1 at duration minus 1.
        CTTLSetBehavior setBhv = buildSetBehavior(aContext.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(aContext.getDuration().getValue() - 1), null, "style.visibility", "hidden", aTreeBuilder);

        childTnLst.addChild(motionBhv);
        childTnLst.addChild(shearBhv);
        childTnLst.addChild(setShearBhv);
        childTnLst.addChild(setBhv);
        return parallel;
    }

    /**
     * Shrink-and-fade exit. The root has a 100% decel; width shrinks to 5%, x moves left .2,
     * height and y are held, and a fade runs over the full duration.
     */
    public static CTTLTimeNodeParallel buildShrinkAndFadeEffect(SlideTimingContext aContext, TimingTreeBuilder aTreeBuilder) {
        CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
        // Null accel and 100000 decel: the whole par decelerates over its entire duration.
        CTTLCommonTimeNodeData data = createNodeData(aContext, null, 100000, aTreeBuilder);
        parallel.setCommonTimeNodeData(data);
        CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
        data.addChild((DocElement) childTnLst);

        CTTLTimeAnimateValueList wTavLst = new CTTLTimeAnimateValueList("tavLst");
        wTavLst.addChild(buildTimeAnimateValue(0, null, "ppt_w"));
        // ppt_w*0.05 leaves the width at one twentieth of its starting value.
        wTavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_w*0.05"));
        CTTLAnimateBehavior wAnimtBhv = buildAnimateBehavior(aContext.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(aContext.getDuration().getValue()), null, "ppt_w", wTavLst, aTreeBuilder);

        CTTLTimeAnimateValueList hTavLst = new CTTLTimeAnimateValueList("tavLst");
        hTavLst.addChild(buildTimeAnimateValue(0, null, "ppt_h"));
        hTavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_h"));
        CTTLAnimateBehavior hAnimtBhv = buildAnimateBehavior(aContext.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(aContext.getDuration().getValue()), null, "ppt_h", hTavLst, aTreeBuilder);

        CTTLTimeAnimateValueList xTavLst = new CTTLTimeAnimateValueList("tavLst");
        xTavLst.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
        // Shifts the center left by .2 while the width shrinks.
        xTavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_x-.2"));
        CTTLAnimateBehavior xAnimtBhv = buildAnimateBehavior(aContext.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(aContext.getDuration().getValue()), null, "ppt_x", xTavLst, aTreeBuilder);

        CTTLTimeAnimateValueList yTavLst = new CTTLTimeAnimateValueList("tavLst");
        yTavLst.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
        yTavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_y"));
        CTTLAnimateBehavior yAnimtBhv = buildAnimateBehavior(aContext.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(aContext.getDuration().getValue()), null, "ppt_y", yTavLst, aTreeBuilder);

        CTTLAnimateEffectBehavior effectBehavior = createEffectBehavior(aContext.getShapeId(), STTLAnimateEffectTransition.OUT, "fade",new AnimTime(aContext.getDuration().getValue()), null, aTreeBuilder);
        CTTLSetBehavior setBhv = buildSetBehavior(aContext.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(aContext.getDuration().getValue() - 1), null, "style.visibility", "hidden", aTreeBuilder);

        // Size and position animations come first, then the fade and the set, in build order.
        childTnLst.addChild(wAnimtBhv);
        childTnLst.addChild(hAnimtBhv);
        childTnLst.addChild(xAnimtBhv);
        childTnLst.addChild(yAnimtBhv);
        childTnLst.addChild(effectBehavior);
        childTnLst.addChild(setBhv);
        return parallel;
    }

    /**
     * Stretch-and-fade exit. The root has a 100% decel; width grows to 2.5 times, height falls to
     * 1%, x holds, y goes to ppt_h+1, and a fade runs over the full duration.
     */
    public static CTTLTimeNodeParallel buildStretchAndFadeEffect(SlideTimingContext aContext, TimingTreeBuilder aTreeBuilder) {
        CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData data = createNodeData(aContext, null, 100000, aTreeBuilder);
        parallel.setCommonTimeNodeData(data);
        CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
        data.addChild((DocElement) childTnLst);

        CTTLTimeAnimateValueList wTavLst = new CTTLTimeAnimateValueList("tavLst");
        wTavLst.addChild(buildTimeAnimateValue(0, null, "ppt_w"));
        // ppt_w*2.5 widens the shape to two and a half times its starting width.
        wTavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_w*2.5"));
        CTTLAnimateBehavior wAnimtBhv = buildAnimateBehavior(aContext.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(aContext.getDuration().getValue()), null, "ppt_w", wTavLst, aTreeBuilder);

        CTTLTimeAnimateValueList hTavLst = new CTTLTimeAnimateValueList("tavLst");
        hTavLst.addChild(buildTimeAnimateValue(0, null, "ppt_h"));
        // ppt_h*0.01 flattens the shape to one percent of its height by the end.
        hTavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_h*0.01"));
        CTTLAnimateBehavior hAnimtBhv = buildAnimateBehavior(aContext.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(aContext.getDuration().getValue()), null, "ppt_h", hTavLst, aTreeBuilder);

        CTTLTimeAnimateValueList xTavLst = new CTTLTimeAnimateValueList("tavLst");
        xTavLst.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
        xTavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_x"));
        CTTLAnimateBehavior xAnimtBhv = buildAnimateBehavior(aContext.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(aContext.getDuration().getValue()), null, "ppt_x", xTavLst, aTreeBuilder);

        CTTLTimeAnimateValueList yTavLst = new CTTLTimeAnimateValueList("tavLst");
        yTavLst.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
        // The end value is ppt_h+1, a formula on the height rather than on ppt_y, so the final y
        // does not depend on the starting position.
        yTavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_h+1"));
        CTTLAnimateBehavior yAnimtBhv = buildAnimateBehavior(aContext.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(aContext.getDuration().getValue()), null, "ppt_y", yTavLst, aTreeBuilder);

        CTTLAnimateEffectBehavior effectBehavior = createEffectBehavior(aContext.getShapeId(), STTLAnimateEffectTransition.OUT, "fade", new AnimTime(aContext.getDuration().getValue()), null, aTreeBuilder);
        CTTLSetBehavior setBhv = buildSetBehavior(aContext.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(aContext.getDuration().getValue() - 1), null, "style.visibility", "hidden", aTreeBuilder);

        childTnLst.addChild(wAnimtBhv);
        childTnLst.addChild(hAnimtBhv);
        childTnLst.addChild(xAnimtBhv);
        childTnLst.addChild(yAnimtBhv);
        childTnLst.addChild(effectBehavior);
        childTnLst.addChild(setBhv);
        return parallel;
    }

    /**
     * Spin-and-fly exit. In the first 20% the shape dips by -0.05 on x and +0.1 on y with decel;
     * in the remaining 80% it rotates to -90, moves up and right, and fades with accel.
     */
    public static CTTLTimeNodeParallel buildSpinAndFlyEffect(SlideTimingContext aContext, TimingTreeBuilder aTreeBuilder) {
        CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData data = createNodeData(aContext, null, null, aTreeBuilder);
        parallel.setCommonTimeNodeData(data);
        CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
        // The fade built next lasts 0.8 of the duration, starts at 0.2 of it and has a 100% accel,
        // on the same timing as the rotation and the fly-out below.
        data.addChild((DocElement) childTnLst);

        // fade out
        CTTLAnimateEffectBehavior effBhv = createEffectBehaviorTimed(aContext.getShapeId(), STTLAnimateEffectTransition.OUT, "fade", new AnimTime((long)(aContext.getDuration().getValue() * 0.8)), new AnimTime((long)(aContext.getDuration().getValue() * 0.2)), AnimPercentage.valueOf(100000), null, aTreeBuilder);

        CTTLTimeAnimateValueList rotation = new CTTLTimeAnimateValueList("tavLst");
        rotation.addChild(buildTimeAnimateValue(0, null, new Float(0f)));
        rotation.addChild(buildTimeAnimateValue(100000, null, new Float(-90f)));
        // buildAnimateBehaviorFull's two percentage arguments are accel then decel, so here accel
        // is 100%; the rotation runs from 0 to -90 from 20% of the duration to the end.
        CTTLAnimateBehavior rotBhv = buildAnimateBehaviorFull(aContext.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime((long)(aContext.getDuration().getValue() * 0.8)), new AnimTime((long)(aContext.getDuration().getValue() * 0.2)), AnimPercentage.valueOf(100000), null, "style.rotation", rotation, aTreeBuilder);

        CTTLTimeAnimateValueList moveXtb = new CTTLTimeAnimateValueList("tavLst");
        moveXtb.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
        moveXtb.addChild(buildTimeAnimateValue(100000, null, "ppt_x-0.05"));
        // First phase: duration 0.2 of the whole, no delay, 100% decel, moving x left by 0.05.
        CTTLAnimateBehavior moveXBhv = buildAnimateBehaviorFull(aContext.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime((long)(aContext.getDuration().getValue() * 0.2)), null, null, AnimPercentage.valueOf(100000), "ppt_x", moveXtb, aTreeBuilder);

        CTTLTimeAnimateValueList moveYtb = new CTTLTimeAnimateValueList("tavLst");
        moveYtb.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
        moveYtb.addChild(buildTimeAnimateValue(100000, null, "ppt_y+0.1"));
        // Paired with the x dip: y moves down by 0.1 over the same first 20% with the same decel.
        CTTLAnimateBehavior moveYBhv = buildAnimateBehaviorFull(aContext.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime((long)(aContext.getDuration().getValue() * 0.2)), null, null, AnimPercentage.valueOf(100000), "ppt_y", moveYtb, aTreeBuilder);

        CTTLTimeAnimateValueList moveRXtb = new CTTLTimeAnimateValueList("tavLst");
        moveRXtb.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
        moveRXtb.addChild(buildTimeAnimateValue(100000, null, "ppt_x+0.4+0.05"));
        // Second phase of x, from 0.2 of the duration for 0.8 of it with 100% accel, to
        // ppt_x+0.4+0.05, which is 0.45 to the right of ppt_x.
        CTTLAnimateBehavior moveRXBhv = buildAnimateBehaviorFull(aContext.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime((long)(aContext.getDuration().getValue() * 0.8)), new AnimTime((long)(aContext.getDuration().getValue() * 0.2)), AnimPercentage.valueOf(100000), null, "ppt_x", moveRXtb, aTreeBuilder);

        CTTLTimeAnimateValueList moveRYtb = new CTTLTimeAnimateValueList("tavLst");
        moveRYtb.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
        moveRYtb.addChild(buildTimeAnimateValue(100000, null, "ppt_y-0.4-0.1"));
        // y goes to ppt_y-0.4-0.1, 0.5 toward smaller ppt_y, on the same second-phase timing.
        CTTLAnimateBehavior moveRYBhv = buildAnimateBehaviorFull(aContext.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime((long)(aContext.getDuration().getValue() * 0.8)), new AnimTime((long)(aContext.getDuration().getValue() * 0.2)), AnimPercentage.valueOf(100000), null, "ppt_y", moveRYtb, aTreeBuilder);

        CTTLSetBehavior setBhv = buildSetBehavior(aContext.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(aContext.getDuration().getValue() - 1), null, "style.visibility", "hidden", aTreeBuilder);

        // The fade goes first and the hiding set last; the animations in between keep their build
        // order.
        childTnLst.addChild(effBhv);
        childTnLst.addChild(rotBhv);
        childTnLst.addChild(moveXBhv);
        childTnLst.addChild(moveYBhv);
        childTnLst.addChild(moveRXBhv);
        childTnLst.addChild(moveRYBhv);
        childTnLst.addChild(setBhv);
        return parallel;
    }
    /**
     * Motion-path exit. Over the full duration the shape grows to 250% while following a relative
     * Bezier path, both with 50% accel, and fades out before being hidden.
     */
    public static CTTLTimeNodeParallel buildMotionPathEffect(SlideTimingContext aContext, TimingTreeBuilder aTreeBuilder) {
        CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData data = createNodeData(aContext, null, null, aTreeBuilder);
        parallel.setCommonTimeNodeData(data);
        CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");

        data.addChild((DocElement) childTnLst);
        // Scale held with fill HOLD, delay 0 so a stCondLst is added, 50% accel, and true so
        // autoRev is not written, from 100% to 250% on both axes.
        CTTLAnimateScaleBehavior scaleBhv = createScaleBehavior(aContext.getShapeId(), STTLTimeNodeFillType.HOLD, aContext.getDuration().getValue(), 0, 50000, null, true, 100000, 100000, 250000, 250000, aTreeBuilder);
        // Names for the motion's attribute list: buildAttributeNameListFromList writes one
        // attrName per entry in list order, so ppt_x comes before ppt_y.
        List<String> pts = new LinkedList<>();
        pts.add("ppt_x");
        pts.add("ppt_y");
        // Origin LAYOUT and RELATIVE edit mode apply to the path string, which starts at 0 0 and
        // ends, through four cubic curves, at -0.4674 0.9289; its timing matches the scale above.
        CTTLAnimateMotionBehavior bhv = buildAnimateMotionBehavior(aContext.getShapeId(), STTLTimeNodeFillType.HOLD, aContext.getDuration().getValue(), 0, 50000, null, STTLAnimateMotionBehaviorOrigin.LAYOUT, STTLAnimateMotionPathEditMode.RELATIVE, "M 0.0000 0.0000 C 0.03802 0.0 0.1441 0.02341 0.1826 0.0915 C 0.22118 0.15964 0.24705 0.31256 0.2318 0.4083 C 0.21649 0.50394 0.20747 0.57948 0.0908 0.6661 C -0.02552 0.75279 -0.37517 0.88508 -0.4674 0.9289", pts, aTreeBuilder);

        // fade out
        CTTLAnimateEffectBehavior effecBhv = createEffectBehavior(aContext.getShapeId(), STTLAnimateEffectTransition.OUT, "fade", new AnimTime(aContext.getDuration().getValue()), null, aTreeBuilder);
        // Hiding set; the fade built just above uses the full duration with no decel.
        CTTLSetBehavior setBhv = buildSetBehavior(aContext.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(aContext.getDuration().getValue() - 1), null, "style.visibility", "hidden", aTreeBuilder);

        childTnLst.addChild(scaleBhv);
        childTnLst.addChild(bhv);
        childTnLst.addChild(effecBhv);
        childTnLst.addChild(setBhv);
        return parallel;
    }

    /**
     * Wobble exit. x is animated to its own value and y moves linearly from ppt_y-1 to ppt_y+1
     * over the full duration, then the shape is hidden; there is no fade.
     */
    public static CTTLTimeNodeParallel buildWobbleEffect(SlideTimingContext aContext, TimingTreeBuilder aTreeBuilder) {
        CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData data = createNodeData(aContext, null, null, aTreeBuilder);
        parallel.setCommonTimeNodeData(data);
        CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
        data.addChild((DocElement) childTnLst);

        CTTLTimeAnimateValueList xTavLst = new CTTLTimeAnimateValueList("tavLst");
        xTavLst.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
        xTavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_x"));
        CTTLAnimateBehavior xAnimtBhv = buildAnimateBehavior(aContext.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(aContext.getDuration().getValue()), null, "ppt_x", xTavLst, aTreeBuilder);

        CTTLTimeAnimateValueList yTavLst = new CTTLTimeAnimateValueList("tavLst");
        // The y list starts at ppt_y-1 rather than at the current ppt_y, and ends one unit past it
        // on the other side.
        yTavLst.addChild(buildTimeAnimateValue(0, null, "ppt_y-1"));
        yTavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_y+1"));
        CTTLAnimateBehavior yAnimtBhv = buildAnimateBehavior(aContext.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(aContext.getDuration().getValue()), null, "ppt_y", yTavLst, aTreeBuilder);

        CTTLSetBehavior setBhv = buildSetBehavior(aContext.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(aContext.getDuration().getValue() - 1), null, "style.visibility", "hidden", aTreeBuilder);

        childTnLst.addChild(xAnimtBhv);
        childTnLst.addChild(yAnimtBhv);
        childTnLst.addChild(setBhv);
        return parallel;
    }

	/**
	 * Wipe-down exit. A ppt_y fall over the first third is followed by three upward arcs, each
	 * about a third the height of the one before. Matching squash scales fire at each landing,
	 * then a final fall with a downward wipe and the hiding set.
	 */
	public static CTTLTimeNodeParallel buildWipeDownEffect(SlideTimingContext context, TimingTreeBuilder timingTreeBuilder) {
		CTTLTimeNodeParallel elEffect = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createNodeData(context, null, null, timingTreeBuilder);
		elEffect.setCommonTimeNodeData(cTn);
		CTTimeNodeList elChildTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild((DocElement)elChildTnLst);
		// wipe(down) runs over the last 9% of the duration, delayed to 0.91 of it, with 50% accel;
		// the sixth argument of createEffectBehaviorTimed is accel.
		CTTLAnimateEffectBehavior effectInsert = createEffectBehaviorTimed(context.getShapeId(), STTLAnimateEffectTransition.OUT, "wipe(down)", new AnimTime((long)(context.getDuration().getValue() *.09)), new AnimTime((long)(context.getDuration().getValue() *.91)), AnimPercentage.ofValue(50000), null, timingTreeBuilder);

		CTTLTimeAnimateValueList tavLst1 = new CTTLTimeAnimateValueList("tavLst");
		tavLst1.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
		tavLst1.addChild(buildTimeAnimateValue(100000, null, "#ppt_x+0.25"));
		// x drifts to #ppt_x+0.25 over 0.911 of the duration from time 0. The time filter reshapes
		// progress: at 14% of the time x has made 31% of its move.
		CTTLAnimateBehavior effectAnimate1 = createAnimateBehavior(context.getShapeId(), new AnimTime((long)(context.getDuration().getValue() *.911)), AnimTime.ZERO, "0,0; 0.14,0.31; 0.43,0.73; 0.71,0.91; 1.0,1.0", "ppt_x", tavLst1, timingTreeBuilder);

		CTTLTimeAnimateValueList tavLst2 = new CTTLTimeAnimateValueList("tavLst");
		tavLst2.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
		tavLst2.addChild(buildTimeAnimateValue(100000, null, "ppt_x"));
		// After the drift ends at 0.911 of the duration, x is held for the remaining 0.089.
		CTTLAnimateBehavior effectAnimate2 = createAnimateBehavior(context.getShapeId(), new AnimTime((long)(context.getDuration().getValue() *.089)), new AnimTime((long)(context.getDuration().getValue() *.911)), null, "ppt_x", tavLst2, timingTreeBuilder);

		CTTLTimeAnimateValueList tavLst3 = new CTTLTimeAnimateValueList("tavLst");
		// The fall follows 0.333*sin(90 degrees * t): at 5000 (t = 0.05) that is 0.333*sin 4.5 =
		// 0.026, and at 50000 it is 0.236, reaching 0.333 at the end.
		tavLst3.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
		tavLst3.addChild(buildTimeAnimateValue(5000, null, "ppt_y+0.026"));
		tavLst3.addChild(buildTimeAnimateValue(10000, null, "ppt_y+0.052"));
		tavLst3.addChild(buildTimeAnimateValue(15000, null, "ppt_y+0.078"));
		tavLst3.addChild(buildTimeAnimateValue(20000, null, "ppt_y+0.103"));
		tavLst3.addChild(buildTimeAnimateValue(30000, null, "ppt_y+0.151"));
		tavLst3.addChild(buildTimeAnimateValue(40000, null, "ppt_y+0.196"));
		tavLst3.addChild(buildTimeAnimateValue(50000, null, "ppt_y+0.236"));
		tavLst3.addChild(buildTimeAnimateValue(60000, null, "ppt_y+0.270"));
		tavLst3.addChild(buildTimeAnimateValue(70000, null, "ppt_y+0.297"));
		tavLst3.addChild(buildTimeAnimateValue(80000, null, "ppt_y+0.317"));
		tavLst3.addChild(buildTimeAnimateValue(90000, null, "ppt_y+0.329"));
		tavLst3.addChild(buildTimeAnimateValue(100000, null, "ppt_y+0.333"));
		// The fall lasts 0.332 of the duration from time 0; its filter holds progress back early,
		// reaching only 0.2 at half the time and 1 at the end.
		CTTLAnimateBehavior effectAnimate3 = createAnimateBehavior(context.getShapeId(), new AnimTime((long)(context.getDuration().getValue() *.332)), AnimTime.ZERO, "0.0,0.0;0.25,0.07;0.50,0.2;0.75,0.467;1.0,1.0", "ppt_y", tavLst3, timingTreeBuilder);

		CTTLTimeAnimateValueList tavLst4 = new CTTLTimeAnimateValueList("tavLst");
		// First rebound: an arc of 0.111*sin(180 degrees * t), reaching -0.111 at 50000 and back
		// to ppt_y at 100000; negative offsets move toward smaller ppt_y.
		tavLst4.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
		tavLst4.addChild(buildTimeAnimateValue(10000, null, "ppt_y-0.034"));
		tavLst4.addChild(buildTimeAnimateValue(20000, null, "ppt_y-0.065"));
		tavLst4.addChild(buildTimeAnimateValue(30000, null, "ppt_y-0.090"));
		tavLst4.addChild(buildTimeAnimateValue(40000, null, "ppt_y-0.106"));
		tavLst4.addChild(buildTimeAnimateValue(50000, null, "ppt_y-0.111"));
		tavLst4.addChild(buildTimeAnimateValue(60000, null, "ppt_y-0.106"));
		tavLst4.addChild(buildTimeAnimateValue(70000, null, "ppt_y-0.090"));
		tavLst4.addChild(buildTimeAnimateValue(80000, null, "ppt_y-0.065"));
		tavLst4.addChild(buildTimeAnimateValue(90000, null, "ppt_y-0.034"));
		tavLst4.addChild(buildTimeAnimateValue(100000, null, "ppt_y"));
		// The first rebound starts at 0.332 of the duration, when the fall ends, and lasts another
		// 0.332; its filter is symmetric, with progress 0.5 at half the time.
		CTTLAnimateBehavior effectAnimate4 = createAnimateBehavior(context.getShapeId(), new AnimTime((long)(context.getDuration().getValue() *.332)), new AnimTime((long)(context.getDuration().getValue() *.332)), "0, 0; 0.125,0.2665; 0.25,0.4; 0.375,0.465; 0.5,0.5; 0.625,0.535; 0.75,0.6; 0.875,0.7335; 1,1", "ppt_y", tavLst4, timingTreeBuilder);

		CTTLTimeAnimateValueList tavLst5 = new CTTLTimeAnimateValueList("tavLst");
		// Second rebound reaches -0.037, one third of the first rebound's 0.111.
		tavLst5.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
		tavLst5.addChild(buildTimeAnimateValue(10000, null, "ppt_y-0.011"));
		tavLst5.addChild(buildTimeAnimateValue(20000, null, "ppt_y-0.022"));
		tavLst5.addChild(buildTimeAnimateValue(30000, null, "ppt_y-0.030"));
		tavLst5.addChild(buildTimeAnimateValue(40000, null, "ppt_y-0.035"));
		tavLst5.addChild(buildTimeAnimateValue(50000, null, "ppt_y-0.037"));
		tavLst5.addChild(buildTimeAnimateValue(60000, null, "ppt_y-0.035"));
		tavLst5.addChild(buildTimeAnimateValue(70000, null, "ppt_y-0.030"));
		tavLst5.addChild(buildTimeAnimateValue(80000, null, "ppt_y-0.022"));
		tavLst5.addChild(buildTimeAnimateValue(90000, null, "ppt_y-0.011"));
		tavLst5.addChild(buildTimeAnimateValue(100000, null, "ppt_y"));
		// Half as long as the first rebound, 0.166 of the duration, starting at 0.662 of it, with
		// the same symmetric filter.
		CTTLAnimateBehavior effectAnimate5 = createAnimateBehavior(context.getShapeId(), new AnimTime((long)(context.getDuration().getValue() *.166)), new AnimTime((long)(context.getDuration().getValue() *.662)), "0, 0; 0.125,0.2665; 0.25,0.4; 0.375,0.465; 0.5,0.5; 0.625,0.535; 0.75,0.6; 0.875,0.7335; 1,1", "ppt_y", tavLst5, timingTreeBuilder);

		CTTLTimeAnimateValueList tavLst6 = new CTTLTimeAnimateValueList("tavLst");
		// Third rebound reaches -0.0123, about one third of 0.037.
		tavLst6.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
		tavLst6.addChild(buildTimeAnimateValue(10000, null, "ppt_y-0.004"));
		tavLst6.addChild(buildTimeAnimateValue(20000, null, "ppt_y-0.007"));
		tavLst6.addChild(buildTimeAnimateValue(30000, null, "ppt_y-0.010"));
		tavLst6.addChild(buildTimeAnimateValue(40000, null, "ppt_y-0.012"));
		tavLst6.addChild(buildTimeAnimateValue(50000, null, "ppt_y-0.0123"));
		tavLst6.addChild(buildTimeAnimateValue(60000, null, "ppt_y-0.012"));
		tavLst6.addChild(buildTimeAnimateValue(70000, null, "ppt_y-0.010"));
		tavLst6.addChild(buildTimeAnimateValue(80000, null, "ppt_y-0.007"));
		tavLst6.addChild(buildTimeAnimateValue(90000, null, "ppt_y-0.004"));
		tavLst6.addChild(buildTimeAnimateValue(100000, null, "ppt_y"));
		// Lasts 0.082 of the duration, again about half the previous rebound, starting at 0.828 of
		// it.
		CTTLAnimateBehavior effectAnimate6 = createAnimateBehavior(context.getShapeId(), new AnimTime((long)(context.getDuration().getValue() *.082)), new AnimTime((long)(context.getDuration().getValue() *.828)), "0, 0; 0.125,0.2665; 0.25,0.4; 0.375,0.465; 0.5,0.5; 0.625,0.535; 0.75,0.6; 0.875,0.7335; 1,1", "ppt_y", tavLst6, timingTreeBuilder);

		CTTLTimeAnimateValueList tavLst7 = new CTTLTimeAnimateValueList("tavLst");
		tavLst7.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
		// Final fall by one shape height, ppt_y+ppt_h, during the same last 9% in which the wipe
		// runs.
		tavLst7.addChild(buildTimeAnimateValue(100000, null, "ppt_y+ppt_h"));
		CTTLAnimateBehavior effectAnimate7 = createAnimateBehavior(context.getShapeId(), new AnimTime((long)(context.getDuration().getValue() *.09)), new AnimTime((long)(context.getDuration().getValue() *.91)), null, "ppt_y", tavLst7, timingTreeBuilder);

		// First squash at the first landing: 0.013 of the duration starting at 0.31 of it, scaling
		// to 100% wide and 60% high. Null from values mean no from point is written, and fill
		// stays unset.
		CTTLAnimateScaleBehavior cSB = createScaleBehavior(context.getShapeId(), null, (int)(context.getDuration().getValue() *.013), (int)(context.getDuration().getValue() *.31), null, null, true, null, null, 100000, 60000, timingTreeBuilder);
		// Recovery to 100% high over 0.083 with 50% decel. It starts at 0.323, which is 0.31 +
		// 0.013, when the squash ends.
		CTTLAnimateScaleBehavior cSB60 = createScaleBehavior(context.getShapeId(), null, (int)(context.getDuration().getValue() *.083), (int)(context.getDuration().getValue() *.323), null, 50000, true, null, null, 100000, 100000, timingTreeBuilder);
		// The later pairs repeat the pattern with milder squashes, 80%, 90% and 95% high, and each
		// recovery starts 0.013 after its squash: 0.656 and 0.669, 0.821 and 0.834, 0.904 and
		// 0.917.
		CTTLAnimateScaleBehavior cSB70 = createScaleBehavior(context.getShapeId(), null, (int)(context.getDuration().getValue() *.013), (int)(context.getDuration().getValue() *.656), null, null, true, null, null, 100000, 80000, timingTreeBuilder);
		CTTLAnimateScaleBehavior cSB71 = createScaleBehavior(context.getShapeId(), null, (int)(context.getDuration().getValue() *.083), (int)(context.getDuration().getValue() *.669), null, 50000, true, null, null, 100000, 100000, timingTreeBuilder);
		CTTLAnimateScaleBehavior cSB80 = createScaleBehavior(context.getShapeId(), null, (int)(context.getDuration().getValue() *.013), (int)(context.getDuration().getValue() *.821), null, null, true, null, null, 100000, 90000, timingTreeBuilder);
		CTTLAnimateScaleBehavior cSB81 = createScaleBehavior(context.getShapeId(), null, (int)(context.getDuration().getValue() *.083), (int)(context.getDuration().getValue() *.834), null, 50000, true, null, null, 100000, 100000, timingTreeBuilder);
		CTTLAnimateScaleBehavior cSB90 = createScaleBehavior(context.getShapeId(), null, (int)(context.getDuration().getValue() *.013), (int)(context.getDuration().getValue() *.904), null, null, true, null, null, 100000, 95000, timingTreeBuilder);
		CTTLAnimateScaleBehavior cSB91 = createScaleBehavior(context.getShapeId(), null, (int)(context.getDuration().getValue() *.083), (int)(context.getDuration().getValue() *.917), null, 50000, true, null, null, 100000, 100000, timingTreeBuilder);
		
		// Hiding set at duration minus 1.
		CTTLSetBehavior cSBX = buildSetBehavior(context.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getValue() -1), null, "style.visibility", "hidden", timingTreeBuilder);
		
		// All seventeen children are appended in build order, so ids ascend from the wipe through
		// the animations and scales to the set.
		elChildTnLst.addChild(effectInsert);
		elChildTnLst.addChild(effectAnimate1);
		elChildTnLst.addChild(effectAnimate2);
		elChildTnLst.addChild(effectAnimate3);
		elChildTnLst.addChild(effectAnimate4);
		elChildTnLst.addChild(effectAnimate5);
		elChildTnLst.addChild(effectAnimate6);
		elChildTnLst.addChild(effectAnimate7);
		elChildTnLst.addChild(cSB);
		elChildTnLst.addChild(cSB60);
		elChildTnLst.addChild(cSB70);
		elChildTnLst.addChild(cSB71);
		elChildTnLst.addChild(cSB80);
		elChildTnLst.addChild(cSB81);
		elChildTnLst.addChild(cSB90);
		elChildTnLst.addChild(cSB91);
		elChildTnLst.addChild(cSBX);
		return elEffect;
	}
	
	/**
	 * Fade exit with motion: a fade with 50% decel over the full duration, then two halves. In the
	 * first the shape drops .1 and narrows to 5%; in the second it rises .1, moves right .4,
	 * widens and rotates to -90.
	 */
	public static CTTLTimeNodeParallel buildFadeEffect(SlideTimingContext context, TimingTreeBuilder timingTreeBuilder) {
		CTTLTimeNodeParallel elEffect = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createNodeData(context, null, null, timingTreeBuilder);
		elEffect.setCommonTimeNodeData(cTn);
		CTTimeNodeList elChildTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild((DocElement)elChildTnLst);
		// The fifth argument of createEffectBehavior is stored as decel, so this fade has a 50%
		// deceleration.
		CTTLAnimateEffectBehavior effectInsert = createEffectBehavior(context.getShapeId(), STTLAnimateEffectTransition.OUT, "fade", new AnimTime(context.getDuration().getValue()), AnimPercentage.ofValue(50000), timingTreeBuilder);

		CTTLTimeAnimateValueList tavYDownLst = new CTTLTimeAnimateValueList("tavLst");
		tavYDownLst.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
		tavYDownLst.addChild(buildTimeAnimateValue(100000, null, "ppt_y+.1"));
		// First half: duration half the total, delay 0, and 50000 in the accel position, moving to
		// ppt_y+.1.
		CTTLAnimateBehavior effectAnimate1 = buildAnimateBehaviorFull(context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue() /2), new AnimTime(0L), AnimPercentage.ofValue(50000), null, "ppt_y", tavYDownLst, timingTreeBuilder);

		CTTLTimeAnimateValueList tavYUpLst = new CTTLTimeAnimateValueList("tavLst");
		tavYUpLst.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
		tavYUpLst.addChild(buildTimeAnimateValue(100000, null, "ppt_y-.1"));
		// Second half: same length, delayed by half the total, with 50% decel, moving up by .1.
		CTTLAnimateBehavior effectAnimate2 = buildAnimateBehaviorFull(context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue() /2), new AnimTime(context.getDuration().getValue() /2), null, AnimPercentage.ofValue(50000), "ppt_y", tavYUpLst, timingTreeBuilder);

		CTTLTimeAnimateValueList tavXEffectLst = new CTTLTimeAnimateValueList("tavLst");
		tavXEffectLst.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
		tavXEffectLst.addChild(buildTimeAnimateValue(100000, null, "ppt_x+.4"));
		// x moves right by .4 only in the second half, with 50% accel.
		CTTLAnimateBehavior effectAnimate3 = buildAnimateBehaviorFull(context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue() /2), new AnimTime(context.getDuration().getValue() /2), AnimPercentage.ofValue(50000), null, "ppt_x", tavXEffectLst, timingTreeBuilder);

		CTTLTimeAnimateValueList tavHEffectLst = new CTTLTimeAnimateValueList("tavLst");
		tavHEffectLst.addChild(buildTimeAnimateValue(0, null, "ppt_h"));
		tavHEffectLst.addChild(buildTimeAnimateValue(100000, null, "ppt_h"));
		// Height held at ppt_h for the full duration with no delay and no easing.
		CTTLAnimateBehavior effectAnimate4 = buildAnimateBehaviorFull(context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null, null, null, "ppt_h", tavHEffectLst, timingTreeBuilder);

		CTTLTimeAnimateValueList tavWShrinkLst = new CTTLTimeAnimateValueList("tavLst");
		tavWShrinkLst.addChild(buildTimeAnimateValue(0, null, "ppt_w"));
		tavWShrinkLst.addChild(buildTimeAnimateValue(100000, null, "ppt_w*.05"));
		// Width shrinks to 5% in the first half with 50% accel.
		CTTLAnimateBehavior effectAnimate5 = buildAnimateBehaviorFull(context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue() /2), AnimTime.ZERO, AnimPercentage.ofValue(50000), null, "ppt_w", tavWShrinkLst, timingTreeBuilder);

		CTTLTimeAnimateValueList tavWGrowLst = new CTTLTimeAnimateValueList("tavLst");
		tavWGrowLst.addChild(buildTimeAnimateValue(0, null, "ppt_w"));
		// ppt_w/.05 is twenty times ppt_w; the second-half width animation runs toward it with 50%
		// decel.
		tavWGrowLst.addChild(buildTimeAnimateValue(100000, null, "ppt_w/.05"));
		CTTLAnimateBehavior effectAnimate6 = buildAnimateBehaviorFull(context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue() /2), new AnimTime(context.getDuration().getValue() /2), null, AnimPercentage.ofValue(50000), "ppt_w", tavWGrowLst, timingTreeBuilder);

		CTTLTimeAnimateValueList tavRotationLst = new CTTLTimeAnimateValueList("tavLst");
		tavRotationLst.addChild(buildTimeAnimateValue(0, null, new Float(0.0F)));
		tavRotationLst.addChild(buildTimeAnimateValue(100000, null, new Float(-90.0F)));
		// Rotation from 0 to -90 over the second half with 50% accel.
		CTTLAnimateBehavior effectAnimate7 = buildAnimateBehaviorFull(context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue() /2), new AnimTime(context.getDuration().getValue() /2), AnimPercentage.ofValue(50000), null, "style.rotation", tavRotationLst, timingTreeBuilder);

		CTTLSetBehavior cSBX = buildSetBehavior(context.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getValue() -1), null, "style.visibility", "hidden", timingTreeBuilder);
		
		elChildTnLst.addChild(effectInsert);
		elChildTnLst.addChild(effectAnimate1);
		elChildTnLst.addChild(effectAnimate2);
		elChildTnLst.addChild(effectAnimate3);
		elChildTnLst.addChild(effectAnimate4);
		elChildTnLst.addChild(effectAnimate5);
		elChildTnLst.addChild(effectAnimate6);
		elChildTnLst.addChild(effectAnimate7);
		elChildTnLst.addChild(cSBX);
		return elEffect;
	}
	


    /**
     * Zoom exit whose width, height and optional position lists depend on the context's direction;
     * only OutToScreenCenter and InToScreenBottom add position animations.
     */
    public static CTTLTimeNodeParallel createZoomEffect(SlideTimingContext context,
            TimingTreeBuilder builder) {
        CTTLTimeNodeParallel parallelTimeNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData cTn1Data = createNodeData(context, null, null, builder);
        parallelTimeNode.setCommonTimeNodeData(cTn1Data);

        // childTnLst
        CTTimeNodeList timeNodeList = new CTTimeNodeList("childTnLst");
        cTn1Data.addChild((DocElement) timeNodeList);

        // width and height animations, position ones only for some directions
        CTTLAnimateBehavior animW = null;
        // Position behaviors stay null unless the switch creates their value lists, and null ones
        // are skipped when children are added.
        CTTLAnimateBehavior animH = null;
        CTTLAnimateBehavior animX = null;
        CTTLAnimateBehavior animY = null;

        // tavLst
        // value lists for width and height, position lists are created on demand
        CTTLTimeAnimateValueList tavListW = new CTTLTimeAnimateValueList("tavLst");
        CTTLTimeAnimateValueList tavListH = new CTTLTimeAnimateValueList("tavLst");
        CTTLTimeAnimateValueList tavListX = null;
        CTTLTimeAnimateValueList tavListY = null;

        // A direction with no case leaves tavListW and tavListH empty, so the width and height
        // behaviors are still built, with empty value lists.
        switch (context.getDirection()) {
        case In:
            // In: width and height collapse to 0 from #ppt_w and #ppt_h.
            tavListW.addChild(buildTimeAnimateValue(0, null, "#ppt_w"));
            tavListW.addChild(buildTimeAnimateValue(100000, null, new Float(0)));
            tavListH.addChild(buildTimeAnimateValue(0, null, "#ppt_h"));
            tavListH.addChild(buildTimeAnimateValue(100000, null, new Float(0)));
            break;

        // Collapses like In and also moves the center to the fixed point 0.5, 0.5, given as Float
        // values.
        case OutToScreenCenter:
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

        // Shrinks both dimensions to two thirds.
        case InSlightly:
            tavListW.addChild(buildTimeAnimateValue(0, null, "ppt_w"));
            tavListW.addChild(buildTimeAnimateValue(100000, null, "2/3*ppt_w"));
            tavListH.addChild(buildTimeAnimateValue(0, null, "ppt_h"));
            tavListH.addChild(buildTimeAnimateValue(100000, null, "2/3*ppt_h"));
            break;

        // Grows both dimensions to four times their size.
        case Out:
            tavListW.addChild(buildTimeAnimateValue(0, null, "ppt_w"));
            tavListW.addChild(buildTimeAnimateValue(100000, null, "4*ppt_w"));
            tavListH.addChild(buildTimeAnimateValue(0, null, "ppt_h"));
            tavListH.addChild(buildTimeAnimateValue(100000, null, "4*ppt_h"));
            break;

        // The factor (6*min(max(ppt_w*ppt_h,.3),1)-7.4)/-.7 depends on the shape's area clamped to
        // .3..1: area .3 gives (1.8-7.4)/-.7 = 8 and area 1 gives (6-7.4)/-.7 = 2, so smaller
        // shapes grow more.
        case InToScreenBottom:
            tavListW.addChild(buildTimeAnimateValue(0, null,
                    "ppt_w"));
            tavListW.addChild(buildTimeAnimateValue(100000, null,
                    "(6*min(max(ppt_w*ppt_h,.3),1)-7.4)/-.7*ppt_w"));
            tavListH.addChild(buildTimeAnimateValue(0, null,
                    "ppt_h"));
            tavListH.addChild(buildTimeAnimateValue(100000, null,
                    "(6*min(max(ppt_w*ppt_h,.3),1)-7.4)/-.7*ppt_h"));
            // also move vertically
            tavListY = new CTTLTimeAnimateValueList("tavLst");
            // y ends at 1 plus the same factor times ppt_h/2; for area 1 and ppt_h .5 that is 1 +
            // 2*.5/2 = 1.5.
            tavListY.addChild(buildTimeAnimateValue(0, null,
                    "ppt_y"));
            tavListY.addChild(buildTimeAnimateValue(100000, null,
                    "1+(6*min(max(ppt_w*ppt_h,.3),1)-7.4)/-.7*ppt_h/2"));
            break;

        // Grows both dimensions to four thirds.
        case OutSlightly:
            tavListW.addChild(buildTimeAnimateValue(0, null,
                    "ppt_w"));
            tavListW.addChild(buildTimeAnimateValue(100000, null, "4/3*ppt_w"));
            tavListH.addChild(buildTimeAnimateValue(0, null,
                    "ppt_h"));
            tavListH.addChild(buildTimeAnimateValue(100000, null, "4/3*ppt_h"));
            break;

        default:
            break;
        }

        // Width and height behaviors are always built, from whatever the switch put in their
        // lists.
        animW = buildAnimateBehavior((long) context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null,
                "ppt_w", tavListW, builder);
        animH = buildAnimateBehavior((long) context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null,
                "ppt_h", tavListH, builder);
        // Only directions that created tavListX get an x behavior, so no id is spent on an unused
        // one.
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
        // Hiding set at duration minus 1.
        CTTLSetBehavior setB = buildSetBehavior((long) context.getShapeId(), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getValue() - 1), null,
                "style.visibility", "hidden", builder);

        // add them to timeNodeList
        timeNodeList.addChild(animW);
        timeNodeList.addChild(animH);
        // Null position behaviors are skipped, so the child list holds two to four animations
        // before the set.
        if (animX != null) {
            timeNodeList.addChild(animX);
        }
        if (animY != null) {
            timeNodeList.addChild(animY);
        }
        timeNodeList.addChild(setB);

        return parallelTimeNode;
    }

    /**
     * Fade-grow exit. The root has a 100% accel; width grows by .3 while height is held, a fade
     * runs over the full duration, then the hiding set.
     */
    public static CTTLTimeNodeParallel createFadeGrowEffect(SlideTimingContext context,
            TimingTreeBuilder builder) {
        CTTLTimeNodeParallel parallelTimeNode = new CTTLTimeNodeParallel("par");
        // 100000 fills the accel argument, giving the root cTn full acceleration.
        CTTLCommonTimeNodeData cTn1Data = createNodeData(context, 100000, null, builder);
        parallelTimeNode.setCommonTimeNodeData(cTn1Data);

        // childTnLst
        CTTimeNodeList timeNodeList = new CTTimeNodeList("childTnLst");
        cTn1Data.addChild((DocElement) timeNodeList);

        // tavLst
        // width grows, height stays
        CTTLTimeAnimateValueList tavListW = new CTTLTimeAnimateValueList("tavLst");
        tavListW.addChild(buildTimeAnimateValue(0, null, "ppt_w"));
        // ppt_w+.3 adds a fixed .3 to the width rather than scaling it.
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
     * Spin-shrink exit. The root has a 100% accel; width and height go to 0 and rotation to 360
     * degrees, with a fade, all over the full duration.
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
        // 360 is one full turn of style.rotation.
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
     * Fade-bounce exit: a full-duration fade, x held, a small lift over the first 10% that
     * decelerates, then a fall by 1 on ppt_y over the remaining 90% that accelerates.
     */
    public static CTTLTimeNodeParallel createFadeBounceEffect(SlideTimingContext context,
            TimingTreeBuilder builder) {
        CTTLTimeNodeParallel parallelTimeNode = new CTTLTimeNodeParallel("par");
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
        // Lift of .03 toward smaller ppt_y.
        tavListY.addChild(buildTimeAnimateValue(100000, null,
                "ppt_y-.03"));

        CTTLAnimateBehavior animX = buildAnimateBehavior((long) context.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "ppt_x", tavListX, builder);
        // Duration 0.1 of the total with a percentage of 100000, which buildAnimateBehavior passes
        // as decel, so the lift slows to a stop.
        CTTLAnimateBehavior animY = buildAnimateBehavior((long) context.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime((long) (context.getDuration().getValue() * 0.1)), AnimPercentage.ofValue(100000),
                "ppt_y", tavListY, builder);
        // second phase: fall down
        tavListY = new CTTLTimeAnimateValueList("tavLst");
        // Entries for the fall go into a new list; tavListY was reassigned just above because the
        // first list is already the tavLst of animY.
        tavListY.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
        tavListY.addChild(buildTimeAnimateValue(100000, null, "ppt_y+1"));

        CTTLAnimateBehavior animY1 = null;
        // Built with setters rather than a helper; its cTn combines fill HOLD, an accel and a
        // delay with a value list.
        animY1 = new CTTLAnimateBehavior("anim");
        animY1.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
        animY1.setValueType(STTLAnimateBehaviorValueType.NUMBER);

        // the second phase takes the remaining 90% and starts after the first 10%
        CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
        // Duration 0.9 of the total, accel 100% and fill HOLD; for a 1000 duration the fall lasts
        // 900.
        CTTLCommonTimeNodeData lastTimeNode = createTimeDataWithPercent(new AnimTime(
                (long) (context.getDuration().getValue() * 0.9)), AnimPercentage.ofValue(100000), null,
                STTLTimeNodeFillType.HOLD, builder);
        // Starts at 0.1 of the duration, when the lift ends; for 1000 that is 100, so 100 + 900
        // fills the whole effect.
        lastTimeNode.addChild((DocElement) buildTimeConditionList(new AnimTime((long) (context.getDuration().getValue() * 0.1))));

        CTTLTimeTargetElement attrTable = buildTargetElement((long) context.getShapeId());
        CTTLBehaviorAttributeNameList attrList = buildAttributeNameList("ppt_y");
        // The setters place cTn, target and attribute list on cBhvr, which the helpers do through
        // addChild calls.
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
        timeNodeList.addChild(animX);
        timeNodeList.addChild(animY);
        // The fall is appended after the lift, and the hiding set goes last.
        timeNodeList.addChild(animY1);
        timeNodeList.addChild(setB);

        return parallelTimeNode;
    }

    /**
     * Spin-out exit that builds its root cTn inline instead of calling createNodeData: fill is
     * always HOLD and no repeat count is written. Width and height then shrink to 0 while the
     * shape rotates 90 degrees and fades.
     */
    public static CTTLTimeNodeParallel createSpinOutEffect(SlideTimingContext context,
            TimingTreeBuilder builder) {
        CTTLTimeNodeParallel parallelTimeNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData cTn1Data = new CTTLCommonTimeNodeData("cTn");
        // The id is taken before any child's, so the root keeps the lowest id, as with
        // createNodeData.
        cTn1Data.setId(builder.nextId());
        cTn1Data.setFill(STTLTimeNodeFillType.HOLD);
        cTn1Data.setPresetId(context.getPresetId());
        cTn1Data.setPresetClass(STTLTimeNodePresetClassType.EXIT);
        cTn1Data.setPresetSubtype(context.getDirection().getPresetSubtype());
        STTLTimeNodeType nodeType = null;
        // A trigger type other than these three leaves nodeType null, and that null is still
        // passed to setNodeType.
        switch (context.getTriggerType()) {
        case AfterPrevious:
            nodeType = STTLTimeNodeType.AFTER_EFFECT;
            break;
        case WithPrevious:
            nodeType = STTLTimeNodeType.WITH_EFFECT;
            break;
        case OnClick:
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
        // The child list is added after the start condition, the same order createNodeData
        // produces.
        cTn1Data.addChild((DocElement) timeNodeList);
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
        // 90 degrees, a quarter turn.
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
     * Fade-slide exit: x moves left .2, y is held, a fade runs, and the shape is hidden.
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

        // The fade lasts duration minus 1, so it ends at the moment the hiding set starts.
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
/**
 * 전환효과와 관련된 root time node 를 생성하는 모듈.
 */
    
    /**
     * <p>
     * 다음과 같이 fade slide-out 효과를 위한 시간 정보를 생성한다.(순서대로 각 속성의 exsl:value 값)
     * <ul>
     * 	<li>animEffect : fade / out</li>
     * 	<li>anim : ppt_x / ppt_x / ppt_x</li>
     * 	<li>anim : ppt_y / ppt_y / ppt_y+.1</li>
     * 	<li>set  : style.visibility / hidden</li>
     * </ul>
     * </p>
     * 
     * @param spec 슬라이드 전환효과 정보
     * @param set id를 얻기 위한 set.
     * @return 시간 정보
     */
    public static CTTLTimeNodeParallel createFadeSlideOut(
			SlideTimingContext spec, TimingTreeBuilder set) {
        
        // Fade-slide-down exit: a fade, x held, y moving down .1, then the hiding set. Each child
        // is built and appended inside its own block.
        CTTLTimeNodeParallel parTimeNode = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData cTn = createNodeData(spec, null, null, set);
        parTimeNode.setCommonTimeNodeData(cTn);
        
        CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
        cTn.addChild((DocElement) childTnLst);
        
        // <p:animEffect filter="fade" transition="out">
        {
        	// Fade over the full duration with no easing; built first, so it takes the first child
        	// id.
        	CTTLAnimateEffectBehavior anim = createEffectBehavior(spec.getShapeId(), STTLAnimateEffectTransition.OUT, 
        			"fade", new AnimTime(spec.getDuration().getValue()), null, set);
	       	childTnLst.addChild(anim);
        }
        
        // <p:anim calcmode="lin" valueType="num">
        {
        	CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
	        tavLst.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
	        tavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_x"));
	        CTTLAnimateBehavior anim = buildAnimateBehavior(spec.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
	        		STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(spec.getDuration().getValue()), null, "ppt_x", tavLst, set);
	        childTnLst.addChild(anim);
        }

        // <p:anim calcmode="lin" valueType="num">
        {
	        CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
	        tavLst.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
	        // Moves y by +.1 over the full duration.
	        tavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_y+.1"));
	        CTTLAnimateBehavior anim = buildAnimateBehavior(spec.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
	        		STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(spec.getDuration().getValue()), null, "ppt_y", tavLst, set);
	        childTnLst.addChild(anim);
        }
                
        // <p:set>
        // 	<p:cBhvr>
        // 		<p:cTn fill="hold"/>
        // 		<p:tgtEl>
        // 			<p:spTgt spid="..."/>
        // 		</p:tgtEl>
        // 		<p:attrNameLst>
        // 			<p:attrName>style.visibility</p:attrName>
        // 		</p:attrNameLst>
        // 	</p:cBhvr>
        // 	<p:to>
        // 		<p:strVal val="hidden"/>
        // 	</p:to>
        // </p:set>
        {
            // The local is called set_ because a local named set would clash with the
            // TimingTreeBuilder parameter of that name.
            CTTLSetBehavior set_ = buildSetBehavior(spec.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, 
            		new AnimTime(spec.getDuration().getValue() - 1), null, "style.visibility", "hidden", set);
            childTnLst.addChild(set_);
        }
        
        return parTimeNode;
    }
    
    /**
     * Collapse effect를 위한 시간 정보를 생성한다.
     * 
     * @param spec     슬라이드 전환효과 정보
     * @param set id를 얻기 위한 set.
     * @return 시간 정보
     */
	public static CTTLTimeNodeParallel createExpandEffect(
			SlideTimingContext spec, TimingTreeBuilder set) {
    	
        // Collapse exit. Width or height goes to 0 while the center moves by half the size toward
        // the chosen edge, so the shape folds onto that edge; other directions collapse the width
        // about the center.
        CTTLTimeNodeParallel parTimeNode = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData cTn = createNodeData(spec, null, null, set);
        parTimeNode.setCommonTimeNodeData(cTn);
        
        CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
        cTn.addChild((DocElement) childTnLst);
        
    	// x and y lists exist only for the four edge directions; w and h are filled in every case.
    	CTTLTimeAnimateValueList x = null;
    	CTTLTimeAnimateValueList y = null;
    	CTTLTimeAnimateValueList w = new CTTLTimeAnimateValueList("tavLst");
    	CTTLTimeAnimateValueList h = new CTTLTimeAnimateValueList("tavLst");
    	
        switch (spec.getDirection()) {
        // LeftTo: the center ends at #ppt_x-#ppt_w/2, the original left edge, while the width
        // reaches 0; for x .5 and width .2 the shape folds onto .4.
        case LeftTo:
        	x = new CTTLTimeAnimateValueList("tavLst");
        	x.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	x.addChild(buildTimeAnimateValue(100000, null, "#ppt_x-#ppt_w/2"));
        	
        	y = new CTTLTimeAnimateValueList("tavLst");
        	y.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
        	y.addChild(buildTimeAnimateValue(100000, null, "#ppt_y"));
        	
        	w.addChild(buildTimeAnimateValue(0, null, "#ppt_w"));
        	w.addChild(buildTimeAnimateValue(100000, null, new Float(0.f)));
        	
        	h.addChild(buildTimeAnimateValue(0, null, "#ppt_h"));
        	h.addChild(buildTimeAnimateValue(100000, null, "#ppt_h"));
			break;
        // TopTo: height reaches 0 and y moves up by half the height, onto the original top edge.
        case TopTo:
        	x = new CTTLTimeAnimateValueList("tavLst");
        	x.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	x.addChild(buildTimeAnimateValue(100000, null, "#ppt_x"));
        	
        	y = new CTTLTimeAnimateValueList("tavLst");
        	y.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
        	y.addChild(buildTimeAnimateValue(100000, null, "#ppt_y-#ppt_h/2"));
        	
        	w.addChild(buildTimeAnimateValue(0, null, "#ppt_w"));
        	w.addChild(buildTimeAnimateValue(100000, null, "#ppt_w"));
        	
        	h.addChild(buildTimeAnimateValue(0, null, "#ppt_h"));
        	h.addChild(buildTimeAnimateValue(100000, null, new Float(0.f)));
			break;
        // RightTo mirrors LeftTo, folding onto the right edge at #ppt_x+#ppt_w/2.
        case RightTo:
        	x = new CTTLTimeAnimateValueList("tavLst");
        	x.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	x.addChild(buildTimeAnimateValue(100000, null, "#ppt_x+#ppt_w/2"));
        	
        	y = new CTTLTimeAnimateValueList("tavLst");
        	y.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
        	y.addChild(buildTimeAnimateValue(100000, null, "#ppt_y"));
        	
        	w.addChild(buildTimeAnimateValue(0, null, "#ppt_w"));
        	w.addChild(buildTimeAnimateValue(100000, null, new Float(0.f)));
        	
        	h.addChild(buildTimeAnimateValue(0, null, "#ppt_h"));
        	h.addChild(buildTimeAnimateValue(100000, null, "#ppt_h"));
			break;
        // BottomTo folds onto the bottom edge at #ppt_y+#ppt_h/2.
        case BottomTo:
        	x = new CTTLTimeAnimateValueList("tavLst");
        	x.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	x.addChild(buildTimeAnimateValue(100000, null, "#ppt_x"));
        	
        	y = new CTTLTimeAnimateValueList("tavLst");
        	y.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
        	y.addChild(buildTimeAnimateValue(100000, null, "#ppt_y+#ppt_h/2"));
        	
        	w.addChild(buildTimeAnimateValue(0, null, "#ppt_w"));
        	w.addChild(buildTimeAnimateValue(100000, null, "#ppt_w"));
        	
        	h.addChild(buildTimeAnimateValue(0, null, "#ppt_h"));
        	h.addChild(buildTimeAnimateValue(100000, null, new Float(0.f)));
			break;
        // Any other direction: no position lists; width shrinks to 0 and height is held, so the
        // shape narrows about its center.
        default:
        	// center
        	w.addChild(buildTimeAnimateValue(0, null, "#ppt_w"));
        	w.addChild(buildTimeAnimateValue(100000, null, new Float(0.f)));
        	
        	h.addChild(buildTimeAnimateValue(0, null, "#ppt_h"));
        	h.addChild(buildTimeAnimateValue(100000, null, "#ppt_h"));
			break;
        }
        
        // <p:anim calcmode="lin" valueType="num">
        CTTLAnimateBehavior animX = null;
        // Position behaviors are built only when the switch made their lists, and only those are
        // appended below.
        if (x != null) {
	        animX = buildAnimateBehavior(spec.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
	        		STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(spec.getDuration().getValue()), null, "ppt_x", x, set);
        }
        
        CTTLAnimateBehavior animY = null;
        if (y != null) {
	        animY = buildAnimateBehavior(spec.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
	        		STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(spec.getDuration().getValue()), null, "ppt_y", y, set);
        }
        
        CTTLAnimateBehavior animW = buildAnimateBehavior(spec.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
        		STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(spec.getDuration().getValue()), null, "ppt_w", w, set);
        
        CTTLAnimateBehavior animH = buildAnimateBehavior(spec.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
        		STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(spec.getDuration().getValue()), null, "ppt_h", h, set);
        

        // <p:set>
        // 	<p:cBhvr>
        // 		<p:cTn fill="hold"/>
        // 		<p:tgtEl>
        // 			<p:spTgt spid="..."/>
        // 		</p:tgtEl>
        // 		<p:attrNameLst>
        // 			<p:attrName>style.visibility</p:attrName>
        // 		</p:attrNameLst>
        // 	</p:cBhvr>
        // 	<p:to>
        // 		<p:strVal val="hidden"/>
        // 	</p:to>
        // </p:set>
        CTTLSetBehavior set_ = buildSetBehavior(spec.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD,
        		new AnimTime(spec.getDuration().getValue() - 1), null, "style.visibility", "hidden", set);

        // x and y come first when present, then width, height and the set.
        if (animX != null) {
            childTnLst.addChild(animX);
        }
        if (animY != null) {
            childTnLst.addChild(animY);
        }
        
        childTnLst.addChild(animW);
        childTnLst.addChild(animH);
        childTnLst.addChild(set_);
        
        return parTimeNode;
	}

    /**
     * Bounce effect를 위한 시간 정보를 생성한다.
     *
     * @param spec     슬라이드 전환효과 정보
     * @param set id를 얻기 위한 set.
     * @return 시간 정보
     */
    public static CTTLTimeNodeParallel createBounceEffect(
			SlideTimingContext spec, TimingTreeBuilder set) {

    	// Bounce exit. Over the first 60% the shape moves along a half circle of radius 0.155,
    	// then holds for 40%, and it fades in the last 10% before being hidden.
    	CTTLTimeNodeParallel parTimeNode = new CTTLTimeNodeParallel("par");
	    
	    CTTLCommonTimeNodeData cTn = createNodeData(spec, null, null, set);
	    parTimeNode.setCommonTimeNodeData(cTn);
	    
	    CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
	    cTn.addChild((DocElement) childTnLst);
	    
	    {
	    	// <p:anim calcmode="lin" valueType="num">
		    CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
		    // x offsets follow 0.155*sin(180 degrees * t): at 5000, t = 0.05, sin 9 degrees times
		    // 0.155 is 0.0242. The peak of 0.155 comes at 50000, and x is back at ppt_x at the
		    // end.
		    tavLst.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
		    tavLst.addChild(buildTimeAnimateValue(5000, null, "ppt_x+0.0242"));
		    tavLst.addChild(buildTimeAnimateValue(10000, null, "ppt_x+0.0479"));
		    tavLst.addChild(buildTimeAnimateValue(15000, null, "ppt_x+0.0704"));
		    tavLst.addChild(buildTimeAnimateValue(20000, null, "ppt_x+0.0911"));
		    tavLst.addChild(buildTimeAnimateValue(25000, null, "ppt_x+0.1096"));
		    tavLst.addChild(buildTimeAnimateValue(30000, null, "ppt_x+0.1254"));
		    tavLst.addChild(buildTimeAnimateValue(35000, null, "ppt_x+0.1381"));
		    tavLst.addChild(buildTimeAnimateValue(40000, null, "ppt_x+0.1474"));
		    tavLst.addChild(buildTimeAnimateValue(45000, null, "ppt_x+0.1531"));
		    tavLst.addChild(buildTimeAnimateValue(50000, null, "ppt_x+0.1550"));
		    tavLst.addChild(buildTimeAnimateValue(55000, null, "ppt_x+0.1531"));
		    tavLst.addChild(buildTimeAnimateValue(60000, null, "ppt_x+0.1474"));
		    tavLst.addChild(buildTimeAnimateValue(65000, null, "ppt_x+0.1381"));
		    tavLst.addChild(buildTimeAnimateValue(70000, null, "#ppt_x+0.1254"));
		    tavLst.addChild(buildTimeAnimateValue(75000, null, "ppt_x+0.1096"));
		    tavLst.addChild(buildTimeAnimateValue(80000, null, "ppt_x+0.0911"));
		    tavLst.addChild(buildTimeAnimateValue(85000, null, "ppt_x+0.0704"));
		    tavLst.addChild(buildTimeAnimateValue(90000, null, "ppt_x+0.0479"));
		    tavLst.addChild(buildTimeAnimateValue(95000, null, "ppt_x+0.0242"));
		    tavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_x"));
		    
	        // Built with setters and addChild directly; its cTn combines fill HOLD, a duration of
	        // 0.6 of the total, a 50% decel and a zero delay.
	        CTTLAnimateBehavior anim = new CTTLAnimateBehavior("anim");
	        anim.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
	        anim.setValueType(STTLAnimateBehaviorValueType.NUMBER);

		    {
		    	CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		    	
		    	CTTLCommonTimeNodeData cTn_ = new CTTLCommonTimeNodeData("cTn");
		    	cTn_.setId(set.nextId());
		    	cTn_.setFill(STTLTimeNodeFillType.HOLD);
		    	// For a 1000 duration this is 600; the cast truncates any fraction.
		    	cTn_.setDur(new AnimTime((long)(spec.getDuration().getValue() * 0.6)));
		    	// 50% decel, so the motion slows through the second half of its 0.6.
		    	cTn_.setDecel(AnimPercentage.ofValue(50000));
		    	// Delay 0 still writes a stCondLst, unlike helpers that skip a null delay.
		    	cTn_.addChild((DocElement) buildTimeConditionList(new AnimTime(0L)));
		    	
		    	CTTLTimeTargetElement lTgtEl = buildTargetElement(spec.getShapeId());
		    	CTTLBehaviorAttributeNameList attrNameLst = buildAttributeNameList("ppt_x");
		    	// cBhvr's children go in the order cTn, target, attribute list, the same order the
		    	// helpers use.
		    	cBhvr.addChild(cTn_);
		    	cBhvr.addChild(lTgtEl);
		    	cBhvr.addChild(attrNameLst);
		    	
		    	anim.setCBhvr(cBhvr);
		    }
		    anim.setTavLst(tavLst);
	        
		    childTnLst.addChild(anim);
	    }
	    
	    {
	    	// <p:anim calcmode="lin" valueType="num">
	    	CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
	    	// Second x behavior holds ppt_x for the remaining 40%.
	    	tavLst.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
	    	tavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_x"));
	    	
	        CTTLAnimateBehavior anim = new CTTLAnimateBehavior("anim");
	        anim.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
	        anim.setValueType(STTLAnimateBehaviorValueType.NUMBER);

	        {
		        CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		
		        CTTLCommonTimeNodeData cTn_ = new CTTLCommonTimeNodeData("cTn");
		        cTn_.setId(set.nextId());
		        cTn_.setFill(STTLTimeNodeFillType.HOLD);
		        // Duration 0.4 of the total, starting at 0.6, so for 1000 it runs from 600 to
		        // 1000.
		        cTn_.setDur(new AnimTime((long)(spec.getDuration().getValue() * 0.4)));
		        cTn_.addChild((DocElement) buildTimeConditionList(new AnimTime((long)(spec.getDuration().getValue() * 0.6))));
		
		        CTTLTimeTargetElement lTgtEl = buildTargetElement(spec.getShapeId());
		        CTTLBehaviorAttributeNameList attrNameLst = buildAttributeNameList("ppt_x");
		        cBhvr.addChild(cTn_);
		        cBhvr.addChild(lTgtEl);
		        cBhvr.addChild(attrNameLst);
	
		        anim.setCBhvr(cBhvr);
	        }
	        anim.setTavLst(tavLst);
	        
	        childTnLst.addChild(anim);
	    }
	    
	    {
	        // <p:anim calcmode="lin" valueType="num">
	    	CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
	    	// y offsets follow 0.155*(1 - cos(180 degrees * t)): 0.0019 at t = 0.05, 0.155 at the
	    	// middle and 0.31 at the end. With the x list this traces a half circle of radius
	    	// 0.155 ending 0.31 lower.
	    	tavLst.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
	    	tavLst.addChild(buildTimeAnimateValue(5000, null, "ppt_y+0.0019"));
	    	tavLst.addChild(buildTimeAnimateValue(10000, null, "ppt_y+0.0076"));
	    	tavLst.addChild(buildTimeAnimateValue(15000, null, "ppt_y+0.0169"));
	    	tavLst.addChild(buildTimeAnimateValue(20000, null, "ppt_y+0.0296"));
	    	tavLst.addChild(buildTimeAnimateValue(25000, null, "ppt_y+0.0454"));
	    	tavLst.addChild(buildTimeAnimateValue(30000, null, "ppt_y+0.0639"));
	    	tavLst.addChild(buildTimeAnimateValue(35000, null, "ppt_y+0.0846"));
	    	tavLst.addChild(buildTimeAnimateValue(40000, null, "ppt_y+0.1071"));
	    	tavLst.addChild(buildTimeAnimateValue(45000, null, "ppt_y+0.1307"));
	    	tavLst.addChild(buildTimeAnimateValue(50000, null, "ppt_y+0.155"));
	    	tavLst.addChild(buildTimeAnimateValue(55000, null, "ppt_y+0.1792"));
	    	tavLst.addChild(buildTimeAnimateValue(60000, null, "ppt_y+0.2029"));
	    	tavLst.addChild(buildTimeAnimateValue(65000, null, "ppt_y+0.2253"));
	    	tavLst.addChild(buildTimeAnimateValue(70000, null, "ppt_y+0.2461"));
	    	tavLst.addChild(buildTimeAnimateValue(75000, null, "ppt_y+0.2646"));
	    	tavLst.addChild(buildTimeAnimateValue(80000, null, "ppt_y+0.2804"));
	    	tavLst.addChild(buildTimeAnimateValue(85000, null, "ppt_y+0.2931"));
	    	tavLst.addChild(buildTimeAnimateValue(90000, null, "ppt_y+0.3024"));
	    	tavLst.addChild(buildTimeAnimateValue(95000, null, "ppt_y+0.308"));
	    	tavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_y+0.31"));
	    	
	        CTTLAnimateBehavior anim = new CTTLAnimateBehavior("anim");
	        anim.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
	        anim.setValueType(STTLAnimateBehaviorValueType.NUMBER);

	        {
		        CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		
		        CTTLCommonTimeNodeData cTn_ = new CTTLCommonTimeNodeData("cTn");
		        cTn_.setId(set.nextId());
		        cTn_.setFill(STTLTimeNodeFillType.HOLD);
		        // Same 0.6 duration and 50% decel as the first x behavior, so x and y stay in step
		        // along the arc.
		        cTn_.setDur(new AnimTime((long)(spec.getDuration().getValue() * 0.6)));
		        cTn_.setDecel(AnimPercentage.ofValue(50000));
		        cTn_.addChild((DocElement) buildTimeConditionList(new AnimTime(0L)));
		
		        CTTLTimeTargetElement lTgtEl = buildTargetElement(spec.getShapeId());
		        CTTLBehaviorAttributeNameList attrNameLst = buildAttributeNameList("ppt_y");
		        cBhvr.addChild(cTn_);
		        cBhvr.addChild(lTgtEl);
		        cBhvr.addChild(attrNameLst);
	
		        anim.setCBhvr(cBhvr);
	        }
	        anim.setTavLst(tavLst);
	        
	        childTnLst.addChild(anim);
	    }
	    
	    {
	        // <p:anim calcmode="lin" valueType="num">
	    	CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
	    	// Holds ppt_y for the last 40%, on the same timing as the x hold.
	    	tavLst.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
	    	tavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_y"));
	    	
	        CTTLAnimateBehavior anim = new CTTLAnimateBehavior("anim");
	        anim.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
	        anim.setValueType(STTLAnimateBehaviorValueType.NUMBER);

	        {
		        CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		
		        CTTLCommonTimeNodeData cTn_ = new CTTLCommonTimeNodeData("cTn");
		        cTn_.setId(set.nextId());
		        cTn_.setFill(STTLTimeNodeFillType.HOLD);
		        cTn_.setDur(new AnimTime((long)(spec.getDuration().getValue() * 0.4)));
		        cTn_.addChild((DocElement) buildTimeConditionList(new AnimTime((long)(spec.getDuration().getValue() * 0.6))));
		
		        CTTLTimeTargetElement lTgtEl = buildTargetElement(spec.getShapeId());
		        CTTLBehaviorAttributeNameList attrNameLst = buildAttributeNameList("ppt_y");
		        cBhvr.addChild(cTn_);
		        cBhvr.addChild(lTgtEl);
		        cBhvr.addChild(attrNameLst);
	
		        anim.setCBhvr(cBhvr);
	        }
	        anim.setTavLst(tavLst);
	        
	        childTnLst.addChild(anim);
	    }
	    
	    {
	        // <p:animEffect filter="fade" transition="out">
	        // 	<p:cBhvr>
	        // 		<p:cTn/>
	        // 		<p:tgtEl>
	        // 			<p:spTgt spid="..."/>
	        // 		</p:tgtEl>
	        // 	</p:cBhvr>
	        // </p:animEffect>
	        CTTLAnimateEffectBehavior animEffect = new CTTLAnimateEffectBehavior("animEffect");
	        // Fade-out animEffect assembled inline; its cTn comes from createTimeData with no
	        // easing and no fill.
	        animEffect.setTransition(STTLAnimateEffectTransition.OUT);
	        animEffect.setFilter("fade");
	        
	        {
		        CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		
		        // Lasts 0.1 of the duration and starts at 0.9 of it, so the fade fills the last
		        // tenth; for 1000 it runs from 900 to 1000.
		        CTTLCommonTimeNodeData cTn_ = createTimeData(new AnimTime((long)(spec.getDuration().getValue() * 0.1)), 
		        		null, null, set);
		        cTn_.addChild((DocElement) buildTimeConditionList(new AnimTime((long)(spec.getDuration().getValue() * 0.9))));
		
		        CTTLTimeTargetElement lTgtEl = buildTargetElement(spec.getShapeId());
		        cBhvr.addChild(cTn_);
		        cBhvr.addChild(lTgtEl);
		        
		        // The cBhvr holding cTn and target, with no attribute list, is the animEffect's
		        // only child.
		        animEffect.addChild(cBhvr);
	        }
	        
	        childTnLst.addChild(animEffect);
	    }
	    
        // <p:set>
        // 	<p:cBhvr>
        // 		<p:cTn fill="hold"/>
        // 		<p:tgtEl>
        // 			<p:spTgt spid="..."/>
        // 		</p:tgtEl>
        // 		<p:attrNameLst>
        // 			<p:attrName>style.visibility</p:attrName>
        // 		</p:attrNameLst>
        // 	</p:cBhvr>
        // 	<p:to>
        // 		<p:strVal val="hidden"/>
        // 	</p:to>
        // </p:set>
        CTTLSetBehavior set_ = buildSetBehavior(spec.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD,
        		new AnimTime(spec.getDuration().getValue() - 1), null, "style.visibility", "hidden", set);
        // The hiding set is appended last, after the fade.
        childTnLst.addChild(set_);
        
        return parTimeNode;
	}
	
    /**
     * <p>
     * fade slide-up 효과를 위한 시간 정보를 생성한다.
     * </p>
     * 
     * @param spec 슬라이드 전환효과 정보
     * @param set id를 얻기 위한 set.
     * @return 시간 정보
     */
    public static CTTLTimeNodeParallel createFadeUpEffect(
			SlideTimingContext spec, TimingTreeBuilder set) {
        
        // Fade-slide-up exit, the same layout as createFadeSlideOut but with y moving by -.1.
        CTTLTimeNodeParallel parTimeNode = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData cTn = createNodeData(spec, null, null, set);
        parTimeNode.setCommonTimeNodeData(cTn);
        
        CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
        cTn.addChild((DocElement) childTnLst);
        
        // <p:animEffect filter="fade" transition="out">
        {
        	CTTLAnimateEffectBehavior anim = createEffectBehavior(spec.getShapeId(), STTLAnimateEffectTransition.OUT, 
        			"fade", new AnimTime(spec.getDuration().getValue()), null, set);
	       	childTnLst.addChild(anim);
        }
        
        // <p:anim calcmode="lin" valueType="num">
        {
        	CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
	        tavLst.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
	        tavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_x"));
	        CTTLAnimateBehavior anim = buildAnimateBehavior(spec.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
	        		STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(spec.getDuration().getValue()), null, "ppt_x", tavLst, set);
	        childTnLst.addChild(anim);
        }

        // <p:anim calcmode="lin" valueType="num">
        {
	        CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
	        tavLst.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
	        // Moves y by -.1, toward smaller ppt_y.
	        tavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_y-.1"));
	        CTTLAnimateBehavior anim = buildAnimateBehavior(spec.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
	        		STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(spec.getDuration().getValue()), null, "ppt_y", tavLst, set);
	        childTnLst.addChild(anim);
        }
                
        // <p:set>
        // 	<p:cBhvr>
        // 		<p:cTn fill="hold"/>
        // 		<p:tgtEl>
        // 			<p:spTgt spid="..."/>
        // 		</p:tgtEl>
        // 		<p:attrNameLst>
        // 			<p:attrName>style.visibility</p:attrName>
        // 		</p:attrNameLst>
        // 	</p:cBhvr>
        // 	<p:to>
        // 		<p:strVal val="hidden"/>
        // 	</p:to>
        // </p:set>
        {
            CTTLSetBehavior set_ = buildSetBehavior(spec.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, 
            		new AnimTime(spec.getDuration().getValue() - 1), null, "style.visibility", "hidden", set);
            childTnLst.addChild(set_);
        }
        
        return parTimeNode;
	}

// BUILD ZOOM IN NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildZoomInNode(SlideTimingContext context, TimingTreeBuilder tree) {
        // Zoom-in exit: width and height shrink from #ppt_w and #ppt_h to 0 with a full-duration
        // fade, then the hiding set.
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        leftParCtnData.addChild((DocElement) leftChildTnLst);

        // 애니메이션 동작시킬 행위들을 선언 그리고 추가
        CTTLTimeAnimateValueList tavLst1 = new CTTLTimeAnimateValueList("tavLst");
        tavLst1.addChild(buildTimeAnimateValue(0, null, "#ppt_w"));
        tavLst1.addChild(buildTimeAnimateValue(100000, null, new Float(0)));
        // Duration comes from getMillis(); no easing is set on this animation.
        CTTLAnimateBehavior animeBehaviorZoomInW = buildAnimateBehavior(context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getMillis()), null, "ppt_w", tavLst1, tree);
        
        CTTLTimeAnimateValueList tavLst2 = new CTTLTimeAnimateValueList("tavLst");
        tavLst2.addChild(buildTimeAnimateValue(0, null, "#ppt_h"));
        tavLst2.addChild(buildTimeAnimateValue(100000, null, new Float(0)));
        CTTLAnimateBehavior animeBehaviorZoomInH = buildAnimateBehavior(context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getMillis()), null, "ppt_h", tavLst2, tree);

        CTTLAnimateEffectBehavior animeEffectBehaviorZoomIn = createEffectBehavior(context.getShapeId(), STTLAnimateEffectTransition.OUT, "fade", new AnimTime(context.getDuration().getMillis()), null, tree);
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getMillis()-1), null, "style.visibility", "hidden", tree);
        leftChildTnLst.addChild(animeBehaviorZoomInW);
        leftChildTnLst.addChild(animeBehaviorZoomInH);
        leftChildTnLst.addChild(animeEffectBehaviorZoomIn);
        leftChildTnLst.addChild(setBehaviorShow);

        return parNode;
    }
// BUILD ZOOM IN NODE //

// BUILD FADE NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildFadeNode(SlideTimingContext context, TimingTreeBuilder tree) {
    	// Plain fade exit: one fade animEffect over the full duration, then the hiding set.
    	CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        leftParCtnData.addChild((DocElement) leftChildTnLst);	
        CTTLAnimateEffectBehavior animeEffectBehaviorFade = createEffectBehavior(context.getShapeId(), STTLAnimateEffectTransition.OUT, "fade", new AnimTime(context.getDuration().getMillis()), null, tree);
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getMillis()-1), null, "style.visibility", "hidden", tree);
        leftChildTnLst.addChild(animeEffectBehaviorFade);
        leftChildTnLst.addChild(setBehaviorShow);
        return parNode;
    }
// BUILD FADE NODE //

// BUILD ZOOM OUT NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildZoomOutNode(SlideTimingContext context, TimingTreeBuilder tree) {
        // Zoom-out exit: width goes to 70% of #ppt_w and height is held, with a fade and the
        // hiding set.
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        leftParCtnData.addChild((DocElement) leftChildTnLst);
        CTTLTimeAnimateValueList tavLst1 = new CTTLTimeAnimateValueList("tavLst");
        tavLst1.addChild(buildTimeAnimateValue(0, null, "#ppt_w"));
        // #ppt_w*0.70 narrows the shape to seventy percent of its width.
        tavLst1.addChild(buildTimeAnimateValue(100000, null, "#ppt_w*0.70"));
        CTTLAnimateBehavior animeBehaviorZoomOutW = buildAnimateBehavior(context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getMillis()), null, "ppt_w", tavLst1, tree);
        CTTLTimeAnimateValueList tavLst2 = new CTTLTimeAnimateValueList("tavLst");
        tavLst2.addChild(buildTimeAnimateValue(0, null, "#ppt_h"));
        tavLst2.addChild(buildTimeAnimateValue(100000, null, "#ppt_h"));
        CTTLAnimateBehavior animeBehaviorZoomOutH = buildAnimateBehavior(context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getMillis()), null, "ppt_h", tavLst2, tree);
        
        CTTLAnimateEffectBehavior animeEffectBehaviorZoomOut = createEffectBehavior(context.getShapeId(), STTLAnimateEffectTransition.OUT, "fade", new AnimTime(context.getDuration().getMillis()), null, tree);
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getMillis()-1), null, "style.visibility", "hidden", tree);
        leftChildTnLst.addChild(animeBehaviorZoomOutW);
        leftChildTnLst.addChild(animeBehaviorZoomOutH);
        leftChildTnLst.addChild(animeEffectBehaviorZoomOut);
        leftChildTnLst.addChild(setBehaviorShow);

        return parNode;
    }
// BUILD ZOOM OUT NODE //

// BUILD WIPE NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildWipeNode(SlideTimingContext context, TimingTreeBuilder tree) {
        // Wipe exit whose filter string comes from the direction.
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        leftParCtnData.addChild((DocElement) leftChildTnLst);
        String subTypeName = null;
        // Only BottomFrom, LeftFrom, RightFrom and TopFrom set a filter; any other direction
        // leaves subTypeName null, and that null is passed on as the filter.
        switch (context.getDirection()) {
            case BottomFrom: subTypeName = "wipe(down)"; break;
            case LeftFrom: subTypeName = "wipe(left)"; break;
            case RightFrom: subTypeName = "wipe(right)"; break;
            case TopFrom: subTypeName = "wipe(up)"; break;
        }
        CTTLAnimateEffectBehavior animeEffectBehaviorWipe = createEffectBehavior(context.getShapeId(), STTLAnimateEffectTransition.OUT, subTypeName, new AnimTime(context.getDuration().getMillis()), null, tree);
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getMillis()-1), null, "style.visibility", "hidden", tree);
        leftChildTnLst.addChild(animeEffectBehaviorWipe);
        leftChildTnLst.addChild(setBehaviorShow);
        return parNode;
    }
// BUILD WIPE NODE //

// BUILD WHEEL NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildWheelNode(SlideTimingContext context, TimingTreeBuilder tree) {
        // Wheel exit with the spoke count chosen by direction.
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        leftParCtnData.addChild((DocElement) leftChildTnLst);
        String subTypeName = null;
        // Line1 to Line4 and Line8 give wheel(1) to wheel(4) and wheel(8); other directions leave
        // the filter null.
        switch (context.getDirection()) {
            case Line1: subTypeName = "wheel(1)"; break; // 1
            case Line2: subTypeName = "wheel(2)"; break; // 2
            case Line3: subTypeName = "wheel(3)"; break; // 3
            case Line4: subTypeName = "wheel(4)"; break; // 4
            case Line8: subTypeName = "wheel(8)"; break; // 8
        }
        CTTLAnimateEffectBehavior animeEffectBehaviorWheel = createEffectBehavior(context.getShapeId(), STTLAnimateEffectTransition.OUT, subTypeName, new AnimTime(context.getDuration().getMillis()), null, tree);
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getMillis()-1), null, "style.visibility", "hidden", tree);
        leftChildTnLst.addChild(animeEffectBehaviorWheel);
        leftChildTnLst.addChild(setBehaviorShow);
        return parNode;
    }
// BUILD WHEEL NODE //

// BUILD WEDGE NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildWedgeNode(SlideTimingContext context, TimingTreeBuilder tree) {
        // Wedge exit: a single wedge filter over the full duration and the hiding set; the
        // direction is used only for createNodeData's preset subtype.
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        leftParCtnData.addChild((DocElement) leftChildTnLst);
        CTTLAnimateEffectBehavior animeBehaviorWedge = createEffectBehavior(context.getShapeId(), STTLAnimateEffectTransition.OUT, "wedge", new AnimTime(context.getDuration().getMillis()), null, tree);
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getMillis()-1), null, "style.visibility", "hidden", tree);
        leftChildTnLst.addChild(animeBehaviorWedge);
        leftChildTnLst.addChild(setBehaviorShow);
        return parNode;
    }
// BUILD WEDGE NODE //


// BUILD STRIPS NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildStripsNode(SlideTimingContext context, TimingTreeBuilder tree) {
        // Strips exit with the diagonal chosen by direction.
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        leftParCtnData.addChild((DocElement) leftChildTnLst);
        String subTypeName = null;
        // default sits between cases, but every case breaks, so its position has no effect: any
        // direction other than BottomLeft, TopLeft and TopRight gives strips(downRight).
        switch (context.getDirection()) {
            case BottomLeft: subTypeName = "strips(downLeft)"; break;
            default: subTypeName = "strips(downRight)"; break;
            case TopLeft: subTypeName = "strips(upLeft)"; break;
            case TopRight: subTypeName = "strips(upRight)"; break;
        }
        CTTLAnimateEffectBehavior animeBehaviorStrips = createEffectBehavior(context.getShapeId(), STTLAnimateEffectTransition.OUT, subTypeName, new AnimTime(context.getDuration().getMillis()), null, tree);
        // Here the hiding set is appended before the effect; it is built after the effect, so its
        // id is higher although it comes first in the list.
        leftChildTnLst.addChild(buildSetBehavior(context.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getMillis()-1), null, "style.visibility", "hidden", tree));
        leftChildTnLst.addChild(animeBehaviorStrips);
        return parNode;
    }
// BUILD STRIPS NODE //


// BUILD BARN NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildBarnNode(SlideTimingContext context, TimingTreeBuilder tree) {
        // Barn exit with the door direction chosen by direction.
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        leftParCtnData.addChild((DocElement) leftChildTnLst);
        String subTypeName = null;
        // As in buildStripsNode, the mid-switch default applies to every direction other than
        // VerticalOut, HorizontalOut and HorizontalIn, giving barn(inVertical).
        switch (context.getDirection()) {
            case VerticalOut: subTypeName = "barn(outVertical)"; break;
            case HorizontalOut: subTypeName = "barn(outHorizontal)"; break;
            default: subTypeName = "barn(inVertical)"; break;
            case HorizontalIn: subTypeName = "barn(inHorizontal)"; break;
        }
        CTTLAnimateEffectBehavior animeBehaviorBarn = createEffectBehavior(context.getShapeId(), STTLAnimateEffectTransition.OUT, subTypeName, new AnimTime(context.getDuration().getMillis()), null, tree);
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getMillis()-1), null, "style.visibility", "hidden", tree);
        leftChildTnLst.addChild(animeBehaviorBarn);
        leftChildTnLst.addChild(setBehaviorShow);
        return parNode;
    }
// BUILD BARN NODE //


// BUILD SHOW NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildShowNode(SlideTimingContext context, TimingTreeBuilder tree) {
        // Show exit: an anim with duration 1, no attribute name and no value list, then a set that
        // hides the shape with delay zero.
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        leftParCtnData.addChild((DocElement) leftChildTnLst);
        // A null attrName makes buildAttributeNameList write an empty attrName element, and null
        // values leave tavLst unset.
        CTTLAnimateBehavior animeBehaviorShow = buildAnimateBehavior(context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(1L), null, null, null, tree);
        // AnimTime.ZERO as delay still writes a stCondLst, so the set starts at the beginning of
        // the par and lasts 1.
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility", "hidden", tree);
        leftChildTnLst.addChild(animeBehaviorShow);
        leftChildTnLst.addChild(setBehaviorShow);
        return parNode;
    }
// BUILD SHOW NODE //

// BUILD RANDOM NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildRandomBarNode(SlideTimingContext context, TimingTreeBuilder tree) {
        // Random-bars exit: Vertical gives randombar(vertical), every other direction
        // randombar(horizontal).
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        leftParCtnData.addChild((DocElement) leftChildTnLst);
        String subTypeName = null;
        if (context.getDirection() == EffectDirection.Vertical) {
            subTypeName = "randombar(vertical)";
        } else {
            subTypeName = "randombar(horizontal)";
        }
    	CTTLAnimateEffectBehavior animeBehaviorRandomBar = createEffectBehavior(context.getShapeId(), STTLAnimateEffectTransition.OUT, subTypeName, new AnimTime(context.getDuration().getMillis()), null, tree);
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getMillis()-1), null, "style.visibility", "hidden", tree);
        leftChildTnLst.addChild(animeBehaviorRandomBar);
        leftChildTnLst.addChild(setBehaviorShow);
        return parNode;
    }
// BUILD RANDOM NODE //

// BUILD PLUS NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildPlusNode(SlideTimingContext context, TimingTreeBuilder tree) {
        // Plus exit: In gives plus(in), any other direction plus(out).
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        leftParCtnData.addChild((DocElement) leftChildTnLst);
        // The set is built before the effect, so it gets the lower id although it is appended
        // after the effect.
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getMillis()-1), null, "style.visibility", "hidden", tree);
        
        String effectStr = null;
        if (context.getDirection() == EffectDirection.In) {
            effectStr = "plus(in)";
        } else {
            effectStr = "plus(out)";
        }
        CTTLAnimateEffectBehavior effectPlus = createEffectBehavior(context.getShapeId(), STTLAnimateEffectTransition.OUT, effectStr, new AnimTime(context.getDuration().getMillis()), null, tree);
        leftChildTnLst.addChild(effectPlus);
        leftChildTnLst.addChild(setBehaviorShow);
        return parNode;
    }
// BUILD PLUS NODE //


// BUILD SLIDE NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildSlideNode(SlideTimingContext context, TimingTreeBuilder tree) {
        // Slide exit with the filter taken from direction.
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
        parNode.setCommonTimeNodeData(leftParCtnData);
        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        leftParCtnData.addChild((DocElement) leftChildTnLst);
        String subTypeName = null;
        // LeftTo, RightTo and BottomTo give their own slide filter; TopTo and every other
        // direction fall to slide(fromTop).
        switch (context.getDirection()) {
            case LeftTo: subTypeName = "slide(fromLeft)"; break;
            case RightTo: subTypeName = "slide(fromRight)"; break;
            case BottomTo: subTypeName = "slide(fromBottom)"; break;
            default: subTypeName = "slide(fromTop)"; break;
        }
    	CTTLAnimateEffectBehavior animeBehaviorSlide = createEffectBehavior(context.getShapeId(), STTLAnimateEffectTransition.OUT, subTypeName, new AnimTime(context.getDuration().getMillis()), null, tree);
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getMillis()-1), null, "style.visibility", "hidden", tree);
        leftChildTnLst.addChild(animeBehaviorSlide);
        leftChildTnLst.addChild(setBehaviorShow);
        return parNode;
    }
// BUILD SLIDE NODE //

// BUILD MOVE NODE CUSTOM METHOD //
    public static CTTLTimeNodeParallel buildMoveNode(SlideTimingContext context, TimingTreeBuilder tree) {
    	// 애니메이션 노드 최상위
        CTTLTimeNodeParallel parNode = new CTTLTimeNodeParallel("par");
        // 애니메이션 최상위 데이터
        CTTLCommonTimeNodeData leftParCtnData = createNodeData(context, null, null, tree);
    	// 데이터 셋업
        parNode.setCommonTimeNodeData(leftParCtnData);

        // 최하위 노드로 다 들어가야 하기때문에 한개만 선언해주고 add로 계속 추가하자.
    	CTTimeNodeList leftChildTnLst = new CTTimeNodeList("childTnLst");
        // Move exit: both position lists are filled by direction and animated with additive BASE,
        // then the hiding set.
        leftParCtnData.addChild((DocElement) leftChildTnLst);

        CTTLTimeAnimateValueList tavLstX = new CTTLTimeAnimateValueList("tavLst");
        CTTLTimeAnimateValueList tavLstY = new CTTLTimeAnimateValueList("tavLst");


    	// 나가는 애니메이션
    	switch (context.getDirection()) {
        // Targets place the center half a shape size beyond a slide edge, for example 1+#ppt_h/2
        // below the bottom or 0-#ppt_w/2 left of the left edge, so the whole shape ends outside
        // the 0..1 range; for height .2 the end y is 1.1.
        case BottomTo:
        	tavLstX.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	tavLstX.addChild(buildTimeAnimateValue(100000, null, "#ppt_x"));
            tavLstY.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
            tavLstY.addChild(buildTimeAnimateValue(100000, null, "1+#ppt_h/2"));
            break;
        case LeftTo:
        	tavLstX.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	tavLstX.addChild(buildTimeAnimateValue(100000, null, "0-#ppt_w/2"));
            tavLstY.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
            tavLstY.addChild(buildTimeAnimateValue(100000, null, "#ppt_y"));
        	break;
        case RightTo:
        	tavLstX.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	tavLstX.addChild(buildTimeAnimateValue(100000, null, "1+#ppt_w/2"));
            tavLstY.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
            tavLstY.addChild(buildTimeAnimateValue(100000, null, "#ppt_y"));
        	break;
        case TopTo:
        	tavLstX.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	tavLstX.addChild(buildTimeAnimateValue(100000, null, "#ppt_x"));
            tavLstY.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
            tavLstY.addChild(buildTimeAnimateValue(100000, null, "0-#ppt_h/2"));
        	break;
        case BottomLeftTo:
        	tavLstX.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	tavLstX.addChild(buildTimeAnimateValue(100000, null, "0-#ppt_w/2"));
            tavLstY.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
            tavLstY.addChild(buildTimeAnimateValue(100000, null, "1+#ppt_h/2"));
        	break;
        case TopLeftTo:
        	tavLstX.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	tavLstX.addChild(buildTimeAnimateValue(100000, null, "0-#ppt_w/2"));
            tavLstY.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
            tavLstY.addChild(buildTimeAnimateValue(100000, null, "0-#ppt_h/2"));
        	break;
        case BottomRightTo:
        	tavLstX.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	tavLstX.addChild(buildTimeAnimateValue(100000, null, "1+#ppt_w/2"));
            tavLstY.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
            tavLstY.addChild(buildTimeAnimateValue(100000, null, "1+#ppt_h/2"));
            break;
        case TopRightTo:
        	tavLstX.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	tavLstX.addChild(buildTimeAnimateValue(100000, null, "1+#ppt_w/2"));
            tavLstY.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
            tavLstY.addChild(buildTimeAnimateValue(100000, null, "0-#ppt_h/2"));
            break;
        // Any other direction moves toward the top-right corner, with the same targets as
        // TopRightTo.
        default:
        	tavLstX.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	tavLstX.addChild(buildTimeAnimateValue(100000, null, "1+#ppt_w/2"));
            tavLstY.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
            tavLstY.addChild(buildTimeAnimateValue(100000, null, "0-#ppt_h/2"));
        	break;
        }

    	// STTLBehaviorAdditiveType.BASE is set on the cBhvr through the additive argument, as in
    	// zoom below; most builders leave additive unset.
    	CTTLAnimateBehavior animeBehaviorMoveX = buildAnimateBehavior(context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, STTLBehaviorAdditiveType.BASE, new AnimTime(context.getDuration().getMillis()), null, "ppt_x", tavLstX, tree);
    	CTTLAnimateBehavior animeBehaviorMoveY = buildAnimateBehavior(context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, STTLBehaviorAdditiveType.BASE, new AnimTime(context.getDuration().getMillis()), null, "ppt_y", tavLstY, tree);
        
        CTTLSetBehavior setBehaviorShow = buildSetBehavior(context.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getMillis()-1), null, "style.visibility", "hidden", tree);

        leftChildTnLst.addChild(animeBehaviorMoveX);
        leftChildTnLst.addChild(animeBehaviorMoveY);
        leftChildTnLst.addChild(setBehaviorShow);
        
        return parNode;
	}
// BUILD MOVE NODE //

    
    public static CTTLTimeNodeParallel appear(SlideTimingContext c, TimingTreeBuilder idGen) {
        // Appear exit: style.visibility is animated discretely from hidden to visible at 50%, then
        // the set hides the shape at duration minus 1.
        CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData ctn = createNodeData(c, null, null, idGen);
        par.setCommonTimeNodeData(ctn);
        
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        ctn.addChild(childList);
        
        CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
        
        // These strings are plain values, not formulas. With STRING value type and DISCRETE calc,
        // the value switches at the 50000 point.
        tavLst.addChild(buildTimeAnimateValue(0, null, "hidden"));
        tavLst.addChild(buildTimeAnimateValue(50000, null, "visible"));
        
        CTTLAnimateBehavior animStyle = buildAnimateBehavior(c.getShapeId(), STTLAnimateBehaviorCalcMode.DISCRETE, 
                STTLAnimateBehaviorValueType.STRING, null, 
                new AnimTime(c.getDuration().getMillis()), null, "style.visibility",
                tavLst, idGen);
        
        CTTLSetBehavior setBehavior = buildSetBehavior(c.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, 
                new AnimTime(c.getDuration().getMillis()-1), null, "style.visibility", "hidden", idGen);
        
        childList.addChild(animStyle);
        childList.addChild(setBehavior);
        
        return par;
    }
    
    /**
     * Dissolve exit: a dissolve filter over the full duration and the hiding set. The set is built
     * first, so it gets the lower id although it is appended second.
     */
    public static CTTLTimeNodeParallel dissolve(SlideTimingContext c, TimingTreeBuilder idGen) {
        CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData ctn = createNodeData(c, null, null, idGen);
        par.setCommonTimeNodeData(ctn);
        
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        ctn.addChild(childList);
        
        CTTLSetBehavior setBehavior = buildSetBehavior(c.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, 
                new AnimTime(c.getDuration().getMillis()-1), null, "style.visibility", "hidden", idGen);
        
        // Dissolve effect 
        CTTLAnimateEffectBehavior dissolve = createEffectBehavior(c.getShapeId(), STTLAnimateEffectTransition.OUT, "dissolve", 
                new AnimTime(c.getDuration().getMillis()), null, idGen);
        
        childList.addChild(dissolve);
        childList.addChild(setBehavior);
        
        return par;
    }
    
    /**
     * Hide exit: only a set of style.visibility to hidden, lasting 1 with a zero delay, so it acts
     * as soon as the par starts.
     */
    public static CTTLTimeNodeParallel hide(SlideTimingContext c, TimingTreeBuilder idGen) {
        CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData ctn = createNodeData(c, null, null, idGen);
        par.setCommonTimeNodeData(ctn);
        
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        ctn.addChild(childList);
        
        CTTLSetBehavior setBehavior = buildSetBehavior(c.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, 
                AnimTime.ZERO, null, "style.visibility", "hidden", idGen);
        
        childList.addChild(setBehavior);
        
        return par;
    }
    /**
     * Diamond exit: In selects diamond(in), any other direction diamond(out).
     */
    public static CTTLTimeNodeParallel diamond2(SlideTimingContext c, TimingTreeBuilder idGen) {
        CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData ctn = createNodeData(c, null, null, idGen); 
        par.setCommonTimeNodeData(ctn);
        
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        ctn.addChild(childList);
        
        // The set is built before the effect, so it takes the lower child id but is appended after
        // it.
        CTTLSetBehavior setBehavior = buildSetBehavior(c.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, 
                new AnimTime(c.getDuration().getMillis()-1), null, "style.visibility", "hidden", idGen);
        
        // 'Diamond' effect
        CTTLAnimateEffectBehavior diamond = createEffectBehavior(c.getShapeId(), STTLAnimateEffectTransition.OUT, 
                c.getDirection() == EffectDirection.In ? "diamond(in)" : "diamond(out)", 
                new AnimTime(c.getDuration().getMillis()), null, idGen);
        
        childList.addChild(diamond);
        childList.addChild(setBehavior);
        
        return par;
    }
    

    /**
     * Moves the shape out through one slide edge chosen by direction, with additive BASE; only x
     * and y are animated, with no size change.
     */
    public static CTTLTimeNodeParallel zoom(SlideTimingContext c, TimingTreeBuilder idGen) {
        CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData ctn = createNodeData(c, null, null, idGen); 
        par.setCommonTimeNodeData(ctn);
        
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        ctn.addChild(childList);
        
        // Built before the position animations, so the set has the lowest child id although it is
        // appended last.
        CTTLSetBehavior setBehavior = buildSetBehavior(c.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, 
                new AnimTime(c.getDuration().getMillis()-1), null, "style.visibility", "hidden", idGen);
        
        // The direction decides which edge of the slide the shape moves out through
        String stXFrom, stXTo, stYFrom, stYTo;
        // LeftTo, TopTo and RightTo leave through that edge; every other direction, BottomTo
        // included, leaves through the bottom at 1+#ppt_h/2.
        switch (c.getDirection()) {
        case LeftTo:
            stXFrom = "#ppt_x";
            stXTo = "0-#ppt_w/2";
            stYFrom = "#ppt_y";
            stYTo = "#ppt_y"; 
            break;
        case TopTo:
            stXFrom = "#ppt_x";
            stXTo = "#ppt_x";
            stYFrom = "#ppt_y";
            stYTo = "0-#ppt_h/2";
            break;
        case RightTo:
            stXFrom = "#ppt_x";
            stXTo = "1+#ppt_w/2";
            stYFrom = "#ppt_y";
            stYTo = "#ppt_y";
            break;
        default:
            stXFrom = "#ppt_x";
            stXTo = "#ppt_x";
            stYFrom = "#ppt_y";
            stYTo = "1+#ppt_h/2";
            break;
        }
        
        CTTLTimeAnimateValueList tavLstX = new CTTLTimeAnimateValueList("tavLst");
        tavLstX.addChild(buildTimeAnimateValue(0, null, stXFrom));
        tavLstX.addChild(buildTimeAnimateValue(100000, null, stXTo));
        CTTLAnimateBehavior animX = buildAnimateBehavior(c.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, 
                STTLBehaviorAdditiveType.BASE, new AnimTime(c.getDuration().getMillis()), null, "ppt_x", 
            tavLstX, idGen);
        
        CTTLTimeAnimateValueList tavLstY = new CTTLTimeAnimateValueList("tavLst");
        tavLstY.addChild(buildTimeAnimateValue(0, null, stYFrom));
        tavLstY.addChild(buildTimeAnimateValue(100000, null, stYTo));
        CTTLAnimateBehavior animY = buildAnimateBehavior(c.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, 
                STTLBehaviorAdditiveType.BASE, new AnimTime(c.getDuration().getMillis()), null, "ppt_y", 
            tavLstY, idGen);
        
        childList.addChild(animX);
        childList.addChild(animY);
        childList.addChild(setBehavior);
        
        return par;
    }
    
    
    /**
     * Circle exit: In gives circle(in), any other direction circle(out), with transition OUT in
     * both cases.
     */
    public static CTTLTimeNodeParallel circle2(SlideTimingContext c, TimingTreeBuilder idGen) {
        CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData ctn = createNodeData(c, null, null, idGen);
        par.setCommonTimeNodeData(ctn);
        
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        ctn.addChild(childList);
        
        CTTLAnimateEffectBehavior circle = createEffectBehavior(c.getShapeId(), STTLAnimateEffectTransition.OUT, //TODO: in효과를 내기위해서는 transition을 in으로 변경해야 하는 부분 체크 필요.
                c.getDirection() == EffectDirection.In ? "circle(in)" : "circle(out)", 
                new AnimTime(c.getDuration().getMillis()), null, idGen);
                
        CTTLSetBehavior setBehavior = buildSetBehavior(c.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, 
                new AnimTime(c.getDuration().getMillis()-1), null, "style.visibility", "hidden", idGen);
        childList.addChild(circle);
        childList.addChild(setBehavior);
        
        return par;
    }
    
    
    /**
     * Checkerboard exit: Across gives checkerboard(across), any other direction
     * checkerboard(down).
     */
    public static CTTLTimeNodeParallel checkerboard2(SlideTimingContext c, TimingTreeBuilder idGen) {
        CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData ctn = createNodeData(c, null, null, idGen);
        par.setCommonTimeNodeData(ctn);
        
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        ctn.addChild(childList);
        
        CTTLAnimateEffectBehavior checkerboard = ( c.getDirection() == EffectDirection.Across) ? 
                createEffectBehavior(c.getShapeId(), 
                        STTLAnimateEffectTransition.OUT, 
                        "checkerboard(across)", new AnimTime(c.getDuration().getMillis()), null, idGen) :
                        createEffectBehavior(c.getShapeId(), STTLAnimateEffectTransition.OUT, 
                                "checkerboard(down)", new AnimTime(c.getDuration().getMillis()), null, idGen);
        
        
        CTTLSetBehavior setBehavior = buildSetBehavior(c.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, 
                new AnimTime(c.getDuration().getMillis()-1), null, "style.visibility", "hidden", idGen);
        
        
        childList.addChild(checkerboard);
        childList.addChild(setBehavior);
        
        return par;
    }
    
    
    /**
     * Box exit: In gives box(in), any other direction box(out).
     */
    public static CTTLTimeNodeParallel box2(SlideTimingContext c, TimingTreeBuilder idGen) {
        CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData ctn = createNodeData(c, null, null, idGen); 
        par.setCommonTimeNodeData(ctn);
        
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        ctn.addChild(childList);
        
        CTTLAnimateEffectBehavior box = c.getDirection() == EffectDirection.In ? 
                createEffectBehavior(c.getShapeId(), 
                        STTLAnimateEffectTransition.OUT, "box(in)", 
                        new AnimTime(c.getDuration().getMillis()), null, idGen) :
                            createEffectBehavior(c.getShapeId(), STTLAnimateEffectTransition.OUT, 
                                    "box(out)", new AnimTime(c.getDuration().getMillis()), null, idGen);
        
        CTTLSetBehavior setBehavior = buildSetBehavior(c.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, 
                new AnimTime(c.getDuration().getMillis()-1), null, "style.visibility", "hidden", idGen);
        
        childList.addChild(box);
        childList.addChild(setBehavior);
        
        return par;
    }
    
    /**
     * Blinds exit: Vertical gives blinds(vertical), any other direction blinds(horizontal).
     */
    public static CTTLTimeNodeParallel blinds2(SlideTimingContext c, TimingTreeBuilder idGen) {
        CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData ctn = createNodeData(c, null, null, idGen);
        par.setCommonTimeNodeData(ctn);
        
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        ctn.addChild(childList);
        
        CTTLAnimateEffectBehavior blinds = (c.getDirection() == EffectDirection.Vertical) ? 
                createEffectBehavior(c.getShapeId(), 
                        STTLAnimateEffectTransition.OUT, 
                        "blinds(vertical)", new AnimTime(c.getDuration().getMillis()), null, idGen) :
                            createEffectBehavior(c.getShapeId(), STTLAnimateEffectTransition.OUT, 
                                    "blinds(horizontal)", new AnimTime(c.getDuration().getMillis()), null, idGen);
        
        CTTLSetBehavior setBehavior = buildSetBehavior(c.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, 
                new AnimTime(c.getDuration().getMillis()-1), null, "style.visibility", "hidden", idGen);
        
        
        childList.addChild(blinds);
        childList.addChild(setBehavior);
        
        return par;
    }

    /**
     * Root cTn for every builder except createSpinOutEffect. It takes the next id and sets fill,
     * the EXIT preset class, the preset id and subtype, optional easing, the node type and the
     * repeat count. It ends with a start condition holding the context's delay.
     */
    private static CTTLCommonTimeNodeData createNodeData(SlideTimingContext c, Integer accel, Integer decel, TimingTreeBuilder idGen){
        CTTLCommonTimeNodeData ctls = new CTTLCommonTimeNodeData("cTn");
        // Called before any child helper, so the root gets the lowest id in its tree.
        ctls.setId(idGen.nextId());
        // isRemoveFill selects REMOVE; otherwise the root holds with HOLD.
        ctls.setFill(c.isRemoveFill() ? STTLTimeNodeFillType.REMOVE : STTLTimeNodeFillType.HOLD);
        ctls.setPresetId(c.getPresetId());
        ctls.setPresetClass(STTLTimeNodePresetClassType.EXIT);
        // getDirection() must return non-null here, because getPresetSubtype() is called on it.
        ctls.setPresetSubtype(c.getDirection().getPresetSubtype());
        
        // accel and decel are raw values for AnimPercentage.ofValue: 50000 is 50% and 100000 is
        // 100% in PresentationML's thousandths of a percent.
        if(accel != null) ctls.setAccel(AnimPercentage.ofValue(accel));
        if(decel != null) ctls.setDecel(AnimPercentage.ofValue(decel));
        
        STTLTimeNodeType nodeType = null;
        // No default: any trigger other than these three leaves nodeType null, and setNodeType
        // still receives it.
        switch(c.getTriggerType()){
        case OnClick:
            nodeType = STTLTimeNodeType.CLICK_EFFECT;
            break;
        case WithPrevious:
            nodeType = STTLTimeNodeType.WITH_EFFECT;
            break;
        case AfterPrevious:
            nodeType = STTLTimeNodeType.AFTER_EFFECT;
            break;
        }
        ctls.setNodeType(nodeType);
        
        // Repeat counts are written in thousandths, so Count3 becomes 3000. Both until options
        // become INDEFINITE, and None or any unlisted value writes nothing.
        switch(c.getRepeatCount()){
        case None:
            break;
        case Count1:
            ctls.setRepeatCount(new AnimTime(1000));
            break;
        case Count2:
            ctls.setRepeatCount(new AnimTime(2000));
            break;
        case Count3:
            ctls.setRepeatCount(new AnimTime(3000));
            break;
        case Count4:
            ctls.setRepeatCount(new AnimTime(4000));
            break;
        case Count5:
            ctls.setRepeatCount(new AnimTime(5000));
            break;
        case Count10:
            ctls.setRepeatCount(new AnimTime(10000));
            break;
        case UntilNextClick:
            ctls.setRepeatCount(AnimTime.INDEFINITE);
            break;
        case UntilEndofSlide:
            ctls.setRepeatCount(AnimTime.INDEFINITE);
            break;
        }
        
        // Added before the caller appends its childTnLst, so stCondLst precedes the children; the
        // delay comes straight from getDelay().
        ctls.addChild(buildTimeConditionList(new AnimTime(c.getDelay())));
        
        return ctls;
    }
    
    /**
     * Shortcut used by buildSetBehavior, createRotationBehavior and the bounce fade. Its accel
     * argument is forwarded into the decel slot of createTimeDataWithPercent, and no accel is set.
     */
    private static CTTLCommonTimeNodeData createTimeData(AnimTime duration, AnimPercentage accel, 
            STTLTimeNodeFillType fill, TimingTreeBuilder b){
        return createTimeDataWithPercent(duration, null, accel, fill,b);
    }

    
    /**
     * Creates <code>CTTLCommonTimeNodeData</code> with the specified duration, accel, decel.
     */
    private static CTTLCommonTimeNodeData createTimeDataWithPercent(AnimTime duration, AnimPercentage accel, AnimPercentage decel,
            STTLTimeNodeFillType fill, TimingTreeBuilder b){
        // Every cTn made here takes an id; each null argument leaves that attribute unset, so all
        // four may be null.
        CTTLCommonTimeNodeData ctls = new CTTLCommonTimeNodeData("cTn");
        ctls.setId(b.nextId());
        if(fill!= null) ctls.setFill(fill);
        if(duration != null) ctls.setDur(duration);
        if(accel != null) ctls.setAccel(accel);
        if(decel != null) ctls.setDecel(decel);
        
        return ctls;
    }
        
    /**
     * Creates <code>CTTLAnimateEffectBehavior</code> with the calculated duration for the 
     * specified kind.
     * The given percentage is applied as the deceleration. 
     * @param targetId ID of target shape
     * @param trans Transition
     * @param filter Effect kind expression
     * @param dur Duration
     * @param accel Percentage applied as deceleration
     * @param builder Context for ID generator
     */
    private static CTTLAnimateEffectBehavior createEffectBehavior(Long targetId, 
            STTLAnimateEffectTransition trans, String filter, AnimTime dur, 
            AnimPercentage accel,
            TimingTreeBuilder builder){
        // The argument named accel goes into the decel slot of createEffectBehaviorWithPercent, so
        // this helper can set only a deceleration and never a delay.
        return createEffectBehaviorWithPercent(targetId, trans, filter, dur, null, accel, builder);
    }
    
    /**
     * Adds a null delay and forwards to createEffectBehaviorTimed, keeping accel and decel in
     * their slots.
     */
    private static CTTLAnimateEffectBehavior createEffectBehaviorWithPercent(Long targetId, 
            STTLAnimateEffectTransition trans, String filter, AnimTime dur, 
            AnimPercentage accel, AnimPercentage decel,
            TimingTreeBuilder builder){
        
        return createEffectBehaviorTimed(targetId, trans, filter, dur, null, accel, decel, builder); 
    }
    
    /**
     * Builds an animEffect with transition and filter, whose cBhvr holds a cTn and a target but no
     * attribute list; easing is set only for non-null percentages.
     */
    private static CTTLAnimateEffectBehavior createEffectBehaviorTimed(Long targetId, 
            STTLAnimateEffectTransition trans, String filter, AnimTime duration, AnimTime delay,
            AnimPercentage accel, AnimPercentage decel, 
            TimingTreeBuilder builder){
        
        CTTLAnimateEffectBehavior effect = new CTTLAnimateEffectBehavior("animEffect");
        effect.setTransition(trans);
        effect.setFilter(filter);
        
        CTTLCommonBehaviorData cBehavior = new CTTLCommonBehaviorData("cBhvr");
        CTTLCommonTimeNodeData cTime = createTimeDataWithPercent(duration, accel, decel, null, builder);
        // No stCondLst is written for a null delay; a non-null one, ZERO included, adds one.
        if(delay != null)cTime.addChild(buildTimeConditionList(delay));
        CTTLTimeTargetElement target = buildTargetElement(targetId);
        cBehavior.addChild(cTime);
        cBehavior.addChild(target);
        
        effect.addChild(cBehavior);
        return effect;
    }
    
    /**
     * Creates <code>CTTLAnimateScaleBehavior</code>
     */
    private static CTTLAnimateScaleBehavior createScaleBehavior(Long targetId, 
            STTLTimeNodeFillType fill, 
            Integer duration, Integer delay, Integer accel, Integer decel,
            boolean autoReverse,
            Integer zoomFromX, Integer zoomFromY,
            Integer zoomToX, Integer zoomToY,
            TimingTreeBuilder builder){
        
        // animScale with its cBhvr added first and the optional from and to points set on the
        // scale; zoom values are raw AnimPercentage values, with 100000 meaning 100%.
        CTTLAnimateScaleBehavior scale = new CTTLAnimateScaleBehavior("animScale");
        
        CTTLCommonBehaviorData cBehavior = new CTTLCommonBehaviorData("cBhvr");
        scale.addChild(cBehavior);
        
        CTTLCommonTimeNodeData cTime = new CTTLCommonTimeNodeData("cTn");
        cTime.setId(builder.nextId());
        // duration is wrapped in a new AnimTime with no null check, unlike delay, accel and decel,
        // which are checked below.
        cTime.setDur(new AnimTime(duration));
        
        if(delay != null) {
            cTime.addChild(buildTimeConditionList(new AnimTime(delay)));
        }
        
        if(fill != null){
            cTime.setFill(fill);
        }
        
        if(accel != null) cTime.setAccel(AnimPercentage.ofValue(accel));
        if(decel != null) cTime.setDecel(AnimPercentage.ofValue(decel));
        // autoRev is written only as FALSE when autoReverse is false; passing true writes nothing
        // and leaves the attribute at its default.
        if(!autoReverse){
            cTime.setAutoRev(Boolean.FALSE);
        }
        
        CTTLTimeTargetElement target = buildTargetElement(targetId);
        
        cBehavior.addChild(cTime);
        cBehavior.addChild(target);
        
        
        
        // A point is written only when both coordinates are given; one null leaves the whole from
        // or to out, which is how the wipe-down squashes omit from.
        if(zoomFromX != null && zoomFromY != null){
            CTTLPoint fromPt = new CTTLPoint("from");
            fromPt.setX(AnimPercentage.ofValue(zoomFromX));
            fromPt.setY(AnimPercentage.ofValue(zoomFromY));
            scale.setFrom(fromPt);
        }
        if(zoomToX != null && zoomToY != null){
            CTTLPoint toPt = new CTTLPoint("to");
            toPt.setX(AnimPercentage.ofValue(zoomToX));
            toPt.setY(AnimPercentage.ofValue(zoomToY));
            scale.setTo(toPt);
        }
        
        return scale;
    }
    
    /**
     * animRot with a by angle. The cTn comes from createTimeData with the given fill, an optional
     * delay condition and autoRev written only when true, and formula becomes the single attribute
     * name.
     */
    private static CTTLAnimateRotationBehavior createRotationBehavior(Long targetId, 
            Integer by, STTLTimeNodeFillType fill, Integer duration, 
            boolean autoReverse, Integer delay,Integer rotationCenterY, 
            String formula, TimingTreeBuilder builder){
        
        CTTLAnimateRotationBehavior rotate = new CTTLAnimateRotationBehavior("animRot");
        rotate.setBy(by);
        
        CTTLCommonBehaviorData cBehavior = new CTTLCommonBehaviorData("cBhvr");
        
        // duration is wrapped with no null check, so a value must be given.
        CTTLCommonTimeNodeData cTime = createTimeData(new AnimTime(duration), null, fill, builder);
        if(delay != null) {
            cTime.addChild(createTimeConditions(new AnimTime(delay)));
        }
        if(autoReverse) {
            cTime.setAutoRev(autoReverse);
        }
        CTTLTimeTargetElement target = buildTargetElement(targetId);
        
        CTTLBehaviorAttributeNameList attrName = buildAttributeNameList(formula);
        cBehavior.addChild(cTime);
        cBehavior.addChild(target);
        cBehavior.addChild(attrName);
        rotate.addChild(cBehavior);
        return rotate;
    }

    /**
     * A stCondLst holding one cond with the given delay, the same structure buildTimeConditionList
     * produces.
     */
    private static CTTLTimeConditionList createTimeConditions(AnimTime time){
        CTTLTimeConditionList cConds = new CTTLTimeConditionList("stCondLst");
        CTTLTimeCondition cCond = new CTTLTimeCondition("cond");
        cCond.setDelay(time);
        cConds.appendChild(cCond);
        return cConds;
    }
    
    /**
     * anim with LINEAR calc and NUMBER values. Its cTn carries an id, the duration, an optional
     * time filter and always a stCondLst; no fill or easing is set.
     */
    private static CTTLAnimateBehavior createAnimateBehavior(Long targetId, 
            AnimTime duration, AnimTime delay,
            String filter, String attrName,
            CTTLTimeAnimateValueList tavLst,
            TimingTreeBuilder builder){
        CTTLAnimateBehavior anim = new CTTLAnimateBehavior("anim");
        anim.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
        anim.setValueType(STTLAnimateBehaviorValueType.NUMBER);
        
        CTTLCommonBehaviorData cBehavior = new CTTLCommonBehaviorData("cBhvr");
        CTTLCommonTimeNodeData cTime = new CTTLCommonTimeNodeData("cTn");
        cTime.setId(builder.nextId());
        cTime.setDur(duration);
        if(filter != null){
            // The filter is a list of time,progress pairs; when it is absent, no tmFilter
            // attribute is written.
            cTime.setTmFilter(filter);
        }
        // There is no null check, so the condition list is written whatever delay is.
        cTime.addChild(buildTimeConditionList(delay));
        
        CTTLTimeTargetElement target = buildTargetElement(targetId);
        
        CTTLBehaviorAttributeNameList attrNameLst = buildAttributeNameList(attrName);
        cBehavior.addChild(cTime);
        cBehavior.addChild(target);
        cBehavior.addChild(attrNameLst);
        anim.setCBhvr(cBehavior);
        anim.setTavLst(tavLst);
        
        return anim;
    }
/**
 * <code>AnimationTimingNodeFactory</code> provides factory methods to create
 * various types of animation timing nodes (set, animateMotion, animate, etc.).
 * Each method creates a specific CTTL node type with appropriate attributes and
 * children based on the provided parameters.
 */

	/**
	 * Builds a target element referencing a shape by ID.
	 * 
	 * @param spid
	 *            the shape ID
	 * @return target element with shape target
	 */
	private static CTTLTimeTargetElement buildTargetElement(Long spid) {
		// tgtEl with one spTgt naming the shape id; every behavior helper calls this for its
		// target.
		CTTLTimeTargetElement targetElement = new CTTLTimeTargetElement("tgtEl");
		CTTLShapeTargetElement shapeTarget = new CTTLShapeTargetElement("spTgt");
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
		// A null name still writes an empty attrName element, which is what buildShowNode
		// produces.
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
		// One attrName per entry, in list order; the raw List is cast to List<String>, so its
		// entries must be strings.
		for (String name : (List<String>) names) {
			StringElement attrNameElement = new StringElement("attrName");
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
		// Set behavior: a cBhvr with cTn, target and one attribute name, followed by a to variant
		// that holds toValue as strVal.
		CTTLSetBehavior setBehavior = new CTTLSetBehavior("set");
		CTTLCommonBehaviorData commonData = new CTTLCommonBehaviorData("cBhvr");
		// percentage goes through createTimeData, where it lands in the decel slot; every caller
		// in this class passes null.
		CTTLCommonTimeNodeData timeNodeData = createTimeData(duration, percentage, fill, builder);
		// A null delay writes no stCondLst, as in changeColor's fill.type set; ZERO still writes
		// one.
		if (delay != null) {
			timeNodeData.addChild((DocElement) buildTimeConditionList(delay));
		}
		CTTLTimeTargetElement targetElement = buildTargetElement(spid);
		CTTLBehaviorAttributeNameList attrNames = buildAttributeNameList(attrName);
		commonData.addChild(timeNodeData);
		commonData.addChild(targetElement);
		commonData.addChild(attrNames);

		CTTLAnimVariant toVariant = new CTTLAnimVariant("to");
		CTTLAnimVariantStringVal strVal = new CTTLAnimVariantStringVal("strVal");
		strVal.setVal(toValue);
		toVariant.addChild(strVal);
		// cBhvr is added before to, the order in which the PresentationML set element lists them.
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
		// A stCondLst holding one cond with the given delay; callers wrap their start offsets in
		// this.
		CTTLTimeConditionList condList = new CTTLTimeConditionList("stCondLst");
		CTTLTimeCondition cond = new CTTLTimeCondition("cond");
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
		// animMotion with origin, edit mode and path set first and its cBhvr added as a child. The
		// cTn always gets an id, a duration and a start condition.
		CTTLAnimateMotionBehavior motionBehavior = new CTTLAnimateMotionBehavior("animMotion");
		motionBehavior.setOrigin(origin);
		motionBehavior.setPathEditMode(pathEditMode);
		motionBehavior.setPath(path);
		CTTLCommonBehaviorData commonData = new CTTLCommonBehaviorData("cBhvr");
		motionBehavior.addChild(commonData);

		CTTLCommonTimeNodeData timeNodeData = new CTTLCommonTimeNodeData("cTn");
		timeNodeData.setId(builder.nextId());
		timeNodeData.setDur(new AnimTime(duration));
		// duration and delay are both wrapped without null checks, so both must be given;
		// buildMotionPathEffect passes 0 for delay.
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
		// Attribute names are set through setAttributeNameList, and only when the list is
		// non-null.
		if (attrNames != null) {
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
		// Forwards with null as the first percentage, so this method's single percentage arrives
		// as the second one, which buildAnimateBehaviorFull treats as decel.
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
		// Inserts a null delay; percentage and percentage1 keep their places and become accel and
		// decel.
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
		// The anim's cBhvr gets cTn, target and one attribute name in that order. calcMode,
		// valueType, additive, delay and values are applied only when non-null, and the cTn always
		// gets an id.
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

		// percentage becomes accel and percentage1 decel; fill is never set here.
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
		behavior.setCBhvr(commonData);

		// Null values leave the anim without a tavLst, as buildShowNode produces.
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
		// anim driven by from, to and by strings instead of a value list; its cTn always gets fill
		// HOLD and an id.
		CTTLAnimateBehavior behavior = new CTTLAnimateBehavior("anim");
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
		timeNodeData.setFill(STTLTimeNodeFillType.HOLD);

		// autoRev is written only when true; false leaves it unset.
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
		// A stCondLst is added only for a non-null delay; AnimTime.ZERO still writes one.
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
		// Builds one tav: tm and fmla are optional, and the val variant is chosen by the content's
		// runtime type.
		CTTLTimeAnimateValue timeAnimateValue = new CTTLTimeAnimateValue("tav");
		// tm is in thousandths of a percent of the behavior's duration, so 50000 is the halfway
		// point and 100000 the end.
		if (tm != null) {
			timeAnimateValue.setTm(tm);
		}
		if (formula != null) {
			timeAnimateValue.setFmla(formula);
		}

		CTTLAnimVariant animVariant = new CTTLAnimVariant("val");
		// Float becomes fltVal, Integer intVal, and Color a clrVal wrapping a DrawingColor.
		// Anything else becomes strVal through toString, which is how formula strings like
		// "ppt_x-.1" are stored, so content must not be null.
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
			CTTLAnimVariantStringVal strVal = new CTTLAnimVariantStringVal("strVal");
			strVal.setVal(content.toString());
			animVariant.setStrVal(strVal);
		}
		timeAnimateValue.setVal(animVariant);
		return timeAnimateValue;
	}
};

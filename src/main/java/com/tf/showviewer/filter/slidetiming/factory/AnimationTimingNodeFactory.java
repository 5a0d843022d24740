package com.tf.showviewer.filter.slidetiming.factory;

import com.tf.showviewer.doc.anim.AnimPercentage;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTTLAnimateBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateEffectBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateRotationBehavior;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLSetBehavior;
import com.tf.showviewer.doc.anim.CTTLTimeAnimateValueList;
import com.tf.showviewer.doc.anim.CTTLTimeNodeParallel;
import com.tf.showviewer.doc.anim.CTTimeNodeList;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorCalcMode;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorValueType;
import com.tf.showviewer.doc.anim.STTLAnimateEffectTransition;
import com.tf.showviewer.doc.anim.STTLBehaviorOverrideType;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.filter.binary.record.ColorSchemeRecord;
import com.tf.showviewer.filter.slidetiming.SlideTimingContext;
import com.tf.showviewer.filter.slidetiming.TimingTreeBuilder;

import java.awt.Color;

/**
 * Builds the trees of timing nodes for single animation effects.
 */
public class AnimationTimingNodeFactory
{
   
   /**
    * Builds a fade-out where the width swings back and forth with a cosine-shaped curve, after
    * which the shape is hidden.
    */
   public static CTTLTimeNodeParallel wave(SlideTimingContext ctx, TimingTreeBuilder timingTreeBuilder)
   {
       CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
       CTTLCommonTimeNodeData commonData = createNodeData(ctx, null, null,
           timingTreeBuilder);
       parallel.setCommonTimeNodeData(commonData);
       CTTimeNodeList childNodes = new CTTimeNodeList("childTnLst");
       commonData.addChild((DocElement)childNodes);

       CTTLAnimateEffectBehavior animateEffect = createEffectBehavior(
           ctx.getTargetId(), STTLAnimateEffectTransition.OUT,
           "fade", AnimTime.ofMillis(ctx.getDuration().getMillis()), null, timingTreeBuilder);

       // Keyframe times run from 0 to 100000, the full length of the effect, so 5000 is every 5%
       // of it. The factors 0.92, 0.71 and 0.38 follow a cosine at 22.5° steps. The width reaches
       // -ppt_w at 40000 and ppt_w again at 80000, giving two full swings before it ends at 0.
       CTTLTimeAnimateValueList wValues = new CTTLTimeAnimateValueList("tavLst");
       wValues.addChild(buildTimeAnimateValue(0, null, "ppt_w"));
       wValues.addChild(buildTimeAnimateValue(5000, null, "0.92*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(10000, null, "0.71*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(15000, null, "0.38*ppt_w"));
       // Zero is passed as a Float rather than a formula string, so this keyframe holds a plain
       // number.
       wValues.addChild(buildTimeAnimateValue(20000, null, new Float(0)));
       wValues.addChild(buildTimeAnimateValue(25000, null, "-0.38*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(30000, null, "-0.71*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(35000, null, "-0.92*ppt_w"));
       // A negative width mirrors the shape.
       wValues.addChild(buildTimeAnimateValue(40000, null, "-ppt_w"));
       wValues.addChild(buildTimeAnimateValue(45000, null, "-0.92*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(50000, null, "-0.71*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(55000, null, "-0.38*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(60000, null, new Float(0)));
       wValues.addChild(buildTimeAnimateValue(65000, null, "0.38*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(70000, null, "0.71*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(75000, null, "0.92*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(80000, null, "ppt_w"));
       wValues.addChild(buildTimeAnimateValue(85000, null, "0.92*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(90000, null, "0.71*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(95000, null, "0.38*ppt_w"));
       wValues.addChild(buildTimeAnimateValue(100000, null, new Float(0)));

       CTTLAnimateBehavior animateWidth = buildAnimateBehavior(
           ctx.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_w", wValues, timingTreeBuilder);

       // The height keyframes are equal at both ends, so the height stays unchanged while it is
       // animated alongside the width.
       CTTLTimeAnimateValueList hValues = new CTTLTimeAnimateValueList("tavLst");
       hValues.addChild(buildTimeAnimateValue(0, null, "ppt_h"));
       hValues.addChild(buildTimeAnimateValue(100000, null, "ppt_h"));

       CTTLAnimateBehavior animateHeight = buildAnimateBehavior(
           ctx.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_h", hValues, timingTreeBuilder);

       // The two times sum to the duration. For a 500 ms effect they are 1 and 499, so the hide
       // lands at the end of the effect. A zero duration passes -1 here.
       CTTLSetBehavior outSet = buildSetBehavior(
           ctx.getTargetId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD,
           new AnimTime(ctx.getDuration().getMillis() - 1), null, "style.visibility",
           "hidden", timingTreeBuilder);

       // Children are appended in this order and the tree keeps it, so reordering changes the
       // output.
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
       CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
       CTTLCommonTimeNodeData commonData = createNodeData(ctx, null, null,
           timingTreeBuilder);
       parallel.setCommonTimeNodeData(commonData);
       CTTimeNodeList childNodes = new CTTimeNodeList("childTnLst");
       commonData.addChild((DocElement)childNodes);

       // Both colors are always set by one of the two branches below.
       Color toColor = null;
       Color fromColor = null;

       // Any scheme that is not a ColorSchemeRecord falls through to the default colors.
       if (ctx.getColorScheme() != null
           && ctx.getColorScheme() instanceof ColorSchemeRecord)
       {
           ColorSchemeRecord colorScheme = (ColorSchemeRecord)ctx.getColorScheme();
           toColor = colorScheme.getColor(5);
           fromColor = colorScheme.getColor(6);
       }
       else
       {
           // Default colors when no color scheme is available.
           toColor = new Color(51, 51, 153);
           fromColor = new Color(0, 51, 153);
       }

       // With DISCRETE mode the value jumps at the 50000 mark, halfway through the effect, instead
       // of blending.
       CTTLTimeAnimateValueList colorValue = new CTTLTimeAnimateValueList("tavLst");
       colorValue.addChild(buildTimeAnimateValue(0, null, fromColor));
       colorValue.addChild(buildTimeAnimateValue(50000, null, toColor));

       CTTLAnimateBehavior animateStyleColor = buildAnimateBehavior(
           ctx.getTargetId(), STTLAnimateBehaviorCalcMode.DISCRETE,
           STTLAnimateBehaviorValueType.COLOR, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "style.color",
           colorValue, timingTreeBuilder);
       // This affects the style color only; the fill color animation below keeps its default
       // override.
       animateStyleColor.getCommonBehavior().setOverride(
           STTLBehaviorOverrideType.CHILD_STYLE);

       // The fill uses the same two colors as the text but in swapped order, so text and fill
       // trade colors at the halfway point.
       CTTLTimeAnimateValueList fillColorValue = new CTTLTimeAnimateValueList("tavLst");
       fillColorValue.addChild(buildTimeAnimateValue(0, null, toColor));
       fillColorValue.addChild(buildTimeAnimateValue(50000, null, fromColor));

       CTTLAnimateBehavior animateFillColor = buildAnimateBehavior(
           ctx.getTargetId(), STTLAnimateBehaviorCalcMode.DISCRETE,
           STTLAnimateBehaviorValueType.COLOR, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "fillcolor",
           fillColorValue, timingTreeBuilder);

       // Makes the fill solid so the animated fill color shows.
       CTTLSetBehavior fillSet = buildSetBehavior(
           ctx.getTargetId(), new AnimTime(ctx.getDuration().getMillis()),
           STTLTimeNodeFillType.HOLD, null, null, "fill.type",
           "solid", timingTreeBuilder);

       CTTLSetBehavior outSet = buildSetBehavior(
           ctx.getTargetId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD,
           new AnimTime(ctx.getDuration().getMillis() - 1), null,
           "style.visibility", "hidden", timingTreeBuilder);

       childNodes.addChild(animateStyleColor);
       childNodes.addChild(animateFillColor);
       childNodes.addChild(fillSet);
       childNodes.addChild(outSet);

       return parallel;
   }

   /**
    * Builds a fade-out that drifts the shape left, then hides it.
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
           ctx.getTargetId(), STTLAnimateEffectTransition.OUT,
           "fade", AnimTime.ofMillis(ctx.getDuration().getMillis()), null, timingTreeBuilder);

       CTTLTimeAnimateValueList xValues = new CTTLTimeAnimateValueList("tavLst");
       xValues.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
       // The shape moves 0.1 of the slide width to the left over the whole effect.
       xValues.addChild(buildTimeAnimateValue(100000, null,
           "ppt_x-.1"));

       CTTLAnimateBehavior animateX = buildAnimateBehavior(
           ctx.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_x", xValues, timingTreeBuilder);

       // The y keyframes are equal, so the vertical position stays fixed.
       CTTLTimeAnimateValueList yValues = new CTTLTimeAnimateValueList("tavLst");
       yValues.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
       yValues.addChild(buildTimeAnimateValue(100000, null, "ppt_y"));

       CTTLAnimateBehavior animateY = buildAnimateBehavior(
           ctx.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_y", yValues, timingTreeBuilder);

       CTTLSetBehavior outSet = buildSetBehavior(
           ctx.getTargetId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD,
           new AnimTime(ctx.getDuration().getMillis() - 1), null, "style.visibility",
           "hidden", timingTreeBuilder);

       childNodes.addChild(animateEffect);
       childNodes.addChild(animateX);
       childNodes.addChild(animateY);
       childNodes.addChild(outSet);

       return parallel;
   }

   /**
    * Builds a spin-out. Width and x run for half the duration, while y and rotation run for the
    * full duration. The shape is hidden at the end.
    */
   public static CTTLTimeNodeParallel spinOut(SlideTimingContext ctx, TimingTreeBuilder timingTreeBuilder)
   {
       CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
       CTTLCommonTimeNodeData commonData = createNodeData(ctx, null, null,
           timingTreeBuilder);
       parallel.setCommonTimeNodeData(commonData);
       CTTimeNodeList childNodes = new CTTimeNodeList("childTnLst");
       commonData.addChild((DocElement)childNodes);

       // Integer division truncates the half duration: 501 ms gives 250 ms.
       CTTLAnimateBehavior animateW =
           buildLinearNumberBehavior(ctx.getTargetId(), AnimTime
               .ofMillis(ctx.getDuration().getMillis() / 2), AnimTime.ZERO, null, null,
               true, "(ppt_w)", "(-ppt_w*2)", null, "ppt_w", timingTreeBuilder);
       // The x motion only gets a percentage argument, 50000, which is half in the same 0 to
       // 100000 scale used for keyframes.
       CTTLAnimateBehavior animateX =
           buildLinearNumberBehavior(ctx.getTargetId(), AnimTime
               .ofMillis(ctx.getDuration().getMillis() / 2), AnimTime.ZERO, null, AnimPercentage
               .ofValue(50000), true, null, null, "(ppt_w*0.50)", "ppt_x",
               timingTreeBuilder);
       // The end value (1+ppt_h/2) puts the shape's center half its height below the slide's
       // bottom edge. At that point the shape is fully off the slide.
       CTTLAnimateBehavior animateY =
           buildLinearNumberBehavior(ctx.getTargetId(), AnimTime.ofMillis(ctx.getDuration().getMillis()),
               AnimTime.ZERO, null, null, false, "(ppt_y)", "(1+ppt_h/2)", null,
               "ppt_y", timingTreeBuilder);

       // 21600000 is 360 degrees in units of 1/60000 degree, so this is one full turn over the
       // whole duration.
       CTTLAnimateRotationBehavior rotateOut =
           createRotationBehavior(ctx.getTargetId(),
               21600000, null, ctx.getDuration().getMillis(),
               false, 0, null, "r", timingTreeBuilder);

       CTTLSetBehavior outSet = buildSetBehavior(
           ctx.getTargetId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD,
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
    * Builds an effect that tilts the shape while it drops off the slide, then hides it. The node
    * data gets 50000 in the first numeric slot, unlike most effects here.
    */
   public static CTTLTimeNodeParallel rotateDrop(SlideTimingContext ctx, TimingTreeBuilder timingTreeBuilder)
   {
       CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
       CTTLCommonTimeNodeData commonData = createNodeData(ctx, 50000,
           null, timingTreeBuilder);
       parallel.setCommonTimeNodeData(commonData);
       CTTimeNodeList childNodes = new CTTimeNodeList("childTnLst");
       commonData.addChild((DocElement)childNodes);

       // The rotation goes from 0 to 45 as plain numbers, linearly across the effect.
       CTTLTimeAnimateValueList rotateValues = new CTTLTimeAnimateValueList("tavLst");
       rotateValues.addChild(buildTimeAnimateValue(0, null, new Float(0)));
       rotateValues.addChild(buildTimeAnimateValue(100000, null, new Float(
           45)));
       CTTLAnimateBehavior animateRotation = buildAnimateBehavior(
           ctx.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "style.rotation",
           rotateValues, timingTreeBuilder);

       CTTLTimeAnimateValueList yValues = new CTTLTimeAnimateValueList("tavLst");
       yValues.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
       // ppt_y is a fraction of the slide height, so +1 moves the shape down by one full slide
       // height.
       yValues.addChild(buildTimeAnimateValue(100000, null, "ppt_y+1"));

       CTTLAnimateBehavior animateY = buildAnimateBehavior(
           ctx.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_y", yValues, timingTreeBuilder);

       CTTLSetBehavior outSet = buildSetBehavior(
           ctx.getTargetId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD,
           new AnimTime(ctx.getDuration().getMillis() - 1), null, "style.visibility",
           "hidden", timingTreeBuilder);

       childNodes.addChild(animateRotation);
       childNodes.addChild(animateY);
       childNodes.addChild(outSet);

       return parallel;
   }

   /**
    * Builds an effect where the shape bulges slightly and then collapses to a tenth of its size.
    * It fades out during the second half and is then hidden.
    */
   public static CTTLTimeNodeParallel stretch(SlideTimingContext ctx, TimingTreeBuilder timingTreeBuilder)
   {
       CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
       CTTLCommonTimeNodeData commonData = createNodeData(ctx, null, null,
           timingTreeBuilder);
       parallel.setCommonTimeNodeData(commonData);
       CTTimeNodeList childNodes = new CTTimeNodeList("childTnLst");
       commonData.addChild((DocElement)childNodes);

       // The x position goes out by 0.1 at the midpoint and returns, so the start and end
       // positions match.
       CTTLTimeAnimateValueList xValues = new CTTLTimeAnimateValueList("tavLst");
       xValues.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
       xValues.addChild(buildTimeAnimateValue(50000, null, "ppt_x+.1"));
       xValues.addChild(buildTimeAnimateValue(100000, null, "ppt_x"));

       CTTLAnimateBehavior animateX = buildAnimateBehavior(
           ctx.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_x", xValues, timingTreeBuilder);

       CTTLTimeAnimateValueList yValues = new CTTLTimeAnimateValueList("tavLst");
       yValues.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
       yValues.addChild(buildTimeAnimateValue(100000, null, "ppt_y"));

       CTTLAnimateBehavior animateY = buildAnimateBehavior(
           ctx.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_y", yValues, timingTreeBuilder);

       // Height and width grow by 0.01 at the midpoint and end at one tenth. For a height of 0.4
       // the values are 0.4, 0.41, then 0.04.
       CTTLTimeAnimateValueList hValues = new CTTLTimeAnimateValueList("tavLst");
       hValues.addChild(buildTimeAnimateValue(0, null, "ppt_h"));
       hValues.addChild(buildTimeAnimateValue(50000, null, "ppt_h+.01"));
       hValues.addChild(buildTimeAnimateValue(100000, null, "ppt_h/10"));

       CTTLAnimateBehavior animateH = buildAnimateBehavior(ctx.getTargetId(),
           STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_h", hValues, timingTreeBuilder);

       CTTLTimeAnimateValueList wValues = new CTTLTimeAnimateValueList("tavLst");
       wValues.addChild(buildTimeAnimateValue(0, null, "ppt_w"));
       wValues.addChild(buildTimeAnimateValue(50000, null, "ppt_w+.01"));
       wValues.addChild(buildTimeAnimateValue(100000, null, "ppt_w/10"));

       CTTLAnimateBehavior animateW = buildAnimateBehavior(ctx.getTargetId(),
           STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_w", wValues, timingTreeBuilder);

       CTTLAnimateEffectBehavior animateEffect = createEffectBehavior(
           ctx.getTargetId(), STTLAnimateEffectTransition.OUT,
           "fade", AnimTime.ofMillis(ctx.getDuration().getMillis()), null, timingTreeBuilder);
       // This time filter holds the fade progress at 0 until halfway through. It then runs the
       // whole fade linearly in the second half, so the shape stays opaque while it bulges.
       animateEffect.getTimeNodeData().setTimeFilter("0,0; .5, 0; 1, 1");

       CTTLSetBehavior outSet = buildSetBehavior(
           ctx.getTargetId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD,
           new AnimTime(ctx.getDuration().getMillis() - 1), null, "style.visibility",
           "hidden", timingTreeBuilder);

       // The fade is appended after the size and position children. The order matters because
       // children are kept in the order they are appended.
       childNodes.addChild(animateX);
       childNodes.addChild(animateY);
       childNodes.addChild(animateH);
       childNodes.addChild(animateW);
       childNodes.addChild(animateEffect);
       childNodes.addChild(outSet);

       return parallel;
   }

   /**
    * Builds an effect that squashes the shape flat and wide by the midpoint, then slides it left
    * before hiding it. The node data gets 50000 in the second numeric slot.
    */
   public static CTTLTimeNodeParallel flatten(SlideTimingContext ctx, TimingTreeBuilder timingTreeBuilder)
   {
       CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
       CTTLCommonTimeNodeData commonData = createNodeData(ctx, null,
           50000, timingTreeBuilder);
       parallel.setCommonTimeNodeData(commonData);
       CTTimeNodeList childNodes = new CTTimeNodeList("childTnLst");
       commonData.addChild((DocElement)childNodes);

       // Height drops to one twentieth by 50000 and holds there. For a height of 0.4 it ends at
       // 0.02.
       CTTLTimeAnimateValueList hValues = new CTTLTimeAnimateValueList("tavLst");
       hValues.addChild(buildTimeAnimateValue(0, null, "ppt_h"));
       hValues.addChild(buildTimeAnimateValue(50000, null, "ppt_h/20"));
       hValues.addChild(buildTimeAnimateValue(100000, null, "ppt_h/20"));

       CTTLAnimateBehavior animateH = buildAnimateBehavior(ctx.getTargetId(),
           STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_h", hValues, timingTreeBuilder);

       // Width grows by 0.3 by the midpoint and holds, while the height shrinks over the same
       // span.
       CTTLTimeAnimateValueList wValues = new CTTLTimeAnimateValueList("tavLst");
       wValues.addChild(buildTimeAnimateValue(0, null, "ppt_w"));
       wValues.addChild(buildTimeAnimateValue(50000, null, "ppt_w+.3"));
       wValues.addChild(buildTimeAnimateValue(100000, null, "ppt_w+.3"));

       CTTLAnimateBehavior animateW = buildAnimateBehavior(ctx.getTargetId(),
           STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_w", wValues, timingTreeBuilder);

       // The x position is held until the midpoint and only then moves 0.3 left, so the move
       // follows the flattening.
       CTTLTimeAnimateValueList xValues = new CTTLTimeAnimateValueList("tavLst");
       xValues.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
       xValues.addChild(buildTimeAnimateValue(50000, null, "ppt_x"));
       xValues.addChild(buildTimeAnimateValue(100000, null, "ppt_x-.3"));

       CTTLAnimateBehavior animateX = buildAnimateBehavior(
           ctx.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_x", xValues, timingTreeBuilder);

       // The y keyframes are equal, so the vertical position never changes.
       CTTLTimeAnimateValueList yValues = new CTTLTimeAnimateValueList("tavLst");
       yValues.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
       yValues.addChild(buildTimeAnimateValue(100000, null, "ppt_y"));

       CTTLAnimateBehavior animateY = buildAnimateBehavior(
           ctx.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR,
           STTLAnimateBehaviorValueType.NUMBER, null,
           new AnimTime(ctx.getDuration().getMillis()), null, "ppt_y", yValues, timingTreeBuilder);

       CTTLSetBehavior outSet = buildSetBehavior(
           ctx.getTargetId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD,
           new AnimTime(ctx.getDuration().getMillis() - 1), null, "style.visibility",
           "hidden", timingTreeBuilder);

       childNodes.addChild(animateH);
       childNodes.addChild(animateW);
       childNodes.addChild(animateX);
       childNodes.addChild(animateY);
       childNodes.addChild(outSet);

       return parallel;
   }

};

/*
 * Builds the timing trees for entrance animations. Each public builder returns a par node whose
 * cTn carries the preset id, the ENTRANCE class, the direction as subtype, the trigger as node
 * type, the repeat count, the fill and a start condition holding the context's delay; under that
 * cTn sits a childTnLst of behaviors that all target one shape. Most builders first add a 1 ms set
 * of style.visibility to visible with hold fill, then animate ppt_x, ppt_y, ppt_w, ppt_h or
 * rotation, or apply an animEffect filter over the context's duration. Children run side by side
 * under the par, and a later phase is placed only by its own start-condition delay, so phase
 * lengths are fractions of the duration that add up to it. The private helpers at the end assemble
 * the shared pieces, and every cTn takes its id from the builder's nextId(), so ids follow
 * creation order; buildAppearSequence is the exception and takes explicit ids with no builder.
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
import com.tf.showviewer.filter.slidetiming.type.EntranceEffect;

import java.awt.Color;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds the timing trees of preset animation effects.
 */
public class PresetAnimationFactory {

    /**
     * Wave entrance: a fade runs over the whole duration while ppt_w follows a formula and ppt_h
     * is held. The width keyframes carry the values 0 and 1, with the formula on the first
     * keyframe, so under linear calc mode the formula's $ moves from 0 to 1. At half time $ is
     * 0.5, which makes the width term #ppt_w*sin(1.25*pi). Apart from the 1 ms visibility set,
     * every behavior here starts with the par and lasts the full duration.
     */
    public static CTTLTimeNodeParallel createWaveEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
        CTTLTimeNodeParallel wave = new CTTLTimeNodeParallel("par");
        // No accel or decel is set on the outer node. createTimeNodeData still adds the delay
        // start condition, so in the written cTn that condition comes before the childTnLst added
        // next.
        CTTLCommonTimeNodeData waveNd = createTimeNodeData(ctx, null, null, builder);
        wave.setCommonTimeNodeData(waveNd);

        CTTimeNodeList waveNdLst = new CTTimeNodeList("childTnLst");
        waveNd.addChild((DocElement) waveNdLst);

        // The node is 1 ms long with zero delay and hold fill, so the shape becomes visible at the
        // start of the effect and stays visible after this node ends.
        CTTLSetBehavior setBhvr = createSetBehavior(ctx.getShapeId(), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility", "visible",
                builder);

        // The fade has no decel and no fill type. createEffectBehavior adds no start condition, so
        // the fade begins with the par.
        CTTLAnimateEffectBehavior effBhvr = createEffectBehavior(ctx.getShapeId(),
                STTLAnimateEffectTransition.IN, "fade", AnimTime.ofMillis(ctx.getDuration().getMillis()),
                null, builder);

        CTTLTimeAnimateValueList propTl = new CTTLTimeAnimateValueList("tavLst");
        // Integer tm values go to tav@tm, where 100000 marks the end of the behavior's time. The
        // Float 0 becomes a fltVal and the formula string becomes the fmla attribute.
        propTl.addChild(createAnimateValue(Integer.valueOf(0), "#ppt_w*sin(2.5*pi*$)", new Float(0.0f)));
        propTl.addChild(createAnimateValue(Integer.valueOf(100000), null, new Float(1.0f)));
        CTTLAnimateBehavior propBhvr1 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getDuration().getMillis()), null, "ppt_w", propTl, builder);

        propTl = new CTTLTimeAnimateValueList("tavLst");
        // Both keyframes are the string "#ppt_h", so both become strVal entries and the height
        // stays at its own value for the whole effect.
        propTl.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_h"));
        propTl.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
        CTTLAnimateBehavior propBhvr2 = createValueAnimateBehavior(
                ctx.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(ctx.getDuration().getMillis()),
                null, "ppt_h", propTl, builder);

        // Children are appended only after every behavior has been built. Their ids, handed out
        // during creation, therefore rise in this same order.
        waveNdLst.addChild(setBhvr);
        waveNdLst.addChild(effBhvr);
        waveNdLst.addChild(propBhvr1);
        waveNdLst.addChild(propBhvr2);
        return wave;
    }

    /**
     * Color flash: two discrete color behaviors swap two colors at the halfway point, while a set
     * forces the fill type to solid for the whole duration. style.color goes from fill to stroke
     * and fillcolor goes from stroke to fill, so at any moment the two attributes hold opposite
     * colors. With 2000 ms, style.color shows fillCl and fillcolor shows strokeCl until 1000 ms,
     * and then they trade.
     */
    public static CTTLTimeNodeParallel createColorFlashEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
        CTTLTimeNodeParallel colorFlash = new CTTLTimeNodeParallel("par");

        CTTLCommonTimeNodeData colorFlashNd = createTimeNodeData(ctx, null, null, builder);
        colorFlash.setCommonTimeNodeData(colorFlashNd);

        CTTimeNodeList colorFlashNdLst = new CTTimeNodeList("childTnLst");
        colorFlashNd.addChild((DocElement) colorFlashNdLst);

        CTTLSetBehavior setBhvr = createSetBehavior(ctx.getShapeId(), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility",
                "visible", builder);

        Color fillCl = null, strokeCl = null;
        // The instanceof test alone already rejects null. With a ColorSchemeRecord the colors come
        // from its entries 5 and 6; otherwise the fixed RGB colors (51, 51, 153) and (0, 51, 153)
        // are used.
        if (ctx.getColorScheme() != null && ctx.getColorScheme() instanceof ColorSchemeRecord) {
            ColorSchemeRecord cscr = (ColorSchemeRecord) ctx.getColorScheme();
            fillCl = cscr.getColor(5);
            strokeCl = cscr.getColor(6);
        } else {
            fillCl = new Color(0x33, 0x33, 0x99);
            strokeCl = new Color(0x00, 0x33, 0x99);
        }

        CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
        // Color values take the clrVal branch of createAnimateValue, which wraps them in a
        // DrawingColor.
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, fillCl));
        tavLst.addChild(createAnimateValue(Integer.valueOf(50000), null, strokeCl));
        // DISCRETE mode makes the value jump at each keyframe instead of blending. The 50000
        // keyframe therefore flips the color exactly at half time.
        CTTLAnimateBehavior colorBhvr1 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.DISCRETE, STTLAnimateBehaviorValueType.COLOR,
                null, new AnimTime(ctx.getDuration().getMillis()), null, "style.color", tavLst, builder);
        // Only this style.color behavior gets the CHILD_STYLE override; the fillcolor behavior
        // gets no override here.
        colorBhvr1.getCommonBehaviorData().setOverride(STTLBehaviorOverrideType.CHILD_STYLE);

        tavLst = new CTTLTimeAnimateValueList("tavLst");
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, strokeCl));
        tavLst.addChild(createAnimateValue(Integer.valueOf(50000), null, fillCl));
        CTTLAnimateBehavior colorBhvr2 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.DISCRETE, STTLAnimateBehaviorValueType.COLOR,
                null, new AnimTime(ctx.getDuration().getMillis()), null, "fillcolor", tavLst, builder);

        // No fill type and no delay are passed, so this node gets neither a fill attribute nor a
        // start condition. It lasts the full duration, like the color behaviors.
        CTTLSetBehavior setBhvr2 = createSetBehavior(ctx.getShapeId(), new AnimTime(ctx.getDuration().getMillis()),
                null, null, null, "fill.type", "solid", builder);

        colorFlashNdLst.addChild(setBhvr);
        colorFlashNdLst.addChild(colorBhvr1);
        colorFlashNdLst.addChild(colorBhvr2);
        colorFlashNdLst.addChild(setBhvr2);
        return colorFlash;
    }

    /**
     * Fly-in: the shape fades in over the full duration while ppt_x slides from 0.1 left of its
     * place to its place. The ppt_y keyframes both read "#ppt_y", the second one at 50000, so y
     * keeps its own value.
     */
    public static CTTLTimeNodeParallel createFlyInEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
        CTTLTimeNodeParallel flyIn = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData flyInNd = createTimeNodeData(ctx, null, null, builder);
        flyIn.setCommonTimeNodeData(flyInNd);

        CTTimeNodeList flyInNdLst = new CTTimeNodeList("childTnLst");
        flyInNd.addChild((DocElement) flyInNdLst);

        CTTLSetBehavior setBhvr = createSetBehavior(ctx.getShapeId(), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility", "visible",
                builder);

        CTTLAnimateEffectBehavior effBhvr = createEffectBehavior(ctx.getShapeId(),
                STTLAnimateEffectTransition.IN, "fade", AnimTime.ofMillis(ctx.getDuration().getMillis()),
                null, builder);

        CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x-.1"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
        CTTLAnimateBehavior propBhvr1 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getDuration().getMillis()), null, "ppt_x", tavLst, builder);

        tavLst = new CTTLTimeAnimateValueList("tavLst");
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(50000), null, "#ppt_y"));
        CTTLAnimateBehavior propBhvr2 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getDuration().getMillis()), null, "ppt_y", tavLst, builder);

        flyInNdLst.addChild(setBhvr);
        flyInNdLst.addChild(effBhvr);
        flyInNdLst.addChild(propBhvr1);
        flyInNdLst.addChild(propBhvr2);
        return flyIn;
    }

    /**
     * Grow and spin: width and x are pushed out and then autoreversed back in two half-duration
     * legs, while the shape makes a full turn and y moves into place over the full duration. With
     * 2000 ms, the width and x behaviors run 1000 ms forward and, through autoRev, 1000 ms back,
     * ending at 2000 ms together with the rotation.
     */
    public static CTTLTimeNodeParallel createGrowAndSpinEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
        CTTLTimeNodeParallel spin = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData spinNd = createTimeNodeData(ctx, null, null, builder);
        spin.setCommonTimeNodeData(spinNd);

        CTTimeNodeList spinNdLst = new CTTimeNodeList("childTnLst");
        spinNd.addChild((DocElement) spinNdLst);

        CTTLSetBehavior setBhvr = createSetBehavior(ctx.getShapeId(), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility", "visible",
                builder);

        // This behavior has a by value on ppt_w, half the duration, zero delay and autoRev on. The
        // width changes by that amount and then returns, so the two legs together fill the whole
        // effect.
        CTTLAnimateBehavior propBhvr1 = createPropertyAnimateBehavior(ctx.getShapeId(),
                AnimTime.ofMillis(ctx.getDuration().getMillis() / 2), AnimTime.ZERO, null, null, true,
                null, null, "(-#ppt_w*2)", "ppt_w", builder);
        // The runtime context is set only on this width behavior.
        propBhvr1.getCommonBehaviorData().setRuntimeContext("PPT");

        // This has the same half length and autoRev as the width behavior, plus a 50% decel; x
        // moves by half the width and back.
        CTTLAnimateBehavior propBhvr2 = createPropertyAnimateBehavior(ctx.getShapeId(),
                AnimTime.ofMillis(ctx.getDuration().getMillis() / 2), AnimTime.ZERO, null, AnimPercentage.ofValue(50000),
                true, null, null, "(#ppt_w*0.50)", "ppt_x", builder);

        // autoReverse is false here, so no autoRev attribute is written and the from/to pair takes
        // the full duration.
        CTTLAnimateBehavior propBhvr3 = createPropertyAnimateBehavior(ctx.getShapeId(),
                AnimTime.ofMillis(ctx.getDuration().getMillis()), AnimTime.ZERO, null, null,
                false, "(-#ppt_h/2)", "(#ppt_y)", null, "ppt_y", builder);

        // The turn is written as 360 * 60000 = 21600000, a full turn in units of 1/60000 degree.
        // Delay 0 adds a zero start condition, and autoReverse false adds no autoRev.
        CTTLAnimateRotationBehavior rotBhvr = createRotationBehavior(ctx.getShapeId(),
                Integer.valueOf(360 * 60000), STTLTimeNodeFillType.HOLD,
                Integer.valueOf(ctx.getDuration().getMillis()), false, Integer.valueOf(0), null, "r", builder);

        spinNdLst.addChild(setBhvr);
        spinNdLst.addChild(propBhvr1);
        spinNdLst.addChild(propBhvr2);
        spinNdLst.addChild(propBhvr3);
        spinNdLst.addChild(rotBhvr);
        return spin;
    }

    /**
     * Swing: the shape appears tilted, swings through a keyed rotation and bobs in y, and each
     * phase is placed by its own start-condition delay as a fraction of the duration. With 1000
     * ms: rotation is held at -45 from 0 to 455 ms and animated from 455 to 910 ms; the first y
     * move runs 0–455 ms; the second y move starts at 455 ms for 156 ms and returns by autoRev;
     * the last y move runs 864–1000 ms. The (long) casts truncate, so 1000 / 2.197 = 455.17
     * becomes 455.
     */
    public static CTTLTimeNodeParallel createSwingEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
        CTTLTimeNodeParallel swing = new CTTLTimeNodeParallel("par");
        // The outer node gets a 50% accel, which eases the whole effect in.
        CTTLCommonTimeNodeData swingNd = createTimeNodeData(ctx, Integer.valueOf(50000),
                null, builder);
        swing.setCommonTimeNodeData(swingNd);

        CTTimeNodeList swingNdLst = new CTTimeNodeList("childTnLst");
        swingNd.addChild((DocElement) swingNdLst);

        CTTLSetBehavior setBhvr1 = createSetBehavior(ctx.getShapeId(), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility", "visible",
                builder);

        // Holds style.rotation at "-45.0" through the first phase. Its length equals the delay of
        // the rotation animation below, so the keyed rotation takes over exactly where this hold
        // ends.
        CTTLSetBehavior setBhvr2 = createSetBehavior(ctx.getShapeId(),
                new AnimTime((long) (ctx.getDuration().getMillis() / 2.197)), STTLTimeNodeFillType.HOLD,
                AnimTime.ZERO, null, "style.rotation", "-45.0", builder);

        CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(-45.0f)));
        // Keyframes are -45 at 0%, 45 at 69.9% and 0 at 100%. With a 455 ms behavior, 45 is
        // reached about 318 ms in and the shape is upright at 455 ms.
        tavLst.addChild(createAnimateValue(Integer.valueOf(69900), null, new Float(45.0f)));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, new Float(0.0f)));
        CTTLAnimateBehavior animRotBhvr = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime((long) (ctx.getDuration().getMillis() / 2.197)), null, "style.rotation",
                tavLst, builder);
        // createValueAnimateBehavior adds no start condition, so the delay is attached here
        // afterwards. Without it the rotation would start at time 0 together with the hold.
        animRotBhvr.getCommonBehaviorData().getCommonTimeNodeData()
                .setStCondLst(createDelayConditionList(AnimTime.ofMillis((long) (ctx.getDuration().getMillis() / 2.197))));

        tavLst = new CTTLTimeAnimateValueList("tavLst");
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y-1"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null,
                "#ppt_y-(0.354*#ppt_w-0.172*#ppt_h)"));
        CTTLAnimateBehavior animMtBhvr1 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime((long) (ctx.getDuration().getMillis() / 2.197)), null, "ppt_y", tavLst,
                builder);
        // This is an explicit zero delay: the move starts with the par, in the same phase as the
        // -45 hold.
        animMtBhvr1.getCommonBehaviorData().getCommonTimeNodeData()
                .setStCondLst(createDelayConditionList(AnimTime.ZERO));

        tavLst = new CTTLTimeAnimateValueList("tavLst");
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null,
                "#ppt_y-(0.354*#ppt_w-0.172*#ppt_h)"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null,
                "#ppt_y-(0.354*#ppt_w-0.172*#ppt_h)-#ppt_h/2"));
        // A short leg of duration/6.41. The sixth argument, 50%, is written as decel by
        // createValueAnimateBehavior. The autoRev set below makes the leg run out and back, which
        // doubles its span.
        CTTLAnimateBehavior animMtBhvr2 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime((long) (ctx.getDuration().getMillis() / 6.41)), AnimPercentage.ofValue(50000),
                "ppt_y", tavLst, builder);
        // Starts when the first phase ends, at the same moment as the keyed rotation.
        animMtBhvr2.getCommonBehaviorData().getCommonTimeNodeData()
                .setStCondLst(createDelayConditionList(AnimTime.ofMillis((long) (ctx.getDuration().getMillis() / 2.197))));
        // Set on the cTn after construction because createValueAnimateBehavior has no autoReverse
        // parameter.
        animMtBhvr2.getCommonBehaviorData().getCommonTimeNodeData().setAutoReverse(Boolean.valueOf(true));

        tavLst = new CTTLTimeAnimateValueList("tavLst");
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null,
                "#ppt_y-(0.354*#ppt_w-0.172*#ppt_h)"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
        CTTLAnimateBehavior animMtBhvr3 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime((long) (ctx.getDuration().getMillis() / 7.352)), null, "ppt_y", tavLst,
                builder);

        // Starts at duration/1.157 and lasts duration/7.352. With 1000 ms that is 864 + 136 =
        // 1000, so this last move ends with the effect.
        animMtBhvr3.getCommonBehaviorData().getCommonTimeNodeData()
                .setStCondLst(createDelayConditionList(AnimTime.ofMillis((long) (ctx.getDuration().getMillis() / 1.157))));

        swingNdLst.addChild(setBhvr1);
        swingNdLst.addChild(setBhvr2);
        swingNdLst.addChild(animRotBhvr);
        swingNdLst.addChild(animMtBhvr1);
        swingNdLst.addChild(animMtBhvr2);
        swingNdLst.addChild(animMtBhvr3);
        return swing;
    }

    /**
     * Pulse: x swings right and back, and width and height grow from a tenth of their size to
     * slightly more than full at half time before settling at full. A fade completes by half time,
     * and y is held. Every behavior spans the full duration and starts with the par.
     */
    public static CTTLTimeNodeParallel createPulseEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
        CTTLTimeNodeParallel pulse = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData pulseNd = createTimeNodeData(ctx, null, null, builder);
        pulse.setCommonTimeNodeData(pulseNd);

        CTTimeNodeList pulseNdLst = new CTTimeNodeList("childTnLst");
        pulseNd.addChild((DocElement) pulseNdLst);

        CTTLSetBehavior setBhvr = createSetBehavior(ctx.getShapeId(), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility", "visible",
                builder);

        CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(50000), null, "#ppt_x+.1"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
        CTTLAnimateBehavior propBhvr1 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getDuration().getMillis()), null, "ppt_x", tavLst, builder);

        tavLst = new CTTLTimeAnimateValueList("tavLst");
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
        CTTLAnimateBehavior propBhvr2 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getDuration().getMillis()), null, "ppt_y", tavLst, builder);

        tavLst = new CTTLTimeAnimateValueList("tavLst");
        // Height keys are a tenth of the height at 0%, the height plus .01 at 50% and the height
        // at 100%. The width keys below follow the same pattern.
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_h/10"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(50000), null, "#ppt_h+.01"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
        CTTLAnimateBehavior propBhvr3 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getDuration().getMillis()), null, "ppt_h", tavLst, builder);

        tavLst = new CTTLTimeAnimateValueList("tavLst");
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_w/10"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(50000), null, "#ppt_w+.01"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
        CTTLAnimateBehavior propBhvr4 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getDuration().getMillis()), null, "ppt_w", tavLst, builder);

        CTTLAnimateEffectBehavior effBhvr = createEffectBehavior(ctx.getShapeId(),
                STTLAnimateEffectTransition.IN, "fade", AnimTime.ofMillis(ctx.getDuration().getMillis()),
                null, builder);
        // The time filter lists (time, progress) pairs: (0,0), (.5,1), (1,1). The fade is
        // therefore complete at half the duration and stays complete; with 2000 ms it is fully
        // faded in at 1000 ms.
        effBhvr.getCommonBehaviorData().getCommonTimeNodeData().setTimeFilter("0,0; .5, 1; 1, 1");

        pulseNdLst.addChild(setBhvr);
        pulseNdLst.addChild(propBhvr1);
        pulseNdLst.addChild(propBhvr2);
        pulseNdLst.addChild(propBhvr3);
        pulseNdLst.addChild(propBhvr4);
        pulseNdLst.addChild(effBhvr);
        return pulse;
    }

    /**
     * Grow: during the first half the height stays at a twentieth, the width stays 0.3 wider and x
     * moves in from 0.3 to the left. During the second half height and width reach the shape's own
     * size. The outer node's 100% accel eases the whole effect.
     */
    public static CTTLTimeNodeParallel createGrowEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
        CTTLTimeNodeParallel grow = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData growNd = createTimeNodeData(ctx, Integer.valueOf(100000),
                null, builder);
        grow.setCommonTimeNodeData(growNd);

        CTTimeNodeList growNdLst = new CTTimeNodeList("childTnLst");
        growNd.addChild((DocElement) growNdLst);

        CTTLSetBehavior setBhvr = createSetBehavior(ctx.getShapeId(), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility", "visible",
                builder);

        CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
        // Equal values at 0% and 50% hold the height flat for the first half; it only grows
        // between 50% and 100%.
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_h/20"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(50000), null, "#ppt_h/20"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
        CTTLAnimateBehavior propBhvr1 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getDuration().getMillis()), null, "ppt_h", tavLst, builder);

        tavLst = new CTTLTimeAnimateValueList("tavLst");
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_w+.3"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(50000), null, "#ppt_w+.3"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
        CTTLAnimateBehavior propBhvr2 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getDuration().getMillis()), null, "ppt_w", tavLst, builder);

        tavLst = new CTTLTimeAnimateValueList("tavLst");
        // x reaches its place at 50% and is held there through the second half.
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x-.3"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(50000), null, "#ppt_x"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
        CTTLAnimateBehavior propBhvr3 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getDuration().getMillis()), null, "ppt_x", tavLst, builder);

        tavLst = new CTTLTimeAnimateValueList("tavLst");
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
        CTTLAnimateBehavior propBhvr4 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getDuration().getMillis()), null, "ppt_y", tavLst, builder);

        growNdLst.addChild(setBhvr);
        growNdLst.addChild(propBhvr1);
        growNdLst.addChild(propBhvr2);
        growNdLst.addChild(propBhvr3);
        growNdLst.addChild(propBhvr4);
        return grow;
    }


	/**
	 * Turn-in entrance with a 50% accel on the outer node: the shape fades in over the full
	 * duration while its rotation stays at 90 for most of the time and x moves through keyed
	 * steps, with y held. Every behavior starts with the par and lasts the full duration.
	 */
	public static CTTLTimeNodeParallel growTurn(SlideTimingContext ctx,
			TimingTreeBuilder timingTreeFactory) {
		CTTLTimeNodeParallel subPar = new CTTLTimeNodeParallel("par");

		// The int 50000 is autoboxed into the Integer accel parameter.
		CTTLCommonTimeNodeData parCtnd = createTimeNodeData(ctx, 50000, null, timingTreeFactory);		
		subPar.setCommonTimeNodeData(parCtnd);
		
		// 하위 트리 구성을 위한 컨테이너
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		parCtnd.addChild((DocElement) childTnLst);
		
		// Set Behavior 
		CTTLSetBehavior setBehavior = createSetBehavior(ctx.getShapeId(), 
				new AnimTime(1L), 
				STTLTimeNodeFillType.HOLD,
				AnimTime.ZERO,
				null,
				"style.visibility",
				"visible", 
				timingTreeFactory
				);
		
		// Rotation 
		CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
		// Rotation stays at 90 from 0% through 80% and then goes to 0 at 100%. With 2000 ms the
		// turn back happens in the last 400 ms.
		tavLst.addChild(createAnimateValue(0, null, new Float(90.0f)));
		tavLst.addChild(createAnimateValue(80000, null, new Float(90.0f)));
		tavLst.addChild(createAnimateValue(80000, null, new Float(90.0f)));
		tavLst.addChild(createAnimateValue(100000, null, new Float(0)));
		
		CTTLAnimateBehavior animRotate = createValueAnimateBehavior(ctx.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR, 
				STTLAnimateBehaviorValueType.NUMBER,
				null,
				new AnimTime(ctx.getDuration().getValue()),
				null,
				"style.rotation",
				tavLst,
				timingTreeFactory
				);
		
		// move along x, keep y
		CTTLTimeAnimateValueList widthTavLst = new CTTLTimeAnimateValueList("tavLst");
		// The x keys mix a Float start (-1), a Float mid value (0.95) at 50% and the formula
		// "#ppt_x" at the end. The first two land in fltVal and the last in strVal.
		widthTavLst.addChild(createAnimateValue(0, null, new Float(-1)));
		widthTavLst.addChild(createAnimateValue(50000, null, new Float(0.95)));
		widthTavLst.addChild(createAnimateValue(100000, null, "#ppt_x"));
		
		CTTLAnimateBehavior animWidthSwap = createValueAnimateBehavior(ctx.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR,
				STTLAnimateBehaviorValueType.NUMBER,
				null,
				new AnimTime(ctx.getDuration().getValue()),
				null,
				"ppt_x",
				widthTavLst,
				timingTreeFactory
				);
		
		CTTLTimeAnimateValueList hightTavLst = new CTTLTimeAnimateValueList("tavLst");
		hightTavLst.addChild(createAnimateValue(0, null, "#ppt_y"));
		hightTavLst.addChild(createAnimateValue(100000, null, "#ppt_y"));
		
		CTTLAnimateBehavior animHeightSwap = createValueAnimateBehavior(ctx.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR,
				STTLAnimateBehaviorValueType.NUMBER,
				null,
				new AnimTime(ctx.getDuration().getValue()),
				null,
				"ppt_y",
				hightTavLst,
				timingTreeFactory
				);
		
		// fade
		CTTLAnimateEffectBehavior fadeInBehavior = createEffectBehavior(ctx.getShapeId(),
				STTLAnimateEffectTransition.IN,
				"fade",
				new AnimTime(ctx.getDuration().getValue()),
				null,
				timingTreeFactory
				);
		
		childTnLst.addChild(setBehavior);
		childTnLst.addChild(animRotate);
		childTnLst.addChild(animWidthSwap);
		childTnLst.addChild(animHeightSwap);
		childTnLst.addChild(fadeInBehavior);
		
		return subPar;
	}
	
	/**
	 * Spinning zoom: a fade, two full turns back to upright (720 to 0), and ppt_h and ppt_w each
	 * growing from 0 to the shape's own size. All run over the full duration from the par's start,
	 * and the outer node has no easing.
	 */
	public static CTTLTimeNodeParallel zoomSpin(SlideTimingContext ctx,
			TimingTreeBuilder timingTreeFactory) {
		CTTLTimeNodeParallel subPar = new CTTLTimeNodeParallel("par");

		CTTLCommonTimeNodeData parCtnd = createTimeNodeData(ctx, null, null, timingTreeFactory);		
		subPar.setCommonTimeNodeData(parCtnd);
		
		// 하위 트리 구성을 위한 컨테이너
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		parCtnd.addChild((DocElement) childTnLst);
		
		// Set Behavior 
		CTTLSetBehavior setBehavior = createSetBehavior(ctx.getShapeId(), 
				new AnimTime(1L), 
				STTLTimeNodeFillType.HOLD,
				AnimTime.ZERO,
				null,
				"style.visibility",
				"visible", 
				timingTreeFactory
				);
		
		// fade in
		CTTLAnimateEffectBehavior fadeInBehavior = createEffectBehavior(ctx.getShapeId(),
				STTLAnimateEffectTransition.IN,
				"fade",
				new AnimTime(ctx.getDuration().getValue()),
				null,
				timingTreeFactory
				);
		
		// Rotation 
		CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
		tavLst.addChild(createAnimateValue(0, null, new Float(720.0f)));
		tavLst.addChild(createAnimateValue(100000, null, new Float(0)));
		
		CTTLAnimateBehavior animRotate = createValueAnimateBehavior(ctx.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR, 
				STTLAnimateBehaviorValueType.NUMBER,
				null,
				new AnimTime(ctx.getDuration().getValue()),
				null,
				"style.rotation",
				tavLst,
				timingTreeFactory
				);
		
		// scale
		CTTLTimeAnimateValueList widthTavLst = new CTTLTimeAnimateValueList("tavLst");
		// This list drives ppt_h and the next list drives ppt_w; both start from a Float 0.
		widthTavLst.addChild(createAnimateValue(0, null, new Float(0)));
		widthTavLst.addChild(createAnimateValue(100000, null, "#ppt_h"));
		
		CTTLAnimateBehavior animWidthSwap = createValueAnimateBehavior(ctx.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR,
				STTLAnimateBehaviorValueType.NUMBER,
				null,
				new AnimTime(ctx.getDuration().getValue()),
				null,
				"ppt_h",
				widthTavLst,
				timingTreeFactory
				);
		
		// scale 2
		
		
		CTTLTimeAnimateValueList heightTavLst = new CTTLTimeAnimateValueList("tavLst");
		heightTavLst.addChild(createAnimateValue(0, null, new Float(0)));
		heightTavLst.addChild(createAnimateValue(100000, null, "#ppt_w"));
		
		CTTLAnimateBehavior animHeightSwap = createValueAnimateBehavior(ctx.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR,
				STTLAnimateBehaviorValueType.NUMBER,
				null,
				new AnimTime(ctx.getDuration().getValue()),
				null,
				"ppt_w",
				heightTavLst,
				timingTreeFactory
				);
		
		
		
		childTnLst.addChild(setBehavior);
		childTnLst.addChild(fadeInBehavior);
		childTnLst.addChild(animRotate);
		childTnLst.addChild(animWidthSwap);
		childTnLst.addChild(animHeightSwap);
		

		return subPar;
	}
	
	/**
	 * Two-phase entrance split 38.5% / 61.5% of the duration. Phase one fades the shape in and
	 * scales it from (10%, 10%) to (200%, 450%), while x and y are set to 0.5 and #ppt_y+0.4.
	 * Phase two starts at 38.5%, scales back to (100%, 100%) and animates x and y back to the
	 * shape's place with full accel. With 2000 ms, phase one runs 0–770 ms and phase two 770–2000
	 * ms.
	 */
	public static CTTLTimeNodeParallel fadeScale(SlideTimingContext ctx,
			TimingTreeBuilder timingTreeFactory) {
		CTTLTimeNodeParallel subPar = new CTTLTimeNodeParallel("par");

		CTTLCommonTimeNodeData parCtnd = createTimeNodeData(ctx, null, null, timingTreeFactory);		
		subPar.setCommonTimeNodeData(parCtnd);
		
		// 하위 트리 구성을 위한 컨테이너
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		parCtnd.addChild((DocElement) childTnLst);
		
		// Set Behavior 
		CTTLSetBehavior setBehavior = createSetBehavior(ctx.getShapeId(), 
				new AnimTime(1L), 
				STTLTimeNodeFillType.HOLD,
				AnimTime.ZERO,
				null,
				"style.visibility",
				"visible", 
				timingTreeFactory
				);
		
		// fade
		CTTLAnimateEffectBehavior fadeInBehavior = createEffectBehavior(ctx.getShapeId(),
				STTLAnimateEffectTransition.IN,
				"fade",
				new AnimTime((long)(ctx.getDuration().getValue() * 0.385)),
				AnimPercentage.ofValue(100000),
				timingTreeFactory
				);
		
		// scale
		CTTLAnimateScaleBehavior scaleBehavior1 = createScaleBehavior(ctx.getShapeId(),
				null,
				(int)(ctx.getDuration().getValue() * 0.385),
				null, null,
				100000,
				
				true,
				
				10000, 10000,
				200000, 450000,
				timingTreeFactory
				);
		
		// The second scale has hold fill, lasts 61.5% of the duration, is delayed by the 38.5% of
		// phase one and has accel 100%. It goes from (200%, 450%) back to (100%, 100%), matching
		// the end of the first scale. The first scale, built above, has no fill, no delay and a
		// 100% decel; for both, autoReverse true means no autoRev attribute is written.
		CTTLAnimateScaleBehavior scaleBehavior2 = createScaleBehavior(ctx.getShapeId(),
				STTLTimeNodeFillType.HOLD,
				(int)(ctx.getDuration().getValue() * 0.615),
				(int)(ctx.getDuration().getValue() * 0.385),
				100000,
				null,
				true,
				
				200000, 450000,
				100000, 100000,
				timingTreeFactory
				);
		
		// set, animate ppt_x
		CTTLSetBehavior setForPptX = createSetBehavior(ctx.getShapeId(),
				new AnimTime((int)(ctx.getDuration().getValue() * 0.385)),
				STTLTimeNodeFillType.HOLD,
				AnimTime.ZERO,
				null,
				"ppt_x",
				"(0.5)",
				timingTreeFactory);
		
		// Starts at 38.5%, runs for 61.5% with full accel, and goes from "(0.5)" to "(#ppt_x)".
		// The set just before holds x at 0.5 for the first 38.5% with hold fill, so x has no jump
		// at the handover.
		CTTLAnimateBehavior animPptXBehavior = createPropertyAnimateBehavior(ctx.getShapeId(),
				new AnimTime((long) (ctx.getDuration().getValue() * 0.615)),
				new AnimTime((long) (ctx.getDuration().getValue() * 0.385)),
				AnimPercentage.ofValue(100000),
				null,
				false, 
				"(0.5)",
				"(#ppt_x)",
				null,
				"ppt_x", // attribute name
				timingTreeFactory);
		
		// set animate ppt_y
		CTTLSetBehavior setForPptY = createSetBehavior(ctx.getShapeId(),
				new AnimTime((int)(ctx.getDuration().getValue() * 0.385)),
				STTLTimeNodeFillType.HOLD,
				AnimTime.ZERO,
				null,
				"ppt_y",
				"(#ppt_y+0.4)",
				timingTreeFactory);
		
		// The same handover for y: the set holds it at #ppt_y+0.4, then it is animated back to
		// #ppt_y during phase two.
		CTTLAnimateBehavior animPptYBehavior = createPropertyAnimateBehavior(ctx.getShapeId(),
				new AnimTime((long) (ctx.getDuration().getValue() * 0.615)),
				new AnimTime((long) (ctx.getDuration().getValue() * 0.385)),
				AnimPercentage.ofValue(100000),
				null,
				false, 
				"(#ppt_y+0.4)",
				"(#ppt_y)",
				null,
				"ppt_y", // attribute name
				timingTreeFactory);
		
		
		childTnLst.addChild(setBehavior);
		childTnLst.addChild(fadeInBehavior);
		childTnLst.addChild(scaleBehavior1);
		childTnLst.addChild(scaleBehavior2);
		
		childTnLst.addChild(setForPptX);
		childTnLst.addChild(animPptXBehavior);
		childTnLst.addChild(setForPptY);
		childTnLst.addChild(animPptYBehavior);

		return subPar;
	}
	
	/**
	 * Slide-and-shear entrance in phases of 60% and 20% of the duration. x slides in from
	 * "(-#ppt_w/2)" over the first 60%; then, starting at 60%, a shear, a scale and an extra x
	 * offset run for 20%. The shear and the x offset are autoreversed, so with 1000 ms they go out
	 * from 600 to 800 ms and come back by 1000 ms.
	 */
	public static CTTLTimeNodeParallel floatShear(SlideTimingContext ctx,
			TimingTreeBuilder timingTreeFactory) {
		CTTLTimeNodeParallel subPar = new CTTLTimeNodeParallel("par");

		CTTLCommonTimeNodeData parCtnd = createTimeNodeData(ctx, null, null, timingTreeFactory);		
		subPar.setCommonTimeNodeData(parCtnd);
		
		// 하위 트리 구성을 위한 컨테이너
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		parCtnd.addChild((DocElement) childTnLst);
		
		// Set Behavior 
		CTTLSetBehavior setBehavior = createSetBehavior(ctx.getShapeId(), 
				new AnimTime(1L), 
				STTLTimeNodeFillType.HOLD,
				AnimTime.ZERO,
				null,
				"style.visibility",
				"visible", 
				timingTreeFactory
				);
		
		// move ppt x
		CTTLAnimateBehavior animPptXBehavior = createPropertyAnimateBehavior(ctx.getShapeId(),
				new AnimTime((long) (ctx.getDuration().getValue() * 0.6)),
				null,
				null,
				null,
				false, 
				"(-#ppt_w/2)",
				"(#ppt_x)",
				null,
				"ppt_x", // attribute name
				timingTreeFactory);
		
		// shear
		CTTLAnimateBehavior animShearXBehavior = createPropertyAnimateBehavior(ctx.getShapeId(),
				new AnimTime((long) (ctx.getDuration().getValue() * 0.2)),
				new AnimTime((long) (ctx.getDuration().getValue() * 0.6)),
				null,
				AnimPercentage.ofValue(50000),
				true, 
				"0",
				"-1.0",
				null,
				"xshear", // attribute name
				timingTreeFactory);
		
		// scale
		CTTLAnimateScaleBehavior scaleBehavior = createScaleBehavior(ctx.getShapeId(),
				STTLTimeNodeFillType.HOLD,
				(int)(ctx.getDuration().getValue() * 0.2),
				(int)(ctx.getDuration().getValue() * 0.6),
				
				null,
				null,
				false,
				
				100000, 100000,
				80000, 100000,
				timingTreeFactory
				);
		
		// animate ppt_x
		
		CTTLAnimateBehavior animPptX2Behavior = createPropertyAnimateBehavior(ctx.getShapeId(),
				new AnimTime((long) (ctx.getDuration().getValue() * 0.2)),
				new AnimTime((long) (ctx.getDuration().getValue() * 0.6)),
				null,
				AnimPercentage.ofValue(100000),
				true, 
				null,
				null,
				"(#ppt_h/3+#ppt_w*0.1)",
				"ppt_x", // attribute name
				timingTreeFactory);
		
		
		childTnLst.addChild(setBehavior);
		// The first x slide has no delay, so it has no start condition and begins with the par.
		childTnLst.addChild(animPptXBehavior);
		// The shear on xshear runs from "0" to "-1.0" with a 50% decel and autoRev, starting at
		// 60%.
		childTnLst.addChild(animShearXBehavior);
		// The scale goes from (100%, 100%), passed as byX/byY and written as the from point, to
		// (80%, 100%) between 60% and 80% of the duration. Its autoReverse argument is false, so
		// createScaleBehavior writes autoRev="false".
		childTnLst.addChild(scaleBehavior);
		// Adds "(#ppt_h/3+#ppt_w*0.1)" to x as a by value during the shear window, with full decel
		// and autoRev. Through autoRev, x returns to where the first slide left it.
		childTnLst.addChild(animPptX2Behavior);

		return subPar;
	}
	
	/**
	 * Grow-wipe entrance with a 100% accel on the outer node. Over the full duration the width
	 * grows from 5% to 100%, x moves in from 0.2 to the left and the shape fades in, while height
	 * and y are held.
	 */
	public static CTTLTimeNodeParallel growWipe(SlideTimingContext ctx,
			TimingTreeBuilder timingTreeFactory) {
		CTTLTimeNodeParallel subPar = new CTTLTimeNodeParallel("par");

		CTTLCommonTimeNodeData parCtnd = createTimeNodeData(ctx, 100000, null, timingTreeFactory);		
		subPar.setCommonTimeNodeData(parCtnd);
		
		// 하위 트리 구성을 위한 컨테이너
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		parCtnd.addChild((DocElement) childTnLst);
		
		// Set Behavior 
		CTTLSetBehavior setBehavior = createSetBehavior(ctx.getShapeId(), 
				new AnimTime(1L), 
				STTLTimeNodeFillType.HOLD,
				AnimTime.ZERO,
				null,
				"style.visibility",
				"visible", 
				timingTreeFactory
				);
		
		// grow width
		CTTLTimeAnimateValueList widthTavLst = new CTTLTimeAnimateValueList("tavLst");
		widthTavLst.addChild(createAnimateValue(0, null, "#ppt_w*0.05"));
		widthTavLst.addChild(createAnimateValue(100000, null, "#ppt_w"));
		
		CTTLAnimateBehavior animWidthSwap = createValueAnimateBehavior(ctx.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR,
				STTLAnimateBehaviorValueType.NUMBER,
				null,
				new AnimTime(ctx.getDuration().getValue()),
				null,
				"ppt_w",
				widthTavLst,
				timingTreeFactory
				);
		
		// grow height
		CTTLTimeAnimateValueList hightTavLst = new CTTLTimeAnimateValueList("tavLst");
		hightTavLst.addChild(createAnimateValue(0, null, "#ppt_h"));
		hightTavLst.addChild(createAnimateValue(100000, null, "#ppt_h"));
		
		CTTLAnimateBehavior animHeightSwap = createValueAnimateBehavior(ctx.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR,
				STTLAnimateBehaviorValueType.NUMBER,
				null,
				new AnimTime(ctx.getDuration().getValue()),
				null,
				"ppt_h",
				hightTavLst,
				timingTreeFactory
				);
		
		// pptX
		CTTLTimeAnimateValueList pptXTavLst = new CTTLTimeAnimateValueList("tavLst");
		pptXTavLst.addChild(createAnimateValue(0, null, "#ppt_x-.2"));
		pptXTavLst.addChild(createAnimateValue(100000, null, "#ppt_x"));
		
		CTTLAnimateBehavior animPptX = createValueAnimateBehavior(ctx.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR,
				STTLAnimateBehaviorValueType.NUMBER,
				null,
				new AnimTime(ctx.getDuration().getValue()),
				null,
				"ppt_x",
				pptXTavLst,
				timingTreeFactory
				);
		
		// pptY
		CTTLTimeAnimateValueList pptYTavLst = new CTTLTimeAnimateValueList("tavLst");
		pptYTavLst.addChild(createAnimateValue(0, null, "#ppt_y"));
		pptYTavLst.addChild(createAnimateValue(100000, null, "#ppt_y"));
		
		CTTLAnimateBehavior animPptY = createValueAnimateBehavior(ctx.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR,
				STTLAnimateBehaviorValueType.NUMBER,
				null,
				new AnimTime(ctx.getDuration().getValue()),
				null,
				"ppt_y",
				pptYTavLst,
				timingTreeFactory
				);
		
		// fade
		CTTLAnimateEffectBehavior fadeInBehavior = createEffectBehavior(ctx.getShapeId(),
				STTLAnimateEffectTransition.IN,
				"fade",
				new AnimTime(ctx.getDuration().getValue()),
				null,
				timingTreeFactory
				);
		
		childTnLst.addChild(setBehavior);
		childTnLst.addChild(animWidthSwap);
		childTnLst.addChild(animHeightSwap);
		childTnLst.addChild(animPptX);
		childTnLst.addChild(animPptY);
		childTnLst.addChild(fadeInBehavior);
		
		return subPar;
	}
	
	/**
	 * Stretch entrance with a 100% accel on the outer node. Over the full duration the width
	 * shrinks from 2.5 times its size, the height grows from 1%, x is held, y is animated into
	 * place and the shape fades in.
	 */
	public static CTTLTimeNodeParallel stretch(SlideTimingContext ctx,
			TimingTreeBuilder timingTreeFactory) {
		CTTLTimeNodeParallel subPar = new CTTLTimeNodeParallel("par");

		CTTLCommonTimeNodeData parCtnd = createTimeNodeData(ctx, 100000, null, timingTreeFactory);		
		subPar.setCommonTimeNodeData(parCtnd);
		
		// 하위 트리 구성을 위한 컨테이너
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		parCtnd.addChild((DocElement) childTnLst);
		
		// Set Behavior 
		CTTLSetBehavior setBehavior = createSetBehavior(ctx.getShapeId(), 
				new AnimTime(1L), 
				STTLTimeNodeFillType.HOLD,
				AnimTime.ZERO,
				null,
				"style.visibility",
				"visible", 
				timingTreeFactory
				);
		
		// shrink width
		CTTLTimeAnimateValueList widthTavLst = new CTTLTimeAnimateValueList("tavLst");
		// The width starts at 2.5 times its size and narrows to it; for example, a width of 0.2
		// starts at 0.5.
		widthTavLst.addChild(createAnimateValue(0, null, "#ppt_w*2.5"));
		widthTavLst.addChild(createAnimateValue(100000, null, "#ppt_w"));
		
		CTTLAnimateBehavior animWidthSwap = createValueAnimateBehavior(ctx.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR,
				STTLAnimateBehaviorValueType.NUMBER,
				null,
				new AnimTime(ctx.getDuration().getValue()),
				null,
				"ppt_w",
				widthTavLst,
				timingTreeFactory
				);
		
		// grow height
		CTTLTimeAnimateValueList hightTavLst = new CTTLTimeAnimateValueList("tavLst");
		hightTavLst.addChild(createAnimateValue(0, null, "#ppt_h*0.01"));
		hightTavLst.addChild(createAnimateValue(100000, null, "#ppt_h"));
		
		CTTLAnimateBehavior animHeightSwap = createValueAnimateBehavior(ctx.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR,
				STTLAnimateBehaviorValueType.NUMBER,
				null,
				new AnimTime(ctx.getDuration().getValue()),
				null,
				"ppt_h",
				hightTavLst,
				timingTreeFactory
				);
		
		// pptX
		CTTLTimeAnimateValueList pptXTavLst = new CTTLTimeAnimateValueList("tavLst");
		pptXTavLst.addChild(createAnimateValue(0, null, "#ppt_x"));
		pptXTavLst.addChild(createAnimateValue(100000, null, "#ppt_x"));
		
		CTTLAnimateBehavior animPptX = createValueAnimateBehavior(ctx.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR,
				STTLAnimateBehaviorValueType.NUMBER,
				null,
				new AnimTime(ctx.getDuration().getValue()),
				null,
				"ppt_x",
				pptXTavLst,
				timingTreeFactory
				);
		
		// pptY
		CTTLTimeAnimateValueList pptYTavLst = new CTTLTimeAnimateValueList("tavLst");
		pptYTavLst.addChild(createAnimateValue(0, null, "#ppt_h+1"));
		pptYTavLst.addChild(createAnimateValue(100000, null, "#ppt_y"));
		
		CTTLAnimateBehavior animPptY = createValueAnimateBehavior(ctx.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR,
				STTLAnimateBehaviorValueType.NUMBER,
				null,
				new AnimTime(ctx.getDuration().getValue()),
				null,
				"ppt_y",
				pptYTavLst,
				timingTreeFactory
				);
		
		// fade
		CTTLAnimateEffectBehavior fadeInBehavior = createEffectBehavior(ctx.getShapeId(),
				STTLAnimateEffectTransition.IN,
				"fade",
				new AnimTime(ctx.getDuration().getValue()),
				null,
				timingTreeFactory
				);
		
		childTnLst.addChild(setBehavior);
		childTnLst.addChild(animWidthSwap);
		childTnLst.addChild(animHeightSwap);
		childTnLst.addChild(animPptX);
		childTnLst.addChild(animPptY);
		childTnLst.addChild(fadeInBehavior);
		
		return subPar;
	}
	/**
	 * Spin-in entrance in two phases of 80% and 20%. In the first phase the rotation goes from -90
	 * to 0 while x and y overshoot past the shape's place; in the second phase x and y settle
	 * back. With 2000 ms, steps 3–5 run 0–1600 ms with a 100% decel and steps 6–7 run 1600–2000 ms
	 * with a 100% accel. The fade runs the full duration with a 100% decel.
	 */
	public static CTTLTimeNodeParallel buildSpinFadeEffect(SlideTimingContext presetShape, TimingTreeBuilder builder) {
		// par
		CTTLTimeNodeParallel parTime = new CTTLTimeNodeParallel("par");
		{
			// The outer node has no accel or decel; easing is placed on each child instead.
			CTTLCommonTimeNodeData commonTNData = createTimeNodeData(presetShape, null, null, builder);
			parTime.setCommonTimeNodeData(commonTNData);
			{
				CTTimeNodeList timeNodeList = new CTTimeNodeList("childTnLst");
				commonTNData.addChild((DocElement) timeNodeList);
				{
					// 1. set time: 1ms, visibility: visible
					CTTLSetBehavior set = createSetBehavior(
							presetShape.getShapeId(),
							new AnimTime(1L),
							STTLTimeNodeFillType.HOLD,
							AnimTime.ZERO,
							null,
							"style.visibility",
							"visible",
							builder
							);
					timeNodeList.addChild(set);

					// 2. fade-in during the duration of this effect
					CTTLAnimateEffectBehavior effect = createEffectBehavior(
							presetShape.getShapeId(),
							STTLAnimateEffectTransition.IN,
							"fade",
							new AnimTime(presetShape.getDuration().getMillis()),
							AnimPercentage.ofValue(100000),
							builder
							);
					timeNodeList.addChild(effect);

					// 3. rotation: -90 => 0
					CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
					tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(-90f)));
					tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, new Float(0f)));
					// The sixth argument of createValueAnimateBehavior, here 100%, is written as
					// the behavior's decel, not its accel.
					CTTLAnimateBehavior anim = createValueAnimateBehavior(
							presetShape.getShapeId(),
							STTLAnimateBehaviorCalcMode.LINEAR,
							STTLAnimateBehaviorValueType.NUMBER,
							null,
							new AnimTime((long) (presetShape.getDuration().getMillis() * 0.8)),
							AnimPercentage.ofValue(100000),
							"style.rotation",
							tavLst,
							builder
							);
					timeNodeList.addChild(anim);

					// 4. ppt_x: #ppt_x+0.4 => #ppt_x-0.05
					tavLst = new CTTLTimeAnimateValueList("tavLst");
					// x runs from 0.4 right of its place to 0.05 left of it. The 0.05 overshoot is
					// taken back by step 6.
					tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x+0.4"));
					tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x-0.05"));
					anim = createValueAnimateBehavior(
							presetShape.getShapeId(),
							STTLAnimateBehaviorCalcMode.LINEAR,
							STTLAnimateBehaviorValueType.NUMBER,
							null,
							new AnimTime((long) (presetShape.getDuration().getMillis() * 0.8)),
							AnimPercentage.ofValue(100000),
							"ppt_x",
							tavLst,
							builder
							);
					timeNodeList.addChild(anim);

					// 5. ppt_y: #ppt_y-0.4 => #ppt_y+0.1
					tavLst = new CTTLTimeAnimateValueList("tavLst");
					tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y-0.4"));
					tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y+0.1"));
					anim = createValueAnimateBehavior(
							presetShape.getShapeId(),
							STTLAnimateBehaviorCalcMode.LINEAR,
							STTLAnimateBehaviorValueType.NUMBER,
							null,
							new AnimTime((long) (presetShape.getDuration().getMillis() * 0.8)),
							AnimPercentage.ofValue(100000),
							"ppt_y",
							tavLst,
							builder
							);
					timeNodeList.addChild(anim);

					// 6. ppt_x: #ppt_x - 0.05  => #ppt_x
					anim = new CTTLAnimateBehavior("anim");
					anim.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
					anim.setValueType(STTLAnimateBehaviorValueType.NUMBER);
					{
						CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
						{
							// Lasts 20% of the duration with a 100% accel and hold fill. Unlike
							// the first phase, it eases in rather than out.
							CTTLCommonTimeNodeData commonTimeNode = createRangedTimeNodeData(
									new AnimTime((long) (presetShape.getDuration().getMillis() * 0.2)), AnimPercentage.ofValue(100000),
									null, STTLTimeNodeFillType.HOLD, builder);
							{
								// Starts at 80% of the duration, exactly when steps 3 to 5 end;
								// with 2000 ms it runs from 1600 to 2000 ms.
								commonTimeNode.addChild((DocElement) createTimeConditionList(new AnimTime((long) (presetShape.getDuration().getMillis() * 0.8))));
							}
							CTTLTimeTargetElement timeTargetElement = createTargetElement(presetShape.getShapeId());
							CTTLBehaviorAttributeNameList attributeNameList = createAttributeNameList("ppt_x");
							// The cBhvr children are added in the order time node, target,
							// attribute names.
							cBhvr.addChild(commonTimeNode);
							cBhvr.addChild(timeTargetElement);
							cBhvr.addChild(attributeNameList);
						}
						anim.setCBhvr(cBhvr);
						tavLst = new CTTLTimeAnimateValueList("tavLst");
						tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x-0.05"));
						tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
						anim.setTavLst(tavLst);
					}
					timeNodeList.addChild(anim);

					// 7. ppt_y: #ppt_y + 0.1 => #ppt_y
					anim = new CTTLAnimateBehavior("anim");
					anim.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
					anim.setValueType(STTLAnimateBehaviorValueType.NUMBER);
					{
						CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
						{
							CTTLCommonTimeNodeData commonTimeNode = createRangedTimeNodeData(
									new AnimTime((long) (presetShape.getDuration().getMillis() * 0.2)), AnimPercentage.ofValue(100000),
									null, STTLTimeNodeFillType.HOLD, builder);
							{
								commonTimeNode.addChild((DocElement) createTimeConditionList(new AnimTime((long) (presetShape.getDuration().getMillis() * 0.8))));
							}
							CTTLTimeTargetElement timeTargetElement = createTargetElement(presetShape.getShapeId());
							CTTLBehaviorAttributeNameList attributeNameList = createAttributeNameList("ppt_y");
							cBhvr.addChild(commonTimeNode);
							cBhvr.addChild(timeTargetElement);
							cBhvr.addChild(attributeNameList);
						}
						anim.setCBhvr(cBhvr);
						tavLst = new CTTLTimeAnimateValueList("tavLst");
						tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y+0.1"));
						tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
						anim.setTavLst(tavLst);
					}
					timeNodeList.addChild(anim);
				}
			}
		}
		return parTime;
	}

	/**
	 * Shrinks the shape from 250% to 100% while moving it along a path, both over the full
	 * duration with a 50% decel, and fades it in over the full duration. The scale and the motion
	 * each get an explicit zero start condition and hold fill.
	 */
	public static CTTLTimeNodeParallel buildScaleMotionEffect(SlideTimingContext presetShape, TimingTreeBuilder builder) {
		// par
		CTTLTimeNodeParallel parTime = new CTTLTimeNodeParallel("par");
		{
			CTTLCommonTimeNodeData commonTNData = createTimeNodeData(presetShape, null, null, builder);
			parTime.setCommonTimeNodeData(commonTNData);
			{
				CTTimeNodeList timeNodeList = new CTTimeNodeList("childTnLst");
				commonTNData.addChild((DocElement) timeNodeList);
				{
					// 1. set time: 1ms, visibility: visible
					CTTLSetBehavior set = createSetBehavior(
							presetShape.getShapeId(),
							new AnimTime(1L),
							STTLTimeNodeFillType.HOLD,
							AnimTime.ZERO,
							null,
							"style.visibility",
							"visible",
							builder
							);
					timeNodeList.addChild(set);

					// 2. using <p:scale> and <p:animMotion> to change the size of the object and
					// move the object along a path
					CTTLAnimateScaleBehavior scale = createScaleBehavior(
							presetShape.getShapeId(),
							STTLTimeNodeFillType.HOLD,
							Integer.valueOf(presetShape.getDuration().getMillis()),
							Integer.valueOf(0),
							null,
							Integer.valueOf(50000),
							true,
							Integer.valueOf(250000),
							Integer.valueOf(250000),
							Integer.valueOf(100000),
							Integer.valueOf(100000),
							builder
							);
					// The scale built above starts from (250%, 250%) and ends at (100%, 100%);
					// createScaleBehavior writes the byX/byY arguments as the from point. Because
					// autoReverse is true, it writes no autoRev attribute.
					timeNodeList.addChild(scale);

					// Attribute names for the motion are ppt_x and ppt_y, written in this order as
					// two attrName entries.
					List attributeNameList = new LinkedList();
					attributeNameList.add("ppt_x");
					attributeNameList.add("ppt_y");
					// Origin LAYOUT and edit mode RELATIVE are written as given. The path is a
					// chain of cubic "C" segments whose last point is 0.0 0.0. Duration and delay
					// must be non-null here because createMotionBehavior calls intValue() on both.
					CTTLAnimateMotionBehavior motion = createMotionBehavior(
							presetShape.getShapeId(),
							STTLTimeNodeFillType.HOLD,
							Integer.valueOf(presetShape.getDuration().getMillis()),
							Integer.valueOf(0),
							null,
							Integer.valueOf(50000),
							STTLAnimateMotionBehaviorOrigin.LAYOUT,
							STTLAnimateMotionPathEditMode.RELATIVE,
							"M -0.46736 0.92887 C -0.37517 0.88508 -0.02552 0.75279 0.0908 0.66613 C 0.20747 0.57948 0.21649 0.50394 0.23177 0.40825 C 0.24705 0.31256 0.22118 0.15964 0.18264 0.09152 C 0.1441 0.02341 0.03802 0.0 0.0 0.0",
							attributeNameList,
							builder
							);
					timeNodeList.addChild(motion);

					// 3. fade-in during the duration of the effect
					CTTLAnimateEffectBehavior effect = createEffectBehavior(
							presetShape.getShapeId(),
							STTLAnimateEffectTransition.IN,
							"fade",
							new AnimTime(presetShape.getDuration().getMillis()),
							null,
							builder
							);
					timeNodeList.addChild(effect);
				}
			}
		}
		return parTime;
	}

	
	/**
	 * A visibility set plus x and y behaviors over the full duration, with no fade. x is held
	 * while y goes from #ppt_y+1 to #ppt_y-1, so the shape moves by 2 in y in one linear pass.
	 */
	public static CTTLTimeNodeParallel buildSlideMoveEffect(SlideTimingContext presetShape, TimingTreeBuilder builder) {
		// par
		CTTLTimeNodeParallel parTime = new CTTLTimeNodeParallel("par");
		{
			CTTLCommonTimeNodeData commonTNData = createTimeNodeData(presetShape, null, null, builder);
			parTime.setCommonTimeNodeData(commonTNData);
			{
				CTTimeNodeList timeNodeList = new CTTimeNodeList("childTnLst");
				commonTNData.addChild((DocElement) timeNodeList);
				{
					// 1. set time: 1ms, visibility: visible
					CTTLSetBehavior set = createSetBehavior(
							presetShape.getShapeId(),
							new AnimTime(1L),
							STTLTimeNodeFillType.HOLD,
							AnimTime.ZERO,
							null,
							"style.visibility",
							"visible",
							builder
							);
					timeNodeList.addChild(set);

					// 2. ppt_x: #ppt_x => #ppt_x
					CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
					tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x"));
					tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
					CTTLAnimateBehavior anim = createValueAnimateBehavior(
							presetShape.getShapeId(),
							STTLAnimateBehaviorCalcMode.LINEAR,
							STTLAnimateBehaviorValueType.NUMBER,
							null,
							new AnimTime(presetShape.getDuration().getMillis()),
							null,
							"ppt_x",
							tavLst,
							builder
							);
					timeNodeList.addChild(anim);

					// 3. ppt_y: #ppt_y + 1 => #ppt_y - 1
					tavLst = new CTTLTimeAnimateValueList("tavLst");
					tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y+1"));
					tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y-1"));
					anim = createValueAnimateBehavior(
							presetShape.getShapeId(),
							STTLAnimateBehaviorCalcMode.LINEAR,
							STTLAnimateBehaviorValueType.NUMBER,
							null,
							new AnimTime(presetShape.getDuration().getMillis()),
							null,
							"ppt_y",
							tavLst,
							builder
							);
					timeNodeList.addChild(anim);
				}
			}
		}
		return parTime;
	}

	
	/**
	 * Wipe-and-bounce entrance: a wipe(down) reveals the shape, x slides in from 0.25 to the left,
	 * y makes four shrinking arcs, and eight short scales squash and restore the height. Every
	 * timing is the duration divided by a fixed float. With 1000 ms the quotients are close to
	 * whole milliseconds, and the (long) and (int) casts truncate them. The outer node has no
	 * easing.
	 */
	public static CTTLTimeNodeParallel buildWipeScaleEffect(SlideTimingContext presetShape, TimingTreeBuilder builder) {
		// par
		CTTLTimeNodeParallel parTime = new CTTLTimeNodeParallel("par");
		{
			CTTLCommonTimeNodeData commonTNData = createTimeNodeData(presetShape, null, null, builder);
			parTime.setCommonTimeNodeData(commonTNData);
			{
				CTTimeNodeList timeNodeList = new CTTimeNodeList("childTnLst");
				commonTNData.addChild((DocElement) timeNodeList);
				{
					// motion effect
					// 1. set time: 1ms, visibility: visible
					CTTLSetBehavior set = createSetBehavior(
							presetShape.getShapeId(),
							new AnimTime(1L),
							STTLTimeNodeFillType.HOLD,
							AnimTime.ZERO,
							null,
							"style.visibility",
							"visible",
							builder
							);
					timeNodeList.addChild(set);

					// 2. wipe-down during a part of the duration of this effect
					CTTLAnimateEffectBehavior effect = createEffectBehavior(
							presetShape.getShapeId(),
							STTLAnimateEffectTransition.IN,
							"wipe(down)",
							new AnimTime((long) (presetShape.getDuration().getMillis() / 3.4482758f)), // preset duration/3.4482758
							null,
							builder
							);
					// With 1000 ms the wipe lasts about 290 ms.
					timeNodeList.addChild(effect);

					// 3. ppt_x: #ppt_x-0.25 => #ppt_x
					CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
					tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x-0.25"));
					tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
					// createAnimateBehavior always adds a start condition, here zero, and writes
					// the time filter. With 1000 ms, x moves for about 911 ms. The filter reaches
					// 0.73 progress at 0.43 of the time, so most of the slide happens early.
					CTTLAnimateBehavior anim = createAnimateBehavior(
							presetShape.getShapeId(),
							new AnimTime((long) (presetShape.getDuration().getMillis() / 1.0976949f)), // preset duration/1.0976949
							AnimTime.ZERO,
							"0,0; 0.14,0.36; 0.43,0.73; 0.71,0.91; 1.0,1.0",
							"ppt_x",
							tavLst,
							builder
							);
					timeNodeList.addChild(anim);
					
					// 4. ppt_y: #ppt_y-sin(pi*$)/3 => #ppt_y
					tavLst = new CTTLTimeAnimateValueList("tavLst");
					// Values 0.5 to 1 make the formula's $ start at 0.5, where sin(pi*$) is 1. The
					// first arc therefore starts at its peak, #ppt_y-1/3, and comes down to
					// #ppt_y.
					tavLst.addChild(createAnimateValue(Integer.valueOf(0), "#ppt_y-sin(pi*$)/3", new Float(0.5f)));
					tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, new Float(1f)));
					// With 1000 ms this first arc runs from 0 to about 332 ms.
					anim = createAnimateBehavior(
							presetShape.getShapeId(),
							new AnimTime((long) (presetShape.getDuration().getMillis() / 3.0120482f)), // preset duration/3.0120482
							AnimTime.ZERO,
							"0.0,0.0; 0.25,0.07; 0.50,0.2; 0.75,0.467; 1.0,1.0",
							"ppt_y",
							tavLst,
							builder
							);
					timeNodeList.addChild(anim);

					// 5. ppt_y: #ppt_y-sin(pi*$)/9 => #ppt_y
					tavLst = new CTTLTimeAnimateValueList("tavLst");
					// Values 0 to 1 let $ cover the whole 0..1 span, so sin(pi*$) rises to 1 at
					// the middle and falls back to 0, giving a full arc of height 1/9. Each arc is
					// a third of the previous one: 1/3, 1/9, 1/27, 1/81.
					tavLst.addChild(createAnimateValue(Integer.valueOf(0), "#ppt_y-sin(pi*$)/9", new Float(0f)));
					tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, new Float(1f)));
					// With 1000 ms this arc is about 332 ms long and starts at about 332 ms, right
					// after the first one. The later arcs chain the same way: 166 ms from about
					// 662 ms, then 82 ms from about 828 ms, ending near 910 ms, close to the end
					// of the x slide.
					anim = createAnimateBehavior(
							presetShape.getShapeId(),
							new AnimTime((long) (presetShape.getDuration().getMillis() / 3.0120482f)), // preset duration/3.0120482
							new AnimTime((long) (presetShape.getDuration().getMillis() / 3.0120482f)), // preset duration/3.0120482
							"0, 0; 0.125,0.2665; 0.25,0.4; 0.375,0.465; 0.5,0.5; 0.625,0.535; 0.75,0.6; 0.875,0.7335; 1,1",
							"ppt_y",
							tavLst,
							builder
							);
					timeNodeList.addChild(anim);

					// 6. ppt_y: #ppt_y-sin(pi*$)/27 => #ppt_y
					tavLst = new CTTLTimeAnimateValueList("tavLst");
					tavLst.addChild(createAnimateValue(Integer.valueOf(0), "#ppt_y-sin(pi*$)/27", new Float(0f)));
					tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, new Float(1f)));
					anim = createAnimateBehavior(
							presetShape.getShapeId(),
							new AnimTime((long) (presetShape.getDuration().getMillis() / 6.0240965f)), // preset duration/6.0240965
							new AnimTime((long) (presetShape.getDuration().getMillis() / 1.510574f)), // preset duration/1.510574
							"0, 0; 0.125,0.2665; 0.25,0.4; 0.375,0.465; 0.5,0.5; 0.625,0.535; 0.75,0.6; 0.875,0.7335; 1,1",
							"ppt_y",
							tavLst,
							builder
							);
					timeNodeList.addChild(anim);

					// 7. ppt_y: #ppt_y-sin(pi*$)/81 => #ppt_y
					tavLst = new CTTLTimeAnimateValueList("tavLst");
					tavLst.addChild(createAnimateValue(Integer.valueOf(0), "#ppt_y-sin(pi*$)/81", new Float(0f)));
					tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, new Float(1f)));
					anim = createAnimateBehavior(
							presetShape.getShapeId(),
							new AnimTime((long) (presetShape.getDuration().getMillis() / 12.195122f)), // preset duration/12.195122
							new AnimTime((long) (presetShape.getDuration().getMillis() / 1.2077295f)), // preset duration/1.2077295
							"0, 0; 0.125,0.2665; 0.25,0.4; 0.375,0.465; 0.5,0.5; 0.625,0.535; 0.75,0.6; 0.875,0.7335; 1,1",
							"ppt_y",
							tavLst,
							builder
							);
					timeNodeList.addChild(anim);

					// scale effect
					// 8. preset duration/76.92308, by preset duration/3.0769231, 100%*60%
					CTTLAnimateScaleBehavior scale = createScaleBehavior(
							presetShape.getShapeId(),
							null,
							Integer.valueOf((int) (presetShape.getDuration().getMillis() / 76.92308f)), // preset duration/76.92308
							Integer.valueOf((int) (presetShape.getDuration().getMillis() / 3.0769231f)), // preset duration/3.0769231
							null,
							null,
							true,
							null, // use "to" value instead
							null, // use "to" value instead
							Integer.valueOf(100000), // 100% of width
							Integer.valueOf(60000), // 60% of height
							builder
							);
					// With 1000 ms this squash lasts about 13 ms, from about 325 to 338 ms, just
					// before the first arc lands near 332 ms. byX and byY are null, so no from
					// point is written and only the to point (100%, 60%) is set. Fill is null, so
					// no fill attribute is written, and autoReverse true writes no autoRev.
					timeNodeList.addChild(scale);

					// 9. preset duration/12.048193, by preset duration/2.9585798, 100%*100%
					scale = createScaleBehavior(
							presetShape.getShapeId(),
							null,
							Integer.valueOf((int) (presetShape.getDuration().getMillis() / 12.048193f)), // preset duration/12.048193
							Integer.valueOf((int) (presetShape.getDuration().getMillis() / 2.9585798f)), // preset duration/2.9585798
							null,
							Integer.valueOf(50000), // 50%
							true,
							null, // use "to" value instead
							null, // use "to" value instead
							Integer.valueOf(100000), // 100% of width
							Integer.valueOf(100000), // 100% of height
							builder
							);
					// The restore starts where the squash ends, at about 338 ms, and takes about
					// 83 ms to return to (100%, 100%) with a 50% decel. The next pairs repeat this
					// near 656/669, 821/834 and 904/917 ms, squashing the height to 80%, 90% and
					// 95% close to each later arc landing.
					timeNodeList.addChild(scale);

					// 10. preset duration/76.92308, by preset duration/1.5243902, 100%*80%
					scale = createScaleBehavior(
							presetShape.getShapeId(),
							null,
							Integer.valueOf((int) (presetShape.getDuration().getMillis() / 76.92308f)), // preset duration/76.92308
							Integer.valueOf((int) (presetShape.getDuration().getMillis() / 1.5243902f)), // preset duration/1.5243902
							null,
							null,
							true,
							null, // use "to" value instead
							null, // use "to" value instead
							Integer.valueOf(100000), // 100% of width
							Integer.valueOf(80000), // 80% of height
							builder
							);
					timeNodeList.addChild(scale);

					// 11. preset duration/12.048193, by preset duration/1.4947683, 100%*100%
					scale = createScaleBehavior(
							presetShape.getShapeId(),
							null,
							Integer.valueOf((int) (presetShape.getDuration().getMillis() / 12.048193f)), // preset duration/12.048193
							Integer.valueOf((int) (presetShape.getDuration().getMillis() / 1.4947683f)), // preset duration/1.4947683
							null,
							Integer.valueOf(50000), // 50%
							true,
							null, // use "to" value instead
							null, // use "to" value instead
							Integer.valueOf(100000), // 100% of width
							Integer.valueOf(100000), // 100% of height
							builder
							);
					timeNodeList.addChild(scale);

					// 12. preset duration/76.92308, by preset duration/1.2180268, 100%*90%
					scale = createScaleBehavior(
							presetShape.getShapeId(),
							null,
							Integer.valueOf((int) (presetShape.getDuration().getMillis() / 76.92308f)), // preset duration/76.92308
							Integer.valueOf((int) (presetShape.getDuration().getMillis() / 1.2180268f)), // preset duration/1.2180268
							null,
							null,
							true,
							null, // use "to" value instead
							null, // use "to" value instead
							Integer.valueOf(100000), // 100% of width
							Integer.valueOf(90000), // 90% of height
							builder
							);
					timeNodeList.addChild(scale);

					// 13. preset duration/12.048193, by preset duration/1.1990408, 100%*100%
					scale = createScaleBehavior(
							presetShape.getShapeId(),
							null,
							Integer.valueOf((int) (presetShape.getDuration().getMillis() / 12.048193f)), // preset duration/12.048193
							Integer.valueOf((int) (presetShape.getDuration().getMillis() / 1.1990408f)), // preset duration/1.1990408
							null,
							Integer.valueOf(50000), // 50%
							true,
							null, // use "to" value instead
							null, // use "to" value instead
							Integer.valueOf(100000), // 100% of width
							Integer.valueOf(100000), // 100% of height
							builder
							);
					timeNodeList.addChild(scale);

					// 14. preset duration/76.92308, by preset duration/1.1061947, 100%*95%
					scale = createScaleBehavior(
							presetShape.getShapeId(),
							null,
							Integer.valueOf((int) (presetShape.getDuration().getMillis() / 76.92308f)), // preset duration/76.92308
							Integer.valueOf((int) (presetShape.getDuration().getMillis() / 1.1061947f)), // preset duration/1.1061947
							null,
							null,
							true,
							null, // use "to" value instead
							null, // use "to" value instead
							Integer.valueOf(100000), // 100% of width
							Integer.valueOf(95000), // 95% of height
							builder
							);
					timeNodeList.addChild(scale);

					// 15. preset duration/12.048193, by preset duration/1.0905125, 100%*100%
					scale = createScaleBehavior(
							presetShape.getShapeId(),
							null,
							Integer.valueOf((int) (presetShape.getDuration().getMillis() / 12.048193f)), // preset duration/12.048193
							Integer.valueOf((int) (presetShape.getDuration().getMillis() / 1.0905125f)), // preset duration/1.0905125
							null,
							Integer.valueOf(50000), // 50%
							true,
							null, // use "to" value instead
							null, // use "to" value instead
							Integer.valueOf(100000), // 100% of width
							Integer.valueOf(100000), // 100% of height
							builder
							);
					timeNodeList.addChild(scale);
				}
			}
		}
		return parTime;
	}
  
    /**
     * Grow-and-spin entrance with a 100% decel on the outer node. Width and height grow from 0 to
     * the shape's size while it makes one full turn from 360 to 0 and fades in, all over the full
     * duration from the par's start.
     */
    public static CTTLTimeNodeParallel buildGrowSpinEffect(final SlideTimingContext ctx, final TimingTreeBuilder builder)
    {
        CTTLTimeNodeParallel par;
        CTTLCommonTimeNodeData cTn;
        CTTimeNodeList childTnLst;

        // root
        par = new CTTLTimeNodeParallel("par");

        // root > cTn
        cTn = createTimeNodeData(ctx, null, 100000, builder);

        // createTimeNodeData has already added the start condition, so the childTnLst added next
        // follows it inside cTn.
        childTnLst = new CTTimeNodeList("childTnLst");
        // root > cTn > childTnLst
        cTn.addChild(childTnLst);
        par.setCommonTimeNodeData(cTn);

        CTTLSetBehavior set;
        CTTLAnimateEffectBehavior animEffect;
        CTTLTimeAnimateValueList tvl; // Time Value List.

        // root > cTn > childTnLst > set
        set = createSetBehavior(ctx.getShapeId(),
                new AnimTime(1L), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility",
                "visible", builder);

        // width grows from zero
        tvl = new CTTLTimeAnimateValueList("tavLst");
        tvl.addChild(createAnimateValue(0, null, new Float(0)));
        tvl.addChild(createAnimateValue(100000, null, "#ppt_w"));

        CTTLAnimateBehavior widthAnim = createValueAnimateBehavior(
                ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER,
                null,
                new AnimTime(ctx.getDuration().getValue()),
                null,
                "ppt_w",
                tvl,
                builder);

        // height grows from zero
        tvl = new CTTLTimeAnimateValueList("tavLst");
        tvl.addChild(createAnimateValue(0, null, new Float(0)));
        tvl.addChild(createAnimateValue(100000, null, "#ppt_h"));

        CTTLAnimateBehavior heightAnim = createValueAnimateBehavior(
                ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER,
                null,
                new AnimTime(ctx.getDuration().getValue()),
                null,
                "ppt_h",
                tvl,
                builder);

        // one full turn back to upright
        tvl = new CTTLTimeAnimateValueList("tavLst");
        tvl.addChild(createAnimateValue(0, null, new Float(360)));
        tvl.addChild(createAnimateValue(100000, null, new Float(0)));

        CTTLAnimateBehavior rotationAnim = createValueAnimateBehavior(
                ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER,
                null,
                new AnimTime(ctx.getDuration().getValue()),
                null,
                "style.rotation",
                tvl,
                builder);

        animEffect = createEffectBehavior(
                ctx.getShapeId(),STTLAnimateEffectTransition.IN,"fade",new AnimTime(ctx.getDuration().getValue()),
                null,builder
        );

        childTnLst.addChild(set);
        childTnLst.addChild(widthAnim);
        childTnLst.addChild(heightAnim);
        childTnLst.addChild(rotationAnim);
        childTnLst.addChild(animEffect);
        return par;
    }

    /**
     * Two-half entrance. In the first half the shape turns from -90 to 0, narrows to 5% width,
     * slides in from 0.4 to the right and moves from #ppt_y-.2 to #ppt_y+.1, each with a 50%
     * decel. In the second half, width and y return to the shape's own values with a 50% accel.
     * Height is held, and the fade lasts the full duration with a 50% decel. With 2000 ms the
     * halves are 0–1000 and 1000–2000 ms.
     */
    public static CTTLTimeNodeParallel buildSpinEffect(final SlideTimingContext ctx, final TimingTreeBuilder builder)
    {
        CTTLTimeNodeParallel par;
        CTTLCommonTimeNodeData cTn, cTn_;
        CTTimeNodeList childTnLst;

        // root
        par = new CTTLTimeNodeParallel("par");

        // root > cTn
        cTn = createTimeNodeData(ctx, null, null, builder);

        childTnLst = new CTTimeNodeList("childTnLst");
        // root > cTn > childTnLst
        cTn.addChild(childTnLst);
        par.setCommonTimeNodeData(cTn);

        CTTLSetBehavior set;
        CTTLCommonBehaviorData cBhvr;
        CTTLTimeAnimateValueList tvl; // Time Value List.

        // root > cTn > childTnLst > set
        set = createSetBehavior(ctx.getShapeId(),
                new AnimTime(1L), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility",
                "visible", builder);

        // quarter turn back to upright during the first half
        tvl = new CTTLTimeAnimateValueList("tavLst");
        tvl.addChild(createAnimateValue(0, null, new Float(-90)));
        tvl.addChild(createAnimateValue(100000, null, new Float(0)));

        // The sixth argument, 50%, is written as decel inside createValueAnimateBehavior.
        CTTLAnimateBehavior rotationAnim = createValueAnimateBehavior(
                ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER,
                null,
                new AnimTime(ctx.getDuration().getValue() / 2),
                AnimPercentage.ofValue(50000),
                "style.rotation",
                tvl,
                builder);

        // width narrows during the first half
        tvl = new CTTLTimeAnimateValueList("tavLst");
        tvl.addChild(createAnimateValue(0, null, "#ppt_w"));
        tvl.addChild(createAnimateValue(100000, null, "#ppt_w*.05"));
        CTTLAnimateBehavior widthShrinkAnim = createValueAnimateBehavior(
                ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER,
                null,
                new AnimTime(ctx.getDuration().getValue() / 2), 
                AnimPercentage.ofValue(50000),
                "ppt_w",
                tvl ,
                builder);

        // width widens again during the second half
        tvl = new CTTLTimeAnimateValueList("tavLst");
        tvl.addChild(createAnimateValue(0, null, "#ppt_w*.05"));
        tvl.addChild(createAnimateValue(100000, null, "#ppt_w"));

        // Built by hand because it needs a start condition at half the duration, which
        // createValueAnimateBehavior cannot add.
        CTTLAnimateBehavior widthRestoreAnim = new CTTLAnimateBehavior("anim");
        widthRestoreAnim.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
        widthRestoreAnim.setValueType(STTLAnimateBehaviorValueType.NUMBER);

        cBhvr = new CTTLCommonBehaviorData("cBhvr");

        // Half the duration long, with a 50% accel and hold fill. The decel slot is null, so no
        // decel is written.
        cTn_ = createRangedTimeNodeData(
                new AnimTime(ctx.getDuration().getValue() / 2),
                AnimPercentage.ofValue(50000), null, STTLTimeNodeFillType.HOLD, builder);
        // starts once the first half is over
        cTn_.addChild(createTimeConditionList(new AnimTime(ctx.getDuration().getValue() / 2)));

        CTTLTimeTargetElement tgtEl = createTargetElement(ctx.getShapeId());
        CTTLBehaviorAttributeNameList attrNameList = createAttributeNameList("ppt_w");

        cBhvr.addChild(cTn_);
        cBhvr.addChild(tgtEl);
        cBhvr.addChild(attrNameList);

        widthRestoreAnim.setCBhvr(cBhvr);
        widthRestoreAnim.setTavLst(tvl);

        // height stays as it is
        tvl = new CTTLTimeAnimateValueList("tavLst");
        tvl.addChild(createAnimateValue(0, null, "#ppt_h"));
        tvl.addChild(createAnimateValue(100000, null, "#ppt_h"));

        CTTLAnimateBehavior heightAnim = createValueAnimateBehavior(
                ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER,
                null,
                new AnimTime(ctx.getDuration().getValue()),
                null,
                "ppt_h",
                tvl,
                builder);

        // slides in from the right
        tvl = new CTTLTimeAnimateValueList("tavLst");
        tvl.addChild(createAnimateValue(0, null, "#ppt_x+.4"));
        tvl.addChild(createAnimateValue(100000, null, "#ppt_x"));

        CTTLAnimateBehavior xAnim = createValueAnimateBehavior(
                ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER,
                null,
                new AnimTime(ctx.getDuration().getValue() / 2),
                AnimPercentage.ofValue(50000),
                "ppt_x",
                tvl,
                builder);

        // moves down past its place during the first half
        tvl = new CTTLTimeAnimateValueList("tavLst");
        tvl.addChild(createAnimateValue(0, null, "#ppt_y-.2"));
        tvl.addChild(createAnimateValue(100000, null, "#ppt_y+.1"));

        CTTLAnimateBehavior yDropAnim = createValueAnimateBehavior(
                ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER,
                null,
                new AnimTime(ctx.getDuration().getValue() / 2),
                AnimPercentage.ofValue(50000),
                "ppt_y",
                tvl,
                builder);

        // comes back up to its place during the second half
        tvl = new CTTLTimeAnimateValueList("tavLst");
        tvl.addChild(createAnimateValue(0, null, "#ppt_y+.1"));
        tvl.addChild(createAnimateValue(100000, null, "#ppt_y"));

        // Same hand-built layout as the width restore: half the duration long, 50% accel, starting
        // at half the duration.
        CTTLAnimateBehavior ySettleAnim = new CTTLAnimateBehavior("anim");
        ySettleAnim.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
        ySettleAnim.setValueType(STTLAnimateBehaviorValueType.NUMBER);

        cBhvr = new CTTLCommonBehaviorData("cBhvr");

        cTn_ = createRangedTimeNodeData(
                new AnimTime(ctx.getDuration().getValue() / 2),
                AnimPercentage.ofValue(50000), null, STTLTimeNodeFillType.HOLD, builder);
        // Starts at the halfway point, when the y drop ends.
        cTn_.addChild(createTimeConditionList(new AnimTime(ctx.getDuration().getValue() / 2)));

        tgtEl = createTargetElement(ctx.getShapeId());
        attrNameList = createAttributeNameList("ppt_y");

        cBhvr.addChild(cTn_);
        cBhvr.addChild(tgtEl);
        cBhvr.addChild(attrNameList);

        ySettleAnim.setCBhvr(cBhvr);
        ySettleAnim.setTavLst(tvl);

        // The fade gets a 50% decel and spans both halves.
        CTTLAnimateEffectBehavior behavior = createEffectBehavior(
                ctx.getShapeId(),STTLAnimateEffectTransition.IN,"fade",new AnimTime(ctx.getDuration().getValue()),
                AnimPercentage.ofValue(50000),builder
        );

        childTnLst.addChild(set);
        childTnLst.addChild(rotationAnim);
        childTnLst.addChild(widthShrinkAnim);
        childTnLst.addChild(widthRestoreAnim);
        childTnLst.addChild(heightAnim);
        childTnLst.addChild(xAnim);
        childTnLst.addChild(yDropAnim);
        childTnLst.addChild(ySettleAnim);
        childTnLst.addChild(behavior);
        return par;
    }

    /**
     * Drop entrance in phases of 90% and 10%, with a full-duration fade and a held x. y moves from
     * #ppt_y+1 to 0.03 short of its place with a 100% decel, then covers the last 0.03 with a 100%
     * accel. With 1000 ms the phases run 0–900 and 900–1000 ms.
     */
    public static CTTLTimeNodeParallel buildDropEffect(
            final SlideTimingContext ctx, final TimingTreeBuilder builder)
    {
        CTTLTimeNodeParallel par;

        // root
        par = new CTTLTimeNodeParallel("par");

        // root > cTn
        CTTLCommonTimeNodeData cTn;

        // root > cTn > childTnLst
        CTTimeNodeList childTnLst;

        cTn = createTimeNodeData(ctx, null, null, builder);

        childTnLst = new CTTimeNodeList("childTnLst");
        cTn.addChild(childTnLst);

        par.setCommonTimeNodeData(cTn);

        CTTLSetBehavior set;
        CTTLAnimateEffectBehavior animEffect;

        set = createSetBehavior(ctx.getShapeId(),
                new AnimTime(1L), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility",
                "visible", builder);

        animEffect = createEffectBehavior(
                ctx.getShapeId(),STTLAnimateEffectTransition.IN,"fade",new AnimTime(ctx.getDuration().getValue()),
                null,builder
        );

        CTTLCommonBehaviorData cBhvr;
        CTTLTimeAnimateValueList tvl;

        // x stays as it is
        tvl = new CTTLTimeAnimateValueList("tavLst");
        tvl.addChild(createAnimateValue(0, null, "#ppt_x"));
        tvl.addChild(createAnimateValue(100000, null, "#ppt_x"));

        CTTLAnimateBehavior xAnim = createValueAnimateBehavior(
                ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER,
                null,
                new AnimTime(ctx.getDuration().getValue()),
                null,
                "ppt_x",
                tvl,
                builder);

        // falls from above to slightly over its place during 90% of the duration
        tvl = new CTTLTimeAnimateValueList("tavLst");
        tvl.addChild(createAnimateValue(0, null, "#ppt_y+1"));
        tvl.addChild(createAnimateValue(100000, null, "#ppt_y-.03"));

        // The sixth argument, 100%, becomes this behavior's decel.
        CTTLAnimateBehavior yDropAnim = createValueAnimateBehavior(
                ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER,
                null,
                new AnimTime((long) (ctx.getDuration().getValue() * 0.9)),
                AnimPercentage.ofValue(100000),
                "ppt_y",
                tvl,
                builder);

        // settles into its place during the remaining 10%
        tvl = new CTTLTimeAnimateValueList("tavLst");
        tvl.addChild(createAnimateValue(0, null, "#ppt_y-.03"));
        tvl.addChild(createAnimateValue(100000, null, "#ppt_y"));

        // Built by hand so it can carry the start condition at 90% of the duration.
        CTTLAnimateBehavior ySettleAnim = new CTTLAnimateBehavior("anim");
        ySettleAnim.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
        ySettleAnim.setValueType(STTLAnimateBehaviorValueType.NUMBER);

        cBhvr = new CTTLCommonBehaviorData("cBhvr");

        CTTLCommonTimeNodeData cTn_ = createRangedTimeNodeData(
                new AnimTime((long) (ctx.getDuration().getValue() * 0.1)),
                AnimPercentage.ofValue(100000), null, STTLTimeNodeFillType.HOLD, builder);
        // Starts exactly as the drop ends: the delay equals the drop's duration, both computed
        // with the same 0.9 factor and the same truncating cast.
        cTn_.addChild(createTimeConditionList(new AnimTime((long) (ctx.getDuration().getValue() * 0.9))));

        CTTLTimeTargetElement tgtEl = createTargetElement(ctx.getShapeId());
        CTTLBehaviorAttributeNameList attrNameList = createAttributeNameList("ppt_y");

        cBhvr.addChild(cTn_);
        cBhvr.addChild(tgtEl);
        cBhvr.addChild(attrNameList);

        ySettleAnim.setCBhvr(cBhvr);
        ySettleAnim.setTavLst(tvl);

        childTnLst.addChild(set);
        childTnLst.addChild(animEffect);
        childTnLst.addChild(xAnim);
        childTnLst.addChild(yDropAnim);
        childTnLst.addChild(ySettleAnim);

        return par;
    }

    /**
     * Grow-and-turn entrance that builds its outer cTn itself instead of through
     * createTimeNodeData. It switches on the trigger and repeat-count enums directly, passes the
     * preset id as returned by the context and always writes a subtype from the direction. Beneath
     * it, width and height grow from 0, the rotation goes from 90 to 0 and the shape fades in, all
     * over the full duration from the par's start.
     */
    public static CTTLTimeNodeParallel buildEntranceEffect(
            final SlideTimingContext ctx, final TimingTreeBuilder builder)
    {
        CTTLTimeNodeParallel par;

        // root(par) > cTn
        CTTLCommonTimeNodeData cTn;

        // root(par) > cTn > childTnLst
        CTTimeNodeList childTnLst;

        par = new CTTLTimeNodeParallel("par");

        cTn = new CTTLCommonTimeNodeData("cTn");
        // This cTn takes its id first, so its id is lower than every id of the children built
        // below.
        cTn.setId(builder.nextId());

        // Remove fill replaces hold when the context asks for it, the same rule
        // createEffectTimeNodeData applies.
        if(ctx.isRemoveFill()){
            cTn.setFill(STTLTimeNodeFillType.REMOVE);
        }else{
            cTn.setFill(STTLTimeNodeFillType.HOLD);
        }
        cTn.setPresetId(ctx.getPresetId());
        cTn.setPresetClass(STTLTimeNodePresetClassType.ENTRANCE);
        cTn.setPresetSubtype(ctx.getDirection().getValue());

        STTLTimeNodeType t= null;
        // Any trigger other than the three listed leaves t null, and that null is still passed to
        // setNodeType.
        switch (ctx.getTriggerType()) {
            case OnClick: {
                t = STTLTimeNodeType.CLICK_EFFECT;;
                break;
            }
            case WithPrevious: {
                t = STTLTimeNodeType.WITH_EFFECT;
                break;
            }
            case AfterPrevious: {
                t = STTLTimeNodeType.AFTER_EFFECT;
                break;
            }
        }
        cTn.setNodeType(t);

        // Repeat counts are written as the count times 1000, so Count3 becomes 3000.
        // UntilNextClick and UntilEndofSlide both become INDEFINITE, and None or any unlisted
        // value writes nothing.
        switch(ctx.getRepeatCount()) {
            case None:
                break;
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
            case UntilEndofSlide:
                cTn.setRepeatCount(AnimTime.INDEFINITE);
                break;
            default:
                break;
        }
        // The start condition with the context's delay is added before the childTnLst, matching
        // the order createEffectTimeNodeData produces.
        cTn.addChild(createTimeConditionList(new AnimTime(ctx.getDelay())));
        childTnLst = new CTTimeNodeList("childTnLst");
        cTn.addChild(childTnLst);
        par.setCommonTimeNodeData(cTn);

        CTTLSetBehavior set;
        CTTLAnimateEffectBehavior behavior;
        set = createSetBehavior(
                ctx.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD,
                AnimTime.ZERO, null, "style.visibility", "visible", builder);

        CTTLTimeAnimateValueList tvl;

        // width grows from zero
        tvl = new CTTLTimeAnimateValueList("tavLst");
        tvl.addChild(createAnimateValue(0, null, new Float(0)));
        tvl.addChild(createAnimateValue(100000, null, "#ppt_w"));

        CTTLAnimateBehavior widthAnim = createValueAnimateBehavior(
                ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(
                        ctx.getDuration().getValue()), null, "ppt_w", tvl, builder);

        // height grows from zero
        tvl = new CTTLTimeAnimateValueList("tavLst");
        tvl.addChild(createAnimateValue(0, null, new Float(0)));
        tvl.addChild(createAnimateValue(100000, null, "#ppt_h"));

        CTTLAnimateBehavior heightAnim = createValueAnimateBehavior(
                ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER,
                null,
                new AnimTime(ctx.getDuration().getValue()),
                null,
                "ppt_h",
                tvl,
                builder);

        // quarter turn back to upright
        tvl = new CTTLTimeAnimateValueList("tavLst");
        tvl.addChild(createAnimateValue(0, null, new Float(90)));
        tvl.addChild(createAnimateValue(100000, null, new Float(0)));

        CTTLAnimateBehavior rotationAnim = createValueAnimateBehavior(
                ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER,
                null,
                new AnimTime(ctx.getDuration().getValue()),
                null,
                "style.rotation",
                tvl,
                builder);

        behavior = createEffectBehavior(
                ctx.getShapeId(),STTLAnimateEffectTransition.IN,"fade",new AnimTime(ctx.getDuration().getValue()),
                null,builder
        );

        childTnLst.addChild(set);
        childTnLst.addChild(widthAnim);
        childTnLst.addChild(heightAnim);
        childTnLst.addChild(rotationAnim);
        childTnLst.addChild(behavior);
        return par;
    }

    /**
     * Wipe entrance: x moves in from 0.2 to the left while y is held, and a wipe(right) filter
     * with a gradient property list reveals the shape. Everything runs over the full duration from
     * the par's start.
     */
    public static CTTLTimeNodeParallel buildWipeEffect(final SlideTimingContext ctx, final TimingTreeBuilder builder)
    {
        CTTLTimeNodeParallel par;
        CTTLCommonTimeNodeData cTn;

        CTTimeNodeList childTnLst;
        par = new CTTLTimeNodeParallel("par");

        // root > cTn
        cTn = createTimeNodeData(ctx, null, null, builder);

        // root > cTn > childTnLst
        childTnLst = new CTTimeNodeList("childTnLst");
        cTn.addChild(childTnLst);
        par.setCommonTimeNodeData(cTn);

        CTTLSetBehavior set;
        CTTLAnimateEffectBehavior animEffect;
        CTTLCommonBehaviorData cBhvr;
        CTTLTimeAnimateValueList tvl;

        // root > cTn > childTnLst > set
        set = createSetBehavior(ctx.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD,
                AnimTime.ZERO, null, "style.visibility", "visible", builder);

        // slides in from the left
        tvl = new CTTLTimeAnimateValueList("tavLst");
        tvl.addChild(createAnimateValue(0, null, "#ppt_x-.2"));
        tvl.addChild(createAnimateValue(100000, null, "#ppt_x"));

        CTTLAnimateBehavior xAnim = createValueAnimateBehavior(
                ctx.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(ctx.getDuration().getValue()), null, "ppt_x", tvl, builder);

        // y stays as it is
        tvl = new CTTLTimeAnimateValueList("tavLst");
        tvl.addChild(createAnimateValue(0, null, "#ppt_y"));
        tvl.addChild(createAnimateValue(100000, null, "#ppt_y"));

        CTTLAnimateBehavior yAnim = createValueAnimateBehavior(
                ctx.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(ctx.getDuration().getValue()), null, "ppt_y", tvl, builder);

        // Built by hand rather than with createEffectBehavior because that helper has no way to
        // set the prLst.
        animEffect = new CTTLAnimateEffectBehavior("animEffect");
        animEffect.setTransition(STTLAnimateEffectTransition.IN);
        animEffect.setFilter("wipe(right)");
        animEffect.setPrLst("gradientSize: 0.1");

        cBhvr = new CTTLCommonBehaviorData("cBhvr");
        // Sets duration only, with no decel, no fill and no start condition, so the wipe starts
        // with the par.
        CTTLCommonTimeNodeData cTn2 = createFilledTimeNodeData(new AnimTime(ctx.getDuration().getValue()), null, null, builder);

        CTTLTimeTargetElement tgtEl = createTargetElement(ctx.getShapeId());

        cBhvr.addChild(cTn2);
        cBhvr.addChild(tgtEl);
        // cBhvr is attached with addChild here, while createEffectBehavior uses setCBhvr.
        animEffect.addChild(cBhvr);

        // root > cTn > childTnLst > set, anim, anim, animEffect
        childTnLst.addChild(set);
        childTnLst.addChild(xAnim);
        childTnLst.addChild(yAnim);
        childTnLst.addChild(animEffect);

        return par;
    }

    /**
     * Slide-in entrance: the shape fades in while y moves 0.1 into its place and x is held, all
     * over the full duration. The four children are the set, the fade, then the x and y behaviors.
     */
    public static CTTLTimeNodeParallel buildSlideInEffect(final SlideTimingContext ctx, final TimingTreeBuilder builder)
    {
        CTTLTimeNodeParallel par;
        CTTLCommonTimeNodeData cTn;

        CTTimeNodeList childTnLst;

        par = new CTTLTimeNodeParallel("par");
        cTn = createTimeNodeData(ctx, null, null, builder);
        par.setCommonTimeNodeData(cTn);

        // root > cTn > childTnLst
        childTnLst = new CTTimeNodeList("childTnLst");
        cTn.addChild(childTnLst);

        // root > cTn > childTnLst > [set, animEffect, anim]
        CTTLSetBehavior set;
        CTTLAnimateEffectBehavior animEffect;
        CTTLTimeAnimateValueList tvl;

        set = createSetBehavior(ctx.getShapeId(),
                new AnimTime(1L), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null,
                "style.visibility", "visible", builder);

        animEffect = createEffectBehavior(ctx.getShapeId(),
                STTLAnimateEffectTransition.IN, "fade",
                new AnimTime(ctx.getDuration().getValue()), null, builder);

        // x stays as it is
        tvl = new CTTLTimeAnimateValueList("tavLst");
        tvl.addChild(createAnimateValue(0, null, "#ppt_x"));
        tvl.addChild(createAnimateValue(100000, null, "#ppt_x"));

        CTTLAnimateBehavior xAnim = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getDuration().getValue()), null,
                "ppt_x", tvl, builder);

        // moves down into its place
        tvl = new CTTLTimeAnimateValueList("tavLst");
        tvl.addChild(createAnimateValue(0, null, "#ppt_y-.1"));
        tvl.addChild(createAnimateValue(100000, null, "#ppt_y"));

        CTTLAnimateBehavior yAnim = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getDuration().getValue()), null,
                "ppt_y", tvl, builder);

        childTnLst.addChild(set);
        childTnLst.addChild(animEffect);
        childTnLst.addChild(xAnim);
        childTnLst.addChild(yAnim);

        return par;
    }
/**
 *	create pptx timing data trees for preset animation effects.
 */

	public static CTTLTimeNodeParallel zoomInFade(final SlideTimingContext slideTCX, final TimingTreeBuilder builder) {
		// Entrance with a 100% decel on the outer node: the width narrows from 0.3 wider to its
		// own size while the height is held and the shape fades in, all over the full duration.
		// For example, a width of 0.2 starts at 0.5.
		final CTTLTimeNodeParallel result = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData data = null;
		{
			data = createTimeNodeData(slideTCX, null, Integer.valueOf(100000), builder);
			result.setCommonTimeNodeData(data);
		}
		CTTimeNodeList list = new CTTimeNodeList("childTnLst");
		data.addChild((DocElement) list);
		{
			CTTLSetBehavior set = null;
			{
				set = createSetBehavior(slideTCX.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility", "visible", builder);
			}

			CTTLAnimateBehavior animWidth = null;
			{
				CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
				tavLst.addChild(createAnimateValue(0, null, "#ppt_w+.3"));
				tavLst.addChild(createAnimateValue(100000, null, "#ppt_w"));
				animWidth = createValueAnimateBehavior(slideTCX.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
						STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(slideTCX.getDuration().getMillis()), null, "ppt_w", tavLst, builder);
			}

			CTTLAnimateBehavior animHeight = null;
			{
				CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
				tavLst.addChild(createAnimateValue(0, null, "#ppt_h"));
				tavLst.addChild(createAnimateValue(100000, null, "#ppt_h"));
				animHeight = createValueAnimateBehavior(slideTCX.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
						STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(slideTCX.getDuration().getMillis()), null, "ppt_h", tavLst, builder);
			}

			CTTLAnimateEffectBehavior fade = null;
			{
				fade = createEffectBehavior(slideTCX.getShapeId(), STTLAnimateEffectTransition.IN,
						"fade", new AnimTime(slideTCX.getDuration().getMillis()), null, builder);
			}

			list.addChild(set);
			list.addChild(animWidth);
			list.addChild(animHeight);
			list.addChild(fade);
		}

		return result;
	}

	/**
	 * Arc entrance in phases of 40% and 60%. The shape first sits at #ppt_y+0.31 with x held while
	 * a short fade runs during the first tenth. It then follows the keyed arc back to its place
	 * with a 50% decel. With 2000 ms: the fade runs 0–200 ms, the hold 0–800 ms and the arc
	 * 800–2000 ms.
	 */
	public static CTTLTimeNodeParallel arcMotion(final SlideTimingContext slideTCX, final TimingTreeBuilder builder) {
		final CTTLTimeNodeParallel result = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData commonTimeNodeData = null;
		{
			commonTimeNodeData = createTimeNodeData(slideTCX, null, null, builder);
			result.setCommonTimeNodeData(commonTimeNodeData);
		}
		CTTimeNodeList timeNodeList = new CTTimeNodeList("childTnLst");
		commonTimeNodeData.addChild((DocElement) timeNodeList);
		{
			CTTLSetBehavior set = null;
			{
				set = createSetBehavior(slideTCX.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility", "visible", builder);
			}

			CTTLAnimateEffectBehavior fade = null;
			{
				// Dividing by 10 makes the fade a tenth of the duration.
				fade = createEffectBehavior(slideTCX.getShapeId(), STTLAnimateEffectTransition.IN, "fade", new AnimTime(slideTCX.getDuration().getMillis()/10), null,builder);
			}

			CTTLAnimateBehavior anim_x = null;
			{
				CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
				tavLst.addChild(createAnimateValue(0, null, "#ppt_x"));
				tavLst.addChild(createAnimateValue(100000, null, "#ppt_x"));
				anim_x = createValueAnimateBehavior(
						slideTCX.getShapeId(),
						STTLAnimateBehaviorCalcMode.LINEAR,
						STTLAnimateBehaviorValueType.NUMBER,
						null,
						new AnimTime((long)(slideTCX.getDuration().getMillis() * 0.4)),
						null,
						"ppt_x",
						tavLst,
						builder);
			}

			CTTLAnimateBehavior anim_y = null; {
				CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
				// Both keys are equal, so y is held at +0.31 for the first phase; the arc below
				// starts from exactly this offset.
				tavLst.addChild(createAnimateValue(0, null, "#ppt_y+0.31"));
				tavLst.addChild(createAnimateValue(100000, null, "#ppt_y+0.31"));
				anim_y = createValueAnimateBehavior(
						slideTCX.getShapeId(),
						STTLAnimateBehaviorCalcMode.LINEAR,
						STTLAnimateBehaviorValueType.NUMBER,
						null,
						new AnimTime((long)(slideTCX.getDuration().getMillis() * 0.4)),
						null,
						"ppt_y",
						tavLst,
						builder);
			}

			// keyframes of the arc path, horizontal component
			CTTLAnimateBehavior anim_x1 = null; {
				// The x offset grows from 0 to 0.1550 at 50% and shrinks back symmetrically to 0,
				// so the arc ends at #ppt_x.
				CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
				tavLst.addChild(createAnimateValue(0, null, "#ppt_x"));
				tavLst.addChild(createAnimateValue(5000, null, "#ppt_x+0.0242"));
				tavLst.addChild(createAnimateValue(10000, null, "#ppt_x+0.0479"));
				tavLst.addChild(createAnimateValue(15000, null, "#ppt_x+0.0704"));
				tavLst.addChild(createAnimateValue(20000, null, "#ppt_x+0.0911"));
				tavLst.addChild(createAnimateValue(25000, null, "#ppt_x+0.1096"));
				tavLst.addChild(createAnimateValue(30000, null, "#ppt_x+0.1254"));
				tavLst.addChild(createAnimateValue(35000, null, "#ppt_x+0.1381"));
				tavLst.addChild(createAnimateValue(40000, null, "#ppt_x+0.1474"));
				tavLst.addChild(createAnimateValue(45000, null, "#ppt_x+0.1531"));
				tavLst.addChild(createAnimateValue(50000, null, "#ppt_x+0.1550"));
				tavLst.addChild(createAnimateValue(55000, null, "#ppt_x+0.1531"));
				tavLst.addChild(createAnimateValue(60000, null, "#ppt_x+0.1474"));
				tavLst.addChild(createAnimateValue(65000, null, "#ppt_x+0.1381"));
				tavLst.addChild(createAnimateValue(70000, null, "#ppt_x+0.1254"));
				tavLst.addChild(createAnimateValue(75000, null, "#ppt_x+0.1096"));
				tavLst.addChild(createAnimateValue(80000, null, "#ppt_x+0.0911"));
				tavLst.addChild(createAnimateValue(85000, null, "#ppt_x+0.0704"));
				tavLst.addChild(createAnimateValue(90000, null, "#ppt_x+0.0479"));
				tavLst.addChild(createAnimateValue(95000, null, "#ppt_x+0.0242"));
				tavLst.addChild(createAnimateValue(100000, null, "#ppt_x"));
				// Built by hand so its cTn can carry the 40% start condition, which
				// createValueAnimateBehavior never adds.
				anim_x1 = new CTTLAnimateBehavior("anim");
				{
					anim_x1.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
					anim_x1.setValueType(STTLAnimateBehaviorValueType.NUMBER);
					{
						CTTLCommonBehaviorData behaviorData = new CTTLCommonBehaviorData("cBhvr");
						{
							CTTLCommonTimeNodeData timeNodeData = new CTTLCommonTimeNodeData("cTn");
							{
								timeNodeData.setId(builder.nextId());
								timeNodeData.setFill(STTLTimeNodeFillType.HOLD);
								// The arc lasts 0.6 of the duration and starts at 0.4, so it ends
								// with the effect, up to the truncating casts.
								timeNodeData.setDur(new AnimTime((long)(slideTCX.getDuration().getMillis() * 0.6)));
								timeNodeData.setDecel(AnimPercentage.ofValue(50000));
								timeNodeData.addChild((DocElement) createTimeConditionList(new AnimTime((long)(slideTCX.getDuration().getMillis() * 0.4))));
							}
							CTTLTimeTargetElement tgtEl = createTargetElement(slideTCX.getShapeId());
							CTTLBehaviorAttributeNameList attrNameLst = createAttributeNameList("ppt_x");
							behaviorData.addChild(timeNodeData);
							behaviorData.addChild(tgtEl);
							behaviorData.addChild(attrNameLst);
						}
						anim_x1.setCBhvr(behaviorData);
						anim_x1.setTavLst(tavLst);
					}
				}
			}

			// keyframes of the arc path, vertical component
			CTTLAnimateBehavior anim_y1 = null;
			{
				CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
				// The y offset falls from 0.31 to 0 and passes 0.155 at 50%, the same point where
				// the x offset peaks.
				tavLst.addChild(createAnimateValue(0, null, "#ppt_y+0.31"));
				tavLst.addChild(createAnimateValue(5000, null, "#ppt_y+0.308"));
				tavLst.addChild(createAnimateValue(10000, null, "#ppt_y+0.3024"));
				tavLst.addChild(createAnimateValue(15000, null, "#ppt_y+0.2931"));
				tavLst.addChild(createAnimateValue(20000, null, "#ppt_y+0.2804"));
				tavLst.addChild(createAnimateValue(25000, null, "#ppt_y+0.2646"));
				tavLst.addChild(createAnimateValue(30000, null, "#ppt_y+0.2461"));
				tavLst.addChild(createAnimateValue(35000, null, "#ppt_y+0.2253"));
				tavLst.addChild(createAnimateValue(40000, null, "#ppt_y+0.2029"));
				tavLst.addChild(createAnimateValue(45000, null, "#ppt_y+0.1792"));
				tavLst.addChild(createAnimateValue(50000, null, "#ppt_y+0.155"));
				tavLst.addChild(createAnimateValue(55000, null, "#ppt_y+0.1307"));
				tavLst.addChild(createAnimateValue(60000, null, "#ppt_y+0.1071"));
				tavLst.addChild(createAnimateValue(65000, null, "#ppt_y+0.0846"));
				tavLst.addChild(createAnimateValue(70000, null, "#ppt_y+0.0639"));
				tavLst.addChild(createAnimateValue(75000, null, "#ppt_y+0.0454"));
				tavLst.addChild(createAnimateValue(80000, null, "#ppt_y+0.0296"));
				tavLst.addChild(createAnimateValue(85000, null, "#ppt_y+0.0169"));
				tavLst.addChild(createAnimateValue(90000, null, "#ppt_y+0.0076"));
				tavLst.addChild(createAnimateValue(95000, null, "#ppt_y+0.0019"));
				tavLst.addChild(createAnimateValue(100000, null, "#ppt_y"));

				// Same hand-built layout as the x arc: hold fill, 60% duration, 50% decel, 40%
				// delay.
				anim_y1 = new CTTLAnimateBehavior("anim");

				anim_y1.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
				anim_y1.setValueType(STTLAnimateBehaviorValueType.NUMBER);
				{
					CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
					{
						CTTLCommonTimeNodeData cTn = new CTTLCommonTimeNodeData("cTn");
						{
							cTn.setId(builder.nextId());
							cTn.setFill(STTLTimeNodeFillType.HOLD);
							cTn.setDur(new AnimTime((long)(slideTCX.getDuration().getMillis() * 0.6)));
							cTn.setDecel(AnimPercentage.ofValue( 50000));
							cTn.addChild((DocElement) createTimeConditionList(new AnimTime((long)(slideTCX.getDuration().getMillis() * 0.4))));
						}
						CTTLTimeTargetElement tgtEl = createTargetElement(slideTCX.getShapeId());
						CTTLBehaviorAttributeNameList attrNameLst = createAttributeNameList("ppt_y");
						cBhvr.addChild(cTn);
						cBhvr.addChild(tgtEl);
						cBhvr.addChild(attrNameLst);
					}
					anim_y1.setCBhvr(cBhvr);
					anim_y1.setTavLst(tavLst);
				}
			}

			timeNodeList.addChild(set);
			timeNodeList.addChild(fade);
			timeNodeList.addChild(anim_x);
			timeNodeList.addChild(anim_y);
			timeNodeList.addChild(anim_x1);
			timeNodeList.addChild(anim_y1);
		}

		return result;
	}

	/**
	 * Fade-in with a small move: y goes from 0.1 past its place to its place while x is held, all
	 * over the full duration. No node here sets accel or decel.
	 */
	public static CTTLTimeNodeParallel dropInFade(final SlideTimingContext slideTCX, final TimingTreeBuilder builder) {
		final CTTLTimeNodeParallel result = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData data = null;
		{
			data = createTimeNodeData(slideTCX, null, null, builder);
			result.setCommonTimeNodeData(data);
		}
		CTTimeNodeList list = new CTTimeNodeList("childTnLst");
		data.addChild((DocElement) list);
		{
			CTTLSetBehavior set = null;
			{
				set = createSetBehavior(slideTCX.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility", "visible", builder);
			}

			CTTLAnimateEffectBehavior fade = null;
			{
				fade = createEffectBehavior(slideTCX.getShapeId(), STTLAnimateEffectTransition.IN, "fade", new AnimTime(slideTCX.getDuration().getMillis()), null, builder);
			}

			CTTLAnimateBehavior anim_x = null;
			{
				CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
				tavLst.addChild(createAnimateValue(0, null, "#ppt_x"));
				tavLst.addChild(createAnimateValue(100000, null, "#ppt_x"));
				anim_x = createValueAnimateBehavior(slideTCX.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
						null, new AnimTime(slideTCX.getDuration().getMillis()), null, "ppt_x", tavLst, builder);
			}

			CTTLAnimateBehavior anim_y = null;
			{
				CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
				tavLst.addChild(createAnimateValue(0, null, "#ppt_y+.1"));
				tavLst.addChild(createAnimateValue(100000, null, "#ppt_y"));
				anim_y = createValueAnimateBehavior(slideTCX.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
						null, new AnimTime(slideTCX.getDuration().getMillis()), null, "ppt_y", tavLst, builder);
			}

			list.addChild(set);
			list.addChild(fade);
			list.addChild(anim_x);
			list.addChild(anim_y);
		}

		return result;
	}

	/**
	 * Width and height grow from 0 to the shape's size while it fades in over the full duration.
	 * The Float.valueOf(0) keys land in fltVal and the formula keys in strVal.
	 */
	public static CTTLTimeNodeParallel growFromZero(final SlideTimingContext slideTCX, final TimingTreeBuilder builder) {
		final CTTLTimeNodeParallel result = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData data =null;
		{
			data = createTimeNodeData(slideTCX, null, null, builder);
			result.setCommonTimeNodeData(data);
		}
		CTTimeNodeList list = new CTTimeNodeList("childTnLst");
		data.addChild((DocElement) list);
		{
			CTTLSetBehavior set = null;
			{
				set = createSetBehavior(slideTCX.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility", "visible", builder);
			}

			CTTLAnimateBehavior animWidth = null;
			{
				CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
				tavLst.addChild(createAnimateValue(0, null, Float.valueOf(0)));
				tavLst.addChild(createAnimateValue(100000, null, "#ppt_w"));
				animWidth = createValueAnimateBehavior(slideTCX.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
						STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(slideTCX.getDuration().getMillis()), null, "ppt_w", tavLst, builder);
			}

			CTTLAnimateBehavior animHeight = null; {
				CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
				tavLst.addChild(createAnimateValue(0, null, Float.valueOf(0)));
				tavLst.addChild(createAnimateValue(100000, null, "#ppt_h"));
				animHeight = createValueAnimateBehavior(slideTCX.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
						STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(slideTCX.getDuration().getMillis()), null, "ppt_h", tavLst, builder);
			}

			CTTLAnimateEffectBehavior fade = null;
			{
				fade = createEffectBehavior(slideTCX.getShapeId(), STTLAnimateEffectTransition.IN,
						"fade", new AnimTime(slideTCX.getDuration().getMillis()), null, builder);
			}

			list.addChild(set);
			list.addChild(animWidth);
			list.addChild(animHeight);
			list.addChild(fade);
		}

		return result;
	}

	/**
	 * Plain fade: the visibility set plus a full-duration fade filter.
	 */
	public static CTTLTimeNodeParallel fadeIn(final SlideTimingContext slideTCX, final TimingTreeBuilder builder) {
		final CTTLTimeNodeParallel result = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData data = null;
		{
			data = createTimeNodeData(slideTCX, null, null, builder);
			result.setCommonTimeNodeData(data);
		}
		CTTimeNodeList list = new CTTimeNodeList("childTnLst");
		data.addChild((DocElement) list);
		{
			CTTLSetBehavior set = null;
			{
				set = createSetBehavior(slideTCX.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility", "visible", builder);
			}

			CTTLAnimateEffectBehavior fade = null;
			{
				fade = createEffectBehavior(slideTCX.getShapeId(), STTLAnimateEffectTransition.IN,
						"fade", new AnimTime(slideTCX.getDuration().getMillis()), null,builder);
			}

			list.addChild(set);
			list.addChild(fade);
		}

		return result;
	}

	/**
	 * The width grows from 70% of its size (a width of 0.2 starts at 0.14) while the height is
	 * held and the shape fades in.
	 */
	public static CTTLTimeNodeParallel expandFade(final SlideTimingContext slideTCX, final TimingTreeBuilder builder) {
		final CTTLTimeNodeParallel result = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData data = null;
		{
			data = createTimeNodeData(slideTCX, null, null, builder);
			result.setCommonTimeNodeData(data);
		}
		CTTimeNodeList list = new CTTimeNodeList("childTnLst");
		data.addChild((DocElement) list);
		{
			CTTLSetBehavior set = null;
			{
				set = createSetBehavior(slideTCX.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility", "visible", builder);
			}

			CTTLAnimateBehavior animWidth = null;
			{
				CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
				tavLst.addChild(createAnimateValue(0, null, "#ppt_w*0.70"));
				tavLst.addChild(createAnimateValue(100000, null, "#ppt_w"));
				animWidth = createValueAnimateBehavior(slideTCX.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
						null, new AnimTime(slideTCX.getDuration().getMillis()), null, "ppt_w", tavLst, builder);
			}

			CTTLAnimateBehavior animHeight = null;
			{
				CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
				tavLst.addChild(createAnimateValue(0, null, "#ppt_h"));
				tavLst.addChild(createAnimateValue(100000, null, "#ppt_h"));
				animHeight = createValueAnimateBehavior(slideTCX.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
						null, new AnimTime(slideTCX.getDuration().getMillis()), null, "ppt_h", tavLst, builder);
			}

			CTTLAnimateEffectBehavior fade = null;
			{
				fade = createEffectBehavior(slideTCX.getShapeId(), STTLAnimateEffectTransition.IN,"fade", new AnimTime(slideTCX.getDuration().getMillis()), null, builder);
			}

			list.addChild(set);
			list.addChild(animWidth);
			list.addChild(animHeight);
			list.addChild(fade);
		}

		return result;
	}

	/**
	 * The wipe filter names the direction the reveal travels, which is opposite to the side the
	 * shape comes from: TopFrom gives wipe(down) and LeftFrom gives wipe(right).
	 */
	public static CTTLTimeNodeParallel wipeEffect(final SlideTimingContext slideTCX, final TimingTreeBuilder builder) {
		final CTTLTimeNodeParallel result = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData commonTimeNodeData = null;
		{
			commonTimeNodeData = createTimeNodeData(slideTCX, null, null, builder);
			result.setCommonTimeNodeData(commonTimeNodeData);
		}
		CTTimeNodeList list = new CTTimeNodeList("childTnLst");
		commonTimeNodeData.addChild((DocElement) list);
		{
			CTTLSetBehavior set = null;
			{
				set = createSetBehavior(slideTCX.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility", "visible", builder);
			}

			CTTLAnimateEffectBehavior wipe = null;
			{
				String subtype = null;
				switch (slideTCX.getDirection()) {
				case TopFrom:
					subtype = "wipe(down)";
					break;

				case RightFrom:
					subtype = "wipe(left)";
					break;

				case LeftFrom:
					subtype = "wipe(right)";
					break;

				case BottomFrom:
					subtype = "wipe(up)";
					break;

				default:
					break;
				}

				wipe = createEffectBehavior(slideTCX.getShapeId(), STTLAnimateEffectTransition.IN,
						subtype, new AnimTime(slideTCX.getDuration().getMillis()), null,builder);
			}

			list.addChild(set);
			list.addChild(wipe);
		}

		return result;
	}

	public static CTTLTimeNodeParallel wheelEffect(final SlideTimingContext slideTCX, final TimingTreeBuilder builder) {
		final CTTLTimeNodeParallel result = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData data = null;
		{
			data = createTimeNodeData(slideTCX, null, null, builder);
			result.setCommonTimeNodeData(data);
		}
		CTTimeNodeList list = new CTTimeNodeList("childTnLst");
		data.addChild((DocElement) list);
		{
			CTTLSetBehavior set = null;
			{
				set = createSetBehavior(slideTCX.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility", "visible", builder);
			}

			CTTLAnimateEffectBehavior wheel = null;
			{
				String subtype = null;
				// Each LineN direction maps to the filter wheel(N) with the same number.
				switch (slideTCX.getDirection()) {
				case Line1:
					subtype = "wheel(1)";
					break;

				case Line2:
					subtype = "wheel(2)";
					break;

				case Line3:
					subtype = "wheel(3)";
					break;

				case Line4:
					subtype = "wheel(4)";
					break;

				case Line8:
					subtype = "wheel(8)";
					break;

				default:
					break;
				}

				wheel = createEffectBehavior(slideTCX.getShapeId(), STTLAnimateEffectTransition.IN,
						subtype, new AnimTime(slideTCX.getDuration().getMillis()), null,builder);
			}

			list.addChild(set);
			list.addChild(wheel);
		}

		return result;
	}

	/**
	 * Visibility set plus a full-duration wedge filter; the direction is not consulted.
	 */
	public static CTTLTimeNodeParallel wedgeEffect(final SlideTimingContext slideTCX, final TimingTreeBuilder builder) {
		final CTTLTimeNodeParallel result = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData data = null;
		{
			data = createTimeNodeData(slideTCX, null, null, builder);
			result.setCommonTimeNodeData(data);
		}
		CTTimeNodeList list = new CTTimeNodeList("childTnLst");
		data.addChild((DocElement) list);
		{
			CTTLSetBehavior set = null;
			{
				set = createSetBehavior(slideTCX.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility", "visible", builder);
			}

			CTTLAnimateEffectBehavior wedge = createEffectBehavior(slideTCX.getShapeId(), STTLAnimateEffectTransition.IN,
					"wedge", new AnimTime(slideTCX.getDuration().getMillis()), null,builder);

			list.addChild(set);
			list.addChild(wedge);
		}

		return result;
	}


	/**
	 * Only EffectDirection.In gives plus(in); every other direction, null included, gives
	 * plus(out).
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

	/**
	 * Only EffectDirection.In gives diamond(in); every other direction, null included, gives
	 * diamond(out).
	 */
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

	/**
	 * Only EffectDirection.In gives circle(in); every other direction, null included, gives
	 * circle(out).
	 */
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
	 * Builds an Appear entrance without a context or builder; the caller passes the time-node id,
	 * the node type and the shape id. The outer cTn takes timeNodeId and the inner set's cTn takes
	 * timeNodeId + 1, so the caller has to reserve both ids; with a null id, neither node gets
	 * one. The outer node has hold fill, the Appear preset id, the None subtype and a zero-delay
	 * start condition.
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
		// The start condition goes in before the childTnLst, the same order the shared helpers
		// produce.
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
		innerCTNode.setDur(new AnimTime(1));
		// The inner set shows the shape for 1 ms with hold fill. Unlike createSetBehavior, it adds
		// no start condition to the inner cTn.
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
	 * Only the 1 ms visibility set sits under the effect's outer node, so the shape becomes
	 * visible with no animation.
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

	/**
	 * Vertical selects blinds(vertical); every other direction gives blinds(horizontal).
	 */
	public static CTTLTimeNodeParallel buildBlindsEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel node0 = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTnNode = createTimeNodeData(ctx, null, null, builder);
		node0.setCommonTimeNodeData(cTnNode);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTnNode.addChild(childTnLst);
		CTTLSetBehavior node1 = createSetBehavior(ctx.getShapeId(), new AnimTime(1), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null,
				"style.visibility", "visible", builder);
		CTTLAnimateEffectBehavior node2;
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
	 * After the visibility set, adds a 1 ms linear number anim with hold fill whose attribute name
	 * and value list are both passed as null. createAttributeNameList then writes an attrName
	 * element without text, and no tavLst is attached.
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

	/**
	 * Across selects checkerboard(across); every other direction gives checkerboard(down).
	 */
	public static CTTLTimeNodeParallel buildCheckerboardEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel node0 = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTnNode = createTimeNodeData(ctx, null, null, builder);
		node0.setCommonTimeNodeData(cTnNode);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTnNode.addChild(childTnLst);
		CTTLSetBehavior node1 = createSetBehavior(ctx.getShapeId(), new AnimTime(1), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null,
				"style.visibility", "visible", builder);
		CTTLAnimateEffectBehavior node2;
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

	/**
	 * Visibility set plus a full-duration dissolve filter; the direction is not consulted.
	 */
	public static CTTLTimeNodeParallel buildDissolveEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel node0 = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTnNode = createTimeNodeData(ctx, null, null, builder);
		node0.setCommonTimeNodeData(cTnNode);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTnNode.addChild(childTnLst);
		CTTLSetBehavior node1 = createSetBehavior(ctx.getShapeId(), new AnimTime(1), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null,
				"style.visibility", "visible", builder);
		CTTLAnimateEffectBehavior node2 = createEffectBehavior(ctx.getShapeId(), STTLAnimateEffectTransition.IN, "dissolve",
				new AnimTime(ctx.getDuration().getValue()), null, builder);
		childTnLst.addChild(node1);
		childTnLst.addChild(node2);
		return node0;
	}

	/**
	 * Vertical selects randombar(vertical); every other direction gives randombar(horizontal).
	 */
	public static CTTLTimeNodeParallel buildRandomBarEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel node0 = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTnNode = createTimeNodeData(ctx, null, null, builder);
		node0.setCommonTimeNodeData(cTnNode);
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTnNode.addChild(childTnLst);
		CTTLSetBehavior node1 = createSetBehavior(ctx.getShapeId(), new AnimTime(1), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null,
				"style.visibility", "visible", builder);
		CTTLAnimateEffectBehavior node2;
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
		// The direction's ordinal is looked up in SlideTransitionSwitchMaps.transitionMap. Mapped
		// values 10, 11 and 12 choose upLeft, upRight and downLeft, and any other value gives
		// strips(downRight).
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
	 * Box entrance built without createSetBehavior or createEffectBehavior: a hand-made visibility
	 * set with hold fill and a zero start condition, then a box filter over the full duration. Out
	 * selects box(out), and every other direction, null included, gives box(in). The transition is
	 * IN in both branches.
	 */
	public static CTTLTimeNodeParallel buildBoxEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
		CTTLTimeNodeParallel node0 = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTnNode = createTimeNodeData(ctx, null, null, builder);
		node0.setCommonTimeNodeData(cTnNode);
		CTTimeNodeList childTNodeList = new CTTimeNodeList("childTnLst");
		cTnNode.addChild(childTNodeList);
		CTTLSetBehavior node1 = new CTTLSetBehavior("set");
		CTTLCommonBehaviorData cBhvrData1 = new CTTLCommonBehaviorData("cBhvr");
		// The set node is 1 ms long with hold fill and no decel; the zero-delay condition is added
		// right after.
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
		if (ctx.getDirection() == EffectDirection.Out) {
			node3.setTransition(STTLAnimateEffectTransition.IN);
			node3.setFilter("box(out)");
		} else {
			node3.setTransition(STTLAnimateEffectTransition.IN);
			node3.setFilter("box(in)");
		}
		CTTLCommonBehaviorData cBhvrData2 = new CTTLCommonBehaviorData("cBhvr");
		CTTLCommonTimeNodeData cTnNode2 = createFilledTimeNodeData(new AnimTime(ctx.getDuration().getValue()), null, null, builder);
		cBhvrData2.addChild(cTnNode2);
		// The same tgtEl object is attached under both cBhvr nodes, so the two behaviors share one
		// target element instance.
		cBhvrData2.addChild(tgtEl);
		node3.addChild(cBhvrData2);
		childTNodeList.addChild(node1);
		childTNodeList.addChild(node3);
		return node0;
	}

	/**
	 * Crawl-in: x and y animate with additive BASE over the full duration, from a start the mapped
	 * direction chooses to the shape's place, with the other axis held. Mapped 2 starts half a
	 * width left of 0, 3 half a width right of 1, 4 half a height above 0, and anything else half
	 * a height past 1. For example, value 3 with a width of 0.2 starts x at 1.1.
	 */
	public static CTTLTimeNodeParallel buildCrawlInEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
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
		CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
		tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, strFrom));
		tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, strTo));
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
		// Mapped values 1, 2 and 3 pick fromBottom, fromLeft and fromRight; any other value gives
		// slide(fromTop).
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
		// Mapped values 14, 15 and 16 pick outHorizontal, inHorizontal and outVertical; any other
		// value gives barn(inVertical).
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
	 * Holds only a visibility set whose duration is the whole effect duration, with zero delay and
	 * no fill type. Unlike the usual 1 ms set with hold fill, it writes no fill attribute.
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

   // Scales the width or the height, depending on the direction, along a sine curve.
   public static CTTLTimeNodeParallel createPulseParallel(SlideTimingContext stc, TimingTreeBuilder ui) {
       CTTLTimeNodeParallel animParallel = new CTTLTimeNodeParallel("par");
       CTTLCommonTimeNodeData cTn = createTimeNodeData(stc, null, null, ui);
       animParallel.setCommonTimeNodeData(cTn);
       CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
       cTn.addChild((DocElement) childTnLst);
       CTTLSetBehavior set = createSetBehavior(stc.getShapeId(),
                                               new AnimTime(1L),
                                               STTLTimeNodeFillType.HOLD,
                                               AnimTime.ZERO,
                                               null,
                                               "style.visibility",
                                               "visible",
                                               ui);
       CTTLTimeAnimateValueList tavList = new CTTLTimeAnimateValueList("tavLst");
       // Horizontal drives the width by "#ppt_w*sin(2.5*pi*$)" over the values 0 to 1 and keeps
       // the height at #ppt_h. Every other direction swaps the two roles. Both behaviors last the
       // full duration and start with the par.
       if (stc.getDirection() == EffectDirection.Horizontal) {
           tavList.addChild(createAnimateValue(Integer.valueOf(0), "#ppt_w*sin(2.5*pi*$)", new Float(0)));
           tavList.addChild(createAnimateValue(Integer.valueOf(100000), null, new Float(1)));
       } else {
           tavList.addChild(createAnimateValue(Integer.valueOf(0), "", "#ppt_w"));
           tavList.addChild(createAnimateValue(Integer.valueOf(100000), "", "#ppt_w"));
       }
       CTTLAnimateBehavior animWidth = createValueAnimateBehavior(stc.getShapeId(),
                                                                  STTLAnimateBehaviorCalcMode.LINEAR,
                                                                  STTLAnimateBehaviorValueType.NUMBER,
                                                                  null,
                                                                  new AnimTime(stc.getDuration().getValue()),
                                                                  null,
                                                                  "ppt_w",
                                                                  tavList,
                                                                  ui);

       tavList = new CTTLTimeAnimateValueList("tavLst");
       if (stc.getDirection() == EffectDirection.Horizontal) {
           tavList.addChild(createAnimateValue(Integer.valueOf(0), "", "#ppt_h"));
           tavList.addChild(createAnimateValue(Integer.valueOf(100000), "", "#ppt_h"));
       } else {
           tavList.addChild(createAnimateValue(Integer.valueOf(0), "#ppt_h*sin(2.5*pi*$)", new Float(0)));
           tavList.addChild(createAnimateValue(Integer.valueOf(100000), null, new Float(1)));
       }
       CTTLAnimateBehavior animHeight = createValueAnimateBehavior(stc.getShapeId(),
                                                                   STTLAnimateBehaviorCalcMode.LINEAR,
                                                                   STTLAnimateBehaviorValueType.NUMBER,
                                                                   null,
                                                                   new AnimTime(stc.getDuration().getValue()),
                                                                   null,
                                                                   "ppt_h",
                                                                   tavList,
                                                                   ui);
       childTnLst.addChild(set);
       childTnLst.addChild(animWidth);
       childTnLst.addChild(animHeight);
       return animParallel;
   }

   // Moves the shape in from outside the slide edge given by the direction.
   public static CTTLTimeNodeParallel createFlyInParallel(SlideTimingContext stc, TimingTreeBuilder ui) {
       CTTLTimeNodeParallel animParallel = new CTTLTimeNodeParallel("par");
       CTTLCommonTimeNodeData cTn = createTimeNodeData(stc, null, null, ui);
       animParallel.setCommonTimeNodeData(cTn);
       CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
       cTn.addChild((DocElement) childTnLst);
       CTTLSetBehavior set = createSetBehavior(stc.getShapeId(),
                                               new AnimTime(1L),
                                               STTLTimeNodeFillType.HOLD,
                                               AnimTime.ZERO,
                                               null,
                                               "style.visibility",
                                               "visible",
                                               ui);
       CTTLTimeAnimateValueList tavListX = new CTTLTimeAnimateValueList("tavLst");
       CTTLTimeAnimateValueList tavListY = new CTTLTimeAnimateValueList("tavLst");
       // Each direction case fills both the x and y lists. The axis the shape comes from starts at
       // 0-#ppt_w/2 (left), 1+#ppt_w/2 (right), 0-#ppt_h/2 (top) or 1+#ppt_h/2 (bottom), and the
       // other axis is held; corner cases set both. Any unlisted direction flies in from the top
       // right.
       switch (stc.getDirection()) {
           case BottomFrom: {
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               // For example, a height of 0.2 starts y at 1.1.
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "1+#ppt_h/2"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
           }
               break;
           case BottomLeft: {
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "0-#ppt_w/2"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "1+#ppt_h/2"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
           }
               break;
           case BottomRight: {
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "1+#ppt_w/2"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "1+#ppt_h/2"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
           }
               break;
           case TopFrom: {
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "0-#ppt_h/2"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
           }
               break;
           case TopLeft: {
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "0-#ppt_w/2"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "0-#ppt_h/2"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
           }
               break;
           case LeftFrom: {
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "0-#ppt_w/2"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
           }
               break;
           case RightFrom: {
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "1+#ppt_w/2"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
           }
               break;
           default: {
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "1+#ppt_w/2"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "0-#ppt_h/2"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
           }
               break;
       }
       // Both position behaviors here carry additive BASE, whereas the position behaviors in
       // createZoomParallel pass null.
       CTTLAnimateBehavior animX = createValueAnimateBehavior(stc.getShapeId(),
                                                              STTLAnimateBehaviorCalcMode.LINEAR,
                                                              STTLAnimateBehaviorValueType.NUMBER,
                                                              STTLBehaviorAdditiveType.BASE,
                                                              new AnimTime(stc.getDuration().getValue()),
                                                              null,
                                                              "ppt_x",
                                                              tavListX,
                                                              ui);
       CTTLAnimateBehavior animY = createValueAnimateBehavior(stc.getShapeId(),
                                                              STTLAnimateBehaviorCalcMode.LINEAR,
                                                              STTLAnimateBehaviorValueType.NUMBER,
                                                              STTLBehaviorAdditiveType.BASE,
                                                              new AnimTime(stc.getDuration().getValue()),
                                                              null,
                                                              "ppt_y",
                                                              tavListY,
                                                              ui);
       childTnLst.addChild(set);
       childTnLst.addChild(animX);
       childTnLst.addChild(animY);
       return animParallel;
   }

   // Scales the shape to its size from a start factor chosen by the direction;
   // some directions also move it in from the slide centre.
   public static CTTLTimeNodeParallel createZoomParallel(SlideTimingContext stc, TimingTreeBuilder ui) {
       CTTLTimeNodeParallel animParallel = new CTTLTimeNodeParallel("par");
       CTTLCommonTimeNodeData cTn = createTimeNodeData(stc, null, null, ui);
       animParallel.setCommonTimeNodeData(cTn);
       CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
       cTn.addChild((DocElement) childTnLst);
       CTTLSetBehavior set = createSetBehavior(stc.getShapeId(),
                                               new AnimTime(1L),
                                               STTLTimeNodeFillType.HOLD,
                                               AnimTime.ZERO,
                                               null,
                                               "style.visibility",
                                               "visible",
                                               ui);
       CTTLTimeAnimateValueList tavListX = new CTTLTimeAnimateValueList("tavLst");
       CTTLTimeAnimateValueList tavListY = new CTTLTimeAnimateValueList("tavLst");
       CTTLTimeAnimateValueList tavListX2 = null;
       CTTLTimeAnimateValueList tavListY2 = null;
       // Width and height always animate to the shape's size, and the direction picks the start
       // factor. Only OutFromScreenBottom and InFromScreenCenter also fill the x and y lists; in
       // every other case animX2 and animY2 stay null and are skipped.
       switch (stc.getDirection()) {
           case In: {
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0)));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0)));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
           }
               break;
           case OutFromScreenBottom: {
               // The start factor is (6*min(max(w*h,.3),1)-7.4)/-.7, with the area clamped to [.3,
               // 1]. An area of 0.1 clamps to .3, giving (1.8-7.4)/-.7 = 8 times the size; an area
               // of 1 or more gives (6-7.4)/-.7 = 2 times.
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "(6*min(max(#ppt_w*#ppt_h,.3),1)-7.4)/-.7*#ppt_w"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "(6*min(max(#ppt_w*#ppt_h,.3),1)-7.4)/-.7*#ppt_h"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
               tavListX2 = new CTTLTimeAnimateValueList("tavLst");
               tavListY2 = new CTTLTimeAnimateValueList("tavLst");
               tavListX2.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0.5)));
               tavListX2.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               // y starts at 1 plus half the starting height from the same factor; with factor 8
               // and a height of 0.2, that is 1 + 0.8 = 1.8.
               tavListY2
                         .addChild(createAnimateValue(Integer.valueOf(0),
                                                      null,
                                                      "1+(6*min(max(#ppt_w*#ppt_h,.3),1)-7.4)/-.7*#ppt_h/2"));
               tavListY2.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
           }
               break;
           case Out: {
               // Out starts at 4 times the size, OutSlightly at 4/3 times and InSlightly at 2/3
               // times.
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "4*#ppt_w"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "4*#ppt_h"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
           }
               break;
           case OutSlightly: {
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "4/3*#ppt_w"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "4/3*#ppt_h"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
           }
               break;
           case InSlightly: {
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "2/3*#ppt_w"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "2/3*#ppt_h"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
           }
               break;
           case InFromScreenCenter: {
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0)));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0)));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
               tavListX2 = new CTTLTimeAnimateValueList("tavLst");
               tavListY2 = new CTTLTimeAnimateValueList("tavLst");
               // In the centre case, x and y both start at 0.5 while width and height grow from 0.
               tavListX2.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0.5)));
               tavListX2.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY2.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0.5)));
               tavListY2.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
           }
               break;
           default:
               break;
       }
       CTTLAnimateBehavior animWidth = createValueAnimateBehavior(stc.getShapeId(),
                                                                 STTLAnimateBehaviorCalcMode.LINEAR,
                                                                 STTLAnimateBehaviorValueType.NUMBER,
                                                                 null,
                                                                 new AnimTime(stc.getDuration().getValue()),
                                                                 null,
                                                                 "ppt_w",
                                                                 tavListX,
                                                                 ui);
       CTTLAnimateBehavior animHeight = createValueAnimateBehavior(stc.getShapeId(),
                                                                   STTLAnimateBehaviorCalcMode.LINEAR,
                                                                   STTLAnimateBehaviorValueType.NUMBER,
                                                                   null,
                                                                   new AnimTime(stc.getDuration().getValue()),
                                                                   null,
                                                                   "ppt_h",
                                                                   tavListY,
                                                                   ui);

       CTTLAnimateBehavior animX2 = null;
       if (tavListX2 != null) {
           animX2 = createValueAnimateBehavior(stc.getShapeId(),
                                               STTLAnimateBehaviorCalcMode.LINEAR,
                                               STTLAnimateBehaviorValueType.NUMBER,
                                               null,
                                               new AnimTime(stc.getDuration().getValue()),
                                               null,
                                               "ppt_x",
                                               tavListX2,
                                               ui);
       }

       CTTLAnimateBehavior animY2 = null;
       if (tavListY2 != null) {
           animY2 = createValueAnimateBehavior(stc.getShapeId(),
                                               STTLAnimateBehaviorCalcMode.LINEAR,
                                               STTLAnimateBehaviorValueType.NUMBER,
                                               null,
                                               new AnimTime(stc.getDuration().getValue()),
                                               null,
                                               "ppt_y",
                                               tavListY2,
                                               ui);
       }
       childTnLst.addChild(set);
       childTnLst.addChild(animWidth);
       childTnLst.addChild(animHeight);
       // When present, the optional position behaviors come after the size behaviors.
       if (animX2 != null)
           childTnLst.addChild(animX2);

       if (animY2 != null)
           childTnLst.addChild(animY2);

       return animParallel;
   }


   // Grows the width or the height from zero; most directions also shift the position from the
   // edge the shape is revealed from.
   public static CTTLTimeNodeParallel createWipeParallel(SlideTimingContext stc, TimingTreeBuilder ui) {
       CTTLTimeNodeParallel animParallel = new CTTLTimeNodeParallel("par");
       CTTLCommonTimeNodeData cTn = createTimeNodeData(stc, null, null, ui);
       animParallel.setCommonTimeNodeData(cTn);
       CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
       cTn.addChild((DocElement) childTnLst);
       CTTLSetBehavior set = createSetBehavior(stc.getShapeId(),
                                               new AnimTime(1L),
                                               STTLTimeNodeFillType.HOLD,
                                               AnimTime.ZERO,
                                               null,
                                               "style.visibility",
                                               "visible",
                                               ui);
       CTTLTimeAnimateValueList tavListX = null;
       CTTLTimeAnimateValueList tavListY = null;
       CTTLTimeAnimateValueList tavListW = new CTTLTimeAnimateValueList("tavLst");
       CTTLTimeAnimateValueList tavListH = new CTTLTimeAnimateValueList("tavLst");
       // Left and right grow the width from 0 and start x half a width toward that side; bottom
       // and top grow the height from 0 and start y half a height toward that side. The remaining
       // size and position are held. Any other direction grows the width only and adds no x or y
       // behavior.
       switch (stc.getDirection()) {
           case LeftFrom: {
               tavListX = new CTTLTimeAnimateValueList("tavLst");
               // With a width of 0.4 and x at 0.5, x starts at 0.3 while the width starts at 0.
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x-#ppt_w/2"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY = new CTTLTimeAnimateValueList("tavLst");
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
               tavListW.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0)));
               tavListW.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
               tavListH.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_h"));
               tavListH.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
           }
               break;
           case RightFrom: {
               tavListX = new CTTLTimeAnimateValueList("tavLst");
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x+#ppt_w/2"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY = new CTTLTimeAnimateValueList("tavLst");
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
               tavListW.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0)));
               tavListW.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
               tavListH.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_h"));
               tavListH.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
           }
               break;
           case BottomFrom: {
               tavListX = new CTTLTimeAnimateValueList("tavLst");
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY = new CTTLTimeAnimateValueList("tavLst");
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y+#ppt_h/2"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
               tavListW.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_w"));
               tavListW.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
               tavListH.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0)));
               tavListH.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
           }
               break;
           case TopFrom: {
               tavListX = new CTTLTimeAnimateValueList("tavLst");
               tavListX.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x"));
               tavListX.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
               tavListY = new CTTLTimeAnimateValueList("tavLst");
               tavListY.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y-#ppt_h/2"));
               tavListY.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
               tavListW.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_w"));
               tavListW.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
               tavListH.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0)));
               tavListH.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
           }
               break;
           default: {
               tavListW.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0)));
               tavListW.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
               tavListH.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_h"));
               tavListH.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
           }
               break;
       }
       CTTLAnimateBehavior animX = null;
       if (tavListX != null) {
           animX = createValueAnimateBehavior(stc.getShapeId(),
                                              STTLAnimateBehaviorCalcMode.LINEAR,
                                              STTLAnimateBehaviorValueType.NUMBER,
                                              STTLBehaviorAdditiveType.BASE,
                                              new AnimTime(stc.getDuration().getValue()),
                                              null,
                                              "ppt_x",
                                              tavListX,
                                              ui);
       }

       CTTLAnimateBehavior animY = null;
       if (tavListY != null) {
           animY = createValueAnimateBehavior(stc.getShapeId(),
                                              STTLAnimateBehaviorCalcMode.LINEAR,
                                              STTLAnimateBehaviorValueType.NUMBER,
                                              STTLBehaviorAdditiveType.BASE,
                                              new AnimTime(stc.getDuration().getValue()),
                                              null,
                                              "ppt_y",
                                              tavListY,
                                              ui);
       }

       // The width and height behaviors are always added with additive BASE, including in the
       // default case.
       CTTLAnimateBehavior animW = createValueAnimateBehavior(stc.getShapeId(),
                                                              STTLAnimateBehaviorCalcMode.LINEAR,
                                                              STTLAnimateBehaviorValueType.NUMBER,
                                                              STTLBehaviorAdditiveType.BASE,
                                                              new AnimTime(stc.getDuration().getValue()),
                                                              null,
                                                              "ppt_w",
                                                              tavListW,
                                                              ui);

       CTTLAnimateBehavior animH = createValueAnimateBehavior(stc.getShapeId(),
                                                              STTLAnimateBehaviorCalcMode.LINEAR,
                                                              STTLAnimateBehaviorValueType.NUMBER,
                                                              STTLBehaviorAdditiveType.BASE,
                                                              new AnimTime(stc.getDuration().getValue()),
                                                              null,
                                                              "ppt_h",
                                                              tavListH,
                                                              ui);
       childTnLst.addChild(set);
       // animX and animY are null in the default case and are skipped.
       if (animX != null)
           childTnLst.addChild(animX);

       if (animY != null)
           childTnLst.addChild(animY);

       childTnLst.addChild(animW);
       childTnLst.addChild(animH);
       return animParallel;
   }


	/**
	 * Circle entrance: width and height grow from 0 while x and y follow rotation formulas scaled
	 * by (1-$), with $ running from 0 to 1. At $ = 0, cos(-2*pi) = 1 and sin(-2*pi) = 0, so x =
	 * #ppt_x - #ppt_x = 0 and y = #ppt_y + (1 - #ppt_y) = 1, and the shape starts at (0, 1). At $
	 * = 1 the factor (1-$) is 0, so it ends at (#ppt_x, #ppt_y).
	 */
	public static CTTLTimeNodeParallel createCircleEntranceNode(SlideTimingContext context,
			TimingTreeBuilder sto) {
		CTTLTimeNodeParallel grpRoot = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createTimeNodeData(context, null, null, sto);
		grpRoot.setCommonTimeNodeData(cTn);

		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild(childTnLst);

		CTTLSetBehavior set = createSetBehavior(context.getShapeId(), new AnimTime(1L),
				STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null,
				"style.visibility", "visible", sto);

		CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
		tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0f)));
		tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, new String(
				"#ppt_w")));

		CTTLAnimateBehavior animateX1 = createValueAnimateBehavior(context.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
				new AnimTime(context.getDuration().getMillis()), null, "ppt_w", tavLst, sto);

		tavLst = new CTTLTimeAnimateValueList("tavLst");
		tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(0f)));
		tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, new String(
				"#ppt_h")));
		CTTLAnimateBehavior animateY1 = createValueAnimateBehavior(context.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
				new AnimTime(context.getDuration().getMillis()), null, "ppt_h", tavLst, sto);

		// the position follows a circular path into its final place
		tavLst = new CTTLTimeAnimateValueList("tavLst");
		tavLst.addChild(createAnimateValue(
				Integer.valueOf(0),
				"#ppt_x+(cos(-2*pi*(1-$))*-#ppt_x-sin(-2*pi*(1-$))*(1-#ppt_y))*(1-$)",
				new Float(0)));
		tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, new Float(1)));
		CTTLAnimateBehavior animateX2 = createValueAnimateBehavior(context.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
				new AnimTime(context.getDuration().getMillis()), null, "ppt_x", tavLst, sto);

		tavLst = new CTTLTimeAnimateValueList("tavLst");
		tavLst.addChild(createAnimateValue(
				Integer.valueOf(0),
				"#ppt_y+(sin(-2*pi*(1-$))*-#ppt_x+cos(-2*pi*(1-$))*(1-#ppt_y))*(1-$)",
				new Float(0)));
		tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, new Float(1)));
		CTTLAnimateBehavior animateY2 = createValueAnimateBehavior(context.getShapeId(),
				STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
				new AnimTime(context.getDuration().getMillis()), null, "ppt_y", tavLst, sto);

		childTnLst.addChild(set);
		childTnLst.addChild(animateX1);
		childTnLst.addChild(animateY1);
		childTnLst.addChild(animateX2);
		childTnLst.addChild(animateY2);

		return grpRoot;
	}

	/**
	 * Builds the outer-node cTn with hold fill unless the context asks for remove fill. Accel and
	 * decel are in thousandths of a percent, with 100000 being 100%, and null leaves them out.
	 */
	private static CTTLCommonTimeNodeData createTimeNodeData(SlideTimingContext context, Integer accel, Integer decel,
			TimingTreeBuilder sto) {
		return createEffectTimeNodeData(context, STTLTimeNodeFillType.HOLD, accel, decel, sto);
	}

	/**
	 * Takes the next id, then sets the fill (REMOVE when isRemoveFill() is true, otherwise
	 * fillType), the preset id, the ENTRANCE class, the subtype, the optional easing, the node
	 * type and the repeat count. A start condition with the context's delay is added last, so a
	 * childTnLst added afterwards follows it.
	 */
	private static CTTLCommonTimeNodeData createEffectTimeNodeData(SlideTimingContext context,
			STTLTimeNodeFillType fillType, Integer accel, Integer decel, TimingTreeBuilder sto) {

		CTTLCommonTimeNodeData cTn = new CTTLCommonTimeNodeData("cTn");
		cTn.setId(sto.nextId());
		
		if (context.isRemoveFill()) {
			cTn.setFill(STTLTimeNodeFillType.REMOVE);
		} else
			cTn.setFill(fillType);
		cTn.setPresetId(Integer.valueOf(context.getPresetId()));
		cTn.setPresetClass(STTLTimeNodePresetClassType.ENTRANCE);
		EffectDirection direction = context.getDirection();
		// A null direction leaves the subtype out instead of reaching getValue().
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
		// The trigger's ordinal is looked up in triggerMap. Mapped 1, 2 and 3 pick click,
		// with-previous and after-previous nodes, and any other value leaves the node type null.
		switch (SlideTransitionSwitchMaps.triggerMap[context.getTriggerType().ordinal()]) {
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

		// Mapped repeat values 2 to 7 write 1000 to 10000, and 8 or 9 write INDEFINITE, the same
		// values buildEntranceEffect writes from the enum. Any other mapped value writes no repeat
		// count.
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
		
		// The context's delay is wrapped in a new AnimTime and becomes the delay of the single
		// start condition.
		CTTLTimeConditionList stCondLst = createTimeConditionList(new AnimTime(context.getDelay()));
		cTn.addChild(stCondLst);
		return cTn;
	}

	/**
	 * Inner cTn for a behavior. It always consumes an id; fill, duration and decel are written
	 * only when non-null. No start condition is added, so the node starts with its parent unless
	 * the caller adds one.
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
	 * Same as createFilledTimeNodeData with an extra accel slot. The hand-built delayed behaviors
	 * use it and add their start condition themselves.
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

	/**
	 * Builds an animEffect for a filter such as "fade" or "wipe(down)". Its cTn has no fill and no
	 * start condition, and its cBhvr has a target but no attribute name list; decel may be null.
	 */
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
		animEffect.setCBhvr(cBhvr);
		return animEffect;
	}

	/**
	 * Scale behavior. duration must be non-null because intValue() is called on it; delay, fill,
	 * accel and decel are optional. autoReverse works the other way round from the rotation and
	 * property helpers: true writes nothing and false writes autoRev="false". byX and byY, when
	 * both are set, become the "from" point, and toX and toY, when both are set, the "to" point; a
	 * pair with one null is dropped.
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
		if (!autoReverse) {
			cTn.setAutoRev(Boolean.valueOf(false));
		}
		CTTLTimeTargetElement tgtEl = createTargetElement(shapeId);
		cBhvr.setCommonTimeNode(cTn);
		cBhvr.setTargetElement(tgtEl);
		if (byX != null && byY != null) {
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
	 * Linear number anim used by the wipe-scale builder. Duration and time filter are written as
	 * given, a start condition is always added from delay, and no fill is set.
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

	/**
	 * Target element pointing at the shape by spid; each call makes a new one.
	 */
	private static CTTLTimeTargetElement createTargetElement(Long shapeId) {
		CTTLTimeTargetElement tgtEl = new CTTLTimeTargetElement("tgtEl");
		CTTLShapeTargetElement spTgt = new CTTLShapeTargetElement("spTgt");
		spTgt.setSpid(shapeId);
		tgtEl.setShapeTarget(spTgt);
		return tgtEl;
	}

	/**
	 * Always adds exactly one attrName child; a null name leaves its text unset.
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
	 * Adds one attrName per list entry, in list order. Entries are cast to String, so a non-String
	 * entry throws ClassCastException.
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
	 * Set behavior with a string "to" value. Fill and decel go through createFilledTimeNodeData
	 * and may be null, and a start condition is added only for a non-null delay.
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
		set.setCBhvr(cBhvr);
		set.setTo(to);
		return set;
	}

	/**
	 * Returns a stCondLst holding one cond with the given delay.
	 */
	private static CTTLTimeConditionList createTimeConditionList(AnimTime delay) {
		CTTLTimeConditionList stCondLst = new CTTLTimeConditionList("stCondLst");
		CTTLTimeCondition cond = new CTTLTimeCondition("cond");
		cond.setDelay(delay);
		stCondLst.appendChild(cond);
		return stCondLst;
	}

	/**
	 * Rotation by a fixed amount. duration must be non-null because intValue() is called on it. A
	 * non-null delay adds a start condition through createDelayConditionList, and autoRev is
	 * written only when autoReverse is true.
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

	/**
	 * Builds the same one-cond stCondLst as createTimeConditionList.
	 */
	private static CTTLTimeConditionList createDelayConditionList(AnimTime delay) {
		CTTLTimeConditionList stCondLst = new CTTLTimeConditionList("stCondLst");
		CTTLTimeCondition cond = new CTTLTimeCondition("cond");
		cond.setDelay(delay);
		stCondLst.appendChild(cond);
		return stCondLst;
	}

	/**
	 * Motion along a path. Both duration and delay must be non-null because intValue() is called
	 * on them, and the start condition is always added. Attribute names come from pointXYList; a
	 * null list leaves the cBhvr without an attrNameLst.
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
			cBhvr.setAttributeNameList(createAttributeNameListFromList(pointXYList));
		}
		return animMotion;
	}

	/**
	 * Core builder for anim nodes. Calc mode, value type and additive are written only when
	 * non-null, the cTn always gets hold fill, and the tavLst is attached only when non-null. The
	 * parameter named accel is passed into the decel slot of createFilledTimeNodeData, so it is
	 * written as decel. No start condition is added; callers that need a delay set stCondLst
	 * afterwards or build the node by hand.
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
	 * Builds one tav keyframe, with tm and fmla only when non-null. The value element is chosen
	 * from the runtime class: Float goes to fltVal, Integer to intVal, java.awt.Color to clrVal
	 * wrapped in a DrawingColor, and anything else, formula strings included, to strVal holding
	 * the object as is. A Double would therefore land in strVal.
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
	 * Anim node with from, to and by strings for attributeName, each written only when non-null.
	 * Fill is always hold and autoRev is written only when true. Duration, accel, decel and the
	 * start condition are optional; the start condition is added after the timing attributes are
	 * set.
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

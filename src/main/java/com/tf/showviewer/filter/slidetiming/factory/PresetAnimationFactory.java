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
 * Builds the timing trees of preset animation effects.
 */
public class PresetAnimationFactory {

    public static CTTLTimeNodeParallel createWaveEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
        CTTLTimeNodeParallel wave = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData waveNd = createTimeNodeData(ctx, null, null, builder);
        wave.setCommonTimeNodeData(waveNd);

        CTTimeNodeList waveNdLst = new CTTimeNodeList("childTnLst");
        waveNd.addChild((DocElement) waveNdLst);

        // A 1 ms hold that makes the shape visible at start. Each effect adds it first, so the
        // shape appears before the other behaviors animate it.
        CTTLSetBehavior setBhvr = createSetBehavior(ctx.getShapeId(), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility", "visible",
                builder);

        CTTLAnimateEffectBehavior effBhvr = createEffectBehavior(ctx.getShapeId(),
                STTLAnimateEffectTransition.IN, "fade", AnimTime.ofMillis(ctx.getTiming().getDuration()),
                null, builder);

        CTTLTimeAnimateValueList propTl = new CTTLTimeAnimateValueList("tavLst");
        // The width follows a sine of 2.5·pi over progress $, so it swings past zero and ends at a
        // non-zero fraction of the width. The 0→1 float pair gives the formula's input range.
        propTl.addChild(createAnimateValue(Integer.valueOf(0), "#ppt_w*sin(2.5*pi*$)", new Float(0.0f)));
        propTl.addChild(createAnimateValue(Integer.valueOf(100000), null, new Float(1.0f)));
        CTTLAnimateBehavior propBhvr1 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getTiming().getDuration()), null, "ppt_w", propTl, builder);

        propTl = new CTTLTimeAnimateValueList("tavLst");
        // Height is animated from #ppt_h to #ppt_h. This keeps the height fixed while the width is
        // driven by the formula.
        propTl.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_h"));
        propTl.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
        CTTLAnimateBehavior propBhvr2 = createValueAnimateBehavior(
                ctx.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
                STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(ctx.getTiming().getDuration()),
                null, "ppt_h", propTl, builder);

        // Children are appended in a fixed order: visibility set first, then the animating
        // behaviors.
        waveNdLst.addChild(setBhvr);
        waveNdLst.addChild(effBhvr);
        waveNdLst.addChild(propBhvr1);
        waveNdLst.addChild(propBhvr2);
        return wave;
    }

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
        // Scheme colors 5 and 6 are used only when the context carries a ColorSchemeRecord; any
        // other scheme type, or none, falls back to the fixed RGB pair below.
        if (ctx.getColorScheme() != null && ctx.getColorScheme() instanceof ColorSchemeRecord) {
            ColorSchemeRecord cscr = (ColorSchemeRecord) ctx.getColorScheme();
            fillCl = cscr.getColor(5);
            strokeCl = cscr.getColor(6);
        } else {
            fillCl = new Color(0x33, 0x33, 0x99);
            strokeCl = new Color(0x00, 0x33, 0x99);
        }

        CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
        // DISCRETE mode switches colors at 50% instead of blending. The two lists are mirror
        // images, so fill and stroke swap halfway through.
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, fillCl));
        tavLst.addChild(createAnimateValue(Integer.valueOf(50000), null, strokeCl));
        CTTLAnimateBehavior colorBhvr1 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.DISCRETE, STTLAnimateBehaviorValueType.COLOR,
                null, new AnimTime(ctx.getTiming().getDuration()), null, "style.color", tavLst, builder);
        colorBhvr1.getTargetElement().setSubTarget("fill");
        // The child-style override is set only on the first color behavior.
        colorBhvr1.getCommonBehaviorData().setOverride(STTLBehaviorOverrideType.CHILD_STYLE);

        tavLst = new CTTLTimeAnimateValueList("tavLst");
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, strokeCl));
        tavLst.addChild(createAnimateValue(Integer.valueOf(50000), null, fillCl));
        CTTLAnimateBehavior colorBhvr2 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.DISCRETE, STTLAnimateBehaviorValueType.COLOR,
                null, new AnimTime(ctx.getTiming().getDuration()), null, "fillcolor", tavLst, builder);
        colorBhvr2.getTargetElement().setSubTarget("fill");

        // The fill type is set to solid for the whole duration. Without it, "fillcolor" may have
        // no visible effect on shapes with non-solid fills.
        CTTLSetBehavior setBhvr2 = createSetBehavior(ctx.getShapeId(), new AnimTime(ctx.getTiming().getDuration()),
                null, null, null, "fill.type", "solid", builder);

        colorFlashNdLst.addChild(setBhvr);
        colorFlashNdLst.addChild(colorBhvr1);
        colorFlashNdLst.addChild(colorBhvr2);
        colorFlashNdLst.addChild(setBhvr2);
        return colorFlash;
    }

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
                STTLAnimateEffectTransition.IN, "fade", AnimTime.ofMillis(ctx.getTiming().getDuration()),
                null, builder);

        CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
        // x starts a tenth of the slide to the left (-.1 in the relative units of #ppt_x) and ends
        // at the rest position.
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x-.1"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
        CTTLAnimateBehavior propBhvr1 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getTiming().getDuration()), null, "ppt_x", tavLst, builder);

        tavLst = new CTTLTimeAnimateValueList("tavLst");
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y"));
        // This y pair ends at 50000, not 100000. The y value is constant, so the position does not
        // change.
        tavLst.addChild(createAnimateValue(Integer.valueOf(50000), null, "#ppt_y"));
        CTTLAnimateBehavior propBhvr2 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getTiming().getDuration()), null, "ppt_y", tavLst, builder);

        flyInNdLst.addChild(setBhvr);
        flyInNdLst.addChild(effBhvr);
        flyInNdLst.addChild(propBhvr1);
        flyInNdLst.addChild(propBhvr2);
        return flyIn;
    }

    public static CTTLTimeNodeParallel createGrowAndSpinEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
        CTTLTimeNodeParallel spin = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData spinNd = createTimeNodeData(ctx, null, null, builder);
        spin.setCommonTimeNodeData(spinNd);

        CTTimeNodeList spinNdLst = new CTTimeNodeList("childTnLst");
        spinNd.addChild((DocElement) spinNdLst);

        CTTLSetBehavior setBhvr = createSetBehavior(ctx.getShapeId(), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility", "visible",
                builder);

        // The duration is halved with integer division, so an odd value such as 1001 ms yields 500
        // ms. The "by" offset of -2·width, applied as a from/to pair by the helper, grows the
        // shape from a negative width.
        CTTLAnimateBehavior propBhvr1 = createPropertyAnimateBehavior(ctx.getShapeId(),
                AnimTime.ofMillis(ctx.getTiming().getDuration() / 2), AnimTime.ZERO, null, null, true,
                null, null, "(-#ppt_w*2)", "ppt_w", builder);
        // The runtime context is set only on this width behavior; the other property behaviors
        // keep the default.
        propBhvr1.getCommonBehaviorData().setRuntimeContext("PPT");

        // This runs for the same half duration as propBhvr1 with acceleration 50000. It shifts x
        // by half the width to keep the growth visually centred.
        CTTLAnimateBehavior propBhvr2 = createPropertyAnimateBehavior(ctx.getShapeId(),
                AnimTime.ofMillis(ctx.getTiming().getDuration() / 2), AnimTime.ZERO, null, AnimPercentage.ofValue(50000),
                true, null, null, "(#ppt_w*0.50)", "ppt_x", builder);

        // This spans the full duration and moves y from half a height above the rest position back
        // to #ppt_y. The boolean false switches the helper from "by" mode to from/to mode.
        CTTLAnimateBehavior propBhvr3 = createPropertyAnimateBehavior(ctx.getShapeId(),
                AnimTime.ofMillis(ctx.getTiming().getDuration()), AnimTime.ZERO, null, null,
                false, "(-#ppt_h/2)", "(#ppt_y)", null, "ppt_y", builder);

        // 360 × 60000 is one full turn in 60000ths of a degree, which is the unit these rotation
        // values use. The duration is passed as a raw Integer here, not as an AnimTime.
        CTTLAnimateRotationBehavior rotBhvr = createRotationBehavior(ctx.getShapeId(),
                Integer.valueOf(360 * 60000), STTLTimeNodeFillType.HOLD,
                Integer.valueOf(ctx.getTiming().getDuration()), false, Integer.valueOf(0), null, "r", builder);

        spinNdLst.addChild(setBhvr);
        spinNdLst.addChild(propBhvr1);
        spinNdLst.addChild(propBhvr2);
        spinNdLst.addChild(propBhvr3);
        spinNdLst.addChild(rotBhvr);
        return spin;
    }

    public static CTTLTimeNodeParallel createSwingEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
        CTTLTimeNodeParallel swing = new CTTLTimeNodeParallel("par");
        // The 50000 passed here differs from the null used by most effects. It is handed to
        // createTimeNodeData, and its meaning is defined there.
        CTTLCommonTimeNodeData swingNd = createTimeNodeData(ctx, Integer.valueOf(50000),
                null, builder);
        swing.setCommonTimeNodeData(swingNd);

        CTTimeNodeList swingNdLst = new CTTimeNodeList("childTnLst");
        swingNd.addChild((DocElement) swingNdLst);

        CTTLSetBehavior setBhvr1 = createSetBehavior(ctx.getShapeId(), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility", "visible",
                builder);

        // The hold time is the duration divided by 2.197, truncated by the long cast. For example,
        // 1000 ms gives 455 ms. The rotation animation and its start delay use the same quotient,
        // so the shape stays at -45 until that animation takes over.
        CTTLSetBehavior setBhvr2 = createSetBehavior(ctx.getShapeId(),
                new AnimTime((long) (ctx.getTiming().getDuration() / 2.197)), STTLTimeNodeFillType.HOLD,
                AnimTime.ZERO, null, "style.rotation", "-45.0", builder);

        CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(-45.0f)));
        // The keyframe at 69.9% sets the turning point of the swing: -45 to 45 over that stretch,
        // then back to 0 over the last 30.1%.
        tavLst.addChild(createAnimateValue(Integer.valueOf(69900), null, new Float(45.0f)));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, new Float(0.0f)));
        CTTLAnimateBehavior animRotBhvr = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime((long) (ctx.getTiming().getDuration() / 2.197)), null, "style.rotation",
                tavLst, builder);
        // This delay equals the hold time of setBhvr2, so rotation starts only after the -45
        // preset has been held. The three uses of this quotient must stay equal, or the swing will
        // jump.
        animRotBhvr.getCommonBehaviorData().getCommonTimeNodeData()
                .setStartConditionList(createDelayConditionList(AnimTime.ofMillis((long) (ctx.getTiming().getDuration() / 2.197))));

        tavLst = new CTTLTimeAnimateValueList("tavLst");
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y-1"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null,
                "#ppt_y-(0.354*#ppt_w-0.172*#ppt_h)"));
        CTTLAnimateBehavior animMtBhvr1 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime((long) (ctx.getTiming().getDuration() / 2.197)), null, "ppt_y", tavLst,
                builder);
        // The zero delay makes this drop start together with the visibility set. It runs in
        // parallel with the hold, not after it.
        animMtBhvr1.getCommonBehaviorData().getCommonTimeNodeData()
                .setStartConditionList(createDelayConditionList(AnimTime.ZERO));

        tavLst = new CTTLTimeAnimateValueList("tavLst");
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null,
                "#ppt_y-(0.354*#ppt_w-0.172*#ppt_h)"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null,
                "#ppt_y-(0.354*#ppt_w-0.172*#ppt_h)-#ppt_h/2"));
        // The duration is the total divided by 6.41 and starts at the same 2.197 mark as the
        // rotation. Acceleration 50000 combined with auto-reverse plays the move down and back.
        // For example, 1000 ms gives 156 ms each way.
        CTTLAnimateBehavior animMtBhvr2 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime((long) (ctx.getTiming().getDuration() / 6.41)), AnimPercentage.ofValue(50000),
                "ppt_y", tavLst, builder);
        animMtBhvr2.getCommonBehaviorData().getCommonTimeNodeData()
                .setStartConditionList(createDelayConditionList(AnimTime.ofMillis((long) (ctx.getTiming().getDuration() / 2.197))));
        // With auto-reverse the node's active time doubles. For example, 1000 ms gives 2 × 156 =
        // 312 ms, which ends near the 1.157 mark where animMtBhvr3 starts.
        animMtBhvr2.getCommonBehaviorData().getCommonTimeNodeData().setAutoReverse(Boolean.valueOf(true));

        tavLst = new CTTLTimeAnimateValueList("tavLst");
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null,
                "#ppt_y-(0.354*#ppt_w-0.172*#ppt_h)"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
        CTTLAnimateBehavior animMtBhvr3 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime((long) (ctx.getTiming().getDuration() / 7.352)), null, "ppt_y", tavLst,
                builder);

        // The start delay is the duration divided by 1.157, which is 864 ms for 1000 ms. This
        // final settle lasts the duration divided by 7.352 (136 ms), so it ends at about the full
        // duration.
        animMtBhvr3.getCommonBehaviorData().getCommonTimeNodeData()
                .setStartConditionList(createDelayConditionList(AnimTime.ofMillis((long) (ctx.getTiming().getDuration() / 1.157))));

        swingNdLst.addChild(setBhvr1);
        swingNdLst.addChild(setBhvr2);
        swingNdLst.addChild(animRotBhvr);
        swingNdLst.addChild(animMtBhvr1);
        swingNdLst.addChild(animMtBhvr2);
        swingNdLst.addChild(animMtBhvr3);
        return swing;
    }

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
        // x drifts right by .1 at the midpoint and returns. Both size lists overshoot by .01 at
        // 50%, then settle at the actual size at 100%.
        tavLst.addChild(createAnimateValue(Integer.valueOf(50000), null, "#ppt_x+.1"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
        CTTLAnimateBehavior propBhvr1 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getTiming().getDuration()), null, "ppt_x", tavLst, builder);

        tavLst = new CTTLTimeAnimateValueList("tavLst");
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
        CTTLAnimateBehavior propBhvr2 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getTiming().getDuration()), null, "ppt_y", tavLst, builder);

        tavLst = new CTTLTimeAnimateValueList("tavLst");
        // Height and width start at a tenth of their size, so the shape grows from small while it
        // fades in.
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_h/10"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(50000), null, "#ppt_h+.01"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
        CTTLAnimateBehavior propBhvr3 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getTiming().getDuration()), null, "ppt_h", tavLst, builder);

        tavLst = new CTTLTimeAnimateValueList("tavLst");
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_w/10"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(50000), null, "#ppt_w+.01"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
        CTTLAnimateBehavior propBhvr4 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getTiming().getDuration()), null, "ppt_w", tavLst, builder);

        CTTLAnimateEffectBehavior effBhvr = createEffectBehavior(ctx.getShapeId(),
                STTLAnimateEffectTransition.IN, "fade", AnimTime.ofMillis(ctx.getTiming().getDuration()),
                null, builder);
        // The time filter maps the first half of progress to the full fade, so the shape is fully
        // opaque by 50% and holds there.
        effBhvr.getCommonBehaviorData().getCommonTimeNodeData().setTimeFilter("0,0; .5, 1; 1, 1");

        pulseNdLst.addChild(setBhvr);
        pulseNdLst.addChild(propBhvr1);
        pulseNdLst.addChild(propBhvr2);
        pulseNdLst.addChild(propBhvr3);
        pulseNdLst.addChild(propBhvr4);
        pulseNdLst.addChild(effBhvr);
        return pulse;
    }

    public static CTTLTimeNodeParallel createGrowEffect(SlideTimingContext ctx, TimingTreeBuilder builder) {
        CTTLTimeNodeParallel grow = new CTTLTimeNodeParallel("par");
        // Same as in the swing effect, but with 100000 instead of 50000.
        CTTLCommonTimeNodeData growNd = createTimeNodeData(ctx, Integer.valueOf(100000),
                null, builder);
        grow.setCommonTimeNodeData(growNd);

        CTTimeNodeList growNdLst = new CTTimeNodeList("childTnLst");
        growNd.addChild((DocElement) growNdLst);

        CTTLSetBehavior setBhvr = createSetBehavior(ctx.getShapeId(), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility", "visible",
                builder);

        CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
        // Height stays at 1/20 for the first half and then opens to full. Width starts .3 wider
        // and narrows over the same second half.
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_h/20"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(50000), null, "#ppt_h/20"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_h"));
        CTTLAnimateBehavior propBhvr1 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getTiming().getDuration()), null, "ppt_h", tavLst, builder);

        tavLst = new CTTLTimeAnimateValueList("tavLst");
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_w+.3"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(50000), null, "#ppt_w+.3"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_w"));
        CTTLAnimateBehavior propBhvr2 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getTiming().getDuration()), null, "ppt_w", tavLst, builder);

        tavLst = new CTTLTimeAnimateValueList("tavLst");
        // x is offset left by .3 only in the first half. This matches the extra .3 width until the
        // midpoint, after which both settle.
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x-.3"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(50000), null, "#ppt_x"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
        CTTLAnimateBehavior propBhvr3 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getTiming().getDuration()), null, "ppt_x", tavLst, builder);

        tavLst = new CTTLTimeAnimateValueList("tavLst");
        tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y"));
        tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y"));
        CTTLAnimateBehavior propBhvr4 = createValueAnimateBehavior(ctx.getShapeId(),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
                null, new AnimTime(ctx.getTiming().getDuration()), null, "ppt_y", tavLst, builder);

        growNdLst.addChild(setBhvr);
        growNdLst.addChild(propBhvr1);
        growNdLst.addChild(propBhvr2);
        growNdLst.addChild(propBhvr3);
        growNdLst.addChild(propBhvr4);
        return grow;
    }

}

package com.tf.showviewer.filter.slidetiming.factory;

import com.tf.showviewer.doc.anim.AnimPercentage;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTTLAnimateBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateEffectBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateMotionBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateScaleBehavior;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLSetBehavior;
import com.tf.showviewer.doc.anim.CTTLTimeAnimateValueList;
import com.tf.showviewer.doc.anim.CTTLTimeNodeParallel;
import com.tf.showviewer.doc.anim.CTTimeNodeList;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorCalcMode;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorValueType;
import com.tf.showviewer.doc.anim.STTLAnimateEffectTransition;
import com.tf.showviewer.doc.anim.STTLAnimateMotionBehaviorOrigin;
import com.tf.showviewer.doc.anim.STTLAnimateMotionPathEditMode;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.filter.slidetiming.SlideTimingContext;
import com.tf.showviewer.filter.slidetiming.TimingTreeBuilder;
import java.util.LinkedList;
import java.util.List;

// Builds the timing-node trees of exit animation effects; every effect ends by hiding the shape.
public class AnimationTimingNodeFactory {
    /**
     * Zoom-out exit. The first 38.5% of the duration is passed as one time value and the last
     * 61.5% as another, so the two phases add up to the whole effect. For a 1000 ms duration that
     * gives 385 and 615. Each product is truncated by the cast to long, so for 1001 ms the parts
     * are 385 and 615, one short of the total.
     */
    public static CTTLTimeNodeParallel buildZoomOutEffect(SlideTimingContext aContext, TimingTreeBuilder aTreeBuilder) {
        CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
        // Both nulls are handed straight to createNodeData. The shrink and stretch effects pass
        // 100000 in the same slot instead.
        CTTLCommonTimeNodeData data = createNodeData(aContext, null, null, aTreeBuilder);
        parallel.setCommonTimeNodeData(data);
        CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
        // The child list has to be attached to the node data before any behaviors are added,
        // because the returned parallel node reaches its children only through this data.
        data.addChild((DocElement) childTnLst);

        // fade out
        CTTLAnimateEffectBehavior effBhv = createEffectBehaviorTimed(aContext.getTargetId(), STTLAnimateEffectTransition.OUT, "fade", new AnimTime((long)(aContext.getDuration().getValue() * 0.385)), new AnimTime((long)(aContext.getDuration().getValue() * 0.615)), AnimPercentage.valueOf(100000), null, aTreeBuilder);

        // scale
        CTTLAnimateScaleBehavior oscSclBhv = createScaleBehavior(aContext.getTargetId(), null, (int)(aContext.getDuration().getValue() * 0.385), (int)(aContext.getDuration().getValue()*0.615), 100000, null, true, 200000, 450000, 10000, 10000, aTreeBuilder);

        // scale, fill hold
        CTTLAnimateScaleBehavior sclBhv = createScaleBehavior(aContext.getTargetId(), STTLTimeNodeFillType.HOLD, (int)(aContext.getDuration().getValue() * 0.615), null, null, 100000, true, 100000, 100000, 200000, 450000, aTreeBuilder);

        // ppt_x towards the centre
        CTTLAnimateBehavior motionBhv = buildLinearNumberBehavior(
                aContext.getTargetId(), new AnimTime((long)(aContext.getDuration().getValue() * 0.615)), null,
                AnimPercentage.valueOf(100000), null, false,
                "(ppt_x)", "(0.5)", null, "ppt_x", aTreeBuilder);
        // ppt_x kept at the centre
        CTTLAnimateBehavior startMotionBhv = buildLinearNumberBehavior(
                aContext.getTargetId(), new AnimTime((long)(aContext.getDuration().getValue() * 0.385)), new AnimTime((long)(aContext.getDuration().getValue()*0.615)), null, null, false,
                "(0.5)", "(0.5)", null, "ppt_x", aTreeBuilder);
        // ppt_y downwards
        CTTLAnimateBehavior motionYBhv = buildLinearNumberBehavior(
                aContext.getTargetId(), new AnimTime((long)(aContext.getDuration().getValue() * 0.615)), null,
                null, AnimPercentage.valueOf(100000), false,
                "(ppt_y)", "(ppt_y+0.4)", null, "ppt_y", aTreeBuilder);
        // ppt_y unchanged
        CTTLAnimateBehavior startMotionYBhv = buildLinearNumberBehavior(
                aContext.getTargetId(), new AnimTime((long)(aContext.getDuration().getValue() * 0.385)), new AnimTime((long)(aContext.getDuration().getValue()*0.615)), null, null, false,
                "(ppt_y)", "(ppt_y)", null, "ppt_y", aTreeBuilder);
        // visibility set
        CTTLSetBehavior setBhv = buildSetBehavior(aContext.getTargetId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(aContext.getDuration().getValue() - 1), null, "style.visibility", "hidden", aTreeBuilder);
        // Children are added in construction order. All of them sit under one "par" node, so each
        // one's timing comes from its own start and duration values rather than from its position
        // in the list.
        childTnLst.addChild(effBhv);
        childTnLst.addChild(oscSclBhv);
        childTnLst.addChild(sclBhv);
        childTnLst.addChild(motionBhv);
        childTnLst.addChild(startMotionBhv);
        childTnLst.addChild(motionYBhv);
        childTnLst.addChild(startMotionYBhv);
        // The visibility set goes last for every effect in this class. Each effect ends with the
        // shape hidden.
        childTnLst.addChild(setBhv);
        return parallel;
    }

    /**
     * Moves the shape one slide width to the right while shearing it, then hides it.
     */
    public static CTTLTimeNodeParallel buildXShearEffect(SlideTimingContext aContext, TimingTreeBuilder aTreeBuilder) {
        CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData data = createNodeData(aContext, null, null, aTreeBuilder);
        parallel.setCommonTimeNodeData(data);
        CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
        data.addChild((DocElement) childTnLst);

        // ppt_x goes from its own value to ppt_x+1 over the full duration. It is the only behavior
        // in this method built with the true flag.
        CTTLAnimateBehavior motionBhv = buildLinearNumberBehavior(
                aContext.getTargetId(), new AnimTime(aContext.getDuration().getValue()), null,
                null, null, true,
                "(ppt_x)", "(ppt_x+1)", null, "ppt_x", aTreeBuilder);
        // xshear runs from 0 to -1.0 within 20% of the duration, so 200 ms for a 1000 ms effect.
        // It is passed a percentage of 50000, half of the 100000 used elsewhere.
        CTTLAnimateBehavior shearBhv = buildLinearNumberBehavior(
                aContext.getTargetId(), new AnimTime((long)(aContext.getDuration().getValue() * 0.2)), null,
                AnimPercentage.valueOf(50000), null, false,
                "0", "-1.0", null, "xshear", aTreeBuilder);
        // This pins xshear at -1.0 with fill HOLD. It receives 0.8 and 0.2 of the duration, so the
        // value reached by the shear animation stays in place until the end.
        CTTLSetBehavior setShearBhv = buildSetBehavior(aContext.getTargetId(), new AnimTime((long)(aContext.getDuration().getValue() * 0.8)), STTLTimeNodeFillType.HOLD, new AnimTime((long)(aContext.getDuration().getValue() * 0.2)), null, "xshear", "-1.0", aTreeBuilder);
        // The shape is hidden with a 1 ms behavior timed at duration - 1, so it disappears only in
        // the last millisecond. A duration of 0 would give this time value -1, so the duration
        // must be at least 1.
        CTTLSetBehavior setBhv = buildSetBehavior(aContext.getTargetId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(aContext.getDuration().getValue() - 1), null, "style.visibility", "hidden", aTreeBuilder);

        childTnLst.addChild(motionBhv);
        childTnLst.addChild(shearBhv);
        childTnLst.addChild(setShearBhv);
        childTnLst.addChild(setBhv);
        return parallel;
    }

    /**
     * Shrink-and-fade exit. Over the full duration the width shrinks to 5%, ppt_x moves 0.2 to the
     * left, height and ppt_y stay unchanged, and the shape fades out.
     */
    public static CTTLTimeNodeParallel buildShrinkAndFadeEffect(SlideTimingContext aContext, TimingTreeBuilder aTreeBuilder) {
        CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
        // 100000 is passed here where most other effects pass null. The stretch effect passes the
        // same value.
        CTTLCommonTimeNodeData data = createNodeData(aContext, null, 100000, aTreeBuilder);
        parallel.setCommonTimeNodeData(data);
        CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
        data.addChild((DocElement) childTnLst);

        // The key times in a value list use the 100000-per-whole scale, so 0 is the start and
        // 100000 is the end of the behavior.
        CTTLTimeAnimateValueList wTavLst = new CTTLTimeAnimateValueList("tavLst");
        wTavLst.addChild(buildTimeAnimateValue(0, null, "ppt_w"));
        wTavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_w*0.05"));
        CTTLAnimateBehavior wAnimtBhv = buildAnimateBehavior(aContext.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(aContext.getDuration().getValue()), null, "ppt_w", wTavLst, aTreeBuilder);

        // This list starts and ends at ppt_h, so it leaves the height unchanged.
        CTTLTimeAnimateValueList hTavLst = new CTTLTimeAnimateValueList("tavLst");
        hTavLst.addChild(buildTimeAnimateValue(0, null, "ppt_h"));
        hTavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_h"));
        CTTLAnimateBehavior hAnimtBhv = buildAnimateBehavior(aContext.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(aContext.getDuration().getValue()), null, "ppt_h", hTavLst, aTreeBuilder);

        CTTLTimeAnimateValueList xTavLst = new CTTLTimeAnimateValueList("tavLst");
        xTavLst.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
        xTavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_x-.2"));
        CTTLAnimateBehavior xAnimtBhv = buildAnimateBehavior(aContext.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(aContext.getDuration().getValue()), null, "ppt_x", xTavLst, aTreeBuilder);

        // ppt_y is also animated onto itself, so the vertical position does not move while width
        // and x change.
        CTTLTimeAnimateValueList yTavLst = new CTTLTimeAnimateValueList("tavLst");
        yTavLst.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
        yTavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_y"));
        CTTLAnimateBehavior yAnimtBhv = buildAnimateBehavior(aContext.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(aContext.getDuration().getValue()), null, "ppt_y", yTavLst, aTreeBuilder);

        // The fade runs across the whole duration alongside the size and position changes.
        CTTLAnimateEffectBehavior effectBehavior = createEffectBehavior(aContext.getTargetId(), STTLAnimateEffectTransition.OUT, "fade",new AnimTime(aContext.getDuration().getValue()), null, aTreeBuilder);
        CTTLSetBehavior setBhv = buildSetBehavior(aContext.getTargetId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(aContext.getDuration().getValue() - 1), null, "style.visibility", "hidden", aTreeBuilder);

        childTnLst.addChild(wAnimtBhv);
        childTnLst.addChild(hAnimtBhv);
        childTnLst.addChild(xAnimtBhv);
        childTnLst.addChild(yAnimtBhv);
        childTnLst.addChild(effectBehavior);
        childTnLst.addChild(setBhv);
        return parallel;
    }

    /**
     * Stretch-and-fade exit. The width grows to 2.5 times, the height falls to 1%, ppt_x stays
     * unchanged, and the shape fades out over the full duration.
     */
    public static CTTLTimeNodeParallel buildStretchAndFadeEffect(SlideTimingContext aContext, TimingTreeBuilder aTreeBuilder) {
        CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData data = createNodeData(aContext, null, 100000, aTreeBuilder);
        parallel.setCommonTimeNodeData(data);
        CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
        data.addChild((DocElement) childTnLst);

        CTTLTimeAnimateValueList wTavLst = new CTTLTimeAnimateValueList("tavLst");
        wTavLst.addChild(buildTimeAnimateValue(0, null, "ppt_w"));
        // For a shape with ppt_w 0.2, the width reaches 0.5 at the end of the effect.
        wTavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_w*2.5"));
        CTTLAnimateBehavior wAnimtBhv = buildAnimateBehavior(aContext.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(aContext.getDuration().getValue()), null, "ppt_w", wTavLst, aTreeBuilder);

        CTTLTimeAnimateValueList hTavLst = new CTTLTimeAnimateValueList("tavLst");
        hTavLst.addChild(buildTimeAnimateValue(0, null, "ppt_h"));
        // The height multiplier 0.01 leaves a shape of ppt_h 0.3 at 0.003 tall when the effect
        // ends.
        hTavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_h*0.01"));
        CTTLAnimateBehavior hAnimtBhv = buildAnimateBehavior(aContext.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(aContext.getDuration().getValue()), null, "ppt_h", hTavLst, aTreeBuilder);

        CTTLTimeAnimateValueList xTavLst = new CTTLTimeAnimateValueList("tavLst");
        xTavLst.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
        xTavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_x"));
        CTTLAnimateBehavior xAnimtBhv = buildAnimateBehavior(aContext.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(aContext.getDuration().getValue()), null, "ppt_x", xTavLst, aTreeBuilder);

        CTTLTimeAnimateValueList yTavLst = new CTTLTimeAnimateValueList("tavLst");
        yTavLst.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
        // The end value of ppt_y is written as ppt_h+1, not ppt_y+1.
        yTavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_h+1"));
        CTTLAnimateBehavior yAnimtBhv = buildAnimateBehavior(aContext.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(aContext.getDuration().getValue()), null, "ppt_y", yTavLst, aTreeBuilder);

        CTTLAnimateEffectBehavior effectBehavior = createEffectBehavior(aContext.getTargetId(), STTLAnimateEffectTransition.OUT, "fade", new AnimTime(aContext.getDuration().getValue()), null, aTreeBuilder);
        CTTLSetBehavior setBhv = buildSetBehavior(aContext.getTargetId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(aContext.getDuration().getValue() - 1), null, "style.visibility", "hidden", aTreeBuilder);

        childTnLst.addChild(wAnimtBhv);
        childTnLst.addChild(hAnimtBhv);
        childTnLst.addChild(xAnimtBhv);
        childTnLst.addChild(yAnimtBhv);
        childTnLst.addChild(effectBehavior);
        childTnLst.addChild(setBhv);
        return parallel;
    }

    /**
     * Spin-and-fly exit. During the first 20% of the duration the shape makes a small move to the
     * left and down. In the remaining 80% it rotates by -90 degrees, flies right and up, and
     * fades.
     */
    public static CTTLTimeNodeParallel buildSpinAndFlyEffect(SlideTimingContext aContext, TimingTreeBuilder aTreeBuilder) {
        CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData data = createNodeData(aContext, null, null, aTreeBuilder);
        parallel.setCommonTimeNodeData(data);
        CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
        data.addChild((DocElement) childTnLst);

        // fade out
        CTTLAnimateEffectBehavior effBhv = createEffectBehaviorTimed(aContext.getTargetId(), STTLAnimateEffectTransition.OUT, "fade", new AnimTime((long)(aContext.getDuration().getValue() * 0.8)), new AnimTime((long)(aContext.getDuration().getValue() * 0.2)), AnimPercentage.valueOf(100000), null, aTreeBuilder);

        CTTLTimeAnimateValueList rotation = new CTTLTimeAnimateValueList("tavLst");
        // The rotation values are Float numbers, not the ppt_ expressions used for position. The
        // list runs from 0 to -90.
        rotation.addChild(buildTimeAnimateValue(0, null, new Float(0f)));
        rotation.addChild(buildTimeAnimateValue(100000, null, new Float(-90f)));
        CTTLAnimateBehavior rotBhv = buildAnimateBehaviorFull(aContext.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime((long)(aContext.getDuration().getValue() * 0.8)), new AnimTime((long)(aContext.getDuration().getValue() * 0.2)), AnimPercentage.valueOf(100000), null, "style.rotation", rotation, aTreeBuilder);

        CTTLTimeAnimateValueList moveXtb = new CTTLTimeAnimateValueList("tavLst");
        moveXtb.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
        moveXtb.addChild(buildTimeAnimateValue(100000, null, "ppt_x-0.05"));
        // The first move is shifted onto the 0.2 part, and here AnimPercentage sits in a later
        // argument slot than in the rotation behavior.
        CTTLAnimateBehavior moveXBhv = buildAnimateBehaviorFull(aContext.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime((long)(aContext.getDuration().getValue() * 0.2)), null, null, AnimPercentage.valueOf(100000), "ppt_x", moveXtb, aTreeBuilder);

        CTTLTimeAnimateValueList moveYtb = new CTTLTimeAnimateValueList("tavLst");
        moveYtb.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
        moveYtb.addChild(buildTimeAnimateValue(100000, null, "ppt_y+0.1"));
        CTTLAnimateBehavior moveYBhv = buildAnimateBehaviorFull(aContext.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime((long)(aContext.getDuration().getValue() * 0.2)), null, null, AnimPercentage.valueOf(100000), "ppt_y", moveYtb, aTreeBuilder);

        CTTLTimeAnimateValueList moveRXtb = new CTTLTimeAnimateValueList("tavLst");
        moveRXtb.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
        // Over the whole effect x changes by -0.05 + 0.45 = +0.4. The +0.05 makes up for the
        // earlier move to the left.
        moveRXtb.addChild(buildTimeAnimateValue(100000, null, "ppt_x+0.4+0.05"));
        CTTLAnimateBehavior moveRXBhv = buildAnimateBehaviorFull(aContext.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime((long)(aContext.getDuration().getValue() * 0.8)), new AnimTime((long)(aContext.getDuration().getValue() * 0.2)), AnimPercentage.valueOf(100000), null, "ppt_x", moveRXtb, aTreeBuilder);

        CTTLTimeAnimateValueList moveRYtb = new CTTLTimeAnimateValueList("tavLst");
        moveRYtb.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
        // Over the whole effect y changes by +0.1 - 0.5 = -0.4. The -0.1 cancels the earlier move
        // down.
        moveRYtb.addChild(buildTimeAnimateValue(100000, null, "ppt_y-0.4-0.1"));
        CTTLAnimateBehavior moveRYBhv = buildAnimateBehaviorFull(aContext.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime((long)(aContext.getDuration().getValue() * 0.8)), new AnimTime((long)(aContext.getDuration().getValue() * 0.2)), AnimPercentage.valueOf(100000), null, "ppt_y", moveRYtb, aTreeBuilder);

        CTTLSetBehavior setBhv = buildSetBehavior(aContext.getTargetId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(aContext.getDuration().getValue() - 1), null, "style.visibility", "hidden", aTreeBuilder);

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
     * Motion-path exit. A scale and a relative path with LAYOUT origin both run for the full
     * duration, with fill HOLD, while the shape fades.
     */
    public static CTTLTimeNodeParallel buildMotionPathEffect(SlideTimingContext aContext, TimingTreeBuilder aTreeBuilder) {
        CTTLTimeNodeParallel parallel = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData data = createNodeData(aContext, null, null, aTreeBuilder);
        parallel.setCommonTimeNodeData(data);
        CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");

        // Here the child list is attached only after creation, with the blank line between them.
        // The order relative to the behaviors is still the same as in the other effects.
        data.addChild((DocElement) childTnLst);
        // The duration is passed as an int here, without a fraction, so scale and path share the
        // same timing arguments: duration, 0 and 50000.
        CTTLAnimateScaleBehavior scaleBhv = createScaleBehavior(aContext.getTargetId(), STTLTimeNodeFillType.HOLD, aContext.getDuration().getValue(), 0, 50000, null, true, 100000, 100000, 250000, 250000, aTreeBuilder);
        // These point names are handed with the path, ppt_x first and ppt_y second.
        List<String> pts = new LinkedList<>();
        pts.add("ppt_x");
        pts.add("ppt_y");
        // The path is in relative units starting at the origin. It ends at about -0.47 in x and
        // +0.93 in y, so the shape finishes lower on the slide and to the left.
        CTTLAnimateMotionBehavior bhv = buildAnimateMotionBehavior(aContext.getTargetId(), STTLTimeNodeFillType.HOLD, aContext.getDuration().getValue(), 0, 50000, null, STTLAnimateMotionBehaviorOrigin.LAYOUT, STTLAnimateMotionPathEditMode.RELATIVE, "M 0.0000 0.0000 C 0.03802 0.0 0.1441 0.02341 0.1826 0.0915 C 0.22118 0.15964 0.24705 0.31256 0.2318 0.4083 C 0.21649 0.50394 0.20747 0.57948 0.0908 0.6661 C -0.02552 0.75279 -0.37517 0.88508 -0.4674 0.9289", pts, aTreeBuilder);

        // fade out
        CTTLAnimateEffectBehavior effecBhv = createEffectBehavior(aContext.getTargetId(), STTLAnimateEffectTransition.OUT, "fade", new AnimTime(aContext.getDuration().getValue()), null, aTreeBuilder);
        CTTLSetBehavior setBhv = buildSetBehavior(aContext.getTargetId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(aContext.getDuration().getValue() - 1), null, "style.visibility", "hidden", aTreeBuilder);

        childTnLst.addChild(scaleBhv);
        childTnLst.addChild(bhv);
        childTnLst.addChild(effecBhv);
        childTnLst.addChild(setBhv);
        return parallel;
    }

    /**
     * Wobble exit. x is held at its own value while ppt_y runs from ppt_y-1 to ppt_y+1 over the
     * full duration. There is no fade, so only the final set hides the shape.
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
        CTTLAnimateBehavior xAnimtBhv = buildAnimateBehavior(aContext.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(aContext.getDuration().getValue()), null, "ppt_x", xTavLst, aTreeBuilder);

        CTTLTimeAnimateValueList yTavLst = new CTTLTimeAnimateValueList("tavLst");
        // The start value ppt_y-1 is one slide height above the resting position. That puts the
        // shape there at the first key time.
        yTavLst.addChild(buildTimeAnimateValue(0, null, "ppt_y-1"));
        yTavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_y+1"));
        CTTLAnimateBehavior yAnimtBhv = buildAnimateBehavior(aContext.getTargetId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(aContext.getDuration().getValue()), null, "ppt_y", yTavLst, aTreeBuilder);

        CTTLSetBehavior setBhv = buildSetBehavior(aContext.getTargetId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(aContext.getDuration().getValue() - 1), null, "style.visibility", "hidden", aTreeBuilder);

        childTnLst.addChild(xAnimtBhv);
        childTnLst.addChild(yAnimtBhv);
        childTnLst.addChild(setBhv);
        return parallel;
    }
}

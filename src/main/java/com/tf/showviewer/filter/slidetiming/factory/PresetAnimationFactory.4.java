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
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorCalcMode;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorValueType;
import com.tf.showviewer.doc.anim.STTLAnimateEffectTransition;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.doc.anim.STTLTimeNodePresetClassType;
import com.tf.showviewer.doc.anim.STTLTimeNodeType;
import com.tf.showviewer.filter.slidetiming.SlideTimingContext;
import com.tf.showviewer.filter.slidetiming.TimingTreeBuilder;

/**
 * Builds the timing subtrees for preset entrance effects. Every method returns a "par" node whose
 * cTn holds a single childTnLst, and the behaviours are filled into that list in a fixed order.
 * Keyframe times of 0 and 100000 are the start and end of each value list, in thousandths of a
 * percent of the behaviour's own duration.
 */
public class PresetAnimationFactory
{
    /**
     * Grow and spin together. Width and height rise from zero, the shape turns a full 360 degrees
     * back to 0, and a fade runs alongside. All of these last the full context duration, so they
     * start and finish together.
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
        // The start value is a plain number while the end value is an expression string. A value
        // list may mix both kinds.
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

        // The visibility set is added first. It lasts 1 with zero delay and holds, so the shape is
        // visible from the start of the animations that follow.
        childTnLst.addChild(set);
        childTnLst.addChild(widthAnim);
        childTnLst.addChild(heightAnim);
        childTnLst.addChild(rotationAnim);
        childTnLst.addChild(animEffect);
        return par;
    }

    /**
     * Spin in two halves. During the first half the shape rotates, narrows, slides left from the
     * right and drops below its place. During the second half it widens and rises back into place.
     * Height is animated over the whole duration without changing, and the fade also covers the
     * whole duration.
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
        // The narrowest width is 5% of the final width, and the second half starts from that same
        // value. Keep the two "#ppt_w*.05" strings identical, or the width jumps at the halfway
        // point.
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

        // Built by hand instead of with createValueAnimateBehavior, so that its time node gets a
        // start condition that delays it until the first half has finished.
        CTTLAnimateBehavior widthRestoreAnim = new CTTLAnimateBehavior("anim");
        widthRestoreAnim.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
        widthRestoreAnim.setValueType(STTLAnimateBehaviorValueType.NUMBER);

        cBhvr = new CTTLCommonBehaviorData("cBhvr");

        // The duration and the start delay must both be the same half value. Otherwise the second
        // half either overlaps the first or leaves a gap. For example, with a duration of 1000 it
        // lasts 500 and starts at 500.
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
        // The start and end values are the same. The height is still animated, over the full
        // duration, but it does not change.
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
        // The first half ends 0.1 below the resting y. The second half must start from the same
        // "#ppt_y+.1" value.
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

        // This is built by hand for the same reason as widthRestoreAnim, so that it can start at
        // the halfway point.
        CTTLAnimateBehavior ySettleAnim = new CTTLAnimateBehavior("anim");
        ySettleAnim.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
        ySettleAnim.setValueType(STTLAnimateBehaviorValueType.NUMBER);

        cBhvr = new CTTLCommonBehaviorData("cBhvr");

        cTn_ = createRangedTimeNodeData(
                new AnimTime(ctx.getDuration().getValue() / 2),
                AnimPercentage.ofValue(50000), null, STTLTimeNodeFillType.HOLD, builder);
        cTn_.addChild(createTimeConditionList(new AnimTime(ctx.getDuration().getValue() / 2)));

        tgtEl = createTargetElement(ctx.getShapeId());
        attrNameList = createAttributeNameList("ppt_y");

        cBhvr.addChild(cTn_);
        cBhvr.addChild(tgtEl);
        cBhvr.addChild(attrNameList);

        ySettleAnim.setCBhvr(cBhvr);
        ySettleAnim.setTavLst(tvl);

        CTTLAnimateEffectBehavior behavior = createEffectBehavior(
                ctx.getShapeId(),STTLAnimateEffectTransition.IN,"fade",new AnimTime(ctx.getDuration().getValue()),
                AnimPercentage.ofValue(50000),builder
        );

        // The order of the children follows the order in which they were added: visibility first,
        // then each first-half behaviour followed by its second-half partner.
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
     * Drop. The shape falls from one unit above along y to just past its resting place, then
     * settles into place. It fades in over the whole duration, and x is animated without changing.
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
        // This must start from the same value the fall ended on, "#ppt_y-.03", or the shape jumps
        // between the two parts.
        tvl.addChild(createAnimateValue(0, null, "#ppt_y-.03"));
        tvl.addChild(createAnimateValue(100000, null, "#ppt_y"));

        CTTLAnimateBehavior ySettleAnim = new CTTLAnimateBehavior("anim");
        ySettleAnim.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
        ySettleAnim.setValueType(STTLAnimateBehaviorValueType.NUMBER);

        cBhvr = new CTTLCommonBehaviorData("cBhvr");

        // With a duration of 1000, this lasts 100 and starts at 900, so it ends at 1000. Each
        // product is truncated separately, so small durations can lose time. For example, a
        // duration of 5 gives 4 and 0.
        CTTLCommonTimeNodeData cTn_ = createRangedTimeNodeData(
                new AnimTime((long) (ctx.getDuration().getValue() * 0.1)),
                AnimPercentage.ofValue(100000), null, STTLTimeNodeFillType.HOLD, builder);
        // The start delay must match the fall duration computed above, so that the settle begins
        // exactly when the fall ends.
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
     * This is the same visual as buildGrowSpinEffect, with a quarter turn instead of a full one.
     * It builds its root cTn inline so that it can also set fill, preset data, trigger type,
     * repeat count and start delay from the context.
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
        cTn.setId(builder.nextId());

        // REMOVE clears the effect when it finishes, and HOLD keeps its end state.
        if(ctx.isRemoveFill()){
            cTn.setFill(STTLTimeNodeFillType.REMOVE);
        }else{
            cTn.setFill(STTLTimeNodeFillType.HOLD);
        }
        cTn.setPresetId(ctx.getPresetId());
        cTn.setPresetClass(STTLTimeNodePresetClassType.ENTRANCE);
        cTn.setPresetSubtype(ctx.getPresetSubtype().getValue());

        // If the trigger matches none of the cases below, t stays null and the node type is set to
        // null.
        STTLTimeNodeType t= null;
        switch (ctx.getTrigger()) {
            case ON_CLICK: {
                t = STTLTimeNodeType.CLICK_EFFECT;;
                break;
            }
            case WITH_PREVIOUS: {
                t = STTLTimeNodeType.WITH_EFFECT;
                break;
            }
            case AFTER_PREVIOUS: {
                t = STTLTimeNodeType.AFTER_EFFECT;
                break;
            }
        }
        cTn.setNodeType(t);

        // Repeat counts are written in thousandths, so COUNT_3 becomes 3000. NONE and any unlisted
        // value leave the repeat count unset. Both "until" options map to indefinite repetition.
        switch(ctx.getRepeatCount()) {
            case NONE:
                break;
            case COUNT_1:
                cTn.setRepeatCount(new AnimTime(1000L));
                break;
            case COUNT_2:
                cTn.setRepeatCount(new AnimTime(2000L));
                break;
            case COUNT_3:
                cTn.setRepeatCount(new AnimTime(3000L));
                break;
            case COUNT_4:
                cTn.setRepeatCount(new AnimTime(4000L));
                break;
            case COUNT_5:
                cTn.setRepeatCount(new AnimTime(5000L));
                break;
            case COUNT_10:
                cTn.setRepeatCount(new AnimTime(10000L));
                break;
            case UNTIL_NEXT_CLICK:
            case UNTIL_END_OF_SLIDE:
                cTn.setRepeatCount(AnimTime.INDEFINITE);
                break;
            default:
                break;
        }
        // The context delay becomes the start condition of the whole effect. The other presets get
        // their root timing from createTimeNodeData.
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
        // Starts turned 90 degrees and ends upright. The full-turn variant in buildGrowSpinEffect
        // starts at 360.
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
     * Wipe in from the left. The shape slides 0.2 to the right into place while a "wipe(right)"
     * filter reveals it, and y is animated without changing. There is no fade here.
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

        // This is built by hand instead of with createEffectBehavior, so that it can carry the
        // wipe filter and its property list. Its time node lasts the full duration, matching the
        // slide, so the reveal and the movement end together.
        animEffect = new CTTLAnimateEffectBehavior("animEffect");
        animEffect.setTransition(STTLAnimateEffectTransition.IN);
        animEffect.setFilter("wipe(right)");
        animEffect.setPrLst("gradientSize: 0.1");

        cBhvr = new CTTLCommonBehaviorData("cBhvr");
        // The last two arguments are null here, unlike the ranged nodes in the spin and drop
        // presets.
        CTTLCommonTimeNodeData cTn2 = createFilledTimeNodeData(new AnimTime(ctx.getDuration().getValue()), null, null, builder);

        CTTLTimeTargetElement tgtEl = createTargetElement(ctx.getShapeId());

        cBhvr.addChild(cTn2);
        cBhvr.addChild(tgtEl);
        animEffect.addChild(cBhvr);

        // root > cTn > childTnLst > set, anim, anim, animEffect
        childTnLst.addChild(set);
        childTnLst.addChild(xAnim);
        childTnLst.addChild(yAnim);
        childTnLst.addChild(animEffect);

        return par;
    }

    /**
     * Slide in. The shape fades in while moving down 0.1 into place, and x is animated without
     * changing. Everything runs over the full duration with no staging.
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

        // The fade is added before the movement here, whereas buildGrowSpinEffect adds its fade
        // last. All the children share the same parallel parent.
        childTnLst.addChild(set);
        childTnLst.addChild(animEffect);
        childTnLst.addChild(xAnim);
        childTnLst.addChild(yAnim);

        return par;
    }
}

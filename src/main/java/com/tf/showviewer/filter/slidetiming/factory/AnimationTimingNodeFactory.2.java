package com.tf.showviewer.filter.slidetiming.factory;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTTLAnimateBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateEffectBehavior;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLSetBehavior;
import com.tf.showviewer.doc.anim.CTTLTimeAnimateValueList;
import com.tf.showviewer.doc.anim.CTTLTimeNodeParallel;
import com.tf.showviewer.doc.anim.CTTimeNodeList;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorCalcMode;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorValueType;
import com.tf.showviewer.doc.anim.STTLAnimateEffectTransition;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.filter.slidetiming.SlideTimingContext;
import com.tf.showviewer.filter.slidetiming.TimingTreeBuilder;
import com.tf.showviewer.filter.slidetiming.type.EffectDirection;

/**
 * Factory class for creating parallel time node elements for animation effects.
 * This factory:
 * - Creates parallel timing nodes with specific animation effects
 * - Implements various animation effects like fade, rotate, scale, swing, and spiral
 * - Configures animation behaviors, timing, and effect parameters
 * - Manages animation value lists and behavior configurations
 */
public class AnimationTimingNodeFactory {

    /**
     * Creates a parallel time node element with swing animation effect.
     * Implements horizontal and vertical swing movements with size changes and visibility.
     */
    public static CTTLTimeNodeParallel createSwingParallel(SlideTimingContext context,
            TimingTreeBuilder treeBuilder) {

        // Every factory here builds the same shell: a "par" node whose common data owns a
        // "childTnLst", and the behaviors below are appended to that list.
        CTTLTimeNodeParallel timeNodeParallel = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData commonTimeNodeData = createNodeData(context, null, null, treeBuilder);
        timeNodeParallel.setCommonTimeNodeData(commonTimeNodeData);
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        // The child list must be attached before any behavior is added to it. The behaviors are
        // appended in one block at the end, and their order is the order they appear in the list.
        commonTimeNodeData.addChild((DocElement) childList);

        // Size argument kept constant across the animation (ppt_h or ppt_w)
        CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
        CTTLAnimateBehavior anim;

        // Any direction other than Horizontal takes the vertical branch, so a null or unrecognised
        // direction swings vertically.
        if (context.getDirection() == EffectDirection.Horizontal) {

            // Keyframe times run from 0 to 100000 across the behavior's duration, so 50000 is the
            // halfway point. Both keys hold the same value, so this axis is held at its own size
            // rather than changed.
            tavLst.addChild(buildTimeAnimateValue(Integer.valueOf(0), null, "ppt_h"));
            tavLst.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, "ppt_h"));

            anim = buildAnimateBehavior(Long.valueOf(context.getTargetId()), STTLAnimateBehaviorCalcMode.LINEAR,
                    STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null,
                    "ppt_h", tavLst, treeBuilder);
        } else {
            // vertical direction
            tavLst.addChild(buildTimeAnimateValue(Integer.valueOf(0), "", "ppt_w"));
            tavLst.addChild(buildTimeAnimateValue(Integer.valueOf(100000), "", "ppt_w"));

            anim = buildAnimateBehavior(Long.valueOf(context.getTargetId()), STTLAnimateBehaviorCalcMode.LINEAR,
                    STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null,
                    "ppt_w", tavLst, treeBuilder);
        }

        // This list repeats the "tavLst" element name used above. It is a separate instance, so
        // each behavior owns its own keyframes.
        CTTLTimeAnimateValueList tavLst2 = new CTTLTimeAnimateValueList("tavLst");
        CTTLAnimateBehavior anim2;

        // Swinging size argument (ppt_w or ppt_h), oscillating between full and negative size
        if (context.getDirection() == EffectDirection.Horizontal) {
            // The keys step every 5000, which is 5% of the duration. The factors 0.92, 0.71 and
            // 0.38 are close to the cosines of 22.5, 45 and 67.5 degrees, so the size follows a
            // cosine wave. It passes 0 at 20000, reaches full inversion at 40000, passes 0 again
            // at 60000 and is full again at 80000.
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
            // The wave ends at 0 rather than at full size, so the shape finishes collapsed along
            // this axis just as it is hidden.
            tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, new Float(0.0F)));

            anim2 = buildAnimateBehavior(Long.valueOf(context.getTargetId()), STTLAnimateBehaviorCalcMode.LINEAR,
                    STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null,
                    "ppt_w", tavLst2, treeBuilder);
        } else {
            // This list mirrors the horizontal one on ppt_h. Any change to the factors or times
            // should be made in both branches so the two directions stay symmetric.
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

            anim2 = buildAnimateBehavior(Long.valueOf(context.getTargetId()), STTLAnimateBehaviorCalcMode.LINEAR,
                    STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null,
                    "ppt_h", tavLst2, treeBuilder);
        }

        // The visibility set starts at 1 and lasts duration - 1, so it finishes exactly at the
        // duration. For example, with a duration of 500 it runs from 1 to 500. HOLD keeps the
        // shape hidden after the node ends. A duration below 1 gives a negative set duration.
        CTTLSetBehavior set = buildSetBehavior(Long.valueOf(context.getTargetId()), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getValue() - 1), null,
                "style.visibility", "hidden", treeBuilder);

        // Add elements to appropriate containers
        childList.addChild(anim);
        // The two size behaviors are added before the visibility set.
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

        CTTLTimeNodeParallel timeNodeParallel = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData commonTimeNodeData = createNodeData(context, null, null, treeBuilder);
        timeNodeParallel.setCommonTimeNodeData(commonTimeNodeData);
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        commonTimeNodeData.addChild((DocElement) childList);

        // Width scale argument: animate from full width to 0
        CTTLTimeAnimateValueList tavLst0 = new CTTLTimeAnimateValueList("tavLst");
        // The width and height both shrink linearly to 0 over the full duration, alongside the
        // spiral movement.
        tavLst0.addChild(buildTimeAnimateValue(Integer.valueOf(0), null, "ppt_w"));
        tavLst0.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, new Float(0.0F)));
        CTTLAnimateBehavior anim0 = buildAnimateBehavior(Long.valueOf(context.getTargetId()),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "ppt_w", tavLst0, treeBuilder);

        // Height scale argument: animate from full height to 0
        CTTLTimeAnimateValueList tavLst1 = new CTTLTimeAnimateValueList("tavLst");
        tavLst1.addChild(buildTimeAnimateValue(Integer.valueOf(0), null, "ppt_h"));
        tavLst1.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, new Float(0.0F)));
        CTTLAnimateBehavior anim1 = buildAnimateBehavior(Long.valueOf(context.getTargetId()),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "ppt_h", tavLst1, treeBuilder);

        // Horizontal position change argument: spiral path
        CTTLTimeAnimateValueList tavLst2 = new CTTLTimeAnimateValueList("tavLst");
        // Each key adds an offset scaled by a factor that grows by 0.05 per 5000 step, reaching
        // 1.0 at 100000, so the radius widens linearly. The paired constants are cosines and sines
        // of multiples of 18 degrees (0.9511, 0.8090, 0.5878, 0.3090), giving one full turn. For
        // example, at 25000 the offset is -0.25*(1-ppt_y), because the ppt_x term is multiplied by
        // 0.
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
        // At the half turn the cosine is -1, so x becomes ppt_x + 0.5*ppt_x.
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
        // At the end x becomes ppt_x - ppt_x, which is 0.
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, "ppt_x+-1.0000*(ppt_x*1.0000+(1-ppt_y)*0.0000)"));

        CTTLAnimateBehavior anim2 = buildAnimateBehavior(Long.valueOf(context.getTargetId()),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "ppt_x", tavLst2, treeBuilder);

        // Vertical position change argument: matching spiral path
        CTTLTimeAnimateValueList tavLst3 = new CTTLTimeAnimateValueList("tavLst");
        // The y keys use the same radius factors and angles as the x list, with sine and cosine
        // swapped and a minus sign between the terms. Both lists must keep the same times and
        // factors, or the path stops being a spiral.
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
        // At the end y becomes ppt_y + (1 - ppt_y), which is 1.
        tavLst3.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, "ppt_y+-1.0000*(ppt_x*0.0000-(1-ppt_y)*1.0000)"));

        CTTLAnimateBehavior anim3 = buildAnimateBehavior(Long.valueOf(context.getTargetId()),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "ppt_y", tavLst3, treeBuilder);

        // Set visibility to hidden before animation ends
        CTTLSetBehavior set = buildSetBehavior(Long.valueOf(context.getTargetId()), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getValue() - 1), null,
                "style.visibility", "hidden", treeBuilder);

        // The size, position and visibility behaviors all run in parallel for the same duration.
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

        CTTLTimeNodeParallel timeNodeParallel = new CTTLTimeNodeParallel("par");
        // This node passes 50000 as the third argument, where the other factories here pass null.
        CTTLCommonTimeNodeData commonTimeNodeData = createNodeData(context, null, Integer.valueOf(50000),
                treeBuilder);
        timeNodeParallel.setCommonTimeNodeData(commonTimeNodeData);
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        commonTimeNodeData.addChild((DocElement) childList);

        // Rotation argument
        CTTLTimeAnimateValueList tavLst0 = new CTTLTimeAnimateValueList("tavLst");
        // Rotation reaches 90 at 80000 and then stays at 90. The two keys at 80000 carry the same
        // value, so the jump between them has zero size.
        tavLst0.addChild(buildTimeAnimateValue(Integer.valueOf(0), null, new Float(0.0F)));
        tavLst0.addChild(buildTimeAnimateValue(Integer.valueOf(80000), null, new Float(90.0F)));
        tavLst0.addChild(buildTimeAnimateValue(Integer.valueOf(80000), null, new Float(90.0F)));
        tavLst0.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, new Float(90.0F)));

        CTTLAnimateBehavior anim0 = buildAnimateBehavior(Long.valueOf(context.getTargetId()),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "style.rotation", tavLst0, treeBuilder);

        // Position animation x
        CTTLTimeAnimateValueList tavLst1 = new CTTLTimeAnimateValueList("tavLst");
        tavLst1.addChild(buildTimeAnimateValue(Integer.valueOf(0), null, "ppt_x"));
        // The x position moves to 0.95 at the halfway point, 50000, and then to -1 at the end.
        tavLst1.addChild(buildTimeAnimateValue(Integer.valueOf(50000), null, new Float(0.95)));
        tavLst1.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, new Float(-1.0F)));

        CTTLAnimateBehavior anim1 = buildAnimateBehavior(Long.valueOf(context.getTargetId()),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "ppt_x", tavLst1, treeBuilder);

        // Position animation y
        CTTLTimeAnimateValueList tavLst2 = new CTTLTimeAnimateValueList("tavLst");
        // Identical start and end keys hold y at its own value for the whole duration.
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(0), null, "ppt_y"));
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, "ppt_y"));

        CTTLAnimateBehavior anim2 = buildAnimateBehavior(Long.valueOf(context.getTargetId()),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "ppt_y", tavLst2, treeBuilder);

        // Create fade effect
        CTTLAnimateEffectBehavior effect = createEffectBehavior(Long.valueOf(context.getTargetId()),
                STTLAnimateEffectTransition.OUT, "fade", new AnimTime(context.getDuration().getValue()), null,
                treeBuilder);

        // Set visibility animation
        CTTLSetBehavior set = buildSetBehavior(Long.valueOf(context.getTargetId()), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getValue() - 1), null,
                "style.visibility", "hidden", treeBuilder);

        // The fade effect and the visibility set both cover the full duration. The set is added
        // last.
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

        CTTLTimeNodeParallel timeNodeParallel = new CTTLTimeNodeParallel("par");
        CTTLCommonTimeNodeData commonTimeNodeData = createNodeData(context, null, null, treeBuilder);
        timeNodeParallel.setCommonTimeNodeData(commonTimeNodeData);
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        commonTimeNodeData.addChild((DocElement) childList);

        // The fade-out effect is built first here and is added first to the child list.
        CTTLAnimateEffectBehavior effect = createEffectBehavior(Long.valueOf(context.getTargetId()),
                STTLAnimateEffectTransition.OUT, "fade", new AnimTime(context.getDuration().getValue()), null,
                treeBuilder);

        // Rotation argument
        CTTLTimeAnimateValueList tavLst0 = new CTTLTimeAnimateValueList("tavLst");
        // The shape turns 720 degrees, which is two full turns, linearly across the duration.
        tavLst0.addChild(buildTimeAnimateValue(Integer.valueOf(0), null, new Float(0.0F)));
        tavLst0.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, new Float(720.0F)));

        CTTLAnimateBehavior anim0 = buildAnimateBehavior(Long.valueOf(context.getTargetId()),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "style.rotation", tavLst0, treeBuilder);

        // Height scale argument
        CTTLTimeAnimateValueList tavLst1 = new CTTLTimeAnimateValueList("tavLst");
        // The height shrinks linearly from full size to 0.
        tavLst1.addChild(buildTimeAnimateValue(Integer.valueOf(0), null, "ppt_h"));
        tavLst1.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, new Float(0.0F)));

        CTTLAnimateBehavior anim1 = buildAnimateBehavior(Long.valueOf(context.getTargetId()),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "ppt_h", tavLst1, treeBuilder);

        // Width scale argument
        CTTLTimeAnimateValueList tavLst2 = new CTTLTimeAnimateValueList("tavLst");
        // The width starts from this value and shrinks linearly to 0.
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(0), null, "#ppt_w"));
        tavLst2.addChild(buildTimeAnimateValue(Integer.valueOf(100000), null, new Float(0.0F)));

        CTTLAnimateBehavior anim2 = buildAnimateBehavior(Long.valueOf(context.getTargetId()),
                STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null,
                new AnimTime(context.getDuration().getValue()), null, "ppt_w", tavLst2, treeBuilder);

        // Set visibility to hidden before fade out done
        CTTLSetBehavior set = buildSetBehavior(Long.valueOf(context.getTargetId()), new AnimTime(1L),
                STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getValue() - 1), null,
                "style.visibility", "hidden", treeBuilder);

        // The effect comes first in this list. The other factories here add their effect or set
        // behavior after the animate behaviors.
        childList.addChild(effect);
        childList.addChild(anim0);
        childList.addChild(anim1);
        childList.addChild(anim2);
        childList.addChild(set);

        return timeNodeParallel;
    }
}

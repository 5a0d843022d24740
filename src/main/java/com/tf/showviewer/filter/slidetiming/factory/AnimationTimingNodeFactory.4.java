package com.tf.showviewer.filter.slidetiming.factory;
import com.tf.showviewer.doc.anim.AnimPercentage;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTTLAnimateBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateEffectBehavior;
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
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.filter.slidetiming.SlideTimingContext;
import com.tf.showviewer.filter.slidetiming.TimingTreeBuilder;

public class AnimationTimingNodeFactory {

	/**
	 * Builds a "par" node whose children all run at once under one common node; each child takes
	 * its own begin and length as fractions of context.getDuration(). The shape id and builder are
	 * the same for every child.
	 */
	public static CTTLTimeNodeParallel buildWipeDownEffect(SlideTimingContext context, TimingTreeBuilder timingTreeBuilder) {
		CTTLTimeNodeParallel elEffect = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createNodeData(context, null, null, timingTreeBuilder);
		elEffect.setCommonTimeNodeData(cTn);
		CTTimeNodeList elChildTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild((DocElement)elChildTnLst);
		// Begin and length split the duration 9%/91%, so the wipe starts late and runs to the end;
		// with a duration of 1000 it begins at 90 and lasts 910. Each product is truncated by the
		// long cast, so short durations lose fractions and a duration under 12 gives a zero begin.
		CTTLAnimateEffectBehavior effectInsert = createEffectBehaviorTimed(context.getShapeId(), STTLAnimateEffectTransition.OUT, "wipe(down)", new AnimTime((long)(context.getDuration().getValue() *.09)), new AnimTime((long)(context.getDuration().getValue() *.91)), AnimPercentage.ofValue(50000), null, timingTreeBuilder);

		CTTLTimeAnimateValueList tavLst1 = new CTTLTimeAnimateValueList("tavLst");
		tavLst1.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
		tavLst1.addChild(buildTimeAnimateValue(100000, null, "#ppt_x+0.25"));
		CTTLAnimateBehavior effectAnimate1 = createAnimateBehavior(context.getShapeId(), new AnimTime((long)(context.getDuration().getValue() *.911)), AnimTime.ZERO, "0,0; 0.14,0.31; 0.43,0.73; 0.71,0.91; 1.0,1.0", "ppt_x", tavLst1, timingTreeBuilder);

		CTTLTimeAnimateValueList tavLst2 = new CTTLTimeAnimateValueList("tavLst");
		tavLst2.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
		tavLst2.addChild(buildTimeAnimateValue(100000, null, "ppt_x"));
		// The keys are equal, so this holds x still for the last 8.9% of the duration after the
		// 91.1% drift in effectAnimate1 ends.
		CTTLAnimateBehavior effectAnimate2 = createAnimateBehavior(context.getShapeId(), new AnimTime((long)(context.getDuration().getValue() *.089)), new AnimTime((long)(context.getDuration().getValue() *.911)), null, "ppt_x", tavLst2, timingTreeBuilder);

		CTTLTimeAnimateValueList tavLst3 = new CTTLTimeAnimateValueList("tavLst");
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
		// The drop to ppt_y+0.333 runs over the first 33.2% of the duration. The bounces in
		// tavLst4 to tavLst6 start at 33.2%, 66.2% and 82.8%, each start equal to the one before
		// plus its length, so changing one length means shifting every later begin.
		CTTLAnimateBehavior effectAnimate3 = createAnimateBehavior(context.getShapeId(), new AnimTime((long)(context.getDuration().getValue() *.332)), AnimTime.ZERO, "0.0,0.0;0.25,0.07;0.50,0.2;0.75,0.467;1.0,1.0", "ppt_y", tavLst3, timingTreeBuilder);

		CTTLTimeAnimateValueList tavLst4 = new CTTLTimeAnimateValueList("tavLst");
		tavLst4.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
		// Each bounce lifts the shape and returns it to ppt_y, symmetric about the 50000 key. The
		// peaks shrink from 0.111 to 0.037 to 0.0123, about a third each time.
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
		CTTLAnimateBehavior effectAnimate4 = createAnimateBehavior(context.getShapeId(), new AnimTime((long)(context.getDuration().getValue() *.332)), new AnimTime((long)(context.getDuration().getValue() *.332)), "0, 0; 0.125,0.2665; 0.25,0.4; 0.375,0.465; 0.5,0.5; 0.625,0.535; 0.75,0.6; 0.875,0.7335; 1,1", "ppt_y", tavLst4, timingTreeBuilder);

		CTTLTimeAnimateValueList tavLst5 = new CTTLTimeAnimateValueList("tavLst");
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
		CTTLAnimateBehavior effectAnimate5 = createAnimateBehavior(context.getShapeId(), new AnimTime((long)(context.getDuration().getValue() *.166)), new AnimTime((long)(context.getDuration().getValue() *.662)), "0, 0; 0.125,0.2665; 0.25,0.4; 0.375,0.465; 0.5,0.5; 0.625,0.535; 0.75,0.6; 0.875,0.7335; 1,1", "ppt_y", tavLst5, timingTreeBuilder);

		CTTLTimeAnimateValueList tavLst6 = new CTTLTimeAnimateValueList("tavLst");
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
		CTTLAnimateBehavior effectAnimate6 = createAnimateBehavior(context.getShapeId(), new AnimTime((long)(context.getDuration().getValue() *.082)), new AnimTime((long)(context.getDuration().getValue() *.828)), "0, 0; 0.125,0.2665; 0.25,0.4; 0.375,0.465; 0.5,0.5; 0.625,0.535; 0.75,0.6; 0.875,0.7335; 1,1", "ppt_y", tavLst6, timingTreeBuilder);

		CTTLTimeAnimateValueList tavLst7 = new CTTLTimeAnimateValueList("tavLst");
		tavLst7.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
		tavLst7.addChild(buildTimeAnimateValue(100000, null, "ppt_y+ppt_h"));
		// This drop by the shape's own height uses the same 9%/91% window as the wipe, so the
		// shape slides down while it is wiped out.
		CTTLAnimateBehavior effectAnimate7 = createAnimateBehavior(context.getShapeId(), new AnimTime((long)(context.getDuration().getValue() *.09)), new AnimTime((long)(context.getDuration().getValue() *.91)), null, "ppt_y", tavLst7, timingTreeBuilder);

		// The scale steps pair up: a short step at 1.3% of the duration shrinks height to the last
		// value, then a step at 8.3% starting 1.3% later restores 100000. The four pairs start
		// near 31%, 66%, 82% and 90%, which is about when the bounce curves in tavLst3 to tavLst6
		// finish.
		CTTLAnimateScaleBehavior cSB = createScaleBehavior(context.getShapeId(), null, (int)(context.getDuration().getValue() *.013), (int)(context.getDuration().getValue() *.31), null, null, true, null, null, 100000, 60000, timingTreeBuilder);
		CTTLAnimateScaleBehavior cSB60 = createScaleBehavior(context.getShapeId(), null, (int)(context.getDuration().getValue() *.083), (int)(context.getDuration().getValue() *.323), null, 50000, true, null, null, 100000, 100000, timingTreeBuilder);
		CTTLAnimateScaleBehavior cSB70 = createScaleBehavior(context.getShapeId(), null, (int)(context.getDuration().getValue() *.013), (int)(context.getDuration().getValue() *.656), null, null, true, null, null, 100000, 80000, timingTreeBuilder);
		CTTLAnimateScaleBehavior cSB71 = createScaleBehavior(context.getShapeId(), null, (int)(context.getDuration().getValue() *.083), (int)(context.getDuration().getValue() *.669), null, 50000, true, null, null, 100000, 100000, timingTreeBuilder);
		CTTLAnimateScaleBehavior cSB80 = createScaleBehavior(context.getShapeId(), null, (int)(context.getDuration().getValue() *.013), (int)(context.getDuration().getValue() *.821), null, null, true, null, null, 100000, 90000, timingTreeBuilder);
		CTTLAnimateScaleBehavior cSB81 = createScaleBehavior(context.getShapeId(), null, (int)(context.getDuration().getValue() *.083), (int)(context.getDuration().getValue() *.834), null, 50000, true, null, null, 100000, 100000, timingTreeBuilder);
		CTTLAnimateScaleBehavior cSB90 = createScaleBehavior(context.getShapeId(), null, (int)(context.getDuration().getValue() *.013), (int)(context.getDuration().getValue() *.904), null, null, true, null, null, 100000, 95000, timingTreeBuilder);
		CTTLAnimateScaleBehavior cSB91 = createScaleBehavior(context.getShapeId(), null, (int)(context.getDuration().getValue() *.083), (int)(context.getDuration().getValue() *.917), null, 50000, true, null, null, 100000, 100000, timingTreeBuilder);
		
		// The one-unit length with HOLD fill and a begin of duration minus one makes the shape
		// hidden from the last unit onward; with a duration of 1000 it switches at 999. A duration
		// of 0 gives a begin of -1.
		CTTLSetBehavior cSBX = buildSetBehavior(context.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, new AnimTime(context.getDuration().getValue() -1), null, "style.visibility", "hidden", timingTreeBuilder);
		
		// Children are added in one place after all are built. The set behavior goes last because
		// it hides the shape at the end.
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
	 * This exit effect combines a fade with a dip and a squeeze of the width across the two halves
	 * of the duration.
	 */
	public static CTTLTimeNodeParallel buildFadeEffect(SlideTimingContext context, TimingTreeBuilder timingTreeBuilder) {
		CTTLTimeNodeParallel elEffect = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData cTn = createNodeData(context, null, null, timingTreeBuilder);
		elEffect.setCommonTimeNodeData(cTn);
		CTTimeNodeList elChildTnLst = new CTTimeNodeList("childTnLst");
		cTn.addChild((DocElement)elChildTnLst);
		CTTLAnimateEffectBehavior effectInsert = createEffectBehavior(context.getShapeId(), STTLAnimateEffectTransition.OUT, "fade", new AnimTime(context.getDuration().getValue()), AnimPercentage.ofValue(50000), timingTreeBuilder);

		CTTLTimeAnimateValueList tavYDownLst = new CTTLTimeAnimateValueList("tavLst");
		tavYDownLst.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
		tavYDownLst.addChild(buildTimeAnimateValue(100000, null, "ppt_y+.1"));
		// Each half of the duration has a pair of moves. This first-half move goes down by .1, and
		// effectAnimate2 starts at half and goes back up by .1, so y ends where it began. Integer
		// division drops the odd unit: with a duration of 1001 both halves are 500.
		CTTLAnimateBehavior effectAnimate1 = buildAnimateBehaviorFull(context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue() /2), new AnimTime(0L), AnimPercentage.ofValue(50000), null, "ppt_y", tavYDownLst, timingTreeBuilder);

		CTTLTimeAnimateValueList tavYUpLst = new CTTLTimeAnimateValueList("tavLst");
		tavYUpLst.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
		tavYUpLst.addChild(buildTimeAnimateValue(100000, null, "ppt_y-.1"));
		// The acceleration and deceleration arguments are swapped compared with effectAnimate1, so
		// the move eases in on the way down and eases out on the way back.
		CTTLAnimateBehavior effectAnimate2 = buildAnimateBehaviorFull(context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue() /2), new AnimTime(context.getDuration().getValue() /2), null, AnimPercentage.ofValue(50000), "ppt_y", tavYUpLst, timingTreeBuilder);

		CTTLTimeAnimateValueList tavXEffectLst = new CTTLTimeAnimateValueList("tavLst");
		tavXEffectLst.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
		tavXEffectLst.addChild(buildTimeAnimateValue(100000, null, "ppt_x+.4"));
		CTTLAnimateBehavior effectAnimate3 = buildAnimateBehaviorFull(context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue() /2), new AnimTime(context.getDuration().getValue() /2), AnimPercentage.ofValue(50000), null, "ppt_x", tavXEffectLst, timingTreeBuilder);

		CTTLTimeAnimateValueList tavHEffectLst = new CTTLTimeAnimateValueList("tavLst");
		tavHEffectLst.addChild(buildTimeAnimateValue(0, null, "ppt_h"));
		tavHEffectLst.addChild(buildTimeAnimateValue(100000, null, "ppt_h"));
		// Height keeps its value for the whole duration, and both easing arguments are null here.
		CTTLAnimateBehavior effectAnimate4 = buildAnimateBehaviorFull(context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue()), null, null, null, "ppt_h", tavHEffectLst, timingTreeBuilder);

		CTTLTimeAnimateValueList tavWShrinkLst = new CTTLTimeAnimateValueList("tavLst");
		tavWShrinkLst.addChild(buildTimeAnimateValue(0, null, "ppt_w"));
		tavWShrinkLst.addChild(buildTimeAnimateValue(100000, null, "ppt_w*.05"));
		// Width shrinks to 5% in the first half and effectAnimate6 divides by .05 in the second
		// half, so the width comes back to its start. The factor in one list has to match the
		// factor in the other.
		CTTLAnimateBehavior effectAnimate5 = buildAnimateBehaviorFull(context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue() /2), AnimTime.ZERO, AnimPercentage.ofValue(50000), null, "ppt_w", tavWShrinkLst, timingTreeBuilder);

		CTTLTimeAnimateValueList tavWGrowLst = new CTTLTimeAnimateValueList("tavLst");
		tavWGrowLst.addChild(buildTimeAnimateValue(0, null, "ppt_w"));
		tavWGrowLst.addChild(buildTimeAnimateValue(100000, null, "ppt_w/.05"));
		CTTLAnimateBehavior effectAnimate6 = buildAnimateBehaviorFull(context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue() /2), new AnimTime(context.getDuration().getValue() /2), null, AnimPercentage.ofValue(50000), "ppt_w", tavWGrowLst, timingTreeBuilder);

		CTTLTimeAnimateValueList tavRotationLst = new CTTLTimeAnimateValueList("tavLst");
		// Rotation values are Float numbers, not formula strings. The shape turns to -90 degrees
		// during the second half and is not turned back before it is hidden.
		tavRotationLst.addChild(buildTimeAnimateValue(0, null, new Float(0.0F)));
		tavRotationLst.addChild(buildTimeAnimateValue(100000, null, new Float(-90.0F)));
		CTTLAnimateBehavior effectAnimate7 = buildAnimateBehaviorFull(context.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(context.getDuration().getValue() /2), new AnimTime(context.getDuration().getValue() /2), AnimPercentage.ofValue(50000), null, "style.rotation", tavRotationLst, timingTreeBuilder);

		// This is the same end-of-effect hide as in buildWipeDownEffect, with the same
		// duration-minus-one begin.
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
	

}

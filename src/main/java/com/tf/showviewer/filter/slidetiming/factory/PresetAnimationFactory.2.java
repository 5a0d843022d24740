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

public class PresetAnimationFactory {

	public static CTTLTimeNodeParallel growTurn(SlideTimingContext ctx,
			TimingTreeBuilder timingTreeFactory) {
		CTTLTimeNodeParallel subPar = new CTTLTimeNodeParallel("par");

		// The 50000 passed here differs from the null used by zoomSpin and the 100000 used by
		// growWipe and stretch.
		CTTLCommonTimeNodeData parCtnd = createTimeNodeData(ctx, 50000, null, timingTreeFactory);		
		subPar.setCommonTimeNodeData(parCtnd);
		
		// 하위 트리 구성을 위한 컨테이너
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		// Every behavior below is added to this list, so it must be attached before the method
		// returns.
		parCtnd.addChild((DocElement) childTnLst);
		
		// Set Behavior 
		CTTLSetBehavior setBehavior = createSetBehavior(ctx.getTargetId(), 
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
		// Keyframe times are in thousandths of a percent of the duration: 80000 is 80% and 100000
		// is the end. The rotation stays at 90 until 80%, then turns to 0 over the last 20%.
		tavLst.addChild(createAnimateValue(0, null, new Float(90.0f)));
		tavLst.addChild(createAnimateValue(80000, null, new Float(90.0f)));
		tavLst.addChild(createAnimateValue(80000, null, new Float(90.0f)));
		tavLst.addChild(createAnimateValue(100000, null, new Float(0)));
		
		CTTLAnimateBehavior animRotate = createValueAnimateBehavior(ctx.getTargetId(),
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
		// ppt_x starts at -1, reaches 0.95 halfway through, and ends at the shape's own x
		// ("#ppt_x"). The values are fractions of the slide, not pixels.
		widthTavLst.addChild(createAnimateValue(0, null, new Float(-1)));
		widthTavLst.addChild(createAnimateValue(50000, null, new Float(0.95)));
		widthTavLst.addChild(createAnimateValue(100000, null, "#ppt_x"));
		
		CTTLAnimateBehavior animWidthSwap = createValueAnimateBehavior(ctx.getTargetId(),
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
		// Both keyframes equal the shape's own y, so this node keeps y fixed while x moves.
		hightTavLst.addChild(createAnimateValue(0, null, "#ppt_y"));
		hightTavLst.addChild(createAnimateValue(100000, null, "#ppt_y"));
		
		CTTLAnimateBehavior animHeightSwap = createValueAnimateBehavior(ctx.getTargetId(),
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
		CTTLAnimateEffectBehavior fadeInBehavior = createEffectBehavior(ctx.getTargetId(),
				STTLAnimateEffectTransition.IN,
				"fade",
				new AnimTime(ctx.getDuration().getValue()),
				null,
				timingTreeFactory
				);
		
		// Children are added in this order. The visibility set goes first so the shape is shown
		// from the start of the node.
		childTnLst.addChild(setBehavior);
		childTnLst.addChild(animRotate);
		childTnLst.addChild(animWidthSwap);
		childTnLst.addChild(animHeightSwap);
		childTnLst.addChild(fadeInBehavior);
		
		return subPar;
	}
	
	public static CTTLTimeNodeParallel zoomSpin(SlideTimingContext ctx,
			TimingTreeBuilder timingTreeFactory) {
		CTTLTimeNodeParallel subPar = new CTTLTimeNodeParallel("par");

		CTTLCommonTimeNodeData parCtnd = createTimeNodeData(ctx, null, null, timingTreeFactory);		
		subPar.setCommonTimeNodeData(parCtnd);
		
		// 하위 트리 구성을 위한 컨테이너
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		parCtnd.addChild((DocElement) childTnLst);
		
		// Set Behavior 
		CTTLSetBehavior setBehavior = createSetBehavior(ctx.getTargetId(), 
				new AnimTime(1L), 
				STTLTimeNodeFillType.HOLD,
				AnimTime.ZERO,
				null,
				"style.visibility",
				"visible", 
				timingTreeFactory
				);
		
		// fade in
		CTTLAnimateEffectBehavior fadeInBehavior = createEffectBehavior(ctx.getTargetId(),
				STTLAnimateEffectTransition.IN,
				"fade",
				new AnimTime(ctx.getDuration().getValue()),
				null,
				timingTreeFactory
				);
		
		// Rotation 
		CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
		// Two full turns (720 degrees) down to 0 over the whole duration, as the width and height
		// grow from 0.
		tavLst.addChild(createAnimateValue(0, null, new Float(720.0f)));
		tavLst.addChild(createAnimateValue(100000, null, new Float(0)));
		
		CTTLAnimateBehavior animRotate = createValueAnimateBehavior(ctx.getTargetId(),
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
		// The property named ppt_h ends at the shape's width ("#ppt_w"... is on the next list),
		// while this list ends at "#ppt_h". Both sizes start at 0 so the shape grows from a point.
		widthTavLst.addChild(createAnimateValue(0, null, new Float(0)));
		widthTavLst.addChild(createAnimateValue(100000, null, "#ppt_h"));
		
		CTTLAnimateBehavior animWidthSwap = createValueAnimateBehavior(ctx.getTargetId(),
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
		
		CTTLAnimateBehavior animHeightSwap = createValueAnimateBehavior(ctx.getTargetId(),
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
	
	public static CTTLTimeNodeParallel fadeScale(SlideTimingContext ctx,
			TimingTreeBuilder timingTreeFactory) {
		CTTLTimeNodeParallel subPar = new CTTLTimeNodeParallel("par");

		CTTLCommonTimeNodeData parCtnd = createTimeNodeData(ctx, null, null, timingTreeFactory);		
		subPar.setCommonTimeNodeData(parCtnd);
		
		// 하위 트리 구성을 위한 컨테이너
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		parCtnd.addChild((DocElement) childTnLst);
		
		// Set Behavior 
		CTTLSetBehavior setBehavior = createSetBehavior(ctx.getTargetId(), 
				new AnimTime(1L), 
				STTLTimeNodeFillType.HOLD,
				AnimTime.ZERO,
				null,
				"style.visibility",
				"visible", 
				timingTreeFactory
				);
		
		// fade
		CTTLAnimateEffectBehavior fadeInBehavior = createEffectBehavior(ctx.getTargetId(),
				STTLAnimateEffectTransition.IN,
				"fade",
				new AnimTime((long)(ctx.getDuration().getValue() * 0.385)),
				AnimPercentage.ofValue(100000),
				timingTreeFactory
				);
		
		// scale
		CTTLAnimateScaleBehavior scaleBehavior1 = createScaleBehavior(ctx.getTargetId(),
				null,
				(int)(ctx.getDuration().getValue() * 0.385),
				null, null,
				100000,
				
				true,
				
				10000, 10000,
				200000, 450000,
				timingTreeFactory
				);
		
		// The second scale starts where the first ends (delay = 38.5% of the duration) and runs
		// from the first's end size back to 100000, which is 100% on both axes. HOLD keeps the
		// final size after the node ends.
		CTTLAnimateScaleBehavior scaleBehavior2 = createScaleBehavior(ctx.getTargetId(),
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
		CTTLSetBehavior setForPptX = createSetBehavior(ctx.getTargetId(),
				new AnimTime((int)(ctx.getDuration().getValue() * 0.385)),
				STTLTimeNodeFillType.HOLD,
				AnimTime.ZERO,
				null,
				"ppt_x",
				"(0.5)",
				timingTreeFactory);
		
		// The fade and first scale run for 38.5% of the duration and the second phase starts at
		// that mark and runs the other 61.5%. For a 1000 ms duration that is 385 then 615. Each
		// cast truncates on its own, so for 999 ms the parts are 384 and 614 and sum to 998.
		CTTLAnimateBehavior animPptXBehavior = createPropertyAnimateBehavior(ctx.getTargetId(),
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
		CTTLSetBehavior setForPptY = createSetBehavior(ctx.getTargetId(),
				new AnimTime((int)(ctx.getDuration().getValue() * 0.385)),
				STTLTimeNodeFillType.HOLD,
				AnimTime.ZERO,
				null,
				"ppt_y",
				"(#ppt_y+0.4)",
				timingTreeFactory);
		
		CTTLAnimateBehavior animPptYBehavior = createPropertyAnimateBehavior(ctx.getTargetId(),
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
	
	public static CTTLTimeNodeParallel floatShear(SlideTimingContext ctx,
			TimingTreeBuilder timingTreeFactory) {
		CTTLTimeNodeParallel subPar = new CTTLTimeNodeParallel("par");

		CTTLCommonTimeNodeData parCtnd = createTimeNodeData(ctx, null, null, timingTreeFactory);		
		subPar.setCommonTimeNodeData(parCtnd);
		
		// 하위 트리 구성을 위한 컨테이너
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		parCtnd.addChild((DocElement) childTnLst);
		
		// Set Behavior 
		CTTLSetBehavior setBehavior = createSetBehavior(ctx.getTargetId(), 
				new AnimTime(1L), 
				STTLTimeNodeFillType.HOLD,
				AnimTime.ZERO,
				null,
				"style.visibility",
				"visible", 
				timingTreeFactory
				);
		
		// move ppt x
		CTTLAnimateBehavior animPptXBehavior = createPropertyAnimateBehavior(ctx.getTargetId(),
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
		CTTLAnimateBehavior animShearXBehavior = createPropertyAnimateBehavior(ctx.getTargetId(),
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
		CTTLAnimateScaleBehavior scaleBehavior = createScaleBehavior(ctx.getTargetId(),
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
		
		CTTLAnimateBehavior animPptX2Behavior = createPropertyAnimateBehavior(ctx.getTargetId(),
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
		childTnLst.addChild(animPptXBehavior);
		childTnLst.addChild(animShearXBehavior);
		childTnLst.addChild(scaleBehavior);
		childTnLst.addChild(animPptX2Behavior);

		return subPar;
	}
	
	public static CTTLTimeNodeParallel growWipe(SlideTimingContext ctx,
			TimingTreeBuilder timingTreeFactory) {
		CTTLTimeNodeParallel subPar = new CTTLTimeNodeParallel("par");

		CTTLCommonTimeNodeData parCtnd = createTimeNodeData(ctx, 100000, null, timingTreeFactory);		
		subPar.setCommonTimeNodeData(parCtnd);
		
		// 하위 트리 구성을 위한 컨테이너
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		parCtnd.addChild((DocElement) childTnLst);
		
		// Set Behavior 
		CTTLSetBehavior setBehavior = createSetBehavior(ctx.getTargetId(), 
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
		// The width starts at 5% of its final value and grows linearly to full width over the
		// whole duration.
		widthTavLst.addChild(createAnimateValue(0, null, "#ppt_w*0.05"));
		widthTavLst.addChild(createAnimateValue(100000, null, "#ppt_w"));
		
		CTTLAnimateBehavior animWidthSwap = createValueAnimateBehavior(ctx.getTargetId(),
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
		// Both height keyframes are the shape's own height, so the height does not change.
		hightTavLst.addChild(createAnimateValue(0, null, "#ppt_h"));
		hightTavLst.addChild(createAnimateValue(100000, null, "#ppt_h"));
		
		CTTLAnimateBehavior animHeightSwap = createValueAnimateBehavior(ctx.getTargetId(),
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
		// x starts 0.2 of the slide to the left of the final position and ends at the shape's own
		// x.
		pptXTavLst.addChild(createAnimateValue(0, null, "#ppt_x-.2"));
		pptXTavLst.addChild(createAnimateValue(100000, null, "#ppt_x"));
		
		CTTLAnimateBehavior animPptX = createValueAnimateBehavior(ctx.getTargetId(),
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
		
		CTTLAnimateBehavior animPptY = createValueAnimateBehavior(ctx.getTargetId(),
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
		CTTLAnimateEffectBehavior fadeInBehavior = createEffectBehavior(ctx.getTargetId(),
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
	
	public static CTTLTimeNodeParallel stretch(SlideTimingContext ctx,
			TimingTreeBuilder timingTreeFactory) {
		CTTLTimeNodeParallel subPar = new CTTLTimeNodeParallel("par");

		CTTLCommonTimeNodeData parCtnd = createTimeNodeData(ctx, 100000, null, timingTreeFactory);		
		subPar.setCommonTimeNodeData(parCtnd);
		
		// 하위 트리 구성을 위한 컨테이너
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
		parCtnd.addChild((DocElement) childTnLst);
		
		// Set Behavior 
		CTTLSetBehavior setBehavior = createSetBehavior(ctx.getTargetId(), 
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
		// The width starts at 2.5 times its final value and narrows to full width while the height
		// grows from 1%.
		widthTavLst.addChild(createAnimateValue(0, null, "#ppt_w*2.5"));
		widthTavLst.addChild(createAnimateValue(100000, null, "#ppt_w"));
		
		CTTLAnimateBehavior animWidthSwap = createValueAnimateBehavior(ctx.getTargetId(),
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
		
		CTTLAnimateBehavior animHeightSwap = createValueAnimateBehavior(ctx.getTargetId(),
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
		// Both x keyframes equal the shape's own x, so the shape does not move sideways.
		pptXTavLst.addChild(createAnimateValue(0, null, "#ppt_x"));
		pptXTavLst.addChild(createAnimateValue(100000, null, "#ppt_x"));
		
		CTTLAnimateBehavior animPptX = createValueAnimateBehavior(ctx.getTargetId(),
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
		// The y start value is built from the height expression "#ppt_h+1", and the shape ends at
		// its own y.
		pptYTavLst.addChild(createAnimateValue(0, null, "#ppt_h+1"));
		pptYTavLst.addChild(createAnimateValue(100000, null, "#ppt_y"));
		
		CTTLAnimateBehavior animPptY = createValueAnimateBehavior(ctx.getTargetId(),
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
		CTTLAnimateEffectBehavior fadeInBehavior = createEffectBehavior(ctx.getTargetId(),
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
}

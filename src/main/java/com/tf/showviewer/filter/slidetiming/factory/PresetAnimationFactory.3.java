package com.tf.showviewer.filter.slidetiming.factory;
import com.tf.showviewer.doc.anim.AnimPercentage;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTTLAnimateBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateEffectBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateMotionBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateScaleBehavior;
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
import com.tf.showviewer.doc.anim.STTLAnimateMotionBehaviorOrigin;
import com.tf.showviewer.doc.anim.STTLAnimateMotionPathEditMode;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.filter.slidetiming.SlideTimingContext;
import com.tf.showviewer.filter.slidetiming.TimingTreeBuilder;
import java.util.LinkedList;
import java.util.List;

public class PresetAnimationFactory {
	/**
	 * Builds a parallel time node for the shape. It makes the shape visible, then fades it in
	 * while rotating from -90 to 0, overshooting its position and settling back.
	 */
	public static CTTLTimeNodeParallel buildSpinFadeEffect(SlideTimingContext presetShape, TimingTreeBuilder builder) {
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

					// 2. fade-in during the duration of this effect
					CTTLAnimateEffectBehavior effect = createEffectBehavior(
							presetShape.getShapeId(),
							STTLAnimateEffectTransition.IN,
							"fade",
							new AnimTime(presetShape.getPreset().getDuration()),
							AnimPercentage.ofValue(100000),
							builder
							);
					timeNodeList.addChild(effect);

					// 3. rotation: -90 => 0
					CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
					// The first argument is the time point in thousandths of a percent, so 0 is
					// the start and 100000 is the end. The rotation goes from -90 to 0.
					tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, new Float(-90f)));
					tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, new Float(0f)));
					CTTLAnimateBehavior anim = createValueAnimateBehavior(
							presetShape.getShapeId(),
							STTLAnimateBehaviorCalcMode.LINEAR,
							STTLAnimateBehaviorValueType.NUMBER,
							null,
							new AnimTime((long) (presetShape.getPreset().getDuration() * 0.8)),
							AnimPercentage.ofValue(100000),
							"style.rotation",
							tavLst,
							builder
							);
					timeNodeList.addChild(anim);

					// 4. ppt_x: #ppt_x+0.4 => #ppt_x-0.05
					tavLst = new CTTLTimeAnimateValueList("tavLst");
					tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x+0.4"));
					tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x-0.05"));
					anim = createValueAnimateBehavior(
							presetShape.getShapeId(),
							STTLAnimateBehaviorCalcMode.LINEAR,
							STTLAnimateBehaviorValueType.NUMBER,
							null,
							new AnimTime((long) (presetShape.getPreset().getDuration() * 0.8)),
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
							new AnimTime((long) (presetShape.getPreset().getDuration() * 0.8)),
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
							// This step and the next take the last 20% of the duration. They begin
							// through a delay condition at 80%, just as the earlier 80% moves end.
							// With 1000 ms, that is 800 ms in and runs for 200 ms.
							CTTLCommonTimeNodeData commonTimeNode = createFilledTimeNodeData(
									new AnimTime((long) (presetShape.getPreset().getDuration() * 0.2)), AnimPercentage.ofValue(100000),
									null, STTLTimeNodeFillType.HOLD, builder);
							{
								// The condition delays the start to 80% of the duration. Without
								// it the settle would start at 0 and overlap steps 4 and 5.
								commonTimeNode.addChild((DocElement) createTimeConditionList(new AnimTime((long) (presetShape.getPreset().getDuration() * 0.8))));
							}
							CTTLTimeTargetElement timeTargetElement = createTargetElement(presetShape.getShapeId());
							CTTLBehaviorAttributeNameList attributeNameList = createAttributeNameList("ppt_x");
							cBhvr.addChild(commonTimeNode);
							cBhvr.addChild(timeTargetElement);
							cBhvr.addChild(attributeNameList);
						}
						anim.setCBhvr(cBhvr);
						tavLst = new CTTLTimeAnimateValueList("tavLst");
						// This start value must match the end value of step 4 ("#ppt_x-0.05"), or
						// the shape jumps at the 80% mark.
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
							CTTLCommonTimeNodeData commonTimeNode = createFilledTimeNodeData(
									new AnimTime((long) (presetShape.getPreset().getDuration() * 0.2)), AnimPercentage.ofValue(100000),
									null, STTLTimeNodeFillType.HOLD, builder);
							{
								commonTimeNode.addChild((DocElement) createTimeConditionList(new AnimTime((long) (presetShape.getPreset().getDuration() * 0.8))));
							}
							CTTLTimeTargetElement timeTargetElement = createTargetElement(presetShape.getShapeId());
							CTTLBehaviorAttributeNameList attributeNameList = createAttributeNameList("ppt_y");
							cBhvr.addChild(commonTimeNode);
							cBhvr.addChild(timeTargetElement);
							cBhvr.addChild(attributeNameList);
						}
						anim.setCBhvr(cBhvr);
						tavLst = new CTTLTimeAnimateValueList("tavLst");
						// This start value must match the end value of step 5 ("#ppt_y+0.1").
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
	 * Builds a parallel time node that scales the shape and moves it along a curved path to its
	 * position, with a fade-in over the full duration.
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
							Integer.valueOf(presetShape.getPreset().getDuration()),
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
					timeNodeList.addChild(scale);

					// The motion behaviour animates both ppt_x and ppt_y, in that order.
					List attributeNameList = new LinkedList();
					attributeNameList.add("ppt_x");
					attributeNameList.add("ppt_y");
					CTTLAnimateMotionBehavior motion = createMotionBehavior(
							presetShape.getShapeId(),
							STTLTimeNodeFillType.HOLD,
							Integer.valueOf(presetShape.getPreset().getDuration()),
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
							new AnimTime(presetShape.getPreset().getDuration()),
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
	 * Builds a parallel time node that makes the shape visible, then moves it vertically across
	 * its position for the full preset duration.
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
					// The start and end values are the same, so ppt_x stays where it is. The entry
					// is carried only by the ppt_y movement below.
					tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x"));
					tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
					CTTLAnimateBehavior anim = createValueAnimateBehavior(
							presetShape.getShapeId(),
							STTLAnimateBehaviorCalcMode.LINEAR,
							STTLAnimateBehaviorValueType.NUMBER,
							null,
							new AnimTime(presetShape.getPreset().getDuration()),
							null,
							"ppt_x",
							tavLst,
							builder
							);
					timeNodeList.addChild(anim);

					// 3. ppt_y: #ppt_y + 1 => #ppt_y - 1
					tavLst = new CTTLTimeAnimateValueList("tavLst");
					// The shape moves vertically from one unit below its position to one unit
					// above it, using the "#ppt_y" expression values.
					tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_y+1"));
					tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_y-1"));
					anim = createValueAnimateBehavior(
							presetShape.getShapeId(),
							STTLAnimateBehaviorCalcMode.LINEAR,
							STTLAnimateBehaviorValueType.NUMBER,
							null,
							new AnimTime(presetShape.getPreset().getDuration()),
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
	 * Builds a parallel time node for the shape. It wipes the shape in, slides it horizontally,
	 * and bounces it vertically with shrinking arcs, while brief squash-and-restore scales line up
	 * with the bounces.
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
							new AnimTime((long) (presetShape.getPreset().getDuration() / 3.4482758f)), // preset duration/3.4482758
							null,
							builder
							);
					timeNodeList.addChild(effect);

					// 3. ppt_x: #ppt_x-0.25 => #ppt_x
					CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
					tavLst.addChild(createAnimateValue(Integer.valueOf(0), null, "#ppt_x-0.25"));
					tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, "#ppt_x"));
					CTTLAnimateBehavior anim = createAnimateBehavior(
							presetShape.getShapeId(),
							new AnimTime((long) (presetShape.getPreset().getDuration() / 1.0976949f)), // preset duration/1.0976949
							AnimTime.ZERO,
							"0,0; 0.14,0.36; 0.43,0.73; 0.71,0.91; 1.0,1.0",
							"ppt_x",
							tavLst,
							builder
							);
					timeNodeList.addChild(anim);
					
					// 4. ppt_y: #ppt_y-sin(pi*$)/3 => #ppt_y
					tavLst = new CTTLTimeAnimateValueList("tavLst");
					// Only the first point carries a formula; the Float is the value that formula
					// is evaluated with, and the last point needs no formula. The divisors 3, 9,
					// 27 and 81 in steps 4 to 7 make each later bounce a third of the one before.
					tavLst.addChild(createAnimateValue(Integer.valueOf(0), "#ppt_y-sin(pi*$)/3", new Float(0.5f)));
					tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, new Float(1f)));
					anim = createAnimateBehavior(
							presetShape.getShapeId(),
							new AnimTime((long) (presetShape.getPreset().getDuration() / 3.0120482f)), // preset duration/3.0120482
							AnimTime.ZERO,
							"0.0,0.0; 0.25,0.07; 0.50,0.2; 0.75,0.467; 1.0,1.0",
							"ppt_y",
							tavLst,
							builder
							);
					timeNodeList.addChild(anim);

					// 5. ppt_y: #ppt_y-sin(pi*$)/9 => #ppt_y
					tavLst = new CTTLTimeAnimateValueList("tavLst");
					tavLst.addChild(createAnimateValue(Integer.valueOf(0), "#ppt_y-sin(pi*$)/9", new Float(0f)));
					tavLst.addChild(createAnimateValue(Integer.valueOf(100000), null, new Float(1f)));
					anim = createAnimateBehavior(
							presetShape.getShapeId(),
							new AnimTime((long) (presetShape.getPreset().getDuration() / 3.0120482f)), // preset duration/3.0120482
							new AnimTime((long) (presetShape.getPreset().getDuration() / 3.0120482f)), // preset duration/3.0120482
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
							new AnimTime((long) (presetShape.getPreset().getDuration() / 6.0240965f)), // preset duration/6.0240965
							new AnimTime((long) (presetShape.getPreset().getDuration() / 1.510574f)), // preset duration/1.510574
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
							new AnimTime((long) (presetShape.getPreset().getDuration() / 12.195122f)), // preset duration/12.195122
							new AnimTime((long) (presetShape.getPreset().getDuration() / 1.2077295f)), // preset duration/1.2077295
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
							Integer.valueOf((int) (presetShape.getPreset().getDuration() / 76.92308f)), // preset duration/76.92308
							Integer.valueOf((int) (presetShape.getPreset().getDuration() / 3.0769231f)), // preset duration/3.0769231
							null,
							null,
							true,
							null, // use "to" value instead
							null, // use "to" value instead
							Integer.valueOf(100000), // 100% of width
							Integer.valueOf(60000), // 60% of height
							builder
							);
					timeNodeList.addChild(scale);

					// 9. preset duration/12.048193, by preset duration/2.9585798, 100%*100%
					scale = createScaleBehavior(
							presetShape.getShapeId(),
							null,
							Integer.valueOf((int) (presetShape.getPreset().getDuration() / 12.048193f)), // preset duration/12.048193
							Integer.valueOf((int) (presetShape.getPreset().getDuration() / 2.9585798f)), // preset duration/2.9585798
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

					// 10. preset duration/76.92308, by preset duration/1.5243902, 100%*80%
					scale = createScaleBehavior(
							presetShape.getShapeId(),
							null,
							Integer.valueOf((int) (presetShape.getPreset().getDuration() / 76.92308f)), // preset duration/76.92308
							Integer.valueOf((int) (presetShape.getPreset().getDuration() / 1.5243902f)), // preset duration/1.5243902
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
							Integer.valueOf((int) (presetShape.getPreset().getDuration() / 12.048193f)), // preset duration/12.048193
							Integer.valueOf((int) (presetShape.getPreset().getDuration() / 1.4947683f)), // preset duration/1.4947683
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
							Integer.valueOf((int) (presetShape.getPreset().getDuration() / 76.92308f)), // preset duration/76.92308
							Integer.valueOf((int) (presetShape.getPreset().getDuration() / 1.2180268f)), // preset duration/1.2180268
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
							Integer.valueOf((int) (presetShape.getPreset().getDuration() / 12.048193f)), // preset duration/12.048193
							Integer.valueOf((int) (presetShape.getPreset().getDuration() / 1.1990408f)), // preset duration/1.1990408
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
							Integer.valueOf((int) (presetShape.getPreset().getDuration() / 76.92308f)), // preset duration/76.92308
							Integer.valueOf((int) (presetShape.getPreset().getDuration() / 1.1061947f)), // preset duration/1.1061947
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
							Integer.valueOf((int) (presetShape.getPreset().getDuration() / 12.048193f)), // preset duration/12.048193
							Integer.valueOf((int) (presetShape.getPreset().getDuration() / 1.0905125f)), // preset duration/1.0905125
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
  
}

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
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorCalcMode;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorValueType;
import com.tf.showviewer.doc.anim.STTLAnimateEffectTransition;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.filter.slidetiming.SlideTimingContext;
import com.tf.showviewer.filter.slidetiming.TimingTreeBuilder;

/**
 *	create pptx timing data trees for preset animation effects.
 */

public class PresetAnimationFactory {
	/**
	 * Builds a zoom-in with fade: visibility is switched on at once, then width, height and
	 * opacity animate together over the speed's full duration.
	 */
	public static CTTLTimeNodeParallel zoomInFade(final SlideTimingContext slideTCX, final TimingTreeBuilder builder) {
		final CTTLTimeNodeParallel result = new CTTLTimeNodeParallel("par");
		CTTLCommonTimeNodeData data = null;
		{
			// Only this preset passes 100000 as the third argument. All the other presets pass
			// null.
			data = createTimeNodeData(slideTCX, null, Integer.valueOf(100000), builder);
			result.setCommonTimeNodeData(data);
		}
		CTTimeNodeList list = new CTTimeNodeList("childTnLst");
		data.addChild((DocElement) list);
		{
			CTTLSetBehavior set = null;
			{
				// Every preset starts with a 1-unit set of style.visibility held at "visible", so
				// the shape stays shown after the effect ends.
				set = createSetBehavior(slideTCX.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, AnimTime.ZERO, null, "style.visibility", "visible", builder);
			}

			CTTLAnimateBehavior animWidth = null;
			{
				CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
				// Width runs from 0.3 of slide width wider than the target down to the target
				// width. For example, a shape of width 0.2 starts at 0.5 and shrinks to 0.2.
				tavLst.addChild(createAnimateValue(0, null, "#ppt_w+.3"));
				tavLst.addChild(createAnimateValue(100000, null, "#ppt_w"));
				animWidth = createValueAnimateBehavior(slideTCX.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
						STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(slideTCX.getSpeed().getDuration()), null, "ppt_w", tavLst, builder);
			}

			CTTLAnimateBehavior animHeight = null;
			{
				CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
				// Height keeps the same formula at both ends, so only the width visibly changes.
				tavLst.addChild(createAnimateValue(0, null, "#ppt_h"));
				tavLst.addChild(createAnimateValue(100000, null, "#ppt_h"));
				animHeight = createValueAnimateBehavior(slideTCX.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
						STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(slideTCX.getSpeed().getDuration()), null, "ppt_h", tavLst, builder);
			}

			CTTLAnimateEffectBehavior fade = null;
			{
				fade = createEffectBehavior(slideTCX.getShapeId(), STTLAnimateEffectTransition.IN,
						"fade", new AnimTime(slideTCX.getSpeed().getDuration()), null, builder);
			}

			// The order of children here sets their order in the output tree. All four run in
			// parallel under the "par" node.
			list.addChild(set);
			list.addChild(animWidth);
			list.addChild(animHeight);
			list.addChild(fade);
		}

		return result;
	}

	/**
	 * Builds an arc motion in two phases. For the first 40% of the duration the shape sits at an
	 * offset start point while it fades in. For the remaining 60% it follows the keyframed arc
	 * back to its own position.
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
				// The fade lasts a tenth of the duration, so the shape is already opaque early in
				// the hold phase. Integer division truncates, so a duration of 9 or less gives a
				// zero-length fade.
				fade = createEffectBehavior(slideTCX.getShapeId(), STTLAnimateEffectTransition.IN, "fade", new AnimTime(slideTCX.getSpeed().getDuration()/10), null,builder);
			}

			CTTLAnimateBehavior anim_x = null;
			{
				CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
				// The x value is the same at both ends, so this only pins x during the first 40%.
				// It runs in parallel with the y hold below.
				tavLst.addChild(createAnimateValue(0, null, "#ppt_x"));
				tavLst.addChild(createAnimateValue(100000, null, "#ppt_x"));
				anim_x = createValueAnimateBehavior(
						slideTCX.getShapeId(),
						STTLAnimateBehaviorCalcMode.LINEAR,
						STTLAnimateBehaviorValueType.NUMBER,
						null,
						new AnimTime((long)(slideTCX.getSpeed().getDuration() * 0.4)),
						null,
						"ppt_x",
						tavLst,
						builder);
			}

			CTTLAnimateBehavior anim_y = null; {
				CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
				// Holds y at 0.31 of slide height below its resting place for the same 40%, which
				// is the arc's starting point.
				tavLst.addChild(createAnimateValue(0, null, "#ppt_y+0.31"));
				tavLst.addChild(createAnimateValue(100000, null, "#ppt_y+0.31"));
				anim_y = createValueAnimateBehavior(
						slideTCX.getShapeId(),
						STTLAnimateBehaviorCalcMode.LINEAR,
						STTLAnimateBehaviorValueType.NUMBER,
						null,
						new AnimTime((long)(slideTCX.getSpeed().getDuration() * 0.4)),
						null,
						"ppt_y",
						tavLst,
						builder);
			}

			// keyframes of the arc path, horizontal component
			CTTLAnimateBehavior anim_x1 = null; {
				// Offsets go from 0 up to 0.155 at the midpoint and back to 0 on a symmetric
				// curve, so the shape bulges sideways and ends at its own x.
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
				// Built by hand instead of through createValueAnimateBehavior because it needs a
				// start delay and a decel that the helper does not take.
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
								// Runs for 60% of the duration, starting at the 40% mark, so the
								// two phases together fill exactly the whole duration. For
								// example, with a duration of 1000 the hold runs 400 and the arc
								// runs 600, starting at 400.
								timeNodeData.setDur(new AnimTime((long)(slideTCX.getSpeed().getDuration() * 0.6)));
								// A decel of 50000 means the motion slows down over the second
								// half of its run.
								timeNodeData.setDecel(AnimPercentage.ofValue(50000));
								// Casting to long truncates the product, so an odd duration can
								// leave the two phases a unit short of the full length.
								timeNodeData.addChild((DocElement) createTimeConditionList(new AnimTime((long)(slideTCX.getSpeed().getDuration() * 0.4))));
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
				// Y starts at the same +0.31 offset the hold phase used, so no jump happens
				// between the phases. It falls monotonically to 0, while x peaks at the midpoint,
				// which traces a quarter-arc. At the midpoint the y offset is 0.155, the same as
				// the x peak.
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

				anim_y1 = new CTTLAnimateBehavior("anim");

				anim_y1.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
				anim_y1.setValueType(STTLAnimateBehaviorValueType.NUMBER);
				{
					CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
					{
						CTTLCommonTimeNodeData cTn = new CTTLCommonTimeNodeData("cTn");
						{
							// Each behavior draws its own id from the builder, so the order of
							// construction decides the id order.
							cTn.setId(builder.nextId());
							cTn.setFill(STTLTimeNodeFillType.HOLD);
							cTn.setDur(new AnimTime((long)(slideTCX.getSpeed().getDuration() * 0.6)));
							cTn.setDecel(AnimPercentage.ofValue( 50000));
							cTn.addChild((DocElement) createTimeConditionList(new AnimTime((long)(slideTCX.getSpeed().getDuration() * 0.4))));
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

			// The hold animations and the arc animations both target ppt_x and ppt_y. They do not
			// overlap in time because the arc starts once the hold has ended.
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
	 * The shape fades in while it drops: x is pinned, and y moves from 0.1 of slide height below
	 * its place up to its place. Opacity and position share the same duration.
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
				fade = createEffectBehavior(slideTCX.getShapeId(), STTLAnimateEffectTransition.IN, "fade", new AnimTime(slideTCX.getSpeed().getDuration()), null, builder);
			}

			CTTLAnimateBehavior anim_x = null;
			{
				CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
				tavLst.addChild(createAnimateValue(0, null, "#ppt_x"));
				tavLst.addChild(createAnimateValue(100000, null, "#ppt_x"));
				anim_x = createValueAnimateBehavior(slideTCX.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
						null, new AnimTime(slideTCX.getSpeed().getDuration()), null, "ppt_x", tavLst, builder);
			}

			CTTLAnimateBehavior anim_y = null;
			{
				CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
				tavLst.addChild(createAnimateValue(0, null, "#ppt_y+.1"));
				tavLst.addChild(createAnimateValue(100000, null, "#ppt_y"));
				anim_y = createValueAnimateBehavior(slideTCX.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
						null, new AnimTime(slideTCX.getSpeed().getDuration()), null, "ppt_y", tavLst, builder);
			}

			list.addChild(set);
			list.addChild(fade);
			list.addChild(anim_x);
			list.addChild(anim_y);
		}

		return result;
	}

	/**
	 * The shape grows from zero size to its full size while it fades in.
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
				// The start value is a numeric 0 rather than a formula, so the shape begins with
				// zero width and height.
				tavLst.addChild(createAnimateValue(0, null, Float.valueOf(0)));
				tavLst.addChild(createAnimateValue(100000, null, "#ppt_w"));
				animWidth = createValueAnimateBehavior(slideTCX.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
						STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(slideTCX.getSpeed().getDuration()), null, "ppt_w", tavLst, builder);
			}

			CTTLAnimateBehavior animHeight = null; {
				CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
				tavLst.addChild(createAnimateValue(0, null, Float.valueOf(0)));
				tavLst.addChild(createAnimateValue(100000, null, "#ppt_h"));
				animHeight = createValueAnimateBehavior(slideTCX.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
						STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(slideTCX.getSpeed().getDuration()), null, "ppt_h", tavLst, builder);
			}

			CTTLAnimateEffectBehavior fade = null;
			{
				fade = createEffectBehavior(slideTCX.getShapeId(), STTLAnimateEffectTransition.IN,
						"fade", new AnimTime(slideTCX.getSpeed().getDuration()), null, builder);
			}

			list.addChild(set);
			list.addChild(animWidth);
			list.addChild(animHeight);
			list.addChild(fade);
		}

		return result;
	}

	/**
	 * This is the simplest preset: show the shape, then fade opacity in over the full duration.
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
						"fade", new AnimTime(slideTCX.getSpeed().getDuration()), null,builder);
			}

			list.addChild(set);
			list.addChild(fade);
		}

		return result;
	}

	/**
	 * Like zoomInFade, but the width starts at 70% of the target and widens to it. The height
	 * stays fixed.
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
						null, new AnimTime(slideTCX.getSpeed().getDuration()), null, "ppt_w", tavLst, builder);
			}

			CTTLAnimateBehavior animHeight = null;
			{
				CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
				tavLst.addChild(createAnimateValue(0, null, "#ppt_h"));
				tavLst.addChild(createAnimateValue(100000, null, "#ppt_h"));
				animHeight = createValueAnimateBehavior(slideTCX.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER,
						null, new AnimTime(slideTCX.getSpeed().getDuration()), null, "ppt_h", tavLst, builder);
			}

			CTTLAnimateEffectBehavior fade = null;
			{
				fade = createEffectBehavior(slideTCX.getShapeId(), STTLAnimateEffectTransition.IN,"fade", new AnimTime(slideTCX.getSpeed().getDuration()), null, builder);
			}

			list.addChild(set);
			list.addChild(animWidth);
			list.addChild(animHeight);
			list.addChild(fade);
		}

		return result;
	}

	/**
	 * The wipe direction comes from the context's effect. Any effect outside the four wipe cases
	 * leaves the subtype null, and the null is passed on unchanged.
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
				switch (slideTCX.getEffect()) {
				case DOWN_WIPE:
					subtype = "wipe(down)";
					break;

				case LEFT_WIPE:
					subtype = "wipe(left)";
					break;

				case RIGHT_WIPE:
					subtype = "wipe(right)";
					break;

				case UP_WIPE:
					subtype = "wipe(up)";
					break;

				default:
					break;
				}

				wipe = createEffectBehavior(slideTCX.getShapeId(), STTLAnimateEffectTransition.IN,
						subtype, new AnimTime(slideTCX.getSpeed().getDuration()), null,builder);
			}

			list.addChild(set);
			list.addChild(wipe);
		}

		return result;
	}

	/**
	 * The spoke count in the wheel(n) filter follows the effect enum. Any other effect passes a
	 * null subtype.
	 */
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
				switch (slideTCX.getEffect()) {
				case ONE_SPOKE_WHEEL:
					subtype = "wheel(1)";
					break;

				case TWO_SPOKE_WHEEL:
					subtype = "wheel(2)";
					break;

				case THREE_SPOKE_WHEEL:
					subtype = "wheel(3)";
					break;

				case FOUR_SPOKE_WHEEL:
					subtype = "wheel(4)";
					break;

				case EIGHT_SPOKE_WHEEL:
					subtype = "wheel(8)";
					break;

				default:
					break;
				}

				wheel = createEffectBehavior(slideTCX.getShapeId(), STTLAnimateEffectTransition.IN,
						subtype, new AnimTime(slideTCX.getSpeed().getDuration()), null,builder);
			}

			list.addChild(set);
			list.addChild(wheel);
		}

		return result;
	}

	/**
	 * The wedge filter takes no parameter, so this preset does not look at the effect value.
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
					"wedge", new AnimTime(slideTCX.getSpeed().getDuration()), null,builder);

			list.addChild(set);
			list.addChild(wedge);
		}

		return result;
	}

}

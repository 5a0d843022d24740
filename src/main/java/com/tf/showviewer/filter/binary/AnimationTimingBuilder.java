package com.tf.showviewer.filter.binary;

import com.tf.drawing.IShapeList;
import com.tf.drawing.Shape2;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.SlideTimingHolder;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTEmpty;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLTimeCondition;
import com.tf.showviewer.doc.anim.CTTLTimeConditionList;
import com.tf.showviewer.doc.anim.CTTLTimeNodeParallel;
import com.tf.showviewer.doc.anim.CTTLTimeNodeSequence;
import com.tf.showviewer.doc.anim.CTTLTimeTargetElement;
import com.tf.showviewer.doc.anim.CTTimeNodeList;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.STTLNextActionType;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.doc.anim.STTLTimeNodeRestartType;
import com.tf.showviewer.doc.anim.STTLTimeNodeType;
import com.tf.showviewer.doc.anim.STTLTriggerEvent;
import com.tf.showviewer.doc.drawingmodel.ShapeModel;
import com.tf.showviewer.filter.binary.record.SlideShowSettings;

import java.util.Hashtable;

/**
 * AnimationTimingBuilder builds timing elements and inserts them into the
 * timing holder.
 */
public class AnimationTimingBuilder
{
	/** Show model */
	private ShowModel slide;
	/** Timing holder */
	private SlideTimingHolder timing;

	/** Keeps shapes by their id. */
	private Hashtable shapesById;


	/**
	 * Construct an instance.
	 * 
	 * @param slide
	 *            is the slide.
	 */
	public AnimationTimingBuilder(ShowModel slide)
	{
		// The timing is built eagerly here, so getTiming never triggers any work and reflects the
		// shape list as it was at construction.
		this.slide = slide;
		this.shapesById = new Hashtable();
		this.buildTiming();
	}

	/**
	 * @return the built timing holder.
	 */
	public SlideTimingHolder getTiming()
	{
		return this.timing;
	}

	// Build a timing.

	private void buildTiming()
	{
		this.timing = new SlideTimingHolder();
		CTTimeNodeList timeNodeList = this.buildTimeNodeList();
		this.timing.setTimeNodeList(timeNodeList);
	}

	/**
	 * Returns null when no shape carries slide-show settings, so the holder then gets a null time
	 * node list rather than an empty tree.
	 */
	private CTTimeNodeList buildTimeNodeList()
	{
		this.collectShapes();
		if(this.shapesById.size() == 0) {
			return null;
		}

		return this.createRootList();
	}

	private CTTimeNodeList createRootList()
	{
		// <p:tnLst>
		CTTimeNodeList timeNodeList = new CTTimeNodeList("tnLst");

		// <p:par>
		CTTLTimeNodeParallel rootParallel = new CTTLTimeNodeParallel("par");

		// <p:cTn>
		CTTLCommonTimeNodeData rootNodeData = new CTTLCommonTimeNodeData("cTn");
		// The root node never restarts and has an indefinite duration. The main sequence hangs
		// below it as its only child.
		rootNodeData.setRestart(STTLTimeNodeRestartType.NEVER);
		rootNodeData.setDur(AnimTime.INDEFINITE);
		rootNodeData.setNodeType(STTLTimeNodeType.TIMING_ROOT);

		// <p:childTnLst>
		CTTimeNodeList mainNodeList = new CTTimeNodeList("childTnLst");

		rootNodeData.addChild(mainNodeList);
		mainNodeList.addChild(this.createMainSequence());

		// Add elements.
		rootParallel.addChild(rootNodeData);
		timeNodeList.addChild(rootParallel);
		return timeNodeList;
	}

	private CTTLTimeNodeSequence createMainSequence()
	{
		// <p:seq>
		CTTLTimeNodeSequence mainSeq = new CTTLTimeNodeSequence("seq");
		// The main sequence is not concurrent and seeks on next.
		mainSeq.setConcurrent(Boolean.valueOf(false));
		mainSeq.setNextAction(STTLNextActionType.SEEK);

		// <p:cTn>
		CTTLCommonTimeNodeData commonData = new CTTLCommonTimeNodeData("cTn");
		commonData.setDur(AnimTime.INDEFINITE);
		commonData.setNodeType(STTLTimeNodeType.MAIN_SEQUENCE);
		mainSeq.addChild(commonData);

		// <p:childTnLst>
		CTTimeNodeList mainListChildTnLst = new CTTimeNodeList("childTnLst");
		// Effect groups go into the child list before the trigger conditions are appended, so the
		// seq children are ordered cTn, prevCondLst, nextCondLst.
		this.addEffectGroups(mainListChildTnLst);
		commonData.addChild(mainListChildTnLst);

		// <p:prevCondLst>
		// <p:nextCondLst>
		this.addTriggerConditions(mainSeq);

		return mainSeq;
	}

	/**
	 * Add effect groups to the specified parent list.
	 * 
	 * @param parentList
	 *            is the parent list to which effect groups are added.
	 */
	private void addEffectGroups(CTTimeNodeList parentList)
	{
		CTTimeNodeList clickTnLst = null;
		CTTimeNodeList withEffectTnLst = null;

		// Keys are probed in ascending order starting at 0. Missing keys are skipped, while i
		// counts only the shapes actually found, so the outer loop runs once per collected shape.
		Integer index = Integer.valueOf(0);
		for(int i = 0; i < this.shapesById.size();) {
			AnimTime delayTime;

			Shape2 shape = null;
			SlideShowSettings settings = null;
			do {
				shape = (Shape2) this.shapesById.get(index++);
				if(shape != null) {
					settings = ((ShapeModel) shape.getClientData()).getShapeOptions();
					if(settings != null)
						break;
				}
			} while(true);
			++i;

			// index has already been advanced past the key of this shape, so getNodeType sees it
			// at index - 1.
			STTLTimeNodeType timeNodeType = this.getNodeType(index);

			CTTLTimeNodeParallel animEffectNode =
					this.createEffectNode(Long.valueOf(shape.getShapeId()), settings,
							timeNodeType);

			// A with-effect joins the current inner group when one exists. Otherwise it opens a
			// fresh click group, as a click effect does.
			if(timeNodeType.equals(STTLTimeNodeType.WITH_EFFECT)) {
				if(withEffectTnLst != null) {
					withEffectTnLst.addChild(animEffectNode);
					continue;
				}
				clickTnLst = this.addParallelGroup(parentList, STTLTimeNodeFillType.HOLD, AnimTime.INDEFINITE);
				withEffectTnLst = this.addParallelGroup(clickTnLst, STTLTimeNodeFillType.HOLD, AnimTime.ZERO);
				withEffectTnLst.addChild(animEffectNode);
				continue;
			}
			// An after-effect starts a new inner group with a 500 delay inside the current click
			// group. Later with-effects then join that new group.
			if(timeNodeType.equals(STTLTimeNodeType.AFTER_EFFECT)) {
				if(clickTnLst != null) {
					delayTime = new AnimTime(500L);
					withEffectTnLst = this.addParallelGroup(clickTnLst, STTLTimeNodeFillType.HOLD, delayTime);
					withEffectTnLst.addChild(animEffectNode);
					continue;
				}
				clickTnLst = this.addParallelGroup(parentList, STTLTimeNodeFillType.HOLD, AnimTime.INDEFINITE);
				withEffectTnLst = this.addParallelGroup(clickTnLst, STTLTimeNodeFillType.HOLD, AnimTime.ZERO);
				withEffectTnLst.addChild(animEffectNode);
				continue;
			}
			// timeNodeType = STTLTimeNodeType.CLICK_EFFECT
			clickTnLst = this.addParallelGroup(parentList, STTLTimeNodeFillType.HOLD, AnimTime.INDEFINITE);
			withEffectTnLst = this.addParallelGroup(clickTnLst, STTLTimeNodeFillType.HOLD, AnimTime.ZERO);
			withEffectTnLst.addChild(animEffectNode);
		}
	}

	/**
	 * Adds a par node.
	 * 
	 * @param parent
	 *            is the parent's child time node list.
	 * @param fill
	 *            is the fill type of the cTn.
	 * @param preconditionTime
	 *            is the delay time of the precondition.
	 * @return the child time node list of the par node.
	 */
	private CTTimeNodeList addParallelGroup(DocElement parent,
			STTLTimeNodeFillType fill, AnimTime preconditionTime)
	{
		// <p:par>
		CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");

		// <p:cTn>
		CTTLCommonTimeNodeData cTn = new CTTLCommonTimeNodeData("cTn");
		// A null fill or a null delay leaves that attribute unset on the node.
		if(fill != null) {
			cTn.setFill(fill);
		}

		// <p:stCondLst>
		CTTLTimeConditionList stCondLst = new CTTLTimeConditionList("stCondLst");

		// <p:cond>
		CTTLTimeCondition cond = new CTTLTimeCondition("cond");
		if(preconditionTime != null) {
			cond.setDelay(preconditionTime);
		}
		stCondLst.appendChild(cond);

		// <p:childTnLst>
		CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");

		// Build a structure.
		par.addChild(cTn);
		// stCondLst is added before childTnLst, so the cTn children stay in that order.
		cTn.addChild(stCondLst);
		cTn.addChild(childTnLst);

		// Set result.
		parent.addChild(par);

		// </p:childTnLst>
		return childTnLst;
	}

	/**
	 * Both conditions target the whole slide with zero delay: prevCondLst fires on previous, and
	 * nextCondLst fires on next.
	 */
	private void addTriggerConditions(CTTLTimeNodeSequence parent)
	{
		// <p:prevCondLst>
		CTTLTimeConditionList prevCondLst = new CTTLTimeConditionList("prevCondLst");

		// <p:cond>
		CTTLTimeCondition tc1 = new CTTLTimeCondition("cond");
		tc1.setEvt(STTLTriggerEvent.ON_PREVIOUS);
		tc1.setDelay(AnimTime.ZERO);
		CTTLTimeTargetElement tgt1 = new CTTLTimeTargetElement("tgtEl");
		tgt1.setSlideTarget(new CTEmpty("sldTgt"));
		tc1.setTgtEl(tgt1);
		prevCondLst.appendChild(tc1);

		// <p:nextCondLst>
		CTTLTimeConditionList nextCondLst = new CTTLTimeConditionList("nextCondLst");

		// <p:cond>
		CTTLTimeCondition tc2 = new CTTLTimeCondition("cond");
		tc2.setEvt(STTLTriggerEvent.ON_NEXT);
		tc2.setDelay(AnimTime.ZERO);
		CTTLTimeTargetElement tgt2 = new CTTLTimeTargetElement("tgtEl");
		tgt2.setSlideTarget(new CTEmpty("sldTgt"));
		tc2.setTgtEl(tgt2);
		nextCondLst.appendChild(tc2);

		// Build structure.
		parent.addChild(prevCondLst);
		parent.addChild(nextCondLst);
	}

	/** Collects shapes and store them to list. */
	private void collectShapes()
	{
		IShapeList slist = this.slide.getShapeList();
		for(int i = 0; i < slist.getShapeCount(); i++) {
			Shape2 shape = slist.getShape(i);
			ShapeModel sm = (ShapeModel) shape.getClientData();
			if(sm != null) {

				SlideShowSettings options = sm.getShapeOptions();
				if(options != null) {
					// Shapes are keyed by pen index. Shapes without client data or settings are
					// left out, and a later shape with the same pen index replaces the earlier
					// one.
					this.shapesById.put(options.getPenIndex(), shape);
				}
			}
		}
	}

	/**
	 * Creates the effect node.
	 * 
	 * @param shapeID
	 *            is a shape ID.
	 * @param options
	 *            is the shape options.
	 * @param timeNodeType
	 *            is the time node type.
	 * @return the time node effect, or null for an unknown effect type.
	 */
	private CTTLTimeNodeParallel createEffectNode(Long shapeID,
			SlideShowSettings options, STTLTimeNodeType timeNodeType)
	{
		CTTLTimeNodeParallel node = null;
		// The effect is chosen by the range start value. Value 12 is further split by the range
		// end value.
		switch(options.getRangeStart()) {
		case 0:
			node =
					EffectNodeFactory.createAppearEffect(shapeID, options, timeNodeType);
			break;
		case 1:
			node =
					EffectNodeFactory.createRandomEffect(shapeID, options, timeNodeType);
			break;
		case 2:
			node =
					EffectNodeFactory.createBlindsEffect(shapeID, options, timeNodeType);
			break;
		case 3:
			node =
					EffectNodeFactory.createCheckerboardEffect(shapeID, options, timeNodeType);
			break;
		case 4:
		case 6:
		case 7:
		case 10:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
			node = EffectNodeFactory.createAppearEffect(shapeID, options, timeNodeType);
			break;
		case 5:
			node = EffectNodeFactory.createDissolveEffect(shapeID, options, timeNodeType);
			break;
		case 8:
			node = EffectNodeFactory.createRandomBarsEffect(shapeID, options, timeNodeType);
			break;
		case 9:
			node = EffectNodeFactory.createStripsEffect(shapeID, options, timeNodeType);
			break;
		case 11:
			node = EffectNodeFactory.createBoxEffect(shapeID, options, timeNodeType);
			break;
		case 12:
			// The variant is chosen by the effect's sub type.
			switch(options.getRangeEnd()) {
			case 28:
				node = EffectNodeFactory.createSpiralEffect(shapeID, options, timeNodeType);
				break;
			case 27:
				node = EffectNodeFactory.createSwivelEffect(shapeID, options, timeNodeType);
				break;

			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
				node = EffectNodeFactory.createStretchEffect(shapeID, options, timeNodeType);
				break;

			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
				node = EffectNodeFactory.createZoomEffect(shapeID, options, timeNodeType);
				break;
			case 12:
			case 13:
			case 14:
			case 15:
				node =
						EffectNodeFactory.createCrawlEffect(shapeID, options, timeNodeType);
				break;
			case 8:
			case 9:
			case 10:
			case 11:
				node = EffectNodeFactory.createPeekEffect(shapeID, options, timeNodeType);
				break;

			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				node = EffectNodeFactory.createFlyEffect(shapeID, options, timeNodeType);
				break;

			default:
				node = EffectNodeFactory.createDefaultEffect(shapeID, options, timeNodeType);
				break;

			}
			break;
		case 13:
			node = EffectNodeFactory.createDefaultEffect(shapeID, options, timeNodeType);
			break;
		case 14:
			node =
					EffectNodeFactory.createFlashEffect(shapeID, options, timeNodeType);
			break;
		// An unrecognised value is logged with a stack trace, and null is returned for the node.
		default:
			ShowLog.warn("-- Unknown Animation Effect Type");
			Thread.dumpStack();
			node = null;
			break;
		}

		return node;
	}

	/**
	 * @param index
	 *            indicates a position of the shape.
	 * @return the node type of the given shape and index.
	 */
	private STTLTimeNodeType getNodeType(Integer index)
	{
		// Important that the previous shape is not what we are looking for but
		// it is the shape that is used to determine the type of animation
		// effect we should use to animate the current shape.

		Shape2 prevShape = (Shape2) this.shapesById.get(index - 1);
		// Because index was post-incremented by the caller, index - 1 is the key of the shape
		// being placed, and its show type is read here.
		SlideShowSettings prevShapeSettings =
				((ShapeModel) prevShape.getClientData()).getShapeOptions();
		long animationBits = prevShapeSettings.getShowType();

		// reverse the bits.
		// left-most == 0, right most == 31
		// we need reading the right most bits first
		String animationBitString = new StringBuffer(Long.toBinaryString(animationBits)).reverse().toString();

		// Bit 2 determines whether the effect is chained to the previous one.
		if(animationBitString.length() >= 2 + 1 && animationBitString.charAt(2) == '1') {
			// The shape before the previous one decides between
			// With Effect and After Effect.
			animationBits = getPreviousFlags(index);

			// For example, 0x4404 is binary 100010000000100. Reversed, it has '1' at positions 2,
			// 10 and 14, so bit 10 is set and the result is AFTER_EFFECT.
			animationBitString = new StringBuffer(Long.toBinaryString(animationBits)).reverse().toString();
			// toBinaryString drops leading zeros, so a string too short to reach bit 10 means the
			// bit is clear. For example, 4 gives "100", reversed to "001", where charAt(2) is '1'
			// and length 3 is too short for bit 10.
			if(animationBitString.length() < 10 + 1 || animationBitString.charAt(10) == '0') {
				return STTLTimeNodeType.WITH_EFFECT; // With Effect
			}
			return STTLTimeNodeType.AFTER_EFFECT; // After Effect
		}
		return STTLTimeNodeType.CLICK_EFFECT;
	}


	private long getPreviousFlags(int index)
	{
		// This is the key one below the current shape. A gap in pen indexes lands on the default
		// flags even when lower keys exist.
		Shape2 prevPrevShape = (Shape2) this.shapesById.get(index - 2);
		if(prevPrevShape == null) {

			// Default flags when there is no shape before the previous one.
			return 0x4404;

		}

		SlideShowSettings prevPrevShapeSettings =
				((ShapeModel) prevPrevShape.getClientData()).getShapeOptions();
		return prevPrevShapeSettings.getShowType();
	}
}

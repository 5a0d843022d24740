/*
 * Turns a slide's list of SlideTimingContext animation items into a PresentationML-style timing
 * tree (tnLst, par, cTn, childTnLst) held in a CTTimeNodeList. The constructor does all the work.
 * partitionItems splits the items into those without a shape, which feed the main sequence driven
 * by next/previous slide events, and those with a shape, which feed interactive sequences started
 * by clicking that shape. createRootList then builds the root and calls the sequence and media
 * builders in a fixed order. Every cTn built here takes its id from the shared idCounter through
 * nextId, so ids follow build order; effect and media nodes come from the factory classes, which
 * receive this builder.
 */
package com.tf.showviewer.filter.slidetiming;

import com.tf.drawing.IShapeList;
import com.tf.drawing.Shape2;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTEmpty;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLShapeTargetElement;
import com.tf.showviewer.doc.anim.CTTLTimeCondition;
import com.tf.showviewer.doc.anim.CTTLTimeConditionList;
import com.tf.showviewer.doc.anim.CTTLTimeNodeParallel;
import com.tf.showviewer.doc.anim.CTTLTimeNodeSequence;
import com.tf.showviewer.doc.anim.CTTLTimeTargetElement;
import com.tf.showviewer.doc.anim.CTTLTriggerRuntimeNode;
import com.tf.showviewer.doc.anim.CTTLTriggerTimeNodeID;
import com.tf.showviewer.doc.anim.CTTimeNodeList;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.STTLNextActionType;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.doc.anim.STTLTimeNodeRestartType;
import com.tf.showviewer.doc.anim.STTLTimeNodeType;
import com.tf.showviewer.doc.anim.STTLTriggerEvent;
import com.tf.showviewer.doc.anim.STTLTriggerRuntimeNode;
import com.tf.showviewer.doc.drawingmodel.MediaAutoShape;
import com.tf.showviewer.filter.slidetiming.factory.SlideTimingNodeFactory;
import com.tf.showviewer.filter.slidetiming.factory.SlideTimingNodeFactory2;
import com.tf.showviewer.filter.slidetiming.type.AnimationCategory;
import com.tf.showviewer.filter.slidetiming.type.TriggerType;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Builds CTTimeNodeList from SlideTimingContext's
 */
public class TimingTreeBuilder {
  /**
   * When set, getTimeNodeList prints the tree through toString on each call.
   */
  private boolean debugDump = false;

  /**
   * Built once in the constructor; stays null when there were no items at all.
   */
  private CTTimeNodeList timeNodeList;
  /**
   * Items whose context has no shape; they fill the main sequence and, through getShapeId, can
   * still yield media nodes.
   */
  private LinkedList nonShapeItems;
  /**
   * Items with a shape, in input order; each run of consecutive items with an equal shape becomes
   * one interactive sequence.
   */
  private LinkedList shapeItems;
  /**
   * Supplies the shape list for id lookups and, through its container, the notes shapes.
   */
  private ShowModel slide;

  /**
   * Builds the whole tree immediately, so the item list must be complete before construction.
   * Field initializers such as idCounter and addedShapeIds run before this body, even though they
   * appear later in the class, so they are ready when buildTimeNodeTree starts.
   */
  public TimingTreeBuilder(ShowModel slide,
      LinkedList items) {

    nonShapeItems = new LinkedList();
    shapeItems = new LinkedList();
    this.slide = slide;
    this.partitionItems(items); // splits animation items into stuff for
                                // mainSeq and stuff for interactiveSeq
    timeNodeList = buildTimeNodeTree();
  }

  /**
   * splits list of items into stuff for mainSequence and stuff for interactive
   * sequence
   */
  private void partitionItems(LinkedList items) {
    // Input order is kept within each list; the run grouping and computeAfterDelay both rely on
    // it.
    for (Iterator iter = items.iterator(); iter.hasNext();) {
      SlideTimingContext ctx = (SlideTimingContext) iter.next();
      if (ctx.getShape() == null) {
        /**
         * items without an assigned shape go to the main sequence
         */
        nonShapeItems.add(ctx);
      } else {
        shapeItems.add(ctx);
      }
    }
  }

  /** returns root list */
  public CTTimeNodeList getTimeNodeList() {
    if (debugDump && timeNodeList != null) {
      System.out.println(timeNodeList.toString());
    }

    // Returns the same instance on every call; null means there was nothing to animate.
    return timeNodeList;

  }

  /** builds time node tree */
  private CTTimeNodeList buildTimeNodeTree() {
    // With no items no root is made, so callers must handle a null list.
    if ((nonShapeItems.size() == 0) && (shapeItems.size() == 0))
      return null;

    // create timeNodeList and append project root
    return createRootList();
  }

  /**
   * Starts at 0, and nextId increments before it returns, so the root cTn gets id 1 and, when
   * nonShapeItems is not empty, the main sequence cTn gets id 2.
   */
  private Long idCounter = new Long(0);

  /** creates root list of animations */
  private CTTimeNodeList createRootList() {
    Long id = null; // for storing ids of various animation elements
    CTTimeNodeList rootList = new CTTimeNodeList("tnLst");
    CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
    CTTLCommonTimeNodeData ctn = new CTTLCommonTimeNodeData("cTn");
    // Drawn before any child is built, so the root always holds id 1.
    id = nextId();
    ctn.setId(id);
    ctn.setRestart(STTLTimeNodeRestartType.NEVER);
    ctn.setDur(AnimTime.INDEFINITE);
    ctn.setNodeType(STTLTimeNodeType.TIMING_ROOT);

    // appends main sequence and interactive sequences
    CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
    ctn.addChild(childTnLst);
    // null when there are no shapeless items; it then draws no id, and the first interactive
    // sequence's cTn takes id 2 instead.
    CTTLTimeNodeSequence mainSequence = createMainSequence();
    if (mainSequence != null)
      childTnLst.addChild(mainSequence); // append main sequence

    // The call order fixes the child order: main sequence, media for shapeless items, interactive
    // sequences, then media for shape items. addedShapeIds is shared by both media calls, so a
    // media shape named in both lists gets only the first node.
    appendShapeEffects(childTnLst, nonShapeItems); // Append media nodes for
                                                   // items without a target
                                                   // shape

    appendInteractiveSequences(childTnLst); // append interactive sequence
    appendShapeEffects(childTnLst, shapeItems); // Append media nodes for
                                                // shape targeted items

    par.addChild(ctn);
    rootList.addChild(par); // add parallel root container
    return rootList;
  }

  /** ids of shapes whose media nodes were already appended */
  private LinkedList addedShapeIds = new LinkedList();
  /**
   * For each item, resolves its shape, directly or by getShapeId for shapeless items, and appends
   * at most one audio or video node per MediaAutoShape. The id is recorded even when
   * createMediaElement returns null, so that shape is not tried again.
   */
  private void appendShapeEffects(CTTimeNodeList childTnLst, LinkedList items) {
    if (items.size() == 0)
      return;

    //loop through
    for (Iterator iter = items.iterator(); iter.hasNext();) {
      SlideTimingContext ctx = (SlideTimingContext) iter.next();
      Shape2 shape = null; 
      if (ctx.getShape() != null) shape = ctx.getShape();
      else shape = findElementById(new Long(ctx.getShapeId())); // look the shape up by id
      
      // instanceof is false for null, so a failed lookup is skipped along with non-media shapes;
      // ids are boxed with Long.valueOf so contains compares them by value.
      if (!(shape instanceof MediaAutoShape) || addedShapeIds.contains(Long.valueOf(shape.getId())))
        continue;

      DocElement docElement = createMediaElement(((MediaAutoShape) shape)
          .getMediaTypeName(), Long.valueOf(shape.getId()));
      if (docElement != null)
        childTnLst.addChild(docElement); // We've got a viable element, add it

      addedShapeIds.add(Long.valueOf(shape.getId()));
    }
  }
  
  /**
   * Looks the shape up again by id and chooses the node by media type name. It returns null for
   * any name other than audio or video, or when the id does not belong to a MediaAutoShape.
   * Repeat-until-next-click starts as true and stays true only when the display percent is absent
   * or 0; a display percent of 50 gives false.
   */
  private DocElement createMediaElement(String mediaNodeName, Long id) {
    Shape2 shape = findElementById(id);
    boolean repeatUntilNextClick = true;
    if (shape instanceof MediaAutoShape) {
      Integer displayPercent = ((MediaAutoShape)shape).getDisplayPercent();
      if (displayPercent != null) {
        repeatUntilNextClick = displayPercent.intValue() == 0;
      }
      if (mediaNodeName.equals("audio")) {
        boolean audioRewindOnEnd = ((MediaAutoShape)shape).isRewindOnEnd();
        return SlideTimingNodeFactory2.buildAudioNode((MediaAutoShape)shape, repeatUntilNextClick, audioRewindOnEnd, this);
      }
      else if (mediaNodeName.equals("video")) {
        boolean fullScreen = ((MediaAutoShape)shape).isFullScreen();
        boolean videoRewindOnEnd = ((MediaAutoShape)shape).isRewindOnEnd();
        return SlideTimingNodeFactory2.buildVideoNode((MediaAutoShape)shape, repeatUntilNextClick, fullScreen, videoRewindOnEnd, this);
      }
    }
    return null;
  }
  
  /**
   * Linear scan of the slide's shape list comparing unboxed ids; returns the first match, or null.
   */
  private Shape2 findElementById(Long id) {
    IShapeList list = slide.getShapeList();
    for (int i=0; i<list.getShapeCount(); i++) {
      Shape2 s = list.getShape(i);
      if (s.getId()==id.longValue()) {
        return s;
      }
    }
    return null;
  }

  /**
   * Adds an interactive sequence timing node for each run of items that share
   * the same target shape
   */
  private void appendInteractiveSequences(CTTimeNodeList childTnLst) {
    // Nothing to group when every item was shapeless.
    if (shapeItems.size() == 0)
      return;

    // create a list of start and end indexes to shape animation items in
    // allItems
    LinkedList ranges = new LinkedList();
    Shape2 shape = null;
    // Records the index where each run of equal shapes begins. For shapes A, A, B, A the starts
    // are 0, 2 and 3, and the sentinel adds 4, giving ranges 0..1, 2..2 and 3..3. A shape that
    // reappears after another shape therefore gets a second sequence.
    for (int i = 0; i < shapeItems.size(); i++) {
      SlideTimingContext ctx = (SlideTimingContext) shapeItems.get(i);

      // if shape === null then this is the first item
      if (shape == null) {
        shape = ctx.getShape();
        // no need to store end range because it is one item. So ranges entry
        // looks like start,start.
        ranges.add(new Integer(i));
      } else if (shape.equals(ctx.getShape()) == false) {
        shape = ctx.getShape();
        ranges.add(new Integer(i));
      }

    }
    // Sentinel, so the last run's end can be computed as the next start minus one.
    ranges.add(new Integer(shapeItems.size()));

    // create interactive sequence time node from each range.
    for (int i = 0; i < ranges.size() - 1; i++) {
      // end is inclusive: the next start minus one.
      CTTLTimeNodeSequence iSeq = createInteractiveSequence(
          ((Integer) ranges.get(i)).intValue(),
          ((Integer) ranges.get(i + 1)).intValue() - 1);
      if (iSeq != null)
        childTnLst.addChild(iSeq);
    }
  }

  /**
   * creates interactive sequence time node. Return null if there is nothing in
   * effect sequence
   */
  private CTTLTimeNodeSequence createInteractiveSequence(int start, int end) {
    // create and setup sequence
    Long id = null;
    // The sequence's children end up as cTn and then nextCondLst, both aimed at the shape of the
    // range's first item; every item in the range has an equal shape by construction.
    CTTLTimeNodeSequence seq = new CTTLTimeNodeSequence("seq");
    seq.setConcurrent(new Boolean(true));
    seq.setNextAction(STTLNextActionType.SEEK);

    // create cNt and set up
    CTTLCommonTimeNodeData ctn = new CTTLCommonTimeNodeData("cTn");
    // Drawn before the effect groups are built, so this id is lower than theirs; it is used up
    // even when null is returned.
    id = nextId();
    ctn.setId(id);
    seq.addChild(ctn);

    ctn.setRestart(STTLTimeNodeRestartType.WHEN_NOT_ACTIVE);
    ctn.setFill(STTLTimeNodeFillType.HOLD);
    ctn.setEvtFilter("cancelBubble");
    ctn.setNodeType(STTLTimeNodeType.INTERACTIVE_SEQUENCE);

    long targetShapeID = ((SlideTimingContext) shapeItems.get(start))
        .getShape().getId();
    // StartCondLst
    CTTLTimeConditionList startCond = createStartCondition(targetShapeID);
    ctn.addChild(startCond);
    // EndSync
    CTTLTimeCondition endSync = createEndSyncCondition();
    ctn.addChild(endSync);

    // Create effect sequence, if needed
    CTTimeNodeList effectSequence = new CTTimeNodeList("childTnLst");
    // start and end are inclusive indices into shapeItems.
    appendEffectGroups(effectSequence, start, end);

    // no effects, no sequence
    if (effectSequence.getChildren().size() == 0)
      return null;

    // appends effectSequence
    ctn.addChild(effectSequence);
    // Uses the same click-on-shape target as the start condition, but is attached to the seq
    // rather than to its cTn.
    CTTLTimeConditionList nextCondList = createNextCondition(targetShapeID);
    seq.addChild(nextCondList);
    return seq;
  }

  /**
   * Builds a nextCondLst holding one condition that fires on a click, with zero delay, on the
   * shape with targetShapeID; apart from the element name it matches createStartCondition.
   */
  private CTTLTimeConditionList createNextCondition(long targetShapeID) {

    // Setup condition
    CTTLTimeConditionList conditionList = new CTTLTimeConditionList(
        "nextCondLst");
    CTTLTimeCondition cond = new CTTLTimeCondition("cond");
    conditionList.addChild(cond);
    cond.setEvt(STTLTriggerEvent.ON_CLICK);
    cond.setDelay(AnimTime.ZERO);
    CTTLTimeTargetElement targetElement = new CTTLTimeTargetElement(
        "tgtEl");
    cond.addChild(targetElement);
    CTTLShapeTargetElement shapeTarget = new CTTLShapeTargetElement(
        "spTgt");
    targetElement.setShapeTarget(shapeTarget);
    shapeTarget.setSpid(new Long(targetShapeID));
    return conditionList;
  }

  /** appends effect groups from start to end in
   * shapeItems (shape targeted effects)
   * @param effectSequence
   * @param start
   * @param end
   */
  private void appendEffectGroups(CTTimeNodeList effectSequence, int start,
      int end) {
    CTTimeNodeList effectGroup = null;
    CTTimeNodeList withList = null;
    // Each item goes into an inner par (withList) inside an outer group (effectGroup). A
    // with-previous item joins the current inner list. An after-previous item opens a new inner
    // par in the current outer group, delayed by computeAfterDelay. Any other type opens a new
    // outer group. Example: click, with, after, click gives group 1 = [inner at delay 0: items 0
    // and 1; inner at the after delay: item 2] and group 2 = [item 3]. A later with-previous item
    // joins the after item's inner list, because withList points there.
    for (int i = start; i <= end; i++) {
      SlideTimingContext ctx = (SlideTimingContext) shapeItems.get(i);
      STTLTimeNodeType triggerType = mapTriggerToNodeType(ctx
          .getTriggerType());
      if (triggerType.equals(STTLTimeNodeType.WITH_EFFECT)) {
        if (withList != null) {
          withList.addChild(createEffectNode(ctx));
        } else {
          // Reached only for the first item of the range, since every branch leaves withList set;
          // a with-previous item then starts a group just as a click item would.
          effectGroup = createEffectGroup(effectSequence,
              STTLTimeNodeFillType.HOLD, AnimTime.ZERO);
          withList = createEffectGroup(effectGroup,
              STTLTimeNodeFillType.HOLD, AnimTime.ZERO);
          withList.addChild(createEffectNode(ctx));
          // i indexes the whole of shapeItems, so this holds only for the first item of the first
          // range; it adds a begin trigger on time node id 2 to the group just created.
          if (i == 0) {
            addStartTrigger(effectSequence);
          }
        }
      } else if (triggerType.equals(STTLTimeNodeType.AFTER_EFFECT)) {
        if (effectGroup != null) {
          // The index is into the whole shapeItems list.
          long afterDuration = computeAfterDelay(i, shapeItems);
          withList = createEffectGroup(effectGroup,
              STTLTimeNodeFillType.HOLD, new AnimTime(afterDuration));
          withList.addChild(createEffectNode(ctx));
        } else {
          effectGroup = createEffectGroup(effectSequence,
              STTLTimeNodeFillType.HOLD, AnimTime.ZERO);
          withList = createEffectGroup(effectGroup,
              STTLTimeNodeFillType.HOLD, AnimTime.ZERO);
          withList.addChild(createEffectNode(ctx));
          if (i == 0) {
            addStartTrigger(effectSequence);
          }
        }
      } else { // create new withList
        // A click item always starts a new outer group with a zero start delay.
        effectGroup = createEffectGroup(effectSequence,
            STTLTimeNodeFillType.HOLD, AnimTime.ZERO);
        withList = createEffectGroup(effectGroup, STTLTimeNodeFillType.HOLD,
            AnimTime.ZERO);
        withList.addChild(createEffectNode(ctx));
      }
    }
  }

  /**
   * Builds an endSync on the END event of all runtime nodes (rtn ALL) with zero delay; only
   * interactive sequences use it.
   */
  private CTTLTimeCondition createEndSyncCondition() {
    CTTLTimeCondition endTrigger = new CTTLTimeCondition("endSync");
    endTrigger.setEvt(STTLTriggerEvent.END);
    endTrigger.setDelay(AnimTime.ZERO);
    CTTLTriggerRuntimeNode rtNode = new CTTLTriggerRuntimeNode("rtn");
    endTrigger.addChild(rtNode);
    rtNode.setRuntimeNode(STTLTriggerRuntimeNode.ALL);
    return endTrigger;
  }

  /** creates StartCondition (condition list) */
  private CTTLTimeConditionList createStartCondition(long targetShapeID) {
    // StartCondLst
    CTTLTimeConditionList startCond = new CTTLTimeConditionList(
        "stCondLst");
    // One on-click condition with zero delay, aimed at the shape id through tgtEl and spTgt.
    CTTLTimeCondition cond = new CTTLTimeCondition("cond");
    startCond.addChild(cond);
    cond.setEvt(STTLTriggerEvent.ON_CLICK);
    cond.setDelay(AnimTime.ZERO);
    CTTLTimeTargetElement targetElement = new CTTLTimeTargetElement(
        "tgtEl");
    cond.addChild(targetElement);
    CTTLShapeTargetElement shapeTarget = new CTTLShapeTargetElement(
        "spTgt");
    targetElement.setShapeTarget(shapeTarget);
    shapeTarget.setSpid(new Long(targetShapeID));
    return startCond;
  }

  /**
   * adds an on-begin start trigger referring to time node 2 to the first
   * effect group of the given list
   * 
   * @param timeNodeList
   */
  private void addStartTrigger(CTTimeNodeList timeNodeList) {
    // Takes the par found by name in the list and its cTn, which is the group createEffectGroup
    // has just added at the one call site. It then appends to the list that getStCondLst returns,
    // so the group holds both its delay condition and this on-begin one.
    CTTLCommonTimeNodeData rootCtn = (CTTLCommonTimeNodeData) ((CTTLTimeNodeParallel) timeNodeList
        .getChildByName("par")).getChildByName("cTn");
    CTTLTimeConditionList stCondLst = rootCtn.getStCondLst();
    CTTLTimeCondition stCond = new CTTLTimeCondition("cond");
    stCondLst.addChild(stCond);
    stCond.setEvt(STTLTriggerEvent.ON_BEGIN);
    stCond.setDelay(AnimTime.ZERO);
    CTTLTriggerTimeNodeID trigger = new CTTLTriggerTimeNodeID("tn");
    stCond.setTn(trigger);
    // Id 2 is the value nextId gives the main sequence cTn when one exists, since the root takes
    // 1; it is fixed here, not looked up.
    trigger.setTimeNodeId(new Long(2));
  }

  /**
   * Returns null, without drawing an id, when every item had a shape. Otherwise the seq's children
   * are cTn, prevCondLst and nextCondLst, and the effect list is filled before the conditions are
   * added.
   */
  private CTTLTimeNodeSequence createMainSequence() {
    if (nonShapeItems.size() == 0)
      return null;

    CTTLTimeNodeSequence seq = new CTTLTimeNodeSequence("seq");
    seq.setConcurrent(new Boolean(true));
    seq.setNextAction(STTLNextActionType.SEEK);

    CTTLCommonTimeNodeData mainCTN = new CTTLCommonTimeNodeData("cTn");
    mainCTN.setId(nextId());
    mainCTN.setDur(AnimTime.INDEFINITE);
    mainCTN.setNodeType(STTLTimeNodeType.MAIN_SEQUENCE);
    seq.addChild(mainCTN);

    CTTimeNodeList mainEffectSequence = new CTTimeNodeList("childTnLst");
    appendMainEffects(mainEffectSequence);
    mainCTN.addChild(mainEffectSequence);
    addSequenceConditions(seq);

    return seq;
  }

  /**
   * appends main effects in nonShapeItems to mainEffectSequence
   * 
   * @param mainEffectSequence
   *          list to append to
   */
  private void appendMainEffects(CTTimeNodeList mainEffectSequence) {
    // Groups the items as appendEffectGroups does, but over nonShapeItems, and each outer group's
    // start delay is INDEFINITE rather than zero. Inner pars still start at zero or at the
    // computed after-previous delay.
    CTTimeNodeList effectGroup = null;
    CTTimeNodeList withList = null;
    for (int i = 0; i < nonShapeItems.size(); i++) {
      SlideTimingContext ctx = (SlideTimingContext) nonShapeItems.get(i);
      STTLTimeNodeType triggerType = mapTriggerToNodeType(ctx
          .getTriggerType());
      if (triggerType.equals(STTLTimeNodeType.WITH_EFFECT)) {
        if (withList != null) {
          withList.addChild(createEffectNode(ctx));
        } else {
          effectGroup = createEffectGroup(mainEffectSequence,
              STTLTimeNodeFillType.HOLD, AnimTime.INDEFINITE);
          withList = createEffectGroup(effectGroup,
              STTLTimeNodeFillType.HOLD, AnimTime.ZERO);
          withList.addChild(createEffectNode(ctx));
          // Here i == 0 is simply the first shapeless item, so only a leading with- or
          // after-previous item gets the start trigger.
          if (i == 0) {
            addStartTrigger(mainEffectSequence);
          }
        }
      } else if (triggerType.equals(STTLTimeNodeType.AFTER_EFFECT)) {
        if (effectGroup != null) {
          long afterDuration = computeAfterDelay(i, nonShapeItems);
          withList = createEffectGroup(effectGroup,
              STTLTimeNodeFillType.HOLD, new AnimTime(afterDuration));
          withList.addChild(createEffectNode(ctx));
        } else {
          effectGroup = createEffectGroup(mainEffectSequence,
              STTLTimeNodeFillType.HOLD, AnimTime.INDEFINITE);
          withList = createEffectGroup(effectGroup,
              STTLTimeNodeFillType.HOLD, AnimTime.ZERO);
          withList.addChild(createEffectNode(ctx));

          if (i == 0) {
            addStartTrigger(mainEffectSequence);
          }
        }
      } else { // create new withList
        effectGroup = createEffectGroup(mainEffectSequence,
            STTLTimeNodeFillType.HOLD, AnimTime.INDEFINITE);
        withList = createEffectGroup(effectGroup, STTLTimeNodeFillType.HOLD,
            AnimTime.ZERO);
        withList.addChild(createEffectNode(ctx));
      }
    }

  }

  /** computes after effect delay: while the item at index is 'after
   * previous', adds the delay and duration of the item before it and steps
   * back
   */
  private long computeAfterDelay(int index, LinkedList items) {
    // Example: click (delay 0, duration 2000), after (delay 300, duration 1000), after.
    // computeAfterDelay(2) adds item 1 to reach 1300, sees that item 1 is still after-previous,
    // adds item 0 to reach 3300, and stops at index 0. A media-call predecessor adds only its
    // media duration, not its delay.
    long afterDuration = 0;
    while (index > 0
        && ((SlideTimingContext) items.get(index)).getTriggerType() == TriggerType.AfterPrevious) {
      index--;
      SlideTimingContext ctx = (SlideTimingContext) items.get(index);
      // Add effect length and delay to afterDuration
      if (ctx.getPresetClass() == AnimationCategory.MediaCall) {
        afterDuration += ctx.getMediaDuration();
      } else {
        afterDuration = afterDuration + ctx.getDelay()
            + ctx.getDuration().getMillis();
      }
    }
    return afterDuration;
  }

  /**
   * creates effect group for container and sets fill and delay
   * 
   * @param container
   *          container for effect group
   * @param fill
   *          Fill for the effect group
   * @param delay
   *          Delay of the start condition
   */
  private CTTimeNodeList createEffectGroup(DocElement container,
      STTLTimeNodeFillType fill, AnimTime delay) {
    // create effect group
    CTTLTimeNodeParallel parGroup = new CTTLTimeNodeParallel("par");
    // Builds par, then cTn holding stCondLst (one cond carrying the delay) and childTnLst,
    // attaches the par to container, and returns that childTnLst for callers to fill. A null fill
    // or delay leaves that attribute unset; each call draws one id.
    CTTLCommonTimeNodeData ctnGroup = new CTTLCommonTimeNodeData(
        "cTn");
    ctnGroup.setId(nextId());
    if (fill != null) {
      ctnGroup.setFill(fill);
    }
    CTTLTimeConditionList stCondLst = new CTTLTimeConditionList(
        "stCondLst");
    CTTLTimeCondition stCond = new CTTLTimeCondition("cond");
    if (delay != null) {
      stCond.setDelay(delay);
    }
    stCondLst.appendChild(stCond);

    CTTimeNodeList effList = new CTTimeNodeList("childTnLst");

    // hook up parGroup
    parGroup.addChild(ctnGroup);
    // hook up stCondLst
    ctnGroup.addChild(stCondLst);
    // hook up effList
    ctnGroup.addChild(effList);
    // hook up parGroup to container
    container.addChild(parGroup);

    return effList;
  }

  /**
   * Adds previous and next conditions to the sequence after its cTn, each with zero delay and an
   * empty sldTgt slide target.
   */
  private void addSequenceConditions(CTTLTimeNodeSequence seq) {
    // prevCondLst
    CTTLTimeConditionList prevCondLst = new CTTLTimeConditionList(
        "prevCondLst");
    CTTLTimeCondition prevCond = new CTTLTimeCondition("cond");
    prevCond.setEvt(STTLTriggerEvent.ON_PREVIOUS);
    prevCond.setDelay(AnimTime.ZERO);
    CTTLTimeTargetElement tgtEl = new CTTLTimeTargetElement(
        "tgtEl");
    tgtEl.setSlideTarget(new CTEmpty("sldTgt"));
    prevCond.setTgtEl(tgtEl);
    prevCondLst.appendChild(prevCond);

    // nextCondLst
    CTTLTimeConditionList nextCondLst = new CTTLTimeConditionList(
        "nextCondLst");
    CTTLTimeCondition nextCond = new CTTLTimeCondition("cond");
    nextCond.setEvt(STTLTriggerEvent.ON_NEXT);
    nextCond.setDelay(AnimTime.ZERO);
    // A new tgtEl, so the two conditions do not share one element.
    tgtEl = new CTTLTimeTargetElement("tgtEl");
    tgtEl.setSlideTarget(new CTEmpty("sldTgt"));
    nextCond.setTgtEl(tgtEl);
    nextCondLst.appendChild(nextCond);

    // hook up prevCondList & nextCondList
    seq.addChild(prevCondLst);
    seq.addChild(nextCondLst);
  }

  /**
   * Dispatches on the preset class to the factory. It returns null for a media call whose shape id
   * is not on the slide, and for any preset class without a case. When the context has sub info,
   * the factory's extra time node list is added under the node's cTn.
   */
  private CTTLTimeNodeParallel createEffectNode(SlideTimingContext ctx) {
    CTTLTimeNodeParallel timeNode = null;
    switch (ctx.getPresetClass()) {
      case Entrance:
        timeNode = SlideTimingNodeFactory.createEntranceNode(ctx, this);
          break;
                  
      case Emphasis:
          timeNode = SlideTimingNodeFactory.createEmphasisNode(ctx, this);
          break;

      case Exit:
          timeNode = SlideTimingNodeFactory.createExitNode(ctx, this);
          break;

      case MotionPaths:
          timeNode = SlideTimingNodeFactory.createMotionPathNode(ctx, this);
          break;

      case MediaCall:
          // findShapeById casts the first shape with that id to MediaAutoShape.
          MediaAutoShape shape = findShapeById(new Long(ctx.getShapeId()));
          if (shape!=null) {
            timeNode = SlideTimingNodeFactory.createNodeFromDrawing(ctx, shape, this);
          }
          break;
    }
    if (timeNode != null) {
      if (ctx.getSubInfo() != null) {
        // slide.getContainer() is cast to Presentation, so this path needs the slide to belong to
        // a Presentation.
        CTTimeNodeList timingNodeList = SlideTimingNodeFactory
            .createTimeNodeList(ctx, timeNode, ((Presentation) slide.getContainer()).getNotesShapes());
        if (timingNodeList != null) {
          timeNode
              .getCommonTimeNodeData().addChild(timingNodeList);
        }
      }
    }

    return timeNode;
  }

  /**
   * OnClick, WithPrevious and AfterPrevious map to the click, with and after node types; any other
   * value leaves the result null.
   */
  private STTLTimeNodeType mapTriggerToNodeType(TriggerType triggerType) {
    STTLTimeNodeType nodeType = null;
    switch (triggerType) {
      case OnClick:
        nodeType = STTLTimeNodeType.CLICK_EFFECT;
        break;

      case WithPrevious:
        nodeType = STTLTimeNodeType.WITH_EFFECT;
        break;

      case AfterPrevious:
        nodeType = STTLTimeNodeType.AFTER_EFFECT;
        break;
    }

    return nodeType;
  }

  /**
   * Works like findElementById but casts the match to MediaAutoShape; returns null when no shape
   * has the id.
   */
  private MediaAutoShape findShapeById(Long id) {
    MediaAutoShape mediaShape = null;
    IShapeList list = slide.getShapeList();
    for (int i=0; i<list.getShapeCount(); i++) {
      Shape2 s = list.getShape(i);
      if (s.getId()==id.longValue()) {
        mediaShape = (MediaAutoShape)s;
        break;
      }
    }
    return mediaShape;
  }

  /**
   * Increments first and stores a new Long, so consecutive calls return 1, 2, 3 and so on; it is
   * public, and this builder is passed to the factory methods.
   */
  public Long nextId() {
    return idCounter = new Long(idCounter.longValue()+1);
  }
}

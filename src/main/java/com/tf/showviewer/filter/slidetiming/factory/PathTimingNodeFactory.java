/*
 * Builds the timing subtree for a motion-path effect on one shape, taking every setting from a
 * SlideTimingContext. The outer 'par' node's cTn carries the preset, fill, trigger type, repeat
 * count and start delay. Its childTnLst holds one animMotion behavior whose own cTn sets the
 * duration, HOLD fill and, for a backward direction, a negative speed. The behavior targets the
 * context's shape and lists ppt_x and ppt_y as the animated attributes. Ids come from
 * treeBuilder.nextId() in the order nodes are built.
 */
package com.tf.showviewer.filter.slidetiming.factory;

import com.tf.showviewer.doc.anim.AnimPercentage;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTTLAnimateMotionBehavior;
import com.tf.showviewer.doc.anim.CTTLBehaviorAttributeNameList;
import com.tf.showviewer.doc.anim.CTTLCommonBehaviorData;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLShapeTargetElement;
import com.tf.showviewer.doc.anim.CTTLTimeCondition;
import com.tf.showviewer.doc.anim.CTTLTimeConditionList;
import com.tf.showviewer.doc.anim.CTTLTimeNodeParallel;
import com.tf.showviewer.doc.anim.CTTLTimeTargetElement;
import com.tf.showviewer.doc.anim.CTTimeNodeList;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.STTLAnimateMotionBehaviorOrigin;
import com.tf.showviewer.doc.anim.STTLAnimateMotionPathEditMode;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.doc.anim.STTLTimeNodePresetClassType;
import com.tf.showviewer.doc.anim.STTLTimeNodeType;
import com.tf.showviewer.doc.anim.StringElement;
import com.tf.showviewer.filter.slidetiming.SlideTimingContext;
import com.tf.showviewer.filter.slidetiming.TimingTreeBuilder;
import com.tf.showviewer.filter.slidetiming.type.EffectDirection;

import java.util.LinkedList;
import java.util.List;

/**
 * Stateless; every method is static and each call builds a fresh tree.
 */
public class PathTimingNodeFactory
{
     /**
      * Returns a new 'par' node for the given path string, which is passed unchanged to the motion
      * behavior; accel and decel on the outer cTn are both fixed at 50000.
      */
     public static CTTLTimeNodeParallel buildPathParallelNode(SlideTimingContext context, String path, TimingTreeBuilder treeBuilder)
     {
         CTTLTimeNodeParallel timeNodeParallel = new CTTLTimeNodeParallel("par");

         // Called before the motion behavior is built, so this cTn draws its id before the inner
         // cTn does.
         CTTLCommonTimeNodeData commonTimeNodeData = buildPathTimeNodeData(context, Integer.valueOf(50000), Integer.valueOf(50000), treeBuilder);
         timeNodeParallel.setCommonTimeNodeData(commonTimeNodeData);

         CTTimeNodeList tnLst = new CTTimeNodeList("childTnLst");
         // The child list hangs under the outer cTn, not directly under the 'par' node.
         commonTimeNodeData.addChild((DocElement) tnLst);

         // Uses LAYOUT origin and RELATIVE edit mode, with empty point types.
         CTTLAnimateMotionBehavior motionBehavior =
                 buildAnimateMotionBehavior(context, STTLAnimateMotionBehaviorOrigin.LAYOUT,
                     STTLAnimateMotionPathEditMode.RELATIVE, path, "", treeBuilder);

         tnLst.addChild(motionBehavior);

         return timeNodeParallel;
     }
     
     private static CTTLAnimateMotionBehavior buildAnimateMotionBehavior(SlideTimingContext context, STTLAnimateMotionBehaviorOrigin origin,
             STTLAnimateMotionPathEditMode pathEditMode, String path, String pointEditTypes, TimingTreeBuilder treeBuilder)
     {
         CTTLAnimateMotionBehavior motionBehavior = new CTTLAnimateMotionBehavior("animMotion");
         motionBehavior.setOrigin(origin);
         motionBehavior.setPath(path);
         motionBehavior.setPathEditMode(pathEditMode);
         motionBehavior.setPointTypes(pointEditTypes);

         // cBhvr
         CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
         motionBehavior.addChild(cBhvr);
         // Stays null for any direction other than Backward, so buildPathTimeNodeWithFill leaves
         // speed unset.
         AnimPercentage speed = null;

         if(context.getDirection() == EffectDirection.Backward){
             speed = AnimPercentage.ofValue(-100000);
         }

         // No accel or decel here; duration is the context duration value and fill is always HOLD.
         CTTLCommonTimeNodeData cTn = buildPathTimeNodeWithFill(new AnimTime(context.getDuration().getValue()), null, null, STTLTimeNodeFillType.HOLD, speed, treeBuilder);
         CTTLTimeTargetElement tgtEl = buildShapeTarget(Long.valueOf(context.getShapeId()));

         cBhvr.addChild(cTn);
         cBhvr.addChild(tgtEl);

         //handle attrNameList
         List<String> attrNameList = new LinkedList<String>();
         // The motion is applied to both the x and y attributes, in that order.
         attrNameList.add("ppt_x");
         attrNameList.add("ppt_y");

         CTTLBehaviorAttributeNameList attrNameLst = buildAttributeNameList(attrNameList);
         cBhvr.setAttributeNameList(attrNameLst);

         return motionBehavior;
     }
     
     /**
      * Fills the outer cTn: fill is REMOVE when the context asks for it, otherwise HOLD; a null
      * accel or decel is skipped, and the start condition carries the context delay.
      */
     private static CTTLCommonTimeNodeData buildPathTimeNodeData(SlideTimingContext context, Integer accel, Integer decel, TimingTreeBuilder treeBuilder)
     {
         CTTLCommonTimeNodeData timeNodeData = new CTTLCommonTimeNodeData("cTn");
         // id
         timeNodeData.setId(treeBuilder.nextId());
         
         if (context.isRemoveFill()) {
             timeNodeData.setFill(STTLTimeNodeFillType.REMOVE);
         } else {
             timeNodeData.setFill(STTLTimeNodeFillType.HOLD);
         }

         // preset[id, class, subtype]
         timeNodeData.setPresetId(Integer.valueOf(context.getPresetId()));
         timeNodeData.setPresetClass(STTLTimeNodePresetClassType.PATH);
         // The preset subtype is the numeric value of the context direction.
         timeNodeData.setPresetSubtype(Integer.valueOf(context.getDirection().getValue()));

         if (accel != null) {
             timeNodeData.setAccel(AnimPercentage.ofValue(accel.intValue()));
         }
         if (decel != null) {
             timeNodeData.setDecel(AnimPercentage.ofValue(decel.intValue()));
         }
         
         // nodeType
         STTLTimeNodeType nodeType = null;
         // A trigger whose slot in the map is 0 falls to default, so nodeType stays null and
         // setNodeType receives null.
         switch (PathTimingEnumMap.triggerMap[context.getTriggerType().ordinal()])
         {
         case 1:
             nodeType = STTLTimeNodeType.CLICK_EFFECT;
             break;
         case 2:
             nodeType = STTLTimeNodeType.WITH_EFFECT;
             break;
         case 3:
             nodeType = STTLTimeNodeType.AFTER_EFFECT;
             break;
         default:
             break;
         }
         timeNodeData.setNodeType(nodeType);

         // repeatCount
         switch (PathTimingEnumMap.durationMap[context.getRepeatCount().ordinal()])
         {
         // None adds no repeatCount; a slot of 0 also matches no case and likewise leaves it
         // unset.
         case 1:
             break;
         // Counts are stored times 1000: Count3 maps to case 4 and gives AnimTime(3000), Count10
         // maps to case 7 and gives 10000.
         case 2:
             timeNodeData.setRepeatCount(new AnimTime(1000L));
             break;
         case 3:
             timeNodeData.setRepeatCount(new AnimTime(2000L));
             break;
         case 4:
             timeNodeData.setRepeatCount(new AnimTime(3000L));
             break;
         case 5:
             timeNodeData.setRepeatCount(new AnimTime(4000L));
             break;
         case 6:
             timeNodeData.setRepeatCount(new AnimTime(5000L));
             break;
         case 7:
             timeNodeData.setRepeatCount(new AnimTime(10000L));
             break;
         // UntilNextClick and UntilEndofSlide both repeat indefinitely.
         case 8:
             timeNodeData.setRepeatCount(AnimTime.INDEFINITE);
             break;
         case 9:
             timeNodeData.setRepeatCount(AnimTime.INDEFINITE);
             break;
         }

         // stCondLst
         CTTLTimeConditionList stCondLst = buildStartConditions(new AnimTime(context.getDelay()));
         timeNodeData.addChild((DocElement) stCondLst);

         return timeNodeData;
     }
     
     /**
      * Every argument may be null and then its attribute is left unset, but an id is always drawn
      * from the tree builder.
      */
     private static CTTLCommonTimeNodeData buildPathTimeNodeWithFill(AnimTime dur, AnimPercentage accel, AnimPercentage decel, STTLTimeNodeFillType fillTyp, AnimPercentage spd, TimingTreeBuilder treeBuilder)
     {
         CTTLCommonTimeNodeData ctn = new CTTLCommonTimeNodeData("cTn");

         // id
         ctn.setId(treeBuilder.nextId());

         if (fillTyp != null) {
             ctn.setFill(fillTyp);
         }

         if (dur != null) {
             ctn.setDur(dur);
         }

         if (accel != null) {
             ctn.setAccel(accel);
         }
         if (decel != null) {
             ctn.setDecel(decel);
         }
         if (spd != null) {
             ctn.setSpd(spd);
         }

         return ctn;
     }
     
     /**
      * One condition carrying only a delay, with no event or target.
      */
     private static CTTLTimeConditionList buildStartConditions(AnimTime delay)
     {
         CTTLTimeConditionList stCondLst = new CTTLTimeConditionList("stCondLst");
         CTTLTimeCondition cond = new CTTLTimeCondition("cond");

         // delay
         cond.setDelay(delay);

         stCondLst.appendChild(cond);

         return stCondLst;
     }
     
     /**
      * Wraps an spTgt with the given shape id inside a tgtEl.
      */
     private static CTTLTimeTargetElement buildShapeTarget(Long spid)
     {
         CTTLTimeTargetElement tgtEl = new CTTLTimeTargetElement("tgtEl");
         CTTLShapeTargetElement spTgt = new CTTLShapeTargetElement("spTgt");

         // spid
         spTgt.setSpid(spid);

         tgtEl.addChild(spTgt);

         return tgtEl;
     }
     
     /**
      * One attrName element per list entry, in list order; an empty list yields an empty
      * attrNameLst.
      */
     private static CTTLBehaviorAttributeNameList buildAttributeNameList(List<String> attributes)
     {
         CTTLBehaviorAttributeNameList attrNameLst = new CTTLBehaviorAttributeNameList("attrNameLst");

         for (String value : attributes) {
             StringElement attrName = new StringElement("attrName");
             if (attributes != null)
                 attrName.setText(value);
             attrNameLst.appendChild(attrName);
         }
         return attrNameLst;
     }

}

package com.tf.showviewer.filter.slidetiming.factory;

import com.tf.showviewer.doc.anim.AnimPercentage;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTTLAnimateBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateEffectBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateRotationBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateScaleBehavior;
import com.tf.showviewer.doc.anim.CTTLBehaviorAttributeNameList;
import com.tf.showviewer.doc.anim.CTTLCommonBehaviorData;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLPoint;
import com.tf.showviewer.doc.anim.CTTLSetBehavior;
import com.tf.showviewer.doc.anim.CTTLTimeAnimateValueList;
import com.tf.showviewer.doc.anim.CTTLTimeCondition;
import com.tf.showviewer.doc.anim.CTTLTimeConditionList;
import com.tf.showviewer.doc.anim.CTTLTimeNodeParallel;
import com.tf.showviewer.doc.anim.CTTLTimeTargetElement;
import com.tf.showviewer.doc.anim.CTTimeNodeList;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorCalcMode;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorValueType;
import com.tf.showviewer.doc.anim.STTLAnimateEffectTransition;
import com.tf.showviewer.doc.anim.STTLBehaviorAdditiveType;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.doc.anim.STTLTimeNodePresetClassType;
import com.tf.showviewer.doc.anim.STTLTimeNodeType;
import com.tf.showviewer.filter.slidetiming.SlideTimingContext;
import com.tf.showviewer.filter.slidetiming.TimingTreeBuilder;
import com.tf.showviewer.filter.slidetiming.type.EffectDirection;

public class AnimationTimingNodeFactory {
    
    public static CTTLTimeNodeParallel appear(SlideTimingContext c, TimingTreeBuilder idGen) {
        CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData ctn = createNodeData(c, null, null, idGen);
        par.setCommonTimeNodeData(ctn);
        
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        ctn.addChild(childList);
        
        CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
        
        // The two keyframes switch visibility from hidden to visible at the halfway point (50000
        // means 50% of the duration). DISCRETE mode holds each value with no blending.
        tavLst.addChild(buildTimeAnimateValue(0, null, "hidden"));
        tavLst.addChild(buildTimeAnimateValue(50000, null, "visible"));
        
        CTTLAnimateBehavior animStyle = buildAnimateBehavior(c.getShapeId(), STTLAnimateBehaviorCalcMode.DISCRETE, 
                STTLAnimateBehaviorValueType.STRING, null, 
                new AnimTime(c.getDuration().getMillis()), null, "style.visibility",
                tavLst, idGen);
        
        // The hide step starts at 1 ms with duration-1 so that it ends exactly when the animation
        // ends; with a 500 ms duration it runs from 1 to 500. HOLD keeps the shape hidden after
        // the effect finishes.
        CTTLSetBehavior setBehavior = buildSetBehavior(c.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, 
                new AnimTime(c.getDuration().getMillis()-1), null, "style.visibility", "hidden", idGen);
        
        childList.addChild(animStyle);
        childList.addChild(setBehavior);
        
        return par;
    }
    
    public static CTTLTimeNodeParallel dissolve(SlideTimingContext c, TimingTreeBuilder idGen) {
        CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData ctn = createNodeData(c, null, null, idGen);
        par.setCommonTimeNodeData(ctn);
        
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        ctn.addChild(childList);
        
        CTTLSetBehavior setBehavior = buildSetBehavior(c.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, 
                new AnimTime(c.getDuration().getMillis()-1), null, "style.visibility", "hidden", idGen);
        
        // Dissolve effect 
        CTTLAnimateEffectBehavior dissolve = createEffectBehavior(c.getShapeId(), STTLAnimateEffectTransition.OUT, "dissolve", 
                new AnimTime(c.getDuration().getMillis()), null, idGen);
        
        // The effect is added before the set step so it plays first; the set step then hides the
        // shape at the end.
        childList.addChild(dissolve);
        childList.addChild(setBehavior);
        
        return par;
    }
    
    public static CTTLTimeNodeParallel hide(SlideTimingContext c, TimingTreeBuilder idGen) {
        CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData ctn = createNodeData(c, null, null, idGen);
        par.setCommonTimeNodeData(ctn);
        
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        ctn.addChild(childList);
        
        CTTLSetBehavior setBehavior = buildSetBehavior(c.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, 
                AnimTime.ZERO, null, "style.visibility", "hidden", idGen);
        
        childList.addChild(setBehavior);
        
        return par;
    }
    public static CTTLTimeNodeParallel diamond2(SlideTimingContext c, TimingTreeBuilder idGen) {
        CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData ctn = createNodeData(c, null, null, idGen); 
        par.setCommonTimeNodeData(ctn);
        
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        ctn.addChild(childList);
        
        CTTLSetBehavior setBehavior = buildSetBehavior(c.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, 
                new AnimTime(c.getDuration().getMillis()-1), null, "style.visibility", "hidden", idGen);
        
        // 'Diamond' effect
        CTTLAnimateEffectBehavior diamond = createEffectBehavior(c.getShapeId(), STTLAnimateEffectTransition.OUT, 
                c.getDirection() == EffectDirection.In ? "diamond(in)" : "diamond(out)", 
                new AnimTime(c.getDuration().getMillis()), null, idGen);
        
        childList.addChild(diamond);
        childList.addChild(setBehavior);
        
        return par;
    }
    

    public static CTTLTimeNodeParallel zoom(SlideTimingContext c, TimingTreeBuilder idGen) {
        CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData ctn = createNodeData(c, null, null, idGen); 
        par.setCommonTimeNodeData(ctn);
        
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        ctn.addChild(childList);
        
        CTTLSetBehavior setBehavior = buildSetBehavior(c.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, 
                new AnimTime(c.getDuration().getMillis()-1), null, "style.visibility", "hidden", idGen);
        
        // The direction decides which edge of the slide the shape moves out through
        String stXFrom, stXTo, stYFrom, stYTo;
        // Any direction other than ToLeft, ToTop or ToRight moves the shape down through the
        // bottom edge.
        switch (c.getDirection()) {
        case ToLeft:
            stXFrom = "#ppt_x";
            // Positions are fractions of the slide, so 0-#ppt_w/2 puts the shape's centre half its
            // width past the left edge, fully off-slide; 1+... does the same past the right or
            // bottom edge.
            stXTo = "0-#ppt_w/2";
            stYFrom = "#ppt_y";
            stYTo = "#ppt_y"; 
            break;
        case ToTop:
            stXFrom = "#ppt_x";
            stXTo = "#ppt_x";
            stYFrom = "#ppt_y";
            stYTo = "0-#ppt_h/2";
            break;
        case ToRight:
            stXFrom = "#ppt_x";
            stXTo = "1+#ppt_w/2";
            stYFrom = "#ppt_y";
            stYTo = "#ppt_y";
            break;
        default:
            stXFrom = "#ppt_x";
            stXTo = "#ppt_x";
            stYFrom = "#ppt_y";
            stYTo = "1+#ppt_h/2";
            break;
        }
        
        CTTLTimeAnimateValueList tavLstX = new CTTLTimeAnimateValueList("tavLst");
        tavLstX.addChild(buildTimeAnimateValue(0, null, stXFrom));
        // 100000 is the end of the animation (100%), so each axis moves linearly from start to end
        // over the whole duration.
        tavLstX.addChild(buildTimeAnimateValue(100000, null, stXTo));
        CTTLAnimateBehavior animX = buildAnimateBehavior(c.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, 
                STTLBehaviorAdditiveType.BASE, new AnimTime(c.getDuration().getMillis()), null, "ppt_x", 
            tavLstX, idGen);
        
        CTTLTimeAnimateValueList tavLstY = new CTTLTimeAnimateValueList("tavLst");
        tavLstY.addChild(buildTimeAnimateValue(0, null, stYFrom));
        tavLstY.addChild(buildTimeAnimateValue(100000, null, stYTo));
        CTTLAnimateBehavior animY = buildAnimateBehavior(c.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR, STTLAnimateBehaviorValueType.NUMBER, 
                STTLBehaviorAdditiveType.BASE, new AnimTime(c.getDuration().getMillis()), null, "ppt_y", 
            tavLstY, idGen);
        
        childList.addChild(animX);
        childList.addChild(animY);
        childList.addChild(setBehavior);
        
        return par;
    }
    
    
    public static CTTLTimeNodeParallel circle2(SlideTimingContext c, TimingTreeBuilder idGen) {
        CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData ctn = createNodeData(c, null, null, idGen);
        par.setCommonTimeNodeData(ctn);
        
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        ctn.addChild(childList);
        
        CTTLAnimateEffectBehavior circle = createEffectBehavior(c.getShapeId(), STTLAnimateEffectTransition.OUT, //TODO: in효과를 내기위해서는 transition을 in으로 변경해야 하는 부분 체크 필요.
                c.getDirection() == EffectDirection.In ? "circle(in)" : "circle(out)", 
                new AnimTime(c.getDuration().getMillis()), null, idGen);
                
        CTTLSetBehavior setBehavior = buildSetBehavior(c.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, 
                new AnimTime(c.getDuration().getMillis()-1), null, "style.visibility", "hidden", idGen);
        childList.addChild(circle);
        childList.addChild(setBehavior);
        
        return par;
    }
    
    
    public static CTTLTimeNodeParallel checkerboard2(SlideTimingContext c, TimingTreeBuilder idGen) {
        CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData ctn = createNodeData(c, null, null, idGen);
        par.setCommonTimeNodeData(ctn);
        
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        ctn.addChild(childList);
        
        // Only Across chooses the across pattern; every other direction gives "down".
        CTTLAnimateEffectBehavior checkerboard = ( c.getDirection() == EffectDirection.Across) ? 
                createEffectBehavior(c.getShapeId(), 
                        STTLAnimateEffectTransition.OUT, 
                        "checkerboard(across)", new AnimTime(c.getDuration().getMillis()), null, idGen) :
                        createEffectBehavior(c.getShapeId(), STTLAnimateEffectTransition.OUT, 
                                "checkerboard(down)", new AnimTime(c.getDuration().getMillis()), null, idGen);
        
        
        CTTLSetBehavior setBehavior = buildSetBehavior(c.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, 
                new AnimTime(c.getDuration().getMillis()-1), null, "style.visibility", "hidden", idGen);
        
        
        childList.addChild(checkerboard);
        childList.addChild(setBehavior);
        
        return par;
    }
    
    
    public static CTTLTimeNodeParallel box2(SlideTimingContext c, TimingTreeBuilder idGen) {
        CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData ctn = createNodeData(c, null, null, idGen); 
        par.setCommonTimeNodeData(ctn);
        
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        ctn.addChild(childList);
        
        CTTLAnimateEffectBehavior box = c.getDirection() == EffectDirection.In ? 
                createEffectBehavior(c.getShapeId(), 
                        STTLAnimateEffectTransition.OUT, "box(in)", 
                        new AnimTime(c.getDuration().getMillis()), null, idGen) :
                            createEffectBehavior(c.getShapeId(), STTLAnimateEffectTransition.OUT, 
                                    "box(out)", new AnimTime(c.getDuration().getMillis()), null, idGen);
        
        CTTLSetBehavior setBehavior = buildSetBehavior(c.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, 
                new AnimTime(c.getDuration().getMillis()-1), null, "style.visibility", "hidden", idGen);
        
        childList.addChild(box);
        childList.addChild(setBehavior);
        
        return par;
    }
    
    public static CTTLTimeNodeParallel blinds2(SlideTimingContext c, TimingTreeBuilder idGen) {
        CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData ctn = createNodeData(c, null, null, idGen);
        par.setCommonTimeNodeData(ctn);
        
        CTTimeNodeList childList = new CTTimeNodeList("childTnLst");
        ctn.addChild(childList);
        
        // Only Vertical chooses vertical blinds; every other direction gives horizontal.
        CTTLAnimateEffectBehavior blinds = (c.getDirection() == EffectDirection.Vertical) ? 
                createEffectBehavior(c.getShapeId(), 
                        STTLAnimateEffectTransition.OUT, 
                        "blinds(vertical)", new AnimTime(c.getDuration().getMillis()), null, idGen) :
                            createEffectBehavior(c.getShapeId(), STTLAnimateEffectTransition.OUT, 
                                    "blinds(horizontal)", new AnimTime(c.getDuration().getMillis()), null, idGen);
        
        CTTLSetBehavior setBehavior = buildSetBehavior(c.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, 
                new AnimTime(c.getDuration().getMillis()-1), null, "style.visibility", "hidden", idGen);
        
        
        childList.addChild(blinds);
        childList.addChild(setBehavior);
        
        return par;
    }

    /**
     * Builds the outer timing node shared by all effects: a fresh id, fill, exit preset data,
     * trigger type, repeat count and start delay. accel and decel are percentages and are skipped
     * when null.
     */
    private static CTTLCommonTimeNodeData createNodeData(SlideTimingContext c, Integer accel, Integer decel, TimingTreeBuilder idGen){
        CTTLCommonTimeNodeData ctls = new CTTLCommonTimeNodeData("cTn");
        ctls.setId(idGen.nextId());
        // REMOVE restores the shape when the effect node ends; HOLD keeps the final state, which
        // for these effects is the hidden shape.
        ctls.setFill(c.isRemoveFill() ? STTLTimeNodeFillType.REMOVE : STTLTimeNodeFillType.HOLD);
        ctls.setPresetId(c.getPresetId());
        // Every node built here is tagged as an exit preset, so the effect methods above all
        // produce exit animations regardless of the transition they pass.
        ctls.setPresetClass(STTLTimeNodePresetClassType.EXIT);
        ctls.setPresetSubtype(c.getDirection().getPresetSubtype());
        
        if(accel != null) ctls.setAccel(AnimPercentage.ofValue(accel));
        if(decel != null) ctls.setDecel(AnimPercentage.ofValue(decel));
        
        // The node type stays null if the trigger matches none of the three cases, and setNodeType
        // is then called with null.
        STTLTimeNodeType nodeType = null;
        switch(c.getTrigger()){
        case ON_CLICK:
            nodeType = STTLTimeNodeType.CLICK_EFFECT;
            break;
        case WITH_PREVIOUS:
            nodeType = STTLTimeNodeType.WITH_EFFECT;
            break;
        case AFTER_PREVIOUS:
            nodeType = STTLTimeNodeType.AFTER_EFFECT;
            break;
        }
        ctls.setNodeType(nodeType);
        
        switch(c.getRepeat()){
        case ONCE:
            break;
        case TWICE:
            // The repeat count is stored in thousandths, so 1000 means one repeat and TWICE gives
            // 1000; ONCE sets nothing and keeps the default single play. TEN uses 10000, not 9000,
            // unlike the other counts, which are one less than their name.
            ctls.setRepeatCount(new AnimTime(1000));
            break;
        case THREE:
            ctls.setRepeatCount(new AnimTime(2000));
            break;
        case FOUR:
            ctls.setRepeatCount(new AnimTime(3000));
            break;
        case FIVE:
            ctls.setRepeatCount(new AnimTime(4000));
            break;
        case SIX:
            ctls.setRepeatCount(new AnimTime(5000));
            break;
        case TEN:
            ctls.setRepeatCount(new AnimTime(10000));
            break;
        case UNTIL_BEFORE_CLICK:
            // Both open-ended repeat modes map to the same indefinite count, so the node itself
            // does not tell them apart.
            ctls.setRepeatCount(AnimTime.INDEFINITE);
            break;
        case UNTIL_END_OF_SLIDE:
            ctls.setRepeatCount(AnimTime.INDEFINITE);
            break;
        }
        
        // The start delay is always written, even when it is zero, so every effect node carries a
        // condition list.
        ctls.addChild(buildTimeConditionList(new AnimTime(c.getDelay())));
        
        return ctls;
    }
    
    /**
     * Passes accel into the decel position of createTimeDataWithPercent, so the given percentage
     * acts as deceleration while acceleration stays unset.
     */
    private static CTTLCommonTimeNodeData createTimeData(AnimTime duration, AnimPercentage accel, 
            STTLTimeNodeFillType fill, TimingTreeBuilder b){
        return createTimeDataWithPercent(duration, null, accel, fill,b);
    }

    
    /**
     * Creates <code>CTTLCommonTimeNodeData</code> with the specified duration, accel, decel.
     */
    private static CTTLCommonTimeNodeData createTimeDataWithPercent(AnimTime duration, AnimPercentage accel, AnimPercentage decel,
            STTLTimeNodeFillType fill, TimingTreeBuilder b){
        // Null arguments leave the attribute unset, so the defaults of the node apply.
        CTTLCommonTimeNodeData ctls = new CTTLCommonTimeNodeData("cTn");
        ctls.setId(b.nextId());
        if(fill!= null) ctls.setFill(fill);
        if(duration != null) ctls.setDur(duration);
        if(accel != null) ctls.setAccel(accel);
        if(decel != null) ctls.setDecel(decel);
        
        return ctls;
    }
        
    /**
     * Creates <code>CTTLAnimateEffectBehavior</code> with the calculated duration for the 
     * specified kind.
     * The given percentage is applied as the deceleration. 
     * @param targetId ID of target shape
     * @param trans Transition
     * @param filter Effect kind expression
     * @param dur Duration
     * @param accel Percentage applied as deceleration
     * @param builder Context for ID generator
     */
    private static CTTLAnimateEffectBehavior createEffectBehavior(Long targetId, 
            STTLAnimateEffectTransition trans, String filter, AnimTime dur, 
            AnimPercentage accel,
            TimingTreeBuilder builder){
        // The accel argument is passed as decel, matching the note above.
        return createEffectBehaviorWithPercent(targetId, trans, filter, dur, null, accel, builder);
    }
    
    private static CTTLAnimateEffectBehavior createEffectBehaviorWithPercent(Long targetId, 
            STTLAnimateEffectTransition trans, String filter, AnimTime dur, 
            AnimPercentage accel, AnimPercentage decel,
            TimingTreeBuilder builder){
        
        return createEffectBehaviorTimed(targetId, trans, filter, dur, null, accel, decel, builder); 
    }
    
    private static CTTLAnimateEffectBehavior createEffectBehaviorTimed(Long targetId, 
            STTLAnimateEffectTransition trans, String filter, AnimTime duration, AnimTime delay,
            AnimPercentage accel, AnimPercentage decel, 
            TimingTreeBuilder builder){
        
        CTTLAnimateEffectBehavior effect = new CTTLAnimateEffectBehavior("animEffect");
        effect.setTransition(trans);
        effect.setFilter(filter);
        
        CTTLCommonBehaviorData cBehavior = new CTTLCommonBehaviorData("cBhvr");
        // The fill is left unset on the effect node, so the fill of the enclosing node applies.
        CTTLCommonTimeNodeData cTime = createTimeDataWithPercent(duration, accel, decel, null, builder);
        // A delay is added only when given; the plain effect helpers always pass null.
        if(delay != null)cTime.addChild(buildTimeConditionList(delay));
        CTTLTimeTargetElement target = buildTargetElement(targetId);
        cBehavior.addChild(cTime);
        cBehavior.addChild(target);
        
        effect.addChild(cBehavior);
        return effect;
    }
    
    /**
     * Creates <code>CTTLAnimateScaleBehavior</code>
     */
    private static CTTLAnimateScaleBehavior createScaleBehavior(Long targetId, 
            STTLTimeNodeFillType fill, 
            Integer duration, Integer delay, Integer accel, Integer decel,
            boolean autoReverse,
            Integer zoomFromX, Integer zoomFromY,
            Integer zoomToX, Integer zoomToY,
            TimingTreeBuilder builder){
        
        CTTLAnimateScaleBehavior scale = new CTTLAnimateScaleBehavior("animScale");
        
        CTTLCommonBehaviorData cBehavior = new CTTLCommonBehaviorData("cBhvr");
        scale.addChild(cBehavior);
        
        CTTLCommonTimeNodeData cTime = new CTTLCommonTimeNodeData("cTn");
        cTime.setId(builder.nextId());
        // duration must not be null because it is wrapped without a check.
        cTime.setDur(new AnimTime(duration));
        
        if(delay != null) {
            cTime.addChild(buildTimeConditionList(new AnimTime(delay)));
        }
        
        if(fill != null){
            cTime.setFill(fill);
        }
        
        if(accel != null) cTime.setAccel(AnimPercentage.ofValue(accel));
        if(decel != null) cTime.setDecel(AnimPercentage.ofValue(decel));
        // autoRev is written only to turn it off explicitly; true leaves the attribute absent.
        if(!autoReverse){
            cTime.setAutoRev(Boolean.FALSE);
        }
        
        CTTLTimeTargetElement target = buildTargetElement(targetId);
        
        cBehavior.addChild(cTime);
        cBehavior.addChild(target);
        
        
        
        // From and to points are set only when both coordinates are given; a single coordinate is
        // ignored.
        if(zoomFromX != null && zoomFromY != null){
            CTTLPoint fromPt = new CTTLPoint("from");
            fromPt.setX(AnimPercentage.ofValue(zoomFromX));
            fromPt.setY(AnimPercentage.ofValue(zoomFromY));
            scale.setFrom(fromPt);
        }
        if(zoomToX != null && zoomToY != null){
            CTTLPoint toPt = new CTTLPoint("to");
            toPt.setX(AnimPercentage.ofValue(zoomToX));
            toPt.setY(AnimPercentage.ofValue(zoomToY));
            scale.setTo(toPt);
        }
        
        return scale;
    }
    
    private static CTTLAnimateRotationBehavior createRotationBehavior(Long targetId, 
            Integer by, STTLTimeNodeFillType fill, Integer duration, 
            boolean autoReverse, Integer delay,Integer rotationCenterY, 
            String formula, TimingTreeBuilder builder){
        
        CTTLAnimateRotationBehavior rotate = new CTTLAnimateRotationBehavior("animRot");
        // rotationCenterY is accepted but never written to the node.
        rotate.setBy(by);
        
        CTTLCommonBehaviorData cBehavior = new CTTLCommonBehaviorData("cBhvr");
        
        // duration must not be null because it is wrapped without a check.
        CTTLCommonTimeNodeData cTime = createTimeData(new AnimTime(duration), null, fill, builder);
        if(delay != null) {
            cTime.addChild(createTimeConditions(new AnimTime(delay)));
        }
        // autoRev is written only when true, the reverse of the scale helper, so false leaves it
        // absent.
        if(autoReverse) {
            cTime.setAutoRev(autoReverse);
        }
        CTTLTimeTargetElement target = buildTargetElement(targetId);
        
        CTTLBehaviorAttributeNameList attrName = buildAttributeNameList(formula);
        cBehavior.addChild(cTime);
        cBehavior.addChild(target);
        cBehavior.addChild(attrName);
        rotate.addChild(cBehavior);
        return rotate;
    }

    /**
     * Builds a start condition list with a single condition holding the given delay.
     */
    private static CTTLTimeConditionList createTimeConditions(AnimTime time){
        CTTLTimeConditionList cConds = new CTTLTimeConditionList("stCondLst");
        CTTLTimeCondition cCond = new CTTLTimeCondition("cond");
        cCond.setDelay(time);
        cConds.appendChild(cCond);
        return cConds;
    }
    
    /**
     * Calc mode and value type are fixed to linear numbers here, so this helper suits only numeric
     * attributes.
     */
    private static CTTLAnimateBehavior buildAnimateBehaviorTimed(Long targetId, 
            AnimTime duration, AnimTime delay,
            String filter, String attrName,
            CTTLTimeAnimateValueList tavLst,
            TimingTreeBuilder builder){
        CTTLAnimateBehavior anim = new CTTLAnimateBehavior("anim");
        anim.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
        anim.setValueType(STTLAnimateBehaviorValueType.NUMBER);
        
        CTTLCommonBehaviorData cBehavior = new CTTLCommonBehaviorData("cBhvr");
        CTTLCommonTimeNodeData cTime = new CTTLCommonTimeNodeData("cTn");
        cTime.setId(builder.nextId());
        cTime.setDur(duration);
        if(filter != null){
            cTime.setTmFilter(filter);
        }
        // The delay is passed on unchecked, so a null delay reaches buildTimeConditionList.
        cTime.addChild(buildTimeConditionList(delay));
        
        CTTLTimeTargetElement target = buildTargetElement(targetId);
        
        CTTLBehaviorAttributeNameList attrNameLst = buildAttributeNameList(attrName);
        cBehavior.addChild(cTime);
        cBehavior.addChild(target);
        cBehavior.addChild(attrNameLst);
        anim.setCBhvr(cBehavior);
        anim.setTavLst(tavLst);
        
        return anim;
    }
}

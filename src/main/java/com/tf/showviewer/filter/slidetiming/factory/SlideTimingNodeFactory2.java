/*
 * Builds the timing nodes for playing media shapes: a 'par' node holding a command behavior that
 * plays or pauses the media, and 'video' or 'audio' nodes that describe how the media plays and
 * stops. For the 'par' path, buildTimeNodeData fills the outer cTn from the SlideTimingContext
 * with preset class MEDIA_CALL, trigger, repeat count and delay, then buildCommandBehavior picks
 * the command and takes its duration from the presentation's media playback data. For the media
 * nodes, buildMediaNodeData reads mute, stop display, slide count, volume, looping and end offset
 * from the MediaAutoShape and adds start and end condition lists. Every cTn takes an id from
 * treeBuilder.nextId() when it is created.
 */
package com.tf.showviewer.filter.slidetiming.factory;

import com.tf.drawing.DocumentBase;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.anim.AnimPercentage;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTEmpty;
import com.tf.showviewer.doc.anim.CTTLCommandBehavior;
import com.tf.showviewer.doc.anim.CTTLCommonBehaviorData;
import com.tf.showviewer.doc.anim.CTTLCommonMediaNodeData;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLMediaNodeAudio;
import com.tf.showviewer.doc.anim.CTTLMediaNodeVideo;
import com.tf.showviewer.doc.anim.CTTLShapeTargetElement;
import com.tf.showviewer.doc.anim.CTTLTimeCondition;
import com.tf.showviewer.doc.anim.CTTLTimeConditionList;
import com.tf.showviewer.doc.anim.CTTLTimeNodeParallel;
import com.tf.showviewer.doc.anim.CTTLTimeTargetElement;
import com.tf.showviewer.doc.anim.CTTimeNodeList;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.STTLCommandType;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.doc.anim.STTLTimeNodePresetClassType;
import com.tf.showviewer.doc.anim.STTLTimeNodeType;
import com.tf.showviewer.doc.anim.STTLTriggerEvent;
import com.tf.showviewer.doc.drawingmodel.MediaAutoShape;
import com.tf.showviewer.filter.slidetiming.SlideTimingContext;
import com.tf.showviewer.filter.slidetiming.TimingTreeBuilder;
import com.tf.showviewer.filter.slidetiming.type.MediaCallEffect;
import com.tf.showviewer.mediasupport.MediaPlayback;

/**
 * Helper class to generate media timing nodes ('par', 'video', 'audio').
 *
 * @see TimingTreeBuilder
 */
public class SlideTimingNodeFactory2
{
    /**
     * The outer cTn is built first, so it takes its id before the command's inner cTn; a null
     * command behavior makes the whole method return null.
     */
    public static CTTLTimeNodeParallel buildParallelNode(SlideTimingContext context, MediaAutoShape mediaShape, TimingTreeBuilder treeBuilder)
    {
        CTTLTimeNodeParallel timeNodeParallel = new CTTLTimeNodeParallel("par");

        CTTLCommonTimeNodeData commonTimeNodeData = buildTimeNodeData(context, treeBuilder);
        timeNodeParallel.setCommonTimeNodeData(commonTimeNodeData);

        CTTimeNodeList tnLst = new CTTimeNodeList("childTnLst");
        commonTimeNodeData.addChild((DocElement) tnLst);

        CTTLCommandBehavior commandBehavior = buildCommandBehavior(context, mediaShape, treeBuilder);
        if(commandBehavior == null){
            return null;
        }
        tnLst.addChild(commandBehavior);

        return timeNodeParallel;
    }
    
    /**
     * fullScrn is only written when fullScreen is true and is otherwise left unset; the media data
     * is built as non-audio, so no audio-stop end condition is added.
     */
    public static CTTLMediaNodeVideo buildVideoNode(MediaAutoShape mediaShape, boolean hasStartTiming, boolean fullScreen, boolean hasStopTiming, TimingTreeBuilder treeBuilder){
        CTTLMediaNodeVideo mediaNodeVideo = new CTTLMediaNodeVideo("video");
        
        if(fullScreen){
            mediaNodeVideo.setFullScrn(Boolean.valueOf(true));
        }
        
        CTTLCommonMediaNodeData data = buildMediaNodeData(mediaShape, false, hasStartTiming, hasStopTiming, treeBuilder);
        
        mediaNodeVideo.setCMediaNode(data);
        
        return mediaNodeVideo;
    }

    /**
     * Builds the media data as audio, which adds an ON_STOP_AUDIO condition to the end list.
     */
    public static CTTLMediaNodeAudio buildAudioNode(MediaAutoShape mediaShape, boolean hasStartTiming, boolean hasStopTiming, TimingTreeBuilder treeBuilder){
        CTTLMediaNodeAudio mediaNodeAudio = new CTTLMediaNodeAudio("audio");
        
        CTTLCommonMediaNodeData data = buildMediaNodeData(mediaShape, true, hasStartTiming, hasStopTiming, treeBuilder);
        
        mediaNodeAudio.setCMediaNode(data);
        
        return mediaNodeAudio;
    }

    /**
     * Fills the shared media settings and one cTn that starts at INDEFINITE, targets the media
     * shape, and ends on the conditions built by buildEndConditions.
     */
    private static CTTLCommonMediaNodeData buildMediaNodeData(MediaAutoShape mediaShape, boolean isAudio, boolean hasStartTiming, boolean hasStopTiming, TimingTreeBuilder treeBuilder){
        CTTLCommonMediaNodeData cMediaNode = new CTTLCommonMediaNodeData("cMediaNode");
        // Mute is set to false only when there is start timing; otherwise it is not written.
        if (hasStartTiming){
            cMediaNode.setMute(Boolean.valueOf(false));
        }
        
        // showWhenStopped is always written, as the opposite of hasStopTiming.
        if (hasStopTiming){
            cMediaNode.setShowWhenStopped(Boolean.valueOf(false));
        }
        else{
            cMediaNode.setShowWhenStopped(Boolean.valueOf(true));
        }
        
        // Only an end offset above 1 becomes the slide number, e.g. 3 gives slideNumber 3; values
        // 1, 0 and -1 leave it unset. intValue is called on getEndOffset(), so it must not be
        // null.
        if (mediaShape.getEndOffset().intValue() > 1){
            cMediaNode.setSlideNumber(Long.valueOf(mediaShape.getEndOffset().intValue()));
        }
        
        Integer displayPercent = mediaShape.getDisplayPercent();
        // Comparing the Integer with 50 unboxes it; any other value is stored times 1000, so 80
        // becomes volume 80000, while 50 leaves volume unset.
        if (displayPercent != 50){
            cMediaNode.setVolume(AnimPercentage.ofValue(displayPercent * 1000));
        }
        
        CTTLCommonTimeNodeData cTn = new CTTLCommonTimeNodeData("cTn");
        cTn.setId(treeBuilder.nextId());
        
        // A looping shape gets an indefinite repeat count and REMOVE fill; a non-looping one gets
        // no repeat count and HOLD fill.
        if (mediaShape.isLooping()){
            cTn.setRepeatCount(AnimTime.INDEFINITE);
        }
        
        if (mediaShape.isLooping()){
            //RemoveType
            cTn.setFill(STTLTimeNodeFillType.REMOVE);
        }
        else{
            //HoldType
            cTn.setFill(STTLTimeNodeFillType.HOLD);
        }
        
        //key: true -> false, false -> true
        cTn.setDisplay(!mediaShape.isRewindOnEnd());
        
        // The start condition's delay is always INDEFINITE, never a context delay.
        CTTLTimeConditionList stCondLst = buildStartConditions(AnimTime.INDEFINITE);
        cTn.addChild((DocElement) stCondLst);
        
        // An end offset of exactly -1 adds the on-next-click end condition.
        boolean hideWhenEnd = mediaShape.getEndOffset().intValue() == -1;
        CTTLTimeConditionList endCondLst = buildEndConditions(isAudio, hideWhenEnd);
        cTn.addChild((DocElement) endCondLst);

        // The target is the media shape's own id, not a context shape id.
        CTTLTimeTargetElement tgtEl = buildShapeTarget(Long.valueOf(mediaShape.getShapeId()));
        
        cMediaNode.addChild(cTn);
        cMediaNode.addChild(tgtEl);
        
        return cMediaNode;
    }
    
    /**
     * Builds a CALL command behavior whose inner cTn lasts as long as the media and targets the
     * context's shape.
     */
    private static CTTLCommandBehavior buildCommandBehavior(SlideTimingContext context, MediaAutoShape mediaShape, TimingTreeBuilder treeBuilder)
    {
        CTTLCommandBehavior cmdBehavior = new CTTLCommandBehavior("cmd");

        // type
        cmdBehavior.setType(STTLCommandType.CALL);
        // cmd
        if(context.getPresetId() == MediaCallEffect.Play.getPresetId())
        {
            // For the Play preset the command starts as play; a start offset of 0 or more turns it
            // into playFrom, e.g. offset 12 gives playFrom(12.0), while a negative offset keeps
            // play. intValue is called on the offset, so it must not be null.
            String cmd = "play";
            Integer startOffset = mediaShape.getStartOffset();
            if(startOffset.intValue() >= 0){
                cmd += "From" + "(" + startOffset.toString() + ".0)";
            }
            cmdBehavior.setCommand(cmd);
        }
        else
        {
            // Any preset other than Play toggles pause.
            cmdBehavior.setCommand("togglePause");
        }
        
        // cBhvr
        CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
        cmdBehavior.addChild(cBhvr);

        // The duration defaults to 1 second when no media id, no Presentation document or no
        // playback entry is found.
        Double duration = new Double(1);
        Integer mediaId = mediaShape.getMediaId();
        if (mediaId != null) {
            DocumentBase document = mediaShape.getDelegate().getDocument();
            if (document instanceof Presentation) {
                Presentation doc = (Presentation) document;
                // The media id is the key for the playback lookup.
                MediaPlayback media = doc.getMediaSupport().get(mediaId);
                if (media != null)
                    duration = media.getDuration();
            }
        }
        
        // intValue drops the fraction before scaling by 1000: a duration of 12.7 becomes 12 and
        // then AnimTime(12000); the default of 1 gives 1000.
        CTTLCommonTimeNodeData cTn = buildTimeNodeWithFill(new AnimTime(duration.intValue() * 1000), STTLTimeNodeFillType.HOLD, treeBuilder);
        // The target here comes from the context shape id, while the media nodes use the shape's
        // own id.
        CTTLTimeTargetElement tgtEl = buildShapeTarget(Long.valueOf(context.getShapeId()));

        cBhvr.addChild(cTn);        
        cBhvr.addChild(tgtEl);

        return cmdBehavior;
    }

    /**
     * Same outer cTn as the path factory builds, except the preset class is MEDIA_CALL and no
     * accel or decel is set.
     */
    private static CTTLCommonTimeNodeData buildTimeNodeData(SlideTimingContext context, TimingTreeBuilder treeBuilder)
    {
        CTTLCommonTimeNodeData timeNodeData = new CTTLCommonTimeNodeData("cTn");

        // id
        timeNodeData.setId(treeBuilder.nextId());

        // fill
        if (context.isRemoveFill())
            timeNodeData.setFill(STTLTimeNodeFillType.REMOVE);
        else
            timeNodeData.setFill(STTLTimeNodeFillType.HOLD);
        // preset[id, class, subtype]
        timeNodeData.setPresetId(Integer.valueOf(context.getPresetId()));
        timeNodeData.setPresetClass(STTLTimeNodePresetClassType.MEDIA_CALL);
        timeNodeData.setPresetSubtype(Integer.valueOf(context.getDirection().getValue()));

        // nodeType
        STTLTimeNodeType nodeType = null;
        // An unmapped trigger leaves slot 0, hits default and sets a null node type.
        switch (SlideTimingEnumMap.triggerMap[context.getTriggerType().ordinal()])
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
        switch(SlideTimingEnumMap.durationMap[context.getRepeatCount().ordinal()]){
        // None and unmapped options set no repeat count; counts are stored times 1000, e.g.
        // Count10 maps to case 7 and gives 10000, and both until-options repeat indefinitely.
        case 1:
            break;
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
     * Draws an id first, then sets fill and duration only when they are non-null.
     */
    private static CTTLCommonTimeNodeData buildTimeNodeWithFill(AnimTime dur, STTLTimeNodeFillType fillType, TimingTreeBuilder treeBuilder)
    {
        CTTLCommonTimeNodeData cTn = new CTTLCommonTimeNodeData("cTn");
        // id
        cTn.setId(treeBuilder.nextId());

        if(fillType != null)
        {
            // fill
            cTn.setFill(fillType);
        }
        if(dur != null)
        {
            // dur
            cTn.setDur(dur);
        }

        return cTn;
    }

    /**
     * Conditions are appended in a fixed order: on-next-click when onNextClickCond is set,
     * on-previous always, then stop-audio for audio. An audio node with end offset -1 gets all
     * three; a video node without it gets only on-previous. Each uses a zero delay and an empty
     * slide target.
     */
    private static CTTLTimeConditionList buildEndConditions(boolean isAudio, boolean onNextClickCond)
    {
        CTTLTimeConditionList endCond = new CTTLTimeConditionList("endCondLst");

        CTTLTimeCondition nextCond = null;
        if(onNextClickCond)
        {
            nextCond = new CTTLTimeCondition("cond");
            // evt
            nextCond.setEvt(STTLTriggerEvent.ON_NEXT);
            // delay
            nextCond.setDelay(AnimTime.ZERO);
            CTTLTimeTargetElement nextTgtEl = buildEmptyTarget();
            nextCond.setTgtEl(nextTgtEl);
        }

        CTTLTimeCondition onPrevCond = new CTTLTimeCondition("cond");
        // evt
        onPrevCond.setEvt(STTLTriggerEvent.ON_PREVIOUS);
        // delay
        onPrevCond.setDelay(AnimTime.ZERO);
        CTTLTimeTargetElement tgtEl2 = buildEmptyTarget();
        onPrevCond.setTgtEl(tgtEl2);

        if(nextCond != null)
            endCond.appendChild(nextCond);
        endCond.appendChild(onPrevCond);

        if(isAudio == true)
        {
            CTTLTimeCondition onStopCond = new CTTLTimeCondition("cond");
            // evt
            onStopCond.setEvt(STTLTriggerEvent.ON_STOP_AUDIO);
            // delay
            onStopCond.setDelay(AnimTime.ZERO);
            CTTLTimeTargetElement tgtEl3 = buildEmptyTarget();
            onStopCond.setTgtEl(tgtEl3);

            endCond.appendChild(onStopCond);
        }

        return endCond;
    }

    /**
     * A tgtEl whose slide target is an empty sldTgt element rather than a shape.
     */
    private static CTTLTimeTargetElement buildEmptyTarget()
    {
        CTTLTimeTargetElement tgtEl = new CTTLTimeTargetElement("tgtEl");
        // slideTgt
        tgtEl.setSlideTarget(new CTEmpty("sldTgt"));

        return tgtEl;
    }
    
    /**
     * A single condition carrying only the given delay.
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
     * Nests an spTgt with the given shape id inside a new tgtEl.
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

}

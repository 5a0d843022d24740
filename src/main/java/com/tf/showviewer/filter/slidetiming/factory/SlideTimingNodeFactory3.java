/*
 * Builds the sound part of a slide's timing tree from the context's audio settings. It adds one of
 * two things to the list: an audio media node that plays a sound from the sound map, or a command
 * node that raises a stop-audio event. It can also leave the list empty. Both nodes hide their
 * display and use the same-click master relation. Both begin, with zero delay, when the given
 * click node's time node begins. The audio node also ends when a stop-audio event reaches the
 * slide.
 */
package com.tf.showviewer.filter.slidetiming.factory;

import com.tf.drawing.util.IdMap;
import com.tf.showviewer.doc.anim.AnimPercentage;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTEmbeddedWAVAudioFile;
import com.tf.showviewer.doc.anim.CTEmpty;
import com.tf.showviewer.doc.anim.CTTLCommandBehavior;
import com.tf.showviewer.doc.anim.CTTLCommonBehaviorData;
import com.tf.showviewer.doc.anim.CTTLCommonMediaNodeData;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLMediaNodeAudio;
import com.tf.showviewer.doc.anim.CTTLTimeCondition;
import com.tf.showviewer.doc.anim.CTTLTimeConditionList;
import com.tf.showviewer.doc.anim.CTTLTimeNodeParallel;
import com.tf.showviewer.doc.anim.CTTLTimeTargetElement;
import com.tf.showviewer.doc.anim.CTTLTriggerTimeNodeID;
import com.tf.showviewer.doc.anim.CTTimeNodeList;
import com.tf.showviewer.doc.anim.STTLCommandType;
import com.tf.showviewer.doc.anim.STTLTimeNodeMasterRelation;
import com.tf.showviewer.doc.anim.STTLTriggerEvent;
import com.tf.showviewer.doc.sound.SoundFile;
import com.tf.showviewer.filter.slidetiming.AudioSettings;
import com.tf.showviewer.filter.slidetiming.SlideTimingContext;

public class SlideTimingNodeFactory3 {
    /**
     * Returns a subTnLst list with at most one child. It stays empty when getSubInfo returns null,
     * or when sound is neither enabled nor stopped. An enabled sound is checked first, so it wins
     * when both flags are set.
     */
    public static CTTimeNodeList buildSubTimeNodeList(SlideTimingContext context, CTTLTimeNodeParallel clickNode, IdMap soundList) {
        CTTimeNodeList list = new CTTimeNodeList(
                "subTnLst");
        
        AudioSettings audio = context.getSubInfo();
        
        if (audio != null) {
            if (audio.isSoundEnabled()) {
                list.addChild(buildAudioMediaNode(audio, clickNode, soundList));
            } else if (audio.isStopSound()) {
                list.addChild(buildStopAudioCommand(clickNode));
            }
        }
        
        return list;
    }
    
    /**
     * Wraps the media data built below in an audio node. The click node and sound map are passed
     * through unchanged.
     */
    private static CTTLMediaNodeAudio buildAudioMediaNode(AudioSettings audioSettings, CTTLTimeNodeParallel clickNode, IdMap soundList) {
        CTTLMediaNodeAudio node = new CTTLMediaNodeAudio(
                "audio");
        
        CTTLCommonMediaNodeData dataNode = 
                buildMediaNodeData(audioSettings, clickNode, soundList);
        node.setCommonMediaNode(dataNode);
        
        return node;
    }
    
    private static CTTLCommonMediaNodeData buildMediaNodeData(AudioSettings audioSettings, CTTLTimeNodeParallel clickNode, IdMap soundList) {
        CTTLCommonMediaNodeData dataNode = new CTTLCommonMediaNodeData(
                "cMediaNode");
        
        // The volume must not be null, because both comparisons unbox the Integer.
        Integer volume = audioSettings.getSoundVolume();
        // A zero volume also turns off showWhenStopped. Zero is still not 70, so a volume of 0 is
        // written out as well.
        if (0 == volume) {
            dataNode.setShowWhenStopped(false);
        }
        
        // a volume of 70 is not written out
        if (70 != volume) {
            // The volume is scaled by 1000 before it becomes a percentage. For example, 50 gives
            // AnimPercentage.valueOf(50000).
            AnimPercentage vol = 
                    AnimPercentage.valueOf(volume * 1000);
            dataNode.setVolume(vol);
        }
        
        CTTLCommonTimeNodeData timeNode = new CTTLCommonTimeNodeData(
                "cTn");
        timeNode.setDisplay(false);
        timeNode.setMasterRelation(STTLTimeNodeMasterRelation.SAME_CLICK);
        
        // The start condition ties playback to the click node. The end condition stops playback on
        // a stop-audio event aimed at the slide.
        CTTLTimeConditionList startConds = 
                buildStartConditions(clickNode);
        timeNode.addChild(startConds);
        
        CTTLTimeConditionList endConds = 
                buildEndConditions();
        timeNode.addChild(endConds);
        
        CTTLTimeTargetElement target = 
                buildSoundTargetElement(audioSettings, soundList);
        
        dataNode.setCommonTimeNode(timeNode);
        dataNode.setTargetElement(target);
        
        return dataNode;
    }
    
    private static CTTLTimeConditionList buildEndConditions() {
        CTTLTimeConditionList endConds = 
                new CTTLTimeConditionList(
                        "endCondLst");
        CTTLTimeCondition cond = new CTTLTimeCondition(
                "cond");
        // Zero delay means the audio node ends as soon as the stop-audio event fires on the slide
        // target built below.
        cond.setEvent(STTLTriggerEvent.ON_STOP_AUDIO);
        cond.setDelay(AnimTime.ZERO);
        
        CTTLTimeTargetElement target = buildEndTargetElement();
        cond.setTargetElement(target);
        
        endConds.addCondition(cond);
        
        return endConds;
    }
    
    private static CTTLTimeTargetElement buildEndTargetElement() {
        CTTLTimeTargetElement times = new CTTLTimeTargetElement(
                "tgtEl");
        CTEmpty empty = new CTEmpty(
                "sldTgt");
        times.setSlideTarget(empty);
        
        return times;
    }
    
    private static CTTLTimeConditionList buildStartConditions(CTTLTimeNodeParallel clickNode) {
        CTTLTimeConditionList startConds = 
                new CTTLTimeConditionList(
                        "stCondLst");
        CTTLTimeCondition cond = new CTTLTimeCondition(
                "cond");
        cond.setEvent(STTLTriggerEvent.BEGIN);
        cond.setDelay(AnimTime.ZERO);
        
        CTTLTriggerTimeNodeID id = new CTTLTriggerTimeNodeID(
                "tn");
        // The click node's common time node and id must already be set, because the condition
        // copies that id. The audio node and the stop command share this start condition.
        id.setValue(clickNode.getCommonTimeNode().getId());
        cond.setTimeNode(id);
        
        startConds.addCondition(cond);
        
        return startConds;
    }
    
    private static CTTLTimeTargetElement buildSoundTargetElement(AudioSettings audio, IdMap soundList) {
        // The sound ID must map to a SoundFile entry in the map. The name, builtInId and
        // soundIndex fields are then read from it without any check.
        SoundFile sound = (SoundFile) soundList.get(audio.getSoundID());
        CTTLTimeTargetElement target = new CTTLTimeTargetElement("tgtEl");
        CTEmbeddedWAVAudioFile wavFile = new CTEmbeddedWAVAudioFile("sndTgt");
        wavFile.setName(sound.name);
        // Built-in is true whenever builtInId is non-null, whatever its value.
        wavFile.setBuiltIn(sound.builtInId != null);
        wavFile.setSoundId(sound.soundIndex);
        
        target.setSoundTarget(wavFile);
        
        return target;
    }
    
    /**
     * Builds an event-type command whose command string is onstopaudio. It has the same start
     * condition as the audio node, but it sets no end conditions.
     */
    private static CTTLCommandBehavior buildStopAudioCommand(CTTLTimeNodeParallel clickNode) {
        CTTLCommandBehavior cmd = new CTTLCommandBehavior(
                "cmd");
        cmd.setType(STTLCommandType.EVENT);
        cmd.setCommand("onstopaudio");
        
        CTTLCommonBehaviorData behavior = new CTTLCommonBehaviorData("cBhvr");
        cmd.setCommonBehaviorData(behavior);
        
        CTTLCommonTimeNodeData timeNode = new CTTLCommonTimeNodeData("cTn");
        timeNode.setDisplay(false);
        timeNode.setMasterRelation(STTLTimeNodeMasterRelation.SAME_CLICK);
        
        CTTLTimeConditionList startConds = buildStartConditions(clickNode);
        timeNode.addChild(startConds);
        
        behavior.setCommonTimeNode(timeNode);
        
        // The target is an empty sldTgt element inside tgtEl. This is the same shape that
        // buildEndTargetElement produces, so the command is aimed at the slide itself.
        CTTLTimeTargetElement tgtEl = new CTTLTimeTargetElement("tgtEl");
        CTEmpty sldTgt = new CTEmpty("sldTgt");
        tgtEl.setSlideTarget(sldTgt);
        behavior.setTargetElement(tgtEl);
        
        return cmd;
    }
}

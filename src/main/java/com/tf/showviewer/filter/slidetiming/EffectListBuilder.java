/*
 * Walks a slide's animation time-node tree once, at construction, and collects one
 * SlideTimingContext per preset node into an ordered list. The recursive collectEffects carries
 * two values down the tree: whether the nearest enclosing sequence is interactive, and a shape id.
 * That id comes either from the sequence's start condition or from a media-call command, and
 * effects under an interactive sequence use its shape as their trigger. Preset nodes go to
 * EffectBuilder or one of its subclasses, chosen by preset class. Audio lists write settings onto
 * the last collected effect, while media nodes write settings onto MediaAutoShape objects found on
 * the slide by id.
 */
package com.tf.showviewer.filter.slidetiming;

import com.tf.drawing.IShapeList;
import com.tf.drawing.Shape2;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.SlideTimingHolder;
import com.tf.showviewer.doc.anim.AnimPercentage;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTTLCommandBehavior;
import com.tf.showviewer.doc.anim.CTTLCommonMediaNodeData;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLMediaNodeAudio;
import com.tf.showviewer.doc.anim.CTTLMediaNodeVideo;
import com.tf.showviewer.doc.anim.CTTLShapeTargetElement;
import com.tf.showviewer.doc.anim.CTTLTimeCondition;
import com.tf.showviewer.doc.anim.CTTLTimeConditionList;
import com.tf.showviewer.doc.anim.CTTLTimeNodeSequence;
import com.tf.showviewer.doc.anim.CTTLTimeTargetElement;
import com.tf.showviewer.doc.anim.CTTimeNodeList;
import com.tf.showviewer.doc.anim.DocAttribute;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.doc.anim.STTLTimeNodeType;
import com.tf.showviewer.doc.anim.STTLTriggerEvent;
import com.tf.showviewer.doc.drawingmodel.MediaAutoShape;
import com.tf.showviewer.filter.slidetiming.type.AnimationCategory;

import java.util.LinkedList;
import java.util.List;

/**
 * SlideTimingContext를 구성하는 data의 utility class.
 */
public class EffectListBuilder {
    
    /** * Animation timing holder. */
    private SlideTimingHolder root;
    
    /** * Slide expresses animation of target element. */
    private ShowModel slide;
    
    /** * a list of effect. */
    private LinkedList effects;
    
    /**
     * Default constructor.
     * @param root
     * @param slide
     */
    public EffectListBuilder(SlideTimingHolder root, ShowModel slide) {
        // Effects are built inside the constructor, so getEffects returns the complete list
        // straight away.
        this.root   = root;
        this.slide  = slide;
        effects     = new LinkedList();
        buildEffects();
    }
    
    /**
     * Gets the filted list of effects.
     *
     * @return  the list of effects.
     */
    public LinkedList getEffects() { return effects; }
    
    /**
     * 주어진 time node tree에서, effect들을 파싱해 낸다.
     */
    private void buildEffects() {
        // A null holder, or a holder without a time-node list, yields an empty list. Otherwise the
        // walk starts as non-sequential with no shape id.
        if( root == null ) return;
        CTTimeNodeList list = root.getTimeNodeList();
        if( list != null )
            collectEffects(list, false, null);
    }
    
    /**
     * 주어진 time node 트리에서, effect들을 가져오고 다시 정리하는 function
     * 1. 자신이 timenode인지, 속성노드인지 조사
     * 2. 하위 노드가 있다면 모으기 위함.
     */
    @SuppressWarnings("unchecked")
    private void collectEffects(DocElement element, boolean sequential, Long rootNodeId) {
        // Entering a sequence resets the flag for its subtree: an interactive sequence turns it on
        // and records the shape id from its start condition, while any other sequence turns it off
        // but keeps the inherited id.
        if( element instanceof CTTLTimeNodeSequence )
        {
            CTTLCommonTimeNodeData common = ((CTTLTimeNodeSequence) element).getCommonTimeNodeData();
            sequential = isInteractiveSequence(common);
            if( sequential )
                rootNodeId = getDelayCondition(common.getStCondLst());
        }
        else if( element instanceof CTTLCommonTimeNodeData )
        {
            // A time node counts as an effect only when it carries a presetID attribute, whatever
            // that attribute's value.
            boolean isTiming = false;
            List attrs = ((CTTLCommonTimeNodeData) element).getAttributes();
            for( DocAttribute attr : (List<DocAttribute>) attrs )
            {
                if( attr.getNodeName().equals("presetID") )
                {
                    isTiming = true;
                    break;
                }
            }
            if( isTiming )
            {
                SlideTimingContext effect = createEffect((CTTLCommonTimeNodeData) element);
                if( effect != null )
                {
                    // For a media call outside an interactive sequence, the shape id from its
                    // command replaces rootNodeId for this node's children. Parsing that command
                    // also sets the media shape's start offset.
                    if( !sequential && 
                            effect.getPresetClass() == AnimationCategory.MediaCall )
                        rootNodeId = getMediaCallShapeId(element);
                    
                    // Inside an interactive sequence the trigger is the original of the shape
                    // whose id the sequence's start condition names, or null when no shape has
                    // that id.
                    if( sequential ) effect.setTriggerShape(findShape(rootNodeId, true));
                    
                    // Effects are appended in pre-order, so list order follows document order.
                    effects.add(effect);
                }
            }
        }
        else if( element instanceof CTTimeNodeList )
        {
            // audio를 반주할당해야 할ㅅ때 체크해야하는 부분.
            if( element.getNodeName().equals("subTnLst") )
            {
                // A subTnLst is handled whole by applyAudioSettings, and its children are not
                // walked. Its settings go to the most recently added effect, so the list must
                // already hold the effect this audio belongs to.
                applyAudioSettings((CTTimeNodeList) element);
                return;
            }
        }
        else if( element instanceof CTTLMediaNodeVideo )
        {
            // Video nodes pass their full-screen flag; audio nodes below pass null, which leaves
            // the shape's full-screen setting alone.
            CTTLCommonMediaNodeData data = 
                ((CTTLMediaNodeVideo) element).getCommonMediaNodeData();
            if( data != null )
            {
                applyMediaSettings
                    (data, ((CTTLMediaNodeVideo) element).getFullScrn());
            }
        }
        else if( element instanceof CTTLMediaNodeAudio )
        {
            CTTLCommonMediaNodeData data = 
                ((CTTLMediaNodeAudio) element).getCommonMediaNodeData();
            if( data != null ) applyMediaSettings(data, null);
        }
        
        // Children see the flag and shape id as updated at this element. Changes made inside one
        // child's subtree do not reach its siblings, because both values are passed by value.
        List children = element.getChildren(); 
        if( !children.isEmpty() )
        {
            for( DocElement child : (List<DocElement>) children )
                collectEffects(child, sequential, rootNodeId);
        }
    }
    
    // see comments at collectEffects function.
    private void applyAudioSettings(CTTimeNodeList list)
    {
        // An audio child with a sound target id attaches an AudioSettings to the last collected
        // effect. It carries that id and the volume in thousandths, or 0 when no volume is given.
        DocElement aud = list.getChildByName("audio");
        if( aud != null && 
                aud instanceof CTTLMediaNodeAudio )
        {
            CTTLCommonMediaNodeData data =
                ((CTTLMediaNodeAudio) aud).getCommonMediaNodeData();
            Object id = data.getTargetElement().getSoundTarget().getId();
            if( id != null )
            {
                Integer sid = Integer.valueOf(id.toString());
                AudioSettings audio = new AudioSettings();
                audio.setSoundID(sid);
                AnimPercentage ap = data.getVolume();
                float volume = 0f;
                if( ap != null ) volume = ap.getThousandths();
                
                audio.setSoundVolume((int) volume);
                
                ((SlideTimingContext) effects.get(effects.size() - 1))
                    .setSubInfo(audio);
            }
        }
        
        // An onstopaudio command attaches its own AudioSettings with stopSound set, after any
        // audio settings set above.
        DocElement cmd = list.getChildByName("cmd");
        if( cmd != null && 
                cmd instanceof CTTLCommandBehavior &&
                ((CTTLCommandBehavior) cmd)
                    .getCommand().equals("onstopaudio") )
        {
            AudioSettings audio = new AudioSettings();
            audio.setStopSound(true);
            ((SlideTimingContext) effects.get(effects.size() - 1)).setSubInfo(audio);
        }
    }
    
    /**
     * 해당 노드가 시퀀스인지를 판단하여주는 유틸.
     * @param common    노드.
     * @return          시퀀스면 true.
     */
    @SuppressWarnings("unchecked")
    private boolean isInteractiveSequence(CTTLCommonTimeNodeData common)
    {
        // Scans the attributes for a nodeType equal to INTERACTIVE_SEQUENCE; any other node type,
        // or none, gives false.
        List list = common.getAttributes();
        boolean interactiveSequence = false;
        for( DocAttribute attr : (List<DocAttribute>) list )
        {
            if( attr.getNodeName().equals("nodeType") &&
                    attr.getValue() == STTLTimeNodeType.INTERACTIVE_SEQUENCE )
            {
                interactiveSequence = true;
                break;
            }
        }
        
        return interactiveSequence;
    }
    
    @SuppressWarnings("unchecked")
    private void applyMediaSettings(CTTLCommonMediaNodeData node, Boolean fullScreen)
    {
        // Settings are applied only when the target shape id names a MediaAutoShape on the slide;
        // otherwise nothing changes.
        Long mediaId = getTargetShapeId(node.getTargetElement());
        Shape2 mediaShape = findShape(mediaId, false);
        if( mediaShape != null &&
                mediaShape instanceof MediaAutoShape )
        {
            MediaAutoShape media = (MediaAutoShape) mediaShape;
            if( fullScreen != null ) media.setFullScreen(fullScreen);
            Boolean showWhenStopped = node.getShowWhenStopped();
            // Rewind on end is the inverse of showWhenStopped, and it is left untouched when that
            // flag is absent.
            if( showWhenStopped != null ) media.setRewindOnEnd(!showWhenStopped.booleanValue());
            AnimTime repeatCount = node.getCommonTimeNode().getRepeatCount();
            // An indefinite repeat count turns looping on, and so does REMOVE fill.
            boolean indefinite = repeatCount != null && repeatCount.equals(AnimTime.INDEFINITE);
            if( indefinite )
                media.setLooping(true);
            
            // Looping ends up true for an indefinite repeat count or REMOVE fill, and false only
            // when neither holds.
            STTLTimeNodeFillType fill = node.getCommonTimeNode().getFill();
            if( fill != null && fill.equals(STTLTimeNodeFillType.REMOVE) )
                media.setLooping(true);
            else if( !indefinite )
                media.setLooping(false);
            
            
            // Any ON_NEXT end event sets end offset -1. Otherwise the end offset is the node's
            // slide number, or 0 when it has none.
            List endConds = node.getCommonTimeNode().getEndCondLst().getChildren();
            boolean stop = false;
            
            for( DocElement child : (List<DocElement>) endConds )
            {
                if( child instanceof CTTLTimeCondition )
                {
                    STTLTriggerEvent evt = ((CTTLTimeCondition) child).getEvt();
                    if( evt != null && evt == STTLTriggerEvent.ON_NEXT )
                        stop = true;
                }
            }
            
            if( stop ) media.setEndOffset(-1);
            else
            {
                Long slideNumber = node.getSlideNumber();
                if( slideNumber != null ) media.setEndOffset(slideNumber.intValue());
                else media.setEndOffset(0);
            }
            
            // Display percent takes the volume in thousandths cast to int, or 50 without a volume.
            // It becomes 0 whenever a mute value is present, whatever that value is.
            AnimPercentage volume = node.getVolume();
            if( volume != null )
            {
                float vol = volume.getThousandths();
                media.setDisplayPercent((int) vol);
            }
            else
            {
                media.setDisplayPercent(50);
            }
            
            if( node.getMute() != null ) media.setDisplayPercent(0);
        }
    }
    
    private Long getTargetShapeId(CTTLTimeTargetElement element)
    {
        // Returns the spid of the element's shape target, or null when the element or its shape
        // target is absent.
        Long id = null;
        if( element != null )
        {
            CTTLShapeTargetElement shape = element.getShapeTarget();
            if( shape != null ) id = shape.getSpid();
        }
        
        return id;
    }
    
    private Long getMediaCallShapeId(DocElement element)
    {
        Long id = null;
        if( element instanceof CTTLCommonTimeNodeData )
        {
            CTTimeNodeList timeList = ((CTTLCommonTimeNodeData) element).getChildTnLst();
            if( timeList != null )
            {
                // Only the first cmd child is read, and its target spid is returned even when that
                // shape is not media.
                DocElement child = timeList.getChildByName("cmd");
                if( child != null )
                {
                    id = ((CTTLCommandBehavior) child).getTargetElement()
                        .getShapeTarget().getSpid();
                    
                    String cmd = ((CTTLCommandBehavior) child).getCommand();
                    if( cmd != null )
                    {
                        Shape2 targetShape = findShape(id, false);
                        if( targetShape instanceof MediaAutoShape )
                        {
                            // A plain play command sets start offset -1. Another command uses the
                            // number between its first '(' and first ')', truncated, so one ending
                            // in (2.5) gives 2. Without both parentheses the offset is 0.
                            if( cmd.equals("play") )
                            {
                                ((MediaAutoShape) targetShape).setStartOffset(-1);
                            }
                            else
                            {
                                int start = cmd.indexOf('(');
                                int end = cmd.indexOf(')');
                                if( start < 0 || end < 0 )
                                {
                                    ((MediaAutoShape) targetShape).setStartOffset(0);
                                }
                                else
                                {
                                    Float time = 
                                        Float.valueOf(cmd.substring(start + 1, end));
                                    ((MediaAutoShape) targetShape).setStartOffset(time.intValue());
                                }
                            }
                        }
                    }
                }
                
            }
        }
        
        return id;
    }
    
    private Long getDelayCondition(CTTLTimeConditionList delay)
    {
        // Returns the target shape spid of the first cond in the start condition list, or null
        // when there is no cond.
        CTTLTimeCondition cond = (CTTLTimeCondition) delay.getChildByName("cond");
        Long id = null;
        
        if( cond != null ) id = cond.getTgtEl().getShapeTarget().getSpid();
        return id;
    }

    /**
     * 타이밍노드 element 에서 effect 생성
     * @param element   effect를 만들어 내는데 쓰이는 data.
     */
    private SlideTimingContext createEffect(CTTLCommonTimeNodeData element)
    {
        EffectBuilder effectBuilder = null;
        // Entrance, exit and media call use the base EffectBuilder, emphasis uses AnimTypeFilter
        // and path uses MotionPathFilter; any other preset class, or none, yields no effect.
        if( element.getPresetClass() != null )
        {
            switch( element.getPresetClass() )
            {
                case ENTRANCE:
                case EXIT:
                case MEDIA_CALL:
                    effectBuilder = new EffectBuilder(element, slide);
                    break;
                case EMPHASIS:
                    effectBuilder = new AnimTypeFilter(element, slide);
                    break;
                case PATH:
                    effectBuilder = new MotionPathFilter(element, slide);
                    break;
            }
        }
        
        // The builder's effect may itself be null, which collectEffects checks.
        if( effectBuilder == null ) return null;
        return effectBuilder.getEffect();
    }
    
    /**
     * timeNodeID 값으로 shape를 찾습니다.
     * @param timeNodeId    time node 아이디.
     * @param original      true면 원본 도형을 돌려준다.
     * @return              도형.
     */
    private Shape2 findShape(Long timeNodeId, boolean original) {
        // Linear scan of the slide's shape list comparing ids as long values. The first match
        // wins, and with original set its getOriginal result is returned instead; a null id or no
        // match gives null.
        Shape2 shapeToAnimate = null;
        IShapeList shapes = slide.getShapeList();
        
        if( timeNodeId != null )
        {
            for (int i = 0; i < shapes.size(); i++)
            {
                Shape2 eachShape = shapes.get(i);
                if (eachShape.getId() == timeNodeId.longValue())
                {
                    if( original ) return eachShape.getOriginal();
                    else return eachShape;
                }
            }
        }
        
        return shapeToAnimate;
    }
}

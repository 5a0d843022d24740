/*
 * Turns one preset time node into a SlideTimingContext during construction. The constructor stores
 * the node and slide, then runs populateEffect. That method maps the node's preset class, id,
 * subtype, node type, repeat count and fill onto a new context, then fills in start delay, target
 * shape and duration by walking the node's subtree. The context stays null for a node whose preset
 * class is none of the five mapped categories. buildExtras, an empty hook for subclasses, runs
 * only when a context was made, and callers read the result through getEffect.
 */
package com.tf.showviewer.filter.slidetiming;

import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLShapeTargetElement;
import com.tf.showviewer.doc.anim.CTTLTimeCondition;
import com.tf.showviewer.doc.anim.CTTLTimeConditionList;
import com.tf.showviewer.doc.anim.CTTLTimeTargetElement;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.filter.slidetiming.type.AnimationCategory;
import com.tf.showviewer.filter.slidetiming.type.DurationPreset;
import com.tf.showviewer.filter.slidetiming.type.EffectDirection;
import com.tf.showviewer.filter.slidetiming.type.EmphasisEffect;
import com.tf.showviewer.filter.slidetiming.type.EntranceEffect;
import com.tf.showviewer.filter.slidetiming.type.ExitEffect;
import com.tf.showviewer.filter.slidetiming.type.MediaCallEffect;
import com.tf.showviewer.filter.slidetiming.type.MotionPathType;
import com.tf.showviewer.filter.slidetiming.type.RepeatOption;
import com.tf.showviewer.filter.slidetiming.type.TriggerType;

import java.util.List;

/**
 * Effect 구성요소를 1차적으로 필터하는 클래스.
 */
public class EffectBuilder
{
    /**
     * Effect를 정의하는 time node data.
     */
    protected CTTLCommonTimeNodeData node;
    
    /**
     * Slide expresses animation of target element.
     */
    protected ShowModel slide;
    
    /**
     * 필터된 SlideTimingContext를 포함 중.
     */
    protected SlideTimingContext effect;
    
    /**
     * Default constructor.
     *
     * @param   node    
     * @param   slide   
     */
    public EffectBuilder(CTTLCommonTimeNodeData node, ShowModel slide) {
        // Both fields must be set before build(), because populateEffect and
        // resolveDefaultDuration read node.
        this.node = node;
        this.slide = slide;
        // Building happens inside the constructor, so an overriding buildExtras runs before the
        // subclass's own field initializers and constructor body.
        build();
    }
    
    /**
     * 추출된 Effect를 읽어냅니다.
     * @return
     */
    public SlideTimingContext getEffect() { return effect; }
    
    /**
     * Builds the effect and then its extra properties.
     */
    private void build() {
        populateEffect();
        // Skipping buildExtras on a null effect keeps subclass hooks off nodes that produced no
        // effect.
        if (effect != null) {
            buildExtras();
        }
    }
    
    /**
     * builds extra properties of the effect.
     */
    protected void buildExtras()
    {}
    
    /**
     * 주어진 time node에서, effect를 파싱해 낸다.
     */
    private void populateEffect() {
        // Defaults: -1 marks a missing preset id or subtype, the trigger stays null unless the
        // node type is one of the three effect types, repeat is None, and the effect is not
        // removed on end.
        AnimationCategory type = null;
        int effectId = -1;
        int effectDirection = -1;
        TriggerType trigger = null;
        RepeatOption repeat = RepeatOption.None;
        boolean rewind = false;
        
        if (node.getPresetId() != null)
            effectId = node.getPresetId();
        
        // Preset classes outside these five cases leave type null, and the parse below then stops
        // without creating an effect.
        if (node.getPresetClass() != null) {
            switch (node.getPresetClass()) {
                case ENTRANCE:
                    type = AnimationCategory.Entrance;
                    break;
                case EMPHASIS:
                    type = AnimationCategory.Emphasis;
                    break;
                case EXIT:
                    type = AnimationCategory.Exit;
                    break;
                case PATH:
                    type = AnimationCategory.MotionPaths;
                    break;
                case MEDIA_CALL:
                    type = AnimationCategory.MediaCall;
                    break;
            }
        }
        
        if( node.getPresetSubtype() != null )
            effectDirection = node.getPresetSubtype();
        
        if (node.getNodeType() != null) {
            switch (node.getNodeType())
            {
                case CLICK_EFFECT:
                    trigger = TriggerType.OnClick;
                    break;
                    
                case AFTER_EFFECT:
                    trigger = TriggerType.AfterPrevious;
                    break;
                    
                case WITH_EFFECT:
                    trigger = TriggerType.WithPrevious;
                    break;
            }
        }
        
        // Finite repeat counts are compared in steps of 1000 per repetition, so 2000 maps to
        // Count2, while an unlisted value such as 1500 or 6000 keeps None. INDEFINITE is matched
        // by identity with the shared constant.
        if( node.getRepeatCount() != null )
        {
            AnimTime count = node.getRepeatCount();
            if( count == AnimTime.INDEFINITE )
            {
                repeat = RepeatOption.UntilEndofSlide;
            }
            else
            {
                if( count.getValue() == 1000 )
                    repeat = RepeatOption.Count1;
                else if( count.getValue() == 2000 )
                    repeat = RepeatOption.Count2;
                else if( count.getValue() == 3000 )
                    repeat = RepeatOption.Count3;
                else if( count.getValue() == 4000 )
                    repeat = RepeatOption.Count4;
                else if( count.getValue() == 5000 )
                    repeat = RepeatOption.Count5;
                else if( count.getValue() == 10000 )
                    repeat = RepeatOption.Count10;
            }
        }
        
        // Only REMOVE fill marks the effect for removal on end; any other fill, or none, keeps
        // false.
        if( node.getFill() != null )
        {
            if( node.getFill() == STTLTimeNodeFillType.REMOVE )
                rewind = true;
        }
        
        // A node without a preset class leaves effect null, which build() handles.
        if (type == null)
            return;
        // Each category looks up the preset id in its own enum and hands that entry's id or value
        // to the new context.
        switch (type)
        {
            case Entrance:
                EntranceEffect entrance = EntranceEffect.fromIndex(effectId);
                effect = new SlideTimingContext(type, entrance.getId());
                break;

            case Emphasis:
                EmphasisEffect emphasis = EmphasisEffect.fromIndex(effectId);
                effect = new SlideTimingContext(type, emphasis.getId());
                break;

            case Exit:
                ExitEffect exit = ExitEffect.fromIndex(effectId);
                effect = new SlideTimingContext(type, exit.getValue());
                break;

            case MotionPaths:
                MotionPathType motionPath = MotionPathType.fromIndex(effectId);
                effect = new SlideTimingContext(type, motionPath.getValue());
                break;
            
            case MediaCall:
                MediaCallEffect mediaCall = MediaCallEffect.fromIndex(effectId);
                effect = new SlideTimingContext(type, mediaCall.getValue());
                break;
        }
        
        // A subtype of 0 means no direction. Otherwise the direction is resolved from category,
        // preset id and subtype together, and a missing subtype reaches fromValues as -1.
        if( effectDirection == 0 )
            effect.setDirection(EffectDirection.None);
        else
            effect.setDirection(EffectDirection.fromValues(type, effectId, effectDirection));
        
        // The raw preset id is stored too; applyDuration reads it together with the category to
        // pick the Color_Wave, Shimmer and Light_Speed adjustments.
        effect.setPresetId(effectId);
        effect.setTriggerType(trigger);
        effect.setRepeatOption(repeat);
        effect.setRemoveOnEnd(rewind);
        
        // found time delay info
        applyStartDelay(effect, node);
        
        // found targeting shape id
        applyTargetShape(effect, node);
        
        // found duration preset
        effect.setDuration(DurationPreset.VeryFast);
        // Duration starts at VeryFast, and applyDuration replaces it only with a longer preset or
        // an open-ended one, so VeryFast remains when no child timing is longer.
        applyDuration(effect, node.getChildByName("childTnLst"));
    }
    
    /**
     * 타이밍 노드엘리먼트에서, 타이밍 값을 찾아내서 적용한다.
     * @param effect    대상 effect.
     * @param element   dataNode tree element.
     */
    @SuppressWarnings("unchecked")
    private void applyDuration(SlideTimingContext effect, DocElement element)
    {
        // Only time-node data elements carry timing; any other element just passes the walk on to
        // its children.
        if( element instanceof CTTLCommonTimeNodeData )
        {
            AnimTime timeNodeDur = ((CTTLCommonTimeNodeData) element).getDur();
            AnimTime delayTime = null;
            
            CTTLTimeConditionList condList = 
                ((CTTLCommonTimeNodeData) element).getStCondLst();
            if( condList != null )
            {
                DocElement cond = condList.getChildByName("cond");
                if( cond != null )
                    delayTime = ((CTTLTimeCondition) cond).getDelay();
            }
            
            // The effective length is the node's duration plus the delay of its first start
            // condition, e.g. dur 500 with delay 250 gives 750 ms before the preset lookup.
            int duration = (int) timeNodeDur.getValue();
            
            if( delayTime != null )
                duration += delayTime.getValue();
            
            DurationPreset preset = null;
            // An INDEFINITE duration skips the millisecond lookup and takes an open-ended preset
            // from resolveDefaultDuration.
            if( timeNodeDur.equals(AnimTime.INDEFINITE) )
            {
                preset = resolveDefaultDuration();
            }
            else
            {
                if( ( effect.getPresetClass() == AnimationCategory.Emphasis &&
                        ( effect.getPresetId() == EmphasisEffect.Color_Wave.getValue() ||
                            effect.getPresetId() == EmphasisEffect.Shimmer.getValue() ) ) )
                {
                    // Color_Wave and Shimmer emphasis effects double the summed time, so 750
                    // becomes 1500.
                    duration *= 2;
                }
                else if( (effect.getPresetClass() == AnimationCategory.Entrance && 
                            effect.getPresetId() == EntranceEffect.Light_Speed.getValue()) ||
                            effect.getPresetClass() == AnimationCategory.Exit &&
                            effect.getPresetId() == ExitEffect.Light_Speed.getId() )
                {
                    // The compound assignment truncates back to int: a Light_Speed entrance or
                    // exit turns 750 into 937.
                    duration *= 1.25;
                }
                
                preset = DurationPreset.fromMillis(duration);
            }
            
            
            // applies changes
            if( effect.getPresetClass() == AnimationCategory.MediaCall )
            {
                // Media-call effects store the raw millisecond sum as media duration and never
                // touch the preset. Each visited timing node overwrites the value, so the last one
                // reached in the walk wins.
                Integer msec = new Integer(duration);
                effect.setMediaDuration(msec.intValue());
            }
            else if( preset != null )
            {
                if( effect.getDuration() == null )
                {
                    effect.setDuration(preset);
                }
                else
                {
                    // UntilEndOfSlide and UntilNextClick always replace the current preset.
                    // Otherwise the longer of the current and new presets is kept, so across the
                    // walk the effect settles on the longest timing unless an open-ended one
                    // appears later.
                    if( preset == DurationPreset.UntilEndOfSlide ||
                            preset == DurationPreset.UntilNextClick )
                    {
                        effect.setDuration(preset);
                    }
                    else
                    {
                        if( effect.getDuration().getMillis() < preset.getMillis() )
                            effect.setDuration(preset);
                    }
                }
            }

        }
        
        // The walk descends into every child, so each nested time node is measured against the
        // preset chosen so far.
        List children = element.getChildren();
        if( !children.isEmpty() )
        {
            for( DocElement child : (List<DocElement>) children)
                applyDuration(effect, child);
        }
    }
    
    /**
     * Open-ended timing is judged from the builder's own node, not the element being measured: an
     * end condition list means until the next click, and none means until the end of the slide.
     */
    private DurationPreset resolveDefaultDuration()
    {
        DocElement endCond = node.getEndCondLst();
        if( endCond != null )
            return DurationPreset.UntilNextClick;
        else
            return DurationPreset.UntilEndOfSlide;
        
    }
    
    /**
     * 타이밍 노드엘리먼트에서, 딜레이 값을 찾아내서 적용한다.
     * @param effect    대상 effect.
     * @param element   dataNode tree element.
     */
    private void applyStartDelay(SlideTimingContext effect, DocElement element)
    {
        // Only the first cond of the start condition list is read; when it or its delay is absent,
        // the start delay falls back to 0.
        DocElement stCondLst = element.getChildByName("stCondLst");
        if( stCondLst != null )
        {
            DocElement cond = stCondLst.getChildByName("cond");
            if( cond != null )
            {
                AnimTime delay = ((CTTLTimeCondition) cond).getDelay();
                if( delay != null )
                {
                    effect.setStartDelay(delay.getValue());
                    return;
                }
            }
        }
        
        // default -> no delay
        effect.setStartDelay(0L);
    }
    
    /**
     * 타이밍 노드엘리먼트에서, 대상 도형의 id를 찾아내서 적용한다.
     * @param effect    대상 effect.
     * @param element   dataNode tree element.
     */
    @SuppressWarnings("unchecked")
    private void applyTargetShape(SlideTimingContext effect, DocElement element)
    {
        // Every shape target found in the subtree overwrites the target id, and the walk is
        // pre-order, so the last target in document order is kept.
        if( element instanceof CTTLTimeTargetElement )
        {
            CTTLShapeTargetElement targetShape = 
                ((CTTLTimeTargetElement) element).getShapeTarget();
            if( targetShape != null )
                effect.setTargetShapeId(targetShape.getSpid());
        }
        
        List children = element.getChildren(); 
        if( !children.isEmpty() )
        {
            for( DocElement child : (List<DocElement>) children )
                applyTargetShape(effect, child);
        }
    }
}

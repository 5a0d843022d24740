package com.tf.showviewer.filter.binary;

import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.util.IntMap;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.SlideTimingHolder;
import com.tf.showviewer.doc.anim.AnimPercentage;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTEmbeddedWAVAudioFile;
import com.tf.showviewer.doc.anim.CTEmpty;
import com.tf.showviewer.doc.anim.CTTLAnimVariant;
import com.tf.showviewer.doc.anim.CTTLAnimateBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateColorBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateEffectBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateMotionBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateRotationBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateScaleBehavior;
import com.tf.showviewer.doc.anim.CTTLBehaviorAttributeNameList;
import com.tf.showviewer.doc.anim.CTTLCommandBehavior;
import com.tf.showviewer.doc.anim.CTTLCommonBehaviorData;
import com.tf.showviewer.doc.anim.CTTLCommonMediaNodeData;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLIterateData;
import com.tf.showviewer.doc.anim.CTTLIterateIntervalPercentage;
import com.tf.showviewer.doc.anim.CTTLIterateIntervalTime;
import com.tf.showviewer.doc.anim.CTTLMediaNodeAudio;
import com.tf.showviewer.doc.anim.CTTLMediaNodeVideo;
import com.tf.showviewer.doc.anim.CTTLSetBehavior;
import com.tf.showviewer.doc.anim.CTTLShapeTargetElement;
import com.tf.showviewer.doc.anim.CTTLTimeAnimateValue;
import com.tf.showviewer.doc.anim.CTTLTimeAnimateValueList;
import com.tf.showviewer.doc.anim.CTTLTimeCondition;
import com.tf.showviewer.doc.anim.CTTLTimeConditionList;
import com.tf.showviewer.doc.anim.CTTLTimeNodeParallel;
import com.tf.showviewer.doc.anim.CTTLTimeNodeSequence;
import com.tf.showviewer.doc.anim.CTTLTimeTargetElement;
import com.tf.showviewer.doc.anim.CTTLTriggerRuntimeNode;
import com.tf.showviewer.doc.anim.CTTLTriggerTimeNodeID;
import com.tf.showviewer.doc.anim.CTTimeNodeList;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.STIterateType;
import com.tf.showviewer.doc.anim.STRelationshipId;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorCalcMode;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorValueType;
import com.tf.showviewer.doc.anim.STTLAnimateColorDirection;
import com.tf.showviewer.doc.anim.STTLAnimateColorSpace;
import com.tf.showviewer.doc.anim.STTLAnimateMotionBehaviorOrigin;
import com.tf.showviewer.doc.anim.STTLAnimateMotionPathEditMode;
import com.tf.showviewer.doc.anim.STTLBehaviorAccumulateType;
import com.tf.showviewer.doc.anim.STTLBehaviorAdditiveType;
import com.tf.showviewer.doc.anim.STTLBehaviorTransformType;
import com.tf.showviewer.doc.anim.STTLCommandType;
import com.tf.showviewer.doc.anim.STTLNextActionType;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.doc.anim.STTLTriggerEvent;
import com.tf.showviewer.doc.anim.STTLTriggerRuntimeNode;
import com.tf.showviewer.doc.anim.StringElement;
import com.tf.showviewer.doc.sound.SoundFile;
import com.tf.showviewer.filter.binary.record.AnimationRecord;
import com.tf.showviewer.filter.binary.record.ColorSchemeRecord;
import com.tf.showviewer.filter.binary.record.StringRecord;
import com.tf.showviewer.filter.binary.record.anim.AnimAppearGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimAttributeNameList;
import com.tf.showviewer.filter.binary.record.anim.AnimBehaviorAtom;
import com.tf.showviewer.filter.binary.record.anim.AnimBehaviorGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimColorBehaviorAtom;
import com.tf.showviewer.filter.binary.record.anim.AnimCommandBehaviorAtom;
import com.tf.showviewer.filter.binary.record.anim.AnimCommonBehavior;
import com.tf.showviewer.filter.binary.record.anim.AnimCondition;
import com.tf.showviewer.filter.binary.record.anim.AnimConditionAtom;
import com.tf.showviewer.filter.binary.record.anim.AnimEffectBehaviorAtom;
import com.tf.showviewer.filter.binary.record.anim.AnimExitGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimIterateDataAtom;
import com.tf.showviewer.filter.binary.record.anim.AnimLinkEffect;
import com.tf.showviewer.filter.binary.record.anim.AnimPropertyList;
import com.tf.showviewer.filter.binary.record.anim.AnimRootContainer;
import com.tf.showviewer.filter.binary.record.anim.AnimRootGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimRotationBehaviorAtom;
import com.tf.showviewer.filter.binary.record.anim.AnimScaleBehaviorAtom;
import com.tf.showviewer.filter.binary.record.anim.AnimSceneGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimSequenceDataAtom;
import com.tf.showviewer.filter.binary.record.anim.AnimSequenceGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimSlideGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimSubEffect;
import com.tf.showviewer.filter.binary.record.anim.AnimTargetGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimTimeNodeAtom;
import com.tf.showviewer.filter.binary.record.anim.AnimValueList;
import com.tf.showviewer.filter.binary.record.anim.AnimValueTime;
import com.tf.showviewer.filter.binary.record.anim.AnimVariant;
import com.tf.showviewer.filter.binary.record.anim.AnimVisualElement;
import com.tf.showviewer.filter.binary.record.anim.AnimVisualPage;
import com.tf.showviewer.filter.binary.record.anim.AnimVisualShape;
import com.tf.showviewer.filter.binary.record.anim.AnimateBehaviorAtom;

import java.util.Iterator;
import java.util.List;

/**
 * This class make timing information for slide. This class can handle binary type (*.ppt) only.
 */
public class TimingBuilder
{
    private ContainerRecord container;
    private IntMap sounds;
    private ColorSchemeRecord context;
    private SlideTimingHolder timing;
    private boolean timingFound = false;

    private static final String INDEFINITE = "indefinite";
    private boolean debug = false;

    /**
     * Constructor
     * @param container container holding the slide records
     * @param sounds sound files by id
     * @param context ColorSchemeRecord
     */
    public TimingBuilder(ContainerRecord container, IntMap sounds, ColorSchemeRecord context)
    {
        this.container = container;
        this.sounds = sounds;
        this.context = context;

        // Everything is built in the constructor, so the getters only report the finished result.
        this.build();
    }

    private void build()
    {
        timing = new SlideTimingHolder();
        CTTimeNodeList timeNodeList = this.findTimeNodeList();
        // A null list is stored when no timing is found; the holder is still created.
        timing.setTimeNodeList(timeNodeList);
        return;
    }

    /**
     * get Timing information for slide
     * @return SlideTimingHolder
     */
    public SlideTimingHolder getTiming()
    {
        // Logging assumes a non-null list, so with debug on and no timing found this call would
        // throw.
        if(debug && timing != null)
            ShowLog.info(timing.getTimeNodeList().toString());
        return timing;
    }

    /**
     * check timing information is found.
     * @return true if time node list is found, false others.
     */
    public boolean isTimingFound()
    {
        return timingFound;
    }

    private CTTimeNodeList findTimeNodeList()
    {
        // 5000: programmable tags container
        ContainerRecord drawContainer =
            (ContainerRecord)container.findChild(5000);
        if (drawContainer == null)
            return null;

        FilterRecord[] records = drawContainer.getChildren();
        if(records == null)
            return null;

        // Only the first child is examined, and it must be a container. An empty children array
        // throws here, since the length is not checked.
        if ((records != null) &&
             (records[0] instanceof ContainerRecord)) {
                ContainerRecord spgrContainer = (ContainerRecord)records[0];
                FilterRecord[] spgrRecords = spgrContainer.getChildren();
                for (FilterRecord rec : spgrRecords) {
                    if (rec instanceof StringRecord)
                    {
                        // check version
                        if (!((StringRecord)rec).text.equals("___PPT10"))
                            return null;
                    }
                    else if (rec instanceof AnimationRecord)
                    {
                        AnimationRecord info = (AnimationRecord)rec;
                        AnimRootGroup anim = info.getTiming();
                        if (anim != null)
                        {
                            CTTimeNodeList nodeList = new CTTimeNodeList("tnLst");
                            buildTimeNode(info.getTiming(), nodeList);
                            // The flag is set only after the tree is built, so an exception while
                            // building leaves it false.
                            timingFound = true;

                            return nodeList;
                        }
                    }
                }
        }

        return null;
    }

    private void buildTimeNode(AnimRootGroup rootGroup, CTTimeNodeList parent)
    {
        CTTLCommonTimeNodeData node = createNodeData(rootGroup, parent);
        // Link effects are applied before the property list, so a property applied later can
        // override a linked time value.
        List links = rootGroup.getLinks();
        if (links != null && links.size() > 0)
        {
            for (Iterator link = links.iterator(); link.hasNext();)
            {
                AnimLinkEffect info = (AnimLinkEffect) link.next();
                AnimValueConverter.applyTimeValue(info, node);
            }
        }

        AnimPropertyList points = rootGroup.getPoints();
        // getPoints is used without a null check, so a root group must always have a property
        // list.
        addTimeNodeAttributes(points, node);

        List roots = rootGroup.getRoots();
        CTTimeNodeList childList = null;
        for (Iterator iterator = roots.iterator(); iterator.hasNext();)
        {
            AnimRootGroup root = (AnimRootGroup) iterator.next();

            if (root != null)
            {
                // A single child list is created lazily on the first non-null child group and
                // shared by the later ones. With no non-null children, no child list is added.
                if (childList == null)
                {
                    childList = new CTTimeNodeList("childTnLst");
                    node.addChild(childList);

                    buildTimeNode(root, childList);
                }
                else
                {
                    buildTimeNode(root, childList);
                }
            }
        }

        addSubTimeNodes(rootGroup, node);
        return;
    }

    private CTTLCommonTimeNodeData createNodeData(AnimRootGroup rootGroup, CTTimeNodeList parent)
    {
        // The time node data is built before the wrapper so it can be inserted under a sequence, a
        // parallel or a media node. Only the first matching child kind in this order is used for a
        // group.
        CTTLCommonTimeNodeData node = buildTimeNodeData(rootGroup.getEffect());
        // A group with clip data is wrapped in a sequence and its properties go on the sequence.
        // All other groups put their properties on the time node data itself.
        if (rootGroup.getClip() != null)
        {
            CTTLTimeNodeSequence seq = buildSequence(rootGroup.getClip());
            parent.addChild(seq);
            seq.addChild(node);
            applyNodeProperties(rootGroup, seq);
        }
        else if (rootGroup.findChildren(AnimBehaviorGroup.class).size() > 0)
        {
            addSetBehaviors(rootGroup.findChildren(AnimBehaviorGroup.class), parent, node);
            applyNodeProperties(rootGroup, node);
        }
        else if (rootGroup.findChildren(AnimRootContainer.class).size() > 0)
        {
            addAnimateBehaviors(rootGroup.findChildren(AnimRootContainer.class), parent, node);
            applyNodeProperties(rootGroup, node);
        }
        else if (rootGroup.findChildren(AnimSlideGroup.class).size() > 0)
        {
            addColorBehaviors(rootGroup.findChildren(AnimSlideGroup.class), parent, node);
            applyNodeProperties(rootGroup, node);
        }
        else if (rootGroup.findChildren(AnimSceneGroup.class).size() > 0)
        {
            addEffectBehaviors(rootGroup.findChildren(AnimSceneGroup.class), parent, node);
            applyNodeProperties(rootGroup, node);
        }
        else if (rootGroup.findChildren(AnimAppearGroup.class).size() > 0)
        {
            addMotionBehaviors(rootGroup.findChildren(AnimAppearGroup.class), parent, node);
            applyNodeProperties(rootGroup, node);
        }
        else if (rootGroup.findChildren(AnimExitGroup.class).size() > 0)
        {
            addRotationBehaviors(rootGroup.findChildren(AnimExitGroup.class), parent, node);
            applyNodeProperties(rootGroup, node);
        }
        else if (rootGroup.findChildren(AnimTargetGroup.class).size() > 0)
        {
            addScaleBehaviors(rootGroup.findChildren(AnimTargetGroup.class), parent, node);
            applyNodeProperties(rootGroup, node);
        }
        else if (rootGroup.findChildren(AnimSequenceGroup.class).size() > 0)
        {
            addCommandBehaviors(rootGroup.findChildren(AnimSequenceGroup.class), parent, node);
            applyNodeProperties(rootGroup, node);
        }
        else if (addMediaTarget(rootGroup, parent, node) == false)
        {
            CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
            parent.appendChild(par);
            par.addChild(node);
            applyNodeProperties(rootGroup, node);
        }
        else
        {
            applyNodeProperties(rootGroup, node); //audio and video
        }

        return node;
    }

    private boolean addMediaTarget(AnimContainer group, CTTimeNodeList parent, DocElement element)
    {
        boolean found = false;
        // Visual type 3 makes an audio node and 4 a video node. Any other type returns false, so
        // the caller falls back to a parallel node.
        AnimRecord record = group.findChild(AnimRecordType.TIME_TARGET_ELEMENT);
        if (record != null)
        {
            AnimRecord target = ((AnimVisualElement) record).findChild(AnimRecordType.SHAPE_TARGET);
            if (target != null && target instanceof AnimVisualShape)
            {
                AnimVisualShape shape = (AnimVisualShape) target;
                int visualType = (Integer) shape.visualType.getValue();
                CTTLCommonMediaNodeData mediaData = null;
                switch (visualType)
                {
                    case 3:
                    {
                        CTTLMediaNodeAudio audio = new CTTLMediaNodeAudio("audio");
                        mediaData = new CTTLCommonMediaNodeData("cMediaNode");
                        audio.setCommonMediaNodeData(mediaData);
                        parent.appendChild(audio);
                        mediaData.addChild(element);
                        found = true;
                        break;
                    }
                    case 4:
                    {
                        CTTLMediaNodeVideo video = new CTTLMediaNodeVideo("video");
                        mediaData = new CTTLCommonMediaNodeData("cMediaNode");
                        video.setCommonMediaNodeData(mediaData);
                        parent.appendChild(video);
                        mediaData.addChild(element);
                        found = true;
                        break;
                    }
                    default:
                        break;
                }
                if (mediaData != null)
                {
                    for (Iterator iterator = group.findChildren(AnimPropertyList.class).iterator(); iterator.hasNext();)
                    {
                        AnimPropertyList properties = (AnimPropertyList) iterator.next();
                        // Property lists are applied to the element here as well as by the caller
                        // for root groups, so root group attributes may be applied twice.
                        addTimeNodeAttributes(properties, (CTTLCommonTimeNodeData) element);
                    }
                    CTTLTimeTargetElement targetElement = new CTTLTimeTargetElement("tgtEl");
                    // reference type 2 points to a sound file
                    if (((Integer) shape.refType.getValue()).intValue() == 2)
                    {
                        Long id = (Long) shape.id.getValue();
                        SoundFile sound = (SoundFile) sounds.get(id.intValue());
                        CTEmbeddedWAVAudioFile file = new CTEmbeddedWAVAudioFile("sndTgt");
                        targetElement.setSoundTarget(file);
                        file.setEmbed(new STRelationshipId(id.toString()));
                        // The id is parsed back from its decimal text, so an id above
                        // Integer.MAX_VALUE throws a NumberFormatException.
                        file.setSoundId(Integer.valueOf(id.toString()));
                        if (sound != null)
                        {
                            file.setName(sound.name);
                            if (sound.builtInId != null)
                            {
                                file.setBuiltIn(Boolean.valueOf(true));
                            }
                        }
                    }
                    else
                    {
                        CTTLShapeTargetElement shapeTarget = new CTTLShapeTargetElement("spTgt");
                        targetElement.setShapeTarget(shapeTarget);
                        shapeTarget.setShapeId((Long) shape.id.getValue());
                    }
                    mediaData.setTargetElement(targetElement);
                }
            }
        }
        return found;
    }

    private void applyNodeProperties(AnimRootGroup rootGroup, DocElement element)
    {
        addConditions(rootGroup.getConditions(), element);
        addIterateData(rootGroup.findChildren(AnimIterateDataAtom.class), element);
    }

    private void applySubEffectProperties(AnimSubEffect subEffect, DocElement element)
    {
        addConditions(subEffect.findChildren(AnimCondition.class), element);
        addIterateData(subEffect.findChildren(AnimIterateDataAtom.class), element);
    }

    private void addSubTimeNodes(AnimRootGroup rootGroup, DocElement element)
    {
        for (Iterator iterator = rootGroup.findChildren(AnimSubEffect.class).iterator(); iterator.hasNext();)
        {
            AnimSubEffect subEffect = (AnimSubEffect) iterator.next();
            if (subEffect != null)
            {
                // Each non-null sub-effect gets its own sub list under the node.
                CTTimeNodeList subList = new CTTimeNodeList("subTnLst");
                ((CTTLCommonTimeNodeData) element).addChild(subList);
                buildSubTimeNode(subEffect, subList);
            }
        }
    }

    private CTTLCommonTimeNodeData buildSubTimeNode(AnimSubEffect subEffect, CTTimeNodeList parent)
    {
        // A sub-effect without a time node atom produces nothing, but its empty sub list has
        // already been added by the caller.
        AnimTimeNodeAtom atom = (AnimTimeNodeAtom) subEffect.findFirstChild(AnimTimeNodeAtom.class);
        if (atom == null)
            return null;

        CTTLCommonTimeNodeData node = buildTimeNodeData(atom);
        // Sub-effects with behavior groups get no condition or iterate data. Only command and
        // fallback sub-effects apply them.
        if (subEffect.findChildren(AnimBehaviorGroup.class).size() > 0)
        {
            addSetBehaviors(subEffect.findChildren(AnimBehaviorGroup.class), parent, node);
        }
        else if (subEffect.findChildren(AnimRootContainer.class).size() > 0)
        {
            addAnimateBehaviors(subEffect.findChildren(AnimRootContainer.class), parent, node);
        }
        else if (subEffect.findChildren(AnimSlideGroup.class).size() > 0)
        {
            addColorBehaviors(subEffect.findChildren(AnimSlideGroup.class), parent, node);
        }
        else if (subEffect.findChildren(AnimSceneGroup.class).size() > 0)
        {
            addEffectBehaviors(subEffect.findChildren(AnimSceneGroup.class), parent, node);
        }
        else if (subEffect.findChildren(AnimAppearGroup.class).size() > 0)
        {
            addMotionBehaviors(subEffect.findChildren(AnimAppearGroup.class), parent, node);
        }
        else if (subEffect.findChildren(AnimExitGroup.class).size() > 0)
        {
            addRotationBehaviors(subEffect.findChildren(AnimExitGroup.class), parent, node);
        }
        else if (subEffect.findChildren(AnimTargetGroup.class).size() > 0)
        {
            addScaleBehaviors(subEffect.findChildren(AnimTargetGroup.class), parent, node);
        }
        else if (subEffect.findChildren(AnimSequenceGroup.class).size() > 0)
        {
            addCommandBehaviors(subEffect.findChildren(AnimSequenceGroup.class), parent, node);
            applySubEffectProperties(subEffect, node);
        }
        else
        {
            if (addMediaTarget(subEffect, parent, node) == false)
            {
                CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
                parent.appendChild(par);
                par.addChild(node);
            }
            applySubEffectProperties(subEffect, node);
        }

        return node;
    }

    private void addAnimateBehaviors(List groups, CTTimeNodeList parent, CTTLCommonTimeNodeData node)
    {
        for (Iterator iterator = groups.iterator(); iterator.hasNext();)
        {
            AnimRootContainer group = (AnimRootContainer) iterator.next();
            if (group != null)
            {
                CTTLAnimateBehavior behavior = new CTTLAnimateBehavior("anim");
                AnimateBehaviorAtom atom = group.getAnimateAtom();
                STTLAnimateBehaviorCalcMode calcMode = AnimValueConverter.toCalcMode((Integer) atom.calcMode.getValue());
                if (calcMode != null)
                    behavior.setAttribute("calcmode", calcMode);
                STTLAnimateBehaviorValueType valueType = AnimValueConverter.toValueType((Integer) atom.valueType.getValue());
                if (valueType != null)
                    behavior.setAttribute("valueType", valueType);

                for (Iterator children = group.getChildren().iterator(); children.hasNext();)
                {
                    AnimRecord child = (AnimRecord) children.next();
                    if (child instanceof AnimVariant)
                    {
                        AnimVariant variant = (AnimVariant) child;
                        Object value = AnimValueConverter.getTypedValue(StringVariant.class, variant);
                        if (value != null)
                        {
                            String text = String.valueOf(value);
                            if (!text.equals(""))
                            {
                                // Variant instances map 1 to by, 2 to from and 3 to to. Empty text
                                // and other instances are skipped.
                                switch (variant.getInstance())
                                {
                                    case 1:
                                        behavior.setBy(text);
                                        break;
                                    case 2:
                                        behavior.setFrom(text);
                                        break;
                                    case 3:
                                        behavior.setTo(text);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }

                AnimCommonBehavior common = group.getCommonBehavior();
                if (common != null)
                    behavior.setCommonBehaviorData(buildCommonBehaviorData(common, node));
                AnimValueList values = group.getValueList();
                if (values != null)
                    behavior.setValueList(buildValueList(values));
                parent.addChild(behavior);
            }
        }
    }

    private CTTLTimeAnimateValueList buildValueList(AnimValueList valueList)
    {
        CTTLTimeAnimateValueList list = new CTTLTimeAnimateValueList("tavLst");
        List children = valueList.getChildren();
        for (int index = 0; index < children.size(); index++)
        {
            AnimRecord record = (AnimRecord) children.get(index);
            if (record instanceof AnimValueTime)
            {
                AnimValueTime time = (AnimValueTime) record;
                CTTLTimeAnimateValue value = new CTTLTimeAnimateValue("tav");
                // Stored times are multiplied by 100 before being set. For example, a stored 10
                // becomes 1000.
                value.setTime(Integer.valueOf(((Long) time.time.getValue()).intValue() * 100));
                // the variants following a time record belong to that time
                while (index + 1 < children.size())
                {
                    AnimRecord next = (AnimRecord) children.get(index + 1);
                    if (next instanceof AnimValueTime)
                        break;
                    if (next instanceof AnimVariant)
                    {
                        AnimVariant variant = (AnimVariant) next;
                        if (variant.getInstance() == 0)
                        {
                            CTTLAnimVariant animVariant = AnimValueConverter.toAnimVariant(variant, "val");
                            if (animVariant != null)
                                value.setValue(animVariant);
                        }
                        else if (variant.getInstance() == 1)
                        {
                            Object formula = AnimValueConverter.getTypedValue(StringVariant.class, variant);
                            // The formula is compared directly, so a null typed value from the
                            // converter would throw here.
                            if (!formula.equals(""))
                                value.setFormula(formula.toString());
                        }
                        index++;
                    }
                }
                list.appendChild(value);
            }
        }
        return list;
    }

    private void addColorBehaviors(List groups, CTTimeNodeList parent, CTTLCommonTimeNodeData node)
    {
        for (Iterator iterator = groups.iterator(); iterator.hasNext();)
        {
            AnimSlideGroup group = (AnimSlideGroup) iterator.next();
            if (group != null)
            {
                CTTLAnimateColorBehavior behavior = new CTTLAnimateColorBehavior("animClr");
                AnimColorBehaviorAtom atom = group.getColorAtom();
                STTLAnimateColorSpace space = AnimValueConverter.toColorSpace(atom);
                if (space != null)
                    behavior.setColorSpace(space);
                // Bit 4 of the color atom flags selects the direction. The direction is always
                // set, defaulting to clockwise.
                if (AnimValueConverter.isFlagSet(((Integer) atom.flags.getValue()).intValue(), 4))
                    behavior.setDirection(STTLAnimateColorDirection.COUNTER_CLOCKWISE);
                else
                    behavior.setDirection(STTLAnimateColorDirection.CLOCKWISE);
                AnimCommonBehavior common = group.getCommonBehavior();
                if (common != null)
                    behavior.setCommonBehaviorData(buildCommonBehaviorData(common, node));
                AnimValueConverter.applyColors(atom, behavior, context);
                parent.addChild(behavior);
            }
        }
    }

    private void addEffectBehaviors(List groups, CTTimeNodeList parent, CTTLCommonTimeNodeData node)
    {
        for (Iterator iterator = groups.iterator(); iterator.hasNext();)
        {
            AnimSceneGroup group = (AnimSceneGroup) iterator.next();
            if (group != null)
            {
                CTTLAnimateEffectBehavior behavior = new CTTLAnimateEffectBehavior("animEffect");
                AnimEffectBehaviorAtom atom = group.getEffectAtom();
                // Bit 0 of the flags enables the transition and bit 2 enables progress.
                if (AnimValueConverter.isFlagSet(((Integer) atom.flags.getValue()).intValue(), 0))
                    AnimValueConverter.applyTransition(behavior, (Integer) atom.transition.getValue());
                if (AnimValueConverter.isFlagSet(((Integer) atom.flags.getValue()).intValue(), 2))
                    behavior.setProgress(AnimValueConverter.toAnimVariant(group.getProgress(), "progress"));

                AnimCommonBehavior common = group.getCommonBehavior();
                if (common != null)
                {
                    behavior.setCommonBehaviorData(buildCommonBehaviorData(common, node));
                    AnimPropertyList properties = common.getPropertyList();
                    if (properties != null)
                    {
                        for (Iterator variants = properties.getVariants().iterator(); variants.hasNext();)
                        {
                            AnimVariant variant = (AnimVariant) variants.next();
                            Object value = AnimValueConverter.getValue(variant);
                            // Only a string variant with instance 1 becomes the property list.
                            // With several such variants, the last one wins.
                            if (value != null && value instanceof String && variant.getInstance() == 1)
                                behavior.setPropertyList((String) value);
                        }
                    }
                }

                for (Iterator children = group.getChildren().iterator(); children.hasNext();)
                {
                    AnimRecord child = (AnimRecord) children.next();
                    if (child == null || !(child instanceof AnimVariant))
                        continue;
                    if (child.getInstance() == 1)
                    {
                        Object value = AnimValueConverter.getValue((AnimVariant) child);
                        if (value != null && value instanceof String)
                            behavior.setFilter((String) value);
                        continue;
                    }
                    if (child.getInstance() == 3)
                    {
                        Object value = AnimValueConverter.getValue((AnimVariant) child);
                        if (value != null && value instanceof String)
                            behavior.getCommonBehaviorData().setRuntimeContext((String) value);
                    }
                }
                parent.addChild(behavior);
            }
        }
    }

    private void addMotionBehaviors(List groups, CTTimeNodeList parent, CTTLCommonTimeNodeData node)
    {
        for (Iterator iterator = groups.iterator(); iterator.hasNext();)
        {
            AnimAppearGroup group = (AnimAppearGroup) iterator.next();
            if (group != null)
            {
                CTTLAnimateMotionBehavior behavior = new CTTLAnimateMotionBehavior("animMotion");
                STTLAnimateMotionBehaviorOrigin origin =
                    AnimValueConverter.toMotionOrigin((Integer) group.getMotionAtom().origin.getValue());
                if (origin != null)
                    behavior.setOrigin(origin);
                // The path edit mode is always relative, whatever the atom holds.
                behavior.setPathEditMode(STTLAnimateMotionPathEditMode.RELATIVE);
                AnimCommonBehavior common = (AnimCommonBehavior) group.findFirstChild(AnimCommonBehavior.class);
                if (common != null)
                    behavior.setCommonBehaviorData(buildCommonBehaviorData(common, node));
                Object path = AnimValueConverter.getValue(group.getPath());
                if (path instanceof String)
                    behavior.setPath((String) path);
                parent.addChild(behavior);
            }
        }
    }

    private void addRotationBehaviors(List groups, CTTimeNodeList parent, CTTLCommonTimeNodeData node)
    {
        for (Iterator iterator = groups.iterator(); iterator.hasNext();)
        {
            AnimExitGroup group = (AnimExitGroup) iterator.next();
            if (group != null)
            {
                CTTLAnimateRotationBehavior behavior = new CTTLAnimateRotationBehavior("animRot");
                AnimRotationBehaviorAtom atom = group.getRotationAtom();
                Integer flags = (Integer) atom.flags.getValue();
                // angles are written in 60000ths of a degree
                if (AnimValueConverter.isFlagSet(flags.intValue(), 0))
                    behavior.setBy(Integer.valueOf(((Float) atom.by.getValue()).intValue() * 60000));
                if (AnimValueConverter.isFlagSet(flags.intValue(), 1))
                    behavior.setFrom(Integer.valueOf(((Float) atom.from.getValue()).intValue() * 60000));
                if (AnimValueConverter.isFlagSet(flags.intValue(), 2))
                    behavior.setTo(Integer.valueOf(((Float) atom.to.getValue()).intValue() * 60000));
                if (AnimValueConverter.isFlagSet(flags.intValue(), 3))
                {
                    // flag 3 is not applied
                }
                AnimCommonBehavior common = group.getCommonBehavior();
                if (common != null)
                    behavior.setCommonBehaviorData(buildCommonBehaviorData(common, node));
                parent.addChild(behavior);
            }
        }
    }

    private void addCommandBehaviors(List groups, CTTimeNodeList parent, CTTLCommonTimeNodeData node)
    {
        for (Iterator iterator = groups.iterator(); iterator.hasNext();)
        {
            AnimSequenceGroup group = (AnimSequenceGroup) iterator.next();
            if (group != null)
            {
                CTTLCommandBehavior behavior = new CTTLCommandBehavior("cmd");
                AnimCommandBehaviorAtom atom = group.getCommandAtom();
                if (atom.flags.isBitSet(0))
                {
                    // flag 0 is not applied
                }
                if (atom.flags.isBitSet(1))
                {
                    STTLCommandType type = AnimValueConverter.toCommandType((Long) atom.commandType.value);
                    if (type != null)
                        behavior.setType(type);
                }
                AnimVariant command = group.getCommand();
                // The command is taken as a string unconditionally, so a null typed value would
                // throw.
                behavior.setCommand(AnimValueConverter.getTypedValue(StringVariant.class, command).toString());
                AnimCommonBehavior common = group.getCommonBehavior();
                if (common != null)
                    behavior.setCommonBehaviorData(buildCommonBehaviorData(common, node));
                parent.addChild(behavior);
            }
        }
    }

    private void addScaleBehaviors(List groups, CTTimeNodeList parent, CTTLCommonTimeNodeData node)
    {
        for (Iterator iterator = groups.iterator(); iterator.hasNext();)
        {
            AnimTargetGroup group = (AnimTargetGroup) iterator.next();
            if (group != null)
            {
                CTTLAnimateScaleBehavior behavior = new CTTLAnimateScaleBehavior("animScale");
                AnimScaleBehaviorAtom atom = group.getScaleAtom();
                AnimCommonBehavior common = group.getCommonBehavior();
                if (common != null)
                    behavior.setCommonBehaviorData(buildCommonBehaviorData(common, node));
                AnimValueConverter.applyScale(atom, behavior);
                parent.addChild(behavior);
            }
        }
    }

    private void addSetBehaviors(List groups, CTTimeNodeList parent, CTTLCommonTimeNodeData node)
    {
        for (Iterator iterator = groups.iterator(); iterator.hasNext();)
        {
            AnimBehaviorGroup group = (AnimBehaviorGroup) iterator.next();
            if (group != null)
            {
                CTTLSetBehavior behavior = new CTTLSetBehavior("set");
                if (group.getSetAtom() != null)
                {
                    // the set atom is not applied
                }
                AnimCommonBehavior common = group.getCommonBehavior();
                if (common != null)
                    behavior.setCommonBehaviorData(buildCommonBehaviorData(common, node));
                behavior.setTo(AnimValueConverter.toAnimVariant(group.getTo(), "to"));
                parent.addChild(behavior);
            }
        }
    }

    private CTTLCommonBehaviorData buildCommonBehaviorData(AnimCommonBehavior common, CTTLCommonTimeNodeData node)
    {
        CTTLCommonBehaviorData behaviorData = new CTTLCommonBehaviorData("cBhvr");
        // The time node data is placed inside the common behavior data. Each behavior in a group
        // gets the same node object.
        behaviorData.addChild(node);
        AnimBehaviorAtom atom = common.getBehaviorAtom();
        if (atom != null)
        {
            int flags = (Integer) atom.flags.getValue();
            // Flag bits 0, 1 and 3 enable additive, accumulate and transform type. Codes outside
            // the switch ranges are ignored.
            if (AnimValueConverter.isFlagSet(flags, 0))
            {
                switch ((Integer) atom.additive.getValue())
                {
                    case 0:
                        behaviorData.setAdditive(STTLBehaviorAdditiveType.BASE);
                        break;
                    case 1:
                        behaviorData.setAdditive(STTLBehaviorAdditiveType.SUM);
                        break;
                    case 2:
                        behaviorData.setAdditive(STTLBehaviorAdditiveType.REPLACE);
                        break;
                    case 3:
                        behaviorData.setAdditive(STTLBehaviorAdditiveType.MULTIPLY);
                        break;
                    case 4:
                        behaviorData.setAdditive(STTLBehaviorAdditiveType.NONE);
                        break;
                    default:
                        break;
                }
            }
            if (AnimValueConverter.isFlagSet(flags, 1))
            {
                switch ((Integer) atom.accumulate.getValue())
                {
                    case 0:
                        behaviorData.setAccumulate(STTLBehaviorAccumulateType.NONE);
                        break;
                    case 1:
                        behaviorData.setAccumulate(STTLBehaviorAccumulateType.ALWAYS);
                        break;
                    default:
                        break;
                }
            }
            if (AnimValueConverter.isFlagSet(flags, 3))
            {
                switch ((Integer) atom.transformType.getValue())
                {
                    case 0:
                        behaviorData.setTransformType(STTLBehaviorTransformType.POINT);
                        break;
                    case 1:
                        behaviorData.setTransformType(STTLBehaviorTransformType.IMAGE);
                        break;
                    default:
                        break;
                }
            }
        }

        AnimVisualElement target = common.getTargetElement();
        if (target != null)
        {
            CTTLTimeTargetElement targetElement = new CTTLTimeTargetElement("tgtEl");
            // Every shape calls setShapeTarget on the same target element, so only the last
            // shape's id remains if each call replaces the previous one.
            for (Iterator iterator = target.findChildren(AnimVisualShape.class).iterator(); iterator.hasNext();)
            {
                AnimVisualShape shape = (AnimVisualShape) iterator.next();
                CTTLShapeTargetElement shapeTarget = new CTTLShapeTargetElement("spTgt");
                shapeTarget.setShapeId((Long) shape.id.getValue());
                targetElement.setShapeTarget(shapeTarget);
            }
            behaviorData.setTargetElement(targetElement);
        }

        AnimAttributeNameList names = common.getAttributeNames();
        if (names != null)
        {
            CTTLBehaviorAttributeNameList nameList = new CTTLBehaviorAttributeNameList("attrNameLst");
            for (Iterator iterator = names.getVariants().iterator(); iterator.hasNext();)
            {
                AnimVariant variant = (AnimVariant) iterator.next();
                Object value = AnimValueConverter.getValue(variant);
                StringElement attrName = new StringElement("attrName");
                // Each attribute name variant is cast to String, so a non-string value throws a
                // ClassCastException.
                attrName.setText((String) value);
                nameList.appendChild(attrName);
            }
            behaviorData.setAttributeNameList(nameList);
        }

        AnimPropertyList properties = common.getPropertyList();
        if (properties != null)
        {
            for (Iterator iterator = properties.getVariants().iterator(); iterator.hasNext();)
            {
                AnimVariant variant = (AnimVariant) iterator.next();
                Object value = AnimValueConverter.getValue(variant);
                // Only a string variant with instance 2 becomes the runtime context, and the last
                // match wins.
                if (value != null && value instanceof String && variant.getInstance() == 2)
                    behaviorData.setRuntimeContext((String) value);
            }
        }
        return behaviorData;
    }

    private CTTLTimeNodeSequence buildSequence(AnimSequenceDataAtom sequenceAtom)
    {
        if (sequenceAtom != null)
        {
            CTTLTimeNodeSequence seq = new CTTLTimeNodeSequence("seq");
            seq.setConcurrent(Boolean.valueOf(((Boolean) sequenceAtom.concurrent.getValue()).booleanValue()));
            STTLNextActionType type = AnimValueConverter.toNextActionType((Integer) sequenceAtom.nextAction.getValue());
            if (type != null)
                seq.setNextAction(type);
            return seq;
        }
        return null;
    }

    private void addIterateData(List iterates, DocElement element)
    {
        if (iterates.size() == 0)
            return;

        for (Iterator iterator = iterates.iterator(); iterator.hasNext();)
        {
            AnimIterateDataAtom iterate = (AnimIterateDataAtom) iterator.next();
            CTTLIterateData data = new CTTLIterateData("iterate");
            // Backwards iteration is set only when flag 0 is set and the direction is 0.
            if (AnimValueConverter.isFlagSet(((Integer) iterate.flags.getValue()).intValue(), 0)
                && ((Integer) iterate.direction.getValue()).intValue() == 0)
            {
                data.setBackwards(Boolean.valueOf(true));
            }
            if (AnimValueConverter.isFlagSet(((Integer) iterate.flags.getValue()).intValue(), 1))
            {
                switch ((Integer) iterate.iterateType.getValue())
                {
                    case 0:
                        data.setType(STIterateType.ELEMENT);
                        break;
                    case 1:
                        data.setType(STIterateType.WORD);
                        break;
                    case 2:
                        data.setType(STIterateType.LETTER);
                        break;
                    default:
                        break;
                }
            }
            Float interval = null;
            if (AnimValueConverter.isFlagSet(((Integer) iterate.flags.getValue()).intValue(), 2))
                interval = (Float) iterate.interval.getValue();
            // The interval is set only when flag 3 is set and flag 2 has supplied a value.
            // Interval types other than 0 and 1 add no interval.
            if (AnimValueConverter.isFlagSet(((Integer) iterate.flags.getValue()).intValue(), 3) && interval != null)
            {
                if (((Integer) iterate.intervalType.getValue()).intValue() == 0)
                {
                    CTTLIterateIntervalTime time = new CTTLIterateIntervalTime("tmAbs");
                    // With interval type 0 the interval is in seconds and is converted to
                    // milliseconds. For example, 0.5 becomes 500 ms.
                    time.setValue(AnimTime.fromMillis((long) (interval.floatValue() * 1000.0F)));
                    data.setIntervalTime(time);
                }
                else if (((Integer) iterate.intervalType.getValue()).intValue() == 1)
                {
                    CTTLIterateIntervalPercentage percentage = new CTTLIterateIntervalPercentage("tmPct");
                    // With interval type 1 the interval is a percentage, passed on as a ratio. For
                    // example, 25 becomes 0.25.
                    percentage.setValue(AnimPercentage.fromRatio(interval.floatValue() / 100.0F));
                    data.setIntervalPercentage(percentage);
                }
            }
            element.addChild(data);
        }
    }

    private void addConditions(List conditions, DocElement element)
    {
        if (conditions.size() == 0)
            return;

        for (Iterator iterator = conditions.iterator(); iterator.hasNext();)
        {
            AnimCondition condition = (AnimCondition) iterator.next();
            AnimConditionAtom atom = condition.getConditionAtom();
            if (atom == null)
                continue;

            CTTLTimeCondition timeCondition = new CTTLTimeCondition("cond");
            // The trigger object selects what the condition refers to: 1 a slide or shape target,
            // 2 a time node id, 3 a runtime node. Other values leave the condition without a
            // target.
            switch ((Integer) atom.triggerObject.getValue())
            {
                case 1:
                {
                    AnimVisualElement target = condition.getTargetElement();
                    if (target != null)
                    {
                        // When both a page and a shape are present, the shape target is set
                        // second, so it wins if setTargetElement replaces the earlier one. Only
                        // the first shape is used.
                        if (target.findChildren(AnimVisualPage.class).size() > 0)
                        {
                            CTTLTimeTargetElement targetElement = new CTTLTimeTargetElement("tgtEl");
                            targetElement.setSlideTarget(new CTEmpty("sldTgt"));
                            timeCondition.setTargetElement(targetElement);
                        }
                        List shapes = target.findChildren(AnimVisualShape.class);
                        if (shapes.size() > 0)
                        {
                            AnimVisualShape shape = (AnimVisualShape) shapes.get(0);
                            CTTLTimeTargetElement targetElement = new CTTLTimeTargetElement("tgtEl");
                            CTTLShapeTargetElement shapeTarget = new CTTLShapeTargetElement("spTgt");
                            shapeTarget.setShapeId((Long) shape.id.value);
                            targetElement.setShapeTarget(shapeTarget);
                            timeCondition.setTargetElement(targetElement);
                        }
                    }
                    break;
                }
                case 2:
                {
                    Integer id = (Integer) atom.id.getValue();
                    if (id != null)
                    {
                        CTTLTriggerTimeNodeID timeNode = new CTTLTriggerTimeNodeID("tn");
                        timeNode.setValue(Long.valueOf(id.longValue()));
                        timeCondition.setTimeNode(timeNode);
                    }
                    break;
                }
                case 3:
                {
                    Integer id = (Integer) atom.id.getValue();
                    if (id != null)
                    {
                        CTTLTriggerRuntimeNode runtimeNode = new CTTLTriggerRuntimeNode("rtn");
                        STTLTriggerRuntimeNode nodeType = AnimValueConverter.toRuntimeNode(id);
                        if (nodeType != null)
                        {
                            runtimeNode.setValue(nodeType);
                            timeCondition.setRuntimeNode(runtimeNode);
                        }
                    }
                    break;
                }
                default:
                    break;
            }

            STTLTriggerEvent event = AnimValueConverter.toTriggerEvent((Integer) atom.triggerEvent.getValue());
            if (event != null)
                timeCondition.setEvent(event);
            Long delay = (Long) atom.delay.getValue();
            // A negative delay means the condition waits indefinitely. Any other delay is cast to
            // int, so a delay above Integer.MAX_VALUE wraps around.
            if (delay < 0L)
                timeCondition.setDelay(new AnimTime(INDEFINITE));
            else
                timeCondition.setDelay(new AnimTime((int) delay.longValue()));

            // The condition instance selects the target list: 1 start, 2 end, 3 next, 4 previous,
            // 5 end sync. Any other instance builds the condition and then drops it.
            switch (condition.getInstance())
            {
                case 1:
                    // A start condition attaches to the element itself only when it has no
                    // children. Otherwise the same list object is added under every common time
                    // node child, so those children share one list.
                    if (element.getChildrenByName("stCondLst").size() == 0)
                    {
                        CTTLTimeConditionList conditionList = new CTTLTimeConditionList("stCondLst");
                        conditionList.appendChild(timeCondition);
                        List children = element.getChildren();
                        if (children.size() == 0)
                        {
                            element.addChild(conditionList);
                        }
                        else
                        {
                            for (DocElement child : (List<DocElement>) children)
                            {
                                if (child instanceof CTTLCommonTimeNodeData)
                                    child.addChild(conditionList);
                            }
                        }
                    }
                    else
                    {
                        ((CTTLTimeConditionList) element.getChildrenByName("stCondLst").get(0)).appendChild(timeCondition);
                    }
                    break;
                case 2:
                    if (element.getChildrenByName("endCondLst").size() == 0)
                    {
                        CTTLTimeConditionList conditionList = new CTTLTimeConditionList("endCondLst");
                        conditionList.appendChild(timeCondition);
                        element.addChild(conditionList);
                    }
                    else
                    {
                        ((CTTLTimeConditionList) element.getChildrenByName("endCondLst").get(0)).appendChild(timeCondition);
                    }
                    break;
                case 3:
                    if (element.getChildrenByName("nextCondLst").size() == 0)
                    {
                        CTTLTimeConditionList conditionList = new CTTLTimeConditionList("nextCondLst");
                        conditionList.appendChild(timeCondition);
                        element.addChild(conditionList);
                    }
                    else
                    {
                        ((CTTLTimeConditionList) element.getChildrenByName("nextCondLst").get(0)).appendChild(timeCondition);
                    }
                    break;
                case 4:
                {
                    // the previous conditions go before the next conditions
                    List nextConditions = null;
                    // A previous-condition list must precede the next-condition list among the
                    // children, so any existing next-condition list is removed and re-added after
                    // the previous-condition list. Only the first removed list is put back, so a
                    // second next-condition list would be lost.
                    if (element.getChildrenByName("nextCondLst").size() > 0)
                    {
                        nextConditions = element.getChildrenByName("nextCondLst");
                        element.removeChildren("nextCondLst");
                    }
                    if (element.getChildrenByName("prevCondLst").size() == 0)
                    {
                        CTTLTimeConditionList conditionList = new CTTLTimeConditionList("prevCondLst");
                        conditionList.appendChild(timeCondition);
                        element.addChild(conditionList);
                    }
                    else
                    {
                        ((CTTLTimeConditionList) element.getChildrenByName("prevCondLst").get(0)).appendChild(timeCondition);
                    }
                    if (nextConditions != null)
                        element.addChild((DocElement) nextConditions.get(0));
                    break;
                }
                case 5:
                {
                    // An end-sync condition copies the event and delay already set on the parsed
                    // condition. It goes under each common time node child; an element with no
                    // such child gets nothing.
                    CTTLTimeCondition endSync = new CTTLTimeCondition("endSync");
                    STTLTriggerEvent endEvent = timeCondition.getEvent();
                    AnimTime endDelay = timeCondition.getDelay();
                    endSync.setEvent(endEvent);
                    endSync.setDelay(endDelay);
                    for (DocElement child : (List<DocElement>) element.getChildren())
                    {
                        if (child instanceof CTTLCommonTimeNodeData)
                            child.addChild(endSync);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    private CTTLCommonTimeNodeData buildTimeNodeData(AnimTimeNodeAtom atom)
    {
        CTTLCommonTimeNodeData node = null;
        // A null atom gives a null node, and callers then add children to it without checking.
        if (atom != null)
        {
            node = new CTTLCommonTimeNodeData("cTn");
            int flags = (Integer) atom.flags.getValue();
            if (AnimValueConverter.isFlagSet(flags, 0))
            {
                STTLTimeNodeFillType fill = AnimValueConverter.toFillType((Integer) atom.fill.getValue());
                if (fill != null)
                    node.setFill(fill);
            }
            if (AnimValueConverter.isFlagSet(flags, 1))
                node.setRestart(AnimValueConverter.toRestartType((Integer) atom.restart.getValue()));
            if (AnimValueConverter.isFlagSet(flags, 2))
            {
                // flag 2 is not applied
            }
            if (AnimValueConverter.isFlagSet(flags, 3))
            {
                // flag 3 is not applied
            }
            // With flag 4 set, a negative duration becomes indefinite and a positive one is cast
            // to int. A zero duration leaves the duration unset.
            if (AnimValueConverter.isFlagSet(flags, 4))
            {
                Long duration = (Long) atom.duration.getValue();
                if (duration < 0L)
                    node.setDuration(new AnimTime(INDEFINITE));
                else if (duration > 0L)
                    node.setDuration(new AnimTime((int) duration.longValue()));
            }
        }
        return node;
    }

    private void addTimeNodeAttributes(AnimPropertyList properties, CTTLCommonTimeNodeData node)
    {
        List variants = properties.getVariants();
        for (int index = 0; index < variants.size(); index++)
        {
            AnimValueConverter.applyTimeProperty(node, (AnimVariant) variants.get(index));
        }
    }
}

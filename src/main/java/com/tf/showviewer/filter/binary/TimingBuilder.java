/*
 * Converts a slide's binary animation records into a tree of timing document elements, held in a
 * SlideTimingHolder. The constructor runs the whole build at once. It finds the animation record
 * inside the slide's tag container, then walks its root groups recursively. Each group becomes a
 * common time node wrapped in a sequence, a parallel node, a media node or behavior elements, and
 * gains conditions, iteration data and sub time node lists. The behavior kind is chosen by which
 * child group type is found first in a fixed order, and every behavior kind shares
 * buildCommonBehaviorData for targets, attribute names and additive settings. Decoding of values
 * and mapping of codes to enums are handed to AnimValueConverter, which also reads the sound map
 * and color scheme given to the constructor.
 */
package com.tf.showviewer.filter.binary;

import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.util.IdMap;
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
import com.tf.showviewer.filter.binary.record.anim.AnimLineList;
import com.tf.showviewer.filter.binary.record.anim.AnimQuadSet;
import com.tf.showviewer.filter.binary.record.anim.AnimBehaviorGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimColorEffect;
import com.tf.showviewer.filter.binary.record.anim.AnimPathEffect;
import com.tf.showviewer.filter.binary.record.anim.AnimStepGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimTransformGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimTimingEffect;
import com.tf.showviewer.filter.binary.record.anim.AnimPairSet;
import com.tf.showviewer.filter.binary.record.anim.AnimExitGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimRectSet;
import com.tf.showviewer.filter.binary.record.anim.AnimLinkEffect;
import com.tf.showviewer.filter.binary.record.anim.AnimPointList;
import com.tf.showviewer.filter.binary.record.anim.AnimRootContainer;
import com.tf.showviewer.filter.binary.record.anim.AnimRootGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimFilterEffect;
import com.tf.showviewer.filter.binary.record.anim.AnimFadeEffect;
import com.tf.showviewer.filter.binary.record.anim.AnimSceneGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimClipEffect;
import com.tf.showviewer.filter.binary.record.anim.AnimSequenceGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimSlideGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimFilterGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimTargetGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimEffectSet;
import com.tf.showviewer.filter.binary.record.anim.AnimSubsetGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimTextRef;
import com.tf.showviewer.filter.binary.record.anim.AnimKeyframe;
import com.tf.showviewer.filter.binary.record.anim.AnimTextGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimSingleRef;
import com.tf.showviewer.filter.binary.record.anim.AnimMotionEffect;
import com.tf.showviewer.filter.binary.record.anim.AnimTargetSet;

import java.util.Iterator;
import java.util.List;

/**
 * This class make timing information for slide. This class can handle binary type (*.ppt) only.
 */
public class TimingBuilder
{
    /**
     * Slide record that findTimeNodeList searches for the tag container; it is read only while the
     * constructor runs.
     */
    private ContainerRecord container;
    /**
     * Sound files keyed by integer id; addMediaTarget reads it when a media target refers to a
     * sound, and a missing entry leaves the sound target without a name.
     */
    private IdMap sounds;
    /**
     * Passed unchanged to AnimValueConverter.applyColorBehavior for every color behavior built.
     */
    private ColorSchemeRecord colorScheme;
    /**
     * Built once in the constructor and returned by getTiming; it is non-null after construction
     * even when its time node list is null.
     */
    private SlideTimingHolder timing;
    /**
     * Becomes true only in findTimeNodeList, when an animation record with a timing root is turned
     * into a node list; a slide without timing keeps false while still having a holder.
     */
    private boolean timingFound = false;

    /**
     * Text written as the duration of a time node or the delay of a condition whenever the stored
     * value is negative.
     */
    private static final String INDEFINITE = "indefinite";
    /**
     * When true, getTiming logs the built time node list through ShowLog each time it is called.
     */
    private boolean debug = false;

    /**
     * Constructor
     * @param container container holding the slide records
     * @param sounds sound files by id
     * @param colorScheme ColorSchemeRecord
     */
    public TimingBuilder(ContainerRecord container, IdMap sounds, ColorSchemeRecord colorScheme)
    {
        this.container = container;
        this.sounds = sounds;
        this.colorScheme = colorScheme;

        // The build runs inside the constructor, so getTiming and isTimingFound give final results
        // as soon as the object exists, and no further build call is needed.
        this.build();
    }

    private void build()
    {
        // The holder is created before the search, so a slide with no animation still gets a
        // holder, only with a null time node list.
        timing = new SlideTimingHolder();
        CTTimeNodeList timeNodeList = this.findTimeNodeList();
        timing.setTimeNodeList(timeNodeList);
        return;
    }

    /**
     * get Timing information for slide
     * @return SlideTimingHolder
     */
    public SlideTimingHolder getTiming()
    {
        // Timing is already set by the constructor here, so with debug on every call logs the
        // list; getTimeNodeList can still be null for a slide without animation.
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

    /**
     * Returns the root "tnLst" list or null. The path runs from the tag container to its first
     * child, which must be a container, and then through that child's records in order. A string
     * record with any text other than the expected tag ends the search with null. The first
     * animation record whose timing root is non-null is converted and returned. Animation records
     * with a null root are skipped, and the scan goes on to later records.
     */
    private CTTimeNodeList findTimeNodeList()
    {
        // 5000: programmable tags container
        ContainerRecord progTags =
            (ContainerRecord)container.findChild(5000);
        if (progTags == null)
            return null;

        // A tag container without children yields no timing at all.
        FilterRecord[] records = progTags.getChildren();
        if(records == null)
            return null;

        // Only the first child of the tag container is examined; when it is not a container the
        // method falls through to the final null.
        if ((records != null) &&
             (records[0] instanceof ContainerRecord)) {
                ContainerRecord binaryTag = (ContainerRecord)records[0];
                FilterRecord[] tagRecords = binaryTag.getChildren();
                // The loop ends early at the first mismatching string record or the first usable
                // animation record, so the records placed after either are never read.
                for (FilterRecord rec : tagRecords) {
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
                            // The root list is named "tnLst"; buildTimeNode places the root
                            // group's wrapper inside it and fills the nested lists below it.
                            CTTimeNodeList nodeList = new CTTimeNodeList("tnLst");
                            buildTimeNode(info.getTiming(), nodeList);
                            // This is the only place the flag is set, so isTimingFound is true
                            // exactly when a list is returned from here.
                            timingFound = true;

                            return nodeList;
                        }
                    }
                }
        }

        return null;
    }

    /**
     * Builds one level of the tree. createNodeData makes the node and attaches its wrapper to
     * parent. Link effects and point-list attributes are then applied to the node, nested root
     * groups are built recursively into one shared "childTnLst", and last of all the sub time node
     * lists are added. Because the sub lists are added after the recursion, any "subTnLst"
     * children of the node come after its "childTnLst".
     */
    private void buildTimeNode(AnimRootGroup rootGroup, CTTimeNodeList parent)
    {
        CTTLCommonTimeNodeData node = createNodeData(rootGroup, parent);
        // Each link effect is handed to AnimValueConverter.applyTimeValue together with the node,
        // in list order, so the converter sets the values the links describe on that node.
        List links = rootGroup.getLinks();
        if (links != null && links.size() > 0)
        {
            for (Iterator link = links.iterator(); link.hasNext();)
            {
                AnimLinkEffect info = (AnimLinkEffect) link.next();
                AnimValueConverter.applyTimeValue(info, node);
            }
        }

        // The point list is used directly here, since addTimeNodeAttributes reads its keyframes
        // without a null test; each root group is expected to carry one.
        AnimPointList points = rootGroup.getPoints();
        addTimeNodeAttributes(points, node);

        List roots = rootGroup.getRoots();
        // Created lazily so that a group whose nested roots are all null, or which has none, gets
        // no empty child list.
        CTTimeNodeList childList = null;
        for (Iterator iterator = roots.iterator(); iterator.hasNext();)
        {
            AnimRootGroup root = (AnimRootGroup) iterator.next();

            if (root != null)
            {
                // The first non-null nested root creates "childTnLst" and attaches it to the node
                // before recursing. Later roots reuse the same list, so three nested roots become
                // three siblings in one list, in record order.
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

        // Sub effects are processed last; each one adds its own "subTnLst" to the node.
        addSubTimeNodes(rootGroup, node);
        return;
    }

    /**
     * Builds the "cTn" node from the group's effect set and picks the wrapper that places it under
     * parent. The checks run in a fixed order: clip, then set, animate, color, effect, motion,
     * rotation, scale and command behaviors, then media, and finally a plain "par". Only the first
     * match is used, so a group holding both set and color groups gets only set behaviors. In the
     * behavior branches the node is not wrapped. Instead, every behavior element goes straight
     * into parent and carries the node inside its common behavior data. The node itself is null
     * when the group has no effect set, because buildTimeNodeData returns null then.
     */
    private CTTLCommonTimeNodeData createNodeData(AnimRootGroup rootGroup, CTTimeNodeList parent)
    {
        CTTLCommonTimeNodeData node = buildTimeNodeData(rootGroup.getEffect());
        if (rootGroup.getClip() != null)
        {
            // In the clip branch the node sits inside a "seq", and conditions and iteration are
            // applied to the seq rather than to the node. Because seq.addChild(node) runs before
            // applyNodeProperties, a new start condition list finds the seq already has a child
            // and is placed on the cTn inside it.
            CTTLTimeNodeSequence seq = buildSequence(rootGroup.getClip());
            parent.addChild(seq);
            seq.addChild(node);
            applyNodeProperties(rootGroup, seq);
        }
        else if (rootGroup.findChildren(AnimBehaviorGroup.class).size() > 0)
        {
            // The same node instance is given to every set behavior built here, since
            // buildCommonBehaviorData adds it to each behavior's cBhvr.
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
            // No behavior group and no media target: the node is wrapped in a plain "par" that is
            // appended to parent.
            CTTLTimeNodeParallel par = new CTTLTimeNodeParallel("par");
            parent.appendChild(par);
            par.addChild(node);
            applyNodeProperties(rootGroup, node);
        }
        else
        {
            // Reached only after addMediaTarget has placed the node under a media element.
            applyNodeProperties(rootGroup, node); //audio and video
        }

        return node;
    }

    /**
     * Looks for a time target child whose shape target is a motion effect record. Its type value
     * picks the element: 3 builds an audio element and 4 a video element, each holding a
     * "cMediaNode" that contains element. Any other value appends nothing and returns false. Once
     * a media node is built, the group's point lists are applied to element as time node
     * attributes, and a target element is set on the media data. The result is true exactly when
     * an audio or video element was appended to parent.
     */
    private boolean addMediaTarget(com.tf.showviewer.filter.binary.ContainerRecord group, CTTimeNodeList parent, DocElement element)
    {
        boolean found = false;
        Record record = group.getChildOfType(AttributeType.TIME_TARGET_ELEMENT);
        if (record != null)
        {
            Record target = ((AnimTextGroup) record).getChildOfType(AttributeType.SHAPE_TARGET);
            if (target != null && target instanceof AnimMotionEffect)
            {
                AnimMotionEffect shape = (AnimMotionEffect) target;
                // Unboxed directly into an int, so the type value must be a non-null Integer for
                // the switch to run.
                int visualType = (Integer) shape.type.getValue();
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
                // mediaData is non-null exactly when one of the two media cases ran, so the target
                // is only built for audio or video.
                if (mediaData != null)
                {
                    for (Iterator iterator = group.findChildren(AnimPointList.class).iterator(); iterator.hasNext();)
                    {
                        AnimPointList properties = (AnimPointList) iterator.next();
                        // element is cast to the common time node type; both callers pass the cTn
                        // node built from the effect set.
                        addTimeNodeAttributes(properties, (CTTLCommonTimeNodeData) element);
                    }
                    CTTLTimeTargetElement targetElement = new CTTLTimeTargetElement("tgtEl");
                    // reference type 2 points to a sound file
                    if (((Integer) shape.delay.getValue()).intValue() == 2)
                    {
                        // The same path value serves as the relationship id text, the sound id and
                        // the map key. For example, id 7 gives embed "7", soundId 7 and a lookup
                        // of sounds.get(7).
                        Long id = (Long) shape.path.getValue();
                        SoundFile sound = (SoundFile) sounds.get(id.intValue());
                        CTEmbeddedWAVAudioFile file = new CTEmbeddedWAVAudioFile("sndTgt");
                        targetElement.setSoundTarget(file);
                        file.setEmbed(new STRelationshipId(id.toString()));
                        file.setSoundId(Integer.valueOf(id.toString()));
                        // When the id has no entry in the map, the sound target keeps its id but
                        // gets no name and no built-in flag.
                        if (sound != null)
                        {
                            file.setName(sound.name);
                            if (sound.builtInId != null)
                            {
                                // The built-in flag is only ever set to true; a sound without a
                                // built-in id leaves the attribute unset.
                                file.setBuiltIn(Boolean.valueOf(true));
                            }
                        }
                    }
                    else
                    {
                        // Any reference type other than the sound type targets the shape whose id
                        // is the same path value.
                        CTTLShapeTargetElement shapeTarget = new CTTLShapeTargetElement("spTgt");
                        targetElement.setShapeTarget(shapeTarget);
                        shapeTarget.setShapeId((Long) shape.path.getValue());
                    }
                    mediaData.setTargetElement(targetElement);
                }
            }
        }
        return found;
    }

    /**
     * Adds conditions from the group's transform groups and then iteration data from its rect
     * sets, both to element, so condition lists come before "iterate" children.
     */
    private void applyNodeProperties(AnimRootGroup rootGroup, DocElement element)
    {
        addConditions(rootGroup.getTransforms(), element);
        addIterateData(rootGroup.findChildren(AnimRectSet.class), element);
    }

    /**
     * Same as applyNodeProperties for a sub effect, except that the transform groups are found by
     * child type search instead of through getTransforms.
     */
    private void applySubEffectProperties(AnimFilterGroup subEffect, DocElement element)
    {
        addConditions(subEffect.findChildren(AnimTransformGroup.class), element);
        addIterateData(subEffect.findChildren(AnimRectSet.class), element);
    }

    /**
     * Each non-null filter group gets its own "subTnLst" under element. For example, three sub
     * effects give three separate lists, each holding what buildSubTimeNode built. The cast
     * requires element to be a common time node.
     */
    private void addSubTimeNodes(AnimRootGroup rootGroup, DocElement element)
    {
        for (Iterator iterator = rootGroup.findChildren(AnimFilterGroup.class).iterator(); iterator.hasNext();)
        {
            AnimFilterGroup subEffect = (AnimFilterGroup) iterator.next();
            if (subEffect != null)
            {
                CTTimeNodeList subList = new CTTimeNodeList("subTnLst");
                ((CTTLCommonTimeNodeData) element).addChild(subList);
                buildSubTimeNode(subEffect, subList);
            }
        }
    }

    /**
     * Returns null and adds nothing to parent when the sub effect has no effect set, which leaves
     * the caller's subTnLst empty. The kind checks follow the same order as createNodeData but
     * have no clip branch. Conditions and iteration are applied only in the command branch and the
     * media or par branch; the other behavior branches build their behaviors and leave the node
     * without them.
     */
    private CTTLCommonTimeNodeData buildSubTimeNode(AnimFilterGroup subEffect, CTTimeNodeList parent)
    {
        AnimEffectSet atom = (AnimEffectSet) subEffect.findChild(AnimEffectSet.class);
        if (atom == null)
            return null;

        CTTLCommonTimeNodeData node = buildTimeNodeData(atom);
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
            // The same media-or-par choice as in createNodeData: a false result means nothing was
            // appended, so a "par" is made to hold the node.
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

    /**
     * For each non-null group, builds an "anim" element. Calc mode and value type come from the
     * target set's first and third codes, and are skipped when the converter maps them to null.
     * Keyframe children set by, from or to when their instance is 1, 2 or 3. Keyframes with other
     * instances, or whose decoded text is empty, are ignored, and a later keyframe with the same
     * instance overwrites an earlier one. Common behavior data and the time value list follow, and
     * the element is appended to parent.
     */
    private void addAnimateBehaviors(List groups, CTTimeNodeList parent, CTTLCommonTimeNodeData node)
    {
        for (Iterator iterator = groups.iterator(); iterator.hasNext();)
        {
            AnimRootContainer group = (AnimRootContainer) iterator.next();
            if (group != null)
            {
                CTTLAnimateBehavior behavior = new CTTLAnimateBehavior("anim");
                AnimTargetSet atom = group.getTarget();
                STTLAnimateBehaviorCalcMode calcMode = AnimValueConverter.calcModeFromCode((Integer) atom.first.getValue());
                if (calcMode != null)
                    behavior.setAttribute("calcmode", calcMode);
                STTLAnimateBehaviorValueType valueType = AnimValueConverter.valueTypeFromCode((Integer) atom.third.getValue());
                if (valueType != null)
                    behavior.setAttribute("valueType", valueType);

                for (Iterator children = group.getChildren().iterator(); children.hasNext();)
                {
                    Record child = (Record) children.next();
                    if (child instanceof AnimKeyframe)
                    {
                        AnimKeyframe variant = (AnimKeyframe) child;
                        // Each keyframe is decoded as a string value; a null result skips the
                        // keyframe entirely.
                        Object value = AnimValueConverter.decodeAnimValue(StringValue.class, variant);
                        if (value != null)
                        {
                            String text = String.valueOf(value);
                            if (!text.equals(""))
                            {
                                // For example, a keyframe with instance 2 whose decoded text is
                                // "0" sets from="0", while instance 0 is ignored here.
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

                // The common behavior data wraps the node, so the node ends up inside this
                // behavior rather than beside it.
                AnimStepGroup common = group.getTiming();
                if (common != null)
                    behavior.setCBhvr(buildCommonBehaviorData(common, node));
                AnimSubsetGroup values = group.getSubsets();
                if (values != null)
                    behavior.setTavLst(buildValueList(values));
                parent.addChild(behavior);
            }
        }
    }

    /**
     * Groups the children into "tav" entries. Each time record starts one value, and the records
     * that follow it, up to the next time record, are consumed by advancing index, so the outer
     * loop resumes on that next time record. A keyframe with instance 0 supplies the value, one
     * with instance 1 supplies a non-empty formula, and anything else is skipped. Records before
     * the first time record produce nothing.
     */
    private CTTLTimeAnimateValueList buildValueList(AnimSubsetGroup valueList)
    {
        CTTLTimeAnimateValueList list = new CTTLTimeAnimateValueList("tavLst");
        List children = valueList.getChildren();
        for (int index = 0; index < children.size(); index++)
        {
            Record record = (Record) children.get(index);
            if (record instanceof AnimTextRef)
            {
                AnimTextRef time = (AnimTextRef) record;
                CTTLTimeAnimateValue value = new CTTLTimeAnimateValue("tav");
                // The stored time is multiplied by 100 after narrowing to int; for example, a
                // stored 250 becomes time 25000.
                value.setTime(Integer.valueOf(((Long) time.text.getValue()).intValue() * 100));
                // the variants following a time record belong to that time
                while (index + 1 < children.size())
                {
                    Record next = (Record) children.get(index + 1);
                    if (next instanceof AnimTextRef)
                        break;
                    if (next instanceof AnimKeyframe)
                    {
                        AnimKeyframe variant = (AnimKeyframe) next;
                        // Later keyframes of the same instance under one time record replace the
                        // earlier value or formula.
                        if (variant.getInstance() == 0)
                        {
                            CTTLAnimVariant animVariant = AnimValueConverter.buildAnimVariant(variant, "val");
                            if (animVariant != null)
                                value.setValue(animVariant);
                        }
                        else if (variant.getInstance() == 1)
                        {
                            Object formula = AnimValueConverter.decodeAnimValue(StringValue.class, variant);
                            if (!formula.equals(""))
                                value.setFormula(formula.toString());
                        }
                    }
                    // Advancing here marks the record as consumed, so the outer for loop does not
                    // visit it again.
                    index++;
                }
                // A time record with no following keyframes still yields a "tav" carrying only its
                // time.
                list.appendChild(value);
            }
        }
        return list;
    }

    /**
     * For each non-null group, builds an "animClr" element. The color space comes from the
     * converter and is set only when it is non-null. The direction is always set from bit 4 of the
     * origin value: set means counter-clockwise, clear means clockwise, so for example origin 16
     * gives counter-clockwise and origin 15 gives clockwise. Common behavior data comes next, and
     * then the converter fills the color values using the slide's color scheme.
     */
    private void addColorBehaviors(List groups, CTTimeNodeList parent, CTTLCommonTimeNodeData node)
    {
        for (Iterator iterator = groups.iterator(); iterator.hasNext();)
        {
            AnimSlideGroup group = (AnimSlideGroup) iterator.next();
            if (group != null)
            {
                CTTLAnimateColorBehavior behavior = new CTTLAnimateColorBehavior("animClr");
                AnimColorEffect atom = group.getEffect();
                STTLAnimateColorSpace space = AnimValueConverter.colorSpaceOf(atom);
                if (space != null)
                    behavior.setColorSpace(space);
                if (AnimValueConverter.testBit(((Integer) atom.origin.getValue()).intValue(), 4))
                    behavior.setDirection(STTLAnimateColorDirection.COUNTER_CLOCKWISE);
                else
                    behavior.setDirection(STTLAnimateColorDirection.CLOCKWISE);
                AnimStepGroup common = group.getTiming();
                if (common != null)
                    behavior.setCBhvr(buildCommonBehaviorData(common, node));
                AnimValueConverter.applyColorBehavior(atom, behavior, colorScheme);
                parent.addChild(behavior);
            }
        }
    }

    /**
     * For each non-null group, builds an "animEffect" element. Bit 0 of the sprite's start value
     * applies a transition chosen by its end value, and bit 2 adds a progress variant from the
     * start keyframe. String keyframes with instance 1 in the common point list set the property
     * list. Then the group's own keyframes are scanned: instance 1 sets the filter and instance 3
     * sets the runtime context.
     */
    private void addEffectBehaviors(List groups, CTTimeNodeList parent, CTTLCommonTimeNodeData node)
    {
        for (Iterator iterator = groups.iterator(); iterator.hasNext();)
        {
            AnimSceneGroup group = (AnimSceneGroup) iterator.next();
            if (group != null)
            {
                CTTLAnimateEffectBehavior behavior = new CTTLAnimateEffectBehavior("animEffect");
                AnimPairSet atom = group.getSprite();
                // Start value 5 sets bits 0 and 2, so both the transition and the progress are
                // applied; start 4 applies only the progress.
                if (AnimValueConverter.testBit(((Integer) atom.start.getValue()).intValue(), 0))
                    AnimValueConverter.applyEffectTransition(behavior, (Integer) atom.end.getValue());
                if (AnimValueConverter.testBit(((Integer) atom.start.getValue()).intValue(), 2))
                    behavior.setProgress(AnimValueConverter.buildAnimVariant(group.getStartKeyframe(), "progress"));

                AnimStepGroup common = group.getTiming();
                if (common != null)
                {
                    behavior.setCBhvr(buildCommonBehaviorData(common, node));
                    AnimPointList properties = common.getPoints();
                    if (properties != null)
                    {
                        for (Iterator variants = properties.getKeyframes().iterator(); variants.hasNext();)
                        {
                            AnimKeyframe variant = (AnimKeyframe) variants.next();
                            Object value = AnimValueConverter.readAnimValue(variant);
                            // Only string values count, and when several instance-1 keyframes
                            // exist the last one's string is kept.
                            if (value != null && value instanceof String && variant.getInstance() == 1)
                                behavior.setPropertyList((String) value);
                        }
                    }
                }

                for (Iterator children = group.getChildren().iterator(); children.hasNext();)
                {
                    Record child = (Record) children.next();
                    if (child == null || !(child instanceof AnimKeyframe))
                        continue;
                    if (child.getInstance() == 1)
                    {
                        Object value = AnimValueConverter.readAnimValue((AnimKeyframe) child);
                        if (value != null && value instanceof String)
                            behavior.setFilter((String) value);
                        continue;
                    }
                    // buildCommonBehaviorData may already have set a runtime context from an
                    // instance-2 point keyframe; an instance-3 keyframe here sets it again
                    // afterwards.
                    if (child.getInstance() == 3)
                    {
                        Object value = AnimValueConverter.readAnimValue((AnimKeyframe) child);
                        if (value != null && value instanceof String)
                            behavior.getCommonBehaviorData().setRuntimeContext((String) value);
                    }
                }
                parent.addChild(behavior);
            }
        }
    }

    /**
     * For each non-null group, builds an "animMotion" element. Its origin comes from the fade
     * record's yScale code, and the path edit mode is always relative. The common data is found by
     * child type search, and the path is set only when the keyframe decodes to a String.
     */
    private void addMotionBehaviors(List groups, CTTimeNodeList parent, CTTLCommonTimeNodeData node)
    {
        for (Iterator iterator = groups.iterator(); iterator.hasNext();)
        {
            AnimAppearGroup group = (AnimAppearGroup) iterator.next();
            if (group != null)
            {
                CTTLAnimateMotionBehavior behavior = new CTTLAnimateMotionBehavior("animMotion");
                STTLAnimateMotionBehaviorOrigin origin =
                    AnimValueConverter.motionOriginFromCode((Integer) group.getFade().yScale.getValue());
                if (origin != null)
                    behavior.setOrigin(origin);
                behavior.setPathEditMode(STTLAnimateMotionPathEditMode.RELATIVE);
                AnimStepGroup common = (AnimStepGroup) group.findChild(AnimStepGroup.class);
                if (common != null)
                    behavior.setCommonBehaviorData(buildCommonBehaviorData(common, node));
                Object path = AnimValueConverter.readAnimValue(group.getKeyframe());
                if (path instanceof String)
                    behavior.setPath((String) path);
                parent.addChild(behavior);
            }
        }
    }

    /**
     * For each non-null group, builds an "animRot" element. Bits 0, 1 and 2 of the filter's type
     * select by, from and to, read from x, y and z. Each float is truncated to an int before
     * scaling, so 90.7 becomes 90 and then 5400000.
     */
    private void addRotationBehaviors(List groups, CTTimeNodeList parent, CTTLCommonTimeNodeData node)
    {
        for (Iterator iterator = groups.iterator(); iterator.hasNext();)
        {
            AnimExitGroup group = (AnimExitGroup) iterator.next();
            if (group != null)
            {
                CTTLAnimateRotationBehavior behavior = new CTTLAnimateRotationBehavior("animRot");
                AnimFilterEffect atom = group.getFilter();
                Integer flags = (Integer) atom.type.getValue();
                // angles are written in 60000ths of a degree
                if (AnimValueConverter.testBit(flags.intValue(), 0))
                    behavior.setBy(Integer.valueOf(((Float) atom.x.getValue()).intValue() * 60000));
                if (AnimValueConverter.testBit(flags.intValue(), 1))
                    behavior.setFrom(Integer.valueOf(((Float) atom.y.getValue()).intValue() * 60000));
                if (AnimValueConverter.testBit(flags.intValue(), 2))
                    behavior.setTo(Integer.valueOf(((Float) atom.z.getValue()).intValue() * 60000));
                if (AnimValueConverter.testBit(flags.intValue(), 3))
                {
                    // flag 3 is not applied
                }
                AnimStepGroup common = group.getTiming();
                if (common != null)
                    behavior.setCommonBehaviorData(buildCommonBehaviorData(common, node));
                parent.addChild(behavior);
            }
        }
    }

    /**
     * For each non-null group, builds a "cmd" element. The command type is set only when bit 1 of
     * the motion record's type is set and the code maps to a known type. The command text is
     * always decoded from the group's keyframe as a string.
     */
    private void addCommandBehaviors(List groups, CTTimeNodeList parent, CTTLCommonTimeNodeData node)
    {
        for (Iterator iterator = groups.iterator(); iterator.hasNext();)
        {
            AnimSequenceGroup group = (AnimSequenceGroup) iterator.next();
            if (group != null)
            {
                CTTLCommandBehavior behavior = new CTTLCommandBehavior("cmd");
                AnimPathEffect atom = group.getMotion();
                if (atom.type.isSet(0))
                {
                    // flag 0 is not applied
                }
                if (atom.type.isSet(1))
                {
                    STTLCommandType type = AnimValueConverter.commandTypeFromCode((Long) atom.target.value);
                    if (type != null)
                        behavior.setType(type);
                }
                AnimKeyframe command = group.getKeyframe();
                behavior.setCommand(AnimValueConverter.decodeAnimValue(StringValue.class, command).toString());
                AnimStepGroup common = group.getTiming();
                if (common != null)
                    behavior.setCommonBehaviorData(buildCommonBehaviorData(common, node));
                parent.addChild(behavior);
            }
        }
    }

    /**
     * For each non-null group, builds an "animScale" element. Common data is set first, then the
     * converter fills the scale values from the fade effect.
     */
    private void addScaleBehaviors(List groups, CTTimeNodeList parent, CTTLCommonTimeNodeData node)
    {
        for (Iterator iterator = groups.iterator(); iterator.hasNext();)
        {
            AnimTargetGroup group = (AnimTargetGroup) iterator.next();
            if (group != null)
            {
                CTTLAnimateScaleBehavior behavior = new CTTLAnimateScaleBehavior("animScale");
                AnimFadeEffect atom = group.getEffect();
                AnimStepGroup common = group.getTiming();
                if (common != null)
                    behavior.setCommonBehaviorData(buildCommonBehaviorData(common, node));
                AnimValueConverter.applyScaleBehavior(atom, behavior);
                parent.addChild(behavior);
            }
        }
    }

    /**
     * For each non-null group, builds a "set" element whose "to" variant is always built from the
     * group's keyframe by the converter; the path record is checked but contributes nothing.
     */
    private void addSetBehaviors(List groups, CTTimeNodeList parent, CTTLCommonTimeNodeData node)
    {
        for (Iterator iterator = groups.iterator(); iterator.hasNext();)
        {
            AnimBehaviorGroup group = (AnimBehaviorGroup) iterator.next();
            if (group != null)
            {
                CTTLSetBehavior behavior = new CTTLSetBehavior("set");
                if (group.getPath() != null)
                {
                    // the set atom is not applied
                }
                AnimStepGroup common = group.getTiming();
                if (common != null)
                    behavior.setCBhvr(buildCommonBehaviorData(common, node));
                behavior.setTo(AnimValueConverter.buildAnimVariant(group.getKeyframe(), "to"));
                parent.addChild(behavior);
            }
        }
    }

    /**
     * Creates the "cBhvr" element and makes node its child. The quad set's left value is a flag
     * word. Bit 0 selects additive from top, where codes 0 to 4 give base, sum, replace, multiply
     * and none. Bit 1 selects accumulate from right, where 0 gives none and 1 gives always. Bit 3
     * selects transform type from bottom, where 0 gives point and 1 gives image. Unknown codes
     * leave the attribute unset. For example, flags 9 with top 1 and bottom 1 give additive sum
     * and transform type image. A target element, attribute names and runtime context follow.
     */
    private CTTLCommonBehaviorData buildCommonBehaviorData(AnimStepGroup common, CTTLCommonTimeNodeData node)
    {
        CTTLCommonBehaviorData behaviorData = new CTTLCommonBehaviorData("cBhvr");
        // When one group holds several behaviors, the same node instance is added to each of their
        // common data elements.
        behaviorData.addChild(node);
        AnimQuadSet atom = common.getTransform();
        if (atom != null)
        {
            int flags = (Integer) atom.left.getValue();
            if (AnimValueConverter.testBit(flags, 0))
            {
                switch ((Integer) atom.top.getValue())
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
            // Bit 2 of the flag word is never tested, so a set bit 2 changes nothing.
            if (AnimValueConverter.testBit(flags, 1))
            {
                switch ((Integer) atom.right.getValue())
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
            if (AnimValueConverter.testBit(flags, 3))
            {
                switch ((Integer) atom.bottom.getValue())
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

        AnimTextGroup target = common.getText();
        if (target != null)
        {
            // A text group with no motion effect children still yields a "tgtEl" with no shape
            // target.
            CTTLTimeTargetElement targetElement = new CTTLTimeTargetElement("tgtEl");
            // Every motion effect calls setShapeTarget on the one target element, in order, so
            // with several shapes the calls run once per shape on the same element.
            for (Iterator iterator = target.findChildren(AnimMotionEffect.class).iterator(); iterator.hasNext();)
            {
                AnimMotionEffect shape = (AnimMotionEffect) iterator.next();
                CTTLShapeTargetElement shapeTarget = new CTTLShapeTargetElement("spTgt");
                shapeTarget.setShapeId((Long) shape.path.getValue());
                targetElement.setShapeTarget(shapeTarget);
            }
            behaviorData.setTargetElement(targetElement);
        }

        AnimLineList names = common.getLines();
        if (names != null)
        {
            CTTLBehaviorAttributeNameList nameList = new CTTLBehaviorAttributeNameList("attrNameLst");
            for (Iterator iterator = names.getKeyframes().iterator(); iterator.hasNext();)
            {
                AnimKeyframe variant = (AnimKeyframe) iterator.next();
                Object value = AnimValueConverter.readAnimValue(variant);
                StringElement attrName = new StringElement("attrName");
                // Attribute names are cast to String, so each keyframe in the line list is
                // expected to decode to text.
                attrName.setText((String) value);
                nameList.appendChild(attrName);
            }
            behaviorData.setAttributeNameList(nameList);
        }

        AnimPointList properties = common.getPoints();
        if (properties != null)
        {
            for (Iterator iterator = properties.getKeyframes().iterator(); iterator.hasNext();)
            {
                AnimKeyframe variant = (AnimKeyframe) iterator.next();
                Object value = AnimValueConverter.readAnimValue(variant);
                // Only string values from instance-2 keyframes set the runtime context, and a
                // later one replaces an earlier one.
                if (value != null && value instanceof String && variant.getInstance() == 2)
                    behaviorData.setRuntimeContext((String) value);
            }
        }
        return behaviorData;
    }

    /**
     * Builds the "seq" wrapper. Concurrency comes from the clip flag, and the next action comes
     * from the left code, skipped when it maps to null. The method returns null only when given a
     * null atom.
     */
    private CTTLTimeNodeSequence buildSequence(AnimClipEffect sequenceAtom)
    {
        if (sequenceAtom != null)
        {
            CTTLTimeNodeSequence seq = new CTTLTimeNodeSequence("seq");
            seq.setConcurrent(Boolean.valueOf(((Boolean) sequenceAtom.clip.getValue()).booleanValue()));
            STTLNextActionType type = AnimValueConverter.nextActionFromCode((Integer) sequenceAtom.left.getValue());
            if (type != null)
                seq.setNextAction(type);
            return seq;
        }
        return null;
    }

    /**
     * Appends one "iterate" element per rect set, reading bottom as a flag word. Bit 0, together
     * with a top of 0, marks the iteration as backwards. Bit 1 picks the type from left: 0
     * element, 1 word, 2 letter. Bit 2 reads the interval from the type float. Bit 3, when an
     * interval was read, turns it into an absolute time if right is 0 or a percentage if right is
     * 1. For example, bottom 14, left 1, type 0.5 and right 0 give word iteration with a 500
     * millisecond interval.
     */
    private void addIterateData(List iterates, DocElement element)
    {
        // An empty list appends nothing; the loop below would do the same.
        if (iterates.size() == 0)
            return;

        for (Iterator iterator = iterates.iterator(); iterator.hasNext();)
        {
            AnimRectSet iterate = (AnimRectSet) iterator.next();
            CTTLIterateData data = new CTTLIterateData("iterate");
            if (AnimValueConverter.testBit(((Integer) iterate.bottom.getValue()).intValue(), 0)
                && ((Integer) iterate.top.getValue()).intValue() == 0)
            {
                data.setBackwards(Boolean.valueOf(true));
            }
            if (AnimValueConverter.testBit(((Integer) iterate.bottom.getValue()).intValue(), 1))
            {
                switch ((Integer) iterate.left.getValue())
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
            if (AnimValueConverter.testBit(((Integer) iterate.bottom.getValue()).intValue(), 2))
                interval = (Float) iterate.type.getValue();
            // Without bit 2 the interval stays null, so bit 3 alone adds no interval element.
            if (AnimValueConverter.testBit(((Integer) iterate.bottom.getValue()).intValue(), 3) && interval != null)
            {
                if (((Integer) iterate.right.getValue()).intValue() == 0)
                {
                    CTTLIterateIntervalTime time = new CTTLIterateIntervalTime("tmAbs");
                    // The float is multiplied by 1000 and truncated toward zero, so 0.0015 becomes
                    // 1 millisecond and 0.0004 becomes 0.
                    time.setVal(AnimTime.fromMillis((long) (interval.floatValue() * 1000.0F)));
                    data.setIntervalTime(time);
                }
                else if (((Integer) iterate.right.getValue()).intValue() == 1)
                {
                    CTTLIterateIntervalPercentage percentage = new CTTLIterateIntervalPercentage("tmPct");
                    // The value is divided by 100 before conversion, so a stored 25.0 gives the
                    // ratio 0.25.
                    percentage.setVal(AnimPercentage.fromRatio(interval.floatValue() / 100.0F));
                    data.setIntervalPercentage(percentage);
                }
            }
            element.addChild(data);
        }
    }

    /**
     * Builds a "cond" for every transform group that has a timing effect atom. The atom's type
     * picks the trigger: 1 reads targets from the text group, 2 reads a time node id from y, 3
     * maps y to a runtime node, and any other type adds no trigger. The event comes from x and the
     * delay from the timing value. The group's own instance then decides which list the condition
     * joins: 1 start, 2 end, 3 next, 4 previous, or 5 for a separate end-sync element.
     */
    private void addConditions(List conditions, DocElement element)
    {
        if (conditions.size() == 0)
            return;

        for (Iterator iterator = conditions.iterator(); iterator.hasNext();)
        {
            AnimTransformGroup condition = (AnimTransformGroup) iterator.next();
            AnimTimingEffect atom = condition.getTransform();
            if (atom == null)
                continue;

            CTTLTimeCondition timeCondition = new CTTLTimeCondition("cond");
            switch ((Integer) atom.type.getValue())
            {
                case 1:
                {
                    AnimTextGroup target = condition.getText();
                    if (target != null)
                    {
                        // A single-ref child produces a slide target. A motion effect, checked
                        // next, sets a shape target built from the first shape's id, so when both
                        // kinds are present the shape target is set after the slide target.
                        if (target.findChildren(AnimSingleRef.class).size() > 0)
                        {
                            CTTLTimeTargetElement targetElement = new CTTLTimeTargetElement("tgtEl");
                            targetElement.setSlideTarget(new CTEmpty("sldTgt"));
                            timeCondition.setTargetElement(targetElement);
                        }
                        List shapes = target.findChildren(AnimMotionEffect.class);
                        if (shapes.size() > 0)
                        {
                            AnimMotionEffect shape = (AnimMotionEffect) shapes.get(0);
                            CTTLTimeTargetElement targetElement = new CTTLTimeTargetElement("tgtEl");
                            CTTLShapeTargetElement shapeTarget = new CTTLShapeTargetElement("spTgt");
                            shapeTarget.setShapeId((Long) shape.path.value);
                            targetElement.setShapeTarget(shapeTarget);
                            timeCondition.setTargetElement(targetElement);
                        }
                    }
                    break;
                }
                case 2:
                {
                    // Unlike the shape id reads elsewhere, y is read as an Integer and widened to
                    // long for the trigger node id.
                    Integer id = (Integer) atom.y.getValue();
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
                    Integer id = (Integer) atom.y.getValue();
                    if (id != null)
                    {
                        CTTLTriggerRuntimeNode runtimeNode = new CTTLTriggerRuntimeNode("rtn");
                        // When the runtime code maps to null, no runtime node is attached, though
                        // the condition is still filed below.
                        STTLTriggerRuntimeNode nodeType = AnimValueConverter.triggerRuntimeNodeFromCode(id);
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

            STTLTriggerEvent event = AnimValueConverter.triggerEventFromCode((Integer) atom.x.getValue());
            if (event != null)
                timeCondition.setEvent(event);
            // The delay is unboxed for the comparison, so the timing value must be a non-null
            // Long. A negative value such as -1 becomes "indefinite", 0 gives a zero delay, and
            // values beyond the int range wrap on the cast.
            Long delay = (Long) atom.timing.getValue();
            if (delay < 0L)
                timeCondition.setDelay(new AnimTime(INDEFINITE));
            else
                timeCondition.setDelay(new AnimTime((int) delay.longValue()));

            // An instance outside 1 to 5 builds the condition but attaches it nowhere.
            switch (condition.getInstance())
            {
                case 1:
                    // The first start condition creates "stCondLst". It goes on element when
                    // element has no children yet. Otherwise the same list object is added to
                    // every common time node child, which happens for a seq that already holds its
                    // cTn.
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
                    // The end list is created on the first end condition, and later end conditions
                    // are appended to that same list.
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
                    // An existing next list is taken off element first and re-added after the
                    // previous list. Only the first list found is restored.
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
                    // condition. It goes on the element when that is a common time node, else
                    // under each common time node child; any other element gets nothing.
                    CTTLTimeCondition endSync = new CTTLTimeCondition("endSync");
                    STTLTriggerEvent endEvent = timeCondition.getEvent();
                    AnimTime endDelay = timeCondition.getDelay();
                    endSync.setEvent(endEvent);
                    endSync.setDelay(endDelay);
                    if (element instanceof CTTLCommonTimeNodeData)
                        element.addChild(endSync);
                    // The loop runs whatever element's own type is, so a common time node that has
                    // common time node children receives the same end-sync element at both levels.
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

    /**
     * Returns null when there is no effect set; otherwise returns a "cTn" configured from its flag
     * word. Bit 0 sets fill from bottom when the code maps to a value. Bit 1 sets restart from
     * top, whatever the converter returns. Bits 2 and 3 have no effect. Bit 4 sets the duration
     * from shape: negative values give "indefinite", positive values pass through, and 0 leaves no
     * duration. For example, flags 17 with bottom mapped and shape 2000 give a fill and a duration
     * of 2000.
     */
    private CTTLCommonTimeNodeData buildTimeNodeData(AnimEffectSet atom)
    {
        CTTLCommonTimeNodeData node = null;
        if (atom != null)
        {
            node = new CTTLCommonTimeNodeData("cTn");
            int flags = (Integer) atom.flags.getValue();
            if (AnimValueConverter.testBit(flags, 0))
            {
                STTLTimeNodeFillType fill = AnimValueConverter.fillTypeFromCode((Integer) atom.bottom.getValue());
                if (fill != null)
                    node.setFill(fill);
            }
            if (AnimValueConverter.testBit(flags, 1))
                node.setRestart(AnimValueConverter.restartTypeFromCode((Integer) atom.top.getValue()));
            if (AnimValueConverter.testBit(flags, 2))
            {
                // flag 2 is not applied
            }
            if (AnimValueConverter.testBit(flags, 3))
            {
                // flag 3 is not applied
            }
            if (AnimValueConverter.testBit(flags, 4))
            {
                Long duration = (Long) atom.shape.getValue();
                // As with condition delays, the value is unboxed for the comparison and truncated
                // to int for positive durations.
                if (duration < 0L)
                    node.setDuration(new AnimTime(INDEFINITE));
                else if (duration > 0L)
                    node.setDuration(new AnimTime((int) duration.longValue()));
            }
        }
        return node;
    }

    /**
     * Hands each keyframe of the point list, in list order, to
     * AnimValueConverter.applyTimeNodeAttribute, which sets the matching attribute on the node.
     */
    private void addTimeNodeAttributes(AnimPointList properties, CTTLCommonTimeNodeData node)
    {
        List variants = properties.getKeyframes();
        for (int index = 0; index < variants.size(); index++)
        {
            AnimValueConverter.applyTimeNodeAttribute(node, (AnimKeyframe) variants.get(index));
        }
    }
}

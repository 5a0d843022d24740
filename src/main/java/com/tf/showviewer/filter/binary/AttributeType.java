/*
 * Maps each binary animation record type number to the class its records are read into, and works
 * in both directions. A constant gives its number and class. fromType finds the constant for a
 * number. createRecord makes an empty record of the class through reflection, with a header built
 * from the constant, and isContainer decides from the class alone how that header is marked.
 */
package com.tf.showviewer.filter.binary;

import com.tf.showviewer.filter.binary.record.anim.AnimAppearGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimBehaviorGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimClipEffect;
import com.tf.showviewer.filter.binary.record.anim.AnimColorEffect;
import com.tf.showviewer.filter.binary.record.anim.AnimEffectSet;
import com.tf.showviewer.filter.binary.record.anim.AnimExitGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimFadeEffect;
import com.tf.showviewer.filter.binary.record.anim.AnimFilterEffect;
import com.tf.showviewer.filter.binary.record.anim.AnimFilterGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimKeyframe;
import com.tf.showviewer.filter.binary.record.anim.AnimLineList;
import com.tf.showviewer.filter.binary.record.anim.AnimLinkEffect;
import com.tf.showviewer.filter.binary.record.anim.AnimMotionEffect;
import com.tf.showviewer.filter.binary.record.anim.AnimMotionGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimOctetSet;
import com.tf.showviewer.filter.binary.record.anim.AnimPairEffect;
import com.tf.showviewer.filter.binary.record.anim.AnimPairSet;
import com.tf.showviewer.filter.binary.record.anim.AnimPathEffect;
import com.tf.showviewer.filter.binary.record.anim.AnimPointList;
import com.tf.showviewer.filter.binary.record.anim.AnimQuadSet;
import com.tf.showviewer.filter.binary.record.anim.AnimRectSet;
import com.tf.showviewer.filter.binary.record.anim.AnimRootContainer;
import com.tf.showviewer.filter.binary.record.anim.AnimRootGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimSceneGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimSequenceGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimSingleRef;
import com.tf.showviewer.filter.binary.record.anim.AnimSingleSet;
import com.tf.showviewer.filter.binary.record.anim.AnimSlideGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimStepGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimSubsetGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimTargetGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimTargetSet;
import com.tf.showviewer.filter.binary.record.anim.AnimTextGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimTextRef;
import com.tf.showviewer.filter.binary.record.anim.AnimTimingEffect;
import com.tf.showviewer.filter.binary.record.anim.AnimTransformGroup;

/**
 * The record types of the animation (timing) records and the class each is read into.
 */
public enum AttributeType {

    /**
     * Each number appears once here (0x2AFB, 0x2B00 to 0x2B02, 0xF125 and 0xF127 to 0xF145), so
     * fromType finds at most one constant for a type. A new constant needs an unused number, or
     * the earlier one in this order would win.
     */
    HASH_CODE(0x2B00, AnimSingleSet.class),
    VISUAL_PAGE(0x2B01, AnimSingleRef.class),
    BUILD_LIST(0x2B02, AnimMotionGroup.class),
    SHAPE_TARGET(0x2AFB, AnimMotionEffect.class),
    TIME_CONDITION(0xF125, AnimTransformGroup.class),
    TIME_NODE_ATTRIBUTES(0xF127, AnimEffectSet.class),
    TIME_CONDITION_ATTRIBUTES(0xF128, AnimTimingEffect.class),
    TIME_MODIFIER(0xF129, AnimLinkEffect.class),
    TIME_BEHAVIOR(0xF12A, AnimStepGroup.class),
    TIME_ANIMATE_BEHAVIOR(0xF12B, AnimRootContainer.class),
    TIME_COLOR_BEHAVIOR(0xF12C, AnimSlideGroup.class),
    TIME_EFFECT_BEHAVIOR(0xF12D, AnimSceneGroup.class),
    TIME_MOTION_BEHAVIOR(0xF12E, AnimAppearGroup.class),
    TIME_ROTATION_BEHAVIOR(0xF12F, AnimExitGroup.class),
    TIME_SCALE_BEHAVIOR(0xF130, AnimTargetGroup.class),
    TIME_SET_BEHAVIOR(0xF131, AnimBehaviorGroup.class),
    TIME_COMMAND_BEHAVIOR(0xF132, AnimSequenceGroup.class),
    TIME_BEHAVIOR_ATTRIBUTES(0xF133, AnimQuadSet.class),
    TIME_ANIMATE_BEHAVIOR_ATTRIBUTES(0xF134, AnimTargetSet.class),
    TIME_COLOR_BEHAVIOR_ATTRIBUTES(0xF135, AnimColorEffect.class),
    TIME_EFFECT_BEHAVIOR_ATTRIBUTES(0xF136, AnimPairSet.class),
    TIME_MOTION_BEHAVIOR_ATTRIBUTES(0xF137, AnimOctetSet.class),
    TIME_ROTATION_BEHAVIOR_ATTRIBUTES(0xF138, AnimFilterEffect.class),
    TIME_SCALE_BEHAVIOR_ATTRIBUTES(0xF139, AnimFadeEffect.class),
    TIME_SET_BEHAVIOR_ATTRIBUTES(0xF13A, AnimPairEffect.class),
    TIME_COMMAND_BEHAVIOR_ATTRIBUTES(0xF13B, AnimPathEffect.class),
    TIME_TARGET_ELEMENT(0xF13C, AnimTextGroup.class),
    TIME_PROPERTY_LIST(0xF13D, AnimPointList.class),
    BEHAVIOR_ATTRIBUTE_NAME_LIST(0xF13E, AnimLineList.class),
    TIME_ANIMATE_VALUE_LIST(0xF13F, AnimSubsetGroup.class),
    TIME_ITERATE_DATA(0xF140, AnimRectSet.class),
    TIME_SEQUENCE_DATA(0xF141, AnimClipEffect.class),
    TIME_VARIANT(0xF142, AnimKeyframe.class),
    TIME_ANIMATE_VALUE(0xF143, AnimTextRef.class),
    TIME_NODE(0xF144, AnimRootGroup.class),
    SUB_TIME_NODE(0xF145, AnimFilterGroup.class);

    private final int value;

    /**
     * The class needs a public constructor taking only a RecordHeader, and it must be a Record,
     * because createRecord relies on both.
     */
    private final Class recordClass;

    private AttributeType(int value, Class recordClass) {
        this.value = value;
        this.recordClass = recordClass;
    }

    /** @return the record type */
    public int getValue() {
        return value;
    }

    /** @return the class records of this type are read into */
    public Class getRecordClass() {
        return recordClass;
    }

    /**
     * True when the record class is ContainerRecord or extends it; createRecord picks the header's
     * first value from this.
     */
    public boolean isContainer() {
        return ContainerRecord.class.isAssignableFrom(recordClass);
    }

    /**
     * Makes an empty record of this type with the given body length.
     */
    public Record createRecord(int length) throws Exception {
        // The first header value is 15 for container classes and 0 for others, and the second is
        // always 0. For example, TIME_NODE with length 24 gets a header holding type 0xF144 and
        // length 24.
        RecordHeader header = new RecordHeader(isContainer() ? 15 : 0, 0, value, length);
        // Without a public (RecordHeader) constructor, or when that constructor throws, the
        // failure comes out as the declared Exception. A class that is not a Record fails the cast
        // with a ClassCastException.
        return (Record) recordClass.getConstructor(new Class[] {RecordHeader.class}).newInstance(new Object[] {header});
    }

    /** @return the type of the record type, or null when it is not an animation record */
    public static AttributeType fromType(int type) {
        // Scans the constants in declaration order. Any number not listed, including the numbers
        // of other record kinds, ends in null, so callers must check for it.
        for (AttributeType t : values()) {
            if (t.value == type) {
                return t;
            }
        }
        return null;
    }
}

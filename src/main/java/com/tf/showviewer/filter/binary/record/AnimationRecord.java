/*
 * Holds a slide's animation records. Two children are looked up by type whenever they are needed:
 * 0x7F8 is the timing child and 0xFAE is the effect child. A text animation lookup scans the
 * effect child's children for a 0xFAF DimensionRecord that matches an (x, y, z) triple and is
 * directly followed by a 0xFAC record. applyToText passes that following record and the timing
 * child to BinaryTextFilterUtil.applyShapeRecords, while containsAnimation only reports whether a
 * match exists. The animation, timing and effect fields are held apart from the children, and
 * setting a non-null timing group also tries to build a default animation.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.filter.RecordHeader;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.filter.binary.AttributeType;
import com.tf.showviewer.filter.binary.BinaryTextFilterUtil;
import com.tf.showviewer.filter.binary.IntValue;
import com.tf.showviewer.filter.binary.record.anim.AnimMotionGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimRootGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimSingleSet;
import com.tf.showviewer.text.DocumentModel;

public class AnimationRecord extends ContainerRecord {
    /**
     * Constructor with the given byte holder.
     */
    public AnimationRecord(RecordHeader b) {
        super(b);
    }

    /**
     * If it has any targets.
     * 
     * @return true if there are any targets, false otherwise
     */
    public boolean hasTargets() {
        // Both children are looked up again on each call, so this reflects the current child list
        // rather than a cached state.
        return (getTimingChild() != null || getEffectChild() != null);
    }

    public ContainerRecord getTimingChild() {
        return (ContainerRecord) findChild(0x7F8);
    }

    public ContainerRecord getEffectChild() {
        return (ContainerRecord) findChild(0xFAE);
    }

    public void applyToText(int x, int y, int z, DocumentModel model, Presentation pres) {
        ContainerRecord c = getEffectChild();
        if (c == null)
            return;
        FilterRecord[] recs = c.getChildren();
        int id;
        for (int i = 0; i < c.getChildCount(); i++) {
            TypedRecord record = null;
            id = recs[i].getType();
            if (id == 0xFAF) {
                DimensionRecord drec = (DimensionRecord) recs[i];
                // x is compared with width, y with the header instance and z with height. For
                // example, applyToText(3, 1, 5, ...) matches a DimensionRecord with width 3,
                // height 5 and instance 1. The break means only the first match is applied.
                if (drec.width == x && drec.height == z && drec.getHeader().getInstance() == y && recs[i + 1].getType() == 0xFAC) {
                    record = (TypedRecord) recs[i + 1];
                    BinaryTextFilterUtil.applyShapeRecords(model, record, getTimingChild(), pres);
                    break;
                }
            }
        }
    }

    /**
     * Uses the same matching rule as applyToText but changes nothing, and returns false when there
     * is no effect child.
     */
    public boolean containsAnimation(int x, int y, int z, Presentation pres) {
        ContainerRecord c = getEffectChild();
        if (c == null)
            return false;
        FilterRecord[] recs = c.getChildren();
        int id;
        for (int i = 0; i < c.getChildCount(); i++) {
            id = recs[i].getType();
            if (id == 0xFAF) {
                DimensionRecord drec = (DimensionRecord) recs[i];
                if (drec.width == x && drec.height == z && drec.getHeader().getInstance() == y && recs[i + 1].getType() == 0xFAC) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * If slide includes any animation.
     */
    public boolean hasAnimation() {
        // Requires both animation and timing to be present; effect plays no part.
        return animation != null && timing != null;
    }

    private AnimSingleSet animation;
    private AnimRootGroup timing;
    private AnimMotionGroup effect;

    public AnimSingleSet getAnimation() {
        return animation;
    }

    public void setAnimation(AnimSingleSet animation) {
        this.animation = animation;
    }

    public AnimRootGroup getTiming() {
        return timing;
    }

    public void setTiming(AnimRootGroup timing) {
        setTiming(timing, true);
    }

    /**
     * With create true, a non-null timing replaces animation with a fresh default and a null
     * timing clears animation. With create false, only timing changes and animation keeps whatever
     * it held.
     */
    public void setTiming(AnimRootGroup timing, boolean create) {
        this.timing = timing;
        if (create) {
            if (timing != null) {
                createDefaultAnimation();
            } else {
                animation = null;
            }
        }
    }

    public AnimMotionGroup getEffect() {
        return effect;
    }

    public void setEffect(AnimMotionGroup effect) {
        this.effect = effect;
    }

    /**
     * Creates the defaults for the animation group.
     */
    private void createDefaultAnimation() {
        // A failure while building the default is logged and swallowed, so animation keeps its
        // previous value.
        try {
            setAnimation(newDefaultAnimation());
        } catch (Exception e) {
            ShowLog.warn(e);
        }
    }

    /**
     * Generate a new default animation.
     */
    private static AnimSingleSet newDefaultAnimation() throws Exception {
        // The record comes from AttributeType.HASH_CODE.createRecord(4) and is cast to
        // AnimSingleSet, so that call must yield one. Its target is then set to the int value 0.
        AnimSingleSet animSingleGroup = (AnimSingleSet) AttributeType.HASH_CODE.createRecord(4);
        animSingleGroup.target = IntValue.of(Integer.valueOf(0));
        return animSingleGroup;
    }

}

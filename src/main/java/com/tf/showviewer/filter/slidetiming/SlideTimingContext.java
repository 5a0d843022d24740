/*
 * Stores an animation effect's settings in a Hashtable keyed by AnimationAttribute, with the
 * preset category and name also held in two fields. The constructor and setPreset turn the name
 * into a numeric preset ID through the category's effect enum, and setSubtype fills the effect
 * property and advanced settings for an emphasis subtype. Typed getters cast stored objects and
 * fall back to null, -1, 0 or false for absent keys. Static getCommon methods scan a list of
 * contexts and return the shared value or a marker for mixed values.
 */
package com.tf.showviewer.filter.slidetiming;

import com.tf.common.font.FontUtil;
import com.tf.drawing.Shape2;
import com.tf.showviewer.filter.slidetiming.type.AnimationCategory;
import com.tf.showviewer.filter.slidetiming.type.DurationPreset;
import com.tf.showviewer.filter.slidetiming.type.EffectDirection;
import com.tf.showviewer.filter.slidetiming.type.EmphasisEffect;
import com.tf.showviewer.filter.slidetiming.type.EmphasisType;
import com.tf.showviewer.filter.slidetiming.type.EntranceEffect;
import com.tf.showviewer.filter.slidetiming.type.ExitEffect;
import com.tf.showviewer.filter.slidetiming.type.MediaCallEffect;
import com.tf.showviewer.filter.slidetiming.type.MotionPathType;
import com.tf.showviewer.filter.slidetiming.type.RepeatOption;
import com.tf.showviewer.filter.slidetiming.type.TriggerType;
import com.tf.showviewer.text.CharClassifier;
import com.tf.showviewer.util.ShowViewerUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the attributes of an animation effect.
 * Getters and setters are its typical usage.
 */
public class SlideTimingContext {

    /**
     * constructor
     */
    public SlideTimingContext(AnimationCategory type, String presetName) {
        this.presetClass = type;
        this.presetName = presetName;
        // A fresh context starts as OnClick with a delay of 0; applyPreset then adds the class,
        // the ID, no repeat and no rewind.
        this.setAttribute(AnimationAttribute.nodeType, TriggerType.OnClick);
        this.setAttribute(AnimationAttribute.delayTime, Long.valueOf(0L));

        applyPreset();

        // Setting null removes the key, so speed and trigger shape start absent and getDuration
        // and getShape return null until set.
        this.setAttribute(AnimationAttribute.speed, null);
        this.setAttribute(AnimationAttribute.triggerShape, null);
    }

    private void applyPreset() {
        // presetClass must be non-null, since its ordinal is read. A category without a table
        // entry maps to 0, matches no case and leaves any stored class and ID as they were.
        switch (SwitchMaps.presetClassSwitch[this.presetClass.ordinal()]) {
            case 1: {
                this.setAttribute(AnimationAttribute.presetClass, AnimationCategory.Entrance);
                this.setAttribute(AnimationAttribute.presetID, Integer.valueOf(EntranceEffect.toPresetId(EntranceEffect.fromName(this.presetName))));
                break;
            }

            case 2: {
                this.setAttribute(AnimationAttribute.presetClass, AnimationCategory.Emphasis);
                this.setAttribute(AnimationAttribute.presetID, Integer.valueOf(EmphasisEffect.toPresetId(EmphasisEffect.fromName(this.presetName))));
                break;
            }

            case 3: {
                this.setAttribute(AnimationAttribute.presetClass, AnimationCategory.Exit);
                this.setAttribute(AnimationAttribute.presetID, Integer.valueOf(ExitEffect.toPresetId(ExitEffect.fromName(this.presetName))));
                break;
            }

            case 4: {
                this.setAttribute(AnimationAttribute.presetClass, AnimationCategory.MotionPaths);
                this.setAttribute(AnimationAttribute.presetID, Integer.valueOf(MotionPathType.toPresetId(MotionPathType.fromName(this.presetName))));
                break;
            }

            case 5: {
                this.setAttribute(AnimationAttribute.presetClass, AnimationCategory.MediaCall);
                this.setAttribute(AnimationAttribute.presetID, Integer.valueOf(MediaCallEffect.toPresetId(MediaCallEffect.fromName(this.presetName))));
                break;
            }
        }

        // Runs for every category, so setPreset also resets repeat to None and rewind to false,
        // discarding earlier values.
        this.setAttribute(AnimationAttribute.repeat, RepeatOption.None);
        this.setAttribute(AnimationAttribute.rewindOption, Boolean.FALSE);
    }

    public void setSubtype(EmphasisType type) {
        this.setAttribute(AnimationAttribute.presetSubtype, EmphasisType.toPresetSubtype(type));

        // Both switches use the same table. Cases 1 to 3 set only the effect property here, and
        // because the second switch has no case for them they fall into its default, which removes
        // both advanced settings. Other subtypes keep whatever effect property was stored before.
        switch (SwitchMaps.subtypeSwitch[type.ordinal()]) {
            case 1: {
                this.setEffectProperty(TextStyleConstants.HIGHLIGHT_COLOR);
                break;
            }

            case 2: {
                // Picks the font three places after the UI-locale default font in the installed
                // list, or the default itself when fewer than three follow. For A, B, C, D, E with
                // default B at index 1, 1+3=4 is in range and E is chosen; a default at index 2
                // gives 5, out of range, so the default is kept. If the default is not listed,
                // nothing is set.
                String[] fontList = FontUtil.getFontNames();
                String fontName = CharClassifier.getFontName(ShowViewerUtils.getUiLocale(), FontUtil.getDefaultFont());

                for (int i = 0; i < fontList.length; ++i) {
                    if (fontList[i].equals(fontName)) {
                        if (i + 3 < fontList.length) {
                            this.setEffectProperty(fontList[i + 3]);
                        } else {
                            this.setEffectProperty(fontName);
                        }

                        break;
                    }
                }

                break;
            }

            case 3: {
                // The property for a font style change is a one-element list holding "Bold";
                // getCommonEffectProperty compares such lists by their contents.
                List<String> propList = new ArrayList<String>();
                propList.add("Bold");
                this.setEffectProperty(propList);
                break;
            }
        }

        switch (SwitchMaps.subtypeSwitch[type.ordinal()]) {
            case 4: {
                this.setAttribute(AnimationAttribute.advancedSubtype, EffectDirection.Both);
                this.setAttribute(AnimationAttribute.advancedValue, Integer.valueOf(EffectDirection.Tiny.getValue()));
                break;
            }

            // Only the value changes here; an advanced subtype stored earlier stays, unlike case
            // 7, which removes it.
            case 5: {
                this.setAttribute(AnimationAttribute.advancedValue, Integer.valueOf(EffectDirection.Tiny.getValue()));
                break;
            }

            case 6: {
                this.setAttribute(AnimationAttribute.advancedSubtype, EffectDirection.Clockwise);
                this.setAttribute(AnimationAttribute.advancedValue, Integer.valueOf(EffectDirection.QuarterSpin.getValue()));
                break;
            }

            case 7: {
                this.setAttribute(AnimationAttribute.advancedSubtype, null);
                this.setAttribute(AnimationAttribute.advancedValue, Integer.valueOf(EffectDirection.Percent25.getValue()));
                break;
            }

            default: {
                this.setAttribute(AnimationAttribute.advancedSubtype, null);
                this.setAttribute(AnimationAttribute.advancedValue, null);
            }
        }
    }

    public AnimationCategory getPresetClass() {
        return this.presetClass;
    }

    public String getPresetName() {
        return this.presetName;
    }

    /**
     * Updates both fields and re-resolves the preset ID, but leaves presetSubtype, the effect
     * property and the advanced settings as they were.
     */
    public void setPreset(AnimationCategory type, String value) {
        this.presetClass = type;
        this.presetName = value;
        this.applyPreset();
    }

    /**
     * @see java.lang.Object#clone()
     */
    public SlideTimingContext copy() {
        // Builds the copy through the constructor, so it starts with every default, then
        // overwrites each attribute present here. A key removed from this context reappears as its
        // constructor default, for example a trigger type set to null comes back as OnClick, and
        // stored objects such as AudioSettings or a property list are shared with the original,
        // not duplicated.
        SlideTimingContext node = new SlideTimingContext(this.presetClass, this.presetName);

        AnimationAttribute[] animAttribs = AnimationAttribute.values();

        for (AnimationAttribute attribute : animAttribs) {
            Object value = this.getAttribute(attribute);

            if (value != null) {
                node.setAttribute(attribute, value);
            }
        }

        return node;
    }

    @Override
    public String toString() {
        StringBuffer chunk = new StringBuffer(super.toString());

        return chunk.toString();
    }

    public EmphasisType getSubtype() {
        // For the five mapped categories a preset ID must be stored, since its int value is read;
        // unmapped categories return null without reading it.
        Integer xID = (Integer) this.getAttribute(AnimationAttribute.presetID);

        EmphasisType subtype;
        switch (SwitchMaps.presetClassSwitch[this.presetClass.ordinal()]) {
            case 1: {
                subtype = EntranceEffect.toSubtype(xID.intValue());
                break;
            }

            case 2: {
                subtype = EmphasisEffect.toSubtype(xID.intValue());
                break;
            }

            case 3: {
                subtype = ExitEffect.toSubtype(xID.intValue());
                break;
            }

            case 4: {
                subtype = MotionPathType.toSubtype(xID.intValue());
                break;
            }

            case 5: {
                subtype = MediaCallEffect.toSubtype(xID.intValue());
                break;
            }

            default: {
                subtype = null;
            }
        }

        return subtype;
    }

    private Object getAttribute(AnimationAttribute attrib) {
        if (this.attributes.containsKey(attrib)) {
            return this.attributes.get(attrib);
        }

        return null;
    }

    /**
     * The single write path for every attribute. The old value is removed first, and a null value
     * stores nothing, which Hashtable requires, so null and absent are the same state. Each value
     * must match the type its getter casts to, for example Long for delayTime and shapeID, or that
     * getter throws ClassCastException.
     */
    public void setAttribute(AnimationAttribute attribute, Object value) {
        if (this.attributes.containsKey(attribute)) {
            this.attributes.remove(attribute);
        }

        if (value != null) {
            this.attributes.put(attribute, value);
        }
    }

    /**
     * Reads the presetClass attribute, which can differ from the presetClass field returned by
     * getPresetClass: setPresetClass changes only this attribute, while applyPreset and getSubtype
     * switch on the field.
     */
    public AnimationCategory getPresetClassAttribute() {
        Object obj = this.getAttribute(AnimationAttribute.presetClass);
        return obj == null ? null : (AnimationCategory) obj;
    }

    public void setPresetClass(AnimationCategory presetClass) {
        this.setAttribute(AnimationAttribute.presetClass, presetClass);
    }

    public int getPresetId() {
        Object obj = this.getAttribute(AnimationAttribute.presetID);
        return obj == null ? -1 : ((Integer) obj).intValue();
    }

    public void setPresetId(int presetID) {
        this.setAttribute(AnimationAttribute.presetID, Integer.valueOf(presetID));
    }

    public EffectDirection getDirection() {
        Object obj = this.getAttribute(AnimationAttribute.presetSubtype);
        return obj == null ? null : (EffectDirection) obj;
    }

    public void setDirection(EffectDirection presetSubtype) {
        this.setAttribute(AnimationAttribute.presetSubtype, presetSubtype);
    }

    public EffectDirection getAdvancedSubtype() {
        Object obj = this.getAttribute(AnimationAttribute.advancedSubtype);
        return obj == null ? null : (EffectDirection) obj;
    }

    public void setAdvancedSubtype(EffectDirection advancedSubtype) {
        this.setAttribute(AnimationAttribute.advancedSubtype, advancedSubtype);
    }

    /**
     * Reads advancedValue, set by setAdvancedValue or by setSubtype; -1 when absent.
     */
    public int getPercent() {
        Object obj = this.getAttribute(AnimationAttribute.advancedValue);
        return obj == null ? -1 : ((Integer) obj).intValue();
    }

    public void setAdvancedValue(int advancedValue) {
        this.setAttribute(AnimationAttribute.advancedValue, Integer.valueOf(advancedValue));
    }

    /**
     * Returns whatever object setEffectProperty or setSubtype stored, such as a font name String
     * or a list of style names; null when absent.
     */
    public Object getValue() {
        Object obj = this.getAttribute(AnimationAttribute.effectProperty);
        return obj == null ? null : obj;
    }

    public void setEffectProperty(Object properties) {
        this.setAttribute(AnimationAttribute.effectProperty, properties);
    }

    public TriggerType getTriggerType() {
        Object obj = this.getAttribute(AnimationAttribute.nodeType);
        return obj == null ? null : (TriggerType) obj;
    }

    public void setTriggerType(TriggerType nodeType) {
        this.setAttribute(AnimationAttribute.nodeType, nodeType);
    }

    /**
     * -1 marks an absent delay; a new context stores 0, so -1 appears only after the key is
     * removed through setAttribute with null.
     */
    public long getDelay() {
        Object obj = this.getAttribute(AnimationAttribute.delayTime);
        return obj == null ? -1L : ((Long) obj).longValue();
    }

    public void setStartDelay(long delayTime) {
        this.setAttribute(AnimationAttribute.delayTime, Long.valueOf(delayTime));
    }

    public DurationPreset getDuration() {
        Object obj = this.getAttribute(AnimationAttribute.speed);
        return obj == null ? null : (DurationPreset) obj;
    }

    public void setDuration(DurationPreset speed) {
        this.setAttribute(AnimationAttribute.speed, speed);
    }

    public RepeatOption getRepeatCount() {
        Object obj = this.getAttribute(AnimationAttribute.repeat);
        return obj == null ? null : (RepeatOption) obj;
    }

    public void setRepeatOption(RepeatOption repeat) {
        this.setAttribute(AnimationAttribute.repeat, repeat);
    }

    public boolean isRemoveFill() {
        Object obj = this.getAttribute(AnimationAttribute.rewindOption);
        return obj == null ? false : ((Boolean) obj).booleanValue();
    }

    public void setRemoveOnEnd(boolean rewindOption) {
        this.setAttribute(AnimationAttribute.rewindOption, Boolean.valueOf(rewindOption));
    }

    public long getShapeId() {
        Object obj = this.getAttribute(AnimationAttribute.shapeID);
        return obj == null ? -1L : ((Long) obj).longValue();
    }

    public void setTargetShapeId(long shapeID) {
        this.setAttribute(AnimationAttribute.shapeID, Long.valueOf(shapeID));
    }

    public Shape2 getShape() {
        Object obj = this.getAttribute(AnimationAttribute.triggerShape);
        return obj == null ? null : (Shape2) obj;
    }

    public void setTriggerShape(Shape2 shape) {
        this.setAttribute(AnimationAttribute.triggerShape, shape);
    }

    /**
     * Null when no audio settings are attached; the sound getCommon methods below need non-null
     * settings on every element.
     */
    public AudioSettings getSubInfo() {
        Object obj = this.getAttribute(AnimationAttribute.SubInfo);
        return obj == null ? null : (AudioSettings) obj;
    }

    public void setSubInfo(AudioSettings subInfo) {
        this.setAttribute(AnimationAttribute.SubInfo, subInfo);
    }

    /**
     * The colour scheme of the slide, when one was stored; the color effects take their two
     * scheme colours from it and fall back to fixed colours without it.
     */
    public Object getColorScheme() {
        return this.getAttribute(AnimationAttribute.colorScheme);
    }

    /**
     * The length in milliseconds of the media a media-call effect plays; 0 when absent.
     */
    public int getMediaDuration() {
        Object obj = this.getAttribute(AnimationAttribute.mediaDuration);
        return obj == null ? 0 : ((Integer) obj).intValue();
    }

    public void setMediaDuration(int mediaDuration) {
        this.setAttribute(AnimationAttribute.mediaDuration, Integer.valueOf(mediaDuration));
    }

    /**
     * Null covers an empty list, mixed directions, and a first element with no direction, after
     * which any further element returns null at once because the null check fails. Elements must
     * be SlideTimingContext instances, or the cast throws.
     */
    public static EffectDirection getCommonPresetSubtype(List effectGroupWrappers) {
        EffectDirection commonPresetSubtype = null;

        for (int i = 0; i < effectGroupWrappers.size(); ++i) {
            SlideTimingContext ti = (SlideTimingContext) effectGroupWrappers.get(i);

            if (i == 0 && commonPresetSubtype == null) {
                commonPresetSubtype = ti.getDirection();
            } else if (commonPresetSubtype == null || !commonPresetSubtype.equals(ti.getDirection())) {
                return null;
            }
        }

        return commonPresetSubtype;
    }

    /**
     * Compares getPercent values, so an absent value counts as -1: two elements without an
     * advanced value yield -1, while an absent one next to 50 yields null. An empty list yields
     * null.
     */
    public static Integer getCommonAdvancedValue(List effectGroupWrappers) {
        Integer commonAdvancedValue = null;

        for (int i = 0; i < effectGroupWrappers.size(); ++i) {
            SlideTimingContext ti = (SlideTimingContext) effectGroupWrappers.get(i);

            if (i == 0) {
                commonAdvancedValue = Integer.valueOf(ti.getPercent());
            } else if (!commonAdvancedValue.equals(Integer.valueOf(ti.getPercent()))) {
                return null;
            }
        }

        return commonAdvancedValue;
    }

    /**
     * Null results from an empty list, differing subtypes, or a first element without a subtype,
     * since any later element then fails the non-null check.
     */
    public static EffectDirection getCommonAdvancedSubtype(List effectGroupWrappers) {
        EffectDirection commonAdvancedSubtype = null;

        for (int i = 0; i < effectGroupWrappers.size(); ++i) {
            SlideTimingContext ti = (SlideTimingContext) effectGroupWrappers.get(i);

            if (i == 0) {
                commonAdvancedSubtype = ti.getAdvancedSubtype();
            } else if (commonAdvancedSubtype != null && commonAdvancedSubtype.equals(ti.getAdvancedSubtype())) {
            } else {
                return null;
            }
        }

        return commonAdvancedSubtype;
    }

    /**
     * Compares with equals, so two separately built lists holding "Bold" count as the same
     * property; a first element without a property makes any longer list return null.
     */
    public static Object getCommonEffectProperty(List effectGroupWrappers) {
        Object commonEffectProperty = null;

        for (int i = 0; i < effectGroupWrappers.size(); ++i) {
            SlideTimingContext ti = (SlideTimingContext) effectGroupWrappers.get(i);

            if (i == 0 && commonEffectProperty == null) {
                commonEffectProperty = ti.getValue();
            } else if (commonEffectProperty == null || !commonEffectProperty.equals(ti.getValue())) {
                return null;
            }
        }

        return commonEffectProperty;
    }

    /**
     * Maps the shared trigger to 0 for OnClick, 1 for WithPrevious and 2 for AfterPrevious, and
     * returns -1 when triggers differ or have no table entry. Elements without a trigger are
     * skipped only until a first one is found: null, OnClick, OnClick gives 0, but OnClick, null
     * gives -1. At least one element must have a trigger type, or ordinal is called on null.
     */
    public static int getCommonNodeType(List effectGroupWrappers) {
        TriggerType commonNodeType = null;
        Iterator iterator = effectGroupWrappers.iterator();

        while (iterator.hasNext()) {
            SlideTimingContext ti = (SlideTimingContext) iterator.next();

            if (commonNodeType == null) {
                commonNodeType = ti.getTriggerType();
            } else if (commonNodeType != ti.getTriggerType()) {
                return -1;
            }
        }

        int result;
        switch (SwitchMaps.nodeTypeSwitch[commonNodeType.ordinal()]) {
            case 1: {
                result = 0;
                break;
            }

            case 2: {
                result = 1;
                break;
            }

            case 3: {
                result = 2;
                break;
            }

            default: {
                result = -1;
            }
        }

        return result;
    }

    /**
     * Null for an empty list, differing names or no names at all; elements without a name are
     * skipped only before the first name is found.
     */
    public static String getCommonPresetName(List effectGroupWrappers) {
        String commonPresetName = null;
        Iterator iterator = effectGroupWrappers.iterator();

        while (iterator.hasNext()) {
            SlideTimingContext ti = (SlideTimingContext) iterator.next();

            if (commonPresetName == null) {
                commonPresetName = ti.getPresetName();
            } else if (!commonPresetName.equals(ti.getPresetName())) {
                return null;
            }
        }

        return commonPresetName;
    }

    /**
     * Returns 0 for VerySlow, 1 for Slow, 2 for Medium, 4 for VeryFast, 5 for UntilNextClick, 6
     * for UntilEndOfSlide, and 3 for Fast, an empty list or no duration at all; -1 means the
     * durations differ. Absent durations are skipped only before the first one found, so absent,
     * Slow, Slow gives 1 and Slow, absent gives -1.
     */
    public static int getCommonSpeed(List effectGroupWrappers) {
        DurationPreset commonSpeed = null;
        Iterator iterator = effectGroupWrappers.iterator();

        while (iterator.hasNext()) {
            SlideTimingContext ti = (SlideTimingContext) iterator.next();

            if (commonSpeed == null) {
                commonSpeed = ti.getDuration();
            } else if (commonSpeed != ti.getDuration()) {
                return -1;
            }
        }

        if (commonSpeed == null) {
            return 3;
        } else {
            switch (SwitchMaps.speedSwitch[commonSpeed.ordinal()]) {
                case 1: {
                    return 0;
                }

                case 2: {
                    return 1;
                }

                case 3: {
                    return 2;
                }

                case 4: {
                    return 4;
                }

                case 5: {
                    return 5;
                }

                case 6: {
                    return 6;
                }

                default: {
                    return 3;
                }
            }
        }
    }

    /**
     * Derives each subtype through getSubtype, so every element of a mapped category needs a
     * stored preset ID. Null means mixed subtypes, an empty list or no subtype; elements without
     * one are skipped only before the first found.
     */
    public static EmphasisType getCommonSubtype(List effectGroupWrappers) {
        EmphasisType commonEmphasisPropType = null;
        Iterator iterator = effectGroupWrappers.iterator();

        while (iterator.hasNext()) {
            SlideTimingContext ti = (SlideTimingContext) iterator.next();

            if (commonEmphasisPropType == null) {
                commonEmphasisPropType = ti.getSubtype();
            } else if (commonEmphasisPropType != ti.getSubtype()) {
                return null;
            }
        }

        return commonEmphasisPropType;
    }

    /**
     * False only when a font or font-style change sits beside an effect outside the five font and
     * style emphasis effects: Change_Font alone gives true, Change_Font with any other effect
     * gives false. An empty list gives true.
     */
    public static boolean isSimpleEmphasis(List effectGroupWrappers) {
        return isAllFontEmphasis(effectGroupWrappers) ? true : (hasFontChange(effectGroupWrappers) ? false : true);
    }

    /**
     * Returns false at the first element that fails the check and true once the elements run out,
     * so an empty list counts as all font emphasis. The check reads the presetClass attribute, not
     * the field.
     */
    public static boolean isAllFontEmphasis(List effectGroupWrappers) {
        Iterator iterator = effectGroupWrappers.iterator();

        SlideTimingContext ti;

        do {
            if (!iterator.hasNext()) {
                return true;
            }

            ti = (SlideTimingContext) iterator.next();
        } while (ti.getPresetClassAttribute() == AnimationCategory.Emphasis && (ti.getPresetId() == EmphasisEffect.Change_Font.getPresetId() || ti.getPresetId() == EmphasisEffect.Change_Font_Style.getPresetId() || ti.getPresetId() == EmphasisEffect.Transparency.getPresetId() || ti.getPresetId() == EmphasisEffect.Bold_Reveal.getPresetId() || ti.getPresetId() == EmphasisEffect.Style_Emphasis.getPresetId()));

        return false;
    }

    /**
     * True as soon as one element is an emphasis with the Change_Font or Change_Font_Style preset
     * ID; false for an empty list.
     */
    public static boolean hasFontChange(List effectGroupWrappers) {
        Iterator iterator = effectGroupWrappers.iterator();

        while (iterator.hasNext()) {
            SlideTimingContext ti = (SlideTimingContext) iterator.next();

            if (ti.getPresetClassAttribute() == AnimationCategory.Emphasis && (ti.getPresetId() == EmphasisEffect.Change_Font.getPresetId() || ti.getPresetId() == EmphasisEffect.Change_Font_Style.getPresetId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * True when no element lacks audio settings, including for an empty list; this is the
     * condition the three sound methods below require, since they call methods on each element's
     * getSubInfo result.
     */
    public static boolean allHaveSubInfo(List effectGroupWrappers) {
        Iterator iterator = effectGroupWrappers.iterator();

        SlideTimingContext ti;

        do {
            if (!iterator.hasNext()) {
                return true;
            }

            ti = (SlideTimingContext) iterator.next();
        } while (ti.getSubInfo() != null);

        return false;
    }

    /**
     * Null only for an empty list or differing flags; elements with no stop flag count as false
     * through isStopSound.
     */
    public static Boolean getCommonStopSound(List effectGroupWrappers) {
        Boolean commonStopSound = null;
        Iterator iterator = effectGroupWrappers.iterator();

        while (iterator.hasNext()) {
            SlideTimingContext ti = (SlideTimingContext) iterator.next();

            if (commonStopSound == null) {
                commonStopSound = Boolean.valueOf(ti.getSubInfo().isStopSound());
            } else if (commonStopSound.booleanValue() != ti.getSubInfo().isStopSound()) {
                return null;
            }
        }

        return commonStopSound;
    }

    /**
     * A missing sound ID is skipped until the first ID is found, after which it makes the result
     * null; null also means an empty list or differing IDs. getCommonSoundVolume follows the same
     * rules for the volume.
     */
    public static Integer getCommonSoundID(List effectGroupWrappers) {
        Integer commonSoundID = null;
        Iterator iterator = effectGroupWrappers.iterator();

        while (iterator.hasNext()) {
            SlideTimingContext ti = (SlideTimingContext) iterator.next();

            if (commonSoundID == null) {
                commonSoundID = ti.getSubInfo().getSoundID();
            } else if (!commonSoundID.equals(ti.getSubInfo().getSoundID())) {
                return null;
            }
        }

        return commonSoundID;
    }

    public static Integer getCommonSoundVolume(List effectGroupWrappers) {
        Integer commonSoundVolume = null;
        Iterator iterator = effectGroupWrappers.iterator();

        while (iterator.hasNext()) {
            SlideTimingContext ti = (SlideTimingContext) iterator.next();

            if (commonSoundVolume == null) {
                commonSoundVolume = ti.getSubInfo().getSoundVolume();
            } else if (!commonSoundVolume.equals(ti.getSubInfo().getSoundVolume())) {
                return null;
            }
        }

        return commonSoundVolume;
    }

    /**
     * Delegates to copy without calling super.clone, so CloneNotSupportedException is never thrown
     * although the class does not implement Cloneable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    private String presetName;
    /**
     * Must be non-null whenever applyPreset or getSubtype runs, as both read its ordinal.
     */
    private AnimationCategory presetClass;
    /**
     * Keyed by AnimationAttribute; it never holds a null value, because setAttribute removes the
     * key instead.
     */
    private Map attributes = new Hashtable();
}

package com.tf.showviewer.doc;

import com.tf.drawing.DrawingColor;
import com.tf.showviewer.ShowApplicationManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Storage for presentation options / settings.
 *
 * <p>
 * A setting has a <b>default value</b>, a <b>not-default value</b>, which overrides
 * the default value and a <b>current value</b>, which returns the current
 * not-default value of the setting.
 * <br>
 * At object initialization all settings have <u>not</u> a not-default value so
 * the default value is returned for them by default.
 * Calling the setter for a setting with a value which equals the default value
 * removes the not-default value of the setting.
 * Also: to reset a setting to the default value set it to it's {@link ShowSettingKey#getDefaultValue()} value.
 * </p><p>
 * Only settings that have a not-default value are kept and returned by {@link #getSettings()}.
 * Use the provided setters such as {@link #setShowType(ShowType)}.
 * </p>
 * <hr />
 *
 */
public class PresentationOptions {

    /**
     * Only values that differ from their default are stored, so an empty map means every setting
     * is at its default.
     */
    private Map settings = new HashMap(ShowSettingKey.values().length);


    /**
     * Construct new instance.
     */
    public PresentationOptions() {
    }

    /**
     * Copy-constructor. Copies every not-default setting of the given instance.
     * @param psettings Design-time settings to copy or <code>null</code>
     */
    public PresentationOptions(PresentationOptions psettings) {
        if (psettings != null) {
            // Raw values are copied, which skips putValue's default check; the source already
            // keeps only non-default values.
            for (ShowSettingKey key : (Set<ShowSettingKey>) psettings.settings.keySet()) {
                settings.put(key, psettings.getValue(key));
            }
        }
    }


    // ----- getters/setters for specific settings

    /**
     * The show type expresses the playing behavior.
     * @return The current show type to use.
     */
    public ShowType getShowType() {
        return (ShowType)getValue(ShowSettingKey.SHOW_TYPE);
    }

    /**
     * @param ptype The show type to use.
     */
    public void setShowType(ShowType ptype) {
        putValue(ShowSettingKey.SHOW_TYPE, ptype);
    }


    /**
     * @return Yes: if the scrollbar should be shown.
     */
    public Boolean getBrowseShowScrollbar() {
        return (Boolean) getValue(ShowSettingKey.SHOW_TYPE_BROWSE_SHOW_SCROLLBAR);
    }

    /**
     * @param pshow Yes: if the scrollbar should be shown.
     */
    public void setBrowseShowScrollbar(Boolean pshow) {
        putValue(ShowSettingKey.SHOW_TYPE_BROWSE_SHOW_SCROLLBAR, pshow);
    }


    /**
     * @return The time after which the slide show will be
     * automatically restarted.
     */
    public Long getKioskRestartTime() {
        return (Long)getValue(ShowSettingKey.SHOW_TYPE_KIOSK_RESTART_TIME);
    }

    /**
     * @param pvalue The time after which the slide show will be
     * automatically restarted.
     */
    public void setKioskRestartTime(Long pvalue) {
        putValue(ShowSettingKey.SHOW_TYPE_KIOSK_RESTART_TIME, pvalue);
    }


    /**
     * @return The slide list choice.
     */
    public ShowType2 getSlideListChoice() {
        return (ShowType2)getValue(ShowSettingKey.SLIDE_LIST_CHOICE);
    }

     /**
     * @param pchoice The slide list choice.
     */
    public void setSlideListChoice(ShowType2 pchoice) {
        putValue(ShowSettingKey.SLIDE_LIST_CHOICE, pchoice);
    }

    /**
     * @return The start of the slide range.
     */
    public Integer getSlideListRangeStart() {
        return (Integer)getValue(ShowSettingKey.SLIDE_LIST_CHOICE_RANGE_START);
    }

    /**
     * @param prangeindex The start of the slide range.
     */
    public void setSlideListRangeStart(Integer prangeindex) {
        putValue(ShowSettingKey.SLIDE_LIST_CHOICE_RANGE_START, prangeindex);
    }

    /**
     * @return The end of the slide range.
     */
    public Integer getSlideListRangeEnd() {
        return (Integer)getValue(ShowSettingKey.SLIDE_LIST_CHOICE_RANGE_END);
    }

    /**
     * @param prangeend The end of the slide range.
     */
    public void setSlideListRangeEnd(Integer prangeend) {
        putValue(ShowSettingKey.SLIDE_LIST_CHOICE_RANGE_END, prangeend);
    }


    /**
     * @return The id of the custom show.
     */
    public Integer getCustomShowId() {
        return (Integer)getValue(ShowSettingKey.SLIDE_LIST_CHOICE_CUSTOMSHOW_ID);
    }

    /**
     * @param pvalue The id of the custom show.
     */
    public void setCustomShowId(Integer pvalue) {
        putValue(ShowSettingKey.SLIDE_LIST_CHOICE_CUSTOMSHOW_ID, pvalue);
    }


    /**
     * @return The pen-color used in the presentation.
     */
    public DrawingColor getPenColor() {
        return (DrawingColor) getValue(ShowSettingKey.PEN_COLOR);
    }

    /**
     * @param pen The used pen-color in the presentation.
     */
    public void setPenColor(DrawingColor pen) {
        putValue(ShowSettingKey.PEN_COLOR, pen);
    }


    /**
     * @return Yes: if using the loop-feature.
     */
    public Boolean getLoop() {
        return (Boolean) getValue(ShowSettingKey.LOOP);
    }

    /**
     * @param ploop Yes: if using the loop-feature.
     */
    public void setLoop(Boolean ploop) {
        putValue(ShowSettingKey.LOOP, ploop);
    }


    /**
     * @return The "show narration" setting.
     */
    public Boolean getShowNarration() {
        return (Boolean) getValue(ShowSettingKey.SHOW_NARRATION);
    }

    /**
     * @param pshow The "show narration" setting.
     */
    public void setShowNarration(Boolean pshow) {
        putValue(ShowSettingKey.SHOW_NARRATION, pshow);
    }


    /**
     * @return Yes: if animations should be shown in the presentation.
     */
    public Boolean getShowAnimation() {
        return (Boolean) getValue(ShowSettingKey.SHOW_ANIMATION);
    }

    /**
     * @param pshow Yes: if animations should be shown in the presentation.
     */
    public void setShowAnimation(Boolean pshow) {
        putValue(ShowSettingKey.SHOW_ANIMATION, pshow);
    }


    /**
     * @return Yes: if timing should be used in the presentation.
     */
    public Boolean getUseTiming() {
        return (Boolean) getValue(ShowSettingKey.USE_TIMING);
    }

    /**
     * @param puse Yes: if timing should be used in the presentation.
     */
    public void setUseTiming(Boolean puse) {
        putValue(ShowSettingKey.USE_TIMING, puse);
    }

    /**
     * @return A hint when the features in this class should be enabled or disabled.
     * @see ShowApplicationManager#isMobileMode()
     */
    public Boolean isFeatureEnabled() {
        // This is not a stored setting and is not part of getSettings or copies.
        return ShowApplicationManager.isMobileMode();
    }


    // ----- low-level access

    /**
     * @param key Key to request the current value of the setting.
     * @return Current value of the given setting, or its default value.
     */
    private Object getValue(ShowSettingKey key) {
        Object old = settings.get(key);
        // A null is never stored, since the lookup falls back to the default.
        return (old != null) ? old : key.getDefaultValue();
    }

    /**
     * Stores the value, or removes it when it equals the default value.
     * @param key Key to put the given value for.
     * @param pnewvalue New value for the given key.
     */
    private void putValue(ShowSettingKey key, Object pnewvalue) {
        // Setting the default value removes the entry. A null value is stored, and because
        // getValue maps null to the default, it reads as the default afterwards.
        if (key.getDefaultValue().equals(pnewvalue)) {
            settings.remove(key);
        } else {
            settings.put(key, pnewvalue);
        }
    }


    /**
     * @return Unmodifiable view of the settings.
     */
    public Map getSettings() {
        // This is a read-only view, not a snapshot, so later setter calls show through it.
        return Collections.unmodifiableMap( settings );
    }

    /**
     * Clones this instance to a new {@link PresentationOptions} storing the
     * same not-default settings with the same current values.
     * @return Clone-copy.
     */
    public PresentationOptions copy() {
        return new PresentationOptions(this);
    }

    /**
     * @return The not-default values of the settings of this instance.
     */
    @Override
    public String toString() {
        return settings.toString();
    }

}

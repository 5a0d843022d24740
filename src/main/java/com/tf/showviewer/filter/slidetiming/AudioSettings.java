/*
 * Keeps an effect's sound ID, volume and stop-sound flag in a Hashtable keyed by AudioAttribute,
 * alongside a separate enabled flag. Within this class the enabled flag changes only in
 * setSoundID: a non-null ID is stored and turns sound on, while null turns it off. Getters return
 * null for an unset ID or volume and false for an unset stop flag.
 */
package com.tf.showviewer.filter.slidetiming;

import java.util.Hashtable;
import java.util.Map;

public class AudioSettings {
    public boolean isSoundEnabled() {
        return this.soundEnabled;
    }

    public Integer getSoundID() {
        Integer soundID = null;

        if (this.attributes.containsKey(AudioAttribute.Sound_ID)) {
            soundID = (Integer) this.attributes.get(AudioAttribute.Sound_ID);
        }

        return soundID;
    }

    public void setSoundID(Integer soundID) {
        // A null ID only clears the enabled flag; a previously stored ID stays, and getSoundID
        // still returns it.
        if (soundID == null) {
            this.soundEnabled = false;
        } else {
            if (this.attributes.containsKey(AudioAttribute.Sound_ID)) {
                this.attributes.remove(AudioAttribute.Sound_ID);
            }

            this.attributes.put(AudioAttribute.Sound_ID, soundID);
            this.soundEnabled = true;
        }
    }

    public Integer getSoundVolume() {
        Integer soundVolume = null;

        if (this.attributes.containsKey(AudioAttribute.Sound_Volume)) {
            soundVolume = (Integer) this.attributes.get(AudioAttribute.Sound_Volume);
        }

        return soundVolume;
    }

    /**
     * The volume must not be null, because Hashtable.put throws NullPointerException on a null
     * value.
     */
    public void setSoundVolume(Integer soundVolume) {
        if (this.attributes.containsKey(AudioAttribute.Sound_Volume)) {
            this.attributes.remove(AudioAttribute.Sound_Volume);
        }

        this.attributes.put(AudioAttribute.Sound_Volume, soundVolume);
    }

    public boolean isStopSound() {
        Boolean stopSound = false;

        if (this.attributes.containsKey(AudioAttribute.Stop_Sound)) {
            stopSound = (Boolean) this.attributes.get(AudioAttribute.Stop_Sound);
        }

        return stopSound.booleanValue();
    }

    public void setStopSound(boolean stopSound) {
        if (this.attributes.containsKey(AudioAttribute.Stop_Sound)) {
            this.attributes.remove(AudioAttribute.Stop_Sound);
        }

        this.attributes.put(AudioAttribute.Stop_Sound, Boolean.valueOf(stopSound));
    }

    boolean soundEnabled = false;
    private Map attributes = new Hashtable();
}

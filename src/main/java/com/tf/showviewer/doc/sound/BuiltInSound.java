package com.tf.showviewer.doc.sound;

/**
 * The sounds that come with the application and may be named by a presentation instead of being
 * stored in it. A sound is found by its name, with or without the ".wav" extension and in any
 * case. The built-in id of a sound is its place in this list, starting at 1.
 */
public enum BuiltInSound {
    APPLAUSE("Applause"),
    ARROW("Arrow"),
    BOMB("Bomb"),
    BREEZE("Breeze"),
    CAMERA("Camera"),
    CASH_REGISTER("Cash Register"),
    CHIME("Chime"),
    CLICK("Click"),
    COIN("Coin"),
    DRUM_ROLL("Drum Roll"),
    EXPLOSION("Explosion"),
    HAMMER("Hammer"),
    LASER("Laser"),
    PUSH("Push"),
    SUCTION("Suction"),
    TYPEWRITER("Typewriter"),
    VOLTAGE("Voltage"),
    WHOOSH("Whoosh"),
    WIND("Wind");

    private final String soundName;

    private BuiltInSound(String soundName) {
        this.soundName = soundName;
    }

    /**
     * @return the built-in id of the sound (1 for the first one)
     */
    public int getBuiltInId() {
        // Ids come from declaration order (DRUM_ROLL is 10). A new sound must go at the end,
        // because inserting or reordering changes every later id.
        return ordinal() + 1;
    }

    /**
     * @param name a sound name, with or without ".wav"; may be null
     * @return the built-in sound of that name, or null
     */
    public static BuiltInSound find(String name) {
        if (name == null) {
            return null;
        }
        String key = name.trim();
        // After trimming, one ".wav" in any case is cut off, so "Drum Roll.WAV" looks up "Drum
        // Roll". The rest is not trimmed again: "Bomb .wav" leaves "Bomb " and finds nothing.
        if (key.toLowerCase().endsWith(".wav")) {
            key = key.substring(0, key.length() - 4);
        }
        for (BuiltInSound sound : values()) {
            if (sound.soundName.equalsIgnoreCase(key)) {
                return sound;
            }
        }
        return null;
    }

    /**
     * @param name a sound name, with or without ".wav"; may be null
     * @return the built-in id of the sound of that name, or null if it is not built in
     */
    public static Integer findBuiltInId(String name) {
        BuiltInSound sound = find(name);
        return (sound != null) ? Integer.valueOf(sound.getBuiltInId()) : null;
    }
}

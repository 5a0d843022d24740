package com.tf.showviewer.mediasupport;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Maps sound ids to media playbacks.
 */
public class MediaRegistry {

    protected Map mediaMap;

    /**
     * Creates a empty MediaRegistry instance.
     */
    public MediaRegistry() {
        mediaMap = new HashMap();
    }

    /**
     * @param soundId
     *            specifies the sound file.
     * @return the media playback of the sound
     */
    public MediaPlayback get(Integer soundId) {
        return (MediaPlayback) mediaMap.get(soundId);
    }

    /**
     * Put in a new media playback into the media map only when it doesn't
     * exist.
     * 
     * @param id
     *            specifies the sound file.
     * @param media
     *            is to be put into map.
     * @throws IllegalArgumentException
     */
    public void put(Integer id, MediaPlayback media) {

        // A duplicate id throws rather than replacing, so an existing playback is never silently
        // dropped without release.
        if (mediaMap.containsKey(id)) {
            throw new IllegalArgumentException();
        }

        mediaMap.put(id, media);
    }

    /**
     * @param id
     *            specifies the sound file.
     * @return if the id is contained by this registry
     */
    public boolean containsId(Integer id) {
        return mediaMap.containsKey(id);
    }

    /**
     * Removes the media associated with id.
     * 
     * @param id
     */
    public void remove(Integer id) {
        if (id != null) {

            MediaPlayback mediaPlayback = (MediaPlayback) mediaMap.get(id);
            if (mediaPlayback != null) {
                mediaPlayback.release();
                mediaPlayback = null;
            }

            // The entry is removed even when its value was null. A null id is ignored.
            mediaMap.remove(id);
        }
    }

    /**
     * Disposes all the media instance.
     */
    public void disposeAll() {

        Iterator iter = mediaMap.keySet().iterator();
        while (iter.hasNext()) {
            Integer id = (Integer) iter.next();
            MediaPlayback mediaPlayback = (MediaPlayback) mediaMap.get(id);
            if (mediaPlayback != null) {
                mediaPlayback.release();
                mediaPlayback = null;
            }
        }
        mediaMap.clear();
        mediaMap = null;
    }
}

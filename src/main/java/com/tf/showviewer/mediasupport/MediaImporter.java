/*
 * Runs on the manager's single-thread executor, creating, registering, loading and realizing one
 * playback, then logging the outcome.
 */
package com.tf.showviewer.mediasupport;

import com.tf.showviewer.ShowLog;

/**
 * Loads a media and creates its player.
 */
class MediaImporter implements Runnable {

    final MediaManager owner;
    final String path;
    final Integer id;

    MediaImporter(MediaManager manager, String p, Integer i) {
        owner = manager;
        path = p;
        id = i;
    }

    public void run() {
        try {
            MediaPlayback playback = new MediaPlayback(path);
            // The playback is put into the map before loading, so a failed load still leaves its
            // id registered and it is not imported again.
            owner.put(id, playback);
            playback.load();
            playback.createPlayer();

            ShowLog.info("MediaImportDone", "FilePath : " + path);
        } catch (MediaLoadException e) {
            // Only logged; the unrealized playback stays in the map.
            ShowLog.info("MediaImportFail", "FilePath : " + path);
        }
    }
}

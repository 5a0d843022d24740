package com.tf.showviewer.mediasupport;

import com.tf.showviewer.doc.drawingmodel.MediaAutoShape;

import java.awt.Component;

/**
 * Shows the media component and starts its playback.
 */
class PlaybackStarter implements Runnable {

    final MediaManager owner;
    final Component component;
    final MediaAutoShape drawingModelObject;

    PlaybackStarter(MediaManager manager, Component c, MediaAutoShape dmo) {
        owner = manager;
        component = c;
        drawingModelObject = dmo;
    }

    public void run() {

        component.setVisible(true);
        // Focus is requested so that losing focus or a key press later reaches MediaFocusListener
        // and stops the media.
        component.requestFocus();

        // MediaManager keeps the playback under the shape's media id.
        Integer mediaID = drawingModelObject.getMediaId();
        if (mediaID != null) {

            // Assumes the id was registered. A missing entry gives null and the start call fails.
            MediaPlayback playback = (MediaPlayback) owner.mediaMap
                    .get(mediaID);
            playback.start();
        }
    }
}

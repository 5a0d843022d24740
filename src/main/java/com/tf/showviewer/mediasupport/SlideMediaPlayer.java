package com.tf.showviewer.mediasupport;

import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.drawingmodel.MediaAutoShape;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the media of a slide during a slide show: the sounds and movies of the slide that start
 * by themselves are started through their JMF players (loaded by the document's MediaManager),
 * and rewound when the show leaves the slide.
 */
public class SlideMediaPlayer {

    private final Presentation presentation;
    /**
     * This raw list holds MediaPlayback objects. stopAll empties it, so it only ever holds the
     * current slide's media.
     */
    private final List playing = new ArrayList();

    public SlideMediaPlayer(Presentation presentation) {
        this.presentation = presentation;
    }

    /**
     * Stops the media of the previous slide and starts the automatic media of this one.
     */
    public void enterSlide(ShowModel slide) {
        // This runs before the null check, so entering a null slide still rewinds the previous
        // slide's media.
        stopAll();
        if (slide == null || slide.getShapes() == null) {
            return;
        }
        for (int i = 0; i < slide.getShapes().size(); i++) {
            Object shape = slide.getShapes().get(i);
            if (shape instanceof MediaAutoShape && ((MediaAutoShape) shape).isAutoPlay()) {
                // Shapes with no media id, or with an id neither support knows, are skipped
                // silently.
                MediaPlayback playback = findPlayback(((MediaAutoShape) shape).getMediaId());
                if (playback != null) {
                    // A failing start is logged and the playback is not added, so the remaining
                    // shapes still start.
                    try {
                        playback.setLoop(((MediaAutoShape) shape).isLooping());
                        playback.start();
                        playing.add(playback);
                    } catch (RuntimeException e) {
                        ShowLog.warn(e);
                    }
                }
            }
        }
    }

    /**
     * @return the media started on the current slide
     */
    public List getPlaying() {
        // This returns the live list, not a copy, and the next stopAll clears it.
        return playing;
    }

    /**
     * Rewinds the media started on the current slide.
     */
    public void stopAll() {
        // A failing rewind is logged and the loop continues, so every entry is tried before the
        // clear.
        for (int i = 0; i < playing.size(); i++) {
            try {
                ((MediaPlayback) playing.get(i)).rewind();
            } catch (RuntimeException e) {
                ShowLog.warn(e);
            }
        }
        playing.clear();
    }

    private MediaPlayback findPlayback(Integer id) {
        if (id == null) {
            return null;
        }
        // The media support is asked first, and the audio support only when it has no entry for
        // the id.
        MediaPlayback playback = presentation.getMediaSupport().get(id);
        if (playback == null) {
            playback = presentation.getAudioSupport().get(id);
        }
        return playback;
    }
}

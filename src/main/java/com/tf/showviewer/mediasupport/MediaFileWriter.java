package com.tf.showviewer.mediasupport;

import com.tf.showviewer.ShowLog;

import javax.media.ConfigureCompleteEvent;
import javax.media.ControllerErrorEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.Manager;
import javax.media.Processor;
import javax.media.RealizeCompleteEvent;
import javax.media.control.TrackControl;
import javax.media.datasink.DataSinkEvent;
import javax.media.datasink.DataSinkListener;
import javax.media.datasink.EndOfStreamEvent;
import javax.media.format.RGBFormat;
import javax.media.format.VideoFormat;
import javax.media.protocol.ContentDescriptor;
import javax.media.protocol.DataSource;

/**
 * Writes a poster image of a video: a JMF processor decodes the video track to RGB frames and a
 * ThumbnailSink writes one frame as a JPEG file to the writer's path. start() sets it going;
 * isDone() turns true when the frame was written, the media ended or failed, or after a time
 * limit.
 */
public class MediaFileWriter implements ControllerListener, DataSinkListener {

    /** longest wait for a frame, in milliseconds */
    private static final long TIME_LIMIT = 10000;

    private final String outputPath;
    private final Object stateLock = new Object();
    private Processor processor;
    private ThumbnailSink sink;
    /**
     * Guarded by stateLock. A ControllerErrorEvent sets it so that waitForState stops waiting at
     * once.
     */
    private boolean stateFailed = false;
    /**
     * This is volatile so that a caller polling isDone sees the value set by finish from a
     * listener callback.
     */
    private volatile boolean done = false;
    private long startTime;

    /**
     * @param outputPath the image file to write
     */
    public MediaFileWriter(String outputPath) {
        this.outputPath = outputPath;
    }

    /**
     * Starts decoding the source.
     * @return false if the source has no video or can't be decoded
     */
    public boolean start(DataSource source) {
        // The start time is taken first so that the isDone time limit also counts the configure
        // and realize phases.
        startTime = System.currentTimeMillis();
        try {
            processor = Manager.createProcessor(source);
        } catch (Exception e) {
            ShowLog.warn(e);
            return false;
        }
        processor.addControllerListener(this);

        // configure() returns before the state changes, so waitForState blocks until the configure
        // completes, an error arrives, or TIME_LIMIT passes.
        processor.configure();
        if (!waitForState(Processor.Configured)) {
            return false;
        }
        // RAW output makes getDataOutput hand the decoded frames to the sink rather than a
        // multiplexed file stream.
        processor.setContentDescriptor(new ContentDescriptor(ContentDescriptor.RAW));

        TrackControl[] tracks = processor.getTrackControls();
        boolean hasVideo = false;
        for (int i = 0; i < tracks.length; i++) {
            // Only the first video track is converted to RGB, and every other track, later video
            // tracks included, is disabled.
            if (!hasVideo && tracks[i].getFormat() instanceof VideoFormat) {
                tracks[i].setFormat(new RGBFormat());
                hasVideo = true;
            } else {
                tracks[i].setEnabled(false);
            }
        }
        // The processor is closed before returning false, because no sink will ever finish it.
        if (!hasVideo) {
            processor.close();
            return false;
        }

        processor.realize();
        if (!waitForState(Processor.Realized)) {
            return false;
        }

        try {
            sink = new ThumbnailSink(this);
            sink.setSource(processor.getDataOutput());
            sink.addDataSinkListener(this);
            sink.open();
        } catch (Exception e) {
            ShowLog.warn(e);
            processor.close();
            return false;
        }
        processor.start();
        sink.start();
        return true;
    }

    /**
     * @return true once the image was written or no image will come
     */
    public boolean isDone() {
        // The time limit is checked only when isDone is polled. For example, with start at t=0 a
        // poll at t=10001 ms calls finish.
        if (!done && System.currentTimeMillis() - startTime > TIME_LIMIT) {
            finish();
        }
        return done;
    }

    /**
     * Waits at most TIME_LIMIT, waking at least every 100 ms to recheck. Returns false on error,
     * interrupt or timeout.
     */
    private boolean waitForState(int state) {
        synchronized (stateLock) {
            long until = System.currentTimeMillis() + TIME_LIMIT;
            while (processor.getState() < state && !stateFailed && System.currentTimeMillis() < until) {
                try {
                    stateLock.wait(100);
                } catch (InterruptedException e) {
                    return false;
                }
            }
        }
        // The state is read again after the wait, so a state reached right at the deadline still
        // counts.
        return processor.getState() >= state && !stateFailed;
    }

    public void controllerUpdate(ControllerEvent event) {
        // This only wakes waitForState, which rechecks getState itself.
        if (event instanceof ConfigureCompleteEvent || event instanceof RealizeCompleteEvent) {
            synchronized (stateLock) {
                stateLock.notifyAll();
            }
        } else if (event instanceof ControllerErrorEvent) {
            synchronized (stateLock) {
                stateFailed = true;
                stateLock.notifyAll();
            }
            // finish is called outside stateLock, so the two locks are never held together on this
            // path.
            finish();
        } else if (event instanceof EndOfMediaEvent) {
            finish();
        }
    }

    public void dataSinkUpdate(DataSinkEvent event) {
        if (event instanceof EndOfStreamEvent) {
            finish();
        }
    }

    /**
     * Several events end a run: error, end of media, end of stream and timeout. Because finish is
     * synchronized and checks done, stop and close run only once.
     */
    private synchronized void finish() {
        if (done) {
            return;
        }
        done = true;
        if (processor != null) {
            processor.stop();
            processor.close();
        }
        if (sink != null) {
            sink.close();
        }
    }

    /**
     * @return the path the image is written to
     */
    static String outputPath(MediaFileWriter writer) {
        // Gives package-level access to the path, for example to the ThumbnailSink created with
        // this writer.
        return writer.outputPath;
    }
}

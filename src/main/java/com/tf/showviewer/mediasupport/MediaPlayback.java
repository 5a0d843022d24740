package com.tf.showviewer.mediasupport;

import com.tf.common.util.PlatformUtil;
import com.tf.showviewer.ShowLog;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.GainControl;
import javax.media.IncompatibleSourceException;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.NoDataSourceException;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.RealizeCompleteEvent;
import javax.media.Time;
import javax.media.TransitionEvent;
import javax.media.protocol.DataSource;

public class MediaPlayback implements ControllerListener {

    static {
        // JMF properties are loaded once per class load, before any Manager call in this class, so
        // data sources and players are built with that registry.
        RegistryLoader.loadJmfProperties();
    }

    private DataSource dataSource = null;

    private URL url;

    private Player player;
    private Component visualComponent;

    private boolean realized = false;
    private boolean transitioned = false;
    private boolean prefetched = false;

    private boolean loop = false;

    /**
     * Constructs a MediaPlayback instance from a file path or a file URL.
     * 
     * @param uri
     *            of media
     */
    public MediaPlayback(String uri) {
        try {
            if (PlatformUtil.isWindows()) {
                // On Windows the forward slashes become backslashes before the URL is built, and
                // getFileName later splits on the backslash.
                uri = uri.replace("/", "\\");
            }
            // Create URL
            if (uri.startsWith("file")) {
                // A string that already starts with "file" is parsed as a URL, and any other
                // string is treated as a local path under the file protocol.
                url = new URL(uri);
            } else {
                url = new URL("file", "", uri);
            }
        } catch (MalformedURLException e) {
            // On a malformed URI, url stays null and load() will fail on that null.
            ShowLog.warn(e);
        }
    }

    /**
     * Constructs a MediaPlayback instance.
     * 
     * @param url
     *            of media
     */
    public MediaPlayback(URL url) {
        this.url = url;
    }

    /**
     * Loads a media.
     * 
     * @throws MediaLoadException
     */
    public void load() throws MediaLoadException {

        // MediaLocator
        MediaLocator locator = new MediaLocator(url);

        try {
            dataSource = Manager.createDataSource(locator);
        } catch (NoDataSourceException e) {
            // Only the cause is kept. Its message, when present, is the URL text and the cause
            // itself may be null.
            throw new MediaLoadException(url.toString(), e.getCause());
        } catch (IOException e) {
            throw new MediaLoadException(e.getCause());
        }
    }

    /**
     * Creates a Player.
     * 
     * @throws MediaLoadException
     */
    public void createPlayer() throws MediaLoadException {
        try {
            if (player != null) {
                player.close();
            }

            player = Manager.createPlayer(dataSource);
            // The listener is added after the player exists, so events from realize() and
            // prefetch() reach controllerUpdate().
            player.setSource(dataSource);
        } catch (IncompatibleSourceException e) {
            throw new MediaLoadException(e.getCause());
        } catch (IOException e) {
            throw new MediaLoadException(e.getCause());
        } catch (NoPlayerException e) {
            throw new MediaLoadException(e.getCause());
        }

        player.addControllerListener(this);
        player.realize();
        player.prefetch();
    }

    /**
     * Starts again from a fresh data source: a JMF data source can be read only once, so the
     * player is closed and the media loaded again.
     * 
     * @throws MediaLoadException
     */
    public void reset() throws MediaLoadException {
        if (player != null) {
            player.removeControllerListener(this);
            player.close();
            player = null;
        }
        if (dataSource != null) {
            dataSource.disconnect();
            dataSource = null;
        }
        realized = false;
        transitioned = false;
        prefetched = false;
        load();
    }

    /**
     * Exports the media to a file.
     * 
     * @param filename
     * @return if successfully exported
     * @throws MediaLoadException
     */
    public boolean exportToFile(String filename) throws MediaLoadException {
        if (dataSource != null) {

            File exportedFile = new File(filename);
            if (exportedFile.exists()) {
                // An existing file is deleted before the writer creates it again.
                exportedFile.delete();
            }
            MediaFileWriter writer = new MediaFileWriter(filename);

            // wait for it
            if (!writer.start(dataSource))
                throw new MediaLoadException("");

            while (!writer.isDone()) {
                try {
                    // Polls every millisecond. An interrupt ends the wait with a
                    // MediaLoadException.
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    ShowLog.warn(e);
                    throw new MediaLoadException(e.getCause());
                }
            }
            return true;
        }
        return false;
    }

    /**
     * @return the path of this media
     */
    public String getPath() {
        return url.getPath();
    }

    /**
     * @return the filename of the media
     */
    public String getFileName() {
        String path = url.getPath();
        return path.substring(path.lastIndexOf('\\') + 1, path.length());
    }

    /**
     * @return whether the realized event is invoked
     */
    public boolean isRealized() {
        return realized;
    }

    /**
     * @return whether the transition event is invoked
     */
    public boolean isTransitioned() {
        return transitioned;
    }

    /**
     * @return whether the prefetch event is invoked
     */
    public boolean isPrefetched() {
        return prefetched;
    }

    /**
     * @param loop
     */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /**
     * @return the duration of the media
     */
    public Double getDuration() {
        if (player != null) {
            return player.getDuration().getSeconds();
        }
        return new Double(1);
    }

    /**
     * @return the level of the gain
     */
    public Float getGainLevel() {
        if (player != null) {
            GainControl gainControl = player.getGainControl();
            if (gainControl != null) {
                return gainControl.getLevel();
            }
        }
        return new Float(1.0f);
    }

    /**
     * @param level
     *            the level of the gain
     */
    public void setGainLevel(Float level) {
        if (player != null) {
            player.getGainControl().setLevel(level);
        }
    }

    /**
     * Set the timing of the media.
     * 
     * @param time
     */
    public void setMediaTime(Double time) {

        Double duration = getDuration();
        if (duration == null) {
            return;
        }

        // if start time is longer than duration
        if (time > duration) {
            player.setMediaTime(new Time(duration));
        } else {
            player.setMediaTime(new Time(time));
        }
    }

    /**
     * Plays the media.
     */
    public void start() {
        if (player != null) {
            player.start();
        }
    }

    /**
     * Sets the media time to be zero and stops the media.
     */
    public void rewind() {
        if (player != null) {
            player.setMediaTime(new Time(0));
            player.stop();
        }
    }

    /**
     * Stops the media.
     */
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    /**
     * @return the player
     */
    public Player getPlayer() {
        return player;
    }

    /**
     * @return the visual component.
     */
    public Component getVisualComponent() {

        // if it doesn't have a player, returns null.
        if (player != null) {
            // The component is cached on first request and kept after release() clears the player.
            if (visualComponent == null) {
                visualComponent = player.getVisualComponent();
            }
            return visualComponent;
        }
        return null;
    }

    /**
     * Disposes every internal data.
     */
    public void release() {
        if (player != null) {
            player.stop();
            player.deallocate();
            player.close();
            player = null;
        }

        if (dataSource != null) {
            dataSource.disconnect();
            dataSource = null;
        }
    }

    /**
     * Updates the media playback internally for synchronization.
     */
    public synchronized void controllerUpdate(ControllerEvent event) {

        if (event instanceof RealizeCompleteEvent) {
            realized = true;
            return;
        }

        if (event instanceof TransitionEvent) {
            transitioned = true;
            return;
        }

        if (event instanceof PrefetchCompleteEvent) {
            prefetched = true;
            return;
        }

        if (event instanceof EndOfMediaEvent) {
            // At end of media the component is hidden only when looping is on and a visual
            // component was fetched. Playback is not restarted here.
            if (loop && visualComponent != null) {
                visualComponent.setVisible(false);
            }
            return;
        }
    }
}

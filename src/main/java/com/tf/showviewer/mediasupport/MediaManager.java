package com.tf.showviewer.mediasupport;

import com.tf.common.util.PlatformUtil;
import com.tf.drawing.DocumentBase;
import com.tf.drawing.DrawingView;
import com.tf.drawing.ShapeDrawer;
import com.tf.io.XFile;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.drawingmodel.MediaAutoShape;
import com.tf.showviewer.doc.external.ExternalTarget;
import com.tf.showviewer.doc.external.IdPair;
import com.tf.showviewer.doc.external.UriReference;
import com.tf.showviewer.doc.external.UriTarget;
import com.tf.showviewer.doc.sound.SoundFile;
import com.tf.showviewer.documentview.editor.EditorView;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * This class manages every media data and time to soundId mappings.
 */
public class MediaManager extends MediaRegistry {

    /**
     * Keys are the Long time values of shapes, and values are sound ids. Autoboxing a long gives a
     * Long, so get and remove with Long keys match.
     */
    private Map timeToId = new HashMap();

    private ExecutorService executor;

    /**
     * If the same sound file is already registered, do nothing.
     * 
     * @param dmo
     *            to record.
     * @param playback
     *            to put into the Map.
     * @return sound id
     */
    public Integer addMedia(MediaAutoShape dmo, MediaPlayback playback) {

        Integer id = dmo.getMediaId();
        if (id != null && !mediaMap.containsKey(id)) {
            mediaMap.put(id, playback);
        }

        return id;
    }

    /**
     * Records DrawingModelObject's time for use in internal key to get soundId.
     * 
     * @param dmo
     *            to register.
     */
    public void recordTime(MediaAutoShape dmo) {
        // A time is recorded only for ids that already have a playback.
        Integer id = dmo.getMediaId();
        if (id != null && mediaMap.containsKey(id)) {
            timeToId.put(dmo.getTime(), id);
        }
    }

    /**
     * Record the newly registered sound id and start imports it.
     * 
     * @param mediaAutoShape
     *            to get soundId through time.
     * @param uri
     */
    public void registerUri(Integer id, MediaAutoShape mediaAutoShape, URI uri) {

        long time = mediaAutoShape.getTime();
        if (timeToId.containsKey(time)) {
            // The time mapping is replaced even when the id already has a playback. Only the
            // import is skipped.
            timeToId.remove(new Long(time));
        }
        timeToId.put(time, id);

        if (mediaMap.containsKey(id)) {
            return;
        }

        String path = uri.toString();
        if (path != null) {
            // Only a few escapes are decoded. The %20 check needs a position after 0, so a leading
            // "%20" stays encoded.
            if (path.indexOf("%20") > 0) {
                path = path.replace("%20", " ");
            }
            
            if (path.indexOf("%5B") >= 0) {
                path = path.replaceAll("%5B", "[");
            }
            
            if (path.indexOf("%5D") >= 0) {
                path = path.replaceAll("%5D", "]");
            }
            
            if (PlatformUtil.isWindows()) {
                if (path.startsWith("file:////")) {
                    path = path.substring(7);
                }
                if (path.startsWith("///")) {
                    path = path.substring(1);
                }
            }
            
            startImport(id, path);
        }
    }

    /**
     * Record the newly registered sound id and start imports it.
     * 
     * @param mediaAutoShape
     *            to get soundId through time.
     * @param et
     */
    public void registerExternal(Integer id, MediaAutoShape mediaAutoShape,
            ExternalTarget et) {

        if (et == null) {
            throw new IllegalArgumentException();
        }

        String path = null;
        if (et instanceof UriReference) { // for Audio
            path = ((UriReference) et).getUri().getPath();
            mediaAutoShape.setMediaTypeOnly(MediaType.Audio);
        } else if (et instanceof UriTarget) { // for Video
            path = ((UriTarget) et).getUri().getPath();
            mediaAutoShape.setMediaTypeOnly(MediaType.Video);
        } else if (et instanceof IdPair) { // for sounds stored in the document
            IdPair idPair = (IdPair) et;

            Integer sound1Id = idPair.getFirst();
            Presentation notesDoc = (Presentation) mediaAutoShape
                    .getContainer().getDocument();
            SoundFile sound = (SoundFile) notesDoc.getNotesShapes().get(sound1Id);
            if (sound != null) {
                // A stored sound that is not found leaves the path null, and no import is started
                // for it.
                path = sound.getPath();
            }
            mediaAutoShape.setMediaTypeOnly(MediaType.Audio);
        } else { // for others
            throw new IllegalArgumentException();
        }

        if (id != null && mediaAutoShape != null) {

            long time = mediaAutoShape.getTime();

            if (timeToId.containsKey(time)) {
                timeToId.remove(new Long(time));
            }
            timeToId.put(time, id);

            // Never imports a sound that is already registered.
            if (!mediaMap.containsKey(id) && path != null) {
                startImport(id, path);
            }
        }
    }

    /**
     * Shows and plays a media.
     * 
     * @param component
     * @param mediaAutoShape
     */
    public void show(DrawingView component, MediaAutoShape mediaAutoShape) {

        MediaPlayback mediaPlayback = null;
        Integer id = mediaAutoShape.getMediaId();
        if (id != null) {
            mediaPlayback = (MediaPlayback) mediaMap.get(id);
        }

        if (mediaPlayback != null && mediaPlayback.isRealized()) {

            mediaPlayback.setLoop(true);
            
            ShapeDrawer drawer = ((EditorView) (Object) component).getDrawerProvider()
                    .getDrawer(mediaAutoShape);

            Component showComponent = null;

            if (mediaAutoShape.isVideo()
                    && mediaPlayback.getVisualComponent() != null) {
                showComponent = mediaPlayback.getVisualComponent();
            } else {
                // Audio, or video with no visual component, gets a transparent panel so that focus
                // and keys can still stop playback.
                showComponent = new JPanel();
                ((JPanel) showComponent).setOpaque(false);
            }

            // Adds a component to display a media
            MediaFocusListener mediaFocusListener = new MediaFocusListener(
                    component, mediaPlayback, showComponent);
            showComponent.addFocusListener(mediaFocusListener);
            showComponent.addKeyListener(mediaFocusListener);

            Rectangle drawingRect = drawer.getBounds();

            showComponent.setSize(new Dimension(drawingRect.width,
                    drawingRect.height));
            showComponent.setBounds(new Rectangle(drawingRect.x, drawingRect.y,
                    drawingRect.width, drawingRect.height));

            // The component is added hidden. PlaybackStarter shows it, focuses it and starts play
            // later on the event thread.
            showComponent.setVisible(false);
            ((Container) (Object) component).add(showComponent);

            SwingUtilities.invokeLater(new PlaybackStarter(this,
                    showComponent, mediaAutoShape));
        } else { // for Illegal files
            DocumentBase document = mediaAutoShape.getContainer()
                    .getDocument();

            if (document instanceof Presentation) {
                Presentation notesDocument = (Presentation) document;
                ExternalTarget externalTarget = notesDocument.getExternalObject(id);

                String path = null;

                boolean isExternal = false;

                if (externalTarget instanceof UriTarget) {
                    path = ((UriTarget) externalTarget).getUri().toString();
                } else if (externalTarget instanceof UriReference) {
                    path = ((UriReference) externalTarget).getUri().toString();
                } else if (externalTarget instanceof IdPair) {
                    // A stored sound is treated as a format problem, but with no path set no
                    // message is shown.
                    isExternal = true;
                }

                if (path != null) {

                    if (path.indexOf("%20") >= 0) {
                        path = path.replaceAll("%20", " ");
                    }
                    
                    if (path.indexOf("%5B") >= 0) {
                        path = path.replaceAll("%5B", "[");
                    }
                    
                    if (path.indexOf("%5D") >= 0) {
                        path = path.replaceAll("%5D", "]");
                    }

                    // for external media
                    XFile file = new XFile(path);
                    if (file.exists()) {
                        isExternal = true;
                    }

                    String key;
                    String parameter;
                    if (isExternal) {
                        key = "IDS_WARNING_INVALIDMEDIAFILEFORMAT";

                        // For the format warning the text after the last dot is shown in upper
                        // case, for example "clip.mov" gives "MOV".
                        if (path.indexOf('.') > 0) {
                            parameter = path.substring(path.lastIndexOf('.') + 1)
                                    .toUpperCase();
                        } else {
                            parameter = path;
                        }
                    } else {
                        key = "IDS_WARNING_INVALIDMEDIAFILEPATH";
                        parameter = path;
                    }

                    MediaUtils.showMessage(component, key, parameter);
                }
            }
        }
    }

    /**
     * Removes the time mapping of a drawingModel object.
     * 
     * @param dmo
     * @return sound id
     */
    public Integer removeTime(MediaAutoShape dmo) {
        Integer id = (Integer) timeToId.get(dmo.getTime());
        timeToId.remove(new Long(dmo.getTime()));
        return id;
    }

    /**
     * Returns whether if time map contains this id.
     * 
     * @param id
     */
    @Override
    public boolean containsId(Integer id) {
        return timeToId.containsValue(id);
    }

    /**
     * Imports a media using a new thread.
     * 
     * @param id
     *            If the media is inserted twice or more, every media has the
     *            same id.
     */
    public void startImport(Integer id, String path) {

        // On Windows a single leading slash before a drive path is removed, while "//" UNC
        // prefixes are kept.
        if (PlatformUtil.isWindows() && path.startsWith("/") && !path.startsWith("//")) {
            path = path.substring(1);
        }
        if (executor == null) {
            // Created lazily and single-threaded, so imports never run at the same time.
            executor = Executors.newSingleThreadExecutor();
        }
        final String absolutePath = new String(path);
        final Integer ID = new Integer(id.intValue());

        executor.execute(new MediaImporter(this, absolutePath, ID));
    }

    /**
     * Disposes all the media.
     */
    @Override
    public void disposeAll() {

        if (executor != null) {
            executor.shutdown();
            executor = null;
        }

        timeToId.clear();
        timeToId = null;

        super.disposeAll();
        
        ShowLog.info("CLEAN", "clean all mediaSupport and single thread pool");
    }
}

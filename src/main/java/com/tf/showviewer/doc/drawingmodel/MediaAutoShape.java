package com.tf.showviewer.doc.drawingmodel;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.FillStyle;
import com.tf.drawing.ImageReference;
import com.tf.drawing.LineStyle;
import com.tf.drawing.Shape2;
import com.tf.showviewer.filter.binary.record.GeometryRecord;
import com.tf.showviewer.filter.binary.record.OneIntRecord;
import com.tf.showviewer.filter.util.FilterRecordFactory;
import com.tf.showviewer.mediasupport.MediaType;

/**
 * Media settings other than the media id live in fields. The media id lives in the client data
 * record of a ShapeModel client shape.
 */
public class MediaAutoShape extends ShowAutoShape {
    private MediaType mediaType;
    private boolean autoPlay;
    private boolean muted = false; // default value 
    private boolean looping = false; // default value 
    private boolean rewindOnEnd = false; // default value 
    private boolean fullScreen = false; // default value 
    private Integer startOffset = Integer.valueOf(0); // default value 
    /**
     * An end offset of -1 is the starting value, distinct from any real offset.
     */
    private Integer endOffset = Integer.valueOf(-1); // default value 
    private Integer displayPercent = Integer.valueOf(70);

    public MediaAutoShape() {
    }

    public MediaAutoShape(MediaType type) {
        setMediaType(type);
    }

    /**
     * Also resets the shape type to 75 and makes fill and line invisible. Use setMediaTypeOnly to
     * keep the current styles.
     */
    public void setMediaType(MediaType type) {
        mediaType = type;
        initDefaults();
    }
    
    /**
     * Sets the media type without applying the default settings.
     * @param type
     */
    public void setMediaTypeOnly(MediaType type) {
        mediaType = type;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isRewindOnEnd() {
        return rewindOnEnd;
    }

    public void setRewindOnEnd(boolean rewindOnEnd) {
        this.rewindOnEnd = rewindOnEnd;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * Returns null when there is no ShapeModel client shape or no client data record.
     */
    public Integer getMediaId() {
        Integer mediaId = null;
        DrawingShape clientShape = getClientShape();
        if (clientShape != null) {
            if (clientShape instanceof ShapeModel) {
                ShapeModel shapeModel = (ShapeModel) clientShape;
                OneIntRecord record = shapeModel.getClientData();
                if (record != null) {
                    mediaId = record.value;
                }
            }
        }

        return mediaId;
    }

    /**
     * Creates the client shape and the record type 3009 when they are missing. The shape must be a
     * ShapeModel, or the cast fails.
     */
    public void setMediaId(final Integer mediaId) {
        ShapeModel clientShape = (ShapeModel) getClientShape();

        if (clientShape == null) {
            clientShape = new ShapeModel();
            setClientShape(clientShape);
        }

        OneIntRecord clientData = clientShape.getClientData();
        if (clientData == null) {
            clientData = (OneIntRecord) FilterRecordFactory.createRecord(3009);
            clientShape.setClientData(clientData);
        }

        clientData.value = mediaId;

        // Attach a fixed geometry record to the client shape.
        GeometryRecord geomRec = (GeometryRecord) FilterRecordFactory.
                createRecord(4083);

        geomRec.setValues(0x0, 0x0, 0x0006, 0x0, 0x0, 0x0, 0x00FF, 0x009F, 0x000D, 0x0030);

        ((ShapeModel) getClientShape()).setExtraData(geomRec);
    }

    /**
     * Initiates fields with default values.
     */
    private void initDefaults() {
        // Default Shape Type
        setShapeType(75);

        FillStyle fillStyle = new FillStyle();
        fillStyle.setDefault(true);
        fillStyle.setVisible(false);

        LineStyle lineStyle = new LineStyle();
        lineStyle.setDefault(true);
        lineStyle.setVisible(false);

        setFillStyle(fillStyle);
        setLineStyle(lineStyle);
    }

    public boolean isVideo() {
        return mediaType == MediaType.Video;
    }

    public boolean isAudio() {
        return mediaType == MediaType.Audio;
    }

    /**
     * Throws NullPointerException when no media type has been set.
     */
    public String getMediaTypeName() {
        return mediaType.getName();
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public Integer getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(Integer start) {
        startOffset = start;
    }

    public Integer getEndOffset() {
        return endOffset;
    }

    public void setEndOffset(Integer end) {
        endOffset = end;
    }

    public Integer getDisplayPercent() {
        return displayPercent;
    }

    public void setDisplayPercent(Integer display) {
        displayPercent = display;
    }

    /**
     * Offsets and display percent are unboxed, so each must be non-null or the copy throws.
     */
    @Override
    public Shape2 copyShape() {
        MediaAutoShape mediaObject = (MediaAutoShape) super.copyShape();

        mediaObject.mediaType = MediaType.copy(mediaType);
        mediaObject.autoPlay = new Boolean(autoPlay);
        mediaObject.muted = new Boolean(muted);
        mediaObject.looping = new Boolean(looping);
        mediaObject.rewindOnEnd = new Boolean(rewindOnEnd);
        mediaObject.fullScreen = new Boolean(fullScreen);
        mediaObject.startOffset = new Integer(startOffset.intValue());
        mediaObject.endOffset = new Integer(endOffset.intValue());
        mediaObject.displayPercent = new Integer(displayPercent.intValue());

        return mediaObject;
    }

    /**
     * @return the time this shape was made, in milliseconds; no two media shapes share one, so
     *         it serves as a key for the shape
     */
    public long getTime() {
        return time;
    }

    /**
     * @return the id of the shape's external object (the media) in the presentation, or null
     */
    public Integer getExternalObjectId() {
        return externalObjectId;
    }

    public void setExternalObjectId(Integer id) {
        this.externalObjectId = id;
    }

    public void setExternalObjectId(int id) {
        setExternalObjectId(Integer.valueOf(id));
    }

    /**
     * @return a time in milliseconds later than every one given out before
     */
    private static synchronized long nextTime() {
        long now = System.currentTimeMillis();
        if (now <= lastTime) {
            now = lastTime + 1;
        }
        lastTime = now;
        return now;
    }

    private static long lastTime = 0;

    private final long time = nextTime();

    private Integer externalObjectId;

    /**
     * @param imageReference the poster image of the media (the first frame of a video, or the
     *        speaker picture of a sound)
     */
    public void setImageReference(ImageReference imageReference) {
        this.imageReference = imageReference;
    }

    private ImageReference imageReference;
}

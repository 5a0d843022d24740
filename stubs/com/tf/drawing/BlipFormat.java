/*
 * Stand-in for the office framework's BlipFormat: the picture of a picture shape, given by its
 * 1-based id in the document's picture store (0 for none).
 */
package com.tf.drawing;

public class BlipFormat extends PropertyBag {

    public static final String GROUP = "BlipFormat";

    public static final PropertyKey BLIP_ID = new PropertyKey(GROUP, "blipId", Integer.valueOf(0));
    public static final PropertyKey ALT_ID = new PropertyKey(GROUP, "altId", Integer.valueOf(0));
    public static final PropertyKey IMAGE = new PropertyKey(GROUP, "image");

    public BlipFormat() {
    }

    public BlipFormat(PropertyBag source) {
        super(source);
    }

    public int getBlipId() {
        return getInt(BLIP_ID);
    }

    public void setBlipId(int id) {
        setValue(BLIP_ID, Integer.valueOf(id));
    }

    /**
     * Returns the key of the picture in the document's image manager (its blip id), -1 for
     * none.
     */
    public int getBlipIndex() {
        int id = getBlipId();
        return (id > 0) ? id : -1;
    }

    /** Same as {@link #getBlipIndex()}. */
    public int getImageIndex() {
        return getBlipIndex();
    }

    /** Same as {@link #getBlipIndex()}. */
    public int getPictureId() {
        return getBlipIndex();
    }

    /**
     * Returns the id of the alternative picture (shown when the picture itself is missing).
     */
    public int getAltId() {
        return getInt(ALT_ID);
    }

    public void setAltId(int id) {
        setValue(ALT_ID, Integer.valueOf(id));
    }

    /**
     * Returns the decoded picture if one was attached (a java.awt.Image), else null.
     */
    public Object getImage() {
        return getValue(IMAGE);
    }

    public void setImage(Object image) {
        setValue(IMAGE, image);
    }
}

/*
 * Stand-in for the office framework's ShadowStyle: the shadow of a shape (on or off, kind,
 * offset), kept as properties with defaults.
 */
package com.tf.drawing;

public class ShadowStyle extends PropertyBag {

    public static final String GROUP = "ShadowFormat";

    public static final PropertyKey VISIBLE = new PropertyKey(GROUP, "visible", Boolean.FALSE);
    public static final PropertyKey TYPE = new PropertyKey(GROUP, "type", Integer.valueOf(0));
    public static final PropertyKey OFFSET = new PropertyKey(GROUP, "offset", Integer.valueOf(0));
    public static final PropertyKey SPECIFIED = new PropertyKey(GROUP, "specified", Boolean.FALSE);
    public static final PropertyKey DEFAULT = new PropertyKey(GROUP, "default", Boolean.FALSE);

    public ShadowStyle() {
    }

    public ShadowStyle(PropertyBag source) {
        super(source);
    }

    public boolean isVisible() {
        return getBoolean(VISIBLE);
    }

    public void setEnabled(boolean enabled) {
        setValue(VISIBLE, Boolean.valueOf(enabled));
    }

    public int getShadowType() {
        return getInt(TYPE);
    }

    public void setShadowType(int type) {
        setValue(TYPE, Integer.valueOf(type));
    }

    public int getShadowOffset() {
        return getInt(OFFSET);
    }

    public void setShadowOffset(int offset) {
        setValue(OFFSET, Integer.valueOf(offset));
    }

    public void setSpecified(boolean specified) {
        setValue(SPECIFIED, Boolean.valueOf(specified));
    }

    public boolean isDefault() {
        return getBoolean(DEFAULT);
    }

    public void setDefault(boolean isDefault) {
        setValue(DEFAULT, Boolean.valueOf(isDefault));
    }
}

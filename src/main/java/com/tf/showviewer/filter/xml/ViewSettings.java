package com.tf.showviewer.filter.xml;

/**
 * Settings of the reader that decide how DrawingML elements are applied. With transforms enabled
 * (the default), an xfrm element sets the bounds and rotation of the shape being read.
 */
public class ViewSettings {

    /**
     * This starts true, so xfrm applies until setTransformEnabled(false) is called.
     */
    private boolean transformEnabled = true;

    public boolean isTransformEnabled() {
        return transformEnabled;
    }

    public void setTransformEnabled(boolean transformEnabled) {
        this.transformEnabled = transformEnabled;
    }
}

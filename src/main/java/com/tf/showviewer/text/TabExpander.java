package com.tf.showviewer.text;

/**
 * The zoom of the view the text is shown in: converts lengths between the model (points,
 * at 100%) and the device (pixels at the view's zoom and resolution). Not a tab expander
 * in the Swing sense; javax.swing.text.TabExpander is that one.
 */
public interface TabExpander {

    /** Returns the zoom in percent. */
    int getZoomPercent();

    /** Returns the resolution of the device in dots per inch. */
    int getDpi();

    /** Returns the model length of a tab for the given device width. */
    int getTabWidth(int width);

    /** Converts a model length to device units. */
    int scale(int value);

    /** Converts a device length to model units. */
    int unscale(int value);

    /** Converts a model length to device units. */
    int toDevice(int value);

    /** Converts a device coordinate to model units. */
    float toLogical(float value);

    /** Converts a model coordinate to device units. */
    double toView(double value);

    /** Converts a device coordinate to model units. */
    float toModel(float value);
}

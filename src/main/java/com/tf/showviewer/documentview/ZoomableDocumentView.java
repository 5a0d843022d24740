package com.tf.showviewer.documentview;

/**
 * A document view that can fit its page to the window.
 * DocumentView2.supportsFitZoom() is true for views implementing this.
 */
public interface ZoomableDocumentView {

	/**
	 * Returns the zoom at which the page fits the window, or -1 if there is no document.
	 */
	public int getFitZoom();

	/**
	 * Turns the fit-to-window mode on or off.
	 */
	public void setFitMode(boolean onoff);
}

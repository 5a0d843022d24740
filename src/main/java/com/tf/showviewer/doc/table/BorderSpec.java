package com.tf.showviewer.doc.table;

import com.tf.drawing.LineFormat;

/**
 * A data structure that holds the line format and the width of a table border.
 */
public class BorderSpec {
	
	/**
	 * Width defaults to 1 when the no-argument constructor is used. The border stays null until
	 * set.
	 */
	private int width = 1;
	private LineFormat border;
	
	public BorderSpec(){}
	
	public BorderSpec(int width, LineFormat border){
		setWidth(width);
		setBorder(border);
	}
	
	/**
	 * Returns the border format for this <code>BorderSpec</code>.
	 * @return the border format.
	 */
	public LineFormat getBorder() {
		return border;
	}
	
	/**
	 * Sets the border format for this <code>BorderSpec</code>.
	 * @param border
	 */
	public void setBorder(LineFormat border) {
		this.border = border;
	}
	
	/**
	 * Returns the width of the border.
	 * @return width of the border.
	 */
	public int getWidth() {
		return width;
	}
	
	/**
	 * Sets the width of the border to <code>width</code>.
	 * @param width
	 */
	public void setWidth(int width) {
		// There is no range check; any int, including zero or negative, is stored.
		this.width = width;
	}
}

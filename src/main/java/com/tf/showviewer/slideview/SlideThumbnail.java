package com.tf.showviewer.slideview;

import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.documentview.DocumentView2;

import java.awt.Image;
import java.awt.Rectangle;

/**
 * This class represents a shape of the slide thumbnail.
 *
 */
public class SlideThumbnail {
	
	/** A model object of a slide thumbnail shape. */
	private ShowModel document;
	
	/** A view of a slide thumbnail shape. */
	private DocumentView2 docView;
	
	public DocumentView2 getDocView() {
		return docView;
	}
	
	/**
	 * Returns a model object of a slide thumbnail shape.
	 *
	 * @see ShowModel
	 * @return A model object of a slide thumbnail shape.
	 */
	public ShowModel getDocument() {
		return document;
	}
	
	/** Bounds of the view. */
	protected Rectangle bounds = new Rectangle(0, 0, 0, 0);
	
	/**
	 * Create a new instance of SlideThumbnail.
	 *
	 * @see ShowModel
	 * @param document A model object of a slide thumbnail shape.
	 * @param docView A view object of a slide thumbnail shape.
	 */
	public SlideThumbnail(ShowModel document, DocumentView2 docView) {
		this.document = document;
		this.docView = docView;
	}
	
	/**
	 * Set bounds of the view.
	 *
     * @param r specified Rectangle for this thumbnail
     */
    public void setBounds(Rectangle r) {
    	// Keeps the caller's rectangle itself, so the four-argument setBounds and any later
    	// changes by the caller act on that same object.
    	bounds = r;
    }
    
    /**
     * Set rectangular shape of the view.
     * 
     * @param x the X coordinate of the upper-left corner of the rectangle.
	 * @param y the Y coordinate of the upper-left corner of the rectangle.
	 * @param width the width of the range.
	 * @param height the height of the range.
     */
    public void setBounds(int x, int y, int width, int height) {
    	bounds.x = x;
    	bounds.y = y;
    	bounds.width = width;
    	bounds.height = height;
    }
    
    /**
     * Returns bounds of the view.
     * 
     * @return Bounds of the view.
     */
    public Rectangle getBounds() {
    	// Returns the live rectangle, not a copy, so changing it moves this thumbnail.
    	return bounds;
    }
    
    /**
     * Set a model object.
     * 
     * @see ShowModel
     * @param document A model object.
     */
    public void setDocument(ShowModel document) {
    	this.document = document;
    }
    
    /**
     * Returns a image of the document.
     * 
     * @return image
     */
    public Image getImage() {
    	// The image comes from the view's image cache, keyed by the current document, so it
    	// follows whatever setDocument last set. Nothing is rendered here.
    	return docView.getContext().getImageHolder().getImage(document);
    }
    
}// End of SlideThumbnail class

package com.tf.showviewer.slideview;

import com.tf.common.awt.GraphicsHelper;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.documentview.DocumentView;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/**
 * This class renders the slide content contained in show model and creates a image of the result.
 *
 */
public class SlideImageRenderer {
    
    /** create image */
    protected Image image = null;
    
    /** rendering operation was success, fail */
    protected boolean rendered;
	
    /** drawing view to render slide */
    protected DefaultSlideView shapeView;

    /** document to render slide */
	protected ShowModel document;
	
	/** document view to render slide */
	protected DocumentView docView;
	
	/**
	 * Create an instance of this class
	 * @param doc
	 */
	public SlideImageRenderer(ShowModel doc, DocumentView docView) {
		this.document = doc;
		this.docView = docView;
		createShapeView();
	}
	
	/**
	 * Use the slide view already created
	 * @param view
	 */
	public SlideImageRenderer(DefaultSlideView view) {
		this.document = view.getDocument();
		this.docView = view.getDocumentView();
		shapeView = view;
	}
	
	protected DefaultSlideView createShapeView() {
		// Any earlier slide view is released before a new one is made, so switching documents does
		// not keep the old shape views alive.
		if(shapeView != null) {
			shapeView.release();
			shapeView = null;
		}
        shapeView = new DefaultSlideView(document, docView);
        return shapeView;
	}
	
	/**
	 * Returns a view object of a slide image shape.
	 * 
	 * @return A view object of a slide image shape.
	 */
	public DocumentView getDocView() {
		return docView;
	}
	
	/**
	 * Returns a model object of a slide image shape.
	 * 
	 * @return A model object of a slide image shape.
	 */
	public ShowModel getDocument() {
		return document;
	}
	
	/**
	 * Set a model object.
	 * 
	 * @param document A model object.
	 */
	public void setDocument(ShowModel document) {
		this.document = document;
		createShapeView();
	}
	
	/**
	 * Create image of the slide at its scaled size.
	 */
	public Image renderAtSlideSize() {
		// The slide size in model units is scaled by the document view into pixel size.
		Dimension slideSize = docView.getShowDocument().getPageSetup().getSlideSize();
		Dimension vsize = docView.scaleSize(slideSize);
		return renderImage(vsize.width, vsize.height);
	}
	
	/**
	 * rendering
	 * 
	 * @param width image width
	 * @param height image height
	 */
	public Image renderImage(int width, int height) {
		
		// Cleared first, so a failure anywhere below leaves isRendered false.
		rendered = false;
		
		// The previous image is flushed and dropped, so an image returned by an earlier call must
		// not be drawn after this call.
		releaseImage();
		
		if (shapeView == null) {
			createShapeView();
		}

		if (image == null) {
		    GraphicsConfiguration gc = null;
            if (getDocView() instanceof JComponent) {
                gc = ((JComponent)getDocView()).getGraphicsConfiguration();
            }
            
            // Without a component graphics configuration, an ARGB buffer is used. Math.max keeps
            // both sides at least 1 because image creation rejects zero sizes; for example, 0x120
            // becomes 1x120.
            if (gc == null) {
                image = new BufferedImage(
                		Math.max(1, width), Math.max(1, height), 
                        BufferedImage.TYPE_INT_ARGB);
            } else {
                image = gc.createCompatibleImage(
                		Math.max(1, width), Math.max(1, height));
                gc = null;
            }
		}
				
		try {
			Graphics g = GraphicsHelper.prepare(image.getGraphics());
			paintView(g, false);
			
			if (ShowViewerUtils.isReadOnlyMode()) {
				g.fillRect(0, 0, 0, 0);
			}
			
			if (getDocument() != null && getDocument().isThirdViewOption()) {
				paintOverlay(g);
			}

			// The paint order is slide background and border, then master overlay shapes, then the
			// slide's own shapes on top.
			paintContent(g);
			g.dispose();
			
			rendered = true;
			
		} catch (Exception e) {
			rendered = false;
			ShowLog.warn(e);
			// On failure, null is returned, while getImage still returns the partly drawn image.
			return null;
		} finally {
			// The slide view is released after every attempt, including failed ones.
			releaseView();
		}
		
		return image;
	}
	
	/**
	 * release image
	 */
	public void releaseImage() {
		if (image != null) {
			image.flush();
			image = null;
		}
	}
	
	/**
	 * determine the success of the rendering
	 * @return
	 */
	public boolean isRendered() {
		return rendered;
	}
	
	/**
	 * rendering result 
	 * @return
	 */
	public Image getImage() {
		return image;
	}
	
	/**
	 * Paint all views (contents, layout, background)
	 *
	 * @param g Graphics object added for rendering.
	 */
	public void paintView(Graphics g, boolean drawShadow) {
		shapeView.paint(g, drawShadow);
	}
	
	public void paintContent(Graphics g) {
		shapeView.paintShapes(g);
	}
	
	public void paintOverlay(Graphics g) {
		shapeView.paintVisibleShapes(g);
	}
	
	public void releaseView() {
		if (document == null) return;
		
		if(shapeView != null) {
			shapeView.release();
			shapeView = null;
		}
	}

	/**
	 * get slide thumbnail size
	 */
	public Dimension getViewSize() {
		if (shapeView == null) {
			createShapeView();
		}
		return shapeView.getSize();
	}

}

package com.tf.showviewer.text.view;

import com.tf.common.awt.GraphicsUtil;
import com.tf.drawing.Paintable;
import com.tf.drawing.PageLayout;
import com.tf.drawing.Renderer;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.ScaleUtil;
import com.tf.showviewer.text.TabExpander;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.Position.Bias;

/**
 * Root view that lays out and paints text inside the area given by its renderer.
 * 
 * @see com.tf.showviewer.text.view.ViewFactory#createView(Element)
 */
public class RenderRootView extends BaseView implements ViewFactory, Paintable {
     
    /**
     * Children
     */
    protected BaseView childView;
    
    /**
     * DocumentModel model
     */
    private DocumentModel context;
    
    /**
     * Renderer used to draw the root view
     */
    private Renderer renderer;
    
    /**
     * Shape Bounds container after scaling.
     */
    private Rectangle bounds;

    /**
     * Root view bounds
     * @see #getBounds
     */
    private Rectangle layoutBounds;
    
    /**
     * Handed back by getSelection; the root only stores whatever setSelection last received.
     */
    private TabExpander selection;
    
    /**
     * Root view
     * @param r
     * @param context
     */
    public RenderRootView(Renderer r, DocumentModel context) {
        // No element is passed to the superclass; getElement is answered through the child view or
        // the document's root element.
        super(null);
        this.context = context;
        renderer = r;
        // The root acts as its own ViewFactory, so the child view is built from the root element
        // by createView before the constructor returns.
        setChildView(createView(context.getRootElement()));
    }
    
    /**
     * Set a init the root child view 
     * @param view
     */
    public void setChildView(BaseView view) {
        // The outgoing child is detached first so it no longer reports this root as its parent.
        if (childView != null) {
            childView.setParent(null);
        }
        childView = view;
        if (childView != null) {
            childView.setParent(this);
        }
    }
    
    /**
     * Get access to attributes
     */
    @Override
    public AttributeSet getAttributes() {
        // Root view has no model.
        return null; 
    }

    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#getMinSpan(int)
     */
    @Override
    public float getMinimumSpan(int axis) {
        // Without a child the root reports a fixed span of 10 on either axis.
        if(childView != null) {
            return childView.getMinimumSpan(axis);
        }
        return 10;
    }   
    
    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#getMinSpanAt(int, int)
     */
    public float getMinSpanAt(int axis, int index) {
        // The root has a single child, so every index gets the same minimum span.
        return getMinimumSpan(axis);
    }
    
    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#getMaxSpan(int)
     */
    @Override
    public float getMaximumSpan(int axis) {
        if (childView != null) {
            return childView.getMaximumSpan(axis);
        }
        return 10;
    }
    
    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#getPreferredSpan(int)
     */
    @Override
    public float getPreferredSpan(int axis) {
        // The preferred span is left unbounded on both axes; the real size is fixed in layout from
        // the renderer's area.
        return Integer.MAX_VALUE;
    }

    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#onChildChanged(BaseView, boolean, boolean)
     */
    @Override
    public void preferenceChanged(BaseView view, boolean widthChanged, boolean heightChanged) {
    }

    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#getAlignment(int)
     */
    @Override
    public float getAlignment(int axis) {
        if(childView != null) {
            return childView.getAlignment(axis);
        }
        return 0;
    }   

    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#paintChild(java.awt.Graphics, java.awt.Shape)
     */
    @Override
    public void paint(Graphics g, Shape bounds) {
        // Painting is serialized on the ScaleUtil lock so the scaling used while painting stays
        // consistent. There is no null check, so a child view must be set before painting.
        synchronized(ScaleUtil.lock) {
            childView.paint(g, bounds);
        }
    }

    /**
     * Cant't set parent on root view
     * @param view
     */
    @Override
    public void setParent(BaseView view) {
        // The root view is always the top of the view tree and never accepts a parent.
        throw new Error("Can't set parent on root view");
    }   
    
    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#getStartOffset()
     */
    @Override
    public int getStartOffset() {
        // Requires a child view; unlike most delegating methods there is no null fallback here.
        return childView.getStartOffset();
    }

    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#getViewAt(int)
     */
    @Override
    public BaseView getView(int index) {
    	return childView.getView(index);
    }
    
    public int getOffsetAt(int position, Bias b) {
    	return 0;
    }

    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#getChildBounds(int, java.awt.Shape)
     */
    @Override
    public Shape getChildAllocation(int index, Shape a) {
        return super.getChildAllocation(index, a);
    }   
    
    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#getBoundsFor(int, java.awt.Shape, Bias)
     */
    @Override
    public Shape modelToView(int position, Shape bounds, Bias b) throws BadLocationException {
        // With no child there is nothing to map, so null is returned.
        if (childView != null) {
            return childView.modelToView(position, bounds, b);
        }
        return null;
    }

    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#getRangeBounds(int, Bias, int, Bias, java.awt.Shape)
     */
    @Override
    public Shape modelToView(int position0, Bias b0, int position1, Bias b1, Shape bounds)
                                                                throws BadLocationException {
        if (childView != null) {
            return childView.modelToView(position0, b0, position1, b1, bounds);
        }
        return null;
    }
    
    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#viewToModel(float, float, java.awt.Shape, Bias[])
     */
    @Override
    public int viewToModel(float x, float y, Shape bounds, Bias[] biasReturn) {
        if (childView != null) {
            return childView.viewToModel(x, y, bounds, biasReturn);
        }
        return -1;
    }

    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#modelToView(int, Bias, java.awt.Shape, int, Bias[])
     */
    @Override
    public int getNextVisualPositionFrom(int position, Bias b0, Shape bounds, int direction, Bias[] biasReturn) throws BadLocationException {
        // If the child rejects the position with -1, the incoming position is returned unchanged
        // and the caller's bias is echoed back in biasReturn.
        int modelInChild = position;
        if(childView != null) {
            int tmpModelInChild = childView.getNextVisualPositionFrom(position, b0, bounds, direction, biasReturn);
            if(tmpModelInChild != -1) { // -1 means a rejection
                modelInChild = tmpModelInChild;
            } else {
                // biasReturn must have at least one slot when a child is present.
                biasReturn[0] = b0;
            }
        }
        return modelInChild;
    }

    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#insertUpdate(com.tf.showviewer.text.event.DocumentEvent, java.awt.Shape, com.tf.showviewer.text.view.ViewFactory)
     */
    @Override
    public void insertUpdate(DocumentEvent changes, Shape a, ViewFactory f) {
        if (childView != null) {
            childView.insertUpdate(changes, a, f);
        }
    }

    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#removeUpdate(com.tf.showviewer.text.event.DocumentEvent, java.awt.Shape, com.tf.showviewer.text.view.ViewFactory)
     */
    @Override
    public void removeUpdate(DocumentEvent changes, Shape a, ViewFactory f) {
        if (childView != null) {
            childView.removeUpdate(changes, a, f);
        }
    }

    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#changedUpdate(com.tf.showviewer.text.event.DocumentEvent, java.awt.Shape, com.tf.showviewer.text.view.ViewFactory)
     */
    @Override
    public void changedUpdate(DocumentEvent changes, Shape a, ViewFactory f) {
        if(childView != null) {
            childView.changedUpdate(changes, a, f);
        }
    }
    
    @Override
    public DocumentModel getDocument() {
        return context;
    }

    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#getViewStartX()
     */
    @Override
    public int getViewStartX() {
        if (childView != null) {
            return childView.getViewStartX();
        }
        // Without a child this falls back to the root element's start offset, not a pixel
        // coordinate.
        return getElement().getStartOffset();
    }
    
    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#getViewStartY()
     */
    @Override
    public int getViewStartY() {
        if (childView != null) {
            return childView.getViewStartY();
        }
        // Without a child this falls back to the root element's end offset.
        return getElement().getEndOffset();
    }
    
    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#getElement()
     */
    @Override
    public Element getElement() {
        if (childView != null) {
            return childView.getElement();
        }
        return context.getRootElement();
    }

    /**
     * No container for the root view
     * 
     * @see com.tf.showviewer.text.view.BaseView#getContainer()
     */
    @Override
    public Container getContainer() {
        return null;
    }
    
    /**
     * Returns the associated ViewFactory root (itself)
     * @see com.tf.showviewer.text.view.BaseView#getViewFactoryRoot
     */
    @Override
    public ViewFactory getViewFactoryRoot() {
        return this;
    }
    
    /**
     * Creates the view for the given element.
     * 
     * @see com.tf.showviewer.text.view.ViewFactory#createView(Element)
     */
    public BaseView createView(Element elem) {
    	// Element names choose the view type; any null or unknown name is displayed as a
    	// LabelView.
    	String kind = elem.getName();
	    if (kind != null) {
	        if (kind.equals("content")) {
	            return new LabelView(elem);
	        } else if (kind.equals("paragraph")) {
	            return new ParagraphView(elem);
	        } else if (kind.equals("section")) {
	            return new SectionView(elem, 1);
	        }
	    }
	    // default to text display
       return new LabelView(elem);
    }

    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#setBackgroundColor(java.awt.Color)
     */
    @Override
    public void setBackgroundColor(Color bg) {
        backgroundColor = bg;
    }
    
    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#setPainting(boolean)
     */
    @Override
    public void setPainting(boolean painting) {
        this.painting = painting;
    }
    
    /* (non-Javadoc)
     * @see com.tf.drawing.Paintable#paintBounds(java.awt.Graphics)
     */
    public void paintBounds(Graphics g) {
        // Bounds are computed lazily the first time painting happens.
        if (bounds == null) {
            layout();
        }
        Graphics2D ng = GraphicsUtil.toGraphics2D(g);
        paint(ng, bounds);
    }

    /* (non-Javadoc)
     * @see com.tf.drawing.Paintable#paintBackground(java.awt.Graphics, java.awt.Color)
     */
    public void paintBackground(Graphics g, Color bg) {
        Graphics2D ng = GraphicsUtil.toGraphics2D(g);
        // Paint only when the document has text and the child starts at offset 0.
        if (getDocument().getLength() != 0 && childView.getStartOffset() == 0) {
            setPainting(true);
            setBackgroundColor(bg);
            // If layout has not run yet the background pass is skipped, but the painting flag is
            // still reset afterwards.
            if (bounds != null) {
                paint(ng, bounds);
            }
            setPainting(false);
        }
    }
    
    /* (non-Javadoc)
     * @see com.tf.drawing.Paintable#containsPoint(java.awt.Point)
     */
    public boolean containsPoint(Point p) {
        // The root never reports a hit, so point tests always fall through to other paintables.
        return false;
    }

    /* (non-Javadoc)
     * @see com.tf.drawing.Paintable#setLayoutValid(boolean)
     */
    public void setLayoutValid(boolean valid) {
    }

    /* (non-Javadoc)
     * @see com.tf.drawing.Paintable#isLayoutValid()
     */
    public boolean isLayoutValid() {
        // Always reports an invalid layout; setLayoutValid ignores its argument.
        return false;
    }

    public void setHitPoint(Point hitPoint) {
    }

    /* (non-Javadoc)
     * @see com.tf.drawing.Paintable#getBounds()
     */
    public Rectangle getBounds() {
        // getBounds triggers layout on first use, which also fills the paint bounds.
        if(layoutBounds == null) {
            layout();
        }
        return layoutBounds;
    }
   
   /**
    * Computes the available area of the root and the scaled, aligned root bounds.
    * Layout- just before paint 
    *
    */
   public void layout() {
      
      // Step order matters: the child is first sized to the whole available area so ScaleUtil can
      // measure it, then resized to the scaled result.
      Rectangle availableArea = computeAllocation();
      //--root size - root available for childs.
      setSize(availableArea.width, availableArea.height);
      //--scale bounds 
      bounds = ScaleUtil.getAnchoredBounds(childView, availableArea, context);
      //--set bounds agains the shape
      if(!childView.isFixedWidth() && !childView.isFixedHeight()) {
          // A child with a fixed width or height keeps the size of the available area.
          setSize(bounds.width, bounds.height);
      }
           
      //--get bounds from the layout manager - aligment
      layoutBounds = renderer.getLayoutManager().getInnerBounds(bounds);
      //--set align bounds
      bounds.x = layoutBounds.x;
      // The paint bounds take the aligned inner bounds from the renderer's layout manager, so
      // paint and getBounds agree in position and size.
      bounds.y = layoutBounds.y;
      bounds.width = layoutBounds.width;
      bounds.height = layoutBounds.height;
   }
   
   @Override
   public Renderer getRenderer() {
       return renderer;
   }
    
    /**
     * The allocation of the root view can't be changed.
     */
    public Rectangle setAllocation(Rectangle alloc, boolean always) {
       // The root's area always comes from the renderer, so external allocation is refused.
       throw new UnsupportedOperationException("TextRenderView cant't be modified.");
    }
   
   /**
    * Get the the available paint boundaries of root view
    */
   private Rectangle computeAllocation() {
      //--get the layout manager from the rendererer 
      PageLayout layout = (PageLayout)renderer.getPageModel();
      //--compute the bounds
      return layout.getLayoutManager().computeBounds(layout, layout.getRect());
   }
    
    /**
     * Paint rootViewk in the page center
     */
    public void paintCentered(Graphics g) {
        // Layout always runs again here, and the top is then moved down by half the page height on
        // top of the laid-out position.
        Graphics2D ng = GraphicsUtil.toGraphics2D(g);
        //--get bounds from page layout
        layout();
        //--adjust bounds to page
        bounds.y += (int)renderer.getPageSize().getHeight()/2;
        //--paint
        paint(ng, bounds);
    }

    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#getSelection()
     */
    @Override
    public TabExpander getSelection() {
        return selection;
    }

    public void setSelection(TabExpander selection) {
        this.selection = selection;
    }
    
    /**
     * Sizes the child view; the root itself is not sized.
     * 
     * @see com.tf.showviewer.text.view.BaseView#setSize(float, float)
     */
    @Override
    public void setSize(float width, float height) {
        // Only the child is resized; the root has no size of its own.
        if(childView != null) {
            childView.setSize(width, height);
        }
    }

    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#breakView(int, float, java.awt.Shape)
     */
    public BaseView breakView(int axis, float len, Shape a) {
        // The root is never split across lines or pages.
        throw new Error("Can't break root view");
    }

    /* (non-Javadoc)
     * @see com.tf.showviewer.text.view.BaseView#getViewIndex(int)
     */
    @Override
    public int getViewIndex(int position) {
        // Without a child every position maps to index 0.
        if (childView != null) {
            return childView.getViewIndex(position);
        }
        return 0;
    }
}

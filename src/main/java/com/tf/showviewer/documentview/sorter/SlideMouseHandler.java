/*
 * Translates mouse input on a SlideSorterView into selection, focus, hover highlighting and slide
 * tooltips. A press activates and focuses the view and sets the selection: Ctrl adds a slide,
 * Shift selects a range, and otherwise one slide is selected. The click that follows may then
 * remove a slide or narrow the selection, and a double click switches the context's display mode.
 * Pointer movement tracks the slide under the pointer in hoverItem and repaints only the padded
 * outlines of the old and new hovered slides. setHoverIndex keeps hoverIndex and dragging in step
 * with each other.
 */
package com.tf.showviewer.documentview.sorter;

import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.slideview.SlideThumbnail;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class SlideMouseHandler implements MouseListener, MouseMotionListener {

    protected SlideSorterView view;

    /**
     * Holds the press event until the matching release clears it.
     */
    protected MouseEvent lastEvent;

    /**
     * The document of the slide under the pointer, or null when the pointer is over no slide or
     * has left the view.
     */
    protected ShowModel hoverItem;

    protected boolean dragging;
    
    /**
     * -2 means there is no hover index. setHoverIndex keeps dragging false exactly when the index
     * is -2.
     */
    protected int hoverIndex = -2;

    public SlideMouseHandler(SlideSorterView view) {
        this.view = view;
    }

    public SlideSorterView getView() {
        return this.view;
    }

    public ShowModel getHoverItem() {
        return this.hoverItem;
    }

    public boolean isDragging() {
        return this.dragging;
    }

    private void setDragging(boolean c) {
        if (this.dragging == c) {
            return;
        }

        this.dragging = c;
    }
    
    /**
     * Does nothing when the index is unchanged. Otherwise dragging becomes true for any index
     * other than -2, such as 0 or -1, and false for -2.
     */
    public void setHoverIndex(int hoverIndex) {
        if (this.hoverIndex == hoverIndex) {
            return;
        }
        
        this.hoverIndex = hoverIndex;
        
        if (this.hoverIndex == -2) {
            this.setDragging(false);
        } else {
            this.setDragging(true);
        }
    }
    
    public int getHoverIndex() {
        return this.hoverIndex;
    }

    /**
     * Java delivers the click after mousePressed, so by this point handlePress has already set the
     * selection for this gesture.
     */
    public void mouseClicked(MouseEvent e) {
        SlideThumbnail slideView = this.view.getSlideViewAt(e.getPoint());

        if (slideView == null) {
            return;
        }

        int index = this.view.getShowDocument().getSlideIndex(slideView.getDocument());
        // Ctrl removes the clicked slide from the selection. Shift keeps the range chosen on
        // press. A plain click narrows the selection to this slide.
        if (e.isControlDown()) {
            this.view.removeFromSelection(index);
        } else if (!e.isShiftDown()) {
            this.view.selectOnly(index);
        }
        this.view.refreshFocus(false);
        this.view.repaint();

        // A double click in a multi-selectable view switches the context to display mode 0, but
        // only if a slide is still under the point.
        if ((e.getClickCount() >= 2) && this.view.isMultiSelectable()) {
            if (this.view.getSlideViewAt(e.getPoint()) != null) {
                this.view.getContext().setDisplayMode(0);
            }
        }
    }

    public void mouseEntered(MouseEvent e) {}

    public void mouseExited(MouseEvent e) {
        if (this.view.getContext().isSlideTooltipEnabled()) {
            this.view.getSelectionModel().hide();
        }
        // Clearing hoverItem makes the next move over any slide count as a change in mouseMoved.
        this.hoverItem = null;
        this.view.repaint();
    }

    public void mousePressed(MouseEvent e) {
        this.handlePress(e);
    }
    
    protected boolean handlePress(MouseEvent e) {
        // Makes this view the context's active view and gives it focus before any selection
        // change, then consumes the event.
        if (this.view.getContext().getDocumentView() != this.view) {
            this.view.getContext().setActiveView(this.view);
        }
        if (!this.view.isFocusOwner()) {
            this.view.requestFocus();
        }

        this.lastEvent = e;
        e.consume();

        if (this.view.getContext().isSlideTooltipEnabled()) {
            this.view.getSelectionModel().hide();
        }

        SlideThumbnail slideView = this.view.getSlideViewAt(e.getPoint());

        boolean contains = false;
        
        if (slideView != null) {
            // Read before resetMode runs, so it records whether the view was in a non-zero mode at
            // the moment of the press. refreshFocus receives this value.
            contains = this.view.getMode() != 0;
            this.view.resetMode();
            
            int index = this.view.getShowDocument().getSlideIndex(slideView.getDocument());
            if (e.isControlDown()) {
                this.view.addToSelection(index);
            } else if (e.isShiftDown()) {
                this.view.selectRange(index);
            } else {
                this.view.setSelectedIndex(index);
            }
            this.view.repaint();
        }

        // A press on empty space still calls refreshFocus, with false. mousePressed discards the
        // returned value.
        boolean refreshFocus = this.view.refreshFocus(contains);
        
        return refreshFocus;
    }

    public void mouseReleased(MouseEvent e) {
        this.lastEvent = null;
    }

    public void mouseDragged(MouseEvent e) {}

    public void mouseMoved(MouseEvent e) {
        
        Point location = new Point(e.getPoint().x, e.getPoint().y);
        SlideThumbnail slideView = this.view.getSlideViewAt(location);
        ShowModel item = null;
        if (slideView != null) {
            item = slideView.getDocument();
        }

        // While the vertical thumb is being dragged, hover changes are ignored until the
        // adjustment ends.
        if (this.view.getContainer().getVerticalBar().getValueIsAdjusting()) {
            return;
        }

        // Staying on the same slide, or staying off all slides, does nothing.
        if (item == this.hoverItem) {
            return;
        }

        Rectangle clipBounds = null;

        // Only an old hovered slide that is not selected contributes a clip rectangle to repaint.
        if (this.hoverItem != null) {
            if (!this.view.getSelectedDocSlides().contains(this.hoverItem)) {
                slideView = this.view.getSlideView(this.hoverItem);
                if (slideView != null) {
                    Rectangle bounds = slideView.getBounds();
                    // A zero-size thumbnail returns before hoverItem is reassigned. The old hover
                    // item is therefore kept, and the next move tries again.
                    if ((bounds.width == 0) && (bounds.height == 0)) {
                        return;
                    }
                    final int BORDER_OFFSET = 6 * 1;
                    // Thumbnail bounds are in content coordinates, and subtracting the scroll
                    // offsets gives view coordinates. The box is then padded by 6 on each side,
                    // plus 1. Example: x 300, scroll 100 and thumb width 160 give left 194 and
                    // width 173.
                    int selLeft = bounds.x - this.view.getScrollX();
                    int selTop = bounds.y - this.view.getScrollY();
                    clipBounds = new Rectangle(selLeft - BORDER_OFFSET, selTop
                            - BORDER_OFFSET, this.view.getThumbWidth() + BORDER_OFFSET * 2 + 1, this.view.getThumbHeight()
                            + BORDER_OFFSET * 2 + 1);
                }
            }
            if (this.view.getContext().isSlideTooltipEnabled()) {
                this.view.getSelectionModel().hide();
            }
        }

        this.hoverItem = item;

        // Moving off all slides repaints only the old outline, and only if one was computed.
        if (this.hoverItem == null) {
            if (clipBounds == null) {
                return;
            }
            this.view.repaint(clipBounds);
            return;
        }

        if (!this.view.getSelectedDocSlides().contains(this.hoverItem)) {
            slideView = this.view.getSlideView(this.hoverItem);
            if (slideView != null) {

                Rectangle bounds = slideView.getBounds();
                if ((bounds.width == 0) && (bounds.height == 0)) {
                    return;
                }
                final int BORDER_OFFSET = 6 * 1;
                int selLeft = bounds.x - this.view.getScrollX();
                int selTop = bounds.y - this.view.getScrollY();

                Rectangle newRect = new Rectangle(selLeft - BORDER_OFFSET,
                        selTop - BORDER_OFFSET, this.view.getThumbWidth() + BORDER_OFFSET * 2 + 1,
                        this.view.getThumbHeight() + BORDER_OFFSET * 2 + 1);
                // The old and new outlines are merged, so a single repaint covers both.
                if (clipBounds == null) {
                    clipBounds = newRect;
                } else {
                    clipBounds.add(newRect);
                }
                this.view.repaint(clipBounds);
            }
        } else if (clipBounds != null) {
            this.view.repaint(clipBounds);
        }

        if (this.view.getContext().isSlideTooltipEnabled()) {
            // Shows the slide-number text built by the view at the pointer location, given in view
            // coordinates.
            this.view.getSelectionModel().show(this.view.buildSlideNumberTooltip(this.hoverItem), location);
        }
    }
}

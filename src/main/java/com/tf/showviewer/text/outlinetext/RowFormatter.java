package com.tf.showviewer.text.outlinetext;

import com.tf.showviewer.ShowLog;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.text.TextException;
import com.tf.showviewer.text.TextUtils;
import com.tf.showviewer.text.view.BaseView;
import com.tf.showviewer.text.view.ViewLayout;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.Vector;
import com.tf.showviewer.text.DocumentModel;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Position.Bias;
import javax.swing.text.TabExpander;

/**
 * Implements the core text formatting operations, like filling and splitting the rows of a {@link OutlineFlowView}.
 */
public class RowFormatter {

    // ---- repaint support --------------------------------------------------------

    /**
     * Repaints the given bounds on the container of the row container after an insertion.
     */
    public void repaintAfterInsert(OutlineFlowView rowContainer, DocumentEvent event, Rectangle bounds) {
        if (bounds != null) {
            // the region is repainted as a block.
            Component c = rowContainer.getContainer();
            if (c != null) {
                c.repaint(bounds.x, bounds.y, bounds.width, bounds.height);
            }
        }
    }

    /**
     * Repaints the given bounds on the container of the row container after a removal.
     */
    public void repaintAfterRemove(OutlineFlowView rowContainer, DocumentEvent event, Rectangle bounds) {
        if (bounds != null) {
            // the region is repainted as a block.
            Component c = rowContainer.getContainer();
            if (c != null) {
                c.repaint(bounds.x, bounds.y, bounds.width, bounds.height);
            }
        }
    }

    /**
     * Repaints the given bounds on the container of the row container after a change.
     */
    public void repaintAfterChange(OutlineFlowView rowContainer, DocumentEvent event, Rectangle bounds) {
        if (bounds != null) {
            // the region is repainted as a block.
            Component c = rowContainer.getContainer();
            if (c != null) {
                c.repaint(bounds.x, bounds.y, bounds.width,
                        bounds.height);
            }
        }
    }

    /**
     * Get the view holding the child views for the row container that got passed in.
     */
    protected BaseView getContainerView(OutlineFlowView rowContainer) {
        return rowContainer.layoutPool;
    }

    // ---- Row layout ---------------------------------------------------------

    /**
     * Does the layout/fragmentation.
     * 
     * This is called whenever something changes that potentially effects the layout of the paragraph.
     */
    public void layoutRows(OutlineFlowView rowContainer) {
        // get some values that don't change while this is running
        int p0 = rowContainer.getStartOffset();
        int p1 = rowContainer.getEndOffset();

        BaseView container = getContainerView(rowContainer);

        int fviewCount = container.getViewCount();
        for (int i = 0; i < fviewCount; i++) {
            BaseView v = container.getView(i);
            v.setParent(container);
        }

        rowContainer.removeAllRows();

        int fviewIndex = 0;
        int pos = p0;
        while (pos < p1) {
            BaseView v = rowContainer.createView();
            rowContainer.append(v);
            // check the existing fviews if the last fview got
            // shortened and we need to fill in new renderers.
            int newpos = fillLine(rowContainer, fviewIndex, pos);
            if (v.getViewCount() == 0) { // no view was added
                BaseView defaultView = createFragmentView(rowContainer, pos, Integer.MAX_VALUE, fviewIndex);
                v.append(defaultView);
                newpos = v.getEndOffset();
            }
            if (newpos <= pos) {
                throw new TextException("infinite loop in formatting");
            }
            pos = newpos;

            // step over a vertical tab when the row ends right before the end of the element
            try {
                String str = v.getElement().getDocument().getText(container.getElement().getStartOffset(), container.getEndOffset() - container.getElement().getStartOffset());
                for (int j = pos; j < container.getEndOffset(); j++) {
                    if (pos == container.getElement().getEndOffset() - 1) {
                        char ch = str.charAt(j - container.getElement().getStartOffset());
                        if (ch == '\u000b') { // 엔터줄일때 처리
                            pos++;
                            break;
                        }
                    }
                }
            } catch (BadLocationException e) {
                
            }
            fviewIndex++;
        }
    }

    /**
     * Refracture/split the rowViews in the given row on the BreakRules.
     * 
     * @param row the rowView got broken.
     * @param rulesType the given BreakRule type.
     * @param startIndex the index where split started.
     */
    protected void splitRowView(BaseView row, int rulesType, int startIndex) {
        // step 1. we make rowviews from the row
        int rowStart = row.getStartOffset();
        int rowEnd = row.getEndOffset();
        row.getPreferredSpan(1);
        String rowStr = "";
        try {
            rowStr = row.getDocument().getText(rowStart, rowEnd - rowStart);
        } catch (Exception e) {
            // no text
            ShowLog.warn(e);
        }

        // not enough blank
        if (rulesType == 3 && OutlineFlowView.countBlanks(rowStr) < 1) {
            return;
        }

        // making rowviews
        int[] refractedPoint = OutlineFlowView.getBreakPoints(rowStr, row.getStartOffset(), rulesType);
        int i = 0;
        int count = 0;
        int fli = 0;
        while (i < refractedPoint.length && fli < row.getViewCount()) {
            // split
            if (fli < row.getViewCount()) {
                BaseView fview = row.getView(fli);
                Vector points = new Vector<Integer>();
                // until the end point
                int last = 0;
                while (i < refractedPoint.length && fview.getStartOffset() <= refractedPoint[i] && fview.getEndOffset() >= refractedPoint[i]) {
                    points.addElement(new Integer(refractedPoint[i]));
                    i++;
                }
                if (points.size() == 0) {
                    fli++;
                    continue;
                }
                
                ShowLog.info("last element : " + points.elementAt(points.size() - 1));
                // split fview
                Vector frags = new Vector<BaseView>();
                if (((Integer)points.elementAt(0)).intValue() != fview.getStartOffset()) {
                    frags.addElement(fview.createFragment(fview.getStartOffset(), ((Integer)points
                            .elementAt(0)).intValue()));
                }
                if (points.size() > 1) {
                    for (int m = 0; m < points.size() - 1; m++) {
                        frags.addElement(fview.createFragment(((Integer)points
                                .elementAt(m)).intValue(),
                                ((Integer)points.elementAt(m + 1)).intValue()));
                    }
                }
                if (((Integer)points.elementAt(points.size() - 1)).intValue() != fview.getEndOffset()) {
                    frags.addElement(fview.createFragment(((Integer) points
                            .elementAt(points.size() - 1)).intValue(), 
                            fview.getEndOffset()));
                }
                BaseView[] fragments = new BaseView[frags.size()];
                frags.toArray(fragments);
                row.replace(fli, 1, fragments);
                fli += fragments.length;
            }
        }
        int rviewCount = row.getViewCount();
        ShowLog.info("refractureed row view count : " + rviewCount);
    }

    /**
     * Fills a Row, adding more child views until we have completely filled the row. If there are existing child view
     * beyond the fill point, this will remove them.
     * 
     * @param rowContainer The container holding the rows to use in the formatting work.
     * @param fviewIndex The Row to use.
     * @param pos The location in the model where the fragmentation process should begin.
     * 
     * @return The position in the model where the next line should start.
     */
    protected int fillLine(OutlineFlowView rowContainer, int fviewIndex, int pos) {
        // get the old layout information
        BaseView fview = rowContainer.getView(fviewIndex);
        int x = rowContainer.getRowX(fviewIndex);
        int lastX = x;
        int remainingWidth = rowContainer.getRowSpan(fviewIndex);
        int lastRemainingWidth = remainingWidth;
        int end = rowContainer.getEndOffset();
        TabExpander ruler = (rowContainer instanceof TabExpander) ? (TabExpander) rowContainer : null;

        int lwidth = rowContainer.getLayoutAxis();

        // layout loop.
        boolean needsFit = false;
        while (pos < end && remainingWidth > 0) {
            BaseView nextView = createFragmentView(rowContainer, pos, remainingWidth, fviewIndex);
            if (nextView == null) {
                break;
            }

            // measure and check the edge
            int width = 0;
            if ((lwidth == 0) && (nextView instanceof ViewLayout)) {
                float full = ((ViewLayout) nextView).getTabbedSpan(x, ruler);
                width = (int) full;
            } else {
                width = (int) nextView.getPreferredSpan(lwidth);
            }

            if (nextView.getBreakWeight(lwidth, pos, remainingWidth) == 3000) {
                if (fview.getViewCount() > 0) { // if not before
                    nextView = nextView.breakView(lwidth, pos, x,
                            remainingWidth);
                    if (nextView != null) {
                        if ((lwidth == 0)
                                && (nextView instanceof ViewLayout)) {
                            float full = ((ViewLayout) nextView)
                                    .getTabbedSpan(x, ruler);
                            width = (int) full;
                        } else {
                            width = (int) nextView.getPreferredSpan(lwidth);
                        }
                    } else {
                        width = 0;
                    }
                }
                needsFit = true;
            }

            remainingWidth -= width;
            x += width;

            if (nextView != null) {
                fview.append(nextView);
                pos = nextView.getEndOffset();
            } else {
                break;
            }

            // When there are embedded fields we have to check that their length can be contained in the line.
            boolean isOverWidth = false;
            DocumentModel doc = nextView.getDocument();           
            AttributeSet attrs = doc.getCharacterElement(pos).getAttributes();
            if (TextAttributes.isField(attrs)) {
            	char [] text = TextUtils.getFieldText(new OutlineLine(nextView.getDocument(), pos).getFieldValue(((OutlineHitTester)nextView.getContainer()).getDocument()), TextAttributes.getFieldType(attrs), 
            			TextAttributes.getFieldDateType(attrs), nextView.getFieldContext());
            	float width2 = ((ViewLayout)nextView).measureText(text);
            	
            	if ((int)width2 > remainingWidth) {
            		isOverWidth = true;
            	}
            }

            if (needsFit || isOverWidth)
                break;
        }

        // need to make a decision of where to break with the hole
        // of what didn't fit in a single view
        if (remainingWidth < 0) {
            fitLastView(rowContainer, fviewIndex, lastRemainingWidth, lastX);
        } else if (fview.getViewCount() == 0) {
            // if it is empty line, add empty child view
            BaseView defaultView = createFragmentView(rowContainer, pos, Integer.MAX_VALUE, fviewIndex);
            fview.append(defaultView);
        }

        return fview.getEndOffset();
    }

    /**
     * Tries to append, and possibly break two views if part of the view will fit within the given span.
     * 
     * @param rowContainer
     *            The container holding the rows to use in the formatting work.
     * @param fviewIndex
     *            The Row to use.
     * @param remainingSpan
     *            The remaining length to fill with view data.
     * @param startX
     *            The x position where the row starts.
     */
    protected void fitLastView(OutlineFlowView rowContainer, int fviewIndex,
            int remainingSpan, int startX) {
        int width = rowContainer.getLayoutAxis();
        BaseView fview = rowContainer.getView(fviewIndex);
        int viewCount = fview.getViewCount();

        // loop to find the best break
        int breakPoint = -1;
        int preMeasuredWidth = 0;
        int fitWidth = 0;
        int foundWeight = 0;
        for (int i = 0; i < viewCount; i++) {
            BaseView next = fview.getView(i);
            int w = next.getBreakWeight(width, startX + preMeasuredWidth, remainingSpan
                    - preMeasuredWidth);
            if ((w >= foundWeight) && (w > 0)) {
                foundWeight = w;
                breakPoint = i;
                fitWidth = preMeasuredWidth;
                if (w >= 3000) {
                    break;
                }
            }
            preMeasuredWidth += next.getPreferredSpan(width);
        }

        // if break point is equals -1, no possible place of break was
        // found, so the row is left unchanged.
        if (breakPoint < 0) {
            return;
        }

        // we know where to break the fragment, so create a broken view,
        // and reflect the changes to the Row
        int otherRemainingSpace = remainingSpan - fitWidth;
        BaseView curView = fview.getView(breakPoint);
        BaseView brokenView = curView.breakView(width,
                curView.getStartOffset(), startX + fitWidth,
                otherRemainingSpace);
        BaseView[] repl = new BaseView[1];
        repl[0] = brokenView;
        fview.replace(breakPoint, viewCount - breakPoint, repl);
    }

    /**
     * Create a view that represents the given range of content.
     * 
     * @param rowContainer
     *            The container whose child views are used.
     * @param p0
     *            The begining of the view in the model.
     * @param p1
     *            The end of the view in the model.
     * @param rowIndex
     *            The index of the row the view is created for.
     */
    protected BaseView createFragmentView(OutlineFlowView rowContainer,
            int p0, int p1, int rowIndex) {
        BaseView container = getContainerView(rowContainer);
        int eindex = container.getViewIndex(p0, Bias.Forward);
        BaseView elem = container.getView(eindex);

        BaseView v = null;
        // the whole view is given back when the position is at its start
        if (p0 == elem.getStartOffset()) {
        	v = elem;
        } else {
        	v = elem.createFragment(p0, elem.getEndOffset());
        }

        return v;
    }

}

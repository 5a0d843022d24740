/*
 * Handles mouse input for a text container, mostly in outline mode. A press hit-tests the outline
 * bullets, records the press offset, and then either selects a bullet's outline block or moves the
 * caret. Drags stretch a selection from that offset, the release finishes the selection or moves
 * the caret, and moves update the hovered bullet level and the cursor shape. The press stores its
 * bullet hit in the container's currentOutline, which the click and drag handlers read later. The
 * dragged flag is cleared on press, set on drag, then read and cleared on release, so the handler
 * relies on the usual press, drag, release order.
 */
package com.tf.showviewer.text;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import com.tf.common.swing.MouseEventUtil;
import com.tf.drawing.handler.DrawingCursors;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.text.outlinetext.OutlineHitTester;
import com.tf.showviewer.text.outlinetext.OutlineLine;
import com.tf.showviewer.text.outlinetext.OutlineState;
import com.tf.showviewer.util.ShowViewerUtils;
import com.tf.showviewer.util.TextUtil;
import javax.swing.text.Caret;
import javax.swing.text.Element;

/**
 * Mouse handler for text selection and outline bullet handling.
 */
class SelectionMouseHandler extends MouseInputBase {

    boolean selectionActive = false;

    /**
     * Set while the mouse is being dragged.
     */
    private boolean dragged = false;

    /**
     * Outline level last reported by the bullet hit test, -1 if none.
     */
    private int hoverOffset = -1;

    /**
     * Checks if the mouse-event was over an outline bullet or a selected text fragment.
     */
    @Override
    protected boolean isOverSelection(MouseEvent e) {
        // The base test must pass first; only then is the container inspected.
        if (super.isOverSelection(e) == false) {
            return false;
        }
        LineContext textContainer = (LineContext) getEventComponent(e);

        // A read-only container never counts as over a selection, even with a bullet or a selected
        // range under the pointer.
        if (textContainer.isEditable() == true) {
            // Any bullet hit counts, whether or not text is selected.
            if ((textContainer instanceof OutlineHitTester) && (TextUtil.hitTestBullet(
                (OutlineHitTester) textContainer, e.getPoint()).getLevel() != -1)) {
                return true;
            }

            // contains the current caret position?
            Caret caret = textContainer.getCaret();
            int timeout = caret.getDot();
            int timein = caret.getMark();

            // With dot equal to mark nothing is selected, and the method falls through to false.
            if (timeout != timein) {
                int x = e.getX();
                int y = e.getY();

                int cPos = textContainer.getOffsetAt(new Point(x, y));
                int selStart = Math.min(timeout, timein);
                int selEnd = Math.max(timeout, timein);

                // The range is half-open: with dot 10 and mark 4, offsets 4 to 9 match and offset
                // 10 does not.
                return (cPos >= selStart) && (cPos < selEnd);
            }
        }

        return false;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        super.mouseClicked(e);

        LineContext textContainer = (LineContext)getEventComponent(e);

        // Right clicks are left to the base handler, so they never start bullet editing.
        if ((textContainer.isOutlineMode() == true) 
                        && (MouseEventUtil.isRightClick(e) == false)) {

            OutlineHitTester textContainerBase = (OutlineHitTester) textContainer;

            // Reads the state stored by mousePressed, so a double click starts editing only when
            // the press landed on an expanded bullet.
            boolean isEditing = (textContainerBase.currentOutline.getLevel() != -1) 
                            && (textContainerBase.currentOutline.isExpanded());

            if ((e.getClickCount() == 2) && isEditing) {
                textContainerBase.editOutline(textContainerBase.currentOutline.getLevel());
            }
        }
    }

    /**
     * Text offset at which the mouse was last pressed.
     */
    int pressOffset = 0;

    /*
     * Catches button press events of the mouse and handles them.
     * 
     * @see java.awt.event.MouseListener#mousePressed(MouseEvent)
     */
    @Override
    public void mousePressed(MouseEvent e) {
        super.mousePressed(e);
        // Starts every gesture undragged, so mouseReleased can tell a click from a drag.
        dragged = false;

        LineContext textContainer = (LineContext) getEventComponent(e);

        if (textContainer.isOutlineMode() == true) {
            OutlineHitTester textContainerBase = (OutlineHitTester) textContainer;

            textContainerBase.handleMouse(e);

            // pressOffset is kept for the drag and release handlers, which select from it to the
            // caret.
            pressOffset = textContainerBase.getOffsetAt(e
                .getPoint());

            textContainerBase.clearBlock();

            int textOffset = pressOffset;
            OutlineState _outlineState = TextUtil.hitTestBullet(textContainerBase, e
                .getPoint());
            textContainerBase.applyState(_outlineState);

            int eventClick = _outlineState.getLevel();

            int selectionStart = textContainer.getSelectionStart();
            int selectionEnd = textContainer.getSelectionEnd();

            // 커서를 선택 영역 안에서 클릭시에는..
            if ((selectionStart != selectionEnd) && 
                (textOffset >= selectionStart)
                && (textOffset < selectionEnd) && (eventClick == -1)) {
                // Returning here keeps the existing selection and leaves currentOutline unchanged,
                // so a press inside selected text that misses a bullet does not move the caret.
                return;
            }

            // From here on currentOutline reflects this press; mouseDragged only extends a
            // selection while it is in the default, non-bullet state.
            textContainerBase.currentOutline.copyFrom(_outlineState);
            int newStart;
            int newEnd;

            textOffset = textContainer.getOffsetAt(e
                .getPoint());

            if (eventClick != -1) {

                // A bullet state that is neither expanded nor collapsed leaves the range at 0 to
                // 0.
                newStart = 0;
                newEnd = 0;

                // An expanded bullet selects the whole block computed by OutlineLine.
                if (_outlineState.isExpanded() == true) {
                    OutlineLine outlineLine = new OutlineLine(textContainer.getTextSource(), textOffset);

                    // 아웃라인 구조의 블럭 영역에 선택되도록
                    newStart = outlineLine.getBlockStart();
                    newEnd = outlineLine.getBlockEnd();

                } else if (_outlineState.isCollapsed()) {
                    OutlineLine outlineLine = new OutlineLine(textContainer.getTextSource(), textOffset);

                    // A collapsed bullet selects from its own line start down through the deeper
                    // paragraphs below it.
                    newStart = outlineLine.getLineStart();

                    outlineLine.computeLevel();
                    int cursor = outlineLine.getLevel();
                    // The start value 100 lets the loop run at least once for any bullet level
                    // below 100.
                    int endLevel = 100;

                    Element totalElement = textContainer.getTextSource().getRootElement();
                    int nowLine = totalElement.getElementIndex(outlineLine.getLineStart());

                    // extend over the following paragraphs with a deeper outline level
                    while (cursor < endLevel) {
                        // Steps to the next paragraph and reads its level. The loop ends at the
                        // first paragraph whose level is not deeper than the bullet's, at the
                        // document end, or right after a level-4 paragraph. Example: a level-1
                        // bullet followed by paragraphs at levels 2, 3 and 1 stops on the level-1
                        // paragraph.
                        nowLine++;
                        if (nowLine > totalElement.getElementCount() - 1) {
                            break;
                        }
                        if (endLevel == 4) {
                            break;
                        }
                        endLevel = TextAttributes.getLevel(totalElement.getElement(nowLine)
                            .getAttributes());
                    }
                    // nowLine points one past the last included paragraph, so the end offset comes
                    // from nowLine - 1; in the example that is the level-3 paragraph.
                    newEnd = totalElement.getElement(nowLine - 1).getEndOffset();
                }

                // Shift widens the block to also cover the existing selection: block 20 to 40 with
                // selection 10 to 30 becomes 10 to 40.
                if (e.isShiftDown()) {
                    newStart = (selectionStart < newStart) ? (selectionStart) : (newStart);
                    newEnd = (selectionEnd > newEnd) ? (selectionEnd) : (newEnd);
                }

                textContainerBase.selectRange(newStart, newEnd, 5,
                    true);

            } else if (e.isShiftDown() && (selectionStart != pressOffset)) {
                // Shift with a selection that does not start at the press offset re-applies the
                // current selection instead of moving the caret.
                textContainerBase.selectRange(selectionStart, selectionEnd,
                    5, true);
            } else {
                // A plain press collapses the selection to a caret at the pressed offset.
                textContainerBase.placeCaret(textOffset, 0, false);
            }
        }
    }

    /*
     * Catches button release events of the mouse and handles them.
     * 
     * @see java.awt.event.MouseListener#mouseReleased(MouseEvent)
     */
    @Override
    public void mouseReleased(MouseEvent e) {
        super.mouseReleased(e);

        LineContext textContainer = (LineContext) getEventComponent(e);
        
        if (textContainer.isOutlineMode() == true) {
            OutlineHitTester textContainerBase = (OutlineHitTester) textContainer;

            textContainerBase.handleMouse(e);
            
            // Right-button releases leave the selection as it is.
            boolean triggerPopup = SwingUtilities.isRightMouseButton(e);
            if (triggerPopup == false) {
                int selectionStart = textContainer.getSelectionStart();
                int selectionEnd = textContainer.getSelectionEnd();
                
                // A drag selects from the press offset to wherever the caret's dot now is.
                if (dragged == true) {

                    textContainerBase.selectRange(pressOffset, 
                        textContainer.getCaret().getDot(),
                        7, true);
                } else if ((e.isShiftDown() == true)
                            || (e.isControlDown() == true)) {

                    textContainerBase.selectRange(selectionStart, selectionEnd,
                        7, false);
                } else {
                    // a click on a bullet keeps the caret, any other click moves it
                    OutlineState _outlineState = TextUtil.hitTestBullet(textContainerBase, e
                        .getPoint());

                    // Releasing over an expanded or collapsed bullet keeps the block selected at
                    // press time instead of collapsing it to a caret.
                    if (_outlineState.isExpanded() == false
                                    && _outlineState.isCollapsed() == false) {
                        int offset = textContainerBase.getOffsetAt(e
                            .getPoint());

                        textContainerBase.placeCaret(offset, 0, false);
                    }
                }
            }
        }
        
        // Cleared outside the outline branch too, so a flag set in any mode never leaks into the
        // next gesture.
        dragged = false;
    }

    /**
     * Determines the cursor shape according to the mouse position.
     * 
     * @param e
     *                The current move event.
     */
    @Override
    public void mouseMoved(MouseEvent e) {
        super.mouseMoved(e);
        LineContext textContainer = (LineContext) getEventComponent(e);

        // an empty outline document leaves the cursor unchanged
        if (textContainer.isOutlineMode() == true
            && textContainer.getTextSource().getLength() == 0) {
            return;
        }

        int selectionStart = textContainer.getSelectionStart();
        int selectionEnd = textContainer.getSelectionEnd();

        if (textContainer.isOutlineMode() == true) {
            if (textContainer.getTextSource().getLength() > 0) {

                Point p = e.getPoint();

                OutlineState outlineState = TextUtil.hitTestBullet(
                    (OutlineHitTester)textContainer, p);
                int hitTest = outlineState.getLevel();

                OutlineHitTester hitTester = (OutlineHitTester)textContainer;
                // hoverOffset caches the last level, so the hover level is set and the container
                // repainted only when the bullet under the pointer changes, not on every move.
                if (hitTest != hoverOffset) {
                    hitTester.setHoverLevel(hitTest);
                    hoverOffset = hitTest;
                    hitTester.repaint();
                }

                // Over a bullet the hand cursor wins, and the selection checks below are skipped.
                if (outlineState.isDefault() == false) {
                    textContainer.setCursor(DrawingCursors.handCursor);

                    return;
                }
            }
        }

        // Without a selection the pointer always shows the crosshair.
        if (selectionStart == selectionEnd) {
            textContainer.setCursor(ShowViewerUtils.crosshairCursor);
            return;
        }

        Point p = e.getPoint();
        int cursorLoc = textContainer.getOffsetAt(p);

        // 블럭인지 여부를 판별하기 위해서
        Element rootElement = textContainer.getTextSource().getRootElement();
        // The selection's bounds are measured only on the pointer's own paragraph. They run from
        // the selection start if it begins there, otherwise from the paragraph start. They end at
        // the selection end if it ends there, otherwise at the paragraph's last character.
        int cursorLine = rootElement.getElementIndex(cursorLoc);
        int selectionStartLine = rootElement.getElementIndex(selectionStart);
        int selectionEndLine = rootElement.getElementIndex(selectionEnd);

        try {
            int startOffset, endOffset;

            if (cursorLine == selectionStartLine) {
                startOffset = selectionStart; // 블럭인 경우
            } else {
                startOffset = rootElement.getElement(cursorLine).getStartOffset();
            }

            Rectangle r = textContainer.getCharBounds(startOffset);

            if (cursorLine == selectionEndLine) {
                endOffset = selectionEnd; // 블럭인 경우
            } else {
                // getEndOffset is exclusive, so subtracting one gives the paragraph's last
                // character.
                endOffset = rootElement.getElement(cursorLine).getEndOffset() - 1;
            }

            // the selection may point past the end of the document
            if (textContainer.getTextSource().getLength() < endOffset) {
                return;
            }

            // The union of the start and end character boxes forms the hit area; the default
            // cursor inside it shows the pointer is over selected text.
            r.add(textContainer.getCharBounds(endOffset));
            if (r.contains(p) == true) {
                textContainer.setCursor(ShowViewerUtils.defaultCursor);
            } else {
                textContainer.setCursor(ShowViewerUtils.crosshairCursor);
            }
        } catch (Throwable te) {
            // Failures in the offset or bounds lookups are only logged, leaving the cursor as it
            // was.
            ShowLog.warn(te);
        }
    }

    /**
     * Handle mouse-drag events to set caret position.
     */
    @Override
    public void mouseDragged(MouseEvent ev) {
        super.mouseDragged(ev);

        // Marks the gesture as a drag for mouseReleased.
        dragged = true;
        LineContext textContainer = (LineContext) getEventComponent(ev);
        
        if (textContainer.isOutlineMode() == true) {
            OutlineHitTester textContainerBase = (OutlineHitTester) textContainer;
            // only when the press was not on a bullet
            if (textContainerBase.currentOutline.isDefault()) {
                // The caret's dot, as it stands after super.mouseDragged, serves as the selection
                // end.
                int to = textContainer.getCaret().getDot();
                int type = 1;
                // The type passed to selectRange is 3 when the caret is past the press offset and
                // 1 otherwise, including when the caret sits at the press offset.
                if (pressOffset < to) {
                    type = 3;
                }
                textContainerBase.selectRange(pressOffset, to, type, true);
            }
        }
    }
}

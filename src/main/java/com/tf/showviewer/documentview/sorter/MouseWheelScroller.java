/*
 * Turns mouse-wheel motion over the sorter panel into zooming or vertical scrolling. With Ctrl
 * held, a positive rotation zooms the view out and a negative one zooms it in. Otherwise the
 * vertical bar moves by rotation times its unit increment, kept within the bar's range.
 */
package com.tf.showviewer.documentview.sorter;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

public class MouseWheelScroller implements MouseWheelListener {

    private SorterPanel panel;

    public MouseWheelScroller(SorterPanel sorterPanel) {
        panel = sorterPanel;
    }

    public void mouseWheelMoved(MouseWheelEvent e) {
        int originScrollValue = panel.getVerticalBar().getValue();
        // Only the sign is kept; a zero rotation neither zooms nor scrolls.
        final int minusPlusZero = Integer.signum(e.getWheelRotation());
        // Computed before the Ctrl check and not used on the zoom path. Example: value 100,
        // rotation 2 and unit increment 50 give 200.
        int amount = panel.getVerticalBar().getValue() + e.getWheelRotation()
                * panel.getVerticalBar().getUnitIncrement();
        if (e.isControlDown()) {
            if (minusPlusZero > 0) {
                panel.getView().zoomOut();
            } else if (minusPlusZero < 0) {
                panel.getView().zoomIn();
            }
            return;
        }

        if (minusPlusZero > 0) {
            // This is the highest value at which the visible window still fits. Example: maximum
            // 500 and visible amount 400 give 100, so 200 is clamped to 100.
            int max = panel.getVerticalBar().getMaximum() - panel.getVerticalBar().getVisibleAmount();
            if (amount > max) {
                amount = max;
            }
        } else {
            // A zero rotation also lands here, and amount stays at the current value.
            int min = panel.getVerticalBar().getMinimum();
            if (amount < min) {
                amount = min;
            }
        }
        // Returns early when clamping leaves the bar where it was, for example when scrolling down
        // while already at the bottom.
        if (originScrollValue == amount) {
            return;
        }

        panel.getVerticalBar().setValue(amount);
    }

}

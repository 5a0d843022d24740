/*
 * Shows a tooltip popup with a message near a point in the panel, kept on the screen, and hides it
 * after five seconds. Each call to show discards the previous popup and restarts a one-shot timer.
 * When that timer fires, TooltipHideListener calls hide through the package-visible popup and
 * hideTimer fields.
 */
package com.tf.showviewer.documentview.sorter;

import com.tf.common.awt.AwtUtil;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class SlideTooltip {

    Popup popup;

    private JToolTip tip;

    private JPanel panel;

    private Dimension size;

    private Point location;

    Timer hideTimer;

    final SlideSorterView owner;

    SlideTooltip(SlideSorterView view, JPanel jPanel) {
        this.owner = view;
        location = new Point();
        this.panel = jPanel;
    }

    public void show(String message, Point location) {
        this.tip = this.panel.createToolTip();
        this.tip.setTipText(message);
        this.size = this.tip.getPreferredSize();
        // convertPointToScreen rewrites the caller's Point in place. The result is then copied
        // into this.location.
        SwingUtilities.convertPointToScreen(location, this.panel);
        this.location.x = location.x;
        this.location.y = location.y;

        // Keep the tooltip on the screen.
        Dimension minimumSize = AwtUtil.getScreenSize();
        // An x past the screen width is treated as lying on a second screen of the same width.
        // Example: width 1920, x 3800 and tip width 200 give 4000, which exceeds 3840, so x
        // becomes 3640.
        if (this.location.x > minimumSize.width) {
            if ((this.location.x + size.width) > (minimumSize.width * 2)) {
                this.location.x = minimumSize.width * 2 - size.width;
            }
        } else if ((this.location.x + size.width) > minimumSize.width) {
            this.location.x = minimumSize.width - size.width;
        }

        // Only the bottom edge is clamped vertically.
        if ((this.location.y + size.height) > minimumSize.height) {
            this.location.y = minimumSize.height - size.height;
        }

        // show tooltip
        hide();
        this.popup = PopupFactory.getSharedInstance().getPopup(panel, tip,
                this.location.x, this.location.y);
        this.popup.show();

        // reset
        if (hideTimer != null) {
            hideTimer.stop();
        }
        
        // hide timer
        int delay = 5000;
        hideTimer = new Timer(delay, new TooltipHideListener(this));
        // With repeats turned off, the timer fires once per show.
        hideTimer.setRepeats(false);
        hideTimer.start();
    }

    public void hide() {
        if (this.popup != null) {
            this.popup.hide();
            this.popup = null;
        }
    }

}

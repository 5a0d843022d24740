/*
 * Runs when the tooltip's five-second timer fires. It hides the popup if one is still showing,
 * then stops that timer.
 */
package com.tf.showviewer.documentview.sorter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Listener for hiding slide tooltip
class TooltipHideListener implements ActionListener {
    
    TooltipHideListener(SlideTooltip tooltip) {
        this.tooltip = tooltip;
    }
    
    final SlideTooltip tooltip;
    
    public void actionPerformed(ActionEvent evt) {
        if (tooltip.popup != null) {
            this.tooltip.hide();
        }
        tooltip.hideTimer.stop();
    }
    
}

/*
 * Stand-in for the office framework's mouse helpers (com.tf.common.swing.MouseEventUtil), which
 * can't be had.
 */
package com.tf.common.swing;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

public class MouseEventUtil
{
    private MouseEventUtil()
    {
    }

    /**
     * @return whether the event is a right click: the right button, or a pop-up trigger (such as
     * a control-click on Mac OS)
     */
    public static boolean isRightClick(MouseEvent e)
    {
        return SwingUtilities.isRightMouseButton(e) || e.isPopupTrigger();
    }
}

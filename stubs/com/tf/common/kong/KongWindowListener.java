/*
 * Stand-in for the office framework's window listener (com.tf.common.kong.KongWindowListener),
 * which can't be had. A KongWindow calls these five callbacks from its frame's window events.
 */
package com.tf.common.kong;

import java.util.EventListener;

public interface KongWindowListener extends EventListener
{
    /** The frame was shown for the first time. */
    public void kongWindowOpened(KongWindow window);

    /** The frame became the active window. */
    public void kongWindowActivated(KongWindow window);

    /** The frame is no longer the active window. */
    public void kongWindowDeactivated(KongWindow window);

    /**
     * The frame is asked to close.
     * @return false to keep the frame open
     */
    public boolean kongWindowClosing(KongWindow window);

    /** The frame has been closed and disposed. */
    public void kongWindowClosed(KongWindow window);
}

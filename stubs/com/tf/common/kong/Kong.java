/*
 * Stand-in for the office framework's application container (com.tf.common.kong.Kong), which
 * can't be had. A Kong is the Swing panel an application lives in; its KongWindow is the frame
 * around it. The application overrides init() and dispose().
 */
package com.tf.common.kong;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

public class Kong extends JPanel
{
    private static final long serialVersionUID = 1L;

    private KongWindow kongWindow;
    private String documentTitle;
    private boolean readOnly;
    private boolean recovery;

    /** Called once after the Kong has been put into its window. */
    protected void init()
    {
    }

    /** Called when the window closes. */
    protected void dispose()
    {
    }

    void setKongWindow(KongWindow window)
    {
        this.kongWindow = window;
    }

    public KongWindow getKongWindow()
    {
        return kongWindow;
    }

    /** Sets the menu bar of the frame this Kong is in; null removes it. */
    public void setJMenuBar(JMenuBar menuBar)
    {
        JFrame frame = kongWindow;
        if (frame != null) {
            frame.setJMenuBar(menuBar);
            frame.getRootPane().revalidate();
        }
    }

    /** Sets the document title, shown as the frame's title. */
    public void setDocumentTitle(String title)
    {
        this.documentTitle = title;
        if (kongWindow != null) {
            kongWindow.setTitle(title == null ? "" : title);
        }
    }

    public String getDocumentTitle()
    {
        return documentTitle;
    }

    /** Marks the document as read only (kept for the framework; nothing here depends on it). */
    public void setReadOnly(boolean readOnly)
    {
        this.readOnly = readOnly;
    }

    /** Marks the document as one brought back after a failure (kept for the framework). */
    public void setRecovery(boolean recovery)
    {
        this.recovery = recovery;
    }
}

/*
 * Stand-in for the office framework's application window (com.tf.common.kong.KongWindow), which
 * can't be had. It is a JFrame around one Kong: it turns the frame's window events into the
 * KongWindowListener callbacks, closes only when every listener agrees, and then disposes the Kong.
 * The Java program ends when the last KongWindow has closed.
 */
package com.tf.common.kong;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class KongWindow extends JFrame
{
    private static final long serialVersionUID = 1L;

    /** The windows that are open in this Java program. */
    private static final List openWindows = new ArrayList();

    private final Kong kong;
    private final List listeners = new ArrayList();
    private boolean closed;

    /**
     * Creates the frame around the given Kong and lets the Kong know its window.
     * The Kong is put into the frame's content pane; the application's init() is called
     * afterwards by whoever starts it.
     */
    public KongWindow(Kong kong)
    {
        this.kong = kong;
        kong.setKongWindow(this);
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(kong, BorderLayout.CENTER);
        synchronized (openWindows) {
            openWindows.add(this);
        }
        addWindowListener(new WindowAdapter()
        {
            public void windowOpened(WindowEvent e)
            {
                KongWindowListener[] ls = getListeners();
                for (int i = 0; i < ls.length; i++) {
                    ls[i].kongWindowOpened(KongWindow.this);
                }
            }

            public void windowActivated(WindowEvent e)
            {
                KongWindowListener[] ls = getListeners();
                for (int i = 0; i < ls.length; i++) {
                    ls[i].kongWindowActivated(KongWindow.this);
                }
            }

            public void windowDeactivated(WindowEvent e)
            {
                KongWindowListener[] ls = getListeners();
                for (int i = 0; i < ls.length; i++) {
                    ls[i].kongWindowDeactivated(KongWindow.this);
                }
            }

            public void windowClosing(WindowEvent e)
            {
                requestClose();
            }
        });
    }

    /** @return the Kong this frame holds */
    public Kong getKong()
    {
        return kong;
    }

    public void addKongWindowListener(KongWindowListener l)
    {
        synchronized (listeners) {
            if (!listeners.contains(l)) {
                listeners.add(l);
            }
        }
    }

    public void removeKongWindowListener(KongWindowListener l)
    {
        synchronized (listeners) {
            listeners.remove(l);
        }
    }

    private KongWindowListener[] getListeners()
    {
        synchronized (listeners) {
            return (KongWindowListener[]) listeners.toArray(new KongWindowListener[listeners.size()]);
        }
    }

    /** @return the window dialogs of this application are owned by: this frame */
    public Window getDialogOwner()
    {
        return this;
    }

    /** @return whether this frame is the focused window */
    public boolean isFocusedWindow()
    {
        return isFocused();
    }

    /**
     * Asks the listeners whether the window may close; if all agree, the Kong is disposed, the
     * frame is disposed and the listeners are told it closed.
     * @return true if the window closed
     */
    public boolean requestClose()
    {
        if (closed) {
            return true;
        }
        KongWindowListener[] ls = getListeners();
        for (int i = 0; i < ls.length; i++) {
            if (!ls[i].kongWindowClosing(this)) {
                return false;
            }
        }
        closed = true;
        // the Kong removes its own listeners while it is disposed, so the list is taken before
        kong.dispose();
        setVisible(false);
        dispose();
        for (int i = 0; i < ls.length; i++) {
            ls[i].kongWindowClosed(this);
        }
        boolean last;
        synchronized (openWindows) {
            openWindows.remove(this);
            last = openWindows.isEmpty();
        }
        if (last) {
            System.exit(0);
        }
        return true;
    }

    /** @return the windows open in this program, oldest first */
    public static KongWindow[] getOpenWindows()
    {
        synchronized (openWindows) {
            return (KongWindow[]) openWindows.toArray(new KongWindow[openWindows.size()]);
        }
    }
}

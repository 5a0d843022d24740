/*
 * Hides a media display component once playback should end: losing focus or any key press rewinds
 * the playback, hides the component, unregisters this listener from it and removes it from the
 * drawing view. Focus gain, key release and key typing are ignored.
 */
package com.tf.showviewer.mediasupport;

import com.tf.drawing.DrawingView;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Rewinds the media and hides the component when it loses focus or a key is
 * pressed.
 */
public class MediaFocusListener implements FocusListener, KeyListener {

    private DrawingView drawingView;
    private MediaPlayback mediaPlayback;
    private Component component;

    public MediaFocusListener(DrawingView drawingView, MediaPlayback mediaPlayback,
            Component component) {
        this.mediaPlayback = mediaPlayback;
        this.drawingView = drawingView;
        this.component = component;
    }

    public void focusGained(FocusEvent e) {
        // do nothing
    }

    public void focusLost(FocusEvent e) {
        hideComponent();
    }

    private void hideComponent() {
        // Rewinding sets the media time to zero and stops, so the next showing starts from the
        // beginning.
        mediaPlayback.rewind();

        component.setVisible(false);
        // Both registrations are removed before the component field is cleared, so no later event
        // reaches this instance.
        component.removeFocusListener(this);
        component.removeKeyListener(this);
        ((Container) (Object) drawingView).remove(component);

        component = null;
    }

    public void keyPressed(KeyEvent e) {
        hideComponent();
    }

    public void keyReleased(KeyEvent e) {
        // do nothing
    }

    public void keyTyped(KeyEvent e) {
        // do nothing
    }
}

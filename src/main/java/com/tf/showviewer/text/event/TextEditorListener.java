package com.tf.showviewer.text.event;

import java.util.EventListener;

/**
 * Listens to the caret and selection of a text component.
 */
public interface TextEditorListener extends EventListener {

    /**
     * Receives an event holding the dot and mark after the change.
     */
    void handleEvent(EditorEvent event);
}

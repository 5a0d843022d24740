package com.tf.showviewer.text.view;

import javax.swing.text.Element;


/**
 * ViewFactory is an interface for creating Views from Elements.
 */

public interface ViewFactory {

    /**
     * Creates a view from the given structural element of a
     * document.
     * @param elem - the structural element
     * @return the view
     */
    BaseView createView(Element elem);
}

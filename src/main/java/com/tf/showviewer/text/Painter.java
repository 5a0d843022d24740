package com.tf.showviewer.text;

import java.awt.Graphics;
import java.awt.Shape;

import com.tf.showviewer.text.view.BaseView;

/**
 * Paints over a line of text in a text component (selection marks, find results): the view
 * host of the component implements it when it has something to paint there.
 */
public interface Painter {

    /**
     * Paints over the range p0..p1 of the line view, which lies in bounds.
     */
    void paint(Graphics g, int p0, int p1, Shape bounds, LineContext component, BaseView line);
}

/*
 * Stand-in for the office framework's BaseCellHandleView: the handle around the selected cells
 * of a table.
 */
package com.tf.drawing;

public abstract class BaseCellHandleView extends BaseHandleView {

    protected BaseCellHandleView(Renderer owner) {
        super(owner);
    }
}

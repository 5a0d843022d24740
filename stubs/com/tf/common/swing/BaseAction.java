/*
 * Stand-in for the office framework's base action (com.tf.common.swing.BaseAction), which can't be
 * had. It adds a selected state (for toggle actions) to AbstractAction, kept under
 * Action.SELECTED_KEY so that toggle buttons and check box menu items follow it.
 */
package com.tf.common.swing;

import javax.swing.AbstractAction;
import javax.swing.Action;

public abstract class BaseAction extends AbstractAction
{
    private static final long serialVersionUID = 1L;

    /** @return whether the action is selected */
    public boolean isSelected()
    {
        return Boolean.TRUE.equals(getValue(Action.SELECTED_KEY));
    }

    /** Selects or deselects the action. */
    public void setSelected(boolean selected)
    {
        putValue(Action.SELECTED_KEY, Boolean.valueOf(selected));
    }
}

/*
 * Stand-in for the office framework's ActionDecorator: gives a drawing action its command key
 * and tool tip, and marks whether it shows as a small or a large tool bar button.
 */
package com.tf.drawing;

import javax.swing.Action;

import com.tf.drawing.action.DrawingActionUtils;

public class ActionDecorator {

    /** Action key: Boolean, true for a small tool bar button. */
    public static final String SMALL_BUTTON = "drawing.smallButton";
    /** Action key: Boolean, true if the action is shown in a tool bar. */
    public static final String TOOLBAR = "drawing.toolbar";

    private ActionDecorator() {
    }

    /**
     * @param action the action
     * @param name the drawing action name (like "FILLCOLOR")
     * @param small true for a small button
     * @param toolbar true if the action is shown in a tool bar
     */
    public static void decorate(Action action, String name, boolean small, boolean toolbar) {
        if (action == null) {
            return;
        }
        if (action.getValue(Action.ACTION_COMMAND_KEY) == null) {
            action.putValue(Action.ACTION_COMMAND_KEY, name);
        }
        if (action.getValue(Action.SHORT_DESCRIPTION) == null) {
            action.putValue(Action.SHORT_DESCRIPTION, DrawingActionUtils.getToolTipText(name));
        }
        action.putValue(SMALL_BUTTON, Boolean.valueOf(small));
        action.putValue(TOOLBAR, Boolean.valueOf(toolbar));
    }
}

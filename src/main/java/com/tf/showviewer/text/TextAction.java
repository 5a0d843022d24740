package com.tf.showviewer.text;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * An action on a text component: finds the component from the event's source, or else the
 * focused one.
 */
public abstract class TextAction extends AbstractAction {

    public TextAction(String name) {
        super(name);
    }

    /**
     * Returns the text component the event is for, or null.
     */
    protected final LineContext getTextComponent(ActionEvent e) {
        // A null event, or a source that is not a LineContext, falls back to the focus owner.
        if (e != null) {
            Object o = e.getSource();
            if (o instanceof LineContext) {
                return (LineContext) o;
            }
        }
        // The permanent owner is used, so a temporary focus holder such as a popup does not hide
        // the text component.
        Component focused = KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner();
        return (focused instanceof LineContext) ? (LineContext) focused : null;
    }

    /**
     * Returns the actions of both lists, an action of list2 taking the place of the action of
     * list1 with the same name.
     */
    public static final Action[] mergeActions(Action[] list1, Action[] list2) {
        Hashtable h = new Hashtable();
        // Both lists must be non-null; a null list throws NullPointerException.
        for (int i = 0; i < list1.length; i++) {
            Action a = list1[i];
            String value = (String) a.getValue(Action.NAME);
            // All actions without a name share one key, so only the last of them is kept.
            h.put((value != null ? value : ""), a);
        }
        // list2 is put second, so it replaces list1's action of the same name.
        for (int i = 0; i < list2.length; i++) {
            Action a = list2[i];
            String value = (String) a.getValue(Action.NAME);
            h.put((value != null ? value : ""), a);
        }
        // The result follows the Hashtable's order, not the order of either list.
        Action[] actions = new Action[h.size()];
        int index = 0;
        for (java.util.Enumeration e = h.elements(); e.hasMoreElements();) {
            actions[index++] = (Action) e.nextElement();
        }
        return actions;
    }
}

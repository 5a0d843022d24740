package com.tf.showviewer.text;

import javax.swing.Action;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;

import com.tf.showviewer.text.view.ViewFactory;

/**
 * What a kind of text component does: the document it edits, the views it shows it with and
 * the actions it offers.
 */
public abstract class BaseEditorKit implements Cloneable {

    /**
     * This array is shared by every kit and every caller of getActions. Changing an element
     * changes it for all of them.
     */
    private static final Action[] DEFAULT_ACTIONS = {
        new CutAction(), new InsertBreakAction(), new SetWritableAction()
    };

    /** Makes a new, empty document of the kind the kit edits. */
    public abstract DocumentModel createDocument();

    /** Returns the factory that makes the views of the documents. */
    public abstract ViewFactory getViewFactory();

    /** Called when the kit is set on a component. */
    public void install(LineContext c) {
    }

    /** Called when the kit is taken off a component. */
    public void deinstall(LineContext c) {
    }

    public Action[] getActions() {
        return DEFAULT_ACTIONS;
    }

    /**
     * Returns the attributes new text is inserted with.
     */
    public MutableAttributeSet getInputAttributes() {
        // A new empty set on each call, so changes to it are not kept by the kit.
        return new SimpleAttributeSet();
    }

    @Override
    public Object clone() {
        // The class is Cloneable, so super.clone never throws here. The copy is shallow.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}

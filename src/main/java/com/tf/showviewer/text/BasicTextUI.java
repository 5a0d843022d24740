package com.tf.showviewer.text;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.beans.PropertyChangeEvent;

import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Element;
import javax.swing.text.Position.Bias;

import com.tf.showviewer.text.view.BaseView;
import com.tf.showviewer.text.view.ViewFactory;

/**
 * The look of a text component (LineContext): builds the views of its document with the
 * view factory of its editor kit, lays them out in the component, paints them and the caret,
 * and maps between offsets and points. The update handler keeps the views in step with the
 * document and the component's properties.
 */
public abstract class BasicTextUI extends ComponentUI implements ViewFactory {

    /** The component this UI is installed on. */
    LineContext editor;

    /** The root of the views. */
    final ViewOwner rootView = new ViewOwner(this);

    /** True once the component was painted, so the views have a size. */
    boolean painted;

    /**
     * Listens to the component and the document, and lays out the component.
     */
    private UpdateHandler updateHandler;

    /** Places the caret and selects with the mouse (outline bullets and slide blocks too). */
    private SelectionMouseHandler mouseHandler;

    /**
     * Returns the prefix of the UIManager keys of this UI.
     */
    protected abstract String getPropertyPrefix();

    /**
     * Returns the editor kit of the component.
     */
    public TextEditorKit getEditorKit(LineContext tc) {
        return tc.getEditorKit();
    }

    protected final LineContext getComponent() {
        return editor;
    }

    @Override
    public void installUI(JComponent c) {
        // The editor must be set before the handlers, the action map and the views, which all read
        // it.
        editor = (LineContext) c;
        updateHandler = new UpdateHandler(this);
        editor.addPropertyChangeListener(updateHandler);
        DocumentModel doc = editor.getTextSource();
        if (doc != null) {
            doc.addDocumentListener(updateHandler);
        }
        editor.setLayout(updateHandler);
        mouseHandler = new SelectionMouseHandler();
        editor.addMouseListener(mouseHandler);
        editor.addMouseMotionListener(mouseHandler);
        updateActionMap();
        // Last, because the views are built with the kit of the component just stored.
        rebuildRootView();
    }

    @Override
    public void uninstallUI(JComponent c) {
        // A second uninstall or an uninstall without an install does nothing.
        if (editor == null) {
            return;
        }
        editor.removePropertyChangeListener(updateHandler);
        DocumentModel doc = editor.getTextSource();
        if (doc != null) {
            doc.removeDocumentListener(updateHandler);
        }
        editor.removeMouseListener(mouseHandler);
        editor.removeMouseMotionListener(mouseHandler);
        rootView.setView(null);
        editor.removeAll();
        // The layout is cleared only while it is still this UI's handler.
        if (editor.getLayout() == updateHandler) {
            editor.setLayout(null);
        }
        SwingUtilities.replaceUIActionMap(editor, null);
        editor = null;
        updateHandler = null;
    }

    /**
     * Makes the action map of the component from the kit's actions.
     */
    ActionMap createActionMap() {
        ActionMap map = new ActionMap();
        TextEditorKit kit = getEditorKit(editor);
        if (kit != null) {
            javax.swing.Action[] actions = kit.getActions();
            for (int i = 0; i < actions.length; i++) {
                // Actions are keyed by their NAME, so a later action with the same name replaces
                // an earlier one.
                map.put(actions[i].getValue(javax.swing.Action.NAME), actions[i]);
            }
        }
        return map;
    }

    /**
     * Installs a new action map on the component.
     */
    void updateActionMap() {
        if (editor != null) {
            SwingUtilities.replaceUIActionMap(editor, createActionMap());
        }
    }

    /**
     * Called for each property change of the component.
     */
    protected void handlePropertyChange(PropertyChangeEvent evt) {
    }

    /**
     * Makes the views of the document again.
     */
    void rebuildRootView() {
        if (editor == null) {
            return;
        }
        ViewFactory f = this;
        TextEditorKit kit = getEditorKit(editor);
        if (kit != null && kit.getViewFactory() != null) {
            f = kit.getViewFactory();
        }
        // Uses the kit's factory when it has one, else this UI, which makes no views; then the
        // root holds no child view.
        rootView.setHost(editor, f);
        DocumentModel doc = editor.getTextSource();
        if (doc != null) {
            Element elem = doc.getDefaultRootElement();
            rootView.setView(f.createView(elem));
        } else {
            rootView.setView(null);
        }
        // Reset so that the new views count as unsized until the next paint.
        painted = false;
        editor.revalidate();
        editor.repaint();
    }

    /**
     * Binds the focus accelerator key of the component (Alt + key) to focusing it.
     */
    void updateFocusAccelerator(boolean changed) {
        if (editor == null) {
            return;
        }
        char key = editor.getFocusAccelerator();
        javax.swing.InputMap map = SwingUtilities.getUIInputMap(editor, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // An input map is made only when there is a key. A '\0' key clears any earlier binding.
        if (map == null && key != '\0') {
            map = new javax.swing.plaf.ComponentInputMapUIResource(editor);
            SwingUtilities.replaceUIInputMap(editor, JComponent.WHEN_IN_FOCUSED_WINDOW, map);
        }
        if (map != null) {
            map.clear();
            if (key != '\0') {
                map.put(javax.swing.KeyStroke.getKeyStroke(key, java.awt.event.InputEvent.ALT_DOWN_MASK), "requestFocus");
            }
        }
    }

    /**
     * Returns the area of the component inside its insets, or null before it has a size.
     */
    Rectangle getEditorRect() {
        // getBounds returns a new rectangle, so changing it does not move the component. x and y
        // are reset because painting uses component coordinates. For example, 200x100 with insets
        // of 5 gives (5, 5, 190, 90).
        Rectangle alloc = editor.getBounds();
        if ((alloc.width > 0) && (alloc.height > 0)) {
            alloc.x = alloc.y = 0;
            Insets insets = editor.getInsets();
            alloc.x += insets.left;
            alloc.y += insets.top;
            alloc.width -= insets.left + insets.right;
            alloc.height -= insets.top + insets.bottom;
            return alloc;
        }
        return null;
    }

    @Override
    public void update(Graphics g, JComponent c) {
        // Paints directly; paint fills the background itself when the component is opaque.
        paint(g, c);
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        DocumentModel doc = editor.getTextSource();
        if (doc != null) {
            // The read lock keeps the document from changing while the views and caret paint. It
            // is released in finally even if painting throws.
            doc.readLock();
        }
        try {
            if (c.isOpaque()) {
                g.setColor(c.getBackground());
                g.fillRect(0, 0, c.getWidth(), c.getHeight());
            }
            Rectangle alloc = getEditorRect();
            if (alloc != null) {
                rootView.paint(g, alloc);
                painted = true;
            }
            Caret caret = editor.getCaret();
            if (caret != null) {
                caret.paint(g);
            }
        } finally {
            if (doc != null) {
                doc.readUnlock();
            }
        }
    }

    @Override
    public Dimension getPreferredSize(JComponent c) {
        Insets i = c.getInsets();
        Dimension d = c.getSize();
        // A sized component lays the views out at its inner size. A never-sized (0x0) one lays
        // them out without limit.
        if ((d.width > (i.left + i.right)) && (d.height > (i.top + i.bottom))) {
            rootView.setSize(d.width - i.left - i.right, d.height - i.top - i.bottom);
        } else if (d.width == 0 && d.height == 0) {
            rootView.setSize(Integer.MAX_VALUE, Integer.MAX_VALUE);
        }
        // Sums in long and clamps, because a span of Integer.MAX_VALUE plus the insets would wrap
        // to a negative int.
        d.width = (int) Math.min((long) rootView.getPreferredSpan(BaseView.X_AXIS) + (long) i.left + (long) i.right,
            Integer.MAX_VALUE);
        d.height = (int) Math.min((long) rootView.getPreferredSpan(BaseView.Y_AXIS) + (long) i.top + (long) i.bottom,
            Integer.MAX_VALUE);
        return d;
    }

    /**
     * Returns the area of the character at the offset in the component.
     */
    public Shape modelToView(LineContext c, int pos, Bias bias) throws BadLocationException {
        Rectangle alloc = getEditorRect();
        if (alloc != null) {
            // The root is sized to the current area before the query, so the views answer for the
            // layout on screen. Before the component has a size, the result is null.
            rootView.setSize(alloc.width, alloc.height);
            return rootView.modelToView(pos, alloc, bias);
        }
        return null;
    }

    /**
     * Returns the offset nearest to the point in the component.
     */
    public int viewToModel(LineContext c, Point pt) {
        Rectangle alloc = getEditorRect();
        if (alloc != null) {
            rootView.setSize(alloc.width, alloc.height);
            // The bias found is discarded. The result is -1 before the component has a size.
            return rootView.viewToModel(pt.x, pt.y, alloc, new Bias[1]);
        }
        return -1;
    }

    public BaseView getRootView(LineContext c) {
        return rootView;
    }

    /**
     * Returns what paints over the lines of the component (its painter).
     */
    public Painter getPainter(LineContext c) {
        return c.getPainter();
    }

    /**
     * Makes no views itself: the kit's factory does.
     */
    public BaseView createView(Element elem) {
        return null;
    }
}

package com.tf.showviewer.text;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position.Bias;
import javax.swing.undo.UndoManager;

import com.tf.drawing.ViewHost;
import com.tf.showviewer.text.event.EditorEvent;
import com.tf.showviewer.text.event.TextEditorListener;
import com.tf.showviewer.text.view.BaseView;

/**
 * A component that shows a DocumentModel through its views and lets the user place a caret
 * and select in it (the notes pane, the outline). Its look is an EditorPaneUI, its behaviour
 * comes from its editor kit.
 */
public class LineContext extends JComponent {

    private DocumentModel textSource;
    private TextEditorKit editorKit;
    private Caret caret;
    private Painter painter;
    private ViewHost viewHost;
    private boolean editable = true;
    private char focusAccelerator = '\0';

    /** Keeps the edits of the document for undo. */
    private final UndoManager undoManager = new UndoManager();

    /** Listeners of the editor (caret) and of editor events. */
    protected EventListenerList editorListeners = new EventListenerList();

    public LineContext(DocumentModel model) {
        // The kit is installed last, so it finds the caret, painter and UI already set. The
        // document is set first, while no listener is registered yet.
        setTextSource(model);
        caret = new LineCaret(this);
        painter = new EditorPainter();
        setFocusable(true);
        setUI(new EditorPaneUI());
        getEditorKit().install(this);
    }

    // --- document ---------------------------------------------------

    public DocumentModel getTextSource() {
        return textSource;
    }

    public void setTextSource(DocumentModel doc) {
        DocumentModel old = textSource;
        // The undo manager follows the document, so edits of a replaced document are no longer
        // recorded.
        if (old != null) {
            old.removeUndoableEditListener(undoManager);
        }
        textSource = doc;
        if (doc != null) {
            doc.addUndoableEditListener(undoManager);
        }
        // The kit's change listener resets its input attributes on this "document" event.
        firePropertyChange("document", old, doc);
        revalidate();
        repaint();
    }

    /** Returns the offset at which this component's text starts in its document. */
    public int getDocumentStart() {
        return 0;
    }

    /** Returns the end of the component's text. */
    public int getEndOffset() {
        // Without a document the text is empty and ends at 0.
        return (textSource != null) ? textSource.getLength() : 0;
    }

    // --- kit and look -----------------------------------------------

    public TextEditorKit getEditorKit() {
        // The kit is made on first use; createEditorKit chooses its class.
        if (editorKit == null) {
            editorKit = createEditorKit();
        }
        return editorKit;
    }

    protected TextEditorKit createEditorKit() {
        return new TextEditorKit();
    }

    public BasicTextUI getUI() {
        // The cast holds as long as the UI was set through setUI(BasicTextUI).
        return (BasicTextUI) ui;
    }

    public void setUI(BasicTextUI newUI) {
        super.setUI(newUI);
    }

    public BaseView getRootView() {
        return getUI().getRootView(this);
    }

    public Painter getPainter() {
        return painter;
    }

    public ViewHost getViewHost() {
        return viewHost;
    }

    public void setViewHost(ViewHost host) {
        viewHost = host;
    }

    public char getFocusAccelerator() {
        return focusAccelerator;
    }

    public void setFocusAccelerator(char key) {
        char old = focusAccelerator;
        // The key is kept in upper case, so 'a' and 'A' set the same accelerator.
        focusAccelerator = Character.toUpperCase(key);
        firePropertyChange("focusAcceleratorKey", old, focusAccelerator);
    }

    // --- editing state ----------------------------------------------

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean b) {
        // An unchanged value fires no event and does not repaint.
        if (b != editable) {
            boolean old = editable;
            editable = b;
            firePropertyChange("editable", Boolean.valueOf(old), Boolean.valueOf(editable));
            repaint();
        }
    }

    public void setEditingEnabled(boolean b) {
        setEditable(b);
    }

    /** Returns true for the outline, where the paragraphs are the slides' texts. */
    public boolean isOutlineMode() {
        return false;
    }

    /** Runs a command of the component's menu; this component has none. */
    public void executeCommand(String command) {
    }

    // --- caret and selection ----------------------------------------

    public Caret getCaret() {
        return caret;
    }

    public int getCaretPosition() {
        return caret.getDot();
    }

    public int getSelectionAnchor() {
        return caret.getMark();
    }

    public int getSelectionStart() {
        // Start and end are ordered whichever way the selection was made.
        return Math.min(caret.getDot(), caret.getMark());
    }

    public int getSelectionEnd() {
        return Math.max(caret.getDot(), caret.getMark());
    }

    public void moveCaretTo(int pos) {
        caret.setDot(pos);
    }

    /**
     * Selects the range from p0 (the mark) to p1 (the dot).
     */
    public void select(int p0, int p1) {
        int length = getEndOffset();
        // Both ends are clamped to the text, and setDot then moveDot makes p0 the mark and p1 the
        // dot. With length 10, select(-3, 15) selects 0 to 10 with the dot at 10.
        caret.setDot(Math.max(0, Math.min(p0, length)));
        caret.moveDot(Math.max(0, Math.min(p1, length)));
    }

    /**
     * Replaces the selection with the text, in the kit's input attributes.
     */
    public void replaceSelection(String content) {
        // A refused edit beeps and leaves the document unchanged.
        if (!isEditable() || textSource == null) {
            UIManagerBeep.beep(this);
            return;
        }
        try {
            // The selection is removed first, then the text is inserted at its start and the caret
            // placed after it. For example, selection 4 to 7 with "ab": 3 characters removed, "ab"
            // inserted at 4, dot at 6.
            int p0 = getSelectionStart();
            int p1 = getSelectionEnd();
            if (p0 != p1) {
                textSource.remove(p0, p1 - p0);
            }
            if (content != null && content.length() > 0) {
                textSource.insertString(p0, content, getEditorKit().getInputAttributes());
            }
            caret.setDot(p0 + (content == null ? 0 : content.length()));
        } catch (BadLocationException e) {
            UIManagerBeep.beep(this);
        }
    }

    /**
     * Moves the selected text to the clipboard.
     */
    public void cut() {
        if (!isEditable() || textSource == null) {
            return;
        }
        int p0 = getSelectionStart();
        int p1 = getSelectionEnd();
        if (p0 == p1) {
            return;
        }
        try {
            // The text goes to the clipboard before it is removed, so when the clipboard is
            // unavailable (IllegalStateException) the document keeps the text.
            String text = textSource.getText(p0, p1 - p0);
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
            textSource.remove(p0, p1 - p0);
            caret.setDot(p0);
        } catch (BadLocationException e) {
            UIManagerBeep.beep(this);
        } catch (IllegalStateException e) {
            UIManagerBeep.beep(this);
        }
    }

    /** Moves the selection to the clipboard. */
    public void handleCut() {
        cut();
    }

    /** Copies the selection to the clipboard. */
    public void handleCopy() {
        int p0 = getSelectionStart();
        int p1 = getSelectionEnd();
        if (p0 == p1 || textSource == null) {
            return;
        }
        try {
            String text = textSource.getText(p0, p1 - p0);
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
        } catch (BadLocationException e) {
            UIManagerBeep.beep(this);
        } catch (IllegalStateException e) {
            UIManagerBeep.beep(this);
        }
    }

    /** Replaces the selection with the text on the clipboard. */
    public void handlePaste() {
        try {
            // Any failure, such as no text on the clipboard, only beeps.
            Object data = Toolkit.getDefaultToolkit().getSystemClipboard()
                .getData(java.awt.datatransfer.DataFlavor.stringFlavor);
            if (data instanceof String) {
                replaceSelection((String) data);
            }
        } catch (Exception e) {
            UIManagerBeep.beep(this);
        }
    }

    /** Called after a drag and drop transfer into the component. */
    public void handleTransfer() {
        repaint();
    }

    public void setCaretPosition(int pos) {
        // Clamped to the text, unlike moveCaretTo, which passes the offset on unchanged.
        caret.setDot(Math.max(0, Math.min(pos, getEndOffset())));
    }

    public void selectAll() {
        select(0, getEndOffset());
    }

    public void deselectAll() {
        // Setting the dot where it is moves the mark onto it, so the selection goes away while the
        // caret stays.
        caret.setDot(caret.getDot());
    }

    /** Takes back the last edit of the document. */
    public void undo() {
        if (undoManager.canUndo()) {
            undoManager.undo();
        }
    }

    /** Lays out and paints the text again. */
    public void refresh() {
        revalidate();
        repaint();
    }

    /** Takes the look off the component; it is not used after this. */
    public void dispose() {
        getEditorKit().deinstall(this);
        // The kit is taken off before the UI.
        getUI().uninstallUI(this);
    }

    /** Scrolls the caret into view. */
    public void scrollToSelected() {
        // Scrolls only when the dot maps to an area.
        Rectangle r = getCharBounds(caret.getDot());
        if (r != null) {
            scrollRectToVisible(r);
        }
    }

    // --- mapping ----------------------------------------------------

    public Rectangle modelToView(int pos) throws BadLocationException {
        Shape s = getUI().modelToView(this, pos, Bias.Forward);
        return (s == null) ? null : s.getBounds();
    }

    public int viewToModel(Point pt) {
        return getUI().viewToModel(this, pt);
    }

    /** Returns the offset nearest to the point. */
    public int getOffsetAt(Point pt) {
        return viewToModel(pt);
    }

    /** Returns the area of the character at the offset, or null when it has none. */
    public Rectangle getCharBounds(int pos) {
        try {
            return modelToView(pos);
        } catch (BadLocationException e) {
            return null;
        }
    }

    // --- listeners --------------------------------------------------

    public void addEditorListener(CaretListener l) {
        editorListeners.add(CaretListener.class, l);
    }

    public void removeEditorListener(CaretListener l) {
        editorListeners.remove(CaretListener.class, l);
    }

    public void addTextEditorListener(TextEditorListener l) {
        editorListeners.add(TextEditorListener.class, l);
    }

    public void removeTextEditorListener(TextEditorListener l) {
        editorListeners.remove(TextEditorListener.class, l);
    }

    /**
     * Tells the caret listeners and the editor listeners that the caret moved.
     */
    protected void fireCaretUpdate() {
        Object[] listeners = editorListeners.getListenerList();
        CaretEvent ce = null;
        EditorEvent ee = null;
        // The list holds class and listener in pairs. It is walked from the last added to the
        // first, and each event is built once and shared.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == CaretListener.class) {
                if (ce == null) {
                    // This event reads the dot and mark from the caret at each call, so a later
                    // listener sees a caret that an earlier listener moved. The EditorEvent below
                    // instead keeps the values from when it was made.
                    ce = new CaretEvent(this) {
                        public int getDot() {
                            return caret.getDot();
                        }

                        public int getMark() {
                            return caret.getMark();
                        }
                    };
                }
                ((CaretListener) listeners[i + 1]).caretUpdate(ce);
            } else if (listeners[i] == TextEditorListener.class) {
                if (ee == null) {
                    ee = new EditorEvent(this, caret.getDot(), caret.getMark());
                }
                ((TextEditorListener) listeners[i + 1]).handleEvent(ee);
            }
        }
    }

    /**
     * Beeps through the look and feel when an edit is refused.
     */
    static class UIManagerBeep {
        static void beep(JComponent c) {
            javax.swing.UIManager.getLookAndFeel().provideErrorFeedback(c);
        }
    }

    /**
     * The caret of a LineContext: the dot and the mark of the selection, painted as a line at
     * the dot while the component has the focus.
     */
    static class LineCaret implements Caret, FocusListener {

        private final LineContext owner;
        private final EventListenerList listeners = new EventListenerList();
        private int dot;
        private int mark;
        private boolean visible;
        private boolean selectionVisible = true;
        private Point magicCaretPosition;
        private int blinkRate;

        LineCaret(LineContext owner) {
            this.owner = owner;
            // The caret registers itself with the component here, since install and deinstall do
            // nothing.
            owner.addFocusListener(this);
        }

        public void install(JTextComponent c) {
        }

        public void deinstall(JTextComponent c) {
        }

        public void paint(Graphics g) {
            if (!visible) {
                return;
            }
            try {
                Rectangle r = owner.modelToView(dot);
                if (r != null) {
                    g.setColor(owner.getForeground());
                    // The caret is a vertical line as tall as the character area at the dot.
                    g.drawLine(r.x, r.y, r.x, r.y + r.height - 1);
                }
            } catch (BadLocationException e) {
                // no caret for an offset outside the text
            }
        }

        public void addChangeListener(ChangeListener l) {
            listeners.add(ChangeListener.class, l);
        }

        public void removeChangeListener(ChangeListener l) {
            listeners.remove(ChangeListener.class, l);
        }

        private void fireStateChanged() {
            Object[] list = listeners.getListenerList();
            ChangeEvent e = null;
            for (int i = list.length - 2; i >= 0; i -= 2) {
                if (list[i] == ChangeListener.class) {
                    if (e == null) {
                        e = new ChangeEvent(this);
                    }
                    ((ChangeListener) list[i + 1]).stateChanged(e);
                }
            }
            // Every change of dot or mark notifies the component's listeners and repaints, even
            // when the value is the same.
            owner.fireCaretUpdate();
            owner.repaint();
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean v) {
            visible = v;
            owner.repaint();
        }

        public boolean isSelectionVisible() {
            return selectionVisible;
        }

        public void setSelectionVisible(boolean v) {
            selectionVisible = v;
        }

        public void setMagicCaretPosition(Point p) {
            magicCaretPosition = p;
        }

        public Point getMagicCaretPosition() {
            return magicCaretPosition;
        }

        public void setBlinkRate(int rate) {
            blinkRate = rate;
        }

        public int getBlinkRate() {
            return blinkRate;
        }

        public int getDot() {
            return dot;
        }

        public int getMark() {
            return mark;
        }

        public void setDot(int dot) {
            this.dot = dot;
            // setDot collapses the selection onto the dot; moveDot below keeps the mark, so it
            // extends the selection.
            this.mark = dot;
            // Any move drops the remembered position for vertical moves.
            magicCaretPosition = null;
            fireStateChanged();
        }

        public void moveDot(int dot) {
            this.dot = dot;
            magicCaretPosition = null;
            fireStateChanged();
        }

        public void focusGained(FocusEvent e) {
            // The caret shows on focus only while the component is editable.
            setVisible(owner.isEditable());
        }

        public void focusLost(FocusEvent e) {
            setVisible(false);
        }
    }
}

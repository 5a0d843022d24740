/*
 * Shows the description text of the selected slide in a read-only, line-wrapped text area inside a
 * scroll pane. On each selection change it looks the selected slide up in the show document. If
 * the slide is not there, it clears the text and hands the document view back to the editor when
 * this panel holds it. Otherwise it loads the slide's document if needed and shows its description
 * in a fresh PlainDocument. Scroll and offset getters always return 0, and the zoom is set to 100
 * at construction.
 */
package com.tf.showviewer.documentview.noteinput;

import com.tf.showviewer.doc.ShapeChangeEvent;
import com.tf.showviewer.doc.ShowEventListener;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.documentview.DocumentView2;
import com.tf.showviewer.ui.AutoDisableScrollBar;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.ui.event.SelectionEvent;
import com.tf.showviewer.ui.event.SelectionListener;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.PlainDocument;

@SuppressWarnings("serial")
public class NoteInputPanel extends DocumentView2 implements ShowEventListener, SelectionListener {

	private JScrollPane scrollPane;
	private JTextArea textArea;
    private Cursor defaultCursor ;

	public NoteInputPanel(ShowViewContext documentView) {
		super(documentView);
		setBorder(BorderFactory.createEmptyBorder(0,0,0,1));
		setLayout(new BorderLayout());
		setBackground(Color.white);
		
		// With the vertical bar always shown and no horizontal bar, the line wrap set below fits
		// long notes to the viewport width instead of scrolling sideways.
		scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setVerticalScrollBar(new AutoDisableScrollBar(JScrollBar.VERTICAL));
		scrollPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		
		textArea = new NoteTextArea(this);				
		textArea.setFocusable(false);
		textArea.setLineWrap(true);		
		scrollPane.getViewport().add(textArea);
		
		add(scrollPane, BorderLayout.CENTER);
		// Taken after the text area exists, so setCursor can fall back to the text area's own
		// starting cursor.
		this.defaultCursor = textArea.getCursor();
		setZoom(100);
	}
	
	public ShowViewContext getParentView() {
	    return getContext();
	}
	   
    /**
     * A null cursor is ignored. Only ShowViewerUtils.textCursor is applied as given, to both this
     * panel and the text area; any other cursor is swapped for defaultCursor on both.
     */
    public void setCursor(Cursor cursor) {
        if (cursor == null) return;
        
        if (cursor == ShowViewerUtils.textCursor) {
            super.setCursor(cursor);
            textArea.setCursor(cursor);
        } else {
            super.setCursor(this.defaultCursor);
            textArea.setCursor(this.defaultCursor);
        }
    }

	public boolean isNotesView() {
		return true;
	}
	
	public void setText(String text) {
		textArea.setText(text);
	}
	
	public void onShowEvent(ShapeChangeEvent event) {
		
	}
	
	public Dimension getPreferredSize() {
	    return textArea.getPreferredSize();
	}

	/**
	 * Both fields get the same value, so the shown zoom always equals the requested one; the text
	 * itself is not rescaled here.
	 */
	public void setZoom(int zoom) {
    	zoomPercent = zoom;
    	displayZoom = zoomPercent;
	}

	public int getScrollX() {
		return 0;
	}
	
	public int getScrollY() {
		return 0;
	}
	
	public int getOffsetX() {
		return 0;
	}
	
	public int getOffsetY() {
		return 0;
	}
	
	public void syncSelection() {
		
	}

	public void scrollToSelected() {
		
	}

	
	/**
	 * Returns null when the text area has no selection, otherwise the selected text.
	 */
	public String getSelectedText() {
		if (textArea.getSelectedText() == null) {
			return null;
		} else {
			return textArea.getSelectedText();
		}
	}

	/**
	 * A new document clears the shown notes until a slide is selected again.
	 */
	public void onDocumentChanged() {
		setText("");
	}
	
	public void dispose() {
		super.dispose();
	}
	
	public boolean canPaste() {
		return false;
	}
	
	public void onSelectionChanged(SelectionEvent event) {
		ShowModel selected = this.getContext().getEventHandler().getSelectedSlide();
		// indexOfShape returns -1 when the selected slide is not a shape of the current show
		// document.
		if (getContext().getApplication().getShowDocument().indexOfShape(selected) == -1) {
            // The editor view is restored only when this panel is the active document view, so
            // another active view is left in place.
            if (this.getContext().getDocumentView() == this) {
                this.getContext().setDocumentView(this.getContext().getEditor());
            }
			this.setText("");
		} else {
			ShowModel showModel = selected;
			// The shape's document is loaded lazily on first selection.
			if (showModel.getDocumentInfo().getDocument() == null) {
				showModel.getDocumentInfo().load();
			}
			// Each selection gets a new, empty PlainDocument, so no text from the previously shown
			// slide carries over.
			textArea.setDocument(new PlainDocument());
			// The description is written into a separate document, so the shape's stored
			// document is left untouched.
			this.setText(showModel.getDocumentDescription());
		}
	}
	
}

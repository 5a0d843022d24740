package com.tf.showviewer.doc;

import com.tf.showviewer.ShowLog;
import com.tf.showviewer.common.ShowStrings;

import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Holds the notes text in a Swing PlainDocument together with a caret position. The placeholder
 * prompt counts as "no text".
 */
public class NotesModel {

	/** The document to display the notes */
	private PlainDocument notesDocument = null;

	/** The text that asks users to enter the note */
	private String placeholderText = ShowStrings
			.getString("IDS_ETC_NOTEPANE_CLICKTONOTE");

	/** Caret's position */
	int position;

	public NotesModel() {
		
	}
	
	/**
	 * Returns the full text of the notes.
	 * 
	 * @return the plain text of the notes or <code>null</code>
	 *         if there is no editable note, the editable note is empty
	 *         or it only holds the placeholder text.
	 */
	public String getText() {
		// Both a missing document and an empty one report null, so callers need not tell the two
		// cases apart.
		if (notesDocument == null || notesDocument.getLength() == 0)
			return null;

		String text = null;

		try {
			text = notesDocument.getText(0, notesDocument.getLength());

		} catch (BadLocationException e) {
			ShowLog.warn(e);
		}

		// If getText threw, text is still null here and this line throws a NullPointerException.
		if (text.equals(placeholderText))
			text = null;

		return text;
	}
	
	/**
     * Returns the full text of the notes, or an empty string ("") if the notes only hold the placeholder text.
     * 
     * @return the plain text of the notes or <code>null</code> if there is no editable note
     */
    public String getTextOrEmpty() {
        if (notesDocument == null || notesDocument.getLength() == 0)
            return null;

        String text = null;

        try {
            text = notesDocument.getText(0, notesDocument.getLength());

        } catch (BadLocationException e) {
            ShowLog.warn(e);
        }

        // This is the same flow as getText, except that the placeholder becomes "" instead of
        // null, so copy() can tell "placeholder only" apart from "no document".
        if (text.equals(placeholderText))
            text = "";

        return text;
    }

	/**
	 * Sets the text to the document.
	 * 
	 * @param text
	 *            the text to set to the document
	 */
	public void setText(String text) {
		if (notesDocument == null) {
			notesDocument = new PlainDocument();
		}

		try {
			// Clearing the document first makes this a full replace, not an insert at the caret.
			notesDocument.remove(0, notesDocument.getLength());
			notesDocument.insertString(0, text, null);

		} catch (BadLocationException e) {
			ShowLog.warn(e);
		}
	}

	/**
	 * Gets the document of the notes.
	 * 
	 * @return the document
	 */
	public PlainDocument getDocument() {
		if (notesDocument == null)
			return null;

		return notesDocument;
	}

	/**
	 * Reset the document (for new notes)
	 */
	public void resetDocument() {
		notesDocument = new PlainDocument();
	}

	/**
	 * Sets the document. 
	 * 
	 * @param document the document of the notes
	 */
	public void setDocument(PlainDocument document) {
		// The document created here is overwritten on the next line, so a null argument leaves
		// notesDocument null.
		if (this.notesDocument == null) {
			this.notesDocument = new PlainDocument();
		}
		notesDocument = document;
	}

	/**
	 * @return the caret's position
	 */
	public int getPosition() {
		return position;
	}

	/**
	 * Sets the cursor's position.
	 * 
	 * @param position the new position
	 */
	public void setPosition(int position) {
		this.position = position;
	}
	
	/**
	 * Copies the caret and the text into a fresh document. A placeholder-only note becomes an
	 * empty document, and a model with no text gets no document.
	 */
	public NotesModel copy() {
		NotesModel model = new NotesModel();
		model.setPosition(getPosition());
		
		String text = getTextOrEmpty();
		if (text != null) {
			model.setText(text);
		}
		
		return model;
	}

	/**
	 * Makes sure the notes have a document, so that they can be shown and edited.
	 */
	public void load() {
		if (notesDocument == null) {
			resetDocument();
		}
	}

	/**
	 * @return the id of the notes page these notes belong to; 0 if none
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/** Id of the notes page. */
	private int id;
}

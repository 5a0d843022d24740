package com.tf.showviewer.doc.drawingmodel;

import com.tf.drawing.DrawingText;
import com.tf.showviewer.filter.binary.record.CountedRecord;
import com.tf.showviewer.filter.binary.record.ExtendedCountedRecord;
import com.tf.showviewer.filter.binary.record.SizedRecordA;
import com.tf.showviewer.filter.binary.record.SizedRecordB;
import com.tf.showviewer.filter.binary.record.SizedRecordC;
import com.tf.showviewer.filter.binary.record.SizedRecordD;
import com.tf.showviewer.filter.util.DocumentFilter;
import com.tf.showviewer.text.DocumentModel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The class contains the text/data of drawing.<br>
 * 
 */
public class TextContainer implements DrawingText, DocumentFilter {

    /** The <code>DocumentModel</code> object contains the text. */
    private DocumentModel text;

    /** ArrayList contains the list of <code>CountedRecord</code>s */
    private ArrayList items;


    /**
     * Constructs <code>TextContainer</code> object with <code>DocumentModel</code> object.
     * 
     * @param text the <code>DocumentModel</code> object.
     */
    public TextContainer(DocumentModel text) {
        // Both fields are cleared first; text is then replaced by the argument, which may be null.
        this.text = null;
        this.items = null;

        this.text = text;
    }


    /**
     * Add a counted record.
     * 
     * @param item the counted record to add.
     */
    public void addItem(CountedRecord item) {
        // Null items are dropped, so the list never holds null. The list is created on the first
        // add.
        if (item == null) {
            return;
        }

        if (items == null) {
            items = new ArrayList();
        }

        items.add(item);
    }


    /**
     * Returns Iterator for items.
     * 
     * @return An Iterator for items. Returns <code>null</code> if there are no items.
     */
    public Iterator itemIterator() {
        // Callers must check for null, because no items gives null instead of an empty iterator.
        if (items != null) {
            return items.iterator();
        }

        return null;
    }


    /**
     * Returns if there is text.
     * 
     * @return <code>true</code> if there is text. <code>false</code> otherwise.
     */
    public boolean hasText() {
        if (text != null) {
            return true;
        }

        return false;
    }


    /**
     * Returns the text id.
     * 
     * @return the text id. If text does not exist return -1.
     */
    public int getTextId() {
        if (text == null) {
            return -1;
        }

        return text.getId();
    }


    public DocumentModel getText() {
        return this.text;
    }


    public void setText(DocumentModel text_) {
        this.text = text_;
    }


    public Object clone() {
        TextContainer newCont = null;
        if (this.text == null) {
            newCont = new TextContainer(null);
        } else {
            // Only the text is deep-copied; items are not carried over to the clone.
            DocumentModel newCore = this.text.copy();

            newCont = new TextContainer(newCore);
        }

        return newCont;
    }

    /**
     * @return the text (same as {@link #getText()})
     */
    public DocumentModel getDocumentModel() {
        return getText();
    }

    /**
     * @return the text (same as {@link #getText()})
     */
    public DocumentModel getTextModel() {
        return getText();
    }

    /**
     * The text records read with the text are kept as items, in the order they come.
     */
    public void setSizedRecordA(SizedRecordA record) {
        addItem(record);
    }

    public void setSizedRecordB(SizedRecordB record) {
        addItem(record);
    }

    public void setSizedRecordC(SizedRecordC record) {
        addItem(record);
    }

    public void setSizedRecordD(SizedRecordD record) {
        addItem(record);
    }

    public void setExtendedCountedRecord(ExtendedCountedRecord record) {
        addItem(record);
    }
}

package com.tf.showviewer.filter.event;

import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;

import java.util.EventObject;

/**
 * Progress of a filter reading a document. Types: 0 the document is made, 1 the document-wide
 * records are read, 2 the masters are read, 3 one slide is read (with its index), 4 the reading is
 * done.
 */
public class FilterEvent extends EventObject {

    public static final int DOCUMENT_CREATED = 0;
    public static final int DOCUMENT_IMPORTED = 1;
    public static final int MASTERS_LOADED = 2;
    public static final int SLIDE_LOADED = 3;
    public static final int DOCUMENT_LOADED = 4;

    private final int type;

    private final Object data;

    private final ShowModel slide;

    private final int index;

    /**
     * Neither constructor sets this, so it stays 0 until setTotal is called.
     */
    private int total;

    /**
     * A document event.
     * @param type the event type
     * @param data the document read
     */
    public FilterEvent(int type, Object data) {
        // EventObject rejects a null source, so the class object is used as the source when no
        // document is given.
        super(data == null ? FilterEvent.class : data);
        this.type = type;
        this.data = data;
        this.slide = null;
        this.index = -1;
    }

    /**
     * A slide event.
     * @param type the event type
     * @param slide the slide read
     * @param index the index of the slide
     */
    public FilterEvent(int type, ShowModel slide, int index) {
        super(slide == null ? FilterEvent.class : slide);
        this.type = type;
        // A slide event also hands the slide out through getData.
        this.data = slide;
        this.slide = slide;
        this.index = index;
    }

    public int getType() {
        return type;
    }

    /** @return the slide count of the document */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /** @return the index of the slide read, -1 for document events */
    public int getIndex() {
        return index;
    }

    /** @return the position of the slide read, -1 for document events */
    public int getPageState() {
        // Returns the same number as getIndex.
        return index;
    }

    public ShowModel getSlide() {
        return slide;
    }

    /** @return the document the event is about */
    public Presentation getDocument() {
        if (data instanceof Presentation) {
            return (Presentation) data;
        }
        // A slide event carries no document itself, so the slide's document is used; null when
        // there is neither.
        return (slide != null) ? slide.getPresentation() : null;
    }

    /** @return what the event carries: the document or the slide */
    public Object getData() {
        return data;
    }
}

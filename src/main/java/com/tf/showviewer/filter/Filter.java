package com.tf.showviewer.filter;

import com.tf.io.DocumentSource;
import com.tf.showviewer.doc.DocumentProperties;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.filter.event.FilterEventListener;
import com.tf.showviewer.filter.exception.FilterException;

import java.util.Collection;

/**
 * 문서 필터.<br>
 * 
 */

public interface Filter {

    /** 문서를 로드한다. */
    public void load(DocumentSource in) throws FilterException;
    
    /** 문서를 읽어 반환한다. */
    public Presentation readDocument(DocumentSource in) throws FilterException;

    /**
     * 이 Filter가 저장하고있는 문서를 반환한다.
     * 
     * @return 문서
     */
    public DocumentProperties getDocument();

    // event handling support

    /**
     * Returns the all {@link FilterEventListener}
     * 
     * @return a {@link Collection} containing the all {@link FilterEventListener}
     */
    public Collection getListeners();

    /**
     * Registers a {@link FilterEventListener}
     * 
     * @param listener
     *            the {@link FilterEventListener} to be registered
     */
    public void addListener(FilterEventListener listener);

    /**
     * Unregisters a {@link FilterEventListener}
     * 
     * @param listener
     *            the {@link FilterEventListener} to be unregistered
     */
    public void removeListener(FilterEventListener listener);
}

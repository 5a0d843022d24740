package com.tf.showviewer.ui.event;

import java.util.EventObject;

/**
 * The type defaults to DEFAULT_TYPE when the one-argument constructor is used. SelectionManager
 * always passes SELECTION_CHANGED.
 */
public class SelectionEvent extends EventObject
{

    /** default 값 */
    public static final int DEFAULT_TYPE = 201;

    /** 선택 변동 event type */
    public static final int SELECTION_CHANGED = 202;

    /** event type */
    private int type = DEFAULT_TYPE;

    public SelectionEvent(Object source)
    {
        super(source);
    }

    public SelectionEvent(Object source, int type)
    {
        super(source);
        this.type = type;
    }

    /**
     * @return Returns the type.
     */
    public int getType()
    {
        return type;
    }

}

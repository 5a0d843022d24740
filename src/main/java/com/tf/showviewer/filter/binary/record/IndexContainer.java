/*
 * Container that carries one int index alongside its children. The index defaults to 0 and is read
 * and set only through its accessors.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.RecordHeader;

public class IndexContainer extends ContainerRecord
{
    private int index;

    public IndexContainer(RecordHeader pre)
    {
        super(pre);
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public int getIndex()
    {
        return index;
    }
}

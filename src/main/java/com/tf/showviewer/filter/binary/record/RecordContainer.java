/*
 * Container record that adds no fields or methods to ContainerRecord; it only passes its header
 * up.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.RecordHeader;

public class RecordContainer extends ContainerRecord
{
    public RecordContainer(RecordHeader pre)
    {
        super(pre);
    }
}

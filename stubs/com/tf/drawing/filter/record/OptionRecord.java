// Stand-in for the office framework's shape option record (0xF00B): the property table of a shape.
package com.tf.drawing.filter.record;

import com.tf.drawing.filter.RecordHeader;

public class OptionRecord extends PropertySet {

    public OptionRecord(RecordHeader header) {
        super(header);
    }
}

// Stand-in for the office framework's tertiary option record (0xF122): more shape properties.
package com.tf.drawing.filter.record;

import com.tf.drawing.filter.RecordHeader;

public class TertiaryOptionRecord extends OptionRecord {

    public TertiaryOptionRecord(RecordHeader header) {
        super(header);
    }
}

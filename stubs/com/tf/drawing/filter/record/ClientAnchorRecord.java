// Stand-in for the office framework's client anchor record (0xF010): 8 bytes (short rectangle) or 16 bytes.
package com.tf.drawing.filter.record;

import com.tf.drawing.filter.RecordHeader;

public class ClientAnchorRecord extends AnchorRecord {

    public ClientAnchorRecord(RecordHeader header) {
        super(header);
    }
}

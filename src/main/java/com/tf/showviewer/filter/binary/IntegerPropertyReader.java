package com.tf.showviewer.filter.binary;

import com.tf.ole.helper.EndianReader;

/**
 * An object which reads the integer property.
 */
class IntegerPropertyReader extends RecordParserRegistry {

  private IntegerPropertyReader() {
    // empty.
  }

  /**
   * @return an integer object which represents the pros value in the given bytes. 
   */
  @Override
  protected ParseResult parseBytes(byte[] bytes, int startIndex) {

    // Always consumes 4 bytes; the int read at startIndex is wrapped as a flags value.
    return ParseResult.of(FlagsValue.of(readInt(bytes, startIndex)), 4);

  }
  
  /**
   * @return the integer which is read from the given bytes.
   */
  private int readInt(byte[] buffer, int offset) {
    // read an integer value from given bytes.
    return EndianReader.readInt(buffer, offset);
  }
  

    IntegerPropertyReader(ConstructorMarker marker) {
        this();
    }

}

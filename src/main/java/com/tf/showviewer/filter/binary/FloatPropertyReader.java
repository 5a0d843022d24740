package com.tf.showviewer.filter.binary;

import com.tf.ole.helper.EndianReader;

/**
 * An object which reads the float property.
 */
class FloatPropertyReader extends RecordParserRegistry {
  
  private FloatPropertyReader() {
    // empty.
  }

  /**
   * Reads a float value from the byte array.
   * 
   * @param bytes the received bytes
   * @return The float object whose bits are the integer read at startIndex.
   */
  @Override
  protected ParseResult parseBytes(byte[] bytes, int startIndex) {
    // The 4 bytes are read as an int and reinterpreted bitwise as a float, and 4 bytes are
    // consumed.
    return ParseResult.of(FloatValue.of(Float.valueOf(Float.intBitsToFloat(EndianReader.readInt(bytes, startIndex)))), 4);
  }
  

    FloatPropertyReader(ConstructorMarker marker) {
        this();
    }

}

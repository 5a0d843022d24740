/*
 * Creates blank binary records from a numeric type ID, and packs 32-bit IDs into a shorter form
 * and back. createRecord first calls createHeader, which gives the header version 15 for IDs
 * listed as having child records or version 0 for IDs listed as having none. It then picks a
 * record class for the ID and, for fixed-size kinds, presets the length. IDs with no case fall
 * back to ContainerRecord or AtomRecord according to the header just built, so an ID added to one
 * switch usually needs checking against the other. compressId and expandId are pure bit operations
 * with no shared state.
 */
package com.tf.showviewer.filter.util;

import com.tf.drawing.filter.RecordHeader;
import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.record.DrawingRecord;
import com.tf.drawing.filter.record.TertiaryOptionRecord;
import com.tf.showviewer.filter.binary.record.ColorSchemeRecord;
import com.tf.showviewer.filter.binary.record.ExternalObjectRecord;
import com.tf.showviewer.filter.binary.record.SingleValueRecord;
import com.tf.showviewer.filter.binary.record.SlideShowSettings;
import com.tf.showviewer.filter.binary.record.StringRecord;
import com.tf.showviewer.filter.binary.record.TextBoxRecord;
import com.tf.showviewer.filter.binary.record.TypedRecord;
import com.tf.showviewer.filter.binary.record.UnknownRecord;
import com.tf.showviewer.filter.binary.record.DimensionRecord;
import com.tf.showviewer.filter.binary.record.FontNameTable;
import com.tf.showviewer.filter.binary.record.IndexRecord;
import com.tf.showviewer.filter.binary.record.SlideShowContainer;
import com.tf.showviewer.filter.binary.record.ValueRecord;
import com.tf.showviewer.filter.binary.record.RecordContainer;
import com.tf.showviewer.filter.binary.record.EmptyHeaderRecord;
import com.tf.showviewer.filter.binary.record.ColorSchemeContainer;
import com.tf.showviewer.filter.binary.record.DocumentVersionContainer;
import com.tf.showviewer.filter.binary.record.ShapeRecord;
import com.tf.showviewer.filter.binary.record.RecordGroupList;
import com.tf.showviewer.filter.binary.record.AnchorRecord;
import com.tf.showviewer.filter.binary.record.TripleValueRecord;
import com.tf.showviewer.filter.binary.record.LongDimensionRecord;
import com.tf.showviewer.filter.binary.record.LongRecord;
import com.tf.showviewer.filter.binary.record.IntRecord;
import com.tf.showviewer.filter.binary.record.BinaryDataRecord;
import com.tf.showviewer.filter.binary.record.FlagsRecord;
import com.tf.showviewer.filter.binary.record.IntValueRecord;
import com.tf.showviewer.filter.binary.record.TextOptionsRecord;
import com.tf.showviewer.filter.binary.record.GeometryRecord;
import com.tf.showviewer.filter.binary.record.OneIntRecord;
import com.tf.showviewer.filter.binary.record.ShortArrayRecord;
import com.tf.showviewer.filter.binary.record.IntegerArrayRecord;
import com.tf.showviewer.filter.binary.record.PlainRecord;
import com.tf.showviewer.filter.binary.record.StyleRecord;
import com.tf.showviewer.filter.binary.record.CharArrayRecord;
import com.tf.showviewer.filter.binary.record.StringRecord2;
import com.tf.showviewer.filter.binary.record.UnicodeStringRecord;
import com.tf.showviewer.filter.binary.record.PairRecord2;
import com.tf.showviewer.filter.binary.record.RangeRecord;
import com.tf.showviewer.filter.binary.record.PairRecord3;
import com.tf.showviewer.filter.binary.record.ExtendedCountedRecord;
import com.tf.showviewer.filter.binary.record.SizedRecordA;
import com.tf.showviewer.filter.binary.record.BoundsRecord;
import com.tf.showviewer.filter.binary.record.SizedRecordB;
import com.tf.showviewer.filter.binary.record.SizedRecordC;
import com.tf.showviewer.filter.binary.record.StyledShapeRecord;
import com.tf.showviewer.filter.binary.record.SizedRecordD;
import com.tf.showviewer.filter.binary.record.AnimationRecord;
import com.tf.showviewer.filter.binary.record.EmbeddedPictureRecord;
import com.tf.showviewer.filter.binary.record.SlideShapeRecord;
import com.tf.showviewer.filter.binary.record.SizeRecord;
import com.tf.showviewer.filter.binary.record.ChildListRecord;

public class FilterRecordFactory implements DocumentFilter
{
  /**
   * Returns a new, empty record for the given type ID; nothing is read here. The header is built
   * first because the version createHeader sets decides the default branch, and every case passes
   * that same header to its record constructor.
   */
  public static final FilterRecord createRecord(int type)
  {
    RecordHeader recordHeader = createHeader(type);
    // Declared as Object so each branch can assign its own class; the single cast at the return
    // hands it back as FilterRecord.
    Object record;

    switch (type) {
    // Cases followed by setLength are fixed-size kinds whose length is known in advance, for
    // example 4 for FlagsRecord here and 24 for ShapeRecord at ID 1007. Cases without it keep the
    // length the header was created with.
    case 4058:
      record = new FlagsRecord(recordHeader);
      ((FilterRecord)record).setLength(4L);
      break;
    case 1017:
      record = new StyleRecord(recordHeader);
      break;
    case 2021:
      record = new IntRecord(recordHeader);
      ((FilterRecord)record).setLength(4L);
      break;
    case 4056:
      record = new SizedRecordD(recordHeader);
      ((FilterRecord)record).setLength(4L);
      break;
    case 4101:
      // IDs 4101, 2020, 5000, 4103, 2022, 4055, 4057 and 4109 all map to a plain ContainerRecord,
      // and each is in createHeader's version-15 group, so the header and the class agree.
      record = new ContainerRecord(recordHeader);
      break;
    case 3009:
      record = new OneIntRecord(recordHeader);
      ((FilterRecord)record).setLength(4L);
      break;
    case 4100:
      record = new LongDimensionRecord(recordHeader);
      ((FilterRecord)record).setLength(8L);
      break;
    case 3011:
      record = new IndexRecord(recordHeader);
      break;
    case 1015:
      record = new ShortArrayRecord(recordHeader);
      break;
    case 5003:
      record = new AnimationRecord(recordHeader);
      break;
    case 1034:
      record = new IntValueRecord(recordHeader);
      ((FilterRecord)record).setLength(4L);
      break;
    case 2020:
      record = new ContainerRecord(recordHeader);
      break;
    case 5000:
      record = new ContainerRecord(recordHeader);
      break;
    case 1007:
      record = new ShapeRecord(recordHeader);
      ((FilterRecord)record).setLength(24L);
      break;
    case 4115:
      record = new com.tf.showviewer.filter.binary.record.IntegerPairRecord(recordHeader);
      ((FilterRecord)record).setLength(8L);
      break;
    case 1001:
      record = new TextBoxRecord(recordHeader);
      ((FilterRecord)record).setLength(40L);
      break;
    case 4003:
      // IDs 4003, 4013 and 1002 build a plain AtomRecord and appear in neither createHeader group,
      // so their header keeps the version the RecordHeader constructor gave it.
      record = new AtomRecord(recordHeader);
      break;
    case 4013:
      record = new AtomRecord(recordHeader);
      break;
    case 2023:
      record = new BinaryDataRecord(recordHeader);
      break;
    case 61460:
      // IDs from 61440 up take record classes from the drawing package; several are written with
      // their full package name because they are not among the imports.
      record = new com.tf.drawing.filter.record.ArcRuleRecord(recordHeader);
      ((FilterRecord)record).setLength(8L);
      break;
    case 61730:
      record = new TertiaryOptionRecord(recordHeader);
      break;
    case 61457:
      record = new SlideShowContainer(recordHeader);
      break;
    case 61446:
      record = new com.tf.drawing.filter.record.DrawingGroupRecord(recordHeader);
      break;
    case 61451:
      record = new com.tf.drawing.filter.record.OptionRecord(recordHeader);
      break;
    case 61447:
      // 61447 is in neither createHeader group, and its header is given version 2 right after
      // construction; this is the only case in createRecord that changes the version.
      record = new com.tf.drawing.filter.record.BlipStoreEntryRecord(recordHeader);
      ((FilterRecord)record).getHeader().setVersion(2);
      break;
    case 2032:
      record = new ColorSchemeRecord(recordHeader);
      ((FilterRecord)record).setLength(32L);
      break;
    case 1016:
      record = new ColorSchemeContainer(recordHeader);
      break;
    case 4103:
      record = new ContainerRecord(recordHeader);
      break;
    case 1000:
      record = new SlideShapeRecord(recordHeader);
      break;
    case 61458:
      record = new com.tf.drawing.filter.record.ConnectorRuleRecord(recordHeader);
      ((FilterRecord)record).setLength(24L);
      break;
    case 2022:
      record = new ContainerRecord(recordHeader);
      break;
    case 1042:
      record = new IntegerArrayRecord(recordHeader);
      break;
    case 2041:
      record = new EmbeddedPictureRecord(recordHeader);
      break;
    case 6002:
      record = new EmptyHeaderRecord(recordHeader);
      break;
    case 4055:
      record = new ContainerRecord(recordHeader);
      break;
    case 1021:
      record = new StyledShapeRecord(recordHeader);
      break;
    case 4083:
      record = new GeometryRecord(recordHeader);
      ((FilterRecord)record).setLength(16L);
      break;
    case 4026:
      record = new StringRecord(recordHeader);
      break;
    case 1025:
      record = new TextOptionsRecord(recordHeader);
      ((FilterRecord)record).setLength(80L);
      break;
    case 2005:
      record = new FontNameTable(recordHeader);
      break;
    case 4063:
      record = new PairRecord3(recordHeader);
      ((FilterRecord)record).setLength(8L);
      break;
    case 1011:
      record = new AnchorRecord(recordHeader);
      break;
    case 4089:
      record = new SizedRecordC(recordHeader);
      ((FilterRecord)record).setLength(4L);
      break;
    case 1022:
      record = new TripleValueRecord(recordHeader);
      break;
    case 61448:
      record = new DrawingRecord(recordHeader);
      ((FilterRecord)record).setLength(8L);
      break;
    case 1002:
      record = new AtomRecord(recordHeader);
      break;
    case 4085:
      record = new BoundsRecord(recordHeader);
      break;
    case 4120:
      record = new LongRecord(recordHeader);
      ((FilterRecord)record).setLength(4L);
      break;
    case 1009:
      record = new SizeRecord(recordHeader);
      break;
    case 4057:
      record = new ContainerRecord(recordHeader);
      break;
    case 4023:
      record = new StringRecord2(recordHeader);
      ((FilterRecord)record).setLength(68L);
      break;
    case 5002:
      record = new DocumentVersionContainer(recordHeader);
      break;
    case 4086:
      record = new ExternalObjectRecord(recordHeader);
      break;
    case 4081:
      record = new SlideShowSettings(recordHeader);
      ((FilterRecord)record).setLength(28L);
      break;
    case 4087:
      record = new ExtendedCountedRecord(recordHeader);
      ((FilterRecord)record).setLength(8L);
      break;
    case 3998:
      record = new ValueRecord(recordHeader);
      ((FilterRecord)record).setLength(4L);
      break;
    case 3999:
      record = new PairRecord2(recordHeader);
      ((FilterRecord)record).setLength(4L);
      break;
    case 4008:
      record = new CharArrayRecord(recordHeader);
      break;
    case 4001:
      record = new PlainRecord(recordHeader);
      break;
    case 4000:
      record = new UnicodeStringRecord(recordHeader);
      break;
    case 4012:
      record = new TypedRecord(recordHeader);
      break;
    case 4080:
      record = new RecordGroupList(recordHeader);
      break;
    case 4090:
      record = new SizedRecordA(recordHeader);
      ((FilterRecord)record).setLength(4L);
      break;
    case 61449:
      record = new com.tf.drawing.filter.record.GroupShapeRecord(recordHeader);
      ((FilterRecord)record).setLength(16L);
      break;
    case 61450:
      // The fully qualified name selects the drawing package's ShapeRecord, a different class from
      // the imported ShapeRecord used for ID 1007.
      record = new com.tf.drawing.filter.record.ShapeRecord(recordHeader);
      ((FilterRecord)record).setLength(8L);
      break;
    case 4109:
      record = new ContainerRecord(recordHeader);
      break;
    case 61456:
      record = new com.tf.drawing.filter.record.ClientAnchorRecord(recordHeader);
      ((FilterRecord)record).setLength(8L);
      break;
    case 4088:
      record = new SizedRecordB(recordHeader);
      ((FilterRecord)record).setLength(4L);
      break;
    case 61455:
      record = new com.tf.drawing.filter.record.ChildAnchorRecord(recordHeader);
      ((FilterRecord)record).setLength(16L);
      break;
    case 4015:
      record = new DimensionRecord(recordHeader);
      break;
    case 1033:
      record = new ChildListRecord(recordHeader);
      break;
    case 4051:
      record = new SingleValueRecord(recordHeader);
      ((FilterRecord)record).setLength(4L);
      break;
    case 1019:
      record = new RangeRecord(recordHeader);
      break;
    case 61453:
      record = new RecordContainer(recordHeader);
      break;
    case 4002:
      record = new UnknownRecord(recordHeader);
      break;
    default:
      // unmapped types: generic container or generic atom, by header version
      if (recordHeader.isContainer()) {
        record = new ContainerRecord(recordHeader);
      } else {
        record = new AtomRecord(recordHeader);
      }
    }

    return (FilterRecord)record;
  }

  /**
   * Builds a header for the ID and adjusts only its version. Which of the two case lists holds the
   * ID is the sole input; an ID in neither list comes back exactly as the constructor made it.
   */
  public static final RecordHeader createHeader(int recordID)
  {
    // The 0 and 0L arguments are the same for every ID; only the version may change below.
    RecordHeader recordHeader = new RecordHeader(0, recordID, 0L);

    switch (recordID) {
    // Case order does not matter, so a new container ID can go anywhere in this list, but an ID
    // may appear only once across both lists or the switch will not compile.
    case 1004:
    case 1006:
    case 1008:
    case 1010:
    case 1036:
    case 1040:
    case 1041:
    case 1043:
    case 1000:
    case 2000:
    case 2005:
    case 2026:
    case 2028:
    case 2022:
    case 2020:
    case 2040:
    case 1018:
    case 1023:
    case 1031:
    case 1033:
    case 1035:
    case 1032:
    case 1014:
    case 1016:
    case 4014:
    case 4040:
    case 4041:
    case 4044:
    case 4046:
    case 4055:
    case 4057:
    case 4068:
    case 4080:
    case 4082:
    case 4084:
    case 4101:
    case 4103:
    case 4109:
    case 4116:
    case 4111:
    case 6000:
    case 5000:
    case 5002:
    case 1020:
    case 1044:
    case 61440:
    case 61441:
    case 61442:
    case 61443:
    case 61444:    
    case 61445:    
    case 61452:
    case 61453:
    case 61457:
    case 1028:
      // This category has children records.
      recordHeader.setVersion(15);
      break;
    // These 17 IDs each have an explicit case in createRecord, and 14 of them get a preset length
    // there, such as 4 for 1034 and 8 for 4100.
    case 1034:
    case 3009:
    case 1042:
    case 2021:
    case 2023:
    case 4056:
    case 4051:
    case 5003:
    case 4058:
    case 4063:
    case 4083:
    case 4088:
    case 4089:
    case 4090:
    case 4100:
    case 4115:
    case 4120:
      // This category has NO children record;
      recordHeader.setVersion(0);
      break;
    }

    return recordHeader;
  }


  /**
   * Packs a 32-bit ID into a form whose bit 27 (0x08000000) shows which of two encodings was used.
   * If the top byte is 0xFE, the low 24 bits are kept unchanged, giving a value below 0x01000000
   * with bit 27 clear; for example, 0xFE001234 becomes 0x1234.
   */
  public static final long compressId(long originalId)
  {
    long compressedId = 0;

    // Shifting right by 24 and then masking with 0xFF isolates bits 24 to 31, so neither higher
    // bits nor the sign of the long affect the test.
    if (((originalId >> 24) & 0xFF) == 0xFE) {
      compressedId = (originalId & 0xFFFFFF);   
    } else {
      // Otherwise only the top byte survives, moved to the low byte with bit 27 set: 0x12345678
      // becomes 0x08000012, and the low 24 bits are dropped.
      compressedId = ((0x01 << 27) 
                      | ((originalId >> 24) & 0xFF));  
    }

    return compressedId;
  }

  /**
   * Reverses compressId by testing bit 27. When it is set, the low byte goes back to the top byte
   * with zeros below, so 0x08000012 gives 0x12000000. When it is clear, 0xFE is restored as the
   * top byte over the kept 24 bits, so 0x1234 gives 0xFE001234 in its low 32 bits.
   */
  public static final long expandId(long compressedId)
  {
    long originalId = 0;

    // Only bit 27 is tested, so any value with that bit set is treated as coming from compressId's
    // second branch, whatever its other bits are.
    if ((compressedId & (0x01 << 27)) == (0x01 << 27)) {
      originalId = (compressedId & 0x00FF) << 24;
    } else {
      // Shift binds tighter than |, so 0xFE is first moved to bits 24 to 31 and then ORed over the
      // compressed value.
      originalId = compressedId | 0xFE << 24;
    }

    return originalId;
  }
}

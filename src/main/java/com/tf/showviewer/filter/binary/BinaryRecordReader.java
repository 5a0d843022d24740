/*
 * Parses a stream of headed binary records into typed record objects. readRecord switches on the
 * header's type value and hands each known type to a private reader, which fills one record object
 * field by field through read methods not defined here. Other types become a plain container
 * record or go to readGenericRecord. Any ContainerRecord that readRecord builds then has its
 * children read and completed. Most readers catch read errors, log them through ShowLog.warn and
 * return the record as filled so far; the sound readers and readAnimationContainer let IOException
 * reach the caller. Variable-length payloads are sized from the header length but allocated in
 * steps through initialCapacity and grow.
 */
package com.tf.showviewer.filter.binary;

import com.tf.showviewer.ShowLog;
import com.tf.showviewer.filter.binary.record.AnchorRecord;
import com.tf.showviewer.filter.binary.record.ColorSchemeRecord;
import com.tf.showviewer.filter.binary.record.ExOleObjectRecord;
import com.tf.showviewer.filter.binary.record.ImageDataRecord;
import com.tf.showviewer.filter.binary.record.IndexRecord;
import com.tf.showviewer.filter.binary.record.IntValueRecord;
import com.tf.showviewer.filter.binary.record.IntegerArrayRecord;
import com.tf.showviewer.filter.binary.record.PairRecord;
import com.tf.showviewer.filter.binary.record.PairRecord2;
import com.tf.showviewer.filter.binary.record.PointRecord;
import com.tf.showviewer.filter.binary.record.ShortArrayRecord;
import com.tf.showviewer.filter.binary.record.StringRecord;
import com.tf.showviewer.filter.binary.record.StringRecord2;
import com.tf.showviewer.filter.binary.record.TextBoxRecord;
import com.tf.showviewer.filter.binary.record.ViewRecord;
import com.tf.showviewer.filter.binary.record.AnimationRecord;
import com.tf.showviewer.filter.binary.record.BinaryDataRecord;
import com.tf.showviewer.filter.binary.record.BoundsRecord;
import com.tf.showviewer.filter.binary.record.CharArrayRecord;
import com.tf.showviewer.filter.binary.record.ChildListRecord;
import com.tf.showviewer.filter.binary.record.ColorSchemeContainer;
import com.tf.showviewer.filter.binary.record.DimensionRecord;
import com.tf.showviewer.filter.binary.record.DocumentVersionContainer;
import com.tf.showviewer.filter.binary.record.EmbeddedPictureRecord;
import com.tf.showviewer.filter.binary.record.EmptyHeaderRecord;
import com.tf.showviewer.filter.binary.record.ExtendedCountedRecord;
import com.tf.showviewer.filter.binary.record.ExtentRecord;
import com.tf.showviewer.filter.binary.record.ExternalObjectRecord;
import com.tf.showviewer.filter.binary.record.FlagsRecord;
import com.tf.showviewer.filter.binary.record.FontNameTable;
import com.tf.showviewer.filter.binary.record.GeometryRecord;
import com.tf.showviewer.filter.binary.record.IndexContainer;
import com.tf.showviewer.filter.binary.record.IntRecord;
import com.tf.showviewer.filter.binary.record.IntegerPairRecord;
import com.tf.showviewer.filter.binary.record.KeyedDataRecord;
import com.tf.showviewer.filter.binary.record.LongDimensionRecord;
import com.tf.showviewer.filter.binary.record.LongRecord;
import com.tf.showviewer.filter.binary.record.OneIntRecord;
import com.tf.showviewer.filter.binary.record.PairRecord3;
import com.tf.showviewer.filter.binary.record.PlainRecord;
import com.tf.showviewer.filter.binary.record.RangeRecord;
import com.tf.showviewer.filter.binary.record.RecordContainer;
import com.tf.showviewer.filter.binary.record.RecordGroupList;
import com.tf.showviewer.filter.binary.record.ShapeRecord;
import com.tf.showviewer.filter.binary.record.SizeRecord;
import com.tf.showviewer.filter.binary.record.SizedRecordA;
import com.tf.showviewer.filter.binary.record.SizedRecordB;
import com.tf.showviewer.filter.binary.record.SizedRecordC;
import com.tf.showviewer.filter.binary.record.SizedRecordD;
import com.tf.showviewer.filter.binary.record.SlideShapeRecord;
import com.tf.showviewer.filter.binary.record.SlideShowContainer;
import com.tf.showviewer.filter.binary.record.SlideShowSettings;
import com.tf.showviewer.filter.binary.record.StyleRecord;
import com.tf.showviewer.filter.binary.record.StyledShapeRecord;
import com.tf.showviewer.filter.binary.record.TextOptionsRecord;
import com.tf.drawing.filter.TextPropRecord;
import com.tf.showviewer.filter.binary.record.TripleValueRecord;
import com.tf.showviewer.filter.binary.record.TypedRecord;
import com.tf.showviewer.filter.binary.record.UnicodeStringRecord;
import com.tf.showviewer.filter.binary.record.UnknownRecord;
import com.tf.showviewer.filter.binary.record.ValueRecord;
import com.tf.showviewer.filter.binary.record.anim.AnimMotionGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimRootGroup;
import com.tf.showviewer.filter.binary.record.anim.AnimSingleSet;
import com.tf.showviewer.filter.util.FilterRecordFactory;
import com.tf.showviewer.filter.util.DocumentFilter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.Arrays;

public class BinaryRecordReader extends com.tf.drawing.filter.RecordReader implements DocumentFilter{

	public BinaryRecordReader(InputStream in) {
		super(in);
	}
	
	/**
	 * Fills a TextBoxRecord in stream order: two point pairs, a size, two unsigned timestamps, an
	 * unsigned scale, a signed alignment and four flags. The three geometry reads catch their own
	 * errors, so only the later fields share this try; a failure there leaves the remaining fields
	 * at their defaults.
	 */
	private TextBoxRecord readSlideHeader(com.tf.drawing.filter.RecordHeader rh){
		TextBoxRecord tb = new TextBoxRecord(rh);
		tb.origin = readPoint();
		tb.extent = readPoint();
		
		tb.bounds = readSize();
		try {
		tb.createdTime = readUInt();
		tb.modifiedTime = readUInt();
		
		tb.scaleFactor = readUShort();
		
		tb.alignment = readShort();
		tb.autoFit = readFlag();
		tb.wrap = readFlag();
		tb.vertical = readFlag();
		tb.rightToLeft = readFlag();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		
		return tb;
	}
	
	/**
	 * Reads the whole payload byte by byte into data, then decodes text from it as two-byte units
	 * up to the first zero pair at an even offset. Example: bytes a, b, c, d, 0, 0 give 3 pairs,
	 * the zero pair is found at i 2, so order is 2 and two characters are written. If no aligned
	 * zero pair exists, order stays 0 and text is empty; the raw bytes stay in data either way.
	 */
	private StringRecord2 readCodeString(com.tf.drawing.filter.RecordHeader rh){
		StringRecord2 sr2 = new StringRecord2(rh);
		try {
			
			StringWriter strb = new StringWriter();
			int length = (int)sr2.getLength();
			sr2.data = new int[initialCapacity(length)];
			for (int i = 0; i < length; i++) {
				sr2.data = grow(sr2.data, i, length);
				sr2.data[i] = readUByte();
			}
			int order = 0;
			// With an odd length the last byte belongs to no pair and is never checked.
			int pairs = (int)sr2.getLength() / 2;
			// the text ends at the first pair of zero bytes
			for (int i = 0; i < pairs; i++) {
				if (sr2.data[i * 2] == 0 && sr2.data[(i * 2) + 1] == 0) {
					order = i;
					break;
				}
			}
			for(int i = 0; i < order; i++) {
				// StringWriter.write(int) keeps only the low 16 bits of the combined value, so
				// each pair yields exactly one character.
				strb.write(com.tf.drawing.filter.ByteReader.readShort(sr2.data[i * 2],sr2.data[i * 2 + 1]));
			}
			sr2.text = strb.toString();
			return sr2;
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return sr2;
	}
	
	/**
	 * Reads two insets, then two points, then a flag byte, a mode byte and an unsigned short; only
	 * the last three share this method's try.
	 */
	private StyledShapeRecord readViewInfo(com.tf.drawing.filter.RecordHeader rh){
		StyledShapeRecord vir = new StyledShapeRecord(rh);
		vir.primaryStyle = readInsets();
		vir.secondaryStyle = readInsets();
		vir.primaryFill = readPoint();
		vir.secondaryFill = readPoint();
		try {
			vir.flag = readUByte();
			vir.mode = readUByte();
			vir.extraFlags = readUShort();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return vir;
	}
	
	/**
	 * Two signed ints, stored as first and then last.
	 */
	private RangeRecord readGuide(com.tf.drawing.filter.RecordHeader rh){
		RangeRecord gr = new RangeRecord(rh);
		try {
			gr.first = readInt();
			gr.last = readInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return gr;
	}
	
	/**
	 * A single readUInt value, stored as timestamp.
	 */
	private LongRecord readUIntValue(com.tf.drawing.filter.RecordHeader rh){
		LongRecord uvr = new LongRecord(rh);
		try {
			uvr.timestamp = readUInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return uvr;
	}
	
	/**
	 * Three unsigned bytes, read in the order index, length, flags.
	 */
	private TripleValueRecord readSlideViewInfo(com.tf.drawing.filter.RecordHeader rh){
		TripleValueRecord svr = new TripleValueRecord(rh);
		try {
			svr.index = readUByte();
			svr.length = readUByte();
			svr.flags = readUByte();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return svr;
	}
	
	/**
	 * Shared by the slide header and view info readers; reads two signed ints and returns the pair
	 * even if the second read failed.
	 */
	private PairRecord readPoint(){
		PairRecord p = new PairRecord();
		try {
			p.first = readInt();
			p.second = readInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return p;
	}

	/**
	 * Works like readPoint but fills x and y of a PointRecord; only readSlideHeader calls it.
	 */
	private PointRecord readSize(){
		PointRecord p = new PointRecord();
		try {
			p.x = readInt();
			p.y = readInt();

		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return p;
	}
	
	/**
	 * Four signed ints in left, top, right, bottom order; readViewInfo calls it twice.
	 */
	private ViewRecord readInsets(){
		ViewRecord vr = new ViewRecord();
		try {
		vr.left = readInt();
		vr.top = readInt();
		vr.right = readInt();
		vr.bottom = readInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return vr;
	}
	
	/**
	 * The character count is half the header length, so a length of 7 gives 3 characters, and each
	 * unsigned short becomes one char. If a read fails, text is never set, even when some chars
	 * were already read.
	 */
	private StringRecord readSmartText(com.tf.drawing.filter.RecordHeader rh){
		StringRecord sr = new StringRecord(rh);
		try {

			int length = (int) sr.getLength() / 2;
			char[] c = new char[initialCapacity(length)];
			for(int i = 0; i < length; i++){
				c = grow(c, i, length);
				c[i] = (char) readUShort();
			}
			sr.text = new String(c);
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return sr;
	}
	
	/**
	 * Field order is an int, four unsigned shorts, then readFully into reserved, whose size is
	 * fixed by ImageDataRecord, then two ints.
	 */
	private ImageDataRecord readImageData(com.tf.drawing.filter.RecordHeader rh){
		ImageDataRecord idr = new ImageDataRecord(rh);
		try {
			idr.x = readInt();
			idr.y = readUShort();
			idr.width = readUShort();
			idr.height = readUShort();
			idr.style = readUShort();
			readFully(idr.reserved);
			idr.extraA = readInt();
			idr.extraB = readInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return idr;
	}
	/**
	 * Reads one item per four header bytes, so a length of 10 gives 2 items. A failed read is
	 * logged per item, and the loop moves on to the next index.
	 */
	private IntegerArrayRecord readIntegerArray(com.tf.drawing.filter.RecordHeader rh){
		IntegerArrayRecord iar = new IntegerArrayRecord(rh);
		int c = (int)rh.getLength();
		
		int count = c / 4;
		iar.items = new Integer[initialCapacity(count)];
		for(int i = 0; i < count; i++) {
			try {
				Long value = readUInt();
				iar.items = grow(iar.items, i, count);
				// intValue keeps the low 32 bits of the unsigned value, so values above
				// Integer.MAX_VALUE come out negative.
				iar.items[i] = value.intValue();
			} catch (IOException ex) {
			    ShowLog.warn(ex);
			}
		}
		return iar;
	}
	/**
	 * Reads an int id, eight single bytes widened to short, then rotation, z order and flags as
	 * ints. adjustValues is allocated before the try, so it is never null even when the first read
	 * fails.
	 */
	private ShapeRecord readSlideAtom(com.tf.drawing.filter.RecordHeader rh){
		ShapeRecord sar = new ShapeRecord(rh);
		sar.adjustValues = new short[8];
		
		try {
			sar.shapeId = readInt();

			for(int i = 0 ; i < 8; i++){
				sar.adjustValues[i] = (short) readUByte();
			}
			sar.rotation = readInt();
			sar.zOrder = readInt();
			sar.flags = readInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return sar;
	}
	/**
	 * Five fields, each assigned as soon as it is read: two unsigned, two signed, then one
	 * unsigned.
	 */
	private AnchorRecord readTimestampAnchor(com.tf.drawing.filter.RecordHeader rh){
		AnchorRecord ar = new AnchorRecord(rh);
		
		try {
			ar.timeStart = readUInt();
			ar.timeEnd = readUInt();
			ar.kind = readInt();
			ar.count = readInt();
			ar.duration = readUInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		
		return ar;
	}
	/**
	 * A signed count followed by exactly eight bytes; the eight is fixed and depends neither on
	 * count nor on the header length.
	 */
	private ShortArrayRecord readShortsRecord(com.tf.drawing.filter.RecordHeader rh){
		ShortArrayRecord tsr = new ShortArrayRecord(rh);
		tsr.values = new short[8];
		
		try {
			tsr.count = readInt();

			for(int i = 0 ; i < 8; i++){
				tsr.values[i] = (short) readUByte();
			}
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return tsr;
	}
	/**
	 * Eight unsigned values, passed to setColor under indices 0 to 7; a failure stops the loop and
	 * leaves the later slots as ColorSchemeRecord set them.
	 */
	private ColorSchemeRecord readSchemeColors(com.tf.drawing.filter.RecordHeader rh){
		ColorSchemeRecord csr = new ColorSchemeRecord(rh);

		try {
			for(int i = 0 ; i < 8; i++){
				csr.setColor(i, readUInt());
			}
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return csr;
	}
	/**
	 * Reads one int into index; readStringRecord fills the same record type in the same way.
	 */
	private PairRecord2 readTextHeader(com.tf.drawing.filter.RecordHeader rh){
		PairRecord2 thr = new PairRecord2(rh);
		try {
			thr.index = readInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return thr;
	}
	/**
	 * Each byte becomes one char in the range 0 to 255 before the substitutions below. The char
	 * array is sized from the full header length, not half of it.
	 */
	private CharArrayRecord readTextBytes(com.tf.drawing.filter.RecordHeader rh){
		CharArrayRecord tbr = new CharArrayRecord(rh);
		int length = (int) tbr.getLength();
		tbr.chars = new char[initialCapacity(length)];
		try {
			for(int i = 0; i < length; i++){
				tbr.chars = grow(tbr.chars, i, length);
				tbr.chars[i] = (char) readUByte();
				// carriage returns become line feeds, typographic quotes become plain ones
				if (tbr.chars[i] == '\r') {
					tbr.chars[i] = '\n';
				} else if (tbr.chars[i] != '\u2018' && tbr.chars[i] != '\u2019') {
					if (tbr.chars[i] == '\u201c' || tbr.chars[i] == '\u201d') {
						tbr.chars[i] = '"';
					}
				} else {
					tbr.chars[i] = '\'';
				}
			}
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return tbr;
	}
	/**
	 * Uses the same substitution loop as readTextBytes, but over unsigned shorts, so the count is
	 * half the header length.
	 */
	private UnicodeStringRecord readTextChars(com.tf.drawing.filter.RecordHeader rh){
		UnicodeStringRecord tcr = new UnicodeStringRecord(rh);
		int length = (int) tcr.getLength() / 2;
		tcr.chars = new char[initialCapacity(length)];
		try {
			for(int i = 0; i < length; i++){
				tcr.chars = grow(tcr.chars, i, length);
				tcr.chars[i] = (char) readUShort();
				// carriage returns become line feeds, typographic quotes become plain ones
				if (tcr.chars[i] == '\r') {
					tcr.chars[i] = '\n';
				} else if (tcr.chars[i] != '\u2018' && tcr.chars[i] != '\u2019') {
					if (tcr.chars[i] == '\u201c' || tcr.chars[i] == '\u201d') {
						tcr.chars[i] = '"';
					}
				} else {
					tcr.chars[i] = '\'';
				}
			}
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return tcr;
	}
	/**
	 * Keeps the payload as raw unsigned bytes; readMasterTextProps, readTextMasterStyle,
	 * readByteTable, readByteList and readPersistDirectory run the same loop into other record
	 * types.
	 */
	private PlainRecord readStyleTextProps(com.tf.drawing.filter.RecordHeader rh){
		PlainRecord stp = new PlainRecord(rh);
		int length = (int) stp.getLength();
		stp.data = new int[initialCapacity(length)];
		try {
			for(int i = 0; i < length; i++){
				stp.data = grow(stp.data, i, length);
				stp.data[i] = readUByte();
			}
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return stp;
	}
	/**
	 * One signed int, stored as value.
	 */
	private ValueRecord readOutlineTextRef(com.tf.drawing.filter.RecordHeader rh){
		ValueRecord otr = new ValueRecord(rh);
		try {
			otr.value = readInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return otr;
	}
	private UnknownRecord readMasterTextProps(com.tf.drawing.filter.RecordHeader rh){
		UnknownRecord mtp = new UnknownRecord(rh);
		int length = (int) mtp.getLength();
		mtp.data = new int[initialCapacity(length)];
		try {
			for(int i = 0; i < length; i++){
				mtp.data = grow(mtp.data, i, length);
				mtp.data[i] = readUByte();
			}
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return mtp;
	}
	/**
	 * readRecord sends three type values here, 4003 through 4005, and all of them produce the same
	 * TextPropRecord of raw bytes.
	 */
	private TextPropRecord readTextMasterStyle(com.tf.drawing.filter.RecordHeader rh){
		TextPropRecord tms = new TextPropRecord(rh);
		int length = (int) tms.getLength();
		tms.data = new int[initialCapacity(length)];
		try {
			for(int i = 0; i < length; i++){
				tms.data = grow(tms.data, i, length);
				tms.data[i] = readUByte();
			}
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return tms;
	}
	/**
	 * Produces the same TextPropRecord type as readTextMasterStyle but is reached from a separate
	 * type value in readRecord.
	 */
	private TextPropRecord readByteTable(com.tf.drawing.filter.RecordHeader rh){
		TextPropRecord btr = new TextPropRecord(rh);
		int length = (int) btr.getLength();
		btr.data = new int[initialCapacity(length)];
		try {
			for(int i = 0; i < length; i++){
				btr.data = grow(btr.data, i, length);
				btr.data[i] = readUByte();
			}
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return btr;
	}
	/**
	 * Two signed shorts passed to setValues; Java evaluates arguments left to right, so the first
	 * short read becomes the first argument.
	 */
	private FlagsRecord readShortPair(com.tf.drawing.filter.RecordHeader rh){
		FlagsRecord spr = new FlagsRecord(rh);
		try {
			spr.setValues(readShort(), readShort());
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return spr;
	}
	/**
	 * Reads one int as the count; readFooterField, readGenericDateField and readSlideNumberField
	 * do the same for SizedRecordA, SizedRecordB and SizedRecordD.
	 */
	private SizedRecordC readHeaderField(com.tf.drawing.filter.RecordHeader rh){
		SizedRecordC hfr = new SizedRecordC(rh);
		try {
			hfr.setCount(readInt());
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return hfr;
	}
	private SizedRecordA readFooterField(com.tf.drawing.filter.RecordHeader rh){
		SizedRecordA ffr = new SizedRecordA(rh);
		try {
			ffr.setCount(readInt());
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return ffr;
	}
	private SizedRecordB readGenericDateField(com.tf.drawing.filter.RecordHeader rh){
		SizedRecordB gdr = new SizedRecordB(rh);
		try {
			gdr.setCount(readInt());
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return gdr;
	}
	private SizedRecordD readSlideNumberField(com.tf.drawing.filter.RecordHeader rh){
		SizedRecordD snr = new SizedRecordD(rh);
		try {
			snr.setCount(readInt());
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return snr;
	}
	private ExtendedCountedRecord readDateTimeField(com.tf.drawing.filter.RecordHeader rh){
		ExtendedCountedRecord dtr = new ExtendedCountedRecord(rh);
		try {
			dtr.setCount(readInt());
			// Only the low byte of the second int is kept: 0x1234 gives 0x34, and -1 gives 255.
			dtr.setExtra(readInt() & 0xff);
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return dtr;
	}
	/**
	 * Reads the options through FilterRecordFactory.compressId, two sizes, then a name of exactly
	 * 32 unsigned-short units. The StringBuffer starts at 16 and grows as needed. setLocked(true)
	 * is the last step, so it only happens when every earlier read succeeded.
	 */
	private TextOptionsRecord readSlideShowDocInfo(com.tf.drawing.filter.RecordHeader rh){
		TextOptionsRecord sdi = new TextOptionsRecord(rh);
		try {
			sdi.options = FilterRecordFactory.compressId(readUInt());
			sdi.limit = readInt();
			sdi.startIndex = readShort();
			sdi.endIndex = readShort();
			StringBuffer name = new StringBuffer(16);
			for(int i = 0; i < 32; i++){
				name.append((char) readUShort());
			}
			sdi.name = name.toString();
			sdi.bits = readUShort();
			sdi.defaultSize = readUShort();
			sdi.setLocked(true);
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return sdi;
	}
	/**
	 * The ten reads run left to right as arguments, two ints then eight bytes. If any read throws,
	 * setAll is never called, so the record keeps all its defaults rather than a partial fill.
	 */
	private StyleRecord readSlideShowSlideInfo(com.tf.drawing.filter.RecordHeader rh){
		StyleRecord ssi = new StyleRecord(rh);
		try {
			ssi.setAll(readInt(), readInt(), readUByte(), readUByte(), readUByte(), readUByte(), readUByte(), readUByte(), readUByte(), readUByte());
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return ssi;
	}
	/**
	 * Thirteen reads passed straight to setValues; like readSlideShowSlideInfo, a single failed
	 * read means no value is stored at all.
	 */
	private SlideShowSettings readAnimationInfo(com.tf.drawing.filter.RecordHeader rh){
		SlideShowSettings air = new SlideShowSettings(rh);
		try {
			air.setValues(readUInt(), readUInt(), readUInt(), readInt(), readUShort(), readUShort(), readUByte(), readUByte(), readUByte(), readUByte(), readUByte(), readUByte(), readUShort());
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return air;
	}
	/**
	 * An unsigned shape id, two unsigned bytes, then an unsigned short count.
	 */
	private IndexRecord readSingleKey(com.tf.drawing.filter.RecordHeader rh){
		IndexRecord kdr = new IndexRecord(rh);
		try {
			kdr.shapeId = readUInt();
			kdr.kind = readUByte();
			kdr.flags = readUByte();
			kdr.count = readUShort();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return kdr;
	}
	/**
	 * Has the same layout as readSlideShowSlideInfo, two ints and eight bytes, but stores them all
	 * at once through GeometryRecord.setValues.
	 */
	private GeometryRecord readInteractiveInfo(com.tf.drawing.filter.RecordHeader rh){
		GeometryRecord iir = new GeometryRecord(rh);
		try {
			iir.setValues(readInt(), readInt(), readUByte(), readUByte(), readUByte(), readUByte(), readUByte(), readUByte(), readUByte(), readUByte());
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return iir;
	}
	/**
	 * Catches only IOException here and reports it with printStackTrace instead of ShowLog; any
	 * other exception goes to readRecord's caller.
	 */
	private PairRecord3 readTextRange(com.tf.drawing.filter.RecordHeader rh){
		PairRecord3 trr = new PairRecord3(rh);
		try {
			trr.first = readInt();
			trr.second = readInt();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return trr;
	}
	/**
	 * An int and two shorts passed together to setSize, so nothing is stored if any of them fails.
	 */
	private SizeRecord readNotesAtom(com.tf.drawing.filter.RecordHeader rh){
		SizeRecord nar = new SizeRecord(rh);
		try {
			nar.setSize(readInt(), readShort(), readShort());
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return nar;
	}
	/**
	 * Two signed ints, stored as width and height.
	 */
	private DimensionRecord readIntPair(com.tf.drawing.filter.RecordHeader rh){
		DimensionRecord ipr = new DimensionRecord(rh);
		try {
			ipr.width = readInt();
			ipr.height = readInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return ipr;
	}
	/**
	 * Reads two unsigned bytes, then, unless the header length is exactly 4, reads a nested
	 * picture whose kind is chosen by the first byte.
	 */
	private EmbeddedPictureRecord readPicture(com.tf.drawing.filter.RecordHeader rh){
		EmbeddedPictureRecord pr = new EmbeddedPictureRecord(rh);
		try {
			pr.left = readUByte();
			pr.top = readUByte();
			if (rh.getLength() != 4L) {
				switch (pr.left) {
					case 2:
					case 3:
					case 4:
						// Each branch reads a fresh header from the stream and hands it to an
						// inherited blip reader. First-byte values 2, 3 and 4 choose
						// readMetafileBlip, and any other value chooses readBitmapBlip.
						pr.setPicture(readMetafileBlip(readHeader()));
						break;
					default:
						pr.setPicture(readBitmapBlip(readHeader()));
						break;
				}
			}
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return pr;
	}
	private TypedRecord readByteList(com.tf.drawing.filter.RecordHeader rh){
		TypedRecord blr = new TypedRecord(rh);
		try {
			int length = (int) blr.getLength();
			blr.data = new int[initialCapacity(length)];
			for(int i = 0; i < length; i++){
				blr.data = grow(blr.data, i, length);
				blr.data[i] = readUByte();
			}
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return blr;
	}
	private IntValueRecord readIntValue(com.tf.drawing.filter.RecordHeader rh){
		IntValueRecord ivr = new IntValueRecord(rh);
		try {
			ivr.value = readInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return ivr;
	}
	private PairRecord2 readStringRecord(com.tf.drawing.filter.RecordHeader rh){
		PairRecord2 pair = new PairRecord2(rh);
		try {
			pair.index = readInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return pair;
	}
	/**
	 * A signed int followed by four unsigned bytes, stored as left, top, right, bottom, then mode.
	 */
	private ExtentRecord readExEmbed(com.tf.drawing.filter.RecordHeader rh){
		ExtentRecord eer = new ExtentRecord(rh);
		try {
			eer.left = readInt();
			eer.top = readUByte();
			eer.right = readUByte();
			eer.bottom = readUByte();
			eer.mode = readUByte();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return eer;
	}
	/**
	 * An unsigned id, four signed ints for position and size, then two signed shorts.
	 */
	private ExOleObjectRecord readExOleObject(com.tf.drawing.filter.RecordHeader rh){
		ExOleObjectRecord eor = new ExOleObjectRecord(rh);
		try {
			eor.id = readUInt();
			eor.left = readInt();
			eor.top = readInt();
			eor.width = readInt();
			eor.height = readInt();
			eor.depth = readShort();
			eor.zOrder = readShort();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return eor;
	}
	private OneIntRecord readSingleInt(com.tf.drawing.filter.RecordHeader rh){
		OneIntRecord sir = new OneIntRecord(rh);
		try {
			sir.value = readInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return sir;
	}
	/**
	 * The first int is the tag and the rest of the payload follows it: a length of 20 gives the
	 * tag plus 16 bytes. A length under 4 makes readBytes throw, which is logged, and setPayload
	 * is never called.
	 */
	private KeyedDataRecord readTaggedData(com.tf.drawing.filter.RecordHeader rh){
		KeyedDataRecord tdr = new KeyedDataRecord(rh);
		try {
			int tag = readInt();
			byte[] data = readBytes((int) tdr.getLength() - 4);
			tdr.setPayload(tag, data);
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return tdr;
	}
	/**
	 * Catches only IOException; the id is unsigned, and the width and height are unsigned shorts.
	 */
	private LongDimensionRecord readExMedia(com.tf.drawing.filter.RecordHeader rh){
		LongDimensionRecord emr = new LongDimensionRecord(rh);
		try {
			emr.id = readUInt();
			emr.width = readUShort();
			emr.height = readUShort();
		} catch (IOException ex) {
		    ShowLog.warn(ex);
		}
		return emr;
	}
	private IntegerPairRecord readValuePair(com.tf.drawing.filter.RecordHeader rh){
		IntegerPairRecord vpr = new IntegerPairRecord(rh);
		try {
			vpr.first = readInt();
			vpr.last = readInt();
		} catch (IOException ex) {
		    ShowLog.warn(ex);
		}
		return vpr;
	}
	/**
	 * Reads children until the counted bytes reach the container length. Three child types are
	 * parsed through readAnimRecord and stored in dedicated slots, and every other child goes
	 * through readRecord and is added as an ordinary child.
	 */
	private AnimationRecord readAnimationContainer(com.tf.drawing.filter.RecordHeader rh) throws IOException {
		AnimationRecord container = new AnimationRecord(rh);
		long read = 0L;
		while (read < container.getLength()) {
			com.tf.drawing.filter.RecordHeader childHeader = readHeader();
			// Each child header counts as 8 bytes on top of its own length. Example: with a
			// container length of 40 and child lengths 16 and 8, read is 24 after the first child
			// and 40 after the second, and the loop ends.
			read += 8L;
			int type = childHeader.getType();
			if (AttributeType.HASH_CODE.getValue() == type) {
				try {
					AnimSingleSet hashCode = (AnimSingleSet) readAnimRecord(childHeader);
					container.setAnimation(hashCode);
					read += hashCode.getLength();
					continue;
				} catch (Exception ex) {
				    ShowLog.warn(ex);
					// On a failed read or cast, adding the header's declared length still moves
					// the count forward, so the loop keeps advancing.
					read += childHeader.getLength();
					continue;
				}
			}
			if (AttributeType.TIME_NODE.getValue() == type) {
				try {
					AnimRootGroup timeNode = (AnimRootGroup) readAnimRecord(childHeader);
					container.setTiming(timeNode, false);
					read += timeNode.getLength();
					continue;
				} catch (Exception ex) {
				    ShowLog.warn(ex);
					read += childHeader.getLength();
					continue;
				}
			}
			if (AttributeType.BUILD_LIST.getValue() == type) {
				try {
					AnimMotionGroup buildList = (AnimMotionGroup) readAnimRecord(childHeader);
					container.setEffect(buildList);
					read += buildList.getLength();
					continue;
				} catch (Exception ex) {
				    ShowLog.warn(ex);
					read += childHeader.getLength();
					continue;
				}
			}
			// readRecord can lead back into this method when a child is itself an animation
			// container.
			com.tf.drawing.filter.FilterRecord child = readRecord(childHeader);
			read += child.getLength();
			container.addChild(child);
			((com.tf.drawing.filter.ContainerRecord) container).completeChildren();
		}
		return container;
	}
	/**
	 * Copies the version, instance, type and length into the RecordHeader type that
	 * RecordReader.readRecord takes, and reads from the same source stream.
	 */
	private Record readAnimRecord(com.tf.drawing.filter.RecordHeader rh) throws Exception {
		RecordHeader header = new RecordHeader(rh.getVersion(), rh.getInstance(), rh.getType(), rh.getLength());
		return RecordReader.readRecord(source, header);
	}
	/**
	 * Public reader: a signed count, five unsigned values, then signed flags.
	 */
	public BoundsRecord readUserEdit(com.tf.drawing.filter.RecordHeader rh){
		BoundsRecord uer = new BoundsRecord(rh);
		try {
			uer.count = readInt();
			uer.left = readUInt();
			uer.top = readUInt();
			uer.right = readUInt();
			uer.bottom = readUInt();
			uer.extra = readUInt();
			uer.flags = readInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return uer;
	}
	/**
	 * Public reader that keeps the payload as raw unsigned bytes, using the same stepwise growth
	 * as the other byte readers.
	 */
	public EmptyHeaderRecord readPersistDirectory(com.tf.drawing.filter.RecordHeader rh){
		EmptyHeaderRecord pdr = new EmptyHeaderRecord(rh);
		int length = (int) pdr.getLength();
		pdr.data = new int[initialCapacity(length)];
		try {
			for(int i = 0; i < length; i++){
				pdr.data = grow(pdr.data, i, length);
				pdr.data[i] = readUByte();
			}
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return pdr;
	}
	/**
	 * Public reader: unsigned id, signed signature, unsigned size, two unsigned shorts, two
	 * unsigned bytes and a signed short, in that order.
	 */
	public ExternalObjectRecord readCurrentUser(com.tf.drawing.filter.RecordHeader rh){
		ExternalObjectRecord cur = new ExternalObjectRecord(rh);
		try {
			cur.objectId = readUInt();
			cur.signature = readInt();
			cur.size = readUInt();
			cur.checksum = readUShort();
			cur.objectVersion = readUShort();
			cur.objectType = readUByte();
			cur.objectFlags = readUByte();
			cur.reserved = readShort();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return cur;
	}
	/**
	 * Unlike most readers here, it lets IOException pass straight to readRecord's caller.
	 */
	private IntRecord readSoundCollection(com.tf.drawing.filter.RecordHeader rh) throws IOException {
		IntRecord scr = new IntRecord(rh);
		scr.count = readInt();
		return scr;
	}
	private BinaryDataRecord readSoundData(com.tf.drawing.filter.RecordHeader rh) throws IOException {
		BinaryDataRecord sdr = new BinaryDataRecord(rh);
		// A header length that becomes negative after the int cast makes readBytes throw.
		sdr.data = readBytes((int) sdr.getLength());
		return sdr;
	}

	/**
	 * The largest allocation made before any data is read: elements for the grown arrays, bytes
	 * for readBytes.
	 */
	private static final int BUFFER_SIZE = 4096;

	private static int initialCapacity(int length) {
		// Clamps to the range 0 to 4096: -5 gives 0, 100 gives 100, and 100000 gives 4096.
		return Math.max(0, Math.min(length, BUFFER_SIZE));
	}

	private static int newCapacity(int index, int current, int length) {
		// Doubles the current capacity, takes at least index + 1, and never exceeds length; the
		// long arithmetic keeps the doubling from overflowing int. Example with length 10000: 4096
		// becomes 8192, then 10000.
		return (int) Math.min(length, Math.max(index + 1L, 2L * current));
	}

	/**
	 * Returns the same array while index fits; otherwise returns a larger copy that keeps the
	 * elements already read. Callers must store the result before writing at index.
	 */
	private static int[] grow(int[] a, int index, int length) {
		return index < a.length ? a : Arrays.copyOf(a, newCapacity(index, a.length, length));
	}

	private static char[] grow(char[] a, int index, int length) {
		return index < a.length ? a : Arrays.copyOf(a, newCapacity(index, a.length, length));
	}

	/**
	 * Generic version of the same step, used for the boxed Integer array in readIntegerArray.
	 */
	private static <T> T[] grow(T[] a, int index, int length) {
		return index < a.length ? a : Arrays.copyOf(a, newCapacity(index, a.length, length));
	}

	/**
	 * Reads in chunks of at most 4096 bytes and concatenates them. A length of 5000 reads 4096 and
	 * then 904, and a length of 0 returns an empty array without reading.
	 */
	private byte[] readBytes(int length) throws IOException {
		if (length < 0) {
			throw new IOException("Invalid record length: " + length);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream(initialCapacity(length));
		byte[] chunk = new byte[initialCapacity(length)];
		// remaining drops by the current chunk length, which may already have been replaced by the
		// shorter final chunk.
		for (int remaining = length; remaining > 0; remaining -= chunk.length) {
			if (remaining < chunk.length) {
				chunk = new byte[remaining];
			}
			readFully(chunk);
			out.write(chunk, 0, chunk.length);
		}
		return out.toByteArray();
	}

	/**
	 * Maps the header type value to a reader or a record constructor. The readers for 61446 to
	 * 61730 are not defined in this class. Unlisted types become a ContainerRecord if the header
	 * says container, and go to readGenericRecord otherwise.
	 */
	protected com.tf.drawing.filter.FilterRecord readRecord(com.tf.drawing.filter.RecordHeader rh) throws IOException {
		Object record;
		switch (rh.getType()) {
			case 1000:
				record = new SlideShapeRecord(rh);
				break;
			case 1001:
				record = readSlideHeader(rh);
				break;
			case 1006:
				record = new IndexContainer(rh);
				break;
			case 1007:
				record = readSlideAtom(rh);
				break;
			case 1009:
				record = readNotesAtom(rh);
				break;
			case 1011:
				record = readTimestampAnchor(rh);
				break;
			case 1015:
				record = readShortsRecord(rh);
				break;
			case 1016:
				record = new ColorSchemeContainer(rh);
				break;
			case 1017:
				record = readSlideShowSlideInfo(rh);
				break;
			case 1019:
				record = readGuide(rh);
				break;
			case 1021:
				record = readViewInfo(rh);
				break;
			case 1022:
				record = readSlideViewInfo(rh);
				break;
			case 1025:
				record = readSlideShowDocInfo(rh);
				break;
			case 1033:
				record = new ChildListRecord(rh);
				break;
			case 1034:
				record = readStringRecord(rh);
				break;
			case 1038:
			case 1039:
			case 1063:
			case 1064:
				record = readGenericRecord(rh);
				break;
			case 1042:
				record = readIntegerArray(rh);
				break;
			case 2005:
				record = new FontNameTable(rh);
				break;
			case 2021:
				record = readSoundCollection(rh);
				break;
			case 2022:
				record = new com.tf.drawing.filter.ContainerRecord(rh);
				break;
			case 2023:
				record = readSoundData(rh);
				break;
			case 2032:
				record = readSchemeColors(rh);
				break;
			case 2041:
				record = readPicture(rh);
				break;
			case 3009:
				record = readSingleInt(rh);
				break;
			case 3011:
				record = readSingleKey(rh);
				break;
			case 3998:
				record = readOutlineTextRef(rh);
				break;
			case 3999:
				record = readTextHeader(rh);
				break;
			case 4000:
				record = readTextChars(rh);
				break;
			case 4001:
				record = readStyleTextProps(rh);
				break;
			case 4002:
				record = readMasterTextProps(rh);
				break;
			case 4003:
			case 4004:
			case 4005:
				record = readTextMasterStyle(rh);
				break;
			case 4008:
				record = readTextBytes(rh);
				break;
			case 4012:
				record = readByteList(rh);
				break;
			case 4013:
				record = readByteTable(rh);
				break;
			case 4015:
				record = readIntPair(rh);
				break;
			case 4023:
				record = readCodeString(rh);
				break;
			case 4026:
				record = readSmartText(rh);
				break;
			case 4035:
				record = readExOleObject(rh);
				break;
			case 4045:
				record = readExEmbed(rh);
				break;
			case 4051:
				record = readIntValue(rh);
				break;
			case 4056:
				record = readSlideNumberField(rh);
				break;
			case 4058:
				record = readShortPair(rh);
				break;
			case 4063:
				record = readTextRange(rh);
				break;
			case 4080:
				record = new RecordGroupList(rh);
				break;
			case 4081:
				record = readAnimationInfo(rh);
				break;
			case 4083:
				record = readInteractiveInfo(rh);
				break;
			case 4085:
				record = readUserEdit(rh);
				break;
			case 4086:
				record = readCurrentUser(rh);
				break;
			case 4087:
				record = readDateTimeField(rh);
				break;
			case 4088:
				record = readGenericDateField(rh);
				break;
			case 4089:
				record = readHeaderField(rh);
				break;
			case 4090:
				record = readFooterField(rh);
				break;
			case 4100:
				record = readExMedia(rh);
				break;
			case 4113:
				record = readTaggedData(rh);
				break;
			case 4115:
				record = readValuePair(rh);
				break;
			case 4120:
				record = readUIntValue(rh);
				break;
			case 5000:
				record = new com.tf.drawing.filter.ContainerRecord(rh);
				break;
			case 5002:
				record = new DocumentVersionContainer(rh);
				break;
			case 5003:
				// Returns at once because readAnimationContainer has already consumed its own
				// children, so the shared child-reading step below must not run for it.
				return readAnimationContainer(rh);
			case 6002:
				record = readPersistDirectory(rh);
				break;
			case 12001:
				record = readImageData(rh);
				break;
			case 61446:
				record = readDrawingGroup(rh);
				break;
			case 61447:
				record = readBlipStoreEntry(rh);
				break;
			case 61448:
				record = readDrawing(rh);
				break;
			case 61449:
				record = readGroupShape(rh);
				break;
			case 61450:
				record = readShape(rh);
				break;
			case 61451:
				record = readShapeOptions(rh);
				break;
			case 61453:
				record = new RecordContainer(rh);
				break;
			case 61455:
				record = readChildAnchor(rh);
				break;
			case 61456:
				record = readClientAnchor(rh);
				break;
			case 61457:
				record = new SlideShowContainer(rh);
				break;
			case 61458:
				record = readConnectorRule(rh);
				break;
			case 61726:
				record = readSplitMenuColors(rh);
				break;
			case 61730:
				record = readTertiaryOptions(rh);
				break;
			default:
				if (rh.isContainer()) {
					record = new com.tf.drawing.filter.ContainerRecord(rh);
					break;
				}
				record = readGenericRecord(rh);
				break;
		}
		// Every record that is a ContainerRecord, including any record class above that extends
		// it, has its children read from the stream right after its header and is then completed.
		if (record instanceof com.tf.drawing.filter.ContainerRecord) {
			readChildren((com.tf.drawing.filter.ContainerRecord) record);
			((com.tf.drawing.filter.ContainerRecord) record).completeChildren();
		}
		return (com.tf.drawing.filter.FilterRecord) record;
	}

}

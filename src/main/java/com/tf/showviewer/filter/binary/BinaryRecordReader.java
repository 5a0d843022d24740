package com.tf.showviewer.filter.binary;

import com.tf.showviewer.ShowLog;
import com.tf.showviewer.filter.binary.record.AnchorRecord;
import com.tf.showviewer.filter.binary.record.AnimationContainer;
import com.tf.showviewer.filter.binary.record.AnimationInfoRecord;
import com.tf.showviewer.filter.binary.record.ByteListRecord;
import com.tf.showviewer.filter.binary.record.ByteTableRecord;
import com.tf.showviewer.filter.binary.record.ClientDataRecord;
import com.tf.showviewer.filter.binary.record.ClientTextboxRecord;
import com.tf.showviewer.filter.binary.record.ColorSchemeRecord;
import com.tf.showviewer.filter.binary.record.CurrentUserRecord;
import com.tf.showviewer.filter.binary.record.DateTimeFieldRecord;
import com.tf.showviewer.filter.binary.record.DocumentRecord;
import com.tf.showviewer.filter.binary.record.ExEmbedRecord;
import com.tf.showviewer.filter.binary.record.ExMediaRecord;
import com.tf.showviewer.filter.binary.record.ExObjListRecord;
import com.tf.showviewer.filter.binary.record.ExOleObjectRecord;
import com.tf.showviewer.filter.binary.record.FontCollectionRecord;
import com.tf.showviewer.filter.binary.record.FooterFieldRecord;
import com.tf.showviewer.filter.binary.record.GenericDateFieldRecord;
import com.tf.showviewer.filter.binary.record.GuideRecord;
import com.tf.showviewer.filter.binary.record.HeaderFieldRecord;
import com.tf.showviewer.filter.binary.record.ImageDataRecord;
import com.tf.showviewer.filter.binary.record.IndexRecord;
import com.tf.showviewer.filter.binary.record.IntPairRecord;
import com.tf.showviewer.filter.binary.record.IntValueRecord;
import com.tf.showviewer.filter.binary.record.IntegerArrayRecord;
import com.tf.showviewer.filter.binary.record.InteractiveInfoRecord;
import com.tf.showviewer.filter.binary.record.MainMasterRecord;
import com.tf.showviewer.filter.binary.record.MasterTextPropRecord;
import com.tf.showviewer.filter.binary.record.NotesAtomRecord;
import com.tf.showviewer.filter.binary.record.OutlineTextRefRecord;
import com.tf.showviewer.filter.binary.record.PairRecord;
import com.tf.showviewer.filter.binary.record.PairRecord2;
import com.tf.showviewer.filter.binary.record.PersistDirectoryRecord;
import com.tf.showviewer.filter.binary.record.PictureRecord;
import com.tf.showviewer.filter.binary.record.PointRecord;
import com.tf.showviewer.filter.binary.record.ProgBinaryTagRecord;
import com.tf.showviewer.filter.binary.record.ShortArrayRecord;
import com.tf.showviewer.filter.binary.record.ShortPairRecord;
import com.tf.showviewer.filter.binary.record.SingleIntRecord;
import com.tf.showviewer.filter.binary.record.SlideAtomRecord;
import com.tf.showviewer.filter.binary.record.SlideListWithTextRecord;
import com.tf.showviewer.filter.binary.record.SlideNumberFieldRecord;
import com.tf.showviewer.filter.binary.record.SlideRecord;
import com.tf.showviewer.filter.binary.record.SlideShowDocInfoRecord;
import com.tf.showviewer.filter.binary.record.SlideShowSlideInfoRecord;
import com.tf.showviewer.filter.binary.record.SlideViewInfoRecord;
import com.tf.showviewer.filter.binary.record.SoundCollectionRecord;
import com.tf.showviewer.filter.binary.record.SoundDataRecord;
import com.tf.showviewer.filter.binary.record.StringRecord;
import com.tf.showviewer.filter.binary.record.StringRecord2;
import com.tf.showviewer.filter.binary.record.StyleTextPropRecord;
import com.tf.showviewer.filter.binary.record.TaggedDataRecord;
import com.tf.showviewer.filter.binary.record.TextBoxRecord;
import com.tf.showviewer.filter.binary.record.TextBytesRecord;
import com.tf.showviewer.filter.binary.record.TextCharsRecord;
import com.tf.showviewer.filter.binary.record.TextHeaderRecord;
import com.tf.showviewer.filter.binary.record.TextMasterStyleRecord;
import com.tf.showviewer.filter.binary.record.TextRangeRecord;
import com.tf.showviewer.filter.binary.record.UIntValueRecord;
import com.tf.showviewer.filter.binary.record.UserEditRecord;
import com.tf.showviewer.filter.binary.record.ValuePairRecord;
import com.tf.showviewer.filter.binary.record.ViewInfoRecord;
import com.tf.showviewer.filter.binary.record.ViewRecord;
import com.tf.showviewer.filter.binary.record.anim.BuildListContainer;
import com.tf.showviewer.filter.binary.record.anim.HashCodeRecord;
import com.tf.showviewer.filter.binary.record.anim.TimeNodeContainer;
import com.tf.showviewer.filter.util.ColorUtils;
import com.tf.showviewer.filter.util.DocumentFilter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.Arrays;

public class BinaryRecordReader extends com.tf.showviewer.filter.binary.RecordReader implements DocumentFilter{

	public BinaryRecordReader(InputStream in) {
		super(in);
	}
	
	/**
	 * Reads the fields in fixed order. Point and size reads log their own failures, and a later
	 * failure leaves the remaining fields at their defaults.
	 */
	private TextBoxRecord readSlideHeader(com.tf.showviewer.filter.binary.RecordHeader rh){
		TextBoxRecord tb = new TextBoxRecord(rh);
		tb.origin = readPoint();
		tb.extent = readPoint();
		
		tb.bounds = readSize();
		// The record is returned even when the data is short, so the caller always gets an object
		// back.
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
	
	private StringRecord2 readCodeString(com.tf.showviewer.filter.binary.RecordHeader rh){
		StringRecord2 sr2 = new StringRecord2(rh);
		try {
			
			StringWriter strb = new StringWriter();
			// Every byte is kept in codes, while only the part before the terminator becomes text.
			int length = (int)sr2.getLength();
			sr2.codes = new int[initialCapacity(length)];
			for (int i = 0; i < length; i++) {
				sr2.codes = grow(sr2.codes, i, length);
				sr2.codes[i] = readUByte();
			}
			// If no zero pair is found, order stays 0 and text comes out empty, not the whole
			// buffer.
			int order = 0;
			// Characters are two bytes each, so an odd trailing byte is never decoded.
			int pairs = (int)sr2.getLength() / 2;
			// the text ends at the first pair of zero bytes
			for (int i = 0; i < pairs; i++) {
				if (sr2.codes[i * 2] == 0 && sr2.codes[(i * 2) + 1] == 0) {
					order = i;
					break;
				}
			}
			for(int i = 0; i < order; i++) {
				strb.write(com.tf.drawing.filter.CharCodec.decode(sr2.codes[i * 2],sr2.codes[i * 2 + 1]));
			}
			sr2.text = strb.toString();
			return sr2;
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return sr2;
	}
	
	private ViewInfoRecord readViewInfo(com.tf.showviewer.filter.binary.RecordHeader rh){
		ViewInfoRecord vir = new ViewInfoRecord(rh);
		vir.currentScale = readInsets();
		vir.previousScale = readInsets();
		vir.viewSize = readPoint();
		vir.viewOrigin = readPoint();
		try {
			vir.zoomToFit = readUByte();
			vir.draftMode = readUByte();
			vir.reserved = readUShort();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return vir;
	}
	
	private GuideRecord readGuide(com.tf.showviewer.filter.binary.RecordHeader rh){
		GuideRecord gr = new GuideRecord(rh);
		try {
			gr.type = readInt();
			gr.position = readInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return gr;
	}
	
	private UIntValueRecord readUIntValue(com.tf.showviewer.filter.binary.RecordHeader rh){
		UIntValueRecord uvr = new UIntValueRecord(rh);
		try {
			uvr.value = readUInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return uvr;
	}
	
	private SlideViewInfoRecord readSlideViewInfo(com.tf.showviewer.filter.binary.RecordHeader rh){
		SlideViewInfoRecord svr = new SlideViewInfoRecord(rh);
		try {
			svr.showGuides = readUByte();
			svr.snapToGrid = readUByte();
			svr.snapToShape = readUByte();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return svr;
	}
	
	private PairRecord readPoint(){
		PairRecord p = new PairRecord();
		try {
			p.x = readInt();
			p.y = readInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return p;
	}

	private PointRecord readSize(){
		PointRecord p = new PointRecord();
		try {
			p.width = readInt();
			p.height = readInt();

		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return p;
	}
	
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
	
	private StringRecord readSmartText(com.tf.showviewer.filter.binary.RecordHeader rh){
		StringRecord sr = new StringRecord(rh);
		try {

			// Two bytes per UTF-16 unit. An odd final byte is not read.
			int length = (int) sr.getLength() / 2;
			char[] c = new char[initialCapacity(length)];
			for(int i = 0; i < length; i++){
				c = grow(c, i, length);
				c[i] = (char) readUShort();
			}
			// If reading stops early, the buffer may hold unfilled trailing characters, and these
			// are not trimmed.
			sr.text = new String(c);
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return sr;
	}
	
	private ImageDataRecord readImageData(com.tf.showviewer.filter.binary.RecordHeader rh){
		ImageDataRecord idr = new ImageDataRecord(rh);
		try {
			idr.x = readInt();
			idr.y = readUShort();
			idr.width = readUShort();
			idr.height = readUShort();
			idr.style = readUShort();
			// The reserved array's preset length decides how many bytes are skipped here.
			readFully(idr.reserved);
			idr.extraA = readInt();
			idr.extraB = readInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return idr;
	}
	private IntegerArrayRecord readIntegerArray(com.tf.showviewer.filter.binary.RecordHeader rh){
		IntegerArrayRecord iar = new IntegerArrayRecord(rh);
		int c = (int)rh.getLength();
		
		int count = c / 4;
		// Each item is four bytes. Any remainder of the length below 4 is not read.
		iar.items = new Integer[initialCapacity(count)];
		for(int i = 0; i < count; i++) {
			// A failed item read is logged and the loop goes on, so that slot stays null or
			// unallocated.
			try {
				Long value = readUInt();
				iar.items = grow(iar.items, i, count);
				iar.items[i] = value.intValue();
			} catch (IOException ex) {
			    ShowLog.warn(ex);
			}
		}
		return iar;
	}
	private SlideAtomRecord readSlideAtom(com.tf.showviewer.filter.binary.RecordHeader rh){
		SlideAtomRecord sar = new SlideAtomRecord(rh);
		// Eight placeholder slots, each stored from one unsigned byte.
		sar.placeholders = new short[8];
		
		try {
			sar.layout = readInt();

			for(int i = 0 ; i < 8; i++){
				sar.placeholders[i] = (short) readUByte();
			}
			sar.masterId = readInt();
			sar.notesId = readInt();
			sar.flags = readInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return sar;
	}
	private AnchorRecord readTimestampAnchor(com.tf.showviewer.filter.binary.RecordHeader rh){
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
	private ShortArrayRecord readShortsRecord(com.tf.showviewer.filter.binary.RecordHeader rh){
		ShortArrayRecord tsr = new ShortArrayRecord(rh);
		// A count followed by a fixed block of eight unsigned bytes.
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
	private ColorSchemeRecord readSchemeColors(com.tf.showviewer.filter.binary.RecordHeader rh){
		ColorSchemeRecord csr = new ColorSchemeRecord(rh);

		try {
			// The scheme holds exactly eight colors read as unsigned 32-bit values.
			for(int i = 0 ; i < 8; i++){
				csr.setColor(i, readUInt());
			}
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return csr;
	}
	private TextHeaderRecord readTextHeader(com.tf.showviewer.filter.binary.RecordHeader rh){
		TextHeaderRecord thr = new TextHeaderRecord(rh);
		try {
			thr.textType = readInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return thr;
	}
	private TextBytesRecord readTextBytes(com.tf.showviewer.filter.binary.RecordHeader rh){
		TextBytesRecord tbr = new TextBytesRecord(rh);
		// One byte per character. The loop for this eight-bit text keeps only values below 256, so
		// the typographic quote tests can never match here.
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
	private TextCharsRecord readTextChars(com.tf.showviewer.filter.binary.RecordHeader rh){
		TextCharsRecord tcr = new TextCharsRecord(rh);
		// The UTF-16 version applies the same newline and quote normalization as the byte text.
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
	private StyleTextPropRecord readStyleTextProps(com.tf.showviewer.filter.binary.RecordHeader rh){
		StyleTextPropRecord stp = new StyleTextPropRecord(rh);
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
	private OutlineTextRefRecord readOutlineTextRef(com.tf.showviewer.filter.binary.RecordHeader rh){
		OutlineTextRefRecord otr = new OutlineTextRefRecord(rh);
		try {
			otr.index = readInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return otr;
	}
	private MasterTextPropRecord readMasterTextProps(com.tf.showviewer.filter.binary.RecordHeader rh){
		MasterTextPropRecord mtp = new MasterTextPropRecord(rh);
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
	private TextMasterStyleRecord readTextMasterStyle(com.tf.showviewer.filter.binary.RecordHeader rh){
		TextMasterStyleRecord tms = new TextMasterStyleRecord(rh);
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
	private ByteTableRecord readByteTable(com.tf.showviewer.filter.binary.RecordHeader rh){
		ByteTableRecord btr = new ByteTableRecord(rh);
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
	private ShortPairRecord readShortPair(com.tf.showviewer.filter.binary.RecordHeader rh){
		ShortPairRecord spr = new ShortPairRecord(rh);
		try {
			spr.setValues(readShort(), readShort());
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return spr;
	}
	private HeaderFieldRecord readHeaderField(com.tf.showviewer.filter.binary.RecordHeader rh){
		HeaderFieldRecord hfr = new HeaderFieldRecord(rh);
		try {
			hfr.setPosition(readInt());
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return hfr;
	}
	private FooterFieldRecord readFooterField(com.tf.showviewer.filter.binary.RecordHeader rh){
		FooterFieldRecord ffr = new FooterFieldRecord(rh);
		try {
			ffr.setPosition(readInt());
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return ffr;
	}
	private GenericDateFieldRecord readGenericDateField(com.tf.showviewer.filter.binary.RecordHeader rh){
		GenericDateFieldRecord gdr = new GenericDateFieldRecord(rh);
		try {
			gdr.setPosition(readInt());
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return gdr;
	}
	private SlideNumberFieldRecord readSlideNumberField(com.tf.showviewer.filter.binary.RecordHeader rh){
		SlideNumberFieldRecord snr = new SlideNumberFieldRecord(rh);
		try {
			snr.setPosition(readInt());
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return snr;
	}
	private DateTimeFieldRecord readDateTimeField(com.tf.showviewer.filter.binary.RecordHeader rh){
		DateTimeFieldRecord dtr = new DateTimeFieldRecord(rh);
		try {
			dtr.setPosition(readInt());
			// Only the low byte of the stored integer is kept as the index.
			dtr.setIndex(readInt() & 0xff);
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return dtr;
	}
	private SlideShowDocInfoRecord readSlideShowDocInfo(com.tf.showviewer.filter.binary.RecordHeader rh){
		SlideShowDocInfoRecord sdi = new SlideShowDocInfoRecord(rh);
		try {
			sdi.penColor = ColorUtils.toColor(readUInt());
			sdi.restartTime = readInt();
			sdi.startSlide = readShort();
			sdi.endSlide = readShort();
			// The named show is a fixed field of 32 UTF-16 units. Trailing zero characters are
			// kept in the string as they are.
			StringBuffer name = new StringBuffer(16);
			for(int i = 0; i < 32; i++){
				name.append((char) readUShort());
			}
			sdi.namedShow = name.toString();
			sdi.flags = readUShort();
			sdi.reserved = readUShort();
			// Marks the record as loaded only when every field above was read without error.
			sdi.setLoaded(true);
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return sdi;
	}
	private SlideShowSlideInfoRecord readSlideShowSlideInfo(com.tf.showviewer.filter.binary.RecordHeader rh){
		SlideShowSlideInfoRecord ssi = new SlideShowSlideInfoRecord(rh);
		try {
			// Arguments are evaluated left to right, so they follow the on-disk field order.
			ssi.set(readInt(), readInt(), readUByte(), readUByte(), readUByte(), readUByte(), readUByte(), readUByte(), readUByte(), readUByte());
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return ssi;
	}
	private AnimationInfoRecord readAnimationInfo(com.tf.showviewer.filter.binary.RecordHeader rh){
		AnimationInfoRecord air = new AnimationInfoRecord(rh);
		try {
			// The field order here must match the on-disk layout, since Java evaluates the
			// arguments left to right.
			air.set(readUInt(), readUInt(), readUInt(), readInt(), readUShort(), readUShort(), readUByte(), readUByte(), readUByte(), readUByte(), readUByte(), readUByte(), readUShort());
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return air;
	}
	private IndexRecord readSingleKey(com.tf.showviewer.filter.binary.RecordHeader rh){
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
	private InteractiveInfoRecord readInteractiveInfo(com.tf.showviewer.filter.binary.RecordHeader rh){
		InteractiveInfoRecord iir = new InteractiveInfoRecord(rh);
		try {
			iir.set(readInt(), readInt(), readUByte(), readUByte(), readUByte(), readUByte(), readUByte(), readUByte(), readUByte(), readUByte());
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return iir;
	}
	private TextRangeRecord readTextRange(com.tf.showviewer.filter.binary.RecordHeader rh){
		TextRangeRecord trr = new TextRangeRecord(rh);
		try {
			trr.start = readInt();
			trr.end = readInt();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return trr;
	}
	private NotesAtomRecord readNotesAtom(com.tf.showviewer.filter.binary.RecordHeader rh){
		NotesAtomRecord nar = new NotesAtomRecord(rh);
		try {
			nar.set(readInt(), readShort(), readShort());
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return nar;
	}
	private IntPairRecord readIntPair(com.tf.showviewer.filter.binary.RecordHeader rh){
		IntPairRecord ipr = new IntPairRecord(rh);
		try {
			ipr.first = readInt();
			ipr.second = readInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return ipr;
	}
	private PictureRecord readPicture(com.tf.showviewer.filter.binary.RecordHeader rh){
		PictureRecord pr = new PictureRecord(rh);
		try {
			pr.blipType = readUByte();
			pr.flags = readUByte();
			// A record of exactly 4 bytes holds only the blip type and flags, with no embedded
			// blip header to follow.
			if (rh.getLength() != 4L) {
				// Types 2, 3 and 4 are read as metafile blips. All other types are read as bitmap
				// blips.
				switch (pr.blipType) {
					case 2:
					case 3:
					case 4:
						pr.setBlip(readMetafileBlip(readHeader()));
						break;
					default:
						pr.setBlip(readBitmapBlip(readHeader()));
						break;
				}
			}
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return pr;
	}
	private ByteListRecord readByteList(com.tf.showviewer.filter.binary.RecordHeader rh){
		ByteListRecord blr = new ByteListRecord(rh);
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
	private IntValueRecord readIntValue(com.tf.showviewer.filter.binary.RecordHeader rh){
		IntValueRecord ivr = new IntValueRecord(rh);
		try {
			ivr.value = readInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return ivr;
	}
	private PairRecord2 readStringRecord(com.tf.showviewer.filter.binary.RecordHeader rh){
		PairRecord2 pair = new PairRecord2(rh);
		try {
			pair.index = readInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return pair;
	}
	private ExEmbedRecord readExEmbed(com.tf.showviewer.filter.binary.RecordHeader rh){
		ExEmbedRecord eer = new ExEmbedRecord(rh);
		try {
			eer.followColorScheme = readInt();
			eer.cantLockServer = readUByte();
			eer.noSizeToServer = readUByte();
			eer.isTable = readUByte();
			eer.reserved = readUByte();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return eer;
	}
	private ExOleObjectRecord readExOleObject(com.tf.showviewer.filter.binary.RecordHeader rh){
		ExOleObjectRecord eor = new ExOleObjectRecord(rh);
		try {
			eor.drawAspect = readUInt();
			eor.type = readInt();
			eor.objectId = readInt();
			eor.subType = readInt();
			eor.persistId = readInt();
			eor.unusedLow = readShort();
			eor.unusedHigh = readShort();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return eor;
	}
	private SingleIntRecord readSingleInt(com.tf.showviewer.filter.binary.RecordHeader rh){
		SingleIntRecord sir = new SingleIntRecord(rh);
		try {
			sir.value = readInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return sir;
	}
	private TaggedDataRecord readTaggedData(com.tf.showviewer.filter.binary.RecordHeader rh){
		TaggedDataRecord tdr = new TaggedDataRecord(rh);
		try {
			int tag = readInt();
			// The tag has already used 4 bytes of the record, so a record shorter than 4 bytes
			// gives a negative count, which readBytes rejects.
			byte[] data = readBytes((int) tdr.getLength() - 4);
			tdr.set(tag, data);
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return tdr;
	}
	private ExMediaRecord readExMedia(com.tf.showviewer.filter.binary.RecordHeader rh){
		ExMediaRecord emr = new ExMediaRecord(rh);
		try {
			emr.objectId = readUInt();
			emr.flags = readUShort();
			emr.reserved = readUShort();
		} catch (IOException ex) {
		    ShowLog.warn(ex);
		}
		return emr;
	}
	private ValuePairRecord readValuePair(com.tf.showviewer.filter.binary.RecordHeader rh){
		ValuePairRecord vpr = new ValuePairRecord(rh);
		try {
			vpr.first = readInt();
			vpr.second = readInt();
		} catch (IOException ex) {
		    ShowLog.warn(ex);
		}
		return vpr;
	}
	/**
	 * Walks the container's children until the bytes counted reach the container length. Each
	 * child adds 8 for its header plus its data length.
	 */
	private AnimationContainer readAnimationContainer(com.tf.showviewer.filter.binary.RecordHeader rh) throws IOException {
		AnimationContainer container = new AnimationContainer(rh);
		long read = 0L;
		while (read < container.getLength()) {
			com.tf.showviewer.filter.binary.RecordHeader childHeader = readHeader();
			read += 8L;
			int type = childHeader.getType();
			// Hash code, time node and build list children go through the animation record
			// factory. Every other child goes through readRecord.
			if (AnimRecordType.HASH_CODE.getValue() == type) {
				try {
					HashCodeRecord hashCode = (HashCodeRecord) readAnimRecord(childHeader);
					container.setHashCode(hashCode);
					read += hashCode.getDataLength();
					continue;
				} catch (Exception ex) {
				    ShowLog.warn(ex);
					continue;
				}
			}
			if (AnimRecordType.TIME_NODE.getValue() == type) {
				try {
					TimeNodeContainer timeNode = (TimeNodeContainer) readAnimRecord(childHeader);
					container.addTimeNode(timeNode, false);
					read += timeNode.getDataLength();
					continue;
				} catch (Exception ex) {
				    ShowLog.warn(ex);
					continue;
				}
			}
			if (AnimRecordType.BUILD_LIST.getValue() == type) {
				try {
					BuildListContainer buildList = (BuildListContainer) readAnimRecord(childHeader);
					container.setBuildList(buildList);
					read += buildList.getDataLength();
					continue;
				} catch (Exception ex) {
				    ShowLog.warn(ex);
					continue;
				}
			}
			// Any other child type is read as a normal record and counted by its declared length.
			com.tf.showviewer.filter.binary.Record child = readRecord(childHeader);
			read += child.getLength();
			container.addChild(child);
			((com.tf.drawing.filter.ContainerRecord) container).completeChildren();
		}
		return container;
	}
	/**
	 * Rewraps the header in the animation header type and reads from the shared source stream,
	 * which stays in step with this reader's position.
	 */
	private AnimRecord readAnimRecord(com.tf.showviewer.filter.binary.RecordHeader rh) throws Exception {
		AnimRecordHeader header = new AnimRecordHeader(rh.getVersion(), rh.getInstance(), rh.getType(), rh.getLength());
		return AnimRecordFactory.create(source, header);
	}
	public UserEditRecord readUserEdit(com.tf.showviewer.filter.binary.RecordHeader rh){
		UserEditRecord uer = new UserEditRecord(rh);
		try {
			uer.lastSlideId = readInt();
			uer.version = readUInt();
			uer.offsetLastEdit = readUInt();
			uer.offsetPersistDirectory = readUInt();
			uer.docPersistId = readUInt();
			uer.persistIdSeed = readUInt();
			uer.lastView = readInt();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return uer;
	}
	public PersistDirectoryRecord readPersistDirectory(com.tf.showviewer.filter.binary.RecordHeader rh){
		PersistDirectoryRecord pdr = new PersistDirectoryRecord(rh);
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
	public CurrentUserRecord readCurrentUser(com.tf.showviewer.filter.binary.RecordHeader rh){
		CurrentUserRecord cur = new CurrentUserRecord(rh);
		try {
			cur.size = readUInt();
			cur.headerToken = readInt();
			cur.offsetToCurrentEdit = readUInt();
			cur.userNameLength = readUShort();
			cur.docFileVersion = readUShort();
			cur.majorVersion = readUByte();
			cur.minorVersion = readUByte();
			cur.reserved = readShort();
		} catch (Exception ex) {
		    ShowLog.warn(ex);
		}
		return cur;
	}
	private SoundCollectionRecord readSoundCollection(com.tf.showviewer.filter.binary.RecordHeader rh) throws IOException {
		SoundCollectionRecord scr = new SoundCollectionRecord(rh);
		scr.idSeed = readInt();
		return scr;
	}
	private SoundDataRecord readSoundData(com.tf.showviewer.filter.binary.RecordHeader rh) throws IOException {
		SoundDataRecord sdr = new SoundDataRecord(rh);
		sdr.data = readBytes((int) sdr.getLength());
		return sdr;
	}

	private static final int BUFFER_SIZE = 4096;

	/**
	 * Caps the first allocation at BUFFER_SIZE so a huge or corrupt record length cannot force a
	 * large array before any data is read. A negative length gives 0, which makes the loops that
	 * use it read nothing.
	 */
	private static int initialCapacity(int length) {
		return Math.max(0, Math.min(length, BUFFER_SIZE));
	}

	/**
	 * Doubles the current size but never passes the declared length, and always reaches at least
	 * index + 1. Long arithmetic keeps 2 * current from overflowing int. For example, index 4096,
	 * current 4096 and length 10000 give 8192; the next growth gives 10000.
	 */
	private static int newCapacity(int index, int current, int length) {
		return (int) Math.min(length, Math.max(index + 1L, 2L * current));
	}

	/**
	 * Returns the same array while index still fits, otherwise a larger copy. Callers must store
	 * the result back before writing element index.
	 */
	private static int[] grow(int[] a, int index, int length) {
		return index < a.length ? a : Arrays.copyOf(a, newCapacity(index, a.length, length));
	}

	private static char[] grow(char[] a, int index, int length) {
		return index < a.length ? a : Arrays.copyOf(a, newCapacity(index, a.length, length));
	}

	private static <T> T[] grow(T[] a, int index, int length) {
		return index < a.length ? a : Arrays.copyOf(a, newCapacity(index, a.length, length));
	}

	/**
	 * A negative length, as from a record length smaller than the bytes already consumed, is
	 * rejected with an IOException instead of reading nothing.
	 */
	private byte[] readBytes(int length) throws IOException {
		// Negative lengths would otherwise skip the loop silently and leave the stream out of
		// step.
		if (length < 0) {
			throw new IOException("Invalid record length: " + length);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream(initialCapacity(length));
		byte[] chunk = new byte[initialCapacity(length)];
		// Reads in chunks of at most BUFFER_SIZE bytes and shrinks the last chunk to the
		// remainder, so memory grows only as data actually arrives rather than being sized up
		// front from a declared length. For example, 10000 bytes are read as 4096, 4096 and 1808.
		for (int remaining = length; remaining > 0; remaining -= chunk.length) {
			if (remaining < chunk.length) {
				chunk = new byte[remaining];
			}
			readFully(chunk);
			out.write(chunk, 0, chunk.length);
		}
		return out.toByteArray();
	}

	protected com.tf.showviewer.filter.binary.Record readRecord(com.tf.showviewer.filter.binary.RecordHeader rh) throws IOException {
		Object record;
		switch (rh.getType()) {
			case 1000:
				record = new DocumentRecord(rh);
				break;
			case 1001:
				record = readSlideHeader(rh);
				break;
			case 1006:
				record = new SlideRecord(rh);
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
				record = new MainMasterRecord(rh);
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
				record = new ExObjListRecord(rh);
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
				record = new FontCollectionRecord(rh);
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
				record = new SlideListWithTextRecord(rh);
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
				record = new ProgBinaryTagRecord(rh);
				break;
			case 5003:
				// Returns directly because readAnimationContainer has already consumed all its
				// children, so the generic readChildren pass below must not run a second time.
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
				record = new ClientTextboxRecord(rh);
				break;
			case 61455:
				record = readChildAnchor(rh);
				break;
			case 61456:
				record = readClientAnchor(rh);
				break;
			case 61457:
				record = new ClientDataRecord(rh);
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
				// Unknown container types keep their children, read below. Unknown atoms are kept
				// as generic records.
				if (rh.isContainer()) {
					record = new com.tf.drawing.filter.ContainerRecord(rh);
					break;
				}
				record = readGenericRecord(rh);
				break;
		}
		// Children of every container are read right after its header, depth first, so the stream
		// stays in order.
		if (record instanceof com.tf.drawing.filter.ContainerRecord) {
			readChildren((com.tf.drawing.filter.ContainerRecord) record);
			((com.tf.drawing.filter.ContainerRecord) record).completeChildren();
		}
		return (com.tf.showviewer.filter.binary.Record) record;
	}

}

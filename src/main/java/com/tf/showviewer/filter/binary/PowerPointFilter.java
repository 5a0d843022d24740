package com.tf.showviewer.filter.binary;

import com.tf.drawing.filter.RecordHeader;
import com.tf.io.ByteArrayInput;
import com.tf.io.DocumentSource;
import com.tf.io.RandomAccessInput;
import com.tf.io.XFUtil;
import com.tf.io.XFile;
import com.tf.ole.compound.CompoundFileException;
import com.tf.ole.compound.IStorage;
import com.tf.ole.compound.IStream;
import com.tf.ole.compound.OleStorage;
import com.tf.ole.property.DocumentSummaryInformation;
import com.tf.ole.property.PropertySetException;
import com.tf.ole.property.PropertySetNotFoundException;
import com.tf.ole.property.PropertySetStorage;
import com.tf.ole.property.SummaryInformation;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.common.ResourceUtil;
import com.tf.showviewer.doc.DocumentProperties;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.filter.AbstractFilter;
import com.tf.showviewer.filter.binary.record.EmptyHeaderRecord;
import com.tf.showviewer.filter.binary.record.ExternalObjectRecord;
import com.tf.showviewer.filter.exception.ReadFailException;
import com.tf.showviewer.filter.exception.EncryptedFileException;
import com.tf.showviewer.filter.exception.FilterException;
import com.tf.showviewer.filter.exception.NotPptFormatException;
import com.tf.showviewer.filter.exception.OldVersionFormatException;
import com.tf.showviewer.util.DocumentPropertyUtil;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Vector;

/**
 * Binary PowerPoint filter.
 */
public class PowerPointFilter
		extends AbstractFilter
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Presentation readDocument(DocumentSource input) throws FilterException
	{
		PptBinaryReader reader = this.parseDocument(input);

		PresentationConverter cv = new PresentationConverter(reader);
		cv.setListeners(this.listeners);

		cv.startImport();
		cv.convertShapes();
		cv.convertSlides();
		cv.relinkHyperlinks();

		return cv.getDocument();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void load(DocumentSource stream) throws FilterException
	{
		try {
			IStorage rootStorage = OleStorage.openStorage(stream);
			IStream encryptedSummary = rootStorage.getStream("EncryptedSummary");
			if(encryptedSummary != null) { // check encrypted document
				encryptedSummary.close();
				throw new EncryptedFileException();
			}

			IStream ppt40 = rootStorage.getStream("PP40");
			if(ppt40 != null) { // check Office 4.0 document
				ppt40.close();
				throw new OldVersionFormatException();
			}

			IStream current = rootStorage.getStream("Current User");
			if(current == null) {
				throw new NotPptFormatException();
			}
			this.verifyCurrentUser(current);
			current.close();
		} catch(CompoundFileException ole) {
			throw new NotPptFormatException();
		} catch(IOException io) {
			throw new NotPptFormatException();
		} catch(Exception e) {
			if(e instanceof FilterException) {
				throw (FilterException) e;
			}
			throw new NotPptFormatException();
		}
	}

	/**
	 * @return the document properties.
	 */
	public DocumentProperties getDocument()
	{
		SummaryInformation summaryInfo = this.getSummaryInfo();
		DocumentSummaryInformation docSummaryInfo = this.getDocSummaryInfo();

		DocumentProperties dp = new DocumentProperties();

		// Read from Document Summary Information.

		if(docSummaryInfo != null) {
			dp.setManager(docSummaryInfo.getManager());
		}

		// ///////////////////////////////////////

		// Read from Summary Information.

		if(summaryInfo != null) {
			// Set the title.
			dp.setTitle(summaryInfo.getTitle());

			// Set the subject.
			dp.setSubject(summaryInfo.getSubject());

			// Set the creator.
			dp.setCreator(summaryInfo.getCreator());

			// Set the keywords.
			dp.setKeywords(summaryInfo.getKeywords());

			// Set the comments.
			dp.setComments(summaryInfo.getComments());

			// Set the template that was used.
			dp.setTemplate(summaryInfo.getTemplate());

			// Set the last person who modified the document.
			dp.setLastModifiedBy(summaryInfo.getLastModifiedBy());

			// Set the editing time (minutes).
			dp.setEditingMinutes(new Integer(summaryInfo.getEditingMinutes()));

			// Set the last modification time.
			dp.setModifiedTime(summaryInfo.getModifiedTime());

			// Set the time the document was created.
			dp.setCreatedTime(summaryInfo.getCreatedTime());

			// Set the last printed time.
			dp.setLastPrintedTime(summaryInfo.getLastPrintedTime());

			// Set the revision count.
			dp.setRevisionCount(Integer.valueOf(summaryInfo.getRevisionCount()));
		}

		if(docSummaryInfo != null) {
			// Set the page (slide) count.
			dp.setPageCount(docSummaryInfo.getPageCount());
		}

		if(summaryInfo != null) {
			// Set the total editing time.
			dp.setTotalEditingTime(Integer.valueOf(summaryInfo.getTotalEditingTime()));
		}

		if(docSummaryInfo != null) {
			// Set the words count.
			dp.setWordCount(Integer.valueOf(docSummaryInfo.getWordCount()));

			// Set the characters count.
			dp.setCharacterCount(Integer.valueOf(docSummaryInfo.getCharacterCount()));

			// Set the security.
			dp.setSecured(Boolean.valueOf(docSummaryInfo.isSecured()));

			// Set the category.
			dp.setCategory(docSummaryInfo.getCategory());

			// Set the hidden slide count.
			dp.setHiddenSlideCount(Integer.valueOf(docSummaryInfo.getHiddenSlideCount()));

			// Set the note count.
			dp.setNoteCount(Integer.valueOf(docSummaryInfo.getNoteCount()));
		}

		if(summaryInfo != null) {
			// Set the lines count.
			dp.setLineCount(Integer.valueOf(summaryInfo.getLineCount()));
		}

		if(docSummaryInfo != null) {
			// Set the paragraphs count.
			dp.setParagraphCount(Integer.valueOf(docSummaryInfo.getParagraphCount()));

			// Set the presentation target.
			dp.setPresentationTarget(docSummaryInfo.getPresentationTarget());

			// Set the scale crop flag.
			dp.setScaleCrop(Boolean.valueOf(docSummaryInfo.isScaleCrop()));

			// Set the slide count.
			dp.setSlideCount(Integer.valueOf(docSummaryInfo.getSlideCount()));
		}

		if(summaryInfo != null) {
			// Set the application name.
			dp.setApplicationName(summaryInfo.getApplicationName());

			// Set the editing time.
			dp.setEditingTime(DocumentPropertyUtil.toMinutes(summaryInfo.getEditingTime()));

			// Set the page size.
			dp.setPageSize(Integer.valueOf(summaryInfo.getPageSize()));
		}

		return dp;
	}

	private void verifyCurrentUser(IStream currentUser) throws FilterException
	{
		try {
			if(currentUser == null || currentUser.getSize() < 12) {
				throw new OldVersionFormatException();
			}
			readRecord(currentUser);

			ExternalObjectRecord currentUserAtom = readCurrentUser(currentUser);
			if(currentUserAtom == null) {
				throw new OldVersionFormatException();
			} else if(currentUserAtom.signature != -476987297
					|| currentUserAtom.objectVersion != 1012) {
				throw new OldVersionFormatException();
			}
		} catch(IOException e) {
			throw new OldVersionFormatException();
		}
	}

	private ExternalObjectRecord readCurrentUser(IStream currentUser) throws IOException
	{
		ExternalObjectRecord record = new ExternalObjectRecord();
		record.objectId = readUnsignedInt(currentUser);
		record.signature = readInt(currentUser);
		record.size = readUnsignedInt(currentUser);
		record.checksum = readUnsignedShort(currentUser);
		record.objectVersion = readUnsignedShort(currentUser);
		return record;
	}

	/** Initial file as a byte array. */
	private byte[] initFileData = null;
	private PptBinaryReader reader = null;
	private SummaryInformation summaryInfo = null;
	private DocumentSummaryInformation docSummaryInfo = null;

	/* Constructor. */
	public PowerPointFilter()
	{
		this.reader = new PptBinaryReader();
	}

	/**
	 * @return Returns the reader.
	 */
	public PptBinaryReader getReader()
	{
		return this.reader;
	}

	/**
	 * @return Returns the summaryInfo.
	 */
	public SummaryInformation getSummaryInfo()
	{
		return this.summaryInfo;
	}

	/**
	 * @return Returns the docSummaryInfo.
	 */
	public DocumentSummaryInformation getDocSummaryInfo()
	{
		return this.docSummaryInfo;
	}

	/** Loads the init file. */
	public void loadInitFile()
	{
		RandomAccessInput cis = this.createInitStream();
		try {
			this.parseDocument(cis);
		} catch(FilterException ex) {
			ShowLog.warn(ex);
		}
	}

	/** Load the document from the passed data in the byte array. */
	public PptBinaryReader loadFromBytes(byte[] data) throws FilterException
	{
		RandomAccessInput cis = new ByteArrayInput(data);
		return this.parseDocument(cis);
	}

	/**
	 * @param path
	 *            is the path of the location.
	 */
	public PptBinaryReader loadFromPath(String path) throws FilterException
	{
		XFile file = new XFile(path);
		RandomAccessInput cis = null;

		byte state = 0;
		try {
			if(file.exists() && file.length() == 0)
				state = 2;

			switch(state) {
			case 0:
				cis = XFUtil.openInput(file);
				break;
			case 2:
				cis = this.createInitStream();
			default:
				break;
			}
		} catch(Exception ex) {
			ShowLog.warn(ex);
			throw new FilterException(ex);
		}

		return this.parseDocument(cis);
	}

	private RandomAccessInput createInitStream()
	{
		if(initFileData == null) {
			String fileToLoad = "/com/tf/showviewer/resources/" + "initfile.dat";

			InputStream is = this.getClass().getResourceAsStream(fileToLoad);
			this.initFileData = ResourceUtil.readAllBytesOf(is);
		}
		return new ByteArrayInput(this.initFileData);
	}

	int position = 0;

	/** Parses the document. */
	public PptBinaryReader parseDocument(RandomAccessInput data) throws FilterException
	{
		if(data == null || data.length() == 0) {
			data = this.createInitStream();
		}

		try {
			IStorage rootStorage = OleStorage.openStorage(data);
			IStream encryptedSummary = rootStorage.getStream("EncryptedSummary");
			if(encryptedSummary != null) { // check encrypted document
				encryptedSummary.close();
				throw new EncryptedFileException();
			}

			/** Parse the PowerPoint Document folder. */
			IStream stream = rootStorage.getStream("PowerPoint Document");
			if(stream == null) {
				throw new NotPptFormatException();
			}
			reader.setMainStream(stream);

			Vector listIndexRecords = new Vector();
			int dataLength = stream.getSize();
			while(position + 8 <= dataLength) {
				// Read a record.
				RecordHeader header = this.readRecord(stream);
				if(header != null) {

					// Read index records.
					if(header.getType() == 6002) {
						listIndexRecords.addElement(this.readIndexRecord(stream, header));
					}

					// We skip the body record even if the header record
					// is of container type. We assume that some records
					// are in the index record.
					else {
						this.skipQuietly(stream, header.getLength());
					}

					position = (int) (position + (8L + header.getLength()));
				}
			}

			// Apply index records.
			this.applyIndexRecords(stream, listIndexRecords);

			// picture stream
			IStream pictures = rootStorage.getStream("Pictures");
			if(pictures != null && pictures.getSize() != 0) {
				reader.setStream(pictures);
			}

			// ///////////////////////////////////////
			// Read property sets.

			this.summaryInfo = null;
			this.docSummaryInfo = null;

			PropertySetStorage ips = (PropertySetStorage) rootStorage.queryInterface(1);
			try {
				this.summaryInfo = ips.getSummaryInformation();
			} catch(PropertySetNotFoundException ex) {
				ShowLog.warn("[PropertySet] No Summary Information stream");
			} catch(PropertySetException ex) {
				ShowLog.warn(ex);
			} catch(Exception e) {
				ShowLog.warn("[PropertySet] Problem occured when parsing Summary Information.");
			}

			try {
				this.docSummaryInfo = ips.getDocumentSummaryInformation();
			} catch(PropertySetNotFoundException ex) {
				ShowLog.warn("[PropertySet] No Document Summary Information stream");
			} catch(PropertySetException ex) {
				ShowLog.warn(ex);
			} catch(Exception e) {
				ShowLog.warn("[PropertySet] Problem occured when parsing Document Summary Information.");
			}
			// /////////////////////////////////////////////////////////////////////////////////////////////
			return this.reader;
		} catch(CompoundFileException ex) {
			ShowLog.warn(ex);
			throw new NotPptFormatException();
		} catch(IOException ex) {
			ShowLog.warn(ex);
			throw new ReadFailException();
		}
	}

	/**
	 * Reads the index record.
	 * 
	 * @param record
	 *            is the header of the index record.
	 */
	private EmptyHeaderRecord readIndexRecord(IStream stream, RecordHeader record)
	{
		// Create an index record.
		EmptyHeaderRecord indexRecord = new EmptyHeaderRecord();
		int bodySize = 0;
		try {
			// The body cannot extend beyond the end of the stream.
			long remaining = (long) stream.getSize() - stream.getPosition();
			bodySize = (int) Math.max(0L, Math.min(record.getLength(), remaining));
		} catch(Exception ex) {
			ShowLog.warn(ex);
		}
		indexRecord.data = new int[bodySize];

		try {
			for(int i = 0; i < bodySize; i++) {
				indexRecord.data[i] = this.readByte(stream);
			}
		} catch(Exception ex) {
			ShowLog.warn(ex);
		}

		return indexRecord;
	}

	/** Applies index records. */
	private void applyIndexRecords(IStream data, Vector listIndexRecords) throws IOException
	{
		for(int i = 0; i < listIndexRecords.size(); i++) {
			this.applyIndexEntries(data, (EmptyHeaderRecord) listIndexRecords.elementAt(i));
		}

		// Reset the stream.
		data.seek(0L);
	}

	/** Applies all index entries. */
	private void applyIndexEntries(IStream data, EmptyHeaderRecord indexRecord) throws IOException
	{
		int valueCount = Array.getLength(indexRecord.data);
		for(int i = 0; i + 4 <= valueCount;) {

			// Get a starting psid.
			int psid =
					this.combineShort(indexRecord.data[i++], indexRecord.data[i++]);

			// Get a shape count.
			int shapeCount =
					this.combineShort(indexRecord.data[i++], indexRecord.data[i++]);

			// Need to divide the shape count by 16.
			shapeCount = shapeCount >> 4;

			// Iterate each entry in the index.
			for(int j = 0; j < shapeCount && i + 4 <= valueCount; j++) {

				// Get a start index.
				long index =
						this.combineInt(indexRecord.data[i], indexRecord.data[i + 1],
								indexRecord.data[i + 2], indexRecord.data[i + 3]);

				// Move to the index.
				try {
					data.seek(index);
				} catch(Exception ex) {
					ShowLog.warn(ex);
				}

				// Read a record.
				RecordHeader record = this.readRecord(data);
				if(record != null) {

					// Register a shape for the record.
					this.registerShape(data, record, psid);
					psid++;

					// Increment for the next entry.
					i += 4;
				}
			}
		}
	}

	/** Registers a shape. */
	private void registerShape(IStream data, RecordHeader record, int psid)
	{
		try {
			reader.createAndAddRecord(record.getType(), psid, (int) data.getPosition()
					- 8, record.getLength() + 8L);
			data.skip(record.getLength());
		} catch(Exception ex) {
			ShowLog.warn(ex);
		}
	}

	/** Skips some bytes. */
	public void skipBytes(IStream data, long count)
	{
		try {
			data.skip(count);
		} catch(Exception ex) {
			ShowLog.warn(ex);
		}
	}

	/** Reads a record. */
	private RecordHeader readRecord(IStream data) throws IOException
	{
		return this.parseRecord(data);
	}

	/** Utility method. */
	private RecordHeader parseRecord(IStream data) throws IOException
	{
		RecordHeader outHeader = new RecordHeader();

		int verAndDrawType = this.readUnsignedShort(data);
		final int recType = this.readUnsignedShort(data);
		final long bodySize = this.readUnsignedInt(data);

		// ////////////////////////////////////////////////////////

		// Reader is trying to recover file.
		if(verAndDrawType == 0x0 && recType == 0x0 && bodySize == 0x0) {

			// Set the parsed byte count.
			position += 8;

			// Skip 0 bytes until any non-zero byte is met.
			int leadByte = 0;
			do {
				try {
					leadByte = this.readByte(data);

					// Set the parsed byte count.
					position++;
				} catch(EOFException ex) {

					// Return null at the end of the stream.
					return null;
				}
			} while(leadByte == 0);
			// ////////////////////////////////////////////////

			verAndDrawType = (leadByte << 8) + this.readByteSafe(data);

			int recordType = this.readUnsignedShort(data);
			long recordLength = this.readUnsignedInt(data);

			outHeader.setHeader(verAndDrawType & 0x0F, (verAndDrawType & 0xFFF0) >> 4,
					recordType, (int) recordLength);
			return outHeader;
		}
		// ///////////////////////////////////////////////////////

		outHeader.setHeader(verAndDrawType & 0x0F, (verAndDrawType & 0xFFF0) >> 4, recType,
				(int) bodySize);
		return outHeader;
	}

	//
	// Data reading methods.
	//

	private final int readByteSafe(IStream data)
	{
		try {
			return data.read();
		} catch(Exception ex) {
			ShowLog.warn(ex);
			return -1;
		}
	}

	private final void skipQuietly(IStream data, long n)
	{
		try {
			data.skip(n);
		} catch(Exception ex) {
			ShowLog.warn(ex);
		}
	}

	private final int readByte(IStream data) throws IOException
	{
		int ch = this.readByteSafe(data);
		if(ch < 0)
			throw new EOFException();
		return ch;
	}

	private final short readShort(IStream data) throws IOException
	{
		int ch1 = this.readByteSafe(data);
		int ch2 = this.readByteSafe(data);
		if((ch1 | ch2) < 0)
			throw new EOFException();
		return (short) ((ch2 << 8) + (ch1 << 0));
	}

	private final int readUnsignedShort(IStream data) throws IOException
	{
		int ch1 = this.readByteSafe(data);
		int ch2 = this.readByteSafe(data);
		if((ch1 | ch2) < 0)
			throw new EOFException();
		return (ch2 << 8) + (ch1 << 0);
	}

	private final int readInt(IStream data) throws IOException
	{
		int ch1 = this.readByteSafe(data);
		int ch2 = this.readByteSafe(data);
		int ch3 = this.readByteSafe(data);
		int ch4 = this.readByteSafe(data);
		if((ch1 | ch2 | ch3 | ch4) < 0)
			throw new EOFException();
		return (ch4 << 24) + (ch3 << 16) + (ch2 << 8) + (ch1 << 0);
	}

	private final long readUnsignedInt(IStream data) throws IOException
	{
		long ch1 = this.readByteSafe(data);
		long ch2 = this.readByteSafe(data);
		long ch3 = this.readByteSafe(data);
		long ch4 = this.readByteSafe(data);
		if((ch1 | ch2 | ch3 | ch4) < 0)
			throw new EOFException();
		return (ch4 << 24) + (ch3 << 16) + (ch2 << 8) + (ch1 << 0);
	}

	private final long readLong(IStream data) throws IOException
	{
		long i1 = this.readInt(data);
		long i2 = this.readInt(data);
		return (i2 << 32) + (i1 & 0xFFFFFFFF);
	}

	/** Utility method. */
	private final int combineShort(int i1, int i2)
	{
		return (i2 << 8) + (i1 << 0);
	}

	/** Utility method. */
	private final long combineInt(int i1, int i2, int i3, int i4)
	{
		return (i4 << 24) + (i3 << 16) + (i2 << 8) + (i1 << 0);
	}
}

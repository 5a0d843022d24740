/*
 * Implements a media DataSink that never writes the media itself: it reads buffers from the
 * source's streams and, when a buffer carries sequence number 2, scales that frame to 400 by 300
 * and saves it as a JPEG at the owner's output path. Push streams call back into transferData,
 * while each pull stream gets a StreamReaderThread that calls readPullData until it returns true.
 * setSource must run before start, stop or getContentType, because it fills m_source, the stream
 * arrays and m_buffer. A single Buffer is reused for every read from every stream.
 */
package com.tf.showviewer.mediasupport;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.media.Buffer;
import javax.media.DataSink;
import javax.media.IncompatibleSourceException;
import javax.media.MediaLocator;
import javax.media.datasink.DataSinkEvent;
import javax.media.datasink.DataSinkListener;
import javax.media.datasink.EndOfStreamEvent;
import javax.media.format.VideoFormat;
import javax.media.protocol.BufferTransferHandler;
import javax.media.protocol.DataSource;
import javax.media.protocol.PullBufferDataSource;
import javax.media.protocol.PullBufferStream;
import javax.media.protocol.PushBufferDataSource;
import javax.media.protocol.PushBufferStream;
import javax.media.protocol.SourceStream;
import javax.media.util.BufferToImage;

import com.tf.showviewer.ShowLog;

/**
 * ThumbnailSink reads directly from a DataSource and writes a video thumbnail
 * from the frame with sequence number 2.
 */
class ThumbnailSink implements DataSink, BufferTransferHandler
{
	DataSource m_source;
	PullBufferStream m_pullStreams[];
	PushBufferStream m_pushStreams[];
	private Vector m_listeners;
	SourceStream m_streams[];
	StreamReaderThread m_readers[];
	Buffer m_buffer;

	final MediaFileWriter owner;

	ThumbnailSink(final MediaFileWriter mediaFileWriter)
	{
		owner = mediaFileWriter;
		m_pullStreams = null;
		m_pushStreams = null;
		m_listeners = new Vector(1);
		m_streams = null;
		m_readers = null;
	}

	public void setSource(DataSource source) throws IncompatibleSourceException
	{
		if (source instanceof PushBufferDataSource)
		{
			// Registering this sink as transfer handler makes each push stream call transferData
			// when data arrives; push sources get no reader threads, so m_readers stays null.
			m_pushStreams = ((PushBufferDataSource) source).getStreams();
			m_streams = new SourceStream[m_pushStreams.length];
			for (int i = 0; i < m_pushStreams.length; i++)
			{
				m_pushStreams[i].setTransferHandler(this);
				m_streams[i] = m_pushStreams[i];
			}
		}
		else if (source instanceof PullBufferDataSource)
		{
			m_pullStreams = ((PullBufferDataSource) source).getStreams();
			m_streams = new SourceStream[m_pullStreams.length];
			// Each reader thread starts at construction but stays paused until start() calls
			// resumeReading.
			m_readers = new StreamReaderThread[m_pullStreams.length];
			for (int i = 0; i < m_pullStreams.length; i++)
			{
				m_readers[i] = new StreamReaderThread(owner, this, m_pullStreams[i]);
				m_streams[i] = m_pullStreams[i];
			}
		}
		else
		{
			throw new IncompatibleSourceException();
		}
		// Set only after a supported source type is found, so the exception path leaves m_source
		// and m_buffer unchanged.
		m_source = source;
		m_buffer = new Buffer();
	}

	public void setOutputLocator(MediaLocator source)
	{
		// Ignored; the output file is taken from the owner.
	}

	public MediaLocator getOutputLocator()
	{
		return null;
	}

	public String getContentType()
	{
		return m_source.getContentType();
	}

	public void open()
	{
	}

	public void start()
	{
		try
		{
			// The source is started before the readers are resumed; an IOException is only logged,
			// and the readers are resumed anyway.
			m_source.start();
		}
		catch (IOException e)
		{
			ShowLog.warn(e);
		}
		if (m_readers != null)
		{
			for (int i = 0; i < m_readers.length; i++)
			{
				m_readers[i].resumeReading();
			}
		}
	}

	public void stop()
	{
		try
		{
			m_source.stop();
		}
		catch (IOException e)
		{
			System.err.println(e);
		}
		if (m_readers != null)
		{
			for (int i = 0; i < m_readers.length; i++)
			{
				m_readers[i].pause();
			}
		}
	}

	public void close()
	{
		// The readers are paused first; close then sets their closed flag and wakes them, so each
		// run loop exits.
		stop();
		if (m_readers != null)
		{
			for (int i = 0; i < m_readers.length; i++)
			{
				m_readers[i].close();
			}
		}
	}

	public void addDataSinkListener(DataSinkListener listener)
	{
		if (listener == null)
		{
			return;
		}
		if (!m_listeners.contains(listener))
		{
			m_listeners.addElement(listener);
		}
	}

	public void removeDataSinkListener(DataSinkListener listener)
	{
		if (listener == null)
		{
			return;
		}
		m_listeners.removeElement(listener);
	}

	protected void dispatchEvent(DataSinkEvent event)
	{
		if (m_listeners.isEmpty())
		{
			return;
		}

		// Listeners are called on the thread that delivered the data, while the vector's lock is
		// held for the whole loop.
		synchronized (m_listeners)
		{
			Enumeration list = m_listeners.elements();
			while (list.hasMoreElements())
			{
				DataSinkListener listener = (DataSinkListener) list.nextElement();
				listener.dataSinkUpdate(event);
			}
		}
	}

	public void transferData(PushBufferStream stream)
	{
		try
		{
			stream.read(m_buffer);
		}
		catch (IOException e)
		{
			ShowLog.warn(e);
			return;
		}

		// Only the buffer numbered 2 becomes the thumbnail; all other buffers are read and
		// dropped. Listeners then receive an EndOfStreamEvent.
		if (m_buffer.getSequenceNumber() == 2)
		{
			writeThumbnail(m_buffer);
			dispatchEvent(new EndOfStreamEvent(this));
		}
	}

	public boolean readPullData(PullBufferStream stream)
	{
		try
		{
			stream.read(m_buffer);
		}
		catch (IOException e)
		{
			ShowLog.warn(e);
			// Returning true on a read error makes the reader thread pause itself, just as it does
			// after the thumbnail is written.
			return true;
		}

		if (m_buffer.getSequenceNumber() == 2)
		{
			writeThumbnail(m_buffer);
			return true;
		}

		return false;
	}

	/**
	 * Called when a stream has ended; returns whether all streams are done.
	 */
	public boolean onStreamEnded(SourceStream stream)
	{
		// The ended stream's entry is cleared; all are done once no other entry remains.
		boolean allDone = true;

		// Example: with streams A, B and C, where B was cleared earlier, ending A nulls A's entry,
		// but C's remaining entry keeps allDone false.
		for (int i = 0; i < m_streams.length; i++)
		{
			if (stream == m_streams[i])
			{
				m_streams[i] = null;
			}
			else if (m_streams[i] != null)
			{
				allDone = false;
			}
		}

		return allDone;
	}

	/**
	 * Extract a thumbnail
	 */
	private void writeThumbnail(final Buffer buffer)
	{
		// The format is cast to VideoFormat, so a non-video buffer fails here.
		VideoFormat format = (VideoFormat) buffer.getFormat();
		BufferToImage buffToImg = new BufferToImage(format);
		Image image = buffToImg.createImage(buffer);

		try
		{
			int w = 400;
			int h = 300;
			BufferedImage resizedImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
			Graphics g = resizedImage.getGraphics();

			// Drawing with an explicit width and height stretches the frame to 400 by 300 whatever
			// its aspect ratio.
			g.drawImage(image, 0, 0, w, h, (ImageObserver) null);
			Iterator<ImageWriter> imgWriterIterator = ImageIO.getImageWritersByFormatName("jpg");
			// Takes the first writer registered under the jpg format name.
			ImageWriter imgWriter = imgWriterIterator.next();

			File outputFile = new File(MediaFileWriter.outputPath(owner));
			ImageOutputStream ios = ImageIO.createImageOutputStream(outputFile);
			imgWriter.setOutput(ios);
			imgWriter.write(resizedImage);
			ios.close();
		}
		catch (IOException e)
		{
			ShowLog.warn(e);
		}
	}

	public Object[] getControls()
	{
		return new Object[0];
	}

	public Object getControl(String type)
	{
		return null;
	}

}

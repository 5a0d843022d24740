/*
 * Worker thread that asks a ThumbnailSink to read one buffer at a time from a pull stream, waiting
 * on its own monitor while paused. The constructor starts it paused. resumeReading wakes it, and
 * it pauses itself once the sink reports that it is done.
 */
package com.tf.showviewer.mediasupport;

import javax.media.protocol.PullBufferStream;

/**
 * Source stream working thread.
 */
class StreamReaderThread extends Thread
{
	ThumbnailSink sink;
	PullBufferStream stream;
	/**
	 * Starts true, so the thread started in the constructor waits until resumeReading is called.
	 */
	boolean paused = true;
	boolean closed = false;

	final MediaFileWriter owner;

	public StreamReaderThread(final MediaFileWriter mediaFileWriter, ThumbnailSink s, PullBufferStream ps)
	{
		owner = mediaFileWriter;
		this.sink = s;
		this.stream = ps;
		start();
	}

	public synchronized void resumeReading()
	{
		paused = false;
		notify();
	}

	public synchronized void pause()
	{
		paused = true;
	}

	public synchronized void close()
	{
		closed = true;
		notify();
	}

	@Override
	public void run()
	{
		while (!closed)
		{
			try
			{
				synchronized (this)
				{
					while (paused && !closed)
					{
						wait();
					}
				}
			}
			catch (InterruptedException e)
			{
			}

			if (!closed)
			{
				boolean done = sink.readPullData(stream);
				if (done)
				{
					pause();
				}
			}
		}
	}
}

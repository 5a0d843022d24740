package com.tf.showviewer.filter.binary.record;

import java.io.OutputStream;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;
import com.tf.drawing.filter.StreamWriter;

/**
 * Atom holding slide show settings; write emits the fields in a fixed order and width, so field
 * order here must match the record layout.
 */
public class SlideShowSettings extends AtomRecord
{
    private long reserved;

    private long showType;

    private long version = 117440512L;

    private int delayMillis;
    private int penIndex;

    private int looping = 1;

    private int rangeStart;
    private int rangeEnd;

    private int monitor = 1;

    private int showFlags1;
    private int showFlags2;
    private int showFlags3;

    private int resolution = 12301;

    public SlideShowSettings(RecordHeader header)
    {
        super(header);
        // Options are forced to 1 on the header passed in, so the caller's header is changed too.
        header.setOptions(1);
    }

    /**
     * Takes arguments in a different order from the field declarations; callers must match this
     * parameter list, not the field order.
     */
    public void setValues(long version, long showType, long reserved, int delayMillis, int penIndex,
            int monitor, int looping, int rangeStart, int rangeEnd, int showFlags1, int showFlags2,
            int showFlags3, int resolution)
    {
        this.version = version;
        this.showType = showType;
        this.reserved = reserved;
        this.delayMillis = delayMillis;
        this.penIndex = penIndex;
        this.monitor = monitor;
        this.looping = looping;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.showFlags1 = showFlags1;
        this.showFlags2 = showFlags2;
        this.showFlags3 = showFlags3;
        this.resolution = resolution;
    }

    /**
     * Set the range of slides shown.
     */
    public void setRange(int start, int end)
    {
        setRangeStart(start);
        setRangeEnd(end);
    }

    /**
     * Set the slide show to loop.
     */
    public void setLooping(boolean looping)
    {
        if (looping)
        {
            this.looping = 1;
        }
        else
        {
            this.looping = 0;
        }
    }

    /**
     * Get if the slide show is set to loop.
     */
    public boolean isLooping()
    {
        if (looping == 0)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Set the first slide to show.
     */
    public void setRangeStart(int rangeStart)
    {
        this.rangeStart = rangeStart;
    }

    /**
     * Get the first slide shown.
     */
    public int getRangeStart()
    {
        return rangeStart;
    }

    /**
     * Set the last slide to show.
     */
    public void setRangeEnd(int rangeEnd)
    {
        this.rangeEnd = rangeEnd;
    }

    /**
     * Get the last slide shown.
     */
    public int getRangeEnd()
    {
        return rangeEnd;
    }

    /**
     * Set the type of show.
     */
    public void setShowType(long showType)
    {
        this.showType = showType;
    }

    /**
     * Get the show type flags.
     */
    public long getShowType()
    {
        return showType;
    }

    /**
     * Type 1 gives 17412, any other value gives 17408; 17408 is one of the values isCustomShow
     * treats as not custom.
     */
    public void setShowTypeFlag(int type)
    {
        if (type == 1)
        {
            showType = 17412L;
        }
        else
        {
            showType = 17408L;
        }
    }

    public int getCustomShowFlag()
    {
        if (isCustomShow())
        {
            return 1;
        }

        return 0;
    }

    /**
     * Get if this is a custom show.
     */
    public boolean isCustomShow()
    {
        // Only 17408, 17424 and 1024 count as non-custom; any other show type, including 0 and the
        // 17412 set by setShowTypeFlag(1), reports a custom show.
        if (showType != 17408L && showType != 17424L && showType != 1024L)
        {
            return true;
        }
        return false;
    }

    /**
     * Set the time to view each slide in seconds.
     */
    public void setDelaySeconds(int delay)
    {
        // The multiplication can overflow int for large seconds; a wrapped negative result is then
        // reset to zero by setDelayMillis.
        setDelayMillis(delay * 1000);
    }

    /**
     * Set the time to view each slide in milliseconds.
     */
    public void setDelayMillis(int delay)
    {
        // Out-of-range values reset the delay to zero.
        if (delay >= 0 && delay < Integer.MAX_VALUE)
        {
            this.delayMillis = delay;
        }
        else
        {
            this.delayMillis = 0;
        }
    }

    /**
     * Get the time to view each slide in seconds. Partial seconds are truncated.
     */
    public int getDelaySeconds()
    {
        return getDelayMillis() / 1000;
    }

    /**
     * Get the time to view each slide in milliseconds.
     */
    public int getDelayMillis()
    {
        // Repairs an out-of-range value left by setValues or clone, which bypass the check in
        // setDelayMillis.
        if (delayMillis < 0 || delayMillis >= Integer.MAX_VALUE)
        {
            delayMillis = 0;
        }

        return this.delayMillis;
    }

    public int getPenIndex()
    {
        return penIndex;
    }

    public void setPenIndex(int penIndex)
    {
        this.penIndex = penIndex;
    }

    /**
     * Written as 4+4+4+4+2+2+1+1+1+1+1+1+2 = 28 bytes; values wider than their slot, such as a
     * range end above 255, depend on how StreamWriter truncates.
     */
    public void write(OutputStream output)
    {
        StreamWriter.writeUInt(output, version);
        StreamWriter.writeUInt(output, showType);
        StreamWriter.writeUInt(output, reserved);

        StreamWriter.writeUInt(output, delayMillis);
        StreamWriter.writeUShort(output, penIndex);
        StreamWriter.writeUShort(output, monitor);

        StreamWriter.writeUByte(output, looping);
        StreamWriter.writeUByte(output, rangeStart);
        StreamWriter.writeUByte(output, rangeEnd);

        StreamWriter.writeUByte(output, showFlags1);
        StreamWriter.writeUByte(output, showFlags2);
        StreamWriter.writeUByte(output, showFlags3);

        StreamWriter.writeUShort(output, resolution);
    }

    @Override
    public Object clone()
    {
        // Cloning the header keeps the copy independent, though the constructor sets its options
        // to 1 again.
        SlideShowSettings obj = new SlideShowSettings((RecordHeader) getHeader().clone());
        obj.version = version;
        obj.showType = showType;
        obj.reserved = reserved;
        obj.delayMillis = delayMillis;
        obj.penIndex = penIndex;
        obj.monitor = monitor;
        obj.looping = looping;
        obj.rangeStart = rangeStart;
        obj.rangeEnd = rangeEnd;
        obj.showFlags1 = showFlags1;
        obj.showFlags2 = showFlags2;
        obj.showFlags3 = showFlags3;
        obj.resolution = resolution;
        return obj;
    }

}

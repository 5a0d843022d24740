/*
 * Stand-in for the office framework's page range options (com.tf.common.control.print.TFPsShowPageRangesPane),
 * which can't be had. Of it, only the reading of a page range text is asked for.
 */
package com.tf.common.control.print;

import java.util.ArrayList;
import java.util.List;

public class TFPsShowPageRangesPane
{
    private TFPsShowPageRangesPane()
    {
    }

    /**
     * Reads a page range text such as "1-3, 5, 8-9" (page numbers from 1).
     * @param rangeType the kind of range chosen ("all", "current" or "range"); the text always
     * holds the pages, so it is only kept for the caller
     * @param ranges the range text
     * @return the page indexes (from 0), in the order given; empty if the text has none
     * @throws IllegalArgumentException if the text is not a page range
     */
    public static int[] parsePageRanges(String rangeType, String ranges)
    {
        List result = new ArrayList();
        if (ranges != null) {
            String[] parts = ranges.split("[,;]");
            for (int i = 0; i < parts.length; i++) {
                String part = parts[i].trim();
                if (part.length() == 0) {
                    continue;
                }
                int dash = part.indexOf('-');
                try {
                    if (dash < 0) {
                        add(result, Integer.parseInt(part), Integer.parseInt(part));
                    } else {
                        add(result, Integer.parseInt(part.substring(0, dash).trim()),
                                Integer.parseInt(part.substring(dash + 1).trim()));
                    }
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("Not a page range: " + part);
                }
            }
        }
        int[] indexes = new int[result.size()];
        for (int i = 0; i < indexes.length; i++) {
            indexes[i] = ((Integer) result.get(i)).intValue();
        }
        return indexes;
    }

    private static void add(List result, int from, int to)
    {
        if (from < 1 || to < from) {
            throw new IllegalArgumentException("Not a page range: " + from + "-" + to);
        }
        for (int p = from; p <= to; p++) {
            result.add(Integer.valueOf(p - 1));
        }
    }
}

/*
 * Opens a DocumentSource by trying each FilterFormat in turn, starting with the format resolved
 * from an optional format string, and returns the first Filter that opens. create passes a null
 * format string to openAs, which resolves it and hands the format to tryOpen. orderFormats fixes
 * the order of attempts.
 */
package com.tf.showviewer.filter;

import com.tf.io.DocumentSource;
import com.tf.showviewer.filter.exception.FilterException;
import com.tf.showviewer.filter.exception.UnsupportedFilterException;

import java.util.ArrayList;
import java.util.List;

public class FilterFactory {

    public static final Filter create(DocumentSource input) throws FilterException {
        return openAs(input, (String) null);
    }

    public static final Filter openAs(DocumentSource input, String formatString) throws FilterException {
        return tryOpen(input, FormatResolver.resolve(formatString).getFormat());
    }

    private static final Filter tryOpen(DocumentSource input, FilterFormat forcedFormat) throws FilterException {
        Filter document = null;
        FilterException lastException = null;

        for (FilterFormat fmt : (List<FilterFormat>) orderFormats(forcedFormat)) {
            try {
                document = fmt.open(input);
                break;
            } catch (FilterException e) {
                // Keeps the first failure, so if every format reports UnsupportedFilterException,
                // that first exception is the one thrown.
                if (lastException == null)
                    lastException = e;

                if (e instanceof UnsupportedFilterException)
                    continue;

                // Any other FilterException ends the search at once and is rethrown in place of
                // earlier unsupported errors.
                lastException = e;
                break;
            }
        }

        if (document == null)
            throw lastException;
        return document;
    }

    /**
     * This function returns a list of all file formats, resorted to put "forced" first.
     */
    private static final List orderFormats(FilterFormat forcedFormat) {
        int size = FilterFormat.values().length;
        List list = new ArrayList(size);
        list.add(forcedFormat);
        for (FilterFormat format : FilterFormat.values()) {
            if (!format.equals(forcedFormat)) {
                list.add(format);
            }
        }
        return list;
    }

}

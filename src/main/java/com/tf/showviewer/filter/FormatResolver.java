package com.tf.showviewer.filter;

/**
 * Finds the format a document is opened as first, from a format name, a file extension or a file
 * name; without one the binary format comes first.
 */
public class FormatResolver {

    private final FilterFormat format;

    private FormatResolver(FilterFormat format) {
        this.format = format;
    }

    /**
     * @param formatString a format name ("ppt", "pptx", "BINARY", ...), an extension or a file
     *            name; null for the default
     */
    public static FormatResolver resolve(String formatString) {
        FilterFormat found = FilterFormat.BINARY;
        if (formatString != null) {
            String key = formatString.trim();
            // Only the text after the last dot is used: "deck.v2.PPTX" gives "PPTX", so OPEN_XML.
            // With no dot the whole string is tried. "deck." tries "", matches nothing and stays
            // BINARY.
            int dot = key.lastIndexOf('.');
            if (dot >= 0) {
                key = key.substring(dot + 1);
            }
            // Formats are tried in declaration order, and the first that accepts wins.
            for (FilterFormat f : FilterFormat.values()) {
                if (f.accepts(key)) {
                    found = f;
                    break;
                }
            }
        }
        return new FormatResolver(found);
    }

    /** @return the format to try first */
    public FilterFormat getFormat() {
        return format;
    }
}

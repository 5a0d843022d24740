package com.tf.showviewer.filter;

import com.tf.io.DocumentSource;
import com.tf.showviewer.filter.binary.PowerPointFilter;
import com.tf.showviewer.filter.exception.FilterException;
import com.tf.showviewer.filter.exception.NotPptFormatException;
import com.tf.showviewer.filter.exception.UnsupportedFilterException;
import com.tf.showviewer.filter.xml.OpenXmlFilter;

/**
 * The document formats the viewer reads, each with the filter that opens it. A filter that finds
 * the input is not in its format throws {@link UnsupportedFilterException}, so that the factory
 * tries the next format.
 */
public enum FilterFormat {

    /** The binary format (.ppt, .pps, .pot): records in an OLE2 compound file. */
    BINARY("ppt", new String[] {"ppt", "pps", "pot"}) {
        @Override
        public Filter open(DocumentSource input) throws FilterException {
            return load(new PowerPointFilter(), input);
        }
    },

    /** The Open XML format (.pptx, .ppsx, .potx): parts in a zip package. */
    OPEN_XML("pptx", new String[] {"pptx", "ppsx", "potx", "pptm", "ppsm"}) {
        @Override
        public Filter open(DocumentSource input) throws FilterException {
            return load(new OpenXmlFilter(), input);
        }
    };

    private final String name;

    private final String[] extensions;

    private FilterFormat(String name, String[] extensions) {
        this.name = name;
        this.extensions = extensions;
    }

    /**
     * Opens the input in this format.
     * @return the filter that reads the document
     * @throws UnsupportedFilterException when the input is not in this format
     * @throws FilterException when the input is in this format but cannot be read
     */
    public abstract Filter open(DocumentSource input) throws FilterException;

    /** Loads the input with the filter; input not in the filter's format lets the next format try. */
    private static Filter load(Filter filter, DocumentSource input) throws FilterException {
        try {
            filter.load(input);
        } catch (UnsupportedFilterException e) {
            throw e;
        } catch (NotPptFormatException e) {
            UnsupportedFilterException unsupported = new UnsupportedFilterException();
            unsupported.initCause(e);
            throw unsupported;
        }
        return filter;
    }

    public String getName() {
        return name;
    }

    public String[] getExtensions() {
        // This returns a copy, so callers cannot change the list that accepts() checks.
        return extensions.clone();
    }

    /** @return whether the name or file extension (without the dot, any case) is one of this format's */
    public boolean accepts(String extension) {
        if (extension == null) {
            return false;
        }
        // The short name and the constant name count as well as the extensions. "PPTX", "pptx" and
        // "open_xml" all select OPEN_XML; null never matches.
        String ext = extension.toLowerCase();
        for (int i = 0; i < extensions.length; i++) {
            if (extensions[i].equals(ext)) {
                return true;
            }
        }
        return name.equals(ext) || name().equalsIgnoreCase(ext);
    }
}

/*
 * Holds the relationship-type URIs and part content types of an OOXML presentation package as
 * public static fields, filled in by initTypes from the static initializer. Other code compares
 * parsed values against them; HyperlinkUtil, for example, matches a relationship's type with
 * hyperlinkUri and slideUri. The fields are neither final nor set where they are declared, so a
 * field whose assignment never ran stays null, and any class can reassign them.
 */
package com.tf.showviewer.filter.xml;

import com.tf.common.openxml.exceptions.OpenXmlFormatException;
import com.tf.common.openxml.types.ST_ContentType;
import com.tf.showviewer.ShowLog;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * A central place for common package level constants.
 */
public abstract class PackageConstants {
    // package
    public static URI officeDocumentUri = null;
    /**
     * The URI fields are compared with CT_Relationship.getType() through equals. A null field
     * never equals a non-null type, so a field left unset by a failed initialization simply
     * matches nothing.
     */
    public static URI thumbnailUri = null;
    
    public static URI presentationUri = null;
    public static URI presPropsUri = null;
    public static URI slideUri = null;
    public static URI slideMasterUri = null;
    public static URI tableStylesUri = null;
    public static URI themeUri = null;
    public static URI viewPropsUri = null;
    public static URI slideLayoutUri = null;
    public static URI imageUri = null;
    public static URI themeOverrideUri = null;
    public static URI tableUri = null;
    public static URI hyperlinkUri = null;
    public static URI notesSlideUri = null;
    public static URI notesMasterUri = null;
    
    /**
     * Relationship types for media parts, which are referenced from video and audio shapes.
     */
    public static URI videoUri = null;
    public static URI audioUri = null;
    
    /**
     * Content types of package parts. The three main types let the presentation, slideshow and
     * template variants of a package each be recognized.
     */
    public static ST_ContentType presentationMainType = null;
    public static ST_ContentType slideshowMainType = null;
    public static ST_ContentType templateMainType = null;
    public static ST_ContentType corePropertiesType = null;
    public static ST_ContentType defaultContentType = null;
    public static ST_ContentType extendedPropertiesType = null;
    public static ST_ContentType presPropsType = null;
    public static ST_ContentType slideType = null;
    public static ST_ContentType slideMasterType = null;
    public static ST_ContentType tableStylesType = null;
    public static ST_ContentType themeType = null;
    public static ST_ContentType viewPropsType = null;
    public static ST_ContentType slideLayoutType = null;

    /**
     * Image and audio part content types, one per supported format.
     */
    public static ST_ContentType gifType = null;
    public static ST_ContentType jpegType = null;
    public static ST_ContentType wmfType = null;
    public static ST_ContentType bmpType = null;
    public static ST_ContentType pngType = null;
    public static ST_ContentType emfType = null;
    public static ST_ContentType pictType = null;
    public static ST_ContentType tiffType = null;
    public static ST_ContentType wavType = null;
    public static ST_ContentType themeOverrideType = null;
    public static ST_ContentType notesSlideType = null;


    static {
        // Runs once, when the class is loaded. initTypes only logs its exceptions, so loading the
        // class succeeds even when some fields remain null.
        initTypes();
    }

    /**
     * Guard for initTypes, set only after every assignment in it has succeeded.
     */
    private static boolean initialized = false;

    /**
     * The method is synchronized, and its flag check makes a repeated call after a complete run
     * return immediately.
     */
    private static synchronized void initTypes() {
        if (initialized) {
            return;
        }

        // A single try block covers every assignment. The first exception stops the sequence, so
        // fields assigned before it keep their values and all later fields stay null.
        try {
            // The relationship types establish that which sem object the
            // source or target object belongs to or the function of the target.
            // Relationships to objects having the same semantics should use the
            // same relationship type. Relationships to objects of different
            // types
            // should use different relationship types.
            thumbnailUri = new URI(
                    "http://schemas.openxmlformats.org/package/2006/relationships/metadata/thumbnail");
            officeDocumentUri = new URI(
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument");

            presentationUri = new URI(
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships/presentation");
            presPropsUri = new URI(
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships/presProps");
            // The qualified name refers to the same static field as the unqualified assignments
            // around it.
            PackageConstants.slideUri = new URI(
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide");

            slideMasterUri = new URI(
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster");
            tableStylesUri = new URI(
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableStyles");
            themeUri = new URI(
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
            viewPropsUri = new URI(
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships/viewProps");
            slideLayoutUri = new URI(
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout");
            imageUri = new URI(
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");
            themeOverrideUri = new URI(
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride");
            hyperlinkUri = new URI("http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink");
            notesSlideUri = new URI("http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesSlide");
            notesMasterUri = new URI("http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesMaster");
            
            audioUri = new URI("http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio");
            videoUri = new URI("http://schemas.openxmlformats.org/officeDocument/2006/relationships/video");
            
            // This is the DrawingML table namespace, not a relationship type, although it is kept
            // with the relationship URIs.
            tableUri =  new URI("http://schemas.openxmlformats.org/drawingml/2006/table");
            
            // A content-type string that ST_ContentType rejects with OpenXmlFormatException ends
            // the sequence in the same way as a bad URI.
            presentationMainType = new ST_ContentType(
                "application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml");
            slideshowMainType = new ST_ContentType(
                "application/vnd.openxmlformats-officedocument.presentationml.slideshow.main+xml");
            templateMainType = new ST_ContentType(
                "application/vnd.openxmlformats-officedocument.presentationml.template.main+xml");
            extendedPropertiesType = new ST_ContentType(
                "application/vnd.openxmlformats-officedocument.extended-properties+xml");

            themeType = new ST_ContentType(
                    "application/vnd.openxmlformats-officedocument.theme+xml");
            corePropertiesType = new ST_ContentType(
                    "application/vnd.openxmlformats-package.core-properties+xml");

            presPropsType = new ST_ContentType(
                    "application/vnd.openxmlformats-officedocument.presentationml.presProps+xml");
            slideType = new ST_ContentType(
                    "application/vnd.openxmlformats-officedocument.presentationml.slide+xml");
            slideLayoutType = new ST_ContentType(
                    "application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml");
            slideMasterType = new ST_ContentType(
                    "application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml");
            tableStylesType = new ST_ContentType(
                    "application/vnd.openxmlformats-officedocument.presentationml.tableStyles+xml");
            viewPropsType = new ST_ContentType(
                    "application/vnd.openxmlformats-officedocument.presentationml.viewProps+xml");

            gifType = new ST_ContentType("image/gif");
            jpegType = new ST_ContentType("image/jpeg");
            wmfType = new ST_ContentType("image/wmf");
            bmpType = new ST_ContentType("image/bmp");
            pngType = new ST_ContentType("image/png");
            emfType = new ST_ContentType("image/emf");
            pictType = new ST_ContentType("image/pict");
            tiffType = new ST_ContentType("image/tiff");
            
            wavType = new ST_ContentType("audio/wav");
            
            themeOverrideType = new ST_ContentType("application/vnd.openxmlformats-officedocument.themeOverride+xml");
            notesSlideType = new ST_ContentType(
                    "application/vnd.openxmlformats-officedocument.presentationml.notesSlide+xml");
            // This line is reached only when no constructor above has thrown.
            initialized = true;
        } catch (URISyntaxException e) {
        	// Failures are logged and not rethrown, so callers see unset fields rather than an
        	// exception.
        	ShowLog.warn(e);
        } catch (OpenXmlFormatException e) {
        	ShowLog.warn(e);
        }
    }
}

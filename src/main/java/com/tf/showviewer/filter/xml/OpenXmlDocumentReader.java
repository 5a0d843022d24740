/*
 * Builds a Presentation from a presentation package held in a ZipFile, and acts as the PartContext
 * that SlideXmlParser calls back into while it walks the package's parts. load() creates the
 * document and reads the content types, the package and main-document relationships, the document
 * properties and an optional thumbnail, then hands the main document stream to the parser. Parts
 * reached later are resolved against the part whose URI sits on top of uriStack, which
 * getCurrentRelationships reads, so whoever parses a part must keep that stack matching it.
 * Objects such as themes are cached in drawingCache by part URI, and getStyleResolver finds the
 * theme that governs the current part. Listeners receive a start event and, on success, an end
 * event around each load.
 */
package com.tf.showviewer.filter.xml;

import com.tf.common.openxml.types.CT_CoreProperties;
import com.tf.common.openxml.types.CT_CustomProperties;
import com.tf.common.openxml.types.CT_ExtendedProperties;
import com.tf.common.openxml.types.CT_Relationship;
import com.tf.common.openxml.types.CT_Relationships;
import com.tf.common.openxml.types.CT_Types;
import com.tf.common.openxml.types.ST_ContentType;
import com.tf.common.util.DateUtil;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.Theme;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.ThemeTextMapper;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im.ColorMapping;
import com.tf.showviewer.ShowDebug;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.HeaderFooterSettings;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.filter.binary.record.FontNameTable;
import com.tf.showviewer.filter.event.FilterEvent;
import com.tf.showviewer.filter.event.FilterEventListener;
import com.tf.showviewer.filter.exception.FilterException;
import com.tf.showviewer.filter.util.FilterRecordFactory;

import java.io.InputStream;
import java.math.BigInteger;
import java.net.URI;
import java.text.ParseException;
import java.util.Hashtable;
import java.util.List;
import java.util.Stack;
import java.util.zip.ZipFile;

public class OpenXmlDocumentReader implements PartContext {

    /**
     * Package opened by the caller; it is read only in load(), through the PackageReader built
     * over it.
     */
    private ZipFile zipFile;
    /**
     * Created anew by each load() and null before the first one, so the resolve and parse methods
     * must only be called during or after a load.
     */
    private com.tf.common.openxml.PackageReader packageReader;

    /**
     * Package-level relationships; load() rejects the file when they are missing.
     */
    private CT_Relationships rootRelationships;
    /**
     * Relationships of the main document part; load() requires them to be present.
     */
    private CT_Relationships documentRelationships;

    private CT_CoreProperties coreProperties;
    private CT_ExtendedProperties extendedProperties;
    private CT_CustomProperties customProperties;

    /**
     * Kept only when the thumbnail lookup yields exactly one stream; otherwise it stays null.
     */
    private InputStream thumbnailStream;

    private com.tf.showviewer.doc.Presentation document;
    private com.tf.showviewer.doc.DocumentProperties documentProperties;

    /**
     * Created at the start of each load(); getCurrentPath peeks its top, so it must hold an entry
     * when that is called.
     */
    private Stack pathStack;
    /**
     * The top entry is the URI of the part now being parsed; getCurrentRelationships,
     * setTextMapper and getStyleResolver all read it.
     */
    private Stack uriStack = new Stack();

    /**
     * Created lazily by getPartLoader and kept for the reader's lifetime.
     */
    private SlideXmlParser partLoader;

    /**
     * Maps a part URI to the object setTextMapper stored for it; getStyleResolver reads entries
     * back as Theme.
     */
    Hashtable drawingCache = new Hashtable();

    /**
     * Null until setColorMapping is called.
     */
    private ColorMapping colorMapping = null;

    /**
     * Only stores the zip; nothing is read until load().
     */
    public OpenXmlDocumentReader(ZipFile zipFile) {
        super();
        this.zipFile = zipFile;
    }
    
    public com.tf.showviewer.doc.Presentation getDocument() {
        return document;
    }
    
    /**
     * Runs on each fresh Presentation before any part is parsed, giving it a font name table as
     * its document record and empty header/footer settings.
     */
    private final void initDocument(){
        // record type 2005 is the font name table
        FontNameTable fontNameTable = (FontNameTable)FilterRecordFactory.createRecord(2005);
        this.document.setDocumentRecord(fontNameTable);
        HeaderFooterSettings hfsettings = new HeaderFooterSettings();
        document.setHeaderFooter(hfsettings);
    }

    /**
     * Returns the relationships of the part whose URI is on top of uriStack, or null when the
     * stack is empty.
     */
    public CT_Relationships getCurrentRelationships() {
        CT_Relationships rels = null;
        if (!uriStack.isEmpty()) {
            URI uri = (URI) uriStack.peek();
            rels = this.packageReader.getPartRelationships(uri.toString());
        }

        return rels;
    }

    /**
     * Every failure inside the try is logged and replaced by a new InvalidFileException, including
     * the InvalidFileExceptions thrown there, so callers only ever see that type and the end event
     * is then not fired. The order is needed: the main document's name must be known before its
     * relationships can be read, and loadDocumentProperties must follow the property reads.
     */
    public com.tf.showviewer.doc.Presentation load() throws FilterException {
        document = new com.tf.showviewer.doc.Presentation();
        initDocument();
        // load start
        fireEvent(1);
        try {
            pathStack = new Stack();

            packageReader = new com.tf.common.openxml.PackageReader(zipFile);
            CT_Types types = packageReader.getContentTypes();
            rootRelationships = packageReader.getPackageRelationships();
            
            if (rootRelationships == null) {
                throw new com.tf.showviewer.filter.exception.InvalidFileException();
            }

            // Exactly one officeDocument relationship is accepted; zero or two of them both reject
            // the file.
            CT_Relationship[] rels = rootRelationships.getByType(PackageConstants.officeDocumentUri);
            if (rels == null || rels.length != 1) {
                throw new com.tf.showviewer.filter.exception.InvalidFileException();
            }
            
            // This part name is the key for the document part's relationships and, with a leading
            // '/' added, for its content type.
            String documentName = rels[0].toPartName(rootRelationships).toString();
            
            documentRelationships = packageReader.getPartRelationships(documentName);
            if (documentRelationships == null) {
                throw new com.tf.showviewer.filter.exception.InvalidFileException();
            }

            coreProperties = packageReader.getCoreProperties();
            extendedProperties = packageReader.getExtendedProperties();
            customProperties = packageReader.getCustomProperties();

            // When several thumbnail relationships exist, only the first one gives the part name.
            CT_Relationship[] thumbnailRel = packageReader.getRelationshipsByType(rootRelationships,
                    PackageConstants.thumbnailUri);

            InputStream[] temp = null;
            if (thumbnailRel != null) {
                URI partName = thumbnailRel[0].toPartName(rootRelationships);
                temp = packageReader.getPartStreams(
                        rootRelationships, PackageConstants.thumbnailUri,
                        types.getContentType("/" + partName));
            }

            if (temp != null && temp.length == 1) {
                thumbnailStream = temp[0];
            }

            // Must run after the core and extended properties are read, since it reads
            // both.
            loadDocumentProperties();
            
            
            // The main document must come back as a single stream; any other result rejects the
            // file.
            InputStream[] streams = packageReader.getPartStreams(rootRelationships,
                    PackageConstants.officeDocumentUri, types
                            .getContentType("/" + documentName));
            
            if (streams == null || streams.length != 1) {
                throw new com.tf.showviewer.filter.exception.InvalidFileException();
            }

            // Repeats the lookup done at the start to get the part name as a URI for the parser.
            CT_Relationship[] docRels = packageReader.getRelationshipsByType(
                    rootRelationships, PackageConstants.officeDocumentUri);
            URI docRel = docRels[0].toPartName(rootRelationships);
            
            // 문서를 파싱 하기 시작한다.
            getPartLoader().parse(streams[0], docRel);

        } catch (Exception e) {
            ShowLog.warn(e);
            throw new com.tf.showviewer.filter.exception.InvalidFileException();
        }

        document.addImportFlags(2048);

        // load end
        fireEvent(4);

        return document;
    }

    /**
     * Stores the object under the URI of the part on top of uriStack, so it must be called while
     * that part is being parsed; a second call for the same URI replaces the earlier entry.
     */
    public void setTextMapper(ThemeTextMapper shape) {
        URI uri = (URI) this.getUriStack().peek();
        drawingCache.put(uri, shape);
    }

    /**
     * One parser per reader, created on first use with this reader as its context and reused for
     * every part parsed afterwards, across loads too.
     */
    public SlideXmlParser getPartLoader() {
        if (partLoader == null) {
            partLoader = new SlideXmlParser(this);
        }
        return partLoader;
    }

    /**
     * Resolves a relationship id of the current part to its target part name. It returns null when
     * the id is unknown, and also null, after logging, when the name cannot be built.
     */
    public URI resolvePartUriById(String id, URI rels_type, ST_ContentType strContentType) {
        URI partName = null;
        CT_Relationships rels = getCurrentRelationships();
        CT_Relationship rel = rels.getByID(id);

        if (rel == null) {
            return null;
        }

        try {
            partName = rel.toPartName(rels);
        } catch (Exception e) {
            ShowLog.warn(e);
        }

        return partName;
    }

    /**
     * Returns the target of the current part's relationship of the given type only when exactly
     * one exists; a part with two relationships of that type gets null, not the first one.
     */
    public URI resolvePartUri(URI rels_type, ST_ContentType contentType) {
        URI partName = null;
        CT_Relationships rels = getCurrentRelationships();
        CT_Relationship[] parts = rels.getByType(rels_type);

        if (parts == null || parts.length != 1) {
            return null;
        }

        try {
            partName = parts[0].toPartName(rels);
        } catch (Exception e) {
            ShowLog.warn(e);
        }

        return partName;
    }

    /**
     * Parses the target of the relationship id only when the relationship's type equals rels_type;
     * a missing id or another type returns quietly. Any failure while opening or parsing is logged
     * and swallowed, so the caller carries on with its next part.
     */
    public void parsePartById(String id, URI rels_type,
            ST_ContentType strContentType) {

        CT_Relationships rels = getCurrentRelationships();

        CT_Relationship rel = rels.getByID(id);
        try {
            if (rel == null || !rel.getType().equals(rels_type)) {
                return;
            }

            InputStream stream = getPackageReader().getPartStream(rels, id, rels_type,
                    strContentType);
            URI partName = rel.toPartName(rels);

            if (ShowDebug.DEBUG_XML) {
                ShowLog.info(" start parse :: partName is " + partName);
            }
            getPartLoader().parse(stream, partName);
        } catch (Exception e) {
            ShowLog.warn(e);
        }
    }

    /**
     * Parses one part of the given type that is related to the current part. It returns quietly
     * when there are no current relationships or no streams, and only logs on an empty result or a
     * parse error. Only streams[0] is parsed, and it is named after the first relationship of the
     * type.
     */
    public void parsePartByType(URI rels_type, ST_ContentType strContentType) {

        InputStream[] streams = null;

        CT_Relationships rels = getCurrentRelationships();

        try {
            if (rels == null) {
                return;
            }

            streams = getPackageReader().getPartStreams(rels, rels_type,
                    strContentType);

            if (streams == null)
                return;

            if (streams.length <= 0)
                throw new FilterException();

            URI partName = rels.getByType(rels_type)[0].toPartName(rels);

            if (ShowDebug.DEBUG_XML) {
                ShowLog.info(" start parse :: partName is " + partName);
            }

            getPartLoader().parse(streams[0], partName);
        } catch (Exception e) {
            ShowLog.warn(e);
        }
    }

    public Stack getPathStack() {
        return pathStack;
    }

    public com.tf.common.openxml.PackageReader getPackageReader() {
        return packageReader;
    }

    public CT_Relationships getRootRelationships() {
        return rootRelationships;
    }

    public CT_Relationships getDocumentRelationships() {
        return documentRelationships;
    }

    public CT_CoreProperties getCoreProperties() {
        return coreProperties;
    }

    public CT_CustomProperties getCustomProperties() {
        return customProperties;
    }

    public CT_ExtendedProperties getExtendedProperties() {
        return extendedProperties;
    }

    public InputStream getThumbnailStream() {
        return thumbnailStream;
    }

    public com.tf.showviewer.doc.DocumentProperties getDocumentProperties() {
        return documentProperties;
    }

    /**
     * Core or extended properties may be null; their fields are then left unset. Dates that fail to parse are logged
     * and left unset instead of aborting the load.
     */
    private void loadDocumentProperties() {
        // A new object replaces any from an earlier load, so values from a previous package are
        // never carried over.
        documentProperties = new com.tf.showviewer.doc.DocumentProperties();

        if (getCoreProperties() != null) {
        documentProperties.setCategory(getCoreProperties().getCategory());
        documentProperties.setContentStatus(getCoreProperties()
                .getContentStatus());
        documentProperties.setContentType(getCoreProperties()
                .getContentType());

        if (getCoreProperties().getCreated() != null) {
            try {
                documentProperties.setCreated(DateUtil
                        .parseDate(getCoreProperties().getCreated()));
            } catch (ParseException e) {
                ShowLog.warn(e);
            }
        }

        documentProperties.setCreator(getCoreProperties().getCreator());
        documentProperties.setDescription(getCoreProperties()
                .getDescription());
        documentProperties.setIdentifier(getCoreProperties()
                .getIdentifier());
        documentProperties.setKeywords(getCoreProperties().getKeywords());
        documentProperties
                .setLanguage(getCoreProperties().getLanguage());
        documentProperties.setLastModifiedBy(getCoreProperties()
                .getLastModifiedBy());

        if (getCoreProperties().getLastPrinted() != null) {
            try {
                documentProperties.setLastPrinted(DateUtil
                        .parseDate(getCoreProperties()
                                .getLastPrinted()));
            } catch (ParseException e) {
                ShowLog.warn(e);
            }
        }

        if (getCoreProperties().getModified() != null) {
            try {
                documentProperties.setModified(DateUtil.parseDate(getCoreProperties()
                        .getModified()));
            } catch (ParseException e) {
                ShowLog.warn(e);
            }
        }

        documentProperties.setRevision(new Integer(getCoreProperties()
                .getRevision()));
        documentProperties.setSubject(getCoreProperties().getSubject());
        documentProperties.setTitle(getCoreProperties().getTitle());
        documentProperties.setVersion(getCoreProperties().getVersion());
        }
        if (getExtendedProperties() != null) {
        documentProperties.setApplication(getExtendedProperties()
                .getApplication());
        documentProperties.setCharacters(Integer.valueOf(getExtendedProperties()
                .getCharacters()));
        documentProperties
                .setCharactersWithSpaces(Integer.valueOf(getExtendedProperties()
                        .getCharactersWithSpaces()));
        documentProperties.setCompany(getExtendedProperties().getCompany());
        documentProperties.setDocSecurity(Integer.valueOf(getExtendedProperties()
                .getDocSecurity()));
        documentProperties.setHiddenSlides(Integer.valueOf(getExtendedProperties()
                .getHiddenSlides()));
        documentProperties.setHyperlinkBase(getExtendedProperties()
                .getHyperlinkBase());
        documentProperties.setLines(Integer.valueOf(getExtendedProperties()
                .getLines()));
        documentProperties.setManager(getExtendedProperties().getManager());
        documentProperties.setMMClips(Integer.valueOf(getExtendedProperties()
                .getMmClips()));
        documentProperties.setNotes(Integer.valueOf(getExtendedProperties()
                .getNotes()));
        documentProperties
                .setPages(Integer.valueOf(getExtendedProperties().getPages()));

        documentProperties.setParagraphs(Integer.valueOf(getExtendedProperties()
                .getParagraphs()));
        documentProperties.setPresentationFormat(getExtendedProperties()
                .getPresentationFormat());
        documentProperties.setSlides(Integer.valueOf(getExtendedProperties()
                .getSlides()));
        documentProperties
                .setTemplate(getExtendedProperties().getTemplate());
        documentProperties.setTotalTime(BigInteger
                .valueOf(getExtendedProperties().getTotalTime()));
        documentProperties
                .setWords(Integer.valueOf(getExtendedProperties().getWords()));
        }
    }

    /**
     * Finds the theme for the current part by the first route that applies: the part's own theme
     * relationship; in layout state, the theme recorded for the master of the current list state;
     * in slide state, the theme of the master behind the slide's first layout relationship;
     * otherwise, for a part related to a notes master, that master's theme.
     */
    public Theme getStyleResolver() {
        CT_Relationships rels = this.getCurrentRelationships();
        CT_Relationship[] themeRels = rels.getByType(PackageConstants.themeUri);
        URI themeUri = null;
        
        if(themeRels != null){
            // With several theme relationships, only the first is used.
            themeUri = themeRels[0].toPartName(rels);
        }
        else{
            if(this.getPartLoader().getContext().isLayoutState()){
                // Layout states are keyed by master URI, so the master of the current list state
                // leads to the state that holds the theme URI.
                URI keyUri = this.getPartLoader().getContext().getCurrentListState().getMasterUri();
                ParseState s = (ParseState) this.getPartLoader().getContext().getLayoutStates().get(keyUri);
                themeUri = s.getThemeUri();
            }
            else if(this.getPartLoader().getContext().isSlideState()){
                CT_Relationship[] layoutRels = rels.getByType(PackageConstants.slideLayoutUri);
                
                if(layoutRels != null){
                    // Chain of lookups: the layout's part name keys getSlideUriMap, that state
                    // gives the master URI, and the master URI keys getLayoutStates for the theme,
                    // so slide leads to layout, then master, then theme.
                    URI slideKey = layoutRels[0].toPartName(rels);
                    ParseState s = (ParseState) this.getPartLoader().getContext().getSlideUriMap().get(slideKey);
                    
                    URI masterKey = s.getMasterUri();
                    s = (ParseState) this.getPartLoader().getContext().getLayoutStates().get(masterKey);
                    themeUri = s.getThemeUri();
                }
            }
            else if(rels.getByType(PackageConstants.notesMasterUri) != null){
                // a notes slide takes the theme of its notes master
                uriStack.push(rels.getByType(PackageConstants.notesMasterUri)[0].toPartName(rels));
                // The recursion resolves with the notes master as the current part, and the pop
                // after it restores the notes slide before returning, leaving the stack as it was.
                Theme theme = getStyleResolver();
                uriStack.pop();
                return theme;
            }
        }
        
        // themeUri stays null when no route above applies, and there is then no theme.
        if(themeUri == null){
            return null;
        }
        // The theme is parsed only on a cache miss. parsePartByType follows the current part's
        // theme relationship, not themeUri itself, and the second lookup finds the theme only if
        // that parse stored it under themeUri; otherwise null is returned.
        Theme theme = (Theme)drawingCache.get(themeUri);
        
        if(theme == null){
            parsePartByType(PackageConstants.themeUri, PackageConstants.themeType);
            theme = (Theme)drawingCache.get(themeUri);
        }
        
        return theme;
    }
    
    /**
     * Set by setListeners; while it is null, events are dropped.
     */
    List listeners;
    
    /**
     * Keeps the caller's list itself, so later changes to it affect dispatch; dispatchEvent locks
     * on this same list.
     */
    public void setListeners(List listeners){
        this.listeners = listeners;
    }
    
    /**
     * Builds an event for the whole document, with the total set to the slide count from the
     * extended properties once they are loaded. On a first load they are not read yet when the
     * start event fires, so that event carries no total.
     */
    protected void fireEvent(int type){
        FilterEvent evt = new FilterEvent(type,
                                          getDocument());
        
        if(extendedProperties != null){
            evt.setTotal(extendedProperties.getSlides());
        }

        dispatchEvent(evt);
    }

    /**
     * Event for a single model with its sequence number; the total follows the same rule as above.
     */
    protected void fireEvent(int type, ShowModel model, int seq){
        FilterEvent evt = new FilterEvent(type, model, seq);

        if(extendedProperties != null){
            evt.setTotal(extendedProperties.getSlides());
        }

        dispatchEvent(evt);
    }

    /**
     * Holds the list's lock for the whole loop, so other code that changes the list should lock on
     * it too. Progress events go to onFilterEvent, and every other type goes to onDocumentEvent.
     */
    private void dispatchEvent(FilterEvent evt){
        if (listeners == null) {
            return;
        }

        synchronized (listeners) {
            int len = listeners.size();
            for (int i = 0; i < len; i++) {
                FilterEventListener listener = (FilterEventListener) listeners
                                               .get(i);
                switch(evt.getType()){
                    // load progress
                    case 3:
                        listener.onFilterEvent(evt);
                        break;
                    default:
                        listener.onDocumentEvent(evt);
                        break;
                }
            }
        }
    }

    /**
     * Returns the live stack, so pushes and pops by callers change what every part lookup resolves
     * against.
     */
    public Stack getUriStack() {
        return uriStack;
    }
    
    /**
     * Peeks without checking, so an empty stack throws EmptyStackException.
     */
    public String getCurrentPath(){
        return (String) pathStack.peek();
    }
    
    public ColorMapping getColorMapping(){
        return this.colorMapping;
    }
    
    public void setColorMapping(ColorMapping colorMapping){
        this.colorMapping = colorMapping;
    }

    /**
     * Reads the relationships of the part being parsed and, when the part has a theme, the theme,
     * so that it is ready before the part's elements need it (a master's background comes before
     * its colour map).
     */
    public void startRelationship() {
        // rels is null when uriStack is empty, and then nothing is loaded.
        CT_Relationships rels = getCurrentRelationships();
        if (rels != null && rels.getByType(PackageConstants.themeUri) != null) {
            getStyleResolver();
        }
    }

    /**
     * The open elements of the part being parsed, innermost last: contains(name) tells whether an
     * element of that name is open, isNested() whether the element is inside a graphic frame.
     */
    public SlideXmlParser getElementStack() {
        return getPartLoader();
    }

    /**
     * Created with the reader and never replaced, so getViewSettings never returns null.
     */
    private ViewSettings viewSettings = new ViewSettings();

    public ViewSettings getViewSettings() {
        return viewSettings;
    }
}

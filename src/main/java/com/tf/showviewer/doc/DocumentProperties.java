/*
 * Keeps a presentation's summary and statistics properties in one map keyed by fixed strings, with
 * a typed getter and one or more setters per property. Several setter pairs are aliases that write
 * the same key, such as setComments and setDescription, or setSlideCount and setSlides, so the
 * last call wins and the shared getter returns it. A key that was never written reads as null, and
 * so does a key explicitly set to null. The editing time is always kept as a BigInteger, whether
 * it comes from setTotalTime or from the Integer minute setters.
 */
package com.tf.showviewer.doc;

import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The document properties of a presentation: the summary (title, subject, author, dates, ...)
 * and the statistics (slides, notes, words, ...) read from the file or set when it is saved.
 * A property that was never set reads as null.
 */
public class DocumentProperties {

    /**
     * Holds every property under its string key, so a getter and its setters must spell the key
     * the same way; a typo in either only makes the getter return null.
     */
    private final Map values = new HashMap();

    public DocumentProperties() {
    }

    /**
     * Returns null for a key never put; callers cast the result to the type that the matching
     * setters store, so one key must hold one type.
     */
    private Object get(String key) {
        return values.get(key);
    }

    /**
     * Replaces any earlier value under the key; null is stored as a value and later reads back as
     * null.
     */
    private void put(String key, Object value) {
        values.put(key, value);
    }

    public String getTitle() {
        return (String) get("title");
    }

    public void setTitle(String value) {
        put("title", value);
    }

    public String getSubject() {
        return (String) get("subject");
    }

    public void setSubject(String value) {
        put("subject", value);
    }

    public String getCreator() {
        return (String) get("creator");
    }

    public void setCreator(String value) {
        put("creator", value);
    }

    public String getKeywords() {
        return (String) get("keywords");
    }

    public void setKeywords(String value) {
        put("keywords", value);
    }

    public String getDescription() {
        return (String) get("description");
    }

    public void setDescription(String value) {
        put("description", value);
    }

    /**
     * Writes the "description" key, so getDescription returns whichever of setDescription and
     * setComments was called last.
     */
    public void setComments(String value) {
        put("description", value);
    }

    public String getCategory() {
        return (String) get("category");
    }

    public void setCategory(String value) {
        put("category", value);
    }

    public String getManager() {
        return (String) get("manager");
    }

    public void setManager(String value) {
        put("manager", value);
    }

    public String getCompany() {
        return (String) get("company");
    }

    public void setCompany(String value) {
        put("company", value);
    }

    public String getLastModifiedBy() {
        return (String) get("lastModifiedBy");
    }

    public void setLastModifiedBy(String value) {
        put("lastModifiedBy", value);
    }

    public void setTemplate(String value) {
        put("template", value);
    }

    public void setApplication(String value) {
        put("application", value);
    }

    /**
     * Shares the "application" key with setApplication.
     */
    public void setApplicationName(String value) {
        put("application", value);
    }

    public void setContentStatus(String value) {
        put("contentStatus", value);
    }

    public void setContentType(String value) {
        put("contentType", value);
    }

    public void setIdentifier(String value) {
        put("identifier", value);
    }

    public void setLanguage(String value) {
        put("language", value);
    }

    public void setVersion(String value) {
        put("version", value);
    }

    public void setHyperlinkBase(String value) {
        put("hyperlinkBase", value);
    }

    public String getPresentationFormat() {
        return (String) get("presentationFormat");
    }

    public void setPresentationFormat(String value) {
        put("presentationFormat", value);
    }

    /**
     * Writes the "presentationFormat" key, so getPresentationFormat returns the last value from
     * either this method or setPresentationFormat.
     */
    public void setPresentationTarget(String value) {
        put("presentationFormat", value);
    }

    public Date getCreated() {
        return (Date) get("created");
    }

    public void setCreated(Date value) {
        put("created", value);
    }

    /**
     * Shares the "created" key with setCreated; the same pattern holds for modified and
     * lastPrinted.
     */
    public void setCreatedTime(Date value) {
        put("created", value);
    }

    public Date getModified() {
        return (Date) get("modified");
    }

    public void setModified(Date value) {
        put("modified", value);
    }

    public void setModifiedTime(Date value) {
        put("modified", value);
    }

    public Date getLastPrinted() {
        return (Date) get("lastPrinted");
    }

    public void setLastPrinted(Date value) {
        put("lastPrinted", value);
    }

    public void setLastPrintedTime(Date value) {
        put("lastPrinted", value);
    }

    public Integer getRevision() {
        return (Integer) get("revision");
    }

    public void setRevision(Integer value) {
        put("revision", value);
    }

    /**
     * Shares the "revision" key with setRevision, so getRevision returns whichever was set last.
     */
    public void setRevisionCount(Integer value) {
        put("revision", value);
    }

    public BigInteger getTotalTime() {
        return (BigInteger) get("totalTime");
    }

    public void setTotalTime(BigInteger value) {
        put("totalTime", value);
    }

    /**
     * Shares the "totalTime" key with setTotalTime and setEditingMinutes.
     */
    public void setEditingTime(BigInteger value) {
        put("totalTime", value);
    }

    public Integer getSlides() {
        return (Integer) get("slides");
    }

    public void setSlides(Integer value) {
        put("slides", value);
    }

    /**
     * Writes the same "slides" key as setSlides; the Count setters for notes, hidden slides,
     * paragraphs, words, characters, lines and pages do the same for their keys.
     */
    public void setSlideCount(Integer value) {
        put("slides", value);
    }

    public Integer getNotes() {
        return (Integer) get("notes");
    }

    public void setNotes(Integer value) {
        put("notes", value);
    }

    public void setNoteCount(Integer value) {
        put("notes", value);
    }

    public Integer getHiddenSlides() {
        return (Integer) get("hiddenSlides");
    }

    public void setHiddenSlides(Integer value) {
        put("hiddenSlides", value);
    }

    public void setHiddenSlideCount(Integer value) {
        put("hiddenSlides", value);
    }

    public Integer getParagraphs() {
        return (Integer) get("paragraphs");
    }

    public void setParagraphs(Integer value) {
        put("paragraphs", value);
    }

    public void setParagraphCount(Integer value) {
        put("paragraphs", value);
    }

    public Integer getWords() {
        return (Integer) get("words");
    }

    public void setWords(Integer value) {
        put("words", value);
    }

    public void setWordCount(Integer value) {
        put("words", value);
    }

    public Integer getMMClips() {
        return (Integer) get("mmClips");
    }

    public void setMMClips(Integer value) {
        put("mmClips", value);
    }

    public void setCharacters(Integer value) {
        put("characters", value);
    }

    public void setCharacterCount(Integer value) {
        put("characters", value);
    }

    /**
     * Uses its own key, apart from "characters", so setting one of the two counts leaves the other
     * unchanged.
     */
    public void setCharactersWithSpaces(Integer value) {
        put("charactersWithSpaces", value);
    }

    public void setLines(Integer value) {
        put("lines", value);
    }

    public void setLineCount(Integer value) {
        put("lines", value);
    }

    public void setPages(Integer value) {
        put("pages", value);
    }

    public void setPageCount(Integer value) {
        put("pages", value);
    }

    public void setDocSecurity(Integer value) {
        put("docSecurity", value);
    }

    public void setPageSize(Integer value) {
        put("pageSize", value);
    }

    public void setSecured(Boolean value) {
        put("secured", value);
    }

    public void setScaleCrop(Boolean value) {
        put("scaleCrop", value);
    }

    /**
     * Sets the total editing time from a number of minutes.
     */
    public void setEditingMinutes(Integer minutes) {
        // Converts the minutes to a BigInteger without scaling, so 45 minutes is stored as 45 and
        // read back as 45 by getTotalTime; a null argument stores null.
        put("totalTime", minutes != null ? BigInteger.valueOf(minutes.longValue()) : null);
    }

    /**
     * Sets the total editing time from a number of minutes.
     */
    public void setTotalEditingTime(Integer minutes) {
        // Delegates to setEditingMinutes, so the value lands under "totalTime" as a BigInteger.
        setEditingMinutes(minutes);
    }
}

package com.tf.showviewer.doc.anim;

/**
 * <pre>
 * CT_EmbeddedWAVAudioFile
 *          embed pptx:ST_RelationshipId ctx:1
 *          name xsd:string ? ctx:1
 *          builtIn xsd:boolean ? ctx:1
 * </pre>
 */
// CT_EmbeddedWAVAudioFile
public class CTEmbeddedWAVAudioFile extends DocElement {

    @Information("com.tf.showviewer.doc.anim.STRelationshipId")
    private static final String EMBED_KEY   = "embed";

    @Information("java.lang.String")
    private static final String NAME_KEY    = "name";

    @Information("java.lang.Boolean")
    private static final String BUILT_IN_KEY = "builtIn";

    public CTEmbeddedWAVAudioFile(final String name) {
        super(name);
    }

    public STRelationshipId getRelationshipId() {
        Object embed = getAttributeValue(EMBED_KEY);
        return embed instanceof STRelationshipId ? (STRelationshipId) embed : null;
    }

    public void setRelationshipId(final Object relationshipId) {
        setAttributeValue(EMBED_KEY, relationshipId);
    }

    /**
     * Reads the "name" attribute; it is separate from the element name passed to the constructor.
     */
    public String getName() {
        return (String) getAttributeValue(NAME_KEY);
    }

    /**
     * Sets the "name" attribute, not the element name.
     */
    public void setName(final String name) {
        setAttributeValue(NAME_KEY, name);
    }

    public Boolean getBuiltIn() {
        return (Boolean) getAttributeValue(BUILT_IN_KEY);
    }

    public void setBuiltIn(final Boolean builtIn) {
        setAttributeValue(BUILT_IN_KEY, builtIn);
    }

    /**
     * @return the "embed" value: the relationship id as read, or the Integer id of the sound once
     *         it is registered with the presentation
     */
    public Object getEmbed() {
        return getAttributeValue(EMBED_KEY);
    }

    /**
     * Same as {@link #setRelationshipId(Object)}.
     */
    public void setEmbed(final STRelationshipId relationshipId) {
        setRelationshipId(relationshipId);
    }

    /**
     * Sets the id under which the presentation keeps the sound.
     */
    public void setSoundId(final Integer soundId) {
        this.soundId = soundId;
    }

    /**
     * @return the id of the sound: the one set by {@link #setSoundId(Integer)}, else the
     *         registered sound id or the text of the relationship id; null if none is set
     */
    public Object getId() {
        if (soundId != null) {
            return soundId;
        }
        Object embed = getEmbed();
        if (embed instanceof STRelationshipId) {
            return ((STRelationshipId) embed).getRelationshipId();
        }
        return embed;
    }

    /** Id of the sound in the presentation; not an XML attribute. */
    private Integer soundId;
}

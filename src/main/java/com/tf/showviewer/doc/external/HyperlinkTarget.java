package com.tf.showviewer.doc.external;

import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.anim.CTEmbeddedWAVAudioFile;
import com.tf.showviewer.doc.anim.CTHyperlink;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * The class HyperlinkTarget wraps a
 * <code>com.tf.showviewer.doc.anim.CTHyperlink</code> object. It supports two useful
 * functions: getting URI of the target and checking if it is a link for some media object.
 * 
 */
public class HyperlinkTarget extends ExternalTarget {
    /** Hyperlink */
    private CTHyperlink hyperlink;


    /**
     * Default constructor
     * 
     * @param hyperlink Hyperlink
     */
    public HyperlinkTarget(CTHyperlink hyperlink) {
        super();
        this.hyperlink = hyperlink;
    }


    /**
     * Get instance of Hyperlink
     * 
     * @return Hyperlink
     */
    public CTHyperlink getHyperlink() {
        return hyperlink;
    }


    /**
     * Returns uri of the target
     * 
     * @return uri of the target
     */
    public URI getUri() {
        URI uri = null;
        // Throws NullPointerException if constructed with a null hyperlink.
        String action = hyperlink.getAction();
        if (action != null) {
            try {
                uri = new URI(action);
            } catch (URISyntaxException e) {
                // A malformed action is logged and gives null instead of throwing.
                ShowLog.warn(e);
            }
        }
        return uri;
    }


    /**
     * Returns URI of the target object if it is one.
     * 
     * @return URI of the target, or <code>null</code>
     */
    public URI getTargetUri() {
        URI uri = null;
        // Returns a value only when the target object is already a URI; other target types give
        // null.
        Object styleRef = hyperlink.getTarget();
        if (styleRef instanceof URI) {
        	uri = (URI) styleRef;
        }
        
        return uri;
    }


    /**
     * Returns the label of the target
     * 
     * @return the label of the target
     */
    public String getLabel() {
        return hyperlink.getTooltip();
    }


    /**
     * If the target is an audio resource and it is included embedded, this returns embedded
     * media id of the target.
     * 
     * @return media id
     */
    public Integer getMediaId() {
        Integer mediaId = null;

        CTEmbeddedWAVAudioFile wavAudioFile = getAudioFile();
        if (wavAudioFile != null) {
            // Assumes the embed value is an Integer; any other type throws ClassCastException.
            mediaId = (Integer) wavAudioFile.getEmbed();
        }
        
        return mediaId;
    }


    /**
     * If the target is an audio resource and it is included embedded, this returns
     * <code>CTEmbeddedWAVAudioFile</code> of the target.
     * 
     * @return <code>CTEmbeddedWAVAudioFile</code>
     */
    private CTEmbeddedWAVAudioFile getAudioFile() {
        return hyperlink.getSnd();
    }


    /**
     * Returns if the target is a link for some media resource or not.
     * 
     * @return <code>true</code> if the target is a media link
     */
    public boolean isMediaLink() {
        URI uri = getUri();
        // Only URIs with the ppaction scheme and media host count as media links; an unparseable
        // or missing action gives false.
        return (uri != null && "ppaction".equals(uri.getScheme())
                && "media".equals(uri.getHost()));
    }


    public boolean equals(Object other) {
        if (other instanceof HyperlinkTarget) {
            HyperlinkTarget that = (HyperlinkTarget) other;
            // Delegates to the wrapped hyperlink; a null hyperlink throws.
            return this.hyperlink.equals(that.hyperlink);
        }
        return false;
    }


    /** {@inheritDoc} */
    public Object clone() {
    	return new HyperlinkTarget((CTHyperlink) hyperlink.clone());
    }

}

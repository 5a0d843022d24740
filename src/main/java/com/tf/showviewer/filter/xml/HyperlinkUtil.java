/*
 * Turns hyperlink properties read from DrawingML into CTHyperlink objects, registers them with the
 * presentation document and stores the returned index on the current shape or in text attributes.
 * buildHyperlink copies the properties that are set, resolves the relationship id into a target
 * URI and wraps any sound. registerHyperlink then adds a HyperlinkTarget to the document and
 * registers the sound. handleActionUri replaces the current shape with one re-created under the
 * same id when the action is the media action. Every step reads the state held by the
 * PresentationHandler2: the current holder shape, the current relationships and the document.
 */
package com.tf.showviewer.filter.xml;

import com.tf.common.openxml.types.CT_Relationship;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeContainer;
import com.tf.drawing.ShapeData;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.HyperlinkProperties;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.SoundProperties;
import com.tf.drawing.openxml.drawingml.im.taghandlers.base.EmbedIdValue;
import com.tf.drawing.openxml.drawingml.im.taghandlers.base.RelationshipIdValue;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.anim.CTEmbeddedWAVAudioFile;
import com.tf.showviewer.doc.anim.CTHyperlink;
import com.tf.showviewer.doc.anim.STRelationshipId;
import com.tf.showviewer.doc.drawingmodel.MediaAutoShape;
import com.tf.showviewer.doc.drawingmodel.ShapeModel;
import com.tf.showviewer.doc.drawingmodel.ShowAutoShape;
import com.tf.showviewer.doc.external.HyperlinkTarget;
import javax.swing.text.SimpleAttributeSet;
import com.tf.showviewer.text.TextAttributes;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * A Utility class for hyper link conversion from OOXML.
 */

public final class HyperlinkUtil {

    /**
     * Not instantiable; every member is static.
     */
    private HyperlinkUtil() {
        super();
    }

    /**
     * The ignoreHistory flag acts as the hover switch. When it is false, the hyperlink is named
     * hlinkClick and its index goes to setClickHyperlinkIndex. When it is true, the hyperlink is
     * named hlinkHover and its index goes to setHoverHyperlinkIndex.
     */
    public static void applyHyperlinkAction(PresentationHandler2 ctx, HyperlinkProperties hlink,
            boolean ignoreHistory) {
        final CTHyperlink hyperlink = buildHyperlink(ctx, hlink,
                ignoreHistory == false ? DrawingTagNames.hlinkClickTag
                        : DrawingTagNames.hlinkHoverTag);
        final Integer index = registerHyperlink(ctx, hyperlink);
        // The cast assumes the current shape is a ShowAutoShape; for any other shape the model is
        // null and no index is stored.
        ShapeData imModel = getOrCreateDrawingModel(ctx);
        if (imModel == null) {
            return;
        }
        if (ignoreHistory) {
            ((ShapeModel) imModel).setHoverHyperlinkIndex(index);
        } else {
            ((ShapeModel) imModel).setClickHyperlinkIndex(index);
        }
    }
    
    
    /**
     * Both click and hover links are built and registered, so a non-media hover link still adds an
     * entry to the document. Only a click link's index is written into attrs; the hover index is
     * dropped.
     */
    public static void applyTextHyperlinkAction(PresentationHandler2 ctx, SimpleAttributeSet attrs, HyperlinkProperties hlink,
            boolean ignoreHistory) {

        final CTHyperlink hyperlink = buildHyperlink(ctx, hlink,
        				ignoreHistory == false ? DrawingTagNames.hlinkClickTag : "hlinkMouseOver");
        final Integer index = registerHyperlink(ctx, hyperlink);
        
        if( ignoreHistory == false ) {
        	TextAttributes.setHyperlinkIndex(attrs, index);
        }
    }

    /**
     * Returns -1 for a media link without touching the document or the sound. Otherwise it returns
     * the index that addHyperlink gives, and if the hyperlink carries a sound, the sound's
     * relationship id is replaced by the id that SoundImporter.registerSound returns.
     */
    public static Integer registerHyperlink(PresentationHandler2 ctx, CTHyperlink hyperlink) {
        Integer hyperlinkIndex = null;
        HyperlinkTarget hyp = new HyperlinkTarget(hyperlink);
        if (hyp.isMediaLink()) {
            // -1 marks a media link and is not a position in the document's hyperlink list.
            hyperlinkIndex = -1;
        } else {
            hyperlinkIndex = ctx.getDocument().addHyperlink(hyp);
            CTEmbeddedWAVAudioFile file = hyperlink.getSnd();
            if (file != null) {
                Integer newRelId =
                        SoundImporter.registerSound(ctx, file);
                file.setRelationshipId(newRelId);
            }
        }
        return hyperlinkIndex;
    }
    
    /**
     * tagName becomes the element name of the new hyperlink. Only non-null properties are copied,
     * so attributes that are absent keep whatever defaults CTHyperlink has.
     */
    private static CTHyperlink buildHyperlink(PresentationHandler2 ctx, HyperlinkProperties hlink, String tagName) {
    	
        CTHyperlink hyperlink = new CTHyperlink(tagName);
        if (hlink.getAction() != null) {
            hyperlink.setAction(hlink.getAction());
        }
        String tooltip = hlink.getTooltip();
        if (tooltip != null) {
            hyperlink.setTooltip(tooltip);
        }
        String tgtFrame = hlink.getTgtFrame();
        if (tgtFrame != null) {
            hyperlink.setTgtFrame(tgtFrame);
        }
        String invalidUrl = hlink.getInvalidUrl();
        if (invalidUrl != null) {
            hyperlink.setInvalidUrl(invalidUrl);
        }
        Boolean history = hlink.getHistory();
        if (history != null) {
            hyperlink.setHistory(history);
        }
        Boolean highlightClick = hlink.getHighlightClick();
        if (highlightClick != null) {
            hyperlink.setHighlightClick(highlightClick);
        }
        Boolean endSnd = hlink.getEndSnd();
        if (endSnd != null) {
            hyperlink.setEndSnd(endSnd);
        }
        RelationshipIdValue hlinkRel = hlink.getRelationshipId();
        if (hlinkRel != null) {
            // The id has to be set before resolveHyperlinkTarget runs, because that method reads
            // it back with getId().
            hyperlink.setId(new STRelationshipId(hlinkRel.getId()));
            resolveHyperlinkTarget(ctx, hyperlink);
        }
        SoundProperties snd = hlink.getSound();
        if (snd != null) {
            // The sound is always wrapped as an element named "snd". Its name and built-in flag
            // are copied as they are, even when null, while the embed id is copied only when
            // present.
            CTEmbeddedWAVAudioFile e = new CTEmbeddedWAVAudioFile("snd");
            e.setName(snd.getName());
            e.setBuiltIn(snd.getBuiltIn());
            EmbedIdValue sndRel = snd.getEmbed();
            if (sndRel != null) {
                e.setRelationshipId(new STRelationshipId(sndRel.getId()));
            }
            hyperlink.setSnd(e);
        }
        return hyperlink;
    }

    /**
     * Resolves the hyperlink's relationship to an external or slide target URI.
     */
    private static void resolveHyperlinkTarget(PresentationHandler2 ctx, CTHyperlink hyperlink) {
        // If the id is not found in the current relationships, no URI is set at all.
        STRelationshipId rID = hyperlink.getId();
        if (rID != null) {
            CT_Relationship hlinkRel = ctx.getContext().getCurrentRelationships().getByID(rID.getRelationshipId());
            if (hlinkRel != null) {
                URI uri = null;
                URI relType = hlinkRel.getType();
                if (PackageConstants.hyperlinkUri.equals(relType)) {
                    uri = hlinkRel.getTarget();
                } else if (PackageConstants.slideUri.equals(relType)) {
                    try {
                        String fragment = ctx.findSlideId(rID.getRelationshipId());

                        uri = new URI("presentation://slide?id=" + fragment);
                    } catch (URISyntaxException e) {
                        ShowLog.warn(e);
                    }
                }
                hyperlink.setUri(uri);
            }
        }
    }

    /**
     * Lazily attaches a new ShapeModel to a ShowAutoShape that has none, so later calls reuse the
     * same model. Returns null when the holder is not a ShowAutoShape, including when it is null.
     */
    private static ShapeData getOrCreateDrawingModel(PresentationHandler2 ctx) {
        ShapeData imModel = null;
        Shape2 s = ctx.getCurrentHolder();
        if (s instanceof ShowAutoShape) {
            ShowAutoShape sas = (ShowAutoShape) s;
            imModel = sas.getShapeData();
            if (imModel == null) {
                imModel = new ShapeModel();
                s.setShapeData(imModel);
            }
        }
        return imModel;
    }

    public static void handleActionUri(PresentationHandler2 ctx, String actionUri) {
        if ("ppaction://media".equals(actionUri)) {
            removeMediaShape(ctx);
        }
    }

    /**
     * Removes the current shape unless it is already a MediaAutoShape.
     */
    private static void removeMediaShape(PresentationHandler2 ctx) {
        // Precondition: the current holder must be non-null, because a null value passes the
        // instanceof test and then shape.getShapeId() is called on it.
        Shape2 shape = ctx.getCurrentHolder();
        if (!(shape instanceof MediaAutoShape)) {
            // The id is read before removal so that the shape re-created below keeps the same id.
            long shapeId = shape.getShapeId();

            // The shape is taken out of both the document's shape list and its parent. The cast
            // below requires the current shape to be null or a ShapeContainer.
            ctx.getCurrentDocList().getShapes().removeShape(shape);
            ShapeContainer currentParentList = (ShapeContainer) ctx.getCurrentShape();
            if (currentParentList != null) {
                currentParentList.removeChild(shape);
            }
            // first , pop current inner shape and push new media shape.
            ctx.resetContexts();
            ctx.createShapeById(shapeId);
        }
    }
}

/*
 * Converts hyperlink actions in both directions between numeric codes kept in GeometryRecord
 * fields and the action URIs and targets kept on CTHyperlink objects. When reading,
 * resolveHyperlinkAction takes the codes in right, top, rotation and flipY, finds the hyperlink in
 * the presentation's external-object table and rewrites its action and target. When writing,
 * addTextRecords and addShapeHyperlinks look up each hyperlink id, and createActionRecord turns
 * the link's action string back into the same codes. The external-object table of the Presentation
 * is the shared state that links both directions by id.
 */
package com.tf.showviewer.filter.util;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.Shape2;
import com.tf.drawing.filter.ContainerRecord;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.anim.CTHyperlink;
import com.tf.showviewer.doc.drawingmodel.MediaAutoShape;
import com.tf.showviewer.doc.drawingmodel.ShapeModel;
import com.tf.showviewer.doc.external.ExternalTarget;
import com.tf.showviewer.doc.external.HyperlinkTarget;
import com.tf.showviewer.filter.binary.record.GeometryRecord;
import com.tf.showviewer.filter.binary.record.PairRecord3;
import com.tf.showviewer.text.DocumentModel;
import javax.swing.text.Element;
import com.tf.showviewer.text.TextAttributes;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;

public class HyperlinkActionUtil {
    /**
     * These action strings are what CTHyperlink holds; getActionCode and getJumpCode turn them
     * back into numeric codes using equals or startsWith.
     */
    public static final String NO_ACTION_URI = "ppaction://noaction";
    public static final String PROGRAM_ACTION_URI = "ppaction://program";
    public static final String HLINK_FILE_ACTION_URI = "ppaction://hlinkfile";
    public static final String HLINK_PRES_ACTION_URI = "ppaction://hlinkpres";
    public static final String CUSTOM_SHOW_ACTION_URI = "ppaction://customshow";
    public static final String HLINK_SHOW_JUMP_ACTION_URI = "ppaction://hlinkshowjump";

    public static final String FIRST_SLIDE_JUMP = "firstslide";
    public static final String LAST_SLIDE_JUMP = "lastslide";
    public static final String NEXT_SLIDE_JUMP = "nextslide";
    public static final String PREVIOUS_SLIDE_JUMP = "previousslide";
    public static final String LAST_SLIDE_VIEWED_JUMP = "lastslideviewed";
    public static final String END_SHOW_JUMP = "endshow";

    public static final String FIRST_SLIDE_JUMP_ACTION_URI = HLINK_SHOW_JUMP_ACTION_URI + "?jump=" + FIRST_SLIDE_JUMP;
    public static final String LAST_SLIDE_JUMP_ACTION_URI = HLINK_SHOW_JUMP_ACTION_URI + "?jump=" + LAST_SLIDE_JUMP;
    public static final String NEXT_SLIDE_JUMP_ACTION_URI = HLINK_SHOW_JUMP_ACTION_URI + "?jump=" + NEXT_SLIDE_JUMP;
    public static final String PREVIOUS_SLIDE_JUMP_ACTION_URI = HLINK_SHOW_JUMP_ACTION_URI + "?jump="
            + PREVIOUS_SLIDE_JUMP;
    public static final String LAST_SLIDE_VIEWED_JUMP_ACTION_URI = HLINK_SHOW_JUMP_ACTION_URI + "?jump="
            + LAST_SLIDE_VIEWED_JUMP;
    public static final String END_SHOW_JUMP_ACTION_URI = HLINK_SHOW_JUMP_ACTION_URI + "?jump=" + END_SHOW_JUMP;

    /**
     * getActionCode matches this with equals, but classifyTargetType matches it with startsWith.
     */
    public static final String HLINK_SLD_JUMP_ACTION_URI = "ppaction://hlinksldjump";

    /**
     * Reads the action code from right: 0 or 5 returns null, 6 returns -1, and any other value
     * returns an external-object id. For 2, 3 and 4 it also rewrites the stored hyperlink
     * (program, jump by rotation, target by flipY). Other codes, or an external object that is not
     * a HyperlinkTarget, leave the link as it is but still return the id. URISyntaxException comes
     * from building target URIs out of stored strings.
     */
    public static Integer resolveHyperlinkAction(Presentation presentation, GeometryRecord actionRec, Shape2 shape)
            throws URISyntaxException {

        if (actionRec.right == 0 || actionRec.right == 5) {
            return null;
        }
        if (actionRec.right == 6) {
            return -1;
        }
        // A top of 0 means the record has no id, so a new HyperlinkTarget with a fresh
        // "hlinkClick" link is registered and the id it gets is used.
        Integer externalId = actionRec.top;
        if (externalId == 0) {
            externalId = presentation.getExternalObjectId(new HyperlinkTarget(new CTHyperlink("hlinkClick")));
        }
        ExternalTarget ext = presentation.getExternalObject(externalId);
        if (ext instanceof HyperlinkTarget) {
            CTHyperlink hlink = ((HyperlinkTarget) ext).getHyperlink();

            if (ext != null) {
                switch (actionRec.right) {
                    case 2: // Program action
                        // A program action keeps no target.
                        hlink.setAction(PROGRAM_ACTION_URI);
                        hlink.setTarget((Object) null);
                        break;
                    case 3:
                        applyJumpAction(actionRec, hlink);
                        break;
                    case 4:
                        applyTargetAction(presentation, actionRec, hlink);
                        break;
                }
            }
        }
        return externalId;
    }

    /**
     * Dispatches on flipY: 6 custom show, 7 target slide, 8 web or mail link, 9 and 10 file. Cases
     * 7 through 10 act only while the target is still the String[] read from the file. Once it has
     * been replaced by a URI, those cases do nothing.
     */
    private static void applyTargetAction(Presentation presentation, GeometryRecord actionRec, CTHyperlink hlink)
            throws URISyntaxException {

        switch (actionRec.flipY) {
            case 6: // Custom Show Action
                Integer showId = 0;
                if (hlink.getTarget() instanceof String[]) {
                    String name = ((String[]) hlink.getTarget())[0];
                    Iterator<Integer> ids = presentation.getCustomShowIds().iterator();
                    while (ids.hasNext()) {
                        Integer id = ids.next();
                        // This is a prefix match. The first id in getCustomShowIds iteration order
                        // whose show name starts with the stored name wins.
                        if (presentation.getCustomShow(id).getName().startsWith(name)) {
                            showId = id;
                            break;
                        }
                    }
                }
                hlink.setAction(HyperlinkActionUtil.CUSTOM_SHOW_ACTION_URI + "?id=" + showId);
                hlink.setTarget((Object) null);
                break;
            case 7: // Target Slide
                if (hlink.getTarget() instanceof String[]) {
                    String slideId = ((String[]) hlink.getTarget())[3];
                    Integer slideNo = 0;
                    if (slideId != null) {
                        if (slideId.indexOf(',') > -1) {
                            slideId = slideId.substring(0, slideId.indexOf(','));
                            try {
                                slideNo = Integer.valueOf(slideId);
                            } catch (NumberFormatException e) {
                                slideNo = 0;
                            }
                        }
                        hlink.setTarget(new URI("presentation://slide?id=" + slideNo));
                    } else {
                        // With no element 3, the text after the first space of element 0 is used,
                        // e.g. "Slide 4" gives "4" and then "*4". If there is no space, indexOf
                        // returns -1 and the whole string is used. Non-numeric text becomes "*0".
                        slideId = (((String[]) hlink.getTarget())[0]).substring((((String[]) hlink.getTarget())[0])
                                .indexOf(' ') + 1);
                        Integer queryId = null;
                        try {
                            queryId = Integer.valueOf(slideId);
                            slideId = "*" + queryId;
                        } catch (NumberFormatException e) {
                            slideId = "*0";
                        }
                        hlink.setTarget(new URI("presentation://slide?id=" + slideId));
                    }
                    // The slide-jump action is set only when the target was a String[].
                    hlink.setAction(HyperlinkActionUtil.HLINK_SLD_JUMP_ACTION_URI);
                }
                break;
            case 8: // Hyperlink
                if (hlink.getTarget() instanceof String[]) {
                    String name = null;
                    String[] urls = (String[]) hlink.getTarget();
                    for (String url : urls) {
                        if (url == null) {
                            continue;
                        }
                        url = url.trim();
                        if (url.startsWith("mailto:")) {
                            name = url;
                            break;
                        } else if (url.startsWith("http://") || url.startsWith("https://")) {
                            name = url;
                            break;
                        }
                    }

                    if (name == null) {
                        name = urls[0].trim();
                        name = "http://" + name;
                    }
                    hlink.setTarget(new URI(name));
                }
                break;
            case 9:
            case 10:
                if (hlink.getTarget() instanceof String[]) {
                    String[] names = (String[]) hlink.getTarget();
                    String name = null;
                    if (names[0] != null) {
                        // Spaces become %20 and backslashes become slashes so the path can be
                        // parsed by new URI, e.g. "C:\My Docs\a.ppt" becomes "C:/My%20Docs/a.ppt".
                        name = names[0].toString().replaceAll(" ", "%20").trim().replaceAll("\\\\", "/");
                    }
                    // Element 1 is used only when element 0 is null.
                    if (name == null && names[1] != null) {
                        name = names[1].toString().replaceAll(" ", "%20").trim().replaceAll("\\\\", "/");
                    }
                    // A presentation extension gives the hlinkpres action with slideindex=1. Any
                    // other file gets hlinkfile.
                    if (isPresentationFile(name)) {
                        hlink.setAction(HyperlinkActionUtil.HLINK_PRES_ACTION_URI + "?slideindex=1&slidetitle=");
                    } else {
                        hlink.setAction(HyperlinkActionUtil.HLINK_FILE_ACTION_URI);
                    }

                    hlink.setTarget(new URI(name));
                }
                break;
        }
    }

    /**
     * Maps rotation 1 to 6 to the fixed jump URIs and clears the target, and maps 7 to a slide
     * jump. Any other rotation leaves the hyperlink unchanged. This is the reverse of getJumpCode.
     */
    private static void applyJumpAction(GeometryRecord actionRec, CTHyperlink hlink) throws URISyntaxException {
        switch (actionRec.rotation) {

            case 1: // NextSlide

                hlink.setAction(HyperlinkActionUtil.NEXT_SLIDE_JUMP_ACTION_URI);
                hlink.setTarget((Object) null);
                break;
            case 2: // PreviousSlide
                hlink.setAction(HyperlinkActionUtil.PREVIOUS_SLIDE_JUMP_ACTION_URI);
                hlink.setTarget((Object) null);
                break;
            case 3: // FirstSlide
                hlink.setAction(HyperlinkActionUtil.FIRST_SLIDE_JUMP_ACTION_URI);
                hlink.setTarget((Object) null);
                break;
            case 4: // LastSlide
                hlink.setAction(HyperlinkActionUtil.LAST_SLIDE_JUMP_ACTION_URI);
                hlink.setTarget((Object) null);
                break;
            case 5: // LastSlideViewed
                hlink.setAction(HyperlinkActionUtil.LAST_SLIDE_VIEWED_JUMP_ACTION_URI);
                hlink.setTarget((Object) null);
                break;
            case 6: // EndShow
                hlink.setAction(HyperlinkActionUtil.END_SHOW_JUMP_ACTION_URI);
                hlink.setTarget((Object) null);
                break;
            case 7: // Target Slide
                Object target = hlink.getTarget();
                if (target instanceof String[]) {
                    // The default is "0". For "257,2" the text before the comma gives "257".
                    // Unlike applyTargetAction, nothing is parsed as a number here, so the text
                    // goes into the URI as it is.
                    String slideId = "0";
                    if (((String[]) target)[3] != null) {
                        if (((String[]) target)[3].indexOf(',') > -1) {
                            slideId = ((String[]) target)[3].substring(0, ((String[]) target)[3].indexOf(','));
                        }
                    }
                    hlink.setAction(HyperlinkActionUtil.HLINK_SLD_JUMP_ACTION_URI);
                    hlink.setTarget(new URI("presentation://slide?id=" + slideId));
                }
                break;
        }
    }

    /**
     * Gets the Presentation from the shape owner's document and then hands off to addTextRecords.
     */
    public static void addTextHyperlinks(Shape2 shape, DocumentModel elem, ContainerRecord rec) {

        Presentation presentation = (Presentation) shape.getOwner().getDocument();
        addTextRecords(presentation, elem, rec);
    }

    /**
     * For each hyperlinked text run, appends a 4082 container holding the run's action record,
     * followed by a 4063 record with the run's offsets. A null model adds nothing.
     */
    public static void addTextRecords(Presentation presentation, DocumentModel elem, ContainerRecord rec) {
        if (elem == null) {
            return;
        }
        ArrayList<Element> runs = collectHyperlinkRuns(elem);
        if (runs.size() > 0) {
            for (Element run : runs) {
                ContainerRecord rec1 = createRunActionRecord(presentation, run);
                PairRecord3 rec2 = createTextStyleRecord(run);
                // Both records are added only when both exist, so every action container is
                // directly followed by its offsets record.
                if (rec1 != null && rec2 != null) {
                    rec.addChild(rec1);
                    rec.addChild(rec2);
                }
            }
        }

    }

    /**
     * Acts only on a ShapeModel whose modified flag is set. getRotation and getZOrder are each
     * read here as a hyperlink id: -1 means build a default record, null means skip, and any other
     * value is looked up. Each result goes into its own 4082 container appended to rec.
     */
    public static void addShapeHyperlinks(Presentation presentation, Shape2 shape, ContainerRecord rec) {

        DrawingShape drawingShape = shape.getDrawingShape();
        if (drawingShape != null && drawingShape instanceof ShapeModel) {
            GeometryRecord actionRec = null;
            ShapeModel shapeModel = (ShapeModel) drawingShape;
            if (shapeModel.getModified()) {
                Integer hit = shapeModel.getRotation();
                if (hit != null) {
                    if (hit == -1) { // no stored hyperlink, build a default action record
                        actionRec = createShapeActionRecord(shape);
                    } else {
                        // The id is passed on to createActionRecord, which fills in the action
                        // codes from that hyperlink.
                        actionRec = createActionRecord(presentation, shapeModel.getRotation());
                    }

                    if (actionRec != null) {
                        ContainerRecord actionContainer = (ContainerRecord) FilterRecordFactory.createRecord(4082);
                        actionContainer.addChild(actionRec);
                        rec.addChild(actionContainer);
                    }
                }

                hit = shapeModel.getZOrder();
                if (hit != null) {
                    if (hit == -1) { // no stored hyperlink, build a default action record
                        actionRec = createShapeActionRecord(shape);
                    } else {
                        actionRec = createActionRecord(presentation, shapeModel.getZOrder());
                    }
                    if (actionRec != null) {
                        ContainerRecord actionContainer = (ContainerRecord) FilterRecordFactory.createRecord(4082);
                        // Only this second container gets header instance 31. The first keeps the
                        // instance the factory gives it.
                        actionContainer.getHeader().setInstance(31);
                        actionContainer.addChild(actionRec);
                        rec.addChild(actionContainer);
                    }
                }
            }
        }
    }

    /**
     * Builds a 4083 record from fixed values. The only difference is the third setValues argument,
     * which is 6 for a MediaAutoShape and 0 for any other shape.
     */
    private static GeometryRecord createShapeActionRecord(Shape2 shape) {

        GeometryRecord rec = (GeometryRecord) FilterRecordFactory.createRecord(4083);
        if (shape instanceof MediaAutoShape) {
            rec.setValues(0, 0, 6, 0, 0, 0, 255, 159, 13, 48);
        } else {
            rec.setValues(0, 0, 0, 0, 0, 0, 255, 159, 13, 48);
        }
        return rec;
    }

    /**
     * Returns null only when createActionRecord returns null. Otherwise the action record is the
     * container's single child.
     */
    private static ContainerRecord createRunActionRecord(Presentation presentation, Element run) {
        GeometryRecord rec = createActionRecord(presentation, TextAttributes.getHyperlinkIndex(run.getAttributes()));
        ContainerRecord rec1 = null;
        if (rec != null) {
            rec1 = (ContainerRecord) FilterRecordFactory.createRecord(4082);
            rec1.addChild(rec);
        }

        return rec1;
    }

    private static GeometryRecord createActionRecord(Presentation presentation, Integer hyperlinkId) {

        GeometryRecord rec = (GeometryRecord) FilterRecordFactory.createRecord(4083);
        rec.left = 0;
        rec.bottom = 0;
        rec.flipX = 0;
        if (hyperlinkId != null) {
            rec.top = hyperlinkId;

            ExternalTarget ext = presentation.getExternalObject(hyperlinkId);
            Integer action = getActionCode(ext);
            rec.right = action;
            // rotation holds a jump code only for action 3, and flipY a target type only for
            // action 4; in every other case both are zero.
            if (action == 3) {
                rec.rotation = getJumpCode(ext);
            } else {
                rec.rotation = 0;
            }
            if (action == 4) {

                rec.flipY = classifyTargetType(ext);
            } else {
                rec.flipY = 0;
            }
        } else {
            rec.top = 0;
            rec.right = 0;
            rec.rotation = 0;
            rec.flipY = 255;
        }
        return rec;
    }

    /**
     * Returns 6 for a custom-show prefix and 7 for a slide-jump prefix. For hlinkfile with a URI
     * target, it returns 10 when the scheme is absent or starts with "file", and 8 otherwise. A
     * null action gives 8. Anything else, including hlinkpres or a non-URI target, gives 0. This
     * method never returns 9.
     */
    private static Integer classifyTargetType(ExternalTarget ext) {
        Integer flipY = 0;
        if (ext instanceof HyperlinkTarget) {
            CTHyperlink hlink = ((HyperlinkTarget) ext).getHyperlink();

            String action = hlink.getAction();
            if (action != null) {
                if (action.startsWith(HyperlinkActionUtil.CUSTOM_SHOW_ACTION_URI)) {
                    flipY = 6;
                } else if (action.startsWith(HyperlinkActionUtil.HLINK_SLD_JUMP_ACTION_URI)) {
                    flipY = 7;
                } else if (action.startsWith(HyperlinkActionUtil.HLINK_FILE_ACTION_URI)) {
                    Object target = hlink.getTarget();
                    if (target instanceof URI) {
                        String scheme = ((URI) target).getScheme();
                        if (scheme == null || scheme.startsWith("file")) {
                            flipY = 10;
                        } else {
                            flipY = 8;
                        }
                    }
                }
            } else {
                flipY = 8;
            }
        }

        return flipY;
    }

    /**
     * first and second hold the run's start and end offsets from the Swing Element.
     */
    private static PairRecord3 createTextStyleRecord(Element run) {
        PairRecord3 pair = (PairRecord3) FilterRecordFactory.createRecord(4063);
        pair.first = run.getStartOffset();
        pair.second = run.getEndOffset();
        return pair;
    }

    /**
     * Walks three levels: each item in getParagraphs, its child elements, and their children. The
     * third-level elements whose hyperlink index is not -1 are kept in document order.
     */
    private static ArrayList collectHyperlinkRuns(DocumentModel elem) {
        ArrayList runs = new ArrayList();

        ArrayList paragraphs = elem.getParagraphs();
        for (Object listElem : paragraphs) {
            Element p = (Element) listElem;
            for (int i = 0; i < p.getElementCount(); i++) {
                Element paragraph = p.getElement(i);
                for (int j = 0; j < paragraph.getElementCount(); j++) {
                    Element run = paragraph.getElement(j);
                    if (TextAttributes.getHyperlinkIndex(run.getAttributes()) != -1) {
                        runs.add(run);
                    }
                }
            }
        }

        return runs;

    }

    /**
     * Returns 2 for an exact program action. It returns 4 for custom show, file, presentation, an
     * exact slide jump, or a null action. Any other string, such as a hlinkshowjump URI, gives 3.
     * It returns 0 when ext is not a HyperlinkTarget, null included.
     */
    private static Integer getActionCode(ExternalTarget ext) {
        Integer action = 0;
        if (ext instanceof HyperlinkTarget) {
            CTHyperlink hlink = ((HyperlinkTarget) ext).getHyperlink();

            String actionStr = hlink.getAction();
            if (actionStr != null) {
                if (actionStr.equals(HyperlinkActionUtil.PROGRAM_ACTION_URI)) {
                    action = 2;
                } else if (actionStr.startsWith(HyperlinkActionUtil.CUSTOM_SHOW_ACTION_URI)) {
                    action = 4;
                } else if (actionStr.startsWith(HyperlinkActionUtil.HLINK_FILE_ACTION_URI)
                        || actionStr.startsWith(HyperlinkActionUtil.HLINK_PRES_ACTION_URI)) {
                    action = 4;
                } else if (actionStr.equals(HyperlinkActionUtil.HLINK_SLD_JUMP_ACTION_URI)) {
                    action = 4;
                } else {
                    action = 3;
                }
            } else {
                action = 4;
            }
        }

        return action;
    }

    /**
     * Uses exact matches only, as the inverse of applyJumpAction. An unknown action gives 0. It is
     * only called after getActionCode returned 3, which needs a non-null action.
     */
    private static Integer getJumpCode(ExternalTarget ext) {
        Integer code = 0;
        if (ext instanceof HyperlinkTarget) {
            CTHyperlink hlink = ((HyperlinkTarget) ext).getHyperlink();

            String action = hlink.getAction();
            if (action.equals(HyperlinkActionUtil.FIRST_SLIDE_JUMP_ACTION_URI)) {
                code = 3;
            } else if (action.equals(HyperlinkActionUtil.LAST_SLIDE_JUMP_ACTION_URI)) {
                code = 4;
            } else if (action.equals(HyperlinkActionUtil.NEXT_SLIDE_JUMP_ACTION_URI)) {
                code = 1;
            } else if (action.equals(HyperlinkActionUtil.PREVIOUS_SLIDE_JUMP_ACTION_URI)) {
                code = 2;
            } else if (action.equals(HyperlinkActionUtil.LAST_SLIDE_VIEWED_JUMP_ACTION_URI)) {
                code = 5;
            } else if (action.equals(HyperlinkActionUtil.END_SHOW_JUMP_ACTION_URI)) {
                code = 6;
            } else if (action.equals(HyperlinkActionUtil.HLINK_SLD_JUMP_ACTION_URI)) {
                code = 7;
            }
        }
        return code;
    }

    /**
     * Case-sensitive suffix test, so "a.PPT" gives false. A ".xml" file also counts as a
     * presentation.
     */
    public static boolean isPresentationFile(String relId) {

        if (relId.endsWith(".ppt") || relId.endsWith(".pptx") || relId.endsWith(".pptm") || relId.endsWith(".pps")
                || relId.endsWith(".ppsx") || relId.endsWith(".ppsm") || relId.endsWith(".pot")
                || relId.endsWith(".potx") || relId.endsWith(".potm") || relId.endsWith(".xml")) {
            return true;
        } else {
            return false;
        }
    }

}

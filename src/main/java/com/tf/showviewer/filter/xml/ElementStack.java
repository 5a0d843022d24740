/*
 * Builds a tree of DocElement objects from parser events on a stack whose top is the innermost
 * open element. push seeds a root; each start creates a child by reflection from the top element's
 * class, fills its attributes and pushes it, and the matching end pops it, adds it to the new top
 * and attaches picture or sound content. Element and attribute types come from @Information
 * annotations on static fields whose value equals the tag or attribute name. While the stack is
 * empty start creates nothing, so push must run first.
 */
package com.tf.showviewer.filter.xml;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.PictureEntry;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.PictureFrameEntry;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.PictureShapeEntry;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.anim.AnimPercentage;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTEmbeddedWAVAudioFile;
import com.tf.showviewer.doc.anim.CustomElement;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.Information;
import com.tf.showviewer.doc.anim.STRelationshipId;
import com.tf.showviewer.doc.anim.StringElement;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Stack;

import org.xml.sax.Attributes;

/**
 * 애니메이션 내의 엘리먼트들을 관리하기 위한 스택.
 */
public class ElementStack extends ElementHandler {

    private Stack                elementStack = new Stack();

    public ElementStack(PresentationHandler2 presentationHandler) {
        super(presentationHandler, null);
    }

    /**
     * If createElement fails nothing is pushed, and the end for that tag then pops the parent only
     * if the parent's tag name equals the child's.
     */
    @Override
    public void start(String nameSpaceURI, Attributes attrs) {
        DocElement parent = peekElement();
        DocElement element = null;
        if (parent != null) {
            element = createElement(nameSpaceURI, parent);
        }
        if (element != null) {
            applyAttributes(element, attrs);
            pushElement(element);
        }
    }

    /**
     * An end whose name differs from the top element's tag name leaves the stack alone. The popped
     * root has no parent to join but still gets its resources attached.
     */
    @Override
    public void end(String nameSpaceURI) {
        DocElement element = peekElement();
        if (element != null) {
            if (element.getTagName().equals(nameSpaceURI)) {
                DocElement child = popElement();
                DocElement parent = (DocElement) peekElement();
                if (parent != null) {
                    parent.addChild(child);
                }
                attachResources(child);
            }
        } else {
            // Only an empty stack is logged; a name mismatch on a non-empty stack passes silently.
            ShowLog.warn("AnimationTagAction.end(): Cannot find element for '"
                    + nameSpaceURI + "'.");
        }
    }

    @Override
    public void characters(String str) {
        // Text is stored only when the innermost element is a StringElement and is otherwise
        // dropped.
        DocElement element = peekElement();
        if (element instanceof StringElement) {
            element.setText(str);
        }
    }

    /**
     * 현재 스택을 초기화하고 해당 엘리먼트를 넣는다.
     */
    public void push(DocElement docElement, Attributes attrs) {
        // Clearing first discards any tree left from an earlier pass, so the given element becomes
        // the sole root.
        pop();
        applyAttributes(docElement, attrs);
        pushElement(docElement);
    }

    /**
     * Removes every element, not only the top; afterwards peekElement returns null and start
     * creates nothing until push runs.
     */
    public void pop() {
        elementStack.clear();
    }
    
    public DocElement peekElement(){
        if (!elementStack.isEmpty()) {
            return (DocElement) elementStack.peek();
        } else {
            return null;
        }
    }

    private DocElement popElement() {
        // 스택이 비어 있을 경우는 null 을 리턴.
        DocElement result = null;
        if (!elementStack.isEmpty()) {
            result = (DocElement) elementStack.pop();
        }
        return result;
    }

    private void pushElement(DocElement element) {
        elementStack.push(element);
    }

    private static DocElement createElement(String nameSpaceURI, DocElement parent) {
        DocElement result = null;
        try {
            result = (DocElement) Class.forName(getAnnotatedTypes(parent.getClass(), nameSpaceURI)[0]) 
                    .getConstructor(String.class).newInstance(nameSpaceURI);
        } catch (Exception e) {
            ShowLog.warn("Failed to create element object for '"
                    + nameSpaceURI + "' in '" + parent.getTagName() + "'.");
        }
        return result;
    }

    /**
     * Each attribute's type is looked up the same way by local name, its text converted and stored
     * with setAttributeValue; a failing attribute, e.g. "abc" for an Integer type, is logged and
     * skipped while the rest are still applied. Null attrs changes nothing.
     */
    private static void applyAttributes(DocElement docElement, Attributes attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getLength(); i++) {
                String qName = attrs.getLocalName(i);
                String value = attrs.getValue(i);
                try {
                    Object valueObject = convertValue(value,
                            Class.forName(getAnnotatedTypes(docElement.getClass(), qName)[0]));
                    docElement.setAttributeValue(qName, valueObject);
                } catch (Exception e) {
                    ShowLog.warn("Failed to put attribute '"
                            + qName + "=" + value + "' to '"
                            + docElement.getTagName() + "(" + docElement.getClass() + ")'.");
                }
            }
        }
    }

    private static String[] getAnnotatedTypes(Class clazz, String fieldName) {
        String[] result = null;
        Field field = findStaticFieldWithValue(clazz, fieldName);
        if (field != null) {
            Information info = field.getAnnotation(Information.class);
            if (info != null) {
                result = parseTypeSpec(info.value());
            }
        }
        return result != null ? result : new String[0];
    }

    /**
     * Splits "Name<A, B>" into { "Name", "A", "B" }, trimming each part, but only when '<' is not
     * the first character and the last '>' ends the string; otherwise the whole spec is the single
     * entry, so "x.Foo" gives { "x.Foo" }.
     */
    private static String[] parseTypeSpec(String spec) {
        String[] result;
        int posBracketStart = spec.indexOf('<');
        int posBracketEnd = spec.lastIndexOf('>');
        if (posBracketStart > 0 && posBracketEnd == spec.length() - 1) {
            String className = spec.substring(0, posBracketStart);
            String[] elementTypes = spec.substring(
                    posBracketStart + 1, posBracketEnd).split(",");
            result = new String[1 + elementTypes.length];
            result[0] = className;
            for (int i = 0; i < elementTypes.length; i++) {
                result[1 + i] = elementTypes[i].trim();
            }
        } else {
            result = new String[] { spec };
        }
        return result;
    }

    /**
     * Only fields declared by clazz itself are scanned, not inherited ones, and the first static
     * one whose value equals fieldValue wins. Access is opened just for the read and restored in
     * finally, and a field whose read fails is skipped.
     */
    @SuppressWarnings("unchecked")
    private static Field findStaticFieldWithValue(Class clazz, Object fieldValue) {
        Field result = null;
        for (Field field : clazz.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                boolean fieldAccessible = field.isAccessible();
                field.setAccessible(true);
                Object vi = null;
                try {
                    vi = field.get(null);
                } catch (IllegalArgumentException eia) {
                    // do nothing.
                } catch (IllegalAccessException eia) {
                    // do nothing.
                } finally {
                    field.setAccessible(fieldAccessible);
                }
                if (vi != null && vi.equals(fieldValue)) {
                    result = field;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Enums go through their static fromValue(String) and number types through String
     * constructors, which throw NumberFormatException on bad text; Boolean is true only for
     * exactly "1" or "true", so "TRUE" gives false. A class not listed yields null, which the
     * caller still stores.
     */
    private static Object convertValue(String text, Class clazz)
            throws Exception {
        Object result = null;
        if (clazz.isEnum()) {
            Method fromValueMethod = clazz.getDeclaredMethod(
                    "fromValue", new Class[] { String.class });
            result = fromValueMethod.invoke(null, text);
        } else if (String.class.equals(clazz)) {
            result = text;
        } else if (Integer.class.equals(clazz)) {
            result = new Integer(text);
        } else if (Short.class.equals(clazz)) {
            result = new Short(text);
        } else if (Long.class.equals(clazz)) {
            result = new Long(text);
        } else if (Float.class.equals(clazz)) {
            result = new Float(text);
        } else if (Double.class.equals(clazz)) {
            result = new Double(text);
        } else if (Boolean.class.equals(clazz)) {
            result = new Boolean("1".equals(text) || "true".equals(text));
        } else if (BigInteger.class.equals(clazz)) {
            result = new BigInteger(text);
        } else if (BigDecimal.class.equals(clazz)) {
            result = new BigDecimal(text);
        } else if (Byte.class.equals(clazz)) {
            result = new Byte(text);
        } else if (AnimTime.class.equals(clazz)) {
            result = new AnimTime(text);
        } else if (AnimPercentage.class.equals(clazz)) {
            result = AnimPercentage.parse(text);
        } else if (Date.class.equals(clazz)) {
            try {
                // The no-argument SimpleDateFormat uses the default locale's pattern, so which
                // text parses depends on that locale.
                result = new SimpleDateFormat().parse(text);
            } catch (ParseException e) {
                // 날짜 정보를 파싱해 내지 못했을 경우는 그 날짜 정보를 쓰지 않는다.
                result = new Date();
            }
        } else if (STRelationshipId.class.equals(clazz)) {
            result = new STRelationshipId(text);
        } else if (Object.class.equals(clazz)) {
            result = (Object)text;
        }
        return result;
    }

    /**
     * A CustomElement gets the image of the handler's attached drawing object, possibly null; a
     * CTEmbeddedWAVAudioFile has its relationship id set to what SoundImporter.registerSound
     * returns for it. Other types are untouched.
     */
    private void attachResources(DocElement docElement) {
        if (docElement instanceof CustomElement) {
            CustomElement customElement = (CustomElement)docElement;
            Object content = getPictureImage();
            customElement.setCustomContent(content);
        } else if (docElement instanceof CTEmbeddedWAVAudioFile) {
            CTEmbeddedWAVAudioFile soundElement = (CTEmbeddedWAVAudioFile)docElement;
            soundElement.setRelationshipId(SoundImporter.registerSound(handler, soundElement));
        }
    }

    /**
     * 첨부된 도형 객체에서 그림 내용을 가져온다.
     */
    private Object getPictureImage() {
    	com.tf.drawing.openxml.drawingml.defaultImpl.ImageContent content = null;
        // All three picture entry types are read via getPicturePart().getImageContent(); any other
        // object, including null, is logged and null is returned.
        Object attachedObject = handler.getAttachedObject();
        if (attachedObject instanceof PictureEntry) {
            PictureEntry pictureEntry = (PictureEntry) attachedObject;
            content = pictureEntry.getPicturePart().getImageContent();
        } else if (attachedObject instanceof PictureShapeEntry) {
            PictureShapeEntry pictureEntry = (PictureShapeEntry) attachedObject;
            content = pictureEntry.getPicturePart().getImageContent();
        } else if (attachedObject instanceof PictureFrameEntry) {
            PictureFrameEntry pictureEntry = (PictureFrameEntry) attachedObject;
            content = pictureEntry.getPicturePart().getImageContent();
        } else {
            ShowLog.warn("Cannot handle drawing object: " + attachedObject);
        }
    	
        return content;
    }
}

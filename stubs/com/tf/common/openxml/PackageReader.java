/*
 * Stand-in for the office framework's Open XML package reader: reads an Open Packaging
 * Conventions zip (content types, relationships, document properties, part streams) with
 * java.util.zip and the JDK's DOM parser.
 */
package com.tf.common.openxml;

import com.tf.common.openxml.exceptions.OpenXmlFormatException;
import com.tf.common.openxml.types.CT_CoreProperties;
import com.tf.common.openxml.types.CT_CustomProperties;
import com.tf.common.openxml.types.CT_ExtendedProperties;
import com.tf.common.openxml.types.CT_Relationship;
import com.tf.common.openxml.types.CT_Relationships;
import com.tf.common.openxml.types.CT_Types;
import com.tf.common.openxml.types.ST_ContentType;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class PackageReader {

    private static final String CORE_PROPERTIES_TYPE =
            "http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties";
    private static final String EXTENDED_PROPERTIES_TYPE =
            "http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties";
    private static final String CUSTOM_PROPERTIES_TYPE =
            "http://schemas.openxmlformats.org/officeDocument/2006/relationships/custom-properties";

    private final ZipFile zipFile;

    private CT_Types contentTypes;

    /** relationships by source part name ("" for the package); a missing part maps to null */
    private final Map<String, CT_Relationships> relationships = new HashMap<String, CT_Relationships>();

    public PackageReader(ZipFile zipFile) {
        this.zipFile = zipFile;
    }

    private static String entryName(String partName) {
        String p = partName.replace('\\', '/');
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    private ZipEntry findEntry(String partName) {
        String name = entryName(partName);
        ZipEntry e = zipFile.getEntry(name);
        if (e == null) {
            e = zipFile.getEntry(name.replace('/', '\\'));
        }
        return e;
    }

    /** @return the part's bytes as a stream, or null when the package has no such part */
    public InputStream openPartByName(String partName) throws IOException {
        ZipEntry e = findEntry(partName);
        return e == null ? null : zipFile.getInputStream(e);
    }

    private Document parse(String partName) throws IOException {
        InputStream in = openPartByName(partName);
        if (in == null) {
            return null;
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e) {
                // the parser does not support these features
            }
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            return builder.parse(in);
        } catch (ParserConfigurationException e) {
            throw new IOException(e.toString());
        } catch (SAXException e) {
            throw new IOException("malformed part " + partName + ": " + e.getMessage());
        } finally {
            in.close();
        }
    }

    private static List<Element> children(Element parent) {
        List<Element> list = new ArrayList<Element>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node n = nodes.item(i);
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                list.add((Element) n);
            }
        }
        return list;
    }

    private static String localName(Element e) {
        return e.getLocalName() != null ? e.getLocalName() : e.getNodeName();
    }

    /** Reads [Content_Types].xml once; an absent or broken part gives an empty table. */
    public CT_Types getContentTypes() {
        if (contentTypes == null) {
            contentTypes = new CT_Types();
            try {
                Document doc = parse("[Content_Types].xml");
                if (doc != null) {
                    for (Element e : children(doc.getDocumentElement())) {
                        String ct = e.getAttribute("ContentType");
                        try {
                            if ("Default".equals(localName(e))) {
                                contentTypes.addDefault(e.getAttribute("Extension"), new ST_ContentType(ct));
                            } else if ("Override".equals(localName(e))) {
                                contentTypes.addOverride(e.getAttribute("PartName"), new ST_ContentType(ct));
                            }
                        } catch (OpenXmlFormatException ex) {
                            // an entry with a malformed type is skipped
                        }
                    }
                }
            } catch (IOException e) {
                // no content types
            }
        }
        return contentTypes;
    }

    /** @return the package relationships (_rels/.rels), or null when the package has none */
    public CT_Relationships getPackageRelationships() {
        return getPartRelationships("");
    }

    /**
     * @param partName the part's name (zip entry name, a leading slash allowed); "" for the package
     * @return the part's relationships, or null when it has no relationships part
     */
    public CT_Relationships getPartRelationships(String partName) {
        String source = entryName(partName);
        if (relationships.containsKey(source)) {
            return relationships.get(source);
        }
        String relsName;
        int slash = source.lastIndexOf('/');
        if (source.length() == 0) {
            relsName = "_rels/.rels";
        } else {
            relsName = source.substring(0, slash + 1) + "_rels/" + source.substring(slash + 1) + ".rels";
        }
        CT_Relationships rels = null;
        try {
            Document doc = parse(relsName);
            if (doc != null) {
                rels = new CT_Relationships(source);
                for (Element e : children(doc.getDocumentElement())) {
                    if (!"Relationship".equals(localName(e))) {
                        continue;
                    }
                    boolean external = "External".equals(e.getAttribute("TargetMode"));
                    try {
                        URI type = new URI(e.getAttribute("Type").trim());
                        URI target = toUri(e.getAttribute("Target").trim(), external);
                        rels.add(new CT_Relationship(e.getAttribute("Id"), type, target, external));
                    } catch (URISyntaxException ex) {
                        // a relationship whose type or target is no URI is skipped
                    }
                }
            }
        } catch (IOException e) {
            rels = null;
        }
        relationships.put(source, rels);
        return rels;
    }

    private static URI toUri(String target, boolean external) throws URISyntaxException {
        try {
            return new URI(target);
        } catch (URISyntaxException e) {
            if (external) {
                // e.g. a file path with spaces or backslashes
                return new URI(null, null, target.replace('\\', '/'), null);
            }
            return new URI(null, null, target, null);
        }
    }

    /** @return the relationships of the type, or null when there are none */
    public CT_Relationship[] getRelationshipsByType(CT_Relationships rels, URI relType) {
        return rels == null ? null : rels.getByType(relType);
    }

    /**
     * Opens every part the relationships point at with the given type whose content type is the
     * given one (any when null or unknown).
     * @return the streams in relationship order, or null when there is no such relationship
     */
    public InputStream[] getPartStreams(CT_Relationships rels, URI relType, ST_ContentType contentType)
            throws IOException {
        CT_Relationship[] found = getRelationshipsByType(rels, relType);
        if (found == null) {
            return null;
        }
        List<InputStream> streams = new ArrayList<InputStream>();
        for (int i = 0; i < found.length; i++) {
            if (found[i].isExternal()) {
                continue;
            }
            String name = found[i].toPartName(rels).getPath();
            if (!hasContentType(name, contentType)) {
                continue;
            }
            InputStream in = openPartByName(name);
            if (in != null) {
                streams.add(in);
            }
        }
        return streams.toArray(new InputStream[streams.size()]);
    }

    /**
     * Opens the part that the relationship with the given id points at.
     * @param relType the relationship's type, or null for any
     * @param contentType the part's content type, or null for any
     * @return the stream, or null when there is no such relationship or part
     */
    public InputStream getPartStream(CT_Relationships rels, String id, URI relType, ST_ContentType contentType)
            throws IOException {
        if (rels == null) {
            return null;
        }
        CT_Relationship rel = rels.getByID(id);
        if (rel == null || rel.isExternal() || relType != null && !relType.equals(rel.getType())) {
            return null;
        }
        String name = rel.toPartName(rels).getPath();
        if (!hasContentType(name, contentType)) {
            return null;
        }
        return openPartByName(name);
    }

    private boolean hasContentType(String partName, ST_ContentType contentType) {
        if (contentType == null) {
            return true;
        }
        ST_ContentType actual = getContentTypes().getContentType(partName);
        return actual == null || actual.equals(contentType);
    }

    private String findPropertiesPart(String relType) {
        CT_Relationships rels = getPackageRelationships();
        if (rels == null) {
            return null;
        }
        try {
            CT_Relationship[] found = rels.getByType(new URI(relType));
            return found == null ? null : found[0].toPartName(rels).getPath();
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /** Collects the text of the root's child elements by local name. */
    private Map<String, String> readSimpleProperties(String partName) {
        Map<String, String> values = new HashMap<String, String>();
        if (partName == null) {
            return values;
        }
        try {
            Document doc = parse(partName);
            if (doc != null) {
                for (Element e : children(doc.getDocumentElement())) {
                    if (children(e).isEmpty()) {
                        values.put(localName(e), e.getTextContent());
                    }
                }
            }
        } catch (IOException e) {
            // no properties
        }
        return values;
    }

    /** @return the core properties; empty when the package has none */
    public CT_CoreProperties getCoreProperties() {
        CT_CoreProperties props = new CT_CoreProperties();
        Map<String, String> values = readSimpleProperties(findPropertiesPart(CORE_PROPERTIES_TYPE));
        for (Map.Entry<String, String> e : values.entrySet()) {
            props.setValue(e.getKey(), e.getValue());
        }
        return props;
    }

    /** @return the extended (application) properties; empty when the package has none */
    public CT_ExtendedProperties getExtendedProperties() {
        CT_ExtendedProperties props = new CT_ExtendedProperties();
        Map<String, String> values = readSimpleProperties(findPropertiesPart(EXTENDED_PROPERTIES_TYPE));
        for (Map.Entry<String, String> e : values.entrySet()) {
            props.setValue(e.getKey(), e.getValue());
        }
        return props;
    }

    /** @return the custom properties (name -> text of the value element); empty when none */
    public CT_CustomProperties getCustomProperties() {
        CT_CustomProperties props = new CT_CustomProperties();
        String part = findPropertiesPart(CUSTOM_PROPERTIES_TYPE);
        if (part == null) {
            return props;
        }
        try {
            Document doc = parse(part);
            if (doc != null) {
                for (Element e : children(doc.getDocumentElement())) {
                    props.setProperty(e.getAttribute("name"), e.getTextContent());
                }
            }
        } catch (IOException e) {
            // no properties
        }
        return props;
    }
}

package com.tf.showviewer.filter.xml;

import com.tf.io.DocumentSource;
import com.tf.io.XFUtil;
import com.tf.showviewer.doc.DocumentProperties;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.filter.AbstractFilter;
import com.tf.showviewer.filter.exception.EncryptedFileException;
import com.tf.showviewer.filter.exception.FilterException;
import com.tf.showviewer.filter.exception.NotPptFormatException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathVariableResolver;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class OpenXmlFilter extends AbstractFilter {

    private ZipFile zipFile = null;
    private OpenXmlDocumentReader partReader;

    /**
     * Reads the package opened by open(); the input argument is not used here, so open must
     * succeed first.
     */
    public Presentation readDocument(DocumentSource input)
            throws FilterException {
        partReader = new OpenXmlDocumentReader(zipFile);
        partReader.setListeners(listeners);
        return partReader.load();
    }
    
    /**
     * A SecurityException while opening is reported as an encrypted file. Every other parse
     * failure, and a main part whose type is not a presentation type, is reported as not a
     * presentation.
     */
    public void load(DocumentSource input)
			throws FilterException {
		try {
			zipFile = openZipPackage(input);
		} catch (SecurityException e) {
			throw new EncryptedFileException();
		} catch (IOException e) {
			throw new NotPptFormatException();
		} catch (XPathExpressionException e) {
			throw new NotPptFormatException();
		} catch (ParserConfigurationException e) {
			throw new NotPptFormatException();
		} catch (SAXException e) {
			throw new NotPptFormatException();
		} catch (URISyntaxException e) {
			throw new NotPptFormatException();
		}
		
		if (zipFile == null) {
			throw new NotPptFormatException();
		}
	}
    
    /**
     * Only available after readDocument has created the reader.
     */
    public DocumentProperties getDocument() {
    	return partReader.getDocumentProperties();
    }

	/**
	 * Opens the input as a zip package and checks the main part's content type.
	 * @param istream the input data.
	 * @return the zip file, or null if the main part's content type is not a presentation one.
	 */
	private static final ZipFile openZipPackage(DocumentSource istream)
			throws IOException, SecurityException, ParserConfigurationException, SAXException,
				XPathExpressionException, URISyntaxException {
		// We open zip meta data
		ZipFile zfile = XFUtil.openZipFile(istream);
		
		// get zip entries
		ZipEntry packageRels = zfile.getEntry("_rels/.rels");
		// Falls back to a backslash-separated name for the package relationships entry.
		if (packageRels == null) {
			packageRels = zfile.getEntry("_rels\\.rels");
		}
		final ZipEntry contentType = zfile.getEntry("[Content_Types].xml");
		
		// The content-type check runs only when both parts exist; otherwise the zip is accepted
		// without it.
		if (packageRels != null && contentType != null) {
			// read the package's relation part.
			InputStream in = zfile.getInputStream(packageRels);
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(false);
			try {
				// External entities are turned off. A parser that does not support these features
				// carries on without them.
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				// the parser does not support these features
			}
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document relsDoc = builder.parse(in);
			XPath xPath = XPathFactory.newInstance().newXPath();
			Node relNode = (Node)xPath.evaluate(
					"//Relationship[@Type='" + PackageConstants.officeDocumentUri.toString() + "']", relsDoc,
					XPathConstants.NODE);
			if (relNode != null) {
				Node target = relNode.getAttributes().getNamedItem("Target");
				if (target != null) {
					// Resolves the target against the package root. For example, Target
					// "ppt/presentation.xml" gives "/ppt/presentation.xml", the form used in
					// PartName.
					URI baseUri = new URI("/_rels/.rels").resolve("../" + target.getNodeValue());
					
					// read the main part's content type.
					Document doc = builder.parse(zfile.getInputStream(contentType));
					final String partName = baseUri.toString();
					// The part name is passed as an XPath variable rather than pasted into the
					// expression, so quotes in it cannot break the query. Any variable name
					// resolves to it.
					xPath.setXPathVariableResolver(new XPathVariableResolver() {
						public Object resolveVariable(QName variableName) {
							return partName;
						}
					});
					Node node = (Node)xPath.evaluate(
							"//Override[@PartName=$partName]", doc, XPathConstants.NODE);	
					// Only an Override entry with a ContentType decides. Without one, the zip is
					// still returned.
					if (node != null) {
						Node contentTypeNode = node.getAttributes().getNamedItem("ContentType");
						if (contentTypeNode != null) {
							// compare main part's content type. If this is right ms doc, return the zip file. else, null.
							if (isPresentationContentType(contentTypeNode.getNodeValue())) {
								return zfile;
							}
							return null;
						}
					}
				}
			}
		}
		// Packages without these entries or without a matching override are still accepted.
		return zfile;
	}
    
	/**
	 * is this main part entry has the right content type?
	 * @param rootEntryContentType the content type of the main part entry to compare.
	 * @return if right one, true. else false.
	 */
	private static boolean isPresentationContentType(String rootEntryContentType) {
		boolean result = false;
		// Exact, case-sensitive match against the presentation, slideshow and template main types.
		if(rootEntryContentType.equals(PackageConstants.presentationMainType.toString()) ||
			rootEntryContentType.equals(PackageConstants.slideshowMainType.toString()) ||
			rootEntryContentType.equals(PackageConstants.templateMainType.toString())) {
			result = true;
		}
		return result;
	}
}

/*
 * Attaches an embedded audio file to the media shape being read. If the current holder is a
 * MediaAutoShape, start marks it as audio and reads the part named by r:embed into a new
 * SoundFile. The sound is added to the document's notes shapes, and its id is wrapped in an
 * external id pair. The pair's id registers the shape with the media support and becomes the
 * shape's media id.
 */
package com.tf.showviewer.filter.xml;

import com.tf.common.openxml.types.CT_Relationships;
import com.tf.drawing.Shape2;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.external.IdPair;
import com.tf.showviewer.doc.drawingmodel.MediaAutoShape;
import com.tf.showviewer.doc.sound.SoundFile;
import com.tf.showviewer.mediasupport.MediaType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class WavAudioFileAction extends ElementHandler {

	WavAudioFileAction(PresentationHandler2 container) {
		super(container, new String[]{"nvPr"});
	}

	@Override
	public void start(String localName, Attributes attributes) throws SAXException {
		PresentationHandler2 handler_ = getHandler();
		Shape2 holder_ = handler_.getCurrentHolder();
		if (!(holder_ instanceof MediaAutoShape)) {
			// Any other holder, including null, returns before the document is changed.
			return;
		}

		Presentation document_ = handler_.getDocument();
		MediaAutoShape shape_ = (MediaAutoShape)holder_;
		shape_.setMediaType(MediaType.Audio);

		SoundFile soundFile_ = new SoundFile();
		soundFile_.name = attributes.getValue("name");
		soundFile_.setLinked(true);

		String rid_ = attributes.getValue("r:embed");
		String file_ = attributes.getValue("name");
		byte[] mediaBytes_ = readMediaBytes(rid_, file_);
		try {
			// saveBytes receives null when the part could not be read; an IOException here is
			// logged and registration still goes ahead.
			soundFile_.saveBytes(mediaBytes_);
		} catch (IOException ex) {
			ShowLog.warn(ex);
		}

		// The sound id feeds an external id pair, whose id registers the media and is stored on
		// the shape as its media id.
		Integer soundId_ = document_.getNotesShapes().addSound(soundFile_);
		soundFile_.soundIndex = soundId_;
		Integer externalId_ = document_.addExternal(new IdPair(soundId_, null));
		document_.getMediaSupport().registerUri(externalId_, shape_, new File(soundFile_.getPath()).toURI());
		shape_.setMediaId(externalId_);
	}

	/**
	 * Opens the rid part under the audio relationship URI against the current relationships and
	 * reads it to the end. Any exception is logged and gives null. The stream is closed in finally
	 * whenever it was opened.
	 */
	private byte[] readMediaBytes(String rid, String file) {
		OpenXmlDocumentReader reader_ = getReader();
		CT_Relationships rels_ = reader_.getCurrentRelationships();

		InputStream stream_ = null;
		byte[] result = null;
		try {
			stream_ = reader_.getPackageReader().getPartStream(rels_, rid, PackageConstants.audioUri, null);
			// Reads the part until the end of the stream.
			result = stream_.readAllBytes();
		} catch (Exception ex) {
			ShowLog.warn(ex);
			result = null;
		} finally {
			if (stream_ != null) {
				try {
					stream_.close();
				} catch (IOException ex) {
					ShowLog.warn(ex);
				}
			}
		}
		return result;
	}
}

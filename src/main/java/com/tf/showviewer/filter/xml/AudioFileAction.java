/*
 * Reuses the inherited MediaLinkHandler logic unchanged and supplies only the audio package URI
 * and the Audio media type.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.mediasupport.MediaType;

import java.net.URI;

class AudioFileAction extends MediaLinkHandler {

	AudioFileAction(PresentationHandler2 container) {
		super(container);
	}

	@Override
	URI getMediaUri() {
		return PackageConstants.audioUri;
	}

	@Override
	MediaType getMediaType() {
		return MediaType.Audio;
	}

}

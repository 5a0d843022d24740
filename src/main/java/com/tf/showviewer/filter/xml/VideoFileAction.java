/*
 * Media link handler for video: it supplies the video relationship URI and MediaType.Video, and
 * all other behaviour comes from MediaLinkHandler.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.mediasupport.MediaType;

import java.net.URI;

class VideoFileAction extends MediaLinkHandler {

	VideoFileAction(PresentationHandler2 container) {
		super(container);
	}

	@Override
	URI getMediaUri() {
		return PackageConstants.videoUri;
	}

	@Override
	MediaType getMediaType() {
		return MediaType.Video;
	}

}

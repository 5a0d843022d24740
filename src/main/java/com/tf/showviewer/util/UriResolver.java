package com.tf.showviewer.util;

import java.io.File;
import java.io.IOException;
import java.net.URI;

final public class UriResolver {
	private UriResolver() {
		// do nothing
	}

	/**
	 * 주어진 URI를 자원의 위치를 표시하는 절대 URI 인스턴스로 해석합니다.
	 * 
	 * @param uri 자원의 위치를 나타내는 URI
	 * @param baseUri 상대 경로 위치의 경우 기준이 되는 경로
	 * @return 생성된 URI 인스턴스
	 * @exception IOException 상대 경로를 정규화하지 못한 경우
	 */
	public static URI resolveUri(URI uri, String baseUri) throws IOException {
		// Absolute URIs are returned unchanged and baseUri is ignored.
		if (uri.isAbsolute()) {
			return uri;
		} else {
			// baseUri is treated as a file-system directory. getCanonicalFile resolves "." and
			// "..", and can throw IOException.
			return new File(baseUri, uri.toString()).getCanonicalFile().toURI();
		}
	}
}

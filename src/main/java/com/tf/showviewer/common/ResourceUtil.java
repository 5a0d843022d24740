/*
 * Static helpers that load classpath resources as bytes, chars or an image, read and write files
 * through XFile and XFUtil, and drain streams into arrays. Resource names get backslashes turned
 * into '/' and are resolved against the class of the shared instance. Stream readers either size
 * one buffer from available() or grow a buffer in 80K steps. Some helpers log failures through
 * ShowLog and return null or a partly filled buffer, while readFileBytes, writeFileBytes,
 * readStreamBytes and readReaderChars let Throwable propagate.
 */
package com.tf.showviewer.common;

import com.tf.common.util.TextUtils;
import com.tf.io.XFUtil;
import com.tf.io.XFile;
import com.tf.showviewer.ShowLog;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class ResourceUtil {
	public static final int ZERO_CODE = 0;

	public static final int ONE_CODE = 1;

	
	/**
	 * Anchor object whose class resolves resource names and which is handed to
	 * TextUtils.loadImage.
	 */
	static ResourceUtil instance = new ResourceUtil();

	public static ResourceUtil getInstance() {
		return instance;
	}

	public static XFile openXFile(String fileName) {
		return new XFile(fileName);
	}

	/**
	 * Reads at most the byte count available() reports when called, stopping early at end of
	 * stream, then closes the stream; on any Throwable it logs and returns the buffer as far as it
	 * got, or null if it was never allocated.
	 */
	public static byte[] readAllBytesOf(InputStream in) {
		byte[] buf = null;
		try {
			int len = in.available();
			buf = new byte[len];
			int read = 0;

			while (true) {
				int n = in.read(buf, read, len - read);
				if (n == -1) {
					break;
				}
				read += n;

				if (read >= len) {
					break;
				}
			}
			in.close();
			return buf;
		} catch (Throwable e) {
			ShowLog.warn(e);
		}
		return buf;
	}

	/**
	 * The length comes from available(), a byte count, and decoding uses the platform default
	 * charset, so with multi-byte characters fewer than len chars are read and the remaining
	 * entries stay zero.
	 */
	static char[] readAllCharsOf(InputStream in) {
		char[] buf = null;
		try {
			int len = in.available();
			buf = new char[len];
			Reader reader = new InputStreamReader(in);
			int read = 0;

			while (true) {
				int n = reader.read(buf, read, len - read);
				if (n == -1) {
					break;
				}
				read += n;

				if (read >= len) {
					break;
				}
			}
			reader.close();
			return buf;
		} catch (Throwable e) {
			ShowLog.warn(e);
		}
		return buf;
	}

	public static byte[] loadResourceBytes(String name) {
		synchronized (new Object()) {
			byte[] buf = null;
			if (name == null || name.equals("")) {
				return null;
			}
			try {
				name = name.replace('\\', '/');
				// A leading '/' makes Class.getResourceAsStream search from the classpath root;
				// for example "img\\a.png" becomes "/img/a.png".
				if (name.charAt(0) != '/') {
					name = "/" + name;
				}
				InputStream in = instance.getClass().getResourceAsStream(name);
				if (in != null) {
					buf = ResourceUtil.readAllBytesOf(in);
				}
				return buf;
			} catch (Exception e) {
				return null;
			}
		}
	}

	public static char[] loadResourceChars(String name) {
		char[] buf = null;
		if (name == null || name.equals("")) {
			return null;
		}

		// Here '/' is prepended whatever the name starts with, after backslashes have become '/'.
		name = "/" + name.replace('\\', '/');
		InputStream in = instance.getClass().getResourceAsStream(name);
		if (in != null) {
			buf = ResourceUtil.readAllCharsOf(in);
		}
		return buf;
	}

	public static Image loadResourceImage(String name){
		return TextUtils.loadImage(instance, name);
	}

	public static byte[] readBytesQuietly(InputStream inputStream) {
		byte[] bytes = null;
		try {
			bytes = readStreamBytes(inputStream);
		} catch (Throwable ignore) {
			ShowLog.warn(ignore);
		} finally {
			try {
				inputStream.close();
			} catch (IOException ignore) {
			}
		}
		return bytes;
	}

	/**
	 * Opens the file through XFUtil, reads it with readStreamBytes and closes the stream in
	 * finally even when reading throws.
	 */
	public static byte[] readFileBytes(String file_name) throws Throwable {
		XFile file = ResourceUtil.openXFile(file_name);

		InputStream fis = null;
		try {
			fis = XFUtil.getInputStream(file);
			return readStreamBytes(fis);
		} finally {
			if (fis != null) {
				fis.close();
			}
		}
	}

	public static void writeFileBytes(String fileName, byte[] data)
			throws Throwable {
		XFile file = ResourceUtil.openXFile(fileName);
		XFUtil.writeBytes(file, data);
	}

	static void copyBytes(byte[] src, byte[] dst, int offset, int length) {
		for (int i = 0; i < length; i++) {
			dst[i + offset] = src[i];
		}
	}

	/**
	 * Each byte is widened to char with sign extension, so byte -1 becomes the character 0xFFFF
	 * rather than 255.
	 */
	static void copyBytesToChars(byte[] src, char[] dst, int offset, int length) {
		for (int i = 0; i < length; i++) {
			dst[i + offset] = (char) src[i];
		}
	}

	static void copyChars(char[] src, char[] dst, int offset, int length) {
		for (int i = 0; i < length; i++) {
			dst[i + offset] = src[i];
		}
	}


	/**
	 * Reads 1024-byte chunks into a buffer that grows by 80K whenever the next chunk would reach
	 * its end; e.g. after 79 chunks (80896 bytes) another 1024 gives 81920, so the buffer grows to
	 * 163840 before the copy. The returned array is the whole buffer, whose length is a multiple
	 * of 81920.
	 */
	static byte[] readStreamBytes(InputStream fis) throws Throwable {
		final int BUF_SIZE = 80 * 1024;
		byte[] pByte = new byte[BUF_SIZE];

		byte[] tmpByte = new byte[1024];

		int length = -1;
		int totalLength = 0;
		while ((length = fis.read(tmpByte)) != -1) {
			if (totalLength + length >= pByte.length) {
				byte[] tmp = new byte[pByte.length + BUF_SIZE];
				System.arraycopy(pByte, 0, tmp, 0, pByte.length);
				pByte = tmp;
			}
			copyBytes(tmpByte, pByte, totalLength, length);
			totalLength += length;
		}
		return pByte;
	}

	/**
	 * Same chunk and growth scheme as readStreamBytes, for chars; the Reader is not closed here.
	 */
	public static char[] readReaderChars(Reader fis) throws Throwable {
		final int BUF_SIZE = 80 * 1024;
		char[] pChar = new char[BUF_SIZE];

		char[] tmpChar = new char[1024];

		int length = -1;
		int totalLength = 0;
		while ((length = fis.read(tmpChar)) != -1) {
			if (totalLength + length >= pChar.length) {
				char[] tmp = new char[pChar.length + BUF_SIZE];
				System.arraycopy(pChar, 0, tmp, 0, pChar.length);
				pChar = tmp;
			}
			copyChars(tmpChar, pChar, totalLength, length);
			totalLength += length;
		}
		return pChar;
	}
}

/*
 * Describes one sound (name, extension, index, built-in id and a linked flag) and moves its bytes
 * to and from a file. saveBytes writes into the viewer's temp directory and records the path;
 * loadBytes reads back whatever path is set.
 */
package com.tf.showviewer.doc.sound;

import com.tf.showviewer.util.ShowViewerUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This is a class for sound file
 */
public class SoundFile {

	private boolean linked = false;
	public String name;
	public String extension = ".wav";
	public Integer soundIndex;
	public Integer builtInId;
	private String path;

	public boolean getLinked() {
		return linked;
	}

	public void setLinked(boolean linked) {
		this.linked = linked;
	}

	/**
	 * Same as {@link #setLinked(boolean)}.
	 */
	public void setInternal(boolean internal) {
		// Passes the value straight through, so setInternal(true) also makes getLinked() true.
		setLinked(internal);
	}
	
	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void saveBytes(byte[] bytes) throws IOException {

		// The path is the temp directory string joined directly to name, and it stays set even
		// when the check below throws.
		path = ShowViewerUtils.showTempDirectory + name;

		File file = new File(path);
		// Checked before the file is opened, so a name resolving outside the directory, e.g.
		// "../x.wav", throws IOException and writes nothing.
		if (!isInsideDirectory(new File(ShowViewerUtils.showTempDirectory), file)) {
			throw new IOException("Invalid sound file name: " + name);
		}
		FileOutputStream fos = new FileOutputStream(file);
		fos.write(bytes);
		fos.close();
	}

	private static boolean isInsideDirectory(File dir, File file) throws IOException {
		String base = dir.getCanonicalPath();
		// The trailing separator keeps a sibling such as "/tmp/showX/a.wav" from passing as inside
		// "/tmp/show".
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		return file.getCanonicalPath().startsWith(base);
	}

	public byte[] loadBytes() throws IOException {

		InputStream in = null;

		// Needs a path from saveBytes or setPath; a missing file gives null rather than an
		// exception.
		File file = new File(path);
		if (file.exists()) {
			byte[] b = new byte[(int) file.length()];
			in = new FileInputStream(file);
			in.read(b);
			in.close();
			return b;
		} else {
			return null;
		}
	}

	public boolean equals(Object obj) {

		if (!(obj instanceof SoundFile))
			return false;

		SoundFile sf = (SoundFile) obj;

		if (this.name.equals(sf.name) == false)
			return false;

		if (this.extension.equals(sf.extension) == false)
			return false;

        // builtInId is compared null-aware: two nulls match, one null does not; soundIndex, path
        // and linked are not compared.
        if (this.builtInId == null && sf.builtInId != null) return false;
        if (this.builtInId != null && sf.builtInId == null) return false;
		if ((this.builtInId != null && sf.builtInId != null) 
		        && this.builtInId.equals(sf.builtInId) == false) return false;
		return true;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append(super.toString());

		sb.append(this.name);
		sb.append(" / ");
		sb.append(this.soundIndex);
		sb.append(" / Built-in id : ");
		sb.append(this.builtInId);

		return sb.toString();
	}
}

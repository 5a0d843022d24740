package com.tf.showviewer.mediasupport;

import com.sun.media.util.Registry;
import com.tf.showviewer.ShowLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OptionalDataException;

/**
 * Loads the media registry properties from the bundled jmf.properties resource.
 */
public class RegistryLoader {

	/**
	 * load the property
	 */
	public static final void loadJmfProperties() {
		// A null stream, whether the resource is missing or the lookup threw, makes readRegistry
		// return false without reading.
		InputStream in = null;
		try {
			in = RegistryLoader.class.getClassLoader().getResourceAsStream("jmf.properties");
		} catch (Exception e) {
			ShowLog.warn(e);
		}

		readRegistry(in);
	} //end method

	/**
	 * Reads the registry entries from the stream.
	 * @param in
	 * @return true if the entries were read
	 */
	private static final boolean readRegistry(InputStream in) {
		try {
			if (in == null) {
				return false;
			}
			// Open up an input streams
			ObjectInputStream o_in = new ObjectInputStream(in);

			// Read the number of properties
			int propCount = o_in.readInt();

			int verNum = o_in.readInt();
			// A version above 200 only logs a warning, and reading continues.
			if (verNum > 200){
				ShowLog.warn("Version number mismatch.\nThere could be errors in reading the registry");
			}

			for (int i = 0; i < propCount; i++) {
				String name = o_in.readUTF();
				try {
					Registry.set(name, o_in.readObject());
				} catch (ClassNotFoundException e) {
					// skip an entry whose value cannot be read
				} catch (OptionalDataException e) {
					// skip an entry whose value cannot be read
				}
			}

			o_in.close();
			in.close();
		} catch (IOException e) {
			ShowLog.warn("IOException in readRegistry: " + e);
			return false;
		} catch (Throwable e) {
			// Any other failure, such as a runtime error from Registry.set, also returns false
			// without logging.
			return false;
		}
		return true;
	}

}

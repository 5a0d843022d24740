/*
 * Builds media shapes for a presentation and keeps their external media references in step with
 * it. createMediaObject prepares a MediaPlayback, which for video first exports a frame to
 * TEMP_IMAGE_PATH. It then waits under two timeouts for the player to be realized, turns the
 * exported frame or a bundled picture into a poster image, and registers the shape and playback
 * with the presentation's media manager. linkMediaSound and syncMediaSource work as a pair: the
 * first copies a shape's external object and sound into shape properties, and the second writes
 * them back into the presentation, reusing matching entries, then clears those properties. The
 * remaining helpers show dialogs, read streams, build file URIs and copy bundled sounds into the
 * shared temp directory.
 */
package com.tf.showviewer.mediasupport;

import com.tf.common.control.OptionPane;
import com.tf.common.imageutil.ImageData;
import com.tf.drawing.ImageReference;
import com.tf.drawing.util.FileUtils;
import com.tf.drawing.util.IndexedMap;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.drawingmodel.MediaAutoShape;
import com.tf.showviewer.doc.drawingmodel.ShapeModel;
import com.tf.showviewer.doc.drawingmodel.ShowAutoShape;
import com.tf.showviewer.doc.external.ExternalTarget;
import com.tf.showviewer.doc.external.IdPair;
import com.tf.showviewer.doc.external.UriReference;
import com.tf.showviewer.doc.external.UriTarget;
import com.tf.showviewer.doc.sound.SoundFile;
import com.tf.showviewer.documentview.editor.SlideEditor;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Utility class for the media.
 */
public class MediaUtils {

	/**
	 * Only static members are used, so the class is never instantiated.
	 */
	private MediaUtils() {
	}

	/**
	 * The leading slash makes these classpath-absolute resource paths, which createPosterImage
	 * opens with getResourceAsStream.
	 */
	public static final String SPEAKER_IMAGE_PATH = "/" + ShowViewerUtils.getImagesPath(true) + "media_speaker.png";
	public static final String BLANK_VIDEO_IMAGE_PATH = "/" + ShowViewerUtils.getImagesPath(true) + "media_blankvideo.png";
	/**
	 * prepareMedia exports a video frame to this file and createPosterImage reads it back; for
	 * video it is then deleted so a later load never sees a stale frame.
	 */
	public static final String TEMP_IMAGE_PATH = ShowViewerUtils.showTempDirectory + "temp.jpg";

	/**
	 * Returns the shape only if the player is realized in time, otherwise throws
	 * MediaLoadException; the external object id is set only for Video and Audio types.
	 */
	public static MediaAutoShape createMediaObject(Presentation presentation, MediaType type, String filePath) throws MediaLoadException {
		// create temporary folder.
		File tempFolder = new File(ShowViewerUtils.showTempDirectory);
		// The temp directory must exist before prepareMedia exports the frame; mkdir creates only
		// the last path level, so a missing parent leaves it absent.
		if (tempFolder.exists() == false) {
			tempFolder.mkdir();
		}

		MediaAutoShape shape = new MediaAutoShape(type);
		MediaPlayback playback = new MediaPlayback(filePath);

		prepareMedia(playback, shape, TEMP_IMAGE_PATH);

		// The loop polls every 5 ms until the player is realized; media that does not transition
		// within seven seconds fails, and the seven-second realize timeout starts once the media
		// has transitioned.
		Timer timer = new Timer();
		// While task is null the loop keeps waiting; it ends once task is set and has timed out,
		// and a non-null task after the loop means failure.
		TimeoutTask task = null;
		TimeoutTask transitionTask = new TimeoutTask();
		timer.schedule(transitionTask, 7000);

		do {
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				ShowLog.warn(e);
			}
			// Example: if the media transitions at 3 s, the second timer fires at about 10 s; the
			// first timer then no longer matters because task is already set.
			if (playback.isTransitioned() && task == null) {
				// If the media reaches the transitioned state but is not
				// realized within seven seconds, loading is considered to fail.
				task = new TimeoutTask();
				timer.schedule(task, 7000);
			}
			if (playback.isRealized()) {
				// Cancelling the Timer discards both scheduled tasks and ends its background
				// thread.
				timer.cancel();
				task = null;
				break;
			}
			// If the media has not transitioned by 7 s, the expired first task is adopted, so the
			// while condition fails and the loop exits on this pass.
			if (task == null && transitionTask.isTimedOut()) {
				task = transitionTask;
			}
		} while (task == null || task.isTimedOut() == false);

		// The Timer is cancelled before throwing so its thread does not outlive a failed load.
		if (task != null) {
			timer.cancel();
			task = null;

			throw new MediaLoadException();
		}

		// This runs after prepareMedia, so for video the exported frame file is already in place.
		ImageData posterImage = createPosterImage(shape);
		if (posterImage != null) {
			// The image is stored in the presentation's image manager and the shape refers to it
			// only by the returned key.
			int imageKey = presentation.getImageManager().addImage(posterImage);
			ImageReference imgRef = new ImageReference();
			imgRef.setImageKey(imageKey);
			shape.setImageReference(imgRef);
		}

		MediaManager mediaManager = presentation.getMediaSupport();
		ExternalTarget target = null;

		URI linkUri = MediaUtils.toMediaUri(filePath);
		// Any other MediaType leaves target null, so the shape gets no external object id and its
		// playback is not added to the media manager.
		switch (type) {
			case Video:
				target = new UriTarget(linkUri);
				break;
			case Audio:
				target = new UriReference(linkUri);
				break;
		}

		if (target != null) {
			shape.setExternalObjectId(presentation.getExternalObjectId(target));
			mediaManager.addMedia(shape, playback);
		}

		ShapeModel shapeModel = (ShapeModel)shape.getModel();
		shapeModel.setIndex(Integer.valueOf(-1));

		return shape;
	}

	/**
	 * Auto-play is set to true only when the auto button's text is the chosen value; closing the
	 * dialog yields null and sets it false.
	 */
	public static void showStartOptionDialog(IShowApplication app, MediaAutoShape mediaShape) {
		String message = null;
		if (mediaShape.isAudio()) {
			message = ShowStrings.getString("IDS_MSG_MEDIASTARTOPTION_AUDIO");
		} else {
			message = ShowStrings.getString("IDS_MSG_MEDIASTARTOPTION");
		}

		String autoString = ShowStrings.getString("IDS_MSG_MEDIASTARTOPTION_AUTO");
		String clickString = ShowStrings.getString("IDS_MSG_MEDIASTARTOPTION_CLICK");

		OptionPane pane = new OptionPane(message, 
				JOptionPane.INFORMATION_MESSAGE,
				JOptionPane.YES_NO_OPTION,
				null,
				new Object[] {autoString, clickString},
				null);

		// app must be a Component for this cast; getValue is read after setVisible returns.
		JDialog dlg = pane.createDialog((Component)app, ShowViewerUtils.getEtcTitle());

		dlg.setVisible(true);

		Object selectedValue = pane.getValue();
		boolean result = selectedValue != null && selectedValue.equals(autoString);

		if (result) {
			mediaShape.setAutoPlay(true);
		} else {
			mediaShape.setAutoPlay(false);
		}

		if (dlg != null) {
			dlg.dispose();
			dlg = null;
		}
	}

	public static void showInvalidMediaWarning(MediaType type, SlideEditor slideEditor) {

		String message = ShowStrings.getString("IDS_WARNING_INVALIDMEDIAFILE");
		if (type == MediaType.Video) {
			// replaceAll treats its replacement as a pattern, so a '$' or '\' in the menu string
			// would be interpreted rather than copied.
			message = message.replaceAll("@@@@", ShowStrings.getString("IDS_MENU_INSERT_MOVIE")); 
		} else {
			message = message.replaceAll("@@@@", ShowStrings.getString("IDS_MENU_INSERT_SOUND")); 
		}
		ShowViewerUtils.showOptionDialog(slideEditor, ShowViewerUtils.getEtcTitle(), message, JOptionPane.WARNING_MESSAGE, JOptionPane.DEFAULT_OPTION);
	}

	/**
	 * canvas must be a Component; the message is the key's string expanded with opt.
	 */
	public static void showMessage(Object canvas, String key, String opt) {
		String message = ShowStrings.getStringWithMacro(key, opt);
		ShowViewerUtils.showOptionDialog((Component)canvas, ShowViewerUtils.getEtcTitle(), message, JOptionPane.WARNING_MESSAGE, JOptionPane.DEFAULT_OPTION);
	}

	/**
	 * Always returns true; failures surface only as MediaLoadException from the playback calls.
	 */
	private static boolean prepareMedia(MediaPlayback playback, MediaAutoShape mediaShape, String imagePath) throws MediaLoadException {
		// For video, capture a frame into the image file before creating the player.
		if (mediaShape.isVideo()) {
			playback.reset();
			playback.exportToFile(imagePath);
		}

		// The playback is reset again so player creation starts from a fresh state after any
		// export.
		playback.reset();
		playback.createPlayer();

		return true;
	}

	/**
	 * Creates the poster image of a media shape: a captured frame or a blank
	 * picture for video, a speaker picture for other media.
	 */
	private static ImageData createPosterImage(MediaAutoShape mediaShape) {
		ImageData posterImage = null;

		if (mediaShape.isVideo()) {
			File tempFolder = new File(ShowViewerUtils.showTempDirectory);

			if (tempFolder.exists() == false) {
				tempFolder.mkdir();
			}

			// create poster of movie
			File imageFile = new File(TEMP_IMAGE_PATH);
			byte[] imageBytes = null;
			// When the export produced no file, the bundled blank-video picture is used instead.
			if (imageFile.exists()) {
				imageBytes = FileUtils.readBytes(TEMP_IMAGE_PATH);
			} else {
				String posterPath = BLANK_VIDEO_IMAGE_PATH;

				imageBytes = readStream(mediaShape.getClass().getResourceAsStream(posterPath));
			}

			try {
				// Any failure, including runtime errors from null bytes, is logged and leaves
				// posterImage null, so createMediaObject then skips setting a poster.
				posterImage = new ImageData(imageBytes, 4);
			} catch (Throwable e) {
				ShowLog.warn(e);
			}

			if (imageFile.exists()) {
				// Deleting the frame keeps the next video load from picking it up.
				imageFile.delete();
			}
		} else {
			// create poster of media that is not video
			byte[] imageBytes = readStream(mediaShape.getClass().getResourceAsStream(SPEAKER_IMAGE_PATH));

			try {
				posterImage = new ImageData(imageBytes, 4);
			} catch (Throwable e) {
				ShowLog.warn(e);
			}
		}

		return posterImage;
	}

	/**
	 * Copies the whole stream in 1024-byte chunks; a null stream makes BufferedInputStream.read
	 * throw IOException, so a missing resource yields null.
	 */
	private static byte[] readStream(InputStream stream) {
		BufferedInputStream in = null;
		ByteArrayOutputStream out = null;
		try {
			in = new BufferedInputStream(stream);
			out = new ByteArrayOutputStream(1024);
			byte[] temp = new byte[1024];
			int size = 0;
			while ((size = in.read(temp, 0, temp.length)) > -1) {
				out.write(temp, 0, size);
			}

			return out.toByteArray();
		} catch (IOException e) {
			ShowLog.warn(e);
			return null;
		} finally {
			try {
				if (in != null) {
					in.close();
					in = null;
				}
				if (out != null) {
					out.close();
					out = null;
				}
			} catch (Exception e) {
				ShowLog.warn(e);
			}
		}
	}

	/**
	 * Converts a file path or a file URI string to a URI.
	 * @param target
	 * @return
	 */
	public static URI toMediaUri(String target) {
		// Any string starting with "file" is parsed as a URI directly, including a plain name such
		// as "file1.avi"; other strings go through the three-argument URI constructor.
		if (target.startsWith("file")) {
			try {
				return new URI(target);
			} catch (URISyntaxException e) {
				ShowLog.info("check media URL : " + target);
			}
		} else {
			try {
				return new URI("file", "", target);
			} catch (URISyntaxException e) {
				ShowLog.info("check media URL : " + target);
			}
		}
		// Reached when either parse fails; File.toURI resolves a relative path against the working
		// directory.
		return new File(target).toURI();
	}

	/**
	 * Copies a bundled sound resource into the temporary directory.
	 * @param sampleSoundClass
	 * @return the path of the written file, or null if the resource is missing
	 */
	public static String extractSoundFile(Class<?> sampleSoundClass, String applauseFile) {
		// Returns null only when the resource is missing; the path is assigned before writing, so
		// a failed write still returns it.
		String file = null;
		// The resource is looked up in a fixed package folder and written to the temp directory
		// under the same name.
		InputStream soundStream = sampleSoundClass.getResourceAsStream("/com/tf/showviewer/soundfiles/"+applauseFile);
		ArrayList<Integer> list = new ArrayList<Integer>();
		if (soundStream != null) {
			int total = 0;
			int b = 0;
			try {
				while (true) {
					b = soundStream.read();
					if (b == -1) {
						break;
					}
					// Bytes are collected one at a time; if a read fails midway, total counts only
					// the bytes read so far and that partial content is written.
					list.add(Integer.valueOf(b));
					total++;
				}
				soundStream.close();
				soundStream = null;
			} catch (IOException e) {
				ShowLog.warn(e);
			} finally {
				try {
					if (soundStream != null) {
						soundStream.close();
						soundStream = null;
					}
				} catch (IOException e) {
					ShowLog.warn(e);
				}
			}

			FileOutputStream out = null;
			try {
				byte[] b2 = new byte[total];
				for (int i = 0; i < list.size(); i++) {
					b2[i] = list.get(i).byteValue();
				}

				// write the file into the temporary directory
				file = ShowViewerUtils.showTempDirectory + applauseFile;

				out = new FileOutputStream(file);
				out.write(b2);
				out.close();
				out = null;
			} catch (IOException e) {
				ShowLog.warn(e);
			} finally {
				try {
					if (out != null) {
						out.close();
						out = null;
					}
				} catch (IOException e) {
					ShowLog.warn(e);
				}
			}
		}
		return file;
	}

	/**
	 * To link medias with sounds.
	 * Puts the external object of the shape and, for an IdPair, its sound
	 * into the shape's properties.
	 * 
	 * @param shape
	 * @param presentation
	 */
	public static void linkMediaSound(MediaAutoShape shape, Presentation presentation){
		// Only an IdPair target carries a sound: its first element is the key of a SoundFile in
		// the presentation's notes shapes.
		Integer audioId = shape.getExternalObjectId();
		ExternalTarget audioTarget = presentation.getExternalObject(audioId);
		if(audioTarget != null){
			shape.setProperty(ShowAutoShape.EXTERNAL_OBJECT_PROPERTY, audioTarget);
			if(audioTarget instanceof IdPair){
				Integer fileId = ((IdPair)audioTarget).getFirst();
				IndexedMap notesShapes = presentation.getNotesShapes();
				SoundFile audio = (SoundFile)notesShapes.get(fileId);
				if (audio != null) {
					shape.setProperty(ShowAutoShape.SOUND_OBJECT_PROPERTY, audio);
				}
			}
		}
	}

	/**
	 * To synch the medias with sources.
	 * Writes the external object kept in the shape's properties back into the
	 * presentation and removes those properties from the shape.
	 * 
	 * @param presentation
	 * @param shape
	 */
	public static void syncMediaSource(Presentation presentation, MediaAutoShape shape) {
		// Reverses linkMediaSound, giving the shape an id for an existing external object where
		// one matches, otherwise for a new one.
		Object extObj = shape.getProperty(ShowAutoShape.EXTERNAL_OBJECT_PROPERTY);

		if (extObj != null) { // external object null check
			if(extObj instanceof IdPair) {
				// find a key that is included in noteshapes
				Object obj = shape.getProperty(ShowAutoShape.SOUND_OBJECT_PROPERTY);
				if (obj != null) {
					SoundFile audio = (SoundFile)obj;
					IndexedMap notesShapes = presentation.getNotesShapes();
					List<Integer> keys = (List<Integer>) notesShapes.getKeys();
					Integer noteShapesKey = null;
					for (Integer key : keys) {
						// Every value in notesShapes must be a SoundFile, or this cast throws.
						if (((SoundFile)notesShapes.get(key)).equals(audio) == true) {
							noteShapesKey = key;
							break;
						}
					}

					if (noteShapesKey != null) { // noteshapes key null check
						// find a key that is included in external object
						Integer extObjKey = null;
						IndexedMap extObjects = presentation.getExternalObjects();
						List<Integer> extObjKeys = (List<Integer>) extObjects.getKeys();
						for (Integer key : extObjKeys) {
							ExternalTarget val = (ExternalTarget)extObjects.get(key);
							if (val instanceof IdPair) {
								IdPair idp = (IdPair)val;
								if (noteShapesKey == idp.getFirst()) {
									extObjKey = key;
									break;
								}
							}
						}

						// An external IdPair already points at this sound, so its key is reused
						// rather than adding a duplicate.
						if (extObjKey != null) {
							shape.setExternalObjectId(extObjKey.intValue());
						} else {
							// The size defaults to 1 when the bytes cannot be loaded; for example,
							// a 20480-byte sound gives IdPair(key, 20480).
							int audioSize = 1;
							try {
								byte[] soundBytes = audio.loadBytes();
								if (soundBytes != null) {
									audioSize = soundBytes.length;
								}
							} catch (IOException e) {
								ShowLog.warn(e);
							}
							shape.setExternalObjectId(presentation.getExternalObjectId(new IdPair(noteShapesKey,
											Integer.valueOf(audioSize))));
						}
					} else {
						// The sound is not yet among the notes shapes, so it is added and its new
						// key is used in the IdPair.
						noteShapesKey = notesShapes.add(audio);
						int audioSize = 1;
						try {
							byte[] soundBytes = audio.loadBytes();
							if (soundBytes != null) {
								audioSize = soundBytes.length;
							}
						} catch (IOException e) {
							ShowLog.warn(e);
						}
						shape.setExternalObjectId(presentation.getExternalObjectId(new IdPair(noteShapesKey,
										Integer.valueOf(audioSize))));
					}
				}
			} else {
				// A target of an unhandled type gives a null URI, which leaves the shape's id
				// unchanged.
				URI uri = getMediaUri((ExternalTarget)extObj);
				if (uri != null) {
					IndexedMap extObjects = presentation.getExternalObjects();
					List<Integer> extObjKeys = (List<Integer>) extObjects.getKeys();
					Integer extObjKey = null;
					for (Integer key : extObjKeys) {
						// reuse an external object that refers to the same URI
						URI val = getMediaUri((ExternalTarget)extObjects.get(key));
						if (val != null && val.equals(uri)) {
							extObjKey = key;
							break;
						}
					}

					if (extObjKey != null) {
						shape.setExternalObjectId(extObjKey.intValue());
					} else {
						ExternalTarget target = null;
						// A new target is made only when no existing entry has an equal URI:
						// UriTarget for video, UriReference otherwise.
						if (shape.isVideo()) {
							target = new UriTarget(uri);
						} else {
							target = new UriReference(uri);
						}
						shape.setExternalObjectId(presentation.getExternalObjectId(target));
					}
				}
			}
		}
		// Both properties are removed on every path, including when no id was assigned.
		shape.removeProperty(ShowAutoShape.EXTERNAL_OBJECT_PROPERTY);
		shape.removeProperty(ShowAutoShape.SOUND_OBJECT_PROPERTY);
	}

	/**
	 * To get the location of the file used in a media shape
	 * @param target
	 * @return
	 */
	private static URI getMediaUri(ExternalTarget target) {
		// Returns null for IdPair and for any other target type, since only URI-based targets
		// carry a location.
		URI uri = null;
		if (target instanceof UriTarget) {
			uri = ((UriTarget)target).getUri();
		} else if (target instanceof UriReference) {
			uri = ((UriReference)target).getUri();
		} else if (target instanceof IdPair) {
		}
		return uri;
	}

} // end class MediaUtils

package com.tf.showviewer.filter.xml;

import com.tf.common.openxml.types.CT_Relationships;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.anim.CTEmbeddedWAVAudioFile;
import com.tf.showviewer.doc.anim.STRelationshipId;
import com.tf.showviewer.doc.sound.BuiltInSound;
import com.tf.showviewer.doc.sound.SoundFile;

import java.io.IOException;
import java.io.InputStream;

/**
 * Static helpers only; not instantiable.
 */
public final class SoundImporter {

    private SoundImporter() {};
    
    /**
     * Registers the embedded sound with the document.
     * @param context
     * @param wav the embedded sound
     * @return the registered sound id, or null
     */
    public static Integer registerSound(PresentationHandler2 context, CTEmbeddedWAVAudioFile wav) {
	Integer soundId = null;
	
	// Nothing is registered and null is returned when the bytes cannot be loaded.
	byte[] bytes = loadSoundBytes(context, wav);
	if (bytes != null) {
	    SoundFile sound = new SoundFile();
	    
	    // set name
	    sound.name = wav.getName();
    
	    // save bytes
	    try {
	        // A save failure is logged and registration still continues.
	        sound.saveBytes(bytes);
	    } catch (IOException e) {
	        ShowLog.warn(e);
	    }
	    
	    	    
	    // BuiltIn sound cases.
	    Boolean builtIn = wav.getBuiltIn();
	    if (builtIn != null && builtIn.booleanValue()) {
		sound.builtInId = BuiltInSound.findBuiltInId(wav.getName());
	    }
		
	    // Marked linked when the name is not a known built-in sound or a built-in id was found.
	    if (BuiltInSound.find(sound.name) == null || sound.builtInId != null) {
	        sound.setLinked(true);
	    }
	    // register sound here.
	    soundId = context.getDocument().getNotesShapes().register(sound);
	    
	    // map soundId to the sound's path
	    if (soundId != null) {
		// The sound path is only recorded once registration yields an id.
		sound.soundIndex = soundId;
		String resolvedName = sound.getPath();
		context.getDocument().getAudioSupport().startImport(soundId, resolvedName);
	    } else {
	        ShowLog.warn("Cannot register a sound object('" + sound.name + "').");
	    }
	}
	return soundId;
    }
    
    /**
     * Load resource bytes
     * @param context
     * @param soundFile sound source
     * @return byte array if succeeded, otherwise null
     */
    private static byte[] loadSoundBytes(PresentationHandler2 context, 
	    CTEmbeddedWAVAudioFile soundFile) {
	byte[] bytes = null;
	
	STRelationshipId relId = soundFile.getRelationshipId();
	OpenXmlDocumentReader xmlContext = context.getContext();
	CT_Relationships rels = xmlContext.getCurrentRelationships();
	
	InputStream source = null;
	try {
		// Any failure, including a null relationship id, is logged and yields null.
		source = xmlContext.getPackageReader()
			.getPartStream(rels, relId.getValue(), PackageConstants.audioUri, null);
		// load bytes into memory
		bytes = source.readAllBytes();
	} catch (Exception e) {
	    ShowLog.warn(e);
	    bytes = null;
	} finally {
	    if (source != null) {
		try {
		    source.close();
		} catch (IOException e) {
		    ShowLog.warn(e);
		}
	    }
	}
	return bytes;
    }

}

/*
 * Maps a file or file name to a MIME type by matching its extension case-insensitively against
 * each constant's extension set, falling back to UNKNOWN.
 */
package com.quatadex.android.core;

import android.text.TextUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public enum MimeType {
	
	PNG("image/png", "png"),
	JPEG("image/jpeg", "jpeg", "jpg"),
	GIF("image/gif", "gif"),
	UNKNOWN("application/octet-stream");
	
	String mimeType;
	
	/**
	 * UNKNOWN's set is empty, so it is never matched and is only returned as the fallback.
	 */
	Set extensions = new HashSet();
	
	private MimeType(String _mimeType, String... _extensions) {
		this.mimeType = _mimeType;
		
		Collections.addAll(extensions, _extensions);
	}
	
	private boolean hasExtension(String _ext) {
		for (String s : (Set<String>)this.extensions) {
			if (s.compareToIgnoreCase(_ext) == 0)
				return true;
		}
		return false;
	}
	
	public static MimeType fromFile(File _file) {
		if (_file == null)
			return UNKNOWN;
		
		String fileName = _file.getName();
		
		return fromFileName(fileName);
	}
	
	public static MimeType fromFileName(String _fileName) {
		if (TextUtils.isEmpty(_fileName))
			return UNKNOWN;
		
    	String ext = IoUtils.getExtension(_fileName);
    	
    	if (TextUtils.isEmpty(ext))
    		return UNKNOWN;
    	
    	// Dots are stripped, so either .JPG or JPG becomes JPG, which matches JPEG; the first
    	// constant in declaration order that matches wins.
    	final String normalizedExt = ext.replace(".", "");
    	
    	for (MimeType mime : values()) {
    		if (mime.hasExtension(normalizedExt))
    			return mime;
    	}
		
		return UNKNOWN;
	}
}

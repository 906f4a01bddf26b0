/*
 * Builds a map from image id to image source out of the manifest section of a script's lines, and
 * on construction replaces the files in src/main/webapp/images with those from src/assets/images.
 * parse reads the lines between a line that is only "manifest: [" and the next line that is only
 * "]", parseImgLines fills the shared map from them, and getHrefByID answers lookups from it,
 * returning null for any id not yet parsed.
 */
package com.cyvovex.mvn.plugins.assets.parsers;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.codehaus.plexus.util.FileUtils;

public class ManifestParser extends AbstractParser {

	private static final String REGEX_MANIFEST_BEGIN = "^\\s*manifest:\\s*\\[$";
	private static final String REGEX_MANIFEST_END_1 = "^\\s*\\]\\s*$";
	private static final String REGEX_MANIFEST_END_2 = "^\\s*\\};\\s*$";
	private static final String REGEX_MANIFEST_IMG = "^\\s*\\{src:\"(.*)\", id:\"(.*)\"}";

	private Map<String, String> imgManifest;
	private File baseDirectory;

	public ManifestParser(File baseDirectory) {
		imgManifest = new HashMap<String, String>();
		this.baseDirectory = baseDirectory;
		// The copy runs in the constructor, so creating a parser touches the file system; an
		// IOException from the copy surfaces as UncheckedIOException.
		copyImages();
	}

	public void parse(String rawManifest[]) {

		int manifestBeginIndex = getLineNumberByRegEx(rawManifest, REGEX_MANIFEST_BEGIN) + 1;

		// the index was shifted by one, so 0 means no manifest was found
		if (manifestBeginIndex > 0) {

			// There are two possible places to look for the end of the manifest
			// section.

			int manifestEndIndex1 = getLineNumberByRegExFromIndex(rawManifest, REGEX_MANIFEST_END_1, manifestBeginIndex);
			int manifestEndIndex2 = getLineNumberByRegExFromIndex(rawManifest, REGEX_MANIFEST_END_2, manifestEndIndex1)+1;

			// The range is end-exclusive, so neither the "manifest: [" line nor the "]" line is
			// included; if no "]" line follows, manifestEndIndex1 is -1 and copyOfRange throws
			// IllegalArgumentException.
			parseImgLines(copyRangeFromArray(rawManifest, manifestBeginIndex, manifestEndIndex1));
		}
	}

	/**
	 * Maps each image id in the manifest lines to its source.
	 * 
	 * @param imgLinesRaw
	 */
	private void parseImgLines(String imgLinesRaw[]) {
		for (int i = 0; i < imgLinesRaw.length; i++) {
			Pattern p = Pattern.compile(REGEX_MANIFEST_IMG);
			Matcher m = p.matcher(imgLinesRaw[i]);
			// For {src:"images/a.png", id:"a"} group 1 is images/a.png and group 2 is a; a
			// repeated id replaces the earlier source.
			if (m.find()) {
				String src = m.group(1);
				String id = m.group(2);
				imgManifest.put(id, src);
			}
		}
	}

	private void copyImages() {
		File originalImgDir = new File(baseDirectory.getAbsolutePath() + "//src//assets/images");
		File targetImgDir = new File(baseDirectory.getAbsolutePath() + "//src//main//webapp//images");

		try {
			// Delete old images
			File[] files = targetImgDir.listFiles();
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					files[i].delete();
				}
			}

			// Copy new images
			FileUtils.copyDirectory(originalImgDir, targetImgDir);

		} catch (IOException e) {
			throw new UncheckedIOException("Could not copy " + originalImgDir + " to " + targetImgDir, e);
		}

	}

	public String getHrefByID(String id) {
		return imgManifest.get(id);
	}

}

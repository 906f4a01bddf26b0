/*
 * Holds a bitmap instance's id and name through the parent constructor, plus a manifest id and URL
 * that stay null until their setters are called.
 */
package com.cyvovex.mvn.plugins.assets.data;

/**
 * Class handling the bitmap instance data
 */
public class Bitmap extends Instance {

	private String manifest_id;
	private String url;

	public Bitmap(String id, String name) {
		super(id, name);
	}

	public String getManifest_id() {
		return manifest_id;
	}

	public void setManifest_id(String manifest_id) {
		this.manifest_id = manifest_id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

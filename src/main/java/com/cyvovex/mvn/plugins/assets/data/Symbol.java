/*
 * Symbol data shared by the parsers and the writer. A library symbol carries a type, bounds, raw
 * lines, children and a bitmap url, all filled through setters, while an instance of it inside a
 * sprite carries only an id, name, package and transform.
 */
package com.cyvovex.mvn.plugins.assets.data;

import com.cyvovex.mvn.plugins.assets.vo.Bounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Class handling the symbol data: a library symbol, or an instance of one inside a sprite
 */
public class Symbol extends Instance {

	private String symbolPackage;
	/**
	 * One of sprite, bitmap, movieclip and unknown.
	 */
	private String type;
	private Bounds bounds;
	/**
	 * Constructor body lines, used when the type is neither sprite nor bitmap.
	 */
	private String[] rawData;
	/**
	 * Starts empty and grows through addChild; getChildren hands out this same list.
	 */
	private List<Instance> children = new ArrayList<Instance>();
	private String bitmapUrl;

	public Symbol(String id, String name, String symbolPackage) {
		super(id, name);
		this.symbolPackage = symbolPackage;
	}

	public String getSymbolPackage() {
		return symbolPackage;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Bounds getBounds() {
		return bounds;
	}

	public void setBounds(Bounds bounds) {
		this.bounds = bounds;
	}

	public String[] getRawData() {
		return rawData;
	}

	public void setRawData(String[] rawData) {
		this.rawData = rawData;
	}

	public List<Instance> getChildren() {
		return children;
	}

	public void addChild(Instance child) {
		children.add(child);
	}

	public String getBitmapUrl() {
		return bitmapUrl;
	}

	public void setBitmapUrl(String bitmapUrl) {
		this.bitmapUrl = bitmapUrl;
	}
}

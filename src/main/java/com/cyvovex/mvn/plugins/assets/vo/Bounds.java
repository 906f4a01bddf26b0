package com.cyvovex.mvn.plugins.assets.vo;

/**
 * The nominal bounds of a symbol: its x, y, width and height
 */
public class Bounds {

	private double x;
	private double y;
	private double width;
	private double height;

	public Bounds(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}
}

/*
 * Holds a shape instance and its drawing instructions, an array that stays null until setGraphics
 * is called.
 */
package com.cyvovex.mvn.plugins.assets.data;

import com.cyvovex.mvn.plugins.assets.data.instr.Instruction;

import java.util.Arrays;
import java.util.List;

/**
 * Class handling the shape instance data
 */
public class Shape extends Instance {
	private Instruction[] graphics = null;

	public Shape(String id, String name) {
		super(id, name);
	}

	public Instruction[] getGraphics() {
		return graphics;
	}

	public List<Instruction> getGraphicsList() {
		// The list is a fixed-size view of the array itself, so writes go through to it; a null
		// array throws NullPointerException.
		return Arrays.asList(graphics);
	}

	public void setGraphics(Instruction[] graphics) {
		this.graphics = graphics;
	}
}

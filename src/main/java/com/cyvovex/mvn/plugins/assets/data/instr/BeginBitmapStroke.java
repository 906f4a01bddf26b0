/*
 * Describes a bitmap stroke instruction with id "bs" and no arguments of its own; it keeps the
 * inherited toMethod and getMethodParams.
 */
package com.cyvovex.mvn.plugins.assets.data.instr;

import com.cyvovex.mvn.plugins.assets.data.Parameter;

/**
 * Class handling the BeginBitmapStroke
 */
public class BeginBitmapStroke extends Instruction {

    public final static String ID = "bs";
    public final static String NAME = "beginBitmapStroke";

    public BeginBitmapStroke() {
        super(ID, NAME);
        initialize();
    }

    private void initialize() {
    }

    @Override
    public Instruction createNew(Parameter[] params) {
        // Params are ignored, so any array, even one of the wrong length, yields a fresh instance.
        return new BeginBitmapStroke();
    }

	@Override
	public String toString() {
		return "BeginBitmapStroke []";
	}
}

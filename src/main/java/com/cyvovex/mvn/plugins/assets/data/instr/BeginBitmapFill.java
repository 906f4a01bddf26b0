/*
 * Describes a bitmap fill instruction with id "bf" and no arguments of its own; it keeps the
 * inherited toMethod and getMethodParams.
 */
package com.cyvovex.mvn.plugins.assets.data.instr;

import com.cyvovex.mvn.plugins.assets.data.Parameter;

/**
 * Class handling the BeginBitmapFill
 */
public class BeginBitmapFill extends Instruction {

    public final static String ID = "bf";
    public final static String NAME = "beginBitmapFill";

    public BeginBitmapFill() {
        super(ID, NAME);
        initialize();
    }

    private void initialize() {
    }

    @Override
    public Instruction createNew(Parameter[] params) {
        // Params are ignored, so any array, even one of the wrong length, yields a fresh instance.
        return new BeginBitmapFill();
    }

	@Override
	public String toString() {
		return "BeginBitmapFill []";
	}
}

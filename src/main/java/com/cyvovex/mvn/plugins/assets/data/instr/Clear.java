/*
 * Describes a clear instruction with id "c" and no arguments; toMethod joins the inherited method
 * text with the inherited parameter string.
 */
package com.cyvovex.mvn.plugins.assets.data.instr;

import com.cyvovex.mvn.plugins.assets.data.Parameter;

/**
 * Class handling the Clear
 */
public class Clear extends Instruction {

    public final static String ID = "c";
    public final static String NAME = "clear";

    public Clear() {
        super(ID, NAME);
        initialize();
    }

    private void initialize() {
    }

    @Override
    public Instruction createNew(Parameter[] params) {
        // Params are ignored, so any array yields a fresh instance.
        return new Clear();
    }

    @Override
    public String toMethod() {
        return super.toMethod() + getMethodParams();
    }

    /**
     * Return the Javascript method param string.
     * @see Instruction#getMethodParams
     */
    @Override
    public String getMethodParams() {
        // Delegates to the parent because this instruction has no fields to add.
        return super.getMethodParams();
    }

	@Override
	public String toString() {
		return "Clear []";
	}
}

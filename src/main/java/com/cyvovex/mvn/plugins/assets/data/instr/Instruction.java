package com.cyvovex.mvn.plugins.assets.data.instr;

import com.cyvovex.mvn.plugins.assets.data.Parameter;

/**
 * Base of the graphics instructions: a short id as Flash writes it (rf) and the long name of the
 * EaselJS Graphics method (beginRadialGradientFill)
 */
public abstract class Instruction {

    private String id;
    private String name;

    public Instruction(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    /**
     * Gives a new instruction of the same kind that holds the params.
     */
    public abstract Instruction createNew(Parameter[] params) throws Exception;

    /**
     * Return the Javascript method name; subclasses append their getMethodParams.
     */
    public String toMethod() {
        return name;
    }

    /**
     * Return the Javascript method param string: the empty argument list.
     */
    public String getMethodParams() {
        return "()";
    }

    /**
     * Gives a JavaScript array literal such as ["#FFFFFF","#000000"], or null.
     */
    protected String convertStringArray(String[] array) {
        return convertArray(array, "\"");
    }

    /**
     * Gives a JavaScript array literal such as [0.0,1.0], or null.
     */
    protected String convertDoubleArray(Double[] array) {
        return convertArray(array, "");
    }

    private String convertArray(Object[] array, String quote) {
        if (array == null) {
            return "null";
        }
        StringBuilder js = new StringBuilder("[");
        for (int i = 0; i < array.length; i++) {
            js.append(i > 0 ? "," : "").append(quote).append(array[i]).append(quote);
        }
        return js.append("]").toString();
    }
}

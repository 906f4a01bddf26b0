/*
 * Carries a radial gradient fill made of colour strings, their ratios and two sets of x, y and r
 * values (x0, y0, r0 and x1, y1, r1). createNew builds one from exactly eight parsed parameters in
 * that order. toMethod appends the bracketed, comma-separated list from getMethodParams to the
 * inherited method text.
 */
package com.cyvovex.mvn.plugins.assets.data.instr;

import com.cyvovex.mvn.plugins.assets.data.Parameter;

/**
 * Class handling the BeginRadialGradientFill
 */
public class BeginRadialGradientFill extends Instruction {

    public final static String ID = "rf";
    public final static String NAME = "beginRadialGradientFill";
    
    private String[] colors;
    private Double[] ratios;
    private double x0;
    private double y0;
    private double r0;
    private double x1;
    private double y1;
    private double r1;

    public BeginRadialGradientFill() {
        super(ID, NAME);
        // The no-argument form leaves both arrays null and all six numbers at zero.
        initialize(null, null, 0, 0, 0, 0, 0, 0);
    }

    public BeginRadialGradientFill(String[] colors, Double[] ratios, double x0, double y0, double r0, double x1, double y1, double r1) {
        super(ID, NAME);
        initialize(colors, ratios, x0, y0, r0, x1, y1, r1);
    }

    private void initialize(String[] colors, Double[] ratios, double x0, double y0, double r0, double x1, double y1, double r1) {
        this.colors = colors;
        this.ratios = ratios;
        this.x0 = x0;
        this.y0 = y0;
        this.r0 = r0;
        this.x1 = x1;
        this.y1 = y1;
        this.r1 = r1;
    }

    @Override
    public Instruction createNew(Parameter[] params) throws Exception {

        // Exactly eight parameters are required: colours, ratios, then x0, y0, r0, x1, y1, r1.
        if (params.length != 8) {
            throw new Exception("Param count does not match the Instruction");
        }

        // Each numeric parameter is read through getNumberValue and widened to double; a wrong
        // count fails before any value is read.
        return new BeginRadialGradientFill(params[0].getStringArrayValue(), params[1].getNumberArrayValue(),
                params[2].getNumberValue().doubleValue(), params[3].getNumberValue().doubleValue(),
                params[4].getNumberValue().doubleValue(), params[5].getNumberValue().doubleValue(),
                params[6].getNumberValue().doubleValue(), params[7].getNumberValue().doubleValue());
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
        // Numbers are appended in Java's double format, so x0 = 5 appears as 5.0 and r1 = 10 as
        // 10.0.
        String methodParams = "(";
        methodParams += convertStringArray(colors) + ",";
        methodParams += convertDoubleArray(ratios) + ",";
        methodParams += x0 + ",";
        methodParams += y0 + ",";
        methodParams += r0 + ",";
        methodParams += x1 + ",";
        methodParams += y1 + ",";
        // The last value gets no trailing comma, so the closing bracket follows it directly.
        methodParams += r1;
        methodParams += ")";
        return methodParams;
    }

	@Override
	public String toString() {
		return "BeginRadialGradientFill [colors: " + convertStringArray(colors) + ", ratios: " + convertDoubleArray(ratios) 
				+ ", x0: " + x0 + 
				", y0: " + y0 + ", r0: " + r0 + ", x1: " + x1 + ", y1: " + 
				y1 + ", r1: " + r1 + "]";
	}

}

/*
 * Carries a rectangle instruction of eight numbers: x, y, width, height and the four radii
 * radiusTL, radiusTR, radiusBR and radiusBL. createNew reads them from exactly eight parameters in
 * that order. getMethodParams writes them back in the same order as a bracketed list, and toMethod
 * appends that list to the inherited method text. Every value also has a getter and setter, so a
 * built instance can be changed before its text is produced.
 */
package com.cyvovex.mvn.plugins.assets.data.instr;

import com.cyvovex.mvn.plugins.assets.data.Parameter;

/**
 * Class handling the DrawRoundRectComplex
 */
public class DrawRoundRectComplex extends Instruction {

    public final static String ID = "rc";
    public final static String NAME = "drawRoundRectComplex";
	private double x;
	private double y;
	private double width;
	private double height;
	private double radiusTL;
	private double radiusTR;
	private double radiusBR;
	private double radiusBL;

    public DrawRoundRectComplex() {
        super(ID, NAME);
        // The no-argument form sets all eight values to zero.
        initialize(0, 0, 0, 0, 0, 0, 0, 0);
    }

	public DrawRoundRectComplex(double x, double y, double width, double height, double radiusTL, double radiusTR, double radiusBR, double radiusBL) {
        super(ID, NAME);
        initialize(x, y, width, height, radiusTL, radiusTR, radiusBR, radiusBL);
    }

	/**
	 * No checks run here, so negative sizes or any radius are stored as given.
	 */
	private void initialize(double x, double y, double width, double height, double radiusTL, double radiusTR, double radiusBR, double radiusBL) {
        this.x = x;
        this.y = y;
		this.width = width;
        this.height = height;
        this.radiusTL = radiusTL;
        this.radiusTR = radiusTR;
        this.radiusBR = radiusBR;
        this.radiusBL = radiusBL;
        
    }

    @Override
    public Instruction createNew(Parameter[] params) throws Exception {
        
        // A count other than eight throws before any value is read; each value is then read
        // through getNumberValue and widened to double.
        if (params.length != 8) {
            throw new Exception("Param count does not match the Instruction");
        }

        // Positions are not named, so the parameter order must match the constructor order
        // exactly.
        return new DrawRoundRectComplex(params[0].getNumberValue().doubleValue(), params[1].getNumberValue().doubleValue(),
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
        // For example, x 1, y 2, width 30, height 40 and radii 5, 5, 0, 0 give
        // (1.0,2.0,30.0,40.0,5.0,5.0,0.0,0.0).
        String methodParams = "(";
        methodParams += x + ",";
		methodParams += y + ",";
        methodParams += width + ",";
		methodParams += height + ",";
		methodParams += radiusTL + ",";
		methodParams += radiusTR + ",";
		methodParams += radiusBR + ",";
		methodParams += radiusBL;
        methodParams += ")";
        return methodParams;
    }

	@Override
	public String toString() {
		// Names every value, unlike getMethodParams, which lists them by position only.
		return "DrawRoundRectComplex [x: " + x + ", y: " + y + ", width: " + width + ", height: " + height + ", radiusTL: " + radiusTL + ", radiusTR: " + radiusTR + ", radiusBR: " + radiusBR + ", radiusBL: " + radiusBL + "]";
	}

	public double getX() {
		return x;
	}

	/**
	 * Setters take effect on the next toMethod or getMethodParams call, because both read the
	 * fields directly.
	 */
	public void setX(double x) {
		this.x = x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	public double getWidth() {
		return width;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public double getHeight() {
		return height;
	}

	public void setHeight(double height) {
		this.height = height;
	}

	public double getRadiusTL() {
		return radiusTL;
	}

	public void setRadiusTL(double radiusTL) {
		this.radiusTL = radiusTL;
	}

	public double getRadiusTR() {
		return radiusTR;
	}

	public void setRadiusTR(double radiusTR) {
		this.radiusTR = radiusTR;
	}

	public double getRadiusBR() {
		return radiusBR;
	}

	public void setRadiusBR(double radiusBR) {
		this.radiusBR = radiusBR;
	}

	public double getRadiusBL() {
		return radiusBL;
	}

	public void setRadiusBL(double radiusBL) {
		this.radiusBL = radiusBL;
	}
}

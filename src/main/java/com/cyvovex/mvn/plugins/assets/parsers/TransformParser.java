/*
 * Pulls the argument list out of a "this.name.setTransform(...);" line and splits it into
 * Parameter objects with the inherited parseParams; a line without that call gives null.
 */
package com.cyvovex.mvn.plugins.assets.parsers;

import com.cyvovex.mvn.plugins.assets.data.Parameter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TransformParser extends AbstractParser {

	private final static String REG_EX = "this.([a-zA-Z0-9_]+).setTransform\\((.*)\\);";
	
	public TransformParser() {
		initialize();
	}
	
	private void initialize() {
		
	}
		
	public Parameter[] parseTransform(String lineRaw) {		
		
		Pattern pattern = Pattern.compile(REG_EX);
		Matcher matcher = pattern.matcher(lineRaw);
		
		if(matcher.find()) {
			return parseParams(matcher.group(2));
		}
		
		return null;		
	}
	
}

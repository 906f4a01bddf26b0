package com.cyvovex.mvn.plugins.assets.data;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class handling one parameter of a JavaScript call, as the parsers cut it: a number such as
 * " 20" or "-3.5", an array of numbers such as "[0,1]", or an array of strings such as
 * ["#FFFFFF","rgba(0,0,0,0.5)"]. The getters of the other kinds return null.
 */
public class Parameter {

	private static final String REGEX_STRING_ARRAY = "\\[\\s*\"[^\"]*\"\\s*(,\\s*\"[^\"]*\"\\s*)*\\]";
	private static final String REGEX_STRING = "\"([^\"]*)\"";
	private static final String REGEX_INTEGER = "-?\\d+";

	private Number numberValue;
	private Double[] numberArrayValue;
	private String[] stringArrayValue;

	/**
	 * @throws IllegalArgumentException
	 *             when the text is none of the three kinds
	 */
	public Parameter(String raw) {
		String text = raw.trim();
		try {
			if (Pattern.matches(REGEX_STRING_ARRAY, text)) {
				List<String> strings = new ArrayList<String>();
				Matcher m = Pattern.compile(REGEX_STRING).matcher(text);
				while (m.find()) {
					strings.add(m.group(1));
				}
				stringArrayValue = strings.toArray(new String[strings.size()]);
			} else if (text.startsWith("[") && text.endsWith("]")) {
				String inner = text.substring(1, text.length() - 1).trim();
				String[] numbers = inner.isEmpty() ? new String[0] : inner.split(",");
				numberArrayValue = new Double[numbers.length];
				for (int i = 0; i < numbers.length; i++) {
					numberArrayValue[i] = Double.valueOf(numbers[i].trim());
				}
			} else if (Pattern.matches(REGEX_INTEGER, text)) {
				numberValue = Long.valueOf(text);
			} else {
				numberValue = Double.valueOf(text);
			}
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("Not a parameter: " + raw);
		}
	}

	public Number getNumberValue() {
		return numberValue;
	}

	public Double[] getNumberArrayValue() {
		return numberArrayValue;
	}

	public String[] getStringArrayValue() {
		return stringArrayValue;
	}
}

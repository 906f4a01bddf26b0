package com.cyvovex.mvn.plugins.assets.parsers;

import com.cyvovex.mvn.plugins.assets.data.Parameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AbstractParser {

	// Where the last block that scrapeContent returned ends in the lines it was given
	private int scrapedEndLine;

	protected Parameter[] parseParams(String paramsRaw) {

		// Splits on commas that are not followed by a closing bracket before any opening bracket,
		// so commas inside [..] stay within one parameter. For example "a,[1,2],b" gives three
		// parts.
		String paramsSplit[] = paramsRaw.split(",(?![^\\[]*\\])");

		Parameter params[] = new Parameter[paramsSplit.length];

		for (int i = 0; i < paramsSplit.length; i++) {
			// A part that fails to parse leaves a null slot, so the returned array always has one
			// entry per split part.
			try {
				params[i] = new Parameter(paramsSplit[i]);
			} catch (Exception e) {
				System.out.println("AbstractParser.parseParams??: " + e.getMessage() + " paramsSplit[i]: "
						+ paramsSplit[i]);
			}
		}

		return params;
	}

	/***
	 * Separates raw content into multiple arrays using the begin and end reg
	 * expressions. If an end reg expression occurs before a begin reg
	 * expression the instance is discarded.
	 * 
	 * @param lines
	 * @param beginRegEx
	 * @param endRegEx
	 * @return
	 */
	protected List<String[]> seperateContent(String lines[], String beginRegEx, String endRegEx) {
		return seperateContent(lines, beginRegEx, endRegEx, false);
	}

	/**
	 * Separates raw content into multiple arrays using the begin and end reg
	 * expressions. If an end reg expression occurs before a begin reg
	 * expression the instance is discarded.
	 * 
	 * @param lines
	 * @param beginRegEx
	 * @param endRegEx
	 * @param removeLastLine
	 * @return
	 */
	protected List<String[]> seperateContent(String linesRaw[], String beginRegEx, String endRegEx,
			boolean removeLastLine) {

		int lineCount = 0;
		String lines[] = linesRaw;
		List<String[]> scrapedContent = new ArrayList<String[]>();

		if (lines != null && lines.length > 0) {
			for (;;) {
				// Each pass scrapes from the start of the remaining lines; a null or empty result
				// ends the loop.
				String[] content = scrapeContent(lines, beginRegEx, endRegEx, removeLastLine);
				if (content != null && content.length > 0) {
					scrapedContent.add(content);
					// The next pass starts where the block ended, as a position in linesRaw.
					lineCount += scrapedEndLine;
					// resize the array
					List<String> lineList = new ArrayList<String>();
					for (int i = lineCount; i < linesRaw.length; i++) {
						lineList.add(linesRaw[i]);
					}
					lines = lineList.toArray(new String[lineList.size()]);
				} else {
					break;
				}
			}

		}

		return scrapedContent;

	}

	protected String[] scrapeContent(String lines[], String beginRegEx, String endRegEx) {
		return scrapeContent(lines, beginRegEx, endRegEx, false);
	}

	protected String[] scrapeContent(String lines[], String beginRegEx, String endRegEx, boolean removeLastLine) {

		List<String> lineList = new ArrayList<String>();
		int startLine = 0;
		int endLine = 0;
		boolean found = false;

		// Only the first begin match is used. The end pattern is checked only on lines after it,
		// never on the begin line itself.
		for (int i = 0; i < lines.length; i++) {

			String line = lines[i];

			if (!found) {
				Pattern pattern = Pattern.compile(beginRegEx);
				Matcher matcher = pattern.matcher(line);
				if (matcher.find()) {
					startLine = i;
					found = true;
				}
			} else {
				Pattern pattern = Pattern.compile(endRegEx);
				Matcher matcher = pattern.matcher(line);
				if (matcher.find()) {
					// With removeLastLine the line that matches the end pattern is left out;
					// otherwise it is kept.
					endLine = removeLastLine ? i : i + 1;
					break;
				}
			}
		}

		scrapedEndLine = endLine;
		if (found && endLine != 0) {
			for (int i = startLine; i < endLine; i++) {
				String line = lines[i];
				if (!line.isEmpty()) {
					lineList.add(lines[i]);
				}
			}
		}
		// The result is null when no begin or end is found. Blank lines inside the block are
		// dropped.
		return (found && endLine != 0) ? lineList.toArray(new String[lineList.size()]) : null;
	}

	/**
	 * Returns the line index of the first occurrence of a match of the regEx on
	 * the passed in array. If no match occurs -1 is returned.
	 * 
	 * @param lines
	 * @param regEx
	 * @return
	 */
	protected int getLineNumberByRegEx(String lines[], String regEx) {
		for (int i = 0; i < lines.length; i++) {

			String line = lines[i];

			// Pattern.matches needs the whole line to match, unlike the find() calls in
			// scrapeContent.
			if (Pattern.matches(regEx, line)) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Returns the line index of the first occurrence of a match of the regEx on
	 * the passed in array starting from the passed in index. If no match occurs
	 * -1 is returned.
	 * 
	 * @param lines
	 * @param regEx
	 * @param from
	 * @return
	 */
	protected int getLineNumberByRegExFromIndex(String lines[], String regEx, int from) {
		// A start index that is negative still reaches the loop and throws on the array access.
		if (from < lines.length) {
			for (int i = from; i < lines.length; i++) {

				String line = lines[i];

				if (Pattern.matches(regEx, line)) {
					return i;
				}
			}
		}
		return -1;
	}

	protected String[] copyRangeFromArray(String targetArr[], int begin, int end) {
		return Arrays.copyOfRange(targetArr, begin, end);
	}

	protected String[] removeRangeFromArray(String targetArr[], int begin, int end) {
		List<String> list = new ArrayList<>();
		
		// The lines kept are [0, begin) and [end, length). For example, begin 2 and end 4 on six
		// lines keeps lines 0, 1, 4 and 5.
		String newArr1[] = Arrays.copyOfRange(targetArr, 0, begin);
		
		for (int i = 0; i < newArr1.length; i++) {
			list.add(newArr1[i]);
		}
		
		String newArr2[] = Arrays.copyOfRange(targetArr, end, targetArr.length);

		for (int i = 0; i < newArr2.length; i++) {
			list.add(newArr2[i]);
		}

		return list.toArray(new String[list.size()]);
	}
}

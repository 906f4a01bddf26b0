/*
 * Turns the lines of a generated script into Symbol objects keyed by name. parse cuts out each
 * block from a "(lib.Name = function() {" line through the next "p.nominalBounds ...;" line.
 * createReferenceList then turns each block into a Symbol holding its name, type, bounds and kept
 * "this." lines. Finally each bitmap gets its image source from the ManifestParser and each sprite
 * body is split into instances. All steps share the symbols map that getSymbolByName reads;
 * movieclip and unknown symbols get no body parsing.
 */
package com.cyvovex.mvn.plugins.assets.parsers;

import com.cyvovex.mvn.plugins.assets.data.Instance;
import com.cyvovex.mvn.plugins.assets.data.Symbol;
import com.cyvovex.mvn.plugins.assets.vo.Bounds;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SymbolParser extends InstanceParser {

	private static final String REGEX_SYMBOL_BEGIN = "^\\(lib\\.(.*)(\\s*)=(\\s*)function\\(\\)(\\s*)\\{(.*)$";
	private static final String REGEX_SYMBOL_END_1 = "this\\.addChild\\((.*);$";
	private static final String REGEX_SYMBOL_END_2 = "^\\}\\)\\.prototype(\\s*)=(\\s*)p(.*);$";
	private static final String REGEX_SYMBOL_END_3 = "^p\\.nominalBounds(.*);$";

	private static final String REGEX_INSTANCE_BEGIN = "this.([a-zA-Z0-9_]+)\\s=\\snew";
	private static final String REGEX_INSTANCE_END = "this.([a-zA-Z0-9_]+).setTransform";

	private static final String REGEX_SYMBOL_NAME = "^\\(lib\\.([a-zA-Z0-9_]+)\\s*=\\s*function\\(\\)\\s*\\{.*$";
	private static final String REGEX_SYMBOL_TYPE = "^\\}\\)\\.prototype\\s*=\\s*p\\s*=\\s*new\\s*cjs\\.(\\w+)\\(\\);$";
	private static final String REGEX_SYMBOL_BOUNDS = "^p\\.nominalBounds\\s*=\\s*new cjs\\.Rectangle\\((.*)\\);$";

	private static final String REGEX_BITMAP_BODY = "^\\s*this.initialize\\(img\\.(.*)\\);$";

	private String symbolPackage;
	private ManifestParser manifestParser;

	private Map<String, Symbol> symbols;

	public SymbolParser(ManifestParser manifestParser, String symbolPackage) {
		symbols = new HashMap<String, Symbol>();
		initialize(manifestParser, symbolPackage);
	}

	private void initialize(ManifestParser manifestParser, String symbolPackage) {
		this.manifestParser = manifestParser;
		this.symbolPackage = symbolPackage;
	}

	public Symbol[] parse(String symbolsRaw[]) {

		int beginSymbolIndex = 0;
		int endSymbolIndex = 0;
		List<String[]> symbolsScraped = new ArrayList<String[]>();

		for (;;) {
			// Searching from the line after the previous block's bounds line keeps blocks from
			// overlapping; matches are whole-line, so the begin line must start with "(lib.".
			beginSymbolIndex = getLineNumberByRegExFromIndex(symbolsRaw, REGEX_SYMBOL_BEGIN, endSymbolIndex);
			if (beginSymbolIndex == -1) {
				break;
			}

			// Adding one makes the end exclusive while keeping the nominalBounds line in the
			// block, which createSymbolReference needs for the bounds.
			endSymbolIndex = this.getLineNumberByRegExFromIndex(symbolsRaw, REGEX_SYMBOL_END_3, beginSymbolIndex)+1;

			// the index was shifted by one, so 0 means no end was found
			if (endSymbolIndex == 0) {
				// A begin line with no later bounds line is dropped, and scanning stops there.
				break;
			}
			symbolsScraped.add(copyRangeFromArray(symbolsRaw, beginSymbolIndex, endSymbolIndex));
		}

		createReferenceList(symbolsScraped);

		// Bitmaps are parsed first, so that a sprite finds their urls whatever the map's order.
		List<Symbol> ordered = new ArrayList<Symbol>(symbols.values());
		// The key is false for bitmaps and true for the rest, and false sorts first; List.sort is
		// stable, so the others keep their map order.
		ordered.sort(Comparator.comparing(s -> !s.getType().equals("bitmap")));
		for (Symbol s : ordered) {
			parseSymbol(s);
		}

		// The array follows HashMap order, not the order of the blocks in the input.
		return symbols.values().toArray(new Symbol[symbols.size()]);
	}

	@Override
	public Symbol getSymbolByName(String name) {
		return symbols.get(name);
	}

	private void parseSymbol(Symbol s) {
		if (s.getType().equals("sprite")) {
			parseSymbolBody(s, s.getRawData());
		} else if (s.getType().equals("bitmap")) {
			parseBitmapBody(s, s.getRawData());
		}
	}

	/**
	 * Takes all the scraped symbol data and organizes it into a collection of
	 * symbols. The symbol list should not be parsed at this point.
	 * 
	 * @param symbolsRaw
	 */
	private void createReferenceList(List<String[]> symbolsRaw) {

		for (int i = 0; i < symbolsRaw.size(); i++) {
			String symbolRaw[] = symbolsRaw.get(i);
			Symbol symbol = createSymbolReference(symbolRaw);
			// A second block with the same name replaces the first in the map.
			symbols.put(symbol.getName(), symbol);
		}
	}

	private Symbol createSymbolReference(String[] symbolRaw) {
		int symbolNameIndex = getLineNumberByRegEx(symbolRaw, REGEX_SYMBOL_NAME);
		int symbolTypeIndex = getLineNumberByRegEx(symbolRaw, REGEX_SYMBOL_TYPE);
		int symbolBoundsIndex = getLineNumberByRegEx(symbolRaw, REGEX_SYMBOL_BOUNDS);

		// Each block must contain a name, a type and a bounds line, else the index is -1 and the
		// array access throws.
		String symbolName = getSymbolName(symbolRaw[symbolNameIndex]);
		String symbolType = getSymbolType(symbolRaw[symbolTypeIndex]);
		Bounds symbolBounds = getSymbolBounds(symbolRaw[symbolBoundsIndex]);
		String symbolBody[] = getSymbolBody(symbolRaw);

		Symbol s = new Symbol(symbolName, symbolName, symbolPackage);
		s.setType(symbolType);
		s.setBounds(symbolBounds);
		s.setRawData(symbolBody);

		return s;
	}

	private String getSymbolName(String rawLine) {
		Pattern pattern = Pattern.compile(REGEX_SYMBOL_NAME);
		Matcher matcher = pattern.matcher(rawLine);
		if (matcher.find()) {
			return matcher.group(1);
		}
		return null;
	}

	private String getSymbolType(String rawLine) {
		Pattern pattern = Pattern.compile(REGEX_SYMBOL_TYPE);
		Matcher matcher = pattern.matcher(rawLine);
		if (matcher.find()) {
			String rawType = matcher.group(1);
			// For "}).prototype = p = new cjs.Container();" the captured class is Container,
			// giving sprite; any class other than the three listed gives unknown.
			if (rawType.equals("Container")) {
				return "sprite";
			} else if (rawType.equals("Bitmap")) {
				return "bitmap";
			} else if (rawType.equals("MovieClip")) {
				return "movieclip";
			}
		}
		return "unknown";
	}

	private Bounds getSymbolBounds(String rawLine) {
		Pattern pattern = Pattern.compile(REGEX_SYMBOL_BOUNDS);
		Matcher matcher = pattern.matcher(rawLine);
		if (matcher.find()) {
			String rawBounds = matcher.group(1);
			String splitRawBounds[] = Pattern.compile(",").split(rawBounds);
			// For "p.nominalBounds = new cjs.Rectangle(0,0,120,80);" the four parts become
			// Bounds(0.0, 0.0, 120.0, 80.0); any other count gives null, and a non-numeric part
			// throws NumberFormatException.
			if (splitRawBounds.length == 4) {
				return new Bounds(Double.valueOf(splitRawBounds[0]), Double.valueOf(splitRawBounds[1]), Double.valueOf(splitRawBounds[2]), Double.valueOf(splitRawBounds[3]));
			}
		}
		return null;
	}

	private String[] getSymbolBody(String rawLines[]) {
		List<String> newRawLines = new ArrayList<String>();
		for (int i = 0; i < rawLines.length; i++) {
			// For example "this.shape = new cjs.Shape();" is kept and "this.addChild(this.shape);"
			// is dropped; lines not starting with "this." after optional spaces are dropped too.
			if (Pattern.matches("^(\\s*)this\\.(.*);$", rawLines[i])) {
				if (!Pattern.matches("^(\\s*)this\\.addChild(.*);$", rawLines[i])) {
					newRawLines.add(rawLines[i]);
				}
			}
		}
		return newRawLines.toArray(new String[newRawLines.size()]);
	}

	private void parseSymbolBody(Symbol symbol, String symbolBodyRaw[]) {

		int startLine = 0;
		int endLine = 0;
		boolean lookForBegin = true;

		List<String> instanceListRaw = new ArrayList<>();

		for (int i = 0; i < symbolBodyRaw.length; i++) {

			String symbolBodyLineRaw = symbolBodyRaw[i];

			if (lookForBegin) {
				Pattern pattern = Pattern.compile(REGEX_INSTANCE_BEGIN);
				Matcher matcher = pattern.matcher(symbolBodyLineRaw);
				// Once a begin line is found, later begin lines are ignored until an end line, so
				// an instance spans from its first "this.x = new" line through the next
				// setTransform line.
				if (matcher.find()) {
					startLine = i;
					lookForBegin = false;
				}

			} else {

				Pattern pattern = Pattern.compile(REGEX_INSTANCE_END);
				Matcher matcher = pattern.matcher(symbolBodyLineRaw);
				if (matcher.find()) {
					endLine = i + 1;

					for (int j = startLine; j < endLine; j++) {
						String symbolBodyLine = symbolBodyRaw[j];
						instanceListRaw.add(symbolBodyLine);
					}

					startLine = 0;
					endLine = 0;
					lookForBegin = true;

					// The collected lines go to the inherited parseInstance, and a null result
					// adds no child.
					Instance inst = parseInstance(instanceListRaw.toArray(new String[instanceListRaw.size()]));
					instanceListRaw.clear();
					if (inst != null) {
						symbol.addChild(inst);
					}

				}

			}
		}
	}

	private void parseBitmapBody(Symbol symbol, String[] symbolBodyRaw) {
		for (int i = 0; i < symbolBodyRaw.length; i++) {
			Pattern p = Pattern.compile(REGEX_BITMAP_BODY);
			Matcher m = p.matcher(symbolBodyRaw[i]);
			// For "this.initialize(img.hero);" the id is hero; an id missing from the manifest
			// sets a null url, and a later match overwrites an earlier one.
			if (m.find()) {
				String imageId = m.group(1);
				symbol.setBitmapUrl(manifestParser.getHrefByID(imageId));
			}

		}
	}

}

/*
 * Keeps the SymbolParser it is given for stage parsing; as the code stands, parse returns null for
 * any input and getSymbolByName returns null for any name.
 */
package com.cyvovex.mvn.plugins.assets.parsers;

import com.cyvovex.mvn.plugins.assets.data.Stage;
import com.cyvovex.mvn.plugins.assets.data.Symbol;

public class StageParser extends InstanceParser {

	private SymbolParser symbolParser;

	public StageParser(SymbolParser symbolParser) {
		initialize(symbolParser);
	}

	private void initialize(SymbolParser symbolParser) {
		this.symbolParser = symbolParser;
	}

	public Stage parse(String stageRaw[]) {
		return null;
	}

	@Override
	public Symbol getSymbolByName(String name) {
		return null;
	}

}

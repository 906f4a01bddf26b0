/*
 * Checks the parsers against the export fixture and two helpers on their own. It covers the
 * symbols SymbolParser finds, with their types, bounds and children. It covers TransformParser on
 * good, partly bad and non-transform lines, and seperateContent on a block list with leading
 * noise.
 */
package com.cyvovex.mvn.plugins.assets.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyvovex.mvn.plugins.assets.data.Bitmap;
import com.cyvovex.mvn.plugins.assets.data.Instance;
import com.cyvovex.mvn.plugins.assets.data.Parameter;
import com.cyvovex.mvn.plugins.assets.data.Shape;
import com.cyvovex.mvn.plugins.assets.data.Symbol;
import com.cyvovex.mvn.plugins.assets.data.instr.Instruction;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SymbolParserTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void parsesTheSymbolsOfAnExport() throws Exception {
		String lines[] = Files.readAllLines(Paths.get(getClass().getResource("/export.js").toURI()),
				StandardCharsets.UTF_8).toArray(new String[0]);
		// The manifest parser must run over the lines before SymbolParser is built on it.
		ManifestParser manifestParser = new ManifestParser(folder.getRoot());
		manifestParser.parse(lines);
		SymbolParser parser = new SymbolParser(manifestParser, "pkg");
		assertEquals(3, parser.parse(lines).length);

		Symbol star = parser.getSymbolByName("Star");
		assertEquals("sprite", star.getType());
		// These match the Rectangle(-1.0,-2.0,3.0,4.0) that the mojo test expects for Star.
		assertEquals(-2, star.getBounds().getY(), 0);
		assertEquals(4, star.getBounds().getHeight(), 0);
		assertEquals("bitmap", parser.getSymbolByName("Tile").getType());
		assertEquals("images/Tile.png", parser.getSymbolByName("Tile").getBitmapUrl());

		// The unknown call f and the rc with two arguments are left out, and so is the Text.
		List<Instance> children = parser.getSymbolByName("Hero").getChildren();
		assertEquals(3, children.size());
		Shape shape = (Shape) children.get(0);
		List<String> methods = new ArrayList<String>();
		for (Instruction instruction : shape.getGraphics()) {
			methods.add(instruction.toMethod());
		}
		// Ratios come out as [0.0,1.0] because number arrays are held as Double.
		assertEquals("[beginRadialGradientFill([\"rgba(255,255,255,0.5)\",\"#000\"],[0.0,1.0],0.0,0.0,0.0,0.0,0.0,20.0), "
				+ "closePath(), endFill()]", methods.toString());
		// Index 1 is the second setTransform value, 6 in setTransform(5,6).
		assertEquals(6, shape.getTransform()[1].getNumberValue().intValue());

		// A placed non-bitmap symbol becomes a new Symbol with the library name and package but
		// its own id, taken from this.star.
		Symbol instance = (Symbol) children.get(1);
		assertEquals("star", instance.getId());
		assertEquals("Star", instance.getName());
		assertEquals("pkg", instance.getSymbolPackage());
		assertEquals(4, instance.getTransform().length);

		// Tile is parsed after Hero in the map's order, and still gives its url.
		Bitmap bitmap = (Bitmap) children.get(2);
		assertEquals("tile", bitmap.getId());
		assertEquals("images/Tile.png", bitmap.getUrl());
		assertEquals(1.5, bitmap.getTransform()[0].getNumberValue().doubleValue(), 0);
	}

	@Test
	public void aTransformKeepsANullSlotForABadParameter() {
		// The bad x becomes a null slot, so later values keep their positions.
		Parameter params[] = new TransformParser().parseTransform("this.a.setTransform(1,x,-3.5);");
		assertEquals(3, params.length);
		assertNull(params[1]);
		assertEquals(-3.5, params[2].getNumberValue().doubleValue(), 0);
		// A line without setTransform gives null rather than an empty array.
		assertNull(new TransformParser().parseTransform("this.a.x = 1;"));
	}

	@Test
	public void eachBlockIsSeparatedOnceAfterLeadingLines() {
		// Lines before the first begin are dropped, and the blank line inside block b is expected
		// to be left out too.
		String lines[] = { "x", "y", "z", "begin a", "end", "begin b", "", "end" };
		List<String[]> blocks = new AbstractParser() {
		}.seperateContent(lines, "^begin", "^end");
		assertEquals(2, blocks.size());
		assertEquals("[begin a, end]", Arrays.toString(blocks.get(0)));
		assertEquals("[begin b, end]", Arrays.toString(blocks.get(1)));
	}
}

/*
 * Checks how Parameter sorts raw text into its kinds and which text it refuses.
 */
package com.cyvovex.mvn.plugins.assets.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvovex.mvn.plugins.assets.data.instr.BeginRadialGradientFill;

import org.junit.Test;

public class ParameterTest {

	@Test
	public void parsesEachKindOfRawText() {
		// The leading space is trimmed, then the integer pattern makes the value a Long.
		assertEquals(20, new Parameter(" 20").getNumberValue().intValue());
		assertEquals(-3.5, new Parameter("-3.5").getNumberValue().doubleValue(), 0);
		assertNull(new Parameter("-3.5").getNumberArrayValue());
		assertArrayEquals(new Double[] { 0.0, 1.0 }, new Parameter("[0,1]").getNumberArrayValue());
		assertArrayEquals(new String[] { "#FFFFFF", "rgba(0,0,0,0.5)" },
				new Parameter("[\"#FFFFFF\",\"rgba(0,0,0,0.5)\"]").getStringArrayValue());
	}

	@Test
	public void refusesTextThatIsNoParameter() {
		// Each text fails a parse. "img.Tile" and "" fail as a Double, and "[1,x]" fails on x.
		// "[\"a\",b]" misses the string-array pattern and then fails as numbers.
		for (String raw : new String[] { "img.Tile", "[1,x]", "[\"a\",b]", "" }) {
			try {
				new Parameter(raw);
				throw new AssertionError("accepted " + raw);
			} catch (IllegalArgumentException e) {
				assertTrue(e.getMessage().contains(raw));
			}
		}
	}

	@Test
	public void anInstructionWithoutArraysStillPrints() {
		// A fresh instruction holds no arrays, which are expected to print as null.
		assertTrue(new BeginRadialGradientFill().toString().contains("colors: null, ratios: null"));
	}
}

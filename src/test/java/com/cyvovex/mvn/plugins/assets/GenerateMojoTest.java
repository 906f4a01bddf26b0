/*
 * Runs the generate goal against a temporary project folder. One test uses the export fixture and
 * an image and checks the written JavaScript by fragments; the other uses an empty folder and
 * checks that the goal fails. mojo sets the fields Maven would inject, using a two-part package to
 * exercise the namespace lines.
 */
package com.cyvovex.mvn.plugins.assets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.maven.plugin.MojoExecutionException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GenerateMojoTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private GenerateMojo mojo(File root) {
		GenerateMojo mojo = new GenerateMojo();
		mojo.baseDirectory = root;
		mojo.assetsFile = new File(root, "src/assets/assets.js");
		mojo.symbolPackage = "game.assets";
		mojo.outputFile = new File(root, "src/main/webapp/js/assets.js");
		return mojo;
	}

	@Test
	public void copiesTheImagesAndWritesTheSymbols() throws Exception {
		File root = folder.getRoot();
		folder.newFolder("src", "assets", "images");
		folder.newFolder("src", "main", "webapp", "images");
		Files.copy(Paths.get(getClass().getResource("/export.js").toURI()), new File(root, "src/assets/assets.js").toPath());
		Files.write(new File(root, "src/assets/images/Tile.png").toPath(), new byte[] { 1 });
		// A file found only in the target images folder is expected to be gone after the run, and
		// Tile.png is expected to arrive there.
		File stale = new File(root, "src/main/webapp/images/Old.png");
		Files.write(stale.toPath(), new byte[] { 2 });

		mojo(root).execute();

		assertFalse(stale.exists());
		assertTrue(new File(root, "src/main/webapp/images/Tile.png").isFile());
		String js = new String(Files.readAllBytes(new File(root, "src/main/webapp/js/assets.js").toPath()),
				StandardCharsets.UTF_8);
		// Fragments are checked with contains, so the order between symbols is not pinned. Each
		// one fixes a detail: nested namespaces, Double gradient values, a child's package prefix,
		// a mixed Double and Long transform, and printed bounds.
		for (String expected : new String[] { "var game = game || {};\ngame.assets = game.assets || {};\n",
				"game.assets.Hero = function() {\n\tthis.initialize();\n\tthis.shape = new cjs.Shape();\n"
						+ "\tthis.shape.graphics.beginRadialGradientFill([\"rgba(255,255,255,0.5)\",\"#000\"],[0.0,1.0],"
						+ "0.0,0.0,0.0,0.0,0.0,20.0).closePath().endFill();\n\tthis.shape.setTransform(5,6);\n",
				"\tthis.star = new game.assets.Star();\n\tthis.star.setTransform(10,20,2,2);\n\tthis.addChild(this.star);\n",
				"\tthis.tile = new cjs.Bitmap(\"images/Tile.png\");\n\tthis.tile.setTransform(1.5,0);\n",
				"game.assets.Tile = function() {\n\tthis.initialize(\"images/Tile.png\");\n};\n"
						+ "game.assets.Tile.prototype = new cjs.Bitmap();\n",
				"game.assets.Star.prototype.nominalBounds = new cjs.Rectangle(-1.0,-2.0,3.0,4.0);\n",
				"})(createjs);\n" }) {
			assertTrue(expected + " in " + js, js.contains(expected));
		}
	}

	@Test
	public void aMissingExportFailsTheGoal() {
		GenerateMojo mojo = mojo(folder.getRoot());
		try {
			mojo.execute();
			// An AssertionError is not a MojoExecutionException, so it escapes the catch and fails
			// the test.
			throw new AssertionError("no failure");
		} catch (MojoExecutionException e) {
			assertTrue(e.getMessage().contains(mojo.assetsFile.toString()));
		}
	}
}

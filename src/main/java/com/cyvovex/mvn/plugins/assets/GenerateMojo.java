/*
 * Maven goal that turns a CreateJS export into one JavaScript file of symbol constructors. execute
 * reads the export once and hands the same lines to three parsers in a fixed order. ManifestParser
 * runs first, then SymbolParser, which is built on that manifest parser and the target package,
 * then StageParser, which is built on the symbol parser. writeSymbols turns the parsed symbols
 * into text, calling writeChild for each child of a sprite, and execute writes that text in UTF-8.
 */
package com.cyvovex.mvn.plugins.assets;

import com.cyvovex.mvn.plugins.assets.data.Bitmap;
import com.cyvovex.mvn.plugins.assets.data.Instance;
import com.cyvovex.mvn.plugins.assets.data.Shape;
import com.cyvovex.mvn.plugins.assets.data.Symbol;
import com.cyvovex.mvn.plugins.assets.data.instr.Instruction;
import com.cyvovex.mvn.plugins.assets.parsers.ManifestParser;
import com.cyvovex.mvn.plugins.assets.parsers.StageParser;
import com.cyvovex.mvn.plugins.assets.parsers.SymbolParser;
import com.cyvovex.mvn.plugins.assets.vo.Bounds;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;

/**
 * Copies src/assets/images into src/main/webapp/images, parses the Flash CreateJS export and
 * writes its symbols out as JavaScript under the symbol package.
 */
@Mojo(name = "generate", defaultPhase = LifecyclePhase.GENERATE_RESOURCES)
public class GenerateMojo extends AbstractMojo {

	@Parameter(defaultValue = "${project.basedir}", required = true)
	File baseDirectory;

	@Parameter(defaultValue = "${project.basedir}/src/assets/assets.js", required = true)
	File assetsFile;

	@Parameter(defaultValue = "lib", required = true)
	String symbolPackage;

	@Parameter(defaultValue = "${project.basedir}/src/main/webapp/js/assets.js", required = true)
	File outputFile;

	@Override
	public void execute() throws MojoExecutionException {
		// Failing here, before any reading, gives a message that names the missing path.
		if (!assetsFile.isFile()) {
			throw new MojoExecutionException("The export " + assetsFile + " does not exist");
		}
		try {
			// All three parsers scan this same array, so the file is read only once.
			String lines[] = Files.readAllLines(assetsFile.toPath(), StandardCharsets.UTF_8).toArray(new String[0]);

			ManifestParser manifestParser = new ManifestParser(baseDirectory);
			manifestParser.parse(lines);
			SymbolParser symbolParser = new SymbolParser(manifestParser, symbolPackage);
			Symbol symbols[] = symbolParser.parse(lines);
			// The stage is parsed to null and so not written.
			new StageParser(symbolParser).parse(lines);

			// Parent folders are created so the write also works in a project that has no js
			// folder yet.
			outputFile.getParentFile().mkdirs();
			Files.write(outputFile.toPath(), writeSymbols(symbols).getBytes(StandardCharsets.UTF_8));
			getLog().info("Wrote " + symbols.length + " symbols to " + outputFile);
		} catch (IOException e) {
			// Errors from reading the export land here too, wrapped with the output path and with
			// the cause kept.
			throw new MojoExecutionException("Could not write " + outputFile, e);
		}
	}

	private String writeSymbols(Symbol symbols[]) {
		StringBuilder js = new StringBuilder();
		String path = "";
		// For "game.assets" the first part gives "var game = game || {};". Then path becomes
		// "game.assets", which holds a dot, so "game.assets = game.assets || {};" follows without
		// var.
		for (String part : symbolPackage.split("\\.")) {
			path += part;
			js.append(path.contains(".") ? "" : "var ").append(path + " = " + path + " || {};\n");
			path += ".";
		}
		js.append("\n(function (cjs) {\n");

		for (Symbol symbol : symbols) {
			// Constructors are named with this mojo's package, while children created inside a
			// sprite use the package stored on their own Symbol.
			String name = symbolPackage + "." + symbol.getName();
			js.append("\n" + name + " = function() {\n");
			if (symbol.getType().equals("sprite")) {
				js.append("\tthis.initialize();\n");
				for (Instance child : symbol.getChildren()) {
					writeChild(js, child);
				}
			} else if (symbol.getType().equals("bitmap")) {
				js.append("\tthis.initialize(\"" + symbol.getBitmapUrl() + "\");\n");
			} else {
				// Types other than sprite and bitmap, such as movieclip, get their parsed lines
				// copied verbatim as the constructor body.
				for (String line : symbol.getRawData()) {
					js.append(line + "\n");
				}
			}
			// bitmap maps to Bitmap, movieclip to MovieClip, and sprite or any other type to
			// Container.
			String prototype = symbol.getType().equals("bitmap") ? "Bitmap"
					: symbol.getType().equals("movieclip") ? "MovieClip" : "Container";
			js.append("};\n" + name + ".prototype = new cjs." + prototype + "();\n");
			Bounds b = symbol.getBounds();
			// Bounds hold doubles, so values print as -1.0 rather than -1.
			if (b != null) {
				js.append(name + ".prototype.nominalBounds = new cjs.Rectangle(" + b.getX() + "," + b.getY() + ","
						+ b.getWidth() + "," + b.getHeight() + ");\n");
			}
		}
		return js.append("\n})(createjs);\n").toString();
	}

	/**
	 * Emits the creation, the optional graphics chain, the optional setTransform and then addChild
	 * for one child, choosing by runtime type; an Instance that is neither Shape nor Bitmap is
	 * cast to Symbol.
	 */
	private void writeChild(StringBuilder js, Instance child) {
		String self = "\tthis." + child.getId();
		if (child instanceof Shape) {
			js.append(self + " = new cjs.Shape();\n");
			Instruction graphics[] = ((Shape) child).getGraphics();
			// A shape with no recognised instructions is created without any graphics line.
			if (graphics.length > 0) {
				js.append(self + ".graphics");
				for (Instruction instruction : graphics) {
					js.append("." + instruction.toMethod());
				}
				js.append(";\n");
			}
		} else if (child instanceof Bitmap) {
			js.append(self + " = new cjs.Bitmap(\"" + ((Bitmap) child).getUrl() + "\");\n");
		} else {
			Symbol symbol = (Symbol) child;
			js.append(self + " = new " + symbol.getSymbolPackage() + "." + symbol.getName() + "();\n");
		}
		if (child.getTransform() != null) {
			js.append(self + ".setTransform(");
			for (int i = 0; i < child.getTransform().length; i++) {
				com.cyvovex.mvn.plugins.assets.data.Parameter p = child.getTransform()[i];
				// A null slot prints as null, a Long prints without decimals and a Double with
				// them, so 5,6 stays as written and 1.5,0 mixes both.
				js.append(i > 0 ? "," : "").append(p == null ? null : p.getNumberValue());
			}
			js.append(");\n");
		}
		js.append("\tthis.addChild(this." + child.getId() + ");\n");
	}
}

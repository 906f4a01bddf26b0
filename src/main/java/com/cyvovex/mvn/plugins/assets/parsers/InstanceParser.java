package com.cyvovex.mvn.plugins.assets.parsers;

import com.cyvovex.mvn.plugins.assets.data.Bitmap;
import com.cyvovex.mvn.plugins.assets.data.Instance;
import com.cyvovex.mvn.plugins.assets.data.Parameter;
import com.cyvovex.mvn.plugins.assets.data.Shape;
import com.cyvovex.mvn.plugins.assets.data.Symbol;
import com.cyvovex.mvn.plugins.assets.data.instr.BeginBitmapFill;
import com.cyvovex.mvn.plugins.assets.data.instr.BeginBitmapStroke;
import com.cyvovex.mvn.plugins.assets.data.instr.BeginRadialGradientFill;
import com.cyvovex.mvn.plugins.assets.data.instr.BeginRadialGradientStroke;
import com.cyvovex.mvn.plugins.assets.data.instr.Clear;
import com.cyvovex.mvn.plugins.assets.data.instr.ClosePath;
import com.cyvovex.mvn.plugins.assets.data.instr.DrawRoundRectComplex;
import com.cyvovex.mvn.plugins.assets.data.instr.EndFill;
import com.cyvovex.mvn.plugins.assets.data.instr.EndStroke;
import com.cyvovex.mvn.plugins.assets.data.instr.Instruction;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class InstanceParser extends AbstractParser {

	/**
	 * Group 1 holds the instance id; group 2 is set for a shape, group 3 holds the symbol name.
	 */
	private static final String REGEX_INSTANCE_NEW = "this\\.([a-zA-Z0-9_]+)\\s*=\\s*new\\s+(?:cjs\\.(Shape)|lib\\.([a-zA-Z0-9_]+))\\(";
	private static final String REGEX_CALL = "\\.([a-zA-Z0-9_]+)\\(";

	/**
	 * One instruction of each kind; the one whose id a graphics call has creates it.
	 */
	private static final Instruction[] INSTRUCTIONS = { new BeginBitmapFill(), new BeginBitmapStroke(),
			new BeginRadialGradientFill(), new BeginRadialGradientStroke(), new Clear(), new ClosePath(),
			new EndFill(), new EndStroke(), new DrawRoundRectComplex() };

	private TransformParser transformParser = new TransformParser();

	public abstract Symbol getSymbolByName(String name);

	/**
	 * Parses the lines of one instance, from its "this.X = new ...;" line to its
	 * "this.X.setTransform(...);" line. Gives null for an unknown symbol and for any other new.
	 */
	protected Instance parseInstance(String lines[]) {
		Matcher matcher = Pattern.compile(REGEX_INSTANCE_NEW).matcher(lines[0]);
		if (!matcher.find()) {
			return null;
		}
		String id = matcher.group(1);
		Instance instance;

		if (matcher.group(2) != null) {
			Shape shape = new Shape(id, id);
			shape.setGraphics(parseGraphics(id, lines));
			instance = shape;
		} else {
			Symbol symbol = getSymbolByName(matcher.group(3));
			if (symbol == null) {
				return null;
			}
			if ("bitmap".equals(symbol.getType())) {
				Bitmap bitmap = new Bitmap(id, symbol.getName());
				bitmap.setUrl(symbol.getBitmapUrl());
				instance = bitmap;
			} else {
				instance = new Symbol(id, symbol.getName(), symbol.getSymbolPackage());
			}
		}

		instance.setTransform(transformParser.parseTransform(lines[lines.length - 1]));
		return instance;
	}

	private Instruction[] parseGraphics(String id, String lines[]) {
		List<Instruction> graphics = new ArrayList<Instruction>();
		Pattern pattern = Pattern.compile("^\\s*this\\." + id + "\\.graphics(.*);$");

		for (int i = 0; i < lines.length; i++) {
			Matcher matcher = pattern.matcher(lines[i]);
			if (matcher.find()) {
				String chain = matcher.group(1);
				Matcher call = Pattern.compile(REGEX_CALL).matcher(chain);
				int from = 0;
				while (call.find(from)) {
					from = skipArguments(chain, call.end());
					Instruction instruction = createInstruction(call.group(1), chain.substring(call.end(), from - 1));
					if (instruction != null) {
						graphics.add(instruction);
					}
				}
			}
		}
		return graphics.toArray(new Instruction[graphics.size()]);
	}

	/**
	 * Gives the index after the closing parenthesis of the arguments that begin at the index;
	 * parentheses inside strings, such as rgba(...), are not counted.
	 */
	private int skipArguments(String chain, int begin) {
		int depth = 1;
		boolean quoted = false;
		int end = begin;
		for (; end < chain.length() && depth > 0; end++) {
			char c = chain.charAt(end);
			if (c == '"') {
				quoted = !quoted;
			} else if (!quoted && c == '(') {
				depth++;
			} else if (!quoted && c == ')') {
				depth--;
			}
		}
		return end;
	}

	/**
	 * A call whose id no instruction has, or whose params the instruction refuses, is reported
	 * and gives null.
	 */
	private Instruction createInstruction(String id, String paramsRaw) {
		for (int i = 0; i < INSTRUCTIONS.length; i++) {
			if (INSTRUCTIONS[i].getId().equals(id)) {
				try {
					return INSTRUCTIONS[i].createNew(paramsRaw.isEmpty() ? new Parameter[0] : parseParams(paramsRaw));
				} catch (Exception e) {
					System.out.println("InstanceParser.createInstruction??: " + e.getMessage() + " id: " + id
							+ " params: " + paramsRaw);
					return null;
				}
			}
		}
		System.out.println("InstanceParser.createInstruction??: unknown instruction id: " + id + " params: " + paramsRaw);
		return null;
	}
}

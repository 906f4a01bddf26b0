package com.cyvovex.mvn.plugins.assets.data;

/**
 * Class handling the data that every instance shares: its id, its name and its setTransform
 * parameters
 */
public class Instance {

	private String id;
	private String name;
	private Parameter[] transform;

	public Instance(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * The setTransform parameters, or null where the instance has none.
	 */
	public Parameter[] getTransform() {
		return transform;
	}

	public void setTransform(Parameter[] transform) {
		this.transform = transform;
	}
}

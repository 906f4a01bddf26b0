package com.cyvovex.mvn.plugins.assets.data;

/**
 * Class handling the stage instance data
 */
public class Stage extends Instance {

	/**
	 * Carries no fields beyond the id and name passed up to Instance.
	 */
	public Stage(String id, String name) {
		super(id, name);
	}
}

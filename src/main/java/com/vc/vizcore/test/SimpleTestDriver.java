/*
 * Entry point whose main method does nothing when run.
 */
package com.vc.vizcore.test;

public class SimpleTestDriver {

	public static void main(String args[]) 
	{
	}

}

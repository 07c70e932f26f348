/*
 * Swaps System.out for an in-memory UTF-8 stream while a Main runs, restores it even when the run
 * fails, then echoes and returns the captured text.
 */
package com.vc.vizcore.test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * Runs a driver's main and returns what it printed.
 */
public class Output {

	public interface Main {
		void run() throws Exception;
	}

	public static String of(Main main) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
		try {
			main.run();
		} finally {
			System.setOut(out);
		}
		String printed = bytes.toString(StandardCharsets.UTF_8);
		// Echoing keeps the driver's output visible in the test log.
		out.print(printed);
		return printed;
	}
}

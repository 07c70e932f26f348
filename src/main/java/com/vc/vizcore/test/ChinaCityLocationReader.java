/*
 * Declares an empty class with no fields or methods.
 */
package com.vc.vizcore.test;

public class ChinaCityLocationReader {
}

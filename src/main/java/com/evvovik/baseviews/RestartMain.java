/*
 * Declares an empty class with no fields or methods.
 */
package com.evvovik.baseviews;

public class RestartMain {
}

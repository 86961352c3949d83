/*
 * Declares an empty public class with no fields or methods.
 */
package com.evvovik.baseviews.adaptor;

public class RatingApp {
}

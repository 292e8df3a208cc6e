/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalvivia.tweedehandsautosbelgie;

public class PagerAdapter {
}

/*
 * Declares an empty class with no fields or methods.
 */
package com.allarel.petsimulator.binding;

public class BindingUtils {
}

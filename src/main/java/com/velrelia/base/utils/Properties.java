/*
 * Declares an empty public class with no fields or methods.
 */
package com.velrelia.base.utils;

public class Properties {
}

/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package com.briritia.util;

public class CustomFont
{
}

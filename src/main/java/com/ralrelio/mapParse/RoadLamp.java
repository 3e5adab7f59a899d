/*
 * Declares an empty class with no fields or methods.
 */
package com.ralrelio.mapParse;

public class RoadLamp {
}

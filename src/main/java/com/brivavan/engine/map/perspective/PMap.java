package com.brivavan.engine.map.perspective;

/**
 * The perspective map a bullet may belong to; nothing in the game builds one yet.
 */
public class PMap {
}

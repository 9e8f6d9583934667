/*
 * Holds the mod identifier, its display name and one shared logger named after that display name.
 */
package io.github.evvavo.simplebackpacks;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Centralized location for commonly used constants.
 */
public class Constants {

    public static final String MOD_ID = "simplebackpacks";
    public static final String MOD_NAME = "Simple Backpacks";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);


}

package com.talnotia.basic.ui.core.modulator;

import com.talnotia.basic.object.Entity;

/**
 * Base of the animations that change how an entity's shapes are drawn.
 */
public class Modulator extends Entity {
}

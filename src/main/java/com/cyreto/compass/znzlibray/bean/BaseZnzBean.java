package com.cyreto.compass.znzlibray.bean;

import java.io.Serializable;

/**
 * Base of the beans; Serializable so beans can travel in Bundles.
 */
public class BaseZnzBean implements Serializable {
}

package com.vc.vizcore.admin;

/**
 * Base class for dataset attribute related operations.
 */
public abstract class AttributeOp {
		
}

/*
 * MySQL subclass of AttributeOp that adds no members of its own.
 */
package com.vc.vizcore.admin.impl.mysql;

import com.vc.vizcore.admin.AttributeOp;

public class MySQLAttributeOp extends AttributeOp {

}

/*
 * Checked exception that refuses the deletion of a user group that is not empty, using its
 * ExceptionCode code and message.
 */
package com.vc.vizcore.exception;

public class CanNotDeleteUnemptyUserGroupException extends ExceptionBase {
	
	public CanNotDeleteUnemptyUserGroupException(){
		super(ExceptionCode.CanNotDeleteUnemptyUserGroup_Code, ExceptionCode.CanNotDeleteUnemptyUserGroup_Message);
	}
}

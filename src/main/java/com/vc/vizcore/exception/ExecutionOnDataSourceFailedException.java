/*
 * Checked exception reporting a failed execution on a data source, with code EC-0003 and its
 * message from ExceptionCode.
 */
package com.vc.vizcore.exception;

public class ExecutionOnDataSourceFailedException extends ExceptionBase {
	public ExecutionOnDataSourceFailedException(){
		super(ExceptionCode.ExecutionOnDataSourceFailed_Code, ExceptionCode.ExecutionOnDataSourceFailed_Message);
	}
}

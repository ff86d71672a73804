/*
 * Plain data holder for a captured evaluation image's id, capture time and status.
 */
package com.synenix.trainer.entities;

public class EvaluationImageEntity {

	public long		id;
	public long		timeCapture;
	public String	status;
	
}

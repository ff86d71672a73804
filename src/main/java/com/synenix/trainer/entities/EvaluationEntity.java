/*
 * Plain data holder for one evaluation: id, name, quiz id and url.
 */
package com.synenix.trainer.entities;

public class EvaluationEntity {

	public long		evalId;
	public String	name;
	public String	quizId;
	public String	url;
	
}

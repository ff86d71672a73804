/*
 * Plain record of an evaluation session: local id, times, quiz, status and server session id.
 */
package com.synenix.trainer.entities;

public class EvaluationSessionEntity {

	public long		id;
	public long		startTime;
	public long		endTime;
	public String	quizId;
	public String	status;
	public long		serverSessId;
	
}

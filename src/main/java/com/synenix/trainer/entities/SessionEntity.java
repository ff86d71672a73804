/*
 * Holds a session's int id, a long proIds value, and its start and end times.
 */
package com.synenix.trainer.entities;

public class SessionEntity {

	public int sessId;
	public long proIds;
	public long start;
	public long end;
}

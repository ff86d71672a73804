/*
 * Holds a call type with start and end times as longs.
 */
package com.synenix.trainer.entities;

public class PresentationEntity {

	public String callType;
	public long start;
	public long end;
}

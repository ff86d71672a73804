/*
 * Plain mutable holder of a slide number, two ids, and start and end times, whose toString lists
 * every field.
 */
package com.synenix.trainer;

public class SlideEntity {
	
	public int slideId;
	public long sessId;
	public long prsId;
	public long startTime;
	public long endTime;
	@Override
	public String toString() {
		return "SlideEntity [slideId=" + slideId + ", sessId=" + sessId
				+ ", prsId=" + prsId + ", startTime=" + startTime
				+ ", endTime=" + endTime + "]";
	}
	

}

/*
 * Plain record of one media item of a presentation, with its sequence, url, dates and audio.
 */
package com.synenix.trainer.entities;

import java.util.Date;

public class PresenMediaEntity {

	public Long prmiId;
	public Long prmPreId;
	public String prmSeq;
	public String preMdUrl;
	public Date crtDate;
	public Date uptDate;
	public String prmAudio;

}

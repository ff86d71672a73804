/*
 * Plain record of a presentation: id, title, title image, type, dates and two status strings.
 */
package com.synenix.trainer.entities;

import java.util.Date;

public class PresenEntity {

	public Long preId;
	public String preTitle;
	public String preTitleImg;
	public String type;
	public Date crtDate;
	public Date updDate;
	public String status;
	public String sync_status;

}

/*
 * Holds one customer record whose string fields default to empty, so unset fields print as blank
 * rather than null.
 */
package com.synenix.trainer.entities;

public class CustomerEntity {

	public String	custId		= "";
	public String	title		= "";
	public String	desc		= "";
	public String	syncStat	= "";
	public String	sid			= "";
	public String	suuid		= "";
	public String	json		= "";
	public String	version		= "";

	public CustomerEntity() {
	}

	public CustomerEntity(String custId, String title, String desc, String syncStat, String jsonString) {
		this.custId = custId;
		this.title = title;
		this.desc = desc;
		this.syncStat = syncStat;
		this.json = jsonString;
	}

	@Override
	public String toString() {
		return "CustomerEntity [custId=" + custId + ", title=" + title + ", desc=" + desc + ", syncStat=" + syncStat + ", sid=" + sid + ", suuid=" + suuid + ", version="
				+ version + "]";
	}

	/**
	 * Joins title and desc with no separator: "ab" and "cd" give "abcd".
	 */
	public String getFilterString(){
		return title+desc;
	}

}

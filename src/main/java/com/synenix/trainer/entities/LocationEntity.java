/*
 * Plain record of one captured location fix and its session id; coordinates, speed, accuracy,
 * bearing and altitude are kept as strings, not numbers.
 */
package com.synenix.trainer.entities;

public class LocationEntity {

	public long		locId;
	public long		sessId;
	public String	latitude;
	public String	longitude;
	public String	speed;
	public String	accuracy;
	public String	bearing;
	public String	altitude;
	public String	provider;
	public String	status;
	public String	locationTime;
	public String	xml;
	public String	locationCapTime;

}

/*
 * Plain record of one feedback entry with its customer, date and product id.
 */
package com.synenix.trainer.entities;

public class FeedbackEntity {

	public long		id;
	public String	feedback;
	public String	customer;
	public String	date;
	public long		product;

}

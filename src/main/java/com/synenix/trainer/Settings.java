/*
 * Holds string constants; REGISTRATION_FORM_UUID is the setting key whose stored value fills the
 * webform field of submitted registration JSON.
 */
package com.synenix.trainer;

public class Settings {
	
	private Settings(){
		
	}
	
	public static final String REGISTRATION_FORM_UUID = "4e204bf9-e964-44b8-8689-fc3475d3763d";
    public static final String SESS_NAME_ID = "SESS_NAME_ID";
    public static final String TOKEN = "TOKEN";
    public static final String USER_ID = "USER_ID";
    public static final String PASSWORD = "PASSWORD";

}

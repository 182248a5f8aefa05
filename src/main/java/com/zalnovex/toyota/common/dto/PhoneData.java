/*
 * Serializable set of strings naming the own dealer and holding several phone numbers. Most
 * numbers are stored as a prefix field next to a number field. Only the dealer name and the
 * emergency phone have no prefix field. Accessors store and return values as given, with no
 * checks, and every field is null until set.
 */
package com.zalnovex.toyota.common.dto;

import java.io.Serializable;

public class PhoneData implements Serializable {
	
	/**
	 * Fixed id for Java serialization; changing it makes copies stored with the current value
	 * unreadable.
	 */
	private static final long serialVersionUID = -7475526416157724477L;
	
	/**
	 * A name, not a number, and the only field here with no phone meaning.
	 */
	private String myDealerName;
	/**
	 * Paired with myDealerPhone below; each prefix field sits just above the number it belongs to.
	 */
	private String myDealerPhonePrefix;
	private String myDealerPhone;
	/**
	 * The one phone number with no matching prefix field.
	 */
	private String emergencyPhone;
	private String toyotaMorePhonePrefix;
	private String toyotaMorePhone;
	/**
	 * The numbered 1 and 2 pairs are separate entries, each with its own prefix.
	 */
	private String eurocarePhone1Prefix;
	private String eurocarePhone1;
	private String eurocarePhone2Prefix;
	private String eurocarePhone2;
	private String toyotaAssistancePhonePrefix;
	private String toyotaAssistancePhone;
	/**
	 * Second number of the assistance line group, again with its own prefix.
	 */
	private String toyotaAssistancePhone2Prefix;
	private String toyotaAssistancePhone2;

	public String getMyDealerName() {
		return myDealerName;
	}
	public void setMyDealerName(String myDealerName) {
		this.myDealerName = myDealerName;
	}
	public String getMyDealerPhonePrefix() {
		return myDealerPhonePrefix;
	}
	public void setMyDealerPhonePrefix(String myDealerPhonePrefix) {
		this.myDealerPhonePrefix = myDealerPhonePrefix;
	}
	public String getMyDealerPhone() {
		return myDealerPhone;
	}
	public void setMyDealerPhone(String myDealerPhone) {
		this.myDealerPhone = myDealerPhone;
	}
	public String getEmergencyPhone() {
		return emergencyPhone;
	}
	public void setEmergencyPhone(String emergencyPhone) {
		this.emergencyPhone = emergencyPhone;
	}
	public String getToyotaMorePhonePrefix() {
		return toyotaMorePhonePrefix;
	}
	public void setToyotaMorePhonePrefix(String toyotaMorePhonePrefix) {
		this.toyotaMorePhonePrefix = toyotaMorePhonePrefix;
	}
	public String getToyotaMorePhone() {
		return toyotaMorePhone;
	}
	public void setToyotaMorePhone(String toyotaMorePhone) {
		this.toyotaMorePhone = toyotaMorePhone;
	}
	public String getEurocarePhone1Prefix() {
		return eurocarePhone1Prefix;
	}
	public void setEurocarePhone1Prefix(String eurocarePhone1Prefix) {
		this.eurocarePhone1Prefix = eurocarePhone1Prefix;
	}
	public String getEurocarePhone1() {
		return eurocarePhone1;
	}
	public void setEurocarePhone1(String eurocarePhone1) {
		this.eurocarePhone1 = eurocarePhone1;
	}
	public String getEurocarePhone2Prefix() {
		return eurocarePhone2Prefix;
	}
	public void setEurocarePhone2Prefix(String eurocarePhone2Prefix) {
		this.eurocarePhone2Prefix = eurocarePhone2Prefix;
	}
	public String getEurocarePhone2() {
		return eurocarePhone2;
	}
	public void setEurocarePhone2(String eurocarePhone2) {
		this.eurocarePhone2 = eurocarePhone2;
	}
	public String getToyotaAssistancePhonePrefix() {
		return toyotaAssistancePhonePrefix;
	}
	public void setToyotaAssistancePhonePrefix(String toyotaAssistancePhonePrefix) {
		this.toyotaAssistancePhonePrefix = toyotaAssistancePhonePrefix;
	}
	public String getToyotaAssistancePhone() {
		return toyotaAssistancePhone;
	}
	public void setToyotaAssistancePhone(String toyotaAssistancePhone) {
		this.toyotaAssistancePhone = toyotaAssistancePhone;
	}
	public String getToyotaAssistancePhone2Prefix() {
		return toyotaAssistancePhone2Prefix;
	}
	public void setToyotaAssistancePhone2Prefix(String toyotaAssistancePhone2Prefix) {
		this.toyotaAssistancePhone2Prefix = toyotaAssistancePhone2Prefix;
	}
	public String getToyotaAssistancePhone2() {
		return toyotaAssistancePhone2;
	}
	public void setToyotaAssistancePhone2(String toyotaAssistancePhone2) {
		this.toyotaAssistancePhone2 = toyotaAssistancePhone2;
	}
}

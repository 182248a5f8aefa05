package com.zalnovex.toyota.common.dto;

import java.io.Serializable;

/**
 * SiteData is one site of the route on which the car is delivered
 */
public class SiteData implements Serializable {
	
	private static final long serialVersionUID = -916480368393622962L;
	
	private String siteCode;
	private String siteName;
	private SiteType siteType;
	private String countryCode;
	private String countryName;
	private String eventDescription;
	private String siteDescription;
	private int imagesNumber;
	private boolean current;
	private boolean visited;

	public String getSiteCode() {
		return siteCode;
	}
	public void setSiteCode(String siteCode) {
		this.siteCode = siteCode;
	}
	public String getSiteName() {
		return siteName;
	}
	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}
	public SiteType getSiteType() {
		return siteType;
	}
	public void setSiteType(SiteType siteType) {
		this.siteType = siteType;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public String getCountryName() {
		return countryName;
	}
	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}
	public String getEventDescription() {
		return eventDescription;
	}
	public void setEventDescription(String eventDescription) {
		this.eventDescription = eventDescription;
	}
	public String getSiteDescription() {
		return siteDescription;
	}
	public void setSiteDescription(String siteDescription) {
		this.siteDescription = siteDescription;
	}
	public int getImagesNumber() {
		return imagesNumber;
	}
	public void setImagesNumber(int imagesNumber) {
		this.imagesNumber = imagesNumber;
	}
	public boolean isCurrent() {
		return current;
	}
	public void setCurrent(boolean current) {
		this.current = current;
	}
	public boolean isVisited() {
		return visited;
	}
	public void setVisited(boolean visited) {
		this.visited = visited;
	}
}

/*
 * Serializable delivery status with expected and guaranteed dates, a Status value, a list of sites
 * and whether the car was received, all set and read through plain accessors.
 */
package com.zalnovex.toyota.common.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * StatusData is the details of the date and status and route in which the car will be delivered to the dealer
 */

public class StatusData implements Serializable  {
	
	private static final long serialVersionUID = 3211626394944403506L;
	private Date expectedDate;
	private Date guaranteedDate;
	/**
	 * Null until set; there is no default state.
	 */
	private Status status;
	private List<SiteData> sites;
	/**
	 * Primitive, so false until set, unlike the other fields, which start null.
	 */
	private boolean carReceived;
	
	/**
	 * ordinal() follows declaration order, so reordering these constants changes their ordinal
	 * values.
	 */
	public enum Status {
		CANCELLED,
		ROUTE_NOT_ASSIGNED,
		IN_PROGRESS,
		COMPLETED
	}

	public Date getExpectedDate() {
		return expectedDate;
	}

	public void setExpectedDate(Date expectedDate) {
		this.expectedDate = expectedDate;
	}

	public Date getGuaranteedDate() {
		return guaranteedDate;
	}

	public void setGuaranteedDate(Date guaranteedDate) {
		this.guaranteedDate = guaranteedDate;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public List<SiteData> getSites() {
		return sites;
	}

	public void setSites(List<SiteData> sites) {
		this.sites = sites;
	}

	public boolean isCarReceived() {
		return carReceived;
	}

	public void setCarReceived(boolean carReceived) {
		this.carReceived = carReceived;
	}
}

/*
 * Serializable holder gathering one order's parts: toc data, status and route, a packet list, the
 * own dealer, phone numbers and a hash string. Plain accessors set and read them with no checks.
 * Fields start null and are stored as given, so a list passed to setPackets stays shared with the
 * caller.
 */
package com.zalnovex.toyota.common.dto;

import java.io.Serializable;
import java.util.List;

public class OrderData implements Serializable {
	
	/**
	 * Changing this makes objects serialized with the current value unreadable.
	 */
	private static final long serialVersionUID = 665060244081728207L;
	
	private TOCData toc;
	private StatusData status;
	private List<PacketData> packets;
	private DealerData myDealer;
	private PhoneData phones;

	private String orderHash;
	public TOCData getToc() {
		return toc;
	}
	public void setToc(TOCData toc) {
		this.toc = toc;
	}
	public StatusData getStatus() {
		return status;
	}
	public void setStatus(StatusData status) {
		this.status = status;
	}
	public List<PacketData> getPackets() {
		return packets;
	}
	public void setPackets(List<PacketData> packets) {
		this.packets = packets;
	}
	public DealerData getMyDealer() {
		return myDealer;
	}
	public void setMyDealer(DealerData myDealer) {
		this.myDealer = myDealer;
	}
	public PhoneData getPhones() {
		return phones;
	}

	public void setPhones(PhoneData phones) {
		this.phones = phones;
	}

	public String getOrderHash() {
		return orderHash;
	}

	public void setOrderHash(String orderHash) {
		this.orderHash = orderHash;
	}
}

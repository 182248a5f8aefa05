package com.zalnovex.toyota.common.dto;

import java.io.Serializable;

public class PacketData implements Serializable {
	
	private static final long serialVersionUID = -658179129215256684L;
	
	private String name;
	private String description;
	private String[] images;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String[] getImages() {
		return images;
	}
	public void setImages(String[] images) {
		this.images = images;
	}
}
